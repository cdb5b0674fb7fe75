/*
 * Base for registration pages: subclasses override saveProfile, and submit saves before asking a
 * hosting RegistrationActivity to show the next page.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.support.v4.app.FragmentActivity;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.util.KeyboardUtil;

public class RegistrationBaseFragment extends MatchFragment {

    protected void saveProfile() {

    }

    protected void submit() {
        // Saving comes first so the profile holds this page's data before the next page appears.
        saveProfile();

        FragmentActivity activity = getMatchActivity();
        if (activity instanceof RegistrationActivity) {
            ((RegistrationActivity) activity).onAppForeground();
        }
    }

    protected void showError(String messageId) {
        // Outside RegistrationActivity the message is silently dropped.
        FragmentActivity activity = getMatchActivity();
        if (activity instanceof RegistrationActivity) {
            ((RegistrationActivity) activity).saveTimestamp(messageId);
        }
    }

    protected void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getMatchActivity());
    }
}
