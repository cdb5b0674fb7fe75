/*
 * Helpers for answer lists and null-tolerant strings: selectAnswers marks which Answer objects
 * appear in a comma-separated string, and the other two methods treat null as empty or compare
 * strings without throwing.
 */
package com.zentafen.matchlocal.util;

import com.zentafen.android.networklib.model.Answer;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class AnswerUtils {

    private static String TAG = AnswerUtils.class.getSimpleName();

    private AnswerUtils() {
        // prevent instantiation
    }
    
    /**
     * Splits answerString on commas, trims each token and sets selected on every answer whose
     * value equals a token ignoring case; answers change in place and are never unselected. For
     * "yes, Maybe" and answers yes/no/maybe, yes and maybe are selected and all three are
     * returned; a null answerString returns an empty list.
     */
    public static List<Answer> selectAnswers(String answerString, List<Answer> answers) {
        List<String> selectedAnswers = new ArrayList<>();
        List<Answer> selectedAnswerResults = new ArrayList<>();
        
        if (answerString != null) {
            StringTokenizer tokenizer = new StringTokenizer(answerString, ",");
            
            while (tokenizer.hasMoreTokens()) {
                selectedAnswers.add(tokenizer.nextToken().trim());
            }
            
            for (int i = 0; i < answers.size(); i++) {
                Answer answer = answers.get(i);
                
                for (String answerValue : selectedAnswers) {
                    if (answer.getAnswerValue().equalsIgnoreCase(answerValue)) {
                        answer.setSelected(true);
                        break;
                    }
                }
                
                selectedAnswerResults.add(answer);
            }
        }
        
        return selectedAnswerResults;
    }

    public static String nullToEmpty(String value) {
        return value != null ? value : "";
    }

    public static boolean equalsNullSafe(String value1, String value2) {
        return (value1 == null && value2 == null)
                || (value1 != null && value2 != null && value1.equals(value2));
    }
}
