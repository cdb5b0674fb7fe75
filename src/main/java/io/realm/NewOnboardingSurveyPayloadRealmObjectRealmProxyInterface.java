package io.realm;

import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;

public interface NewOnboardingSurveyPayloadRealmObjectRealmProxyInterface {
    public RealmList<NewOnboardingSurveyPayload> realmGet$mNewOnboardingSurveyPayloadList();
    public void realmSet$mNewOnboardingSurveyPayloadList(RealmList<NewOnboardingSurveyPayload> value);
}
