/*
 * Removes every stored EditProfileSurveyPayload from the default Realm in one transaction, opening
 * the Realm for the call and closing it after the commit.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.EditProfileSurveyPayload;

import io.realm.Realm;

public final class EditProfileSurveyStore {

    public static final String TAG = EditProfileSurveyStore.class.getSimpleName();


    private EditProfileSurveyStore() {
    }


    public static void clearEditProfileSurveyPayload() {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(EditProfileSurveyPayload.class);
        realm.commitTransaction();
        realm.close();
    }

}
