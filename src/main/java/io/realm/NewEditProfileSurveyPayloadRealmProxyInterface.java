package io.realm;

import com.zentafen.android.networklib.model.Question;

public interface NewEditProfileSurveyPayloadRealmProxyInterface {
    public RealmList<Question> realmGet$questionList();
    public void realmSet$questionList(RealmList<Question> value);
}
