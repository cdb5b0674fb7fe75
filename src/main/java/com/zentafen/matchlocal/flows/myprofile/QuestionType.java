package com.zentafen.matchlocal.flows.myprofile;

/**
 * The answer types that QuestionAnswerType.getAnswerType returns.
 */
public final class QuestionType {
    public static final int SINGLE_ANSWER = 1;
    public static final int MULTIPLE_ANSWER = 2;
    public static final int RANGE_OF_NUMBERS_OR_DATES = 3;

    private QuestionType() {
    }
}
