/*
 * Response event that exposes its result as an OnboardingSurveyResult.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.OnboardingSurveyResult;

public class NewOnboardingSurveyResponseEvent extends ResponseEvent {


    public OnboardingSurveyResult getSurvey(){
        // Returns null when there is no result; otherwise it returns the cast result.
        return getResult() != null ? (OnboardingSurveyResult) getResult() : null;

    }

}
