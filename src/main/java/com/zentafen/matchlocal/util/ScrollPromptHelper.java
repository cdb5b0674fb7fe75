package com.zentafen.matchlocal.util;

import android.content.Context;

import com.zentafen.matchlocal.session.AbTestManager;

/**
 * The survey invite shown once a list has been scrolled far enough.
 */
public final class ScrollPromptHelper {

    private ScrollPromptHelper() {
    }

    public static boolean shouldShowPrompt() {
        return AbTestManager.isSurveyEnabled();
    }

    /**
     * MatchPromptUtils decides whether the invite is still due and shows it at most once.
     */
    public static void showPrompt(Context context) {
        MatchPromptUtils.showSurveyDialog(context);
    }
}
