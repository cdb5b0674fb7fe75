/*
 * Rewrites the question and answer texts of a profile survey result in place, and only on regional
 * sites. applySurveyReplacements walks every question of every section of every group and runs
 * four replacements in a fixed order. The income question text is set after the generic form-key
 * lookup, so for income and seekIncome it overrides that lookup. The country-specific income texts
 * depend on whether the current site's locale country is BR.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Group;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.Section;
import com.zentafen.android.networklib.model.response.EditProfileSurveyResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteDetail;
import com.matchlatam.femmeapp.R;

public class SurveyTextReplacer {
    /**
     * A null result or null payload is skipped. Inside a payload, the group, section, question and
     * answer lists must not be null.
     */
    public static void applySurveyReplacements(Context context, EditProfileSurveyResult input) {
        if (FeatureToggle.isAnyRegionalSite()) {
            if (input != null && input.getPayload() != null) {
                for (Group g : input.getPayload().getGroupList()) {
                    for (Section s : g.getSectionList()) {
                        for (Question q : s.getQuestionList()) {
                            replaceSurveyQuestionText(context, q);
                            replaceIncomeQuestion(context, q);
                            replaceIncomeAnswers(context, q);
                            replaceEthnicityAnswer(context, q);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when FeatureToggle.isDivinoAmor() is true. It finds the form key in
     * profileSurveyFormKeys, ignoring case, and uses the text at the same index in
     * profileSurveyQuestionText, so the two arrays must stay aligned and the text array must be at
     * least as long. The first match wins, and no match leaves the text unchanged.
     */
    private static void replaceSurveyQuestionText(Context context, Question q) {
        if (FeatureToggle.isDivinoAmor()) {
            String[] keys = context.getResources().getStringArray(R.array.profileSurveyFormKeys);
            String[] text = context.getResources().getStringArray(R.array.profileSurveyQuestionText);
            int i = 0;
            for (String k : keys) {
                if (k.equalsIgnoreCase(q.getFormKey())) {
                    q.setQuestionText(text[i]);
                    break;
                }
                i++;
            }
        }
    }

    private static void replaceIncomeAnswers(Context context, Question q) {
        if (("income".equals(q.getFormKey()) || "seekIncome".equals(q.getFormKey()))) {
            // brazil currency text is same for both income and seekIncome answers
            String[] incomeData = SiteDetail.getCurrent().getLocale().getCountry().equals("BR")
                    ? context.getResources().getStringArray(R.array.income_replacement_text_brl)
                    : context.getResources().getStringArray(R.array.income_replacement_text_usd);

            // income answers are shifted back by one against the replacement texts
            int indexMod = "income".equals(q.getFormKey()) ? -1 : 0;
            int answerListIndex = -1; // incremented before use, so the first answer is index 0
            for (Answer a : q.getAnswerList()) {
                answerListIndex++;
                int index = answerListIndex + indexMod;
                // Example for income with answers a0, a1 and a2: a0 maps to index -1 and keeps its
                // text, a1 takes incomeData[0], and a2 takes incomeData[1]. For seekIncome, a0
                // takes incomeData[0]. Answers past the end of the array keep their texts.
                if (index >= 0 && index < incomeData.length) {
                    a.setAnswerText(incomeData[index]);
                }
            }
        }
    }

    private static void replaceIncomeQuestion(Context context, Question q) {
        // Sets a fixed question text for income and for seekIncome, using the brl string when the
        // current locale country is BR and the usd string otherwise.
        if ("income".equals(q.getFormKey())) {
            q.setQuestionText(SiteDetail.getCurrent().getLocale().getCountry().equals("BR")
                    ? context.getResources().getString(R.string.income_replacement_question_brl)
                    : context.getResources().getString(R.string.income_replacement_question_usd));
        } else if ("seekIncome".equals(q.getFormKey())) {
            q.setQuestionText(SiteDetail.getCurrent().getLocale().getCountry().equals("BR")
                    ? context.getResources().getString(R.string.income_replacement_search_question_brl)
                    : context.getResources().getString(R.string.income_replacement_search_question_usd));
        }
    }

    private static void replaceEthnicityAnswer(Context context, Question q) {
        if ("ethnic".equals(q.getFormKey()) || "seekEthnicity".equals(q.getFormKey())) {
            for (Answer a : q.getAnswerList()) {
                // Only the first answer whose value is "687" gets the replacement text; the method
                // returns right after it.
                if ("687".equals(a.getAnswerValue())) {
                    a.setAnswerText(context.getResources().getString(R.string.dark_skin_replacement));
                    return;
                }
            }
        }
    }
}
