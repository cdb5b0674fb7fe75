package com.zentafen.matchlocal.flows.profile.addon;

import android.content.Context;

import com.zentafen.android.networklib.model.Profile;

/**
 * One add-on card (Match Me, Match Phone) shown on another member's profile by ProfileAddOnView.
 * The card starts collapsed to its title (the mini card); a tap expands it to the status text, and
 * a tap on the expanded card runs the add-on's action.
 */
public abstract class ProfileAddonCard {
    private final Context context;
    private final int mainProfileId;
    private final Profile profile;

    protected ProfileAddonCard(Context context, int mainProfileId, Profile profile) {
        this.context = context;
        this.mainProfileId = mainProfileId;
        this.profile = profile;
    }

    protected abstract CharSequence getTitle();

    protected abstract CharSequence getExpandedText();

    protected abstract void onMiniCardClicked();

    protected abstract void onExpandedCardClicked();

    protected abstract boolean shouldShowLearnMore();

    public Context getContext() {
        return context;
    }

    public Profile getProfile() {
        return profile;
    }

    public int getMainProfileId() {
        return mainProfileId;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Only an exact "Male" gender counts as male, as elsewhere on the profile screen.
     */
    protected boolean isMale() {
        return profile != null && "Male".equals(profile.getGender());
    }
}
