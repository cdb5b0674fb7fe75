/*
 * Response event for the mixer pass request, with nothing added to ResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class MixerPassResponseEvent extends ResponseEvent {
}
