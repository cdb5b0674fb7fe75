package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to DeleteMatchTalkConnectionRequestEvent; callers read the base response.
 */
public class DeleteMatchTalkConnectionResponseEvent extends ResponseEvent {
}
