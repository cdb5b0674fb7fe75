package io.realm;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Attribute;

public interface QuestionRealmProxyInterface {
    public com.zentafen.android.networklib.model.Attribute realmGet$attribute();
    public void realmSet$attribute(com.zentafen.android.networklib.model.Attribute value);
    public String realmGet$detailText();
    public void realmSet$detailText(String value);
    public int realmGet$direction();
    public void realmSet$direction(int value);
    public String realmGet$formKey();
    public void realmSet$formKey(String value);
    public int realmGet$questionId();
    public void realmSet$questionId(int value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
    public int realmGet$questionType();
    public void realmSet$questionType(int value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public String realmGet$questionText();
    public void realmSet$questionText(String value);
    public boolean realmGet$multipleChoice();
    public void realmSet$multipleChoice(boolean value);
    public int realmGet$maximumLength();
    public void realmSet$maximumLength(int value);
    public int realmGet$minimumLength();
    public void realmSet$minimumLength(int value);
    public String realmGet$displayTitle();
    public void realmSet$displayTitle(String value);
    public RealmList<com.zentafen.android.networklib.model.Answer> realmGet$answerList();
    public void realmSet$answerList(RealmList<com.zentafen.android.networklib.model.Answer> value);
    public int realmGet$attributeId();
    public void realmSet$attributeId(int value);
    public int realmGet$rangeMaximum();
    public void realmSet$rangeMaximum(int value);
    public int realmGet$rangeMinimum();
    public void realmSet$rangeMinimum(int value);
    public boolean realmGet$dealBreaker();
    public void realmSet$dealBreaker(boolean value);
}
