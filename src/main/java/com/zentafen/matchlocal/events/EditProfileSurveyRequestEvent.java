/*
 * Request event that names one survey by id, fixed at construction, and is typed to an
 * EditProfileSurveyResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class EditProfileSurveyRequestEvent extends RequestEvent<EditProfileSurveyResponseEvent> {
    public EditProfileSurveyRequestEvent(int surveyId) {

        this.surveyId = surveyId;
    }

    private final int surveyId;

    public int getSurveyId() {
        return surveyId;
    }
}
