/*
 * Holds a list of NewEditProfileSurveyPayload items as one Realm object. Every read and write goes
 * through the realmGet$/realmSet$ pair, so a Realm proxy subclass that overrides them serves the
 * stored data instead of the plain field.
 */
package com.zentafen.android.networklib.model;

import io.realm.NewEditProfileSurveyRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewEditProfileSurveyRealmObject extends RealmObject
        implements NewEditProfileSurveyRealmObjectRealmProxyInterface {

    private RealmList<NewEditProfileSurveyPayload> mNewEditProfileSurveyPayload;

    public NewEditProfileSurveyRealmObject(){
        // Only a RealmObjectProxy instance gets its object context injected. A plain instance made
        // with new skips this and keeps its value in the field.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NewEditProfileSurveyRealmObject(RealmList<NewEditProfileSurveyPayload> newEditProfileSurveyRealmObjectList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writes through the setter rather than the field so that a proxy override sees the write.
        // The list is stored exactly as passed, null included.
        realmSet$mNewEditProfileSurveyPayload(newEditProfileSurveyRealmObjectList);

    }

    public RealmList<NewEditProfileSurveyPayload> getNewEditProfileSurveyPayloadList() {
        return realmGet$mNewEditProfileSurveyPayload();
    }

    @Override
    public RealmList realmGet$mNewEditProfileSurveyPayload() {
        return mNewEditProfileSurveyPayload;
    }

    @Override
    public void realmSet$mNewEditProfileSurveyPayload(RealmList mNewEditProfileSurveyPayload) {
        this.mNewEditProfileSurveyPayload = mNewEditProfileSurveyPayload;
    }
}
