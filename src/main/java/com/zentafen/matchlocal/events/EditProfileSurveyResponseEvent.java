/*
 * Response event that exposes the payload of an EditProfileSurveyResult.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.EditProfileSurveyPayload;
import com.zentafen.android.networklib.model.response.EditProfileSurveyResult;

public class EditProfileSurveyResponseEvent extends ResponseEvent {

    public EditProfileSurveyPayload getPayload() {
        // Returns null when there is no result; otherwise it casts the result and unwraps its
        // payload.
        return getResult() != null ? ((EditProfileSurveyResult) getResult()).getPayload() : null;
    }

}
