/*
 * Wraps one EditProfileSurveyPayload object from the "Payload" key, which stays null when the
 * response omits it, plus the inherited error.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.EditProfileSurveyPayload;

public class EditProfileSurveyResult extends MatchResult {
    @SerializedName("Payload")
    private EditProfileSurveyPayload payload;

    public EditProfileSurveyPayload getPayload() {
        return this.payload;
    }
}
