/*
 * Deletes the stored onboarding profile, viewed-me and search profiles, messages, conversations
 * and interactions results from the default Realm. All six deletes share one transaction, so they
 * commit together, and the Realm is closed afterwards.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.SearchProfile;
import com.zentafen.android.networklib.model.ViewedMeProfile;
import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;

import io.realm.Realm;

/**
 * Profile data cleaner.
 */
public class ProfileDataCleaner {

    /**
     * Clears profile data from data store.
     */
    public static void clearProfileData() {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Also removes what OnboardingProfileStore.clearOnboardingProfile clears.
        realm.delete(OnboardingProfile.class);
        realm.delete(ViewedMeProfile.class);
        realm.delete(SearchProfile.class);
        realm.delete(MessageItem.class);
        realm.delete(ConversationItem.class);
        realm.delete(InteractionsResult.class);
        realm.commitTransaction();
        realm.close();
    }

}
