package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to MarkVoicemailAsListenedRequestEvent; callers read the base response.
 */
public class MarkVoicemailAsListenedResponseEvent extends ResponseEvent {
}
