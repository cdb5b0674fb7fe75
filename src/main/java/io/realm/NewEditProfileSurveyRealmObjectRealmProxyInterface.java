package io.realm;

import com.zentafen.android.networklib.model.NewEditProfileSurveyPayload;

public interface NewEditProfileSurveyRealmObjectRealmProxyInterface {
    public RealmList<NewEditProfileSurveyPayload> realmGet$mNewEditProfileSurveyPayload();
    public void realmSet$mNewEditProfileSurveyPayload(RealmList<NewEditProfileSurveyPayload> value);
}
