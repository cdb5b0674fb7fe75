/*
 * Base full-screen dialog for onboarding steps that gives subclasses empty hooks for saving,
 * loading and view tracking. It styles a save button with the primary-color state drawable and
 * text colors, and calls trackViewed(true) on every resume.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.widget.Button;

import com.zentafen.matchlocal.appbase.MatchFullScreenDialogFragment;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.StateDrawables;
import com.matchlatam.femmeapp.R;

public class NewOnboardingDialogFragment extends MatchFullScreenDialogFragment  {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the mode applies before the dialog is built.
        setFullScreenMode(true);
    }

    /**
     * The hooks do nothing here; subclasses override the ones they need.
     */
    protected void saveProfile() { }

    protected void loadFromProfile() { }

    protected void trackViewed(boolean isViewed) {}

    protected void styleButton(Button mSaveButton) {
        StateListDrawable states = StateDrawables.createPrimaryStateDrawable(getContext());
        ColorStateList colors = ColorStateListFactory.createSelectableColors(getContext(), R.color.primary, R.color.primary);
        mSaveButton.setBackgroundDrawable(states);
        mSaveButton.setTextColor(colors);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the background, so the viewed event can
        // fire more than once per dialog.
        trackViewed(true);
    }
}
