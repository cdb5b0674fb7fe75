package io.realm;

import com.zentafen.android.networklib.model.Answer;

public interface AnswerRealmProxyInterface {
    public int realmGet$answerType();
    public void realmSet$answerType(int value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public String realmGet$answerText();
    public void realmSet$answerText(String value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public String realmGet$answerValue();
    public void realmSet$answerValue(String value);
    public int realmGet$intValue();
    public void realmSet$intValue(int value);
    public String realmGet$displayurl();
    public void realmSet$displayurl(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public String realmGet$displaytitle();
    public void realmSet$displaytitle(String value);
    public Answer realmGet$relatedAnswer();
    public void realmSet$relatedAnswer(Answer value);
    public String realmGet$answerTypeName();
    public void realmSet$answerTypeName(String value);
    public int realmGet$questionId();
    public void realmSet$questionId(int value);
    public int realmGet$attributeId();
    public void realmSet$attributeId(int value);
}
