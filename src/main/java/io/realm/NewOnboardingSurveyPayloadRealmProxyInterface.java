package io.realm;

import com.zentafen.android.networklib.model.Question;

public interface NewOnboardingSurveyPayloadRealmProxyInterface {
    public String realmGet$displayTitle();
    public void realmSet$displayTitle(String value);
    public int realmGet$sectionType();
    public void realmSet$sectionType(int value);
    public RealmList<Question> realmGet$questionList();
    public void realmSet$questionList(RealmList<Question> value);
}
