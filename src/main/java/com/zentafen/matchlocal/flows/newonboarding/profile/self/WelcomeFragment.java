/*
 * Shows the onboarding welcome screen, which greets the current user by handle and moves to the
 * next step when the continue button is pressed. The static animateProgress only builds a new
 * fragment with no arguments.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class WelcomeFragment extends OnboardingBaseFragment {

    @BindView(R.id.hiUser) TextView mUserView;
    @BindView(R.id.continue_button) Button mContinueButton;
    private View rootView;

    public static WelcomeFragment animateProgress() {
        WelcomeFragment fragment = new WelcomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_welcome);
        stylePrimaryButton(mContinueButton);
        // Called after inflation, because it writes the greeting into mUserView.
        onSelectionCleared();

        return rootView;
    }

    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();
        UserAccount userAccount = CurrentUser.getCurrentUser();
        // With no current user, the greeting keeps whatever text the layout gives it.
        if(userAccount != null) {
            mUserView.setText(String.format(getString(R.string.text_welcome_user), userAccount.getHandle()));
        }
    }

    @OnClick(R.id.continue_button) public void onContinueClicked(){
        // Sends the tracking event first and then advances with completeStep.
        TrackingManager.trackView("_New_Onboarding_WelcomeScreen_LetsGetStarted");
        completeStep();
    }
}
