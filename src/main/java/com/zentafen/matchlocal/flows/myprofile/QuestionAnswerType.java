package com.zentafen.matchlocal.flows.myprofile;

import com.zentafen.android.networklib.model.Question;
import com.zentafen.matchlocal.logging.AppLogger;

/**
 * Maps a question's type to an answer type: 1 single choice, 2 multiple choice, 3 free-form, -1
 * for anything else.
 */
public class QuestionAnswerType {
	public static final String TAG = QuestionAnswerType.class.getSimpleName();
	private int answerType;

	public QuestionAnswerType(Question question) {
		// question type 2: choice question, answer type 2 for multiple choice and 1 for single choice
		if (question.getQuestionType() == 2) {
			if (question.isMultipleChoice()) {
				answerType = 2;
			} else {
				answerType = 1;
			}
		} else if (question.getQuestionType() == 3) {
			// question type 3: free-form answers
			answerType = 3;
		} else {
			// Unknown types are logged and kept as -1, so callers can skip them.
			AppLogger.debug(TAG, "error type unknown: " + -1);
			answerType = -1;
		}
	}

	public int getAnswerType() {
		return answerType;
	}
}
