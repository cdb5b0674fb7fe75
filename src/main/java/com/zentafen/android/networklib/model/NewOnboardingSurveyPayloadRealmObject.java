/*
 * Holds a list of NewOnboardingSurveyPayload sections as one Realm object, so a whole onboarding
 * survey can be stored as a single record. The list constructor and the getter go through
 * realmGet$/realmSet$, the methods a Realm proxy subclass overrides to use the stored row.
 */
package com.zentafen.android.networklib.model;

import io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewOnboardingSurveyPayloadRealmObject extends RealmObject
        implements NewOnboardingSurveyPayloadRealmObjectRealmProxyInterface {

    private RealmList<NewOnboardingSurveyPayload> mNewOnboardingSurveyPayloadList;

    /**
     * Leaves the list null. Only the list constructor or realmSet$ fills it.
     */
    public NewOnboardingSurveyPayloadRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NewOnboardingSurveyPayloadRealmObject(RealmList<NewOnboardingSurveyPayload> newOnboardingSurveyRealmObjectList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stored as passed, null included. It goes through the setter so that a proxy override
        // also sees the value.
        realmSet$mNewOnboardingSurveyPayloadList(newOnboardingSurveyRealmObjectList);

    }

    public RealmList<NewOnboardingSurveyPayload> getNewOnboardingSurveyPayloadList() {
        return realmGet$mNewOnboardingSurveyPayloadList();
    }

    @Override
    public RealmList realmGet$mNewOnboardingSurveyPayloadList() {
        return mNewOnboardingSurveyPayloadList;
    }

    @Override
    public void realmSet$mNewOnboardingSurveyPayloadList(RealmList mNewOnboardingSurveyPayloadList) {
        this.mNewOnboardingSurveyPayloadList = mNewOnboardingSurveyPayloadList;
    }
}
