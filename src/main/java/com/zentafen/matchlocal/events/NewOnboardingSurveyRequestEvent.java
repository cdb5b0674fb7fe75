/*
 * Request event holding one survey answer: survey id, question id and answer text fixed at
 * construction, plus a selected id that can be changed afterwards.
 */
package com.zentafen.matchlocal.events;

public class NewOnboardingSurveyRequestEvent extends RequestEvent<NewOnboardingSurveyResponseEvent> {

    private final int surveyId;
    private final int questionId;
    private final String answerText;
    /**
     * Not a constructor argument. It reads 0 until setSelectedId is called, so callers that need a
     * selection must set it before the request is sent.
     */
    private int selectedId;


    public NewOnboardingSurveyRequestEvent(int surveyId, int questionId, String answerText) {
        this.surveyId = surveyId;
        this.questionId = questionId;
        this.answerText = answerText;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getAnswerText() {
        return answerText;
    }
}
