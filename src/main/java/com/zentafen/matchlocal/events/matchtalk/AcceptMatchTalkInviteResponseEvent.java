package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to AcceptMatchTalkInviteRequestEvent; callers read the base response.
 */
public class AcceptMatchTalkInviteResponseEvent extends ResponseEvent {
}
