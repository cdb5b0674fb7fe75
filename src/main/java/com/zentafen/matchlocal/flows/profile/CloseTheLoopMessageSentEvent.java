package com.zentafen.matchlocal.flows.profile;

/**
 * Posted by CloseTheLoopMessageDialogWithFAB once its message has been sent.
 */
public class CloseTheLoopMessageSentEvent {
}
