/*
 * Models one answer option, filled by Gson from JSON and stored by Realm. Every public getter and
 * setter delegates to a realmGet$ or realmSet$ accessor declared by AnswerRealmProxyInterface. In
 * this class those accessors read and write the fields directly, while a Realm proxy subclass can
 * override them to reach the database. The two selection flags are marked Ignore, so they live
 * only on the Java object and bypass the accessors. A copy constructor builds a duplicate from
 * another answer.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.AnswerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.Ignore;

public class Answer extends RealmObject implements AnswerRealmProxyInterface {
    /**
     * Read from the JSON key Selected, but marked Ignore, so Realm never stores it.
     */
    @SerializedName(value = "Selected")
    @Ignore
    private boolean selected;
    /**
     * Has neither a JSON key nor a Realm column. It exists only on this Java object and changes
     * only through its setter or the copy constructor.
     */
    @Ignore
    private boolean selectedInFilter;
    @SuppressWarnings("unused")
    @SerializedName(value = "IsActive")
    private boolean active;

    @SuppressWarnings("unused")
    @SerializedName(value = "Text")
    private String answerText;

    @SuppressWarnings("unused")
    @SerializedName(value = "AnswerType")
    private int answerType;

    @SuppressWarnings("unused")
    @SerializedName(value = "Value")
    private String answerValue;

    @SuppressWarnings("unused")
    @SerializedName(value = "Sequence")
    private int sequence;

    /**
     * answerTypeName, questionId, relatedAnswer and attributeId carry no SerializedName, so Gson
     * matches them by field name under its default naming.
     */
    private String answerTypeName;

    @SuppressWarnings("unused")
    @SerializedName(value="IntValue")
    private int intValue;

    @SuppressWarnings("unused")
    private int questionId;

    /**
     * A link to another Answer. Realm stores it as a reference to that object rather than as
     * copied values.
     */
    @SuppressWarnings("unused")
    private Answer relatedAnswer;

    @SuppressWarnings("unused")
    private int attributeId;

    @SuppressWarnings("unused")
    @SerializedName(value = "displayurl")
    private String displayurl;

    @SuppressWarnings("unused")
    @SerializedName(value = "displaytitle")
    private String displaytitle;

    /**
     * Mapped from the JSON key "default", a Java keyword that cannot serve as the field name.
     */
    @SuppressWarnings("unused")
    @SerializedName(value = "default")
    private boolean isDefault;

    /**
     * Injects the proxy's object context only when the runtime instance is a Realm proxy subclass.
     * Plain instances skip that step.
     */
    public Answer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies twelve values from another answer: the persisted ones through the accessors, and the
     * two Ignore flags by direct field access. The related answer is assigned by reference, so
     * both answers share one linked object. The proxy context injection of the no-argument
     * constructor does not run here.
     */
    public Answer(Answer answer) {
        realmSet$answerType(answer.realmGet$answerType());
        realmSet$answerTypeName(answer.realmGet$answerTypeName());
        realmSet$active(answer.realmGet$active());
        realmSet$answerText(answer.realmGet$answerText());
        realmSet$sequence(answer.realmGet$sequence());
        realmSet$answerValue(answer.realmGet$answerValue());
        this.selected = answer.selected;
        this.selectedInFilter = answer.selectedInFilter;
        realmSet$intValue(answer.realmGet$intValue());
        realmSet$questionId(answer.realmGet$questionId());
        realmSet$attributeId(answer.realmGet$attributeId());
        realmSet$relatedAnswer(answer.realmGet$relatedAnswer());
    }

    /**
     * Public accessors go through realmGet$/realmSet$ rather than the field, so a managed proxy
     * instance returns database values. Touching the field directly instead would bypass that
     * path.
     */
    public int getAnswerType() {
        return realmGet$answerType();
    }

    @SuppressWarnings("unused")
    public void setAnswerType(int answerType) {
        realmSet$answerType(answerType);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    @SuppressWarnings("unused")
    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public String getAnswerText() {
        return realmGet$answerText();
    }

    @SuppressWarnings("unused")
    public void setAnswerText(String answerText) {
        realmSet$answerText(answerText);
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    @SuppressWarnings("unused")
    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public String getAnswerValue() {
        return realmGet$answerValue();
    }

    @SuppressWarnings("unused")
    public void setAnswerValue(String answerValue) {
        realmSet$answerValue(answerValue);
    }

    /**
     * Reads the field directly because the flag is Ignore and has no realmGet$ pair.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectedInFilter() {
        return selectedInFilter;
    }

    public void setSelectedInFilter(boolean selectedInFilter) {
        this.selectedInFilter = selectedInFilter;
    }

    public int getIntValue() {
        return realmGet$intValue();
    }

    @SuppressWarnings("unused")
    public void setIntValue(int intValue) {
        realmSet$intValue(intValue);
    }

    public Answer getRelatedAnswer() {
        return realmGet$relatedAnswer();
    }

    public void setRelatedAnswer(Answer relatedAnswer) {
        realmSet$relatedAnswer(relatedAnswer);
    }

    public String getAnswerTypeName() {
        return realmGet$answerTypeName();
    }

    @SuppressWarnings("unused")
    public void setAnswerTypeName(String answerTypeName) {
        realmSet$answerTypeName(answerTypeName);
    }

    public int getQuestionId() {
        return realmGet$questionId();
    }

    public void setQuestionId(int questionId) {
        realmSet$questionId(questionId);
    }

    public int getAttributeId() {
        return realmGet$attributeId();
    }

    public void setAttributeId(int attributeId) {
        realmSet$attributeId(attributeId);
    }

    @SuppressWarnings("unused")
    public String getDisplayUrl() {
        return realmGet$displayurl();
    }

    @SuppressWarnings("unused")
    public void setDisplayUrl(String displayurl) {
        realmSet$displayurl(displayurl);
    }

    @SuppressWarnings("unused")
    public String getDisplayTitle() {
        return realmGet$displaytitle();
    }

    @SuppressWarnings("unused")
    public void setDisplayTitle(String displaytitle) {
        realmSet$displaytitle(displaytitle);
    }

    /**
     * Gson binds the isDefault field itself rather than calling this setter, so the JSON value
     * arrives without passing through here.
     */
    @SuppressWarnings("unused")
    public void setIsDefault(boolean isDefault) {
        realmSet$isDefault(isDefault);
    }

    @SuppressWarnings("unused")
    public boolean isDefault() {
        return realmGet$isDefault();
    }

    /**
     * Backs getAnswerType and setAnswerType. Every realmGet$/realmSet$ method below has the same
     * shape: it returns or assigns its field, and it is the point a proxy subclass overrides.
     */
    @Override
    public int realmGet$answerType() {
        return answerType;
    }

    @Override
    public void realmSet$answerType(int value) {
        this.answerType = value;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean value) {
        this.active = value;
    }

    @Override
    public String realmGet$answerText() {
        return answerText;
    }

    @Override
    public void realmSet$answerText(String value) {
        this.answerText = value;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(int value) {
        this.sequence = value;
    }

    @Override
    public String realmGet$answerValue() {
        return answerValue;
    }

    @Override
    public void realmSet$answerValue(String value) {
        this.answerValue = value;
    }

    @Override
    public int realmGet$intValue() {
        return intValue;
    }

    @Override
    public void realmSet$intValue(int value) {
        this.intValue = value;
    }

    @Override
    public String realmGet$displayurl() {
        return displayurl;
    }

    @Override
    public void realmSet$displayurl(String value) {
        this.displayurl = value;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean value) {
        this.isDefault = value;
    }

    @Override
    public String realmGet$displaytitle() {
        return displaytitle;
    }

    @Override
    public void realmSet$displaytitle(String value) {
        this.displaytitle = value;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned Answer affect the
     * linked object.
     */
    @Override
    public Answer realmGet$relatedAnswer() {
        return relatedAnswer;
    }

    @Override
    public void realmSet$relatedAnswer(Answer value) {
        this.relatedAnswer = value;
    }

    @Override
    public String realmGet$answerTypeName() {
        return answerTypeName;
    }

    @Override
    public void realmSet$answerTypeName(String value) {
        this.answerTypeName = value;
    }

    @Override
    public int realmGet$questionId() {
        return questionId;
    }

    @Override
    public void realmSet$questionId(int value) {
        this.questionId = value;
    }

    @Override
    public int realmGet$attributeId() {
        return attributeId;
    }

    @Override
    public void realmSet$attributeId(int value) {
        this.attributeId = value;
    }
}
