package com.zentafen.matchlocal.events;

// Doesn't do anything other than act as a placeholder.
public class PlaceholderEvent{
}
