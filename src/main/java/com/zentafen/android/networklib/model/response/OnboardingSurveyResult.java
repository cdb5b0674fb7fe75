/*
 * Reads "Payload" into a RealmList of NewOnboardingSurveyPayload, which stays null when the key is
 * absent, so callers must check for null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;

import io.realm.RealmList;

public class OnboardingSurveyResult extends MatchResult {
    @SerializedName("Payload")
    private RealmList<NewOnboardingSurveyPayload> payload;

    public RealmList<NewOnboardingSurveyPayload> getPayload() {
        return this.payload;
    }
}
