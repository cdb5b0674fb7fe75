/*
 * Turns a server height question into two onboarding questions, a minimum and a maximum, and
 * flattens question lists into maps of string keys to string values. buildHeightQuestions makes
 * each question through buildQuestion and buildAnswer, with one answer per question holding the
 * picked answer's value and text. The toFormValues methods read selections or first answers back
 * out, and each returns null for a null list.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.content.Context;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.flows.myprofile.QuestionAnswerType;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OnboardingHeightQuestions {

	private static String TAG = OnboardingHeightQuestions.class.getSimpleName();

	private OnboardingHeightQuestions() {
	}

	/**
	 * Builds a list of two questions: tall_min and tall_max,
	 * taken from the answers of the given height question.
	 *
	 * @param gender   his or her gender
	 * @param question the height question
	 * @return the height questions for onboarding, or null when the question has no answers
	 */
	public static List<Question> buildHeightQuestions(String gender, Question question, Context context) {
		// Questions built here carry ids 0 and 1; buildQuestion sets only id, text and answers.
		List<Question> out = new ArrayList<>();

		// An empty answer list yields null, while a regional list with no sequence 3 or 4 yields
		// an empty list, so callers must handle both.
		if (question.getAnswerList().isEmpty()) {
			out = null;
		} else {

			List<Answer> answers = question.getAnswerList();
			// gender must not be null; only the exact string male picks the him texts, and any
			// other value, including Male, gets the her texts.
			if (gender.equals("male")) {
				// On regional sites answers are picked by sequence: 3 becomes the minimum question
				// at index 0 and 4 the maximum, which is appended so answer order does not matter.
				if (FeatureToggle.isAnyRegionalSite()) {
					for (Answer answer : answers) {
						// A repeated sequence adds another question instead of replacing one, so
						// the list can hold more than two.
						if (answer.getSequence() == 3) {
							out.add(0, buildQuestion(0, context.getString(R.string.ob_tall_min_him), answer.getAnswerValue(), answer.getAnswerText()));
						} else if (answer.getSequence() == 4) {
							out.add(buildQuestion(1, context.getString(R.string.ob_tall_max_him), answer.getAnswerValue(), answer.getAnswerText()));
						}
					}

				} else {
					// Non-regional sites take the first two answers as minimum and maximum, so the
					// list needs at least two entries or get(1) throws.
					out.add(0, buildQuestion(0, context.getString(R.string.ob_tall_min_him), answers.get(0).getAnswerValue(), answers.get(0).getAnswerText()));
					out.add(1, buildQuestion(1, context.getString(R.string.ob_tall_max_him), answers.get(1).getAnswerValue(), answers.get(1).getAnswerText()));
				}

			} else {
				if (FeatureToggle.isAnyRegionalSite()) {
					for (Answer answer : answers) {
						if (answer.getSequence() == 3) {
							out.add(0, buildQuestion(0, context.getString(R.string.ob_tall_min_her), answer.getAnswerValue(), answer.getAnswerText()));
						} else if (answer.getSequence() == 4) {
							out.add(buildQuestion(1, context.getString(R.string.ob_tall_max_her), answer.getAnswerValue(), answer.getAnswerText()));
						}
					}
				} else {
					out.add(0, buildQuestion(0, context.getString(R.string.ob_tall_min_her), answers.get(0).getAnswerValue(), answers.get(0).getAnswerText()));
					out.add(1, buildQuestion(1, context.getString(R.string.ob_tall_max_her), answers.get(1).getAnswerValue(), answers.get(1).getAnswerText()));
				}
			}
		}

		return out;
	}

	/**
	 * answers are read in value, text pairs, because buildAnswer stores its first argument as the
	 * answer value and its second as the text; an odd count throws on the missing text. For
	 * example, a and b give one answer with value a and text b.
	 */
	private static Question buildQuestion(int id, String questionText, String... answers) {
		Question q = new Question();
		q.setQuestionId(id);
		q.setQuestionText(questionText);
		RealmList<Answer> answerArray = new RealmList<>();
		for (int i = 0; i < answers.length; i += 2) {
			answerArray.add(buildAnswer(answers[i], answers[i + 1]));
		}
		q.setAnswerList(answerArray);
		return q;
	}

	/**
	 * Index 0 is treated specially whatever its type, and later questions add nothing unless
	 * multiple choice. Answer texts from the first question share the map with form keys, so equal
	 * keys overwrite and the later entry wins.
	 */
	public static Map<String, String> toFormValues(List<Question> questions) {
		Map<String, String> out = null;
		if (questions != null) {
			out = new HashMap<>();
			for (int i = 0; i < questions.size(); i++) {
				Question question = questions.get(i);
				List<Answer> answers = question.getAnswerList();
				if (i == 0) {
					// first question: map each answer's text to its value
					for (Answer height : answers) {
						out.put(height.getAnswerText(), height.getAnswerValue());
					}
				} else {
					if (question.isMultipleChoice()) {
						String answerValue = null;
						for (Answer answer : answers) {
							if (answer.isSelected()) {
								if (answerValue == null) {
									answerValue = answer.getAnswerValue();
								} else {
									// Values join in list order: selected values 2 then 5 give
									// 2,5.
									answerValue += "," + answer.getAnswerValue();
								}
							}
						}

						// "0" when nothing is selected
						if (answerValue != null) {
							out.put(question.getFormKey(), answerValue);
						} else {
							out.put(question.getFormKey(), "0");
						}
					}
				}
			}
		}
		return out;
	}


	/**
	 * Dispatches on QuestionAnswerType rather than position, so the first question is handled by
	 * its type too; in the choice branches a null or empty form key adds nothing.
	 */
	public static Map<String, String> toFormValuesByType(List<Question> questions) {
		Map<String, String> out = null;
		if (questions != null) {
			out = new HashMap<>();
			for (int i = 0; i < questions.size(); i++) {
				Question question = questions.get(i);
				List<Answer> answers = question.getAnswerList();
				QuestionAnswerType type = new QuestionAnswerType(question);
				// 2: multiple choice
				if (type.getAnswerType() == 2) {
					String formKey = question.getFormKey();
					String answerValue = null;
					for (Answer answer : answers) {
						if (answer.isSelected()) {
							if (answerValue == null) {
								answerValue = answer.getAnswerValue();
							} else {
								answerValue += "," + answer.getAnswerValue();
							}
						}
					}

					// "0" when nothing is selected
					if (formKey != null && !formKey.isEmpty() && answerValue != null) {
						out.put(formKey, answerValue);
					} else if (formKey != null && !formKey.isEmpty()) {
						out.put(formKey, "0");
					}
				} else if (type.getAnswerType() == 1) {
					// 1: single choice
					String formKey = question.getFormKey();
					String answerValue = null;
					for (Answer answer : answers) {
						if (answer.isSelected()) {
							// Only the first selected answer counts; later selections are ignored.
							answerValue = answer.getAnswerValue();
							break;
						}
					}
					// "0" when nothing is selected
					if (formKey != null && !formKey.isEmpty() && answerValue != null) {
						out.put(formKey, answerValue);
					} else if (formKey != null && !formKey.isEmpty()) {
						out.put(formKey, "0");
					}
				} else if (type.getAnswerType() == 3) {
					// 3: free-form
					for (Answer height : answers) {
						// Free-form entries are keyed by answer text, not by form key, and a null
						// value becomes an empty string.
						out.put(height.getAnswerText(), height.getAnswerValue() != null ? height.getAnswerValue() : "");
					}
				} else {
					// Types other than 1, 2 and 3 are logged and add nothing.
					AppLogger.debug(TAG, "unknown question type skipping questionId: " + question.getQuestionId() + " desc: " + question.getQuestionText());
				}
			}
		}
		return out;
	}

	/**
	 * Needs at least two questions, each with at least one answer, or get throws. Only the first
	 * answer of each is read, which matches the single-answer questions from buildHeightQuestions;
	 * if both form keys are equal, the second value wins.
	 */
	public static Map<String, String> toFormValuesFirstTwo(List<Question> questions) {
		if (questions == null) {
			return null;
		}

		Map<String, String> out = new HashMap<>();
		String formKey1 = questions.get(0).getFormKey();
		String formKey2 = questions.get(1).getFormKey();
		String answerValue1 = questions.get(0).getAnswerList().get(0).getAnswerValue();
		String answerValue2 = questions.get(1).getAnswerList().get(0).getAnswerValue();
		out.put(formKey1, answerValue1);
		out.put(formKey2, answerValue2);
		return out;
	}

	private static Answer buildAnswer(String key, String value) {
		Answer answer = new Answer();
		answer.setAnswerValue(key);
		answer.setAnswerText(value);
		return answer;
	}
}
