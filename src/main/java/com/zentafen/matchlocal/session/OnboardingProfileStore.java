/*
 * Keeps one OnboardingProfile in Realm: getOrCreateOnboardingProfile returns the stored one or
 * inserts an empty one, and clearOnboardingProfile deletes all of them.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.OnboardingProfile;

import io.realm.Realm;

public final class OnboardingProfileStore {

    public static final String TAG = OnboardingProfileStore.class.getSimpleName();


    private OnboardingProfileStore() {
    }


    public static OnboardingProfile getOrCreateOnboardingProfile(final Realm realm) {
        OnboardingProfile onboardingProfile = null;
        try {
            onboardingProfile = realm.where(OnboardingProfile.class)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Creation opens its own transaction on the caller's Realm, so the caller must not already
        // be inside a transaction; the caller also owns closing that Realm.
        if (onboardingProfile == null) {
            realm.beginTransaction();
            onboardingProfile = realm.createObject(OnboardingProfile.class);
            realm.commitTransaction();
        }

        return onboardingProfile;
    }

    /**
     * Synchronized on the class, so two calls to this method never overlap.
     */
    public static synchronized void clearOnboardingProfile() {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(OnboardingProfile.class);
        realm.commitTransaction();
        realm.close();
    }

}
