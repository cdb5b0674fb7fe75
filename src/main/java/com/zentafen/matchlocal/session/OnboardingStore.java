/*
 * Stores onboarding survey data in the default Realm: one NewOnboardingSurveyPayloadRealmObject
 * and one NewOnboardingSeekHeightRealmObject. Each save deletes all stored rows of its type before
 * copying the new object in, so at most one of each remains after a successful commit and the
 * getters' findFirst sees the latest. getSurveyQuestion reads through getOnboardingSurveyPayload,
 * and clearOnboardingData wipes both types together.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.NewOnboardingSeekHeightRealmObject;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayloadRealmObject;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.matchlocal.logging.AppLogger;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Store for on boarding flow data
 */
public final class OnboardingStore {

    public static final String TAG = OnboardingStore.class.getSimpleName();

    /**
     * Opens a Realm only for the existence check and closes it in finally, so it is closed even
     * when the query throws; a thrown query reports false.
     */
    public static boolean hasOnboardingSurveyPayload() {
        boolean exists = false;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            if (realm
                    .where(NewOnboardingSurveyPayloadRealmObject.class)
                    .findFirst() != null) {
                exists = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        AppLogger.debug(TAG, "exists " + exists);
        return exists;
    }

    public static NewOnboardingSurveyPayloadRealmObject getOnboardingSurveyPayload() {
        NewOnboardingSurveyPayloadRealmObject newOnboardingSurveyPayloadRealmObject = null;
        try {
            // Queries a fresh default Realm instance and returns the object bound to it; null
            // means no payload is stored or the query failed.
            newOnboardingSurveyPayloadRealmObject = Realm.getDefaultInstance()
                    .where(NewOnboardingSurveyPayloadRealmObject.class)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.debug(TAG, "getOnboardingSurveyPayload " + newOnboardingSurveyPayloadRealmObject);
        return newOnboardingSurveyPayloadRealmObject;
    }

    /**
     * Finds the first section whose getSectionType is 1 and returns the question at sectionIndex
     * in its question list, or null when no section has type 1. For section types [2, 1, 1] and
     * sectionIndex 0, the result is the first question of the second section. Requires a stored
     * payload.
     */
    public static Question getSurveyQuestion(final int sectionIndex) {

        final RealmList<NewOnboardingSurveyPayload> newOnboardingSurveyPayloadList = getOnboardingSurveyPayload()
                .getNewOnboardingSurveyPayloadList();

        for (int i = 0; i < newOnboardingSurveyPayloadList.size(); i++) {
            final NewOnboardingSurveyPayload newOnboardingSurveyPayload = newOnboardingSurveyPayloadList.get(i);
            switch (newOnboardingSurveyPayload.getSectionType()) {
                case 1:
                    //Stop looping at the first section of type 1
                    return newOnboardingSurveyPayload.getQuestionList().get(sectionIndex);
                default:
                    break;
            }
        }

        return null;
    }

    public static void saveOnboardingSurveyPayload(final NewOnboardingSurveyPayloadRealmObject newOnboardingSurveyPayloadRealmObject) {
        if (newOnboardingSurveyPayloadRealmObject != null) {
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting first keeps a single stored payload; a null argument is only logged and
            // leaves the store unchanged.
            realm.delete(NewOnboardingSurveyPayloadRealmObject.class);
            realm.copyToRealm(newOnboardingSurveyPayloadRealmObject);
            realm.commitTransaction();
            realm.close();
            AppLogger.info(TAG, "saveOnboardingSurveyPayload ");
        } else {
            AppLogger.info(TAG, "saveOnboardingSurveyPayload - ignored");
        }
    }

    public static void saveSeekHeight(NewOnboardingSeekHeightRealmObject newOnboardingSeekHeightRealmObject) {
        if (newOnboardingSeekHeightRealmObject != null) {
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(NewOnboardingSeekHeightRealmObject.class);
            realm.copyToRealm(newOnboardingSeekHeightRealmObject);
            realm.commitTransaction();
            realm.close();
            AppLogger.info(TAG, "saveSeekHeight ");
        } else {
            AppLogger.info(TAG, "saveSeekHeight - ignored");
        }
    }

    public static NewOnboardingSeekHeightRealmObject getSeekHeight() {
        NewOnboardingSeekHeightRealmObject newOnboardingSeekHeightRealmObject = null;

        try {
            // Uses the same lookup as getOnboardingSurveyPayload: a fresh default Realm instance,
            // with null for no row or a thrown query.
            newOnboardingSeekHeightRealmObject = Realm.getDefaultInstance()
                    .where(NewOnboardingSeekHeightRealmObject.class)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLogger.debug(TAG, "getSeekHeight " + newOnboardingSeekHeightRealmObject);
        return newOnboardingSeekHeightRealmObject;
    }

    public static void clearOnboardingData() {
        final Realm realm = Realm.getDefaultInstance();
        // Both deletes share one transaction, so the payload and the seek height are committed as
        // cleared together.
        realm.beginTransaction();
        // Clearing all type of survey data in any case
        realm.delete(NewOnboardingSurveyPayloadRealmObject.class);
        realm.delete(NewOnboardingSeekHeightRealmObject.class);

        realm.commitTransaction();
        realm.close();
    }

}
