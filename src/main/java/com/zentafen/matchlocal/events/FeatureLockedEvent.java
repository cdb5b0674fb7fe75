package com.zentafen.matchlocal.events;

/**
 * Posted sticky once, on the first save of the bucket list, to tell that the feature is now locked
 * in (the done dialog is not shown again).
 */
public class FeatureLockedEvent {
}
