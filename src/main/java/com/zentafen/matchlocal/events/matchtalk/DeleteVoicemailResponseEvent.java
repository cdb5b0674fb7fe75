package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to DeleteVoicemailRequestEvent; callers read the base response.
 */
public class DeleteVoicemailResponseEvent extends ResponseEvent {
}
