/*
 * Replaces the generic error text for an upload. A 422 status logs the error body at debug level
 * and yields the localized duplicate-upload string; any other failure keeps the base message.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.MessageResponse;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class PhotoUploadResponseEvent
    extends MatchResponseEvent<MessageResponse>
{
    @Override
    public String getErrorMessage()
    {
        String message;
        if (isStatusCode(422)) {
            AppLogger.debug(PhotoUploadResponseEvent.class.getSimpleName()+" 422 error", getErrorBody());
            message = MatchApplication.getContext().getString(R.string.myprofile_upload_duplicate);
        } else {
            message = super.getErrorMessage();
        }
        return message;
    }
}
