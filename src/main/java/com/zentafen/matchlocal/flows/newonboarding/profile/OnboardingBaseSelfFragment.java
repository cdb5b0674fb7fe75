package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.os.Bundle;

/**
 * Extension to OnboardingBaseFragment
 */

public class OnboardingBaseSelfFragment extends OnboardingBaseFragment {

    /**
     * Saved and restored under "SELF_QUESTION_INDEX". The key must stay identical in onCreate and
     * onSaveInstanceState.
     */
    protected int selfQuestionIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        if (savedInstanceState != null && savedInstanceState.containsKey("SELF_QUESTION_INDEX")) {
            selfQuestionIndex = savedInstanceState.getInt("SELF_QUESTION_INDEX");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("SELF_QUESTION_INDEX", selfQuestionIndex);
        super.onSaveInstanceState(outState);
    }
}
