/*
 * Response type for RetrievePasswordRequestEvent, with no added behaviour.
 */
package com.zentafen.matchlocal.events;

public class RetrievePasswordResponseEvent
        extends MatchResponseEvent {

}
