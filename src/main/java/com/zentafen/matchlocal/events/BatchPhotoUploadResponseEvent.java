package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.MessageResponse;

/**
 * Answer to one upload of a BatchPhotoUploadRequestEvent; callers read the base response.
 */
public class BatchPhotoUploadResponseEvent extends MatchResponseEvent<MessageResponse> {
}
