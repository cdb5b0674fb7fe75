package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to MatchTalkPendingRequestEvent; callers read the base response.
 */
public class MatchTalkPendingResponseEvent extends ResponseEvent {
}
