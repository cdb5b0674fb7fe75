package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Answer extends RealmObject{
    @SerializedName(value = "Selected")
    @Ignore
    private boolean selected;
    /**
     * This is neither stored by Realm nor mapped to a JSON key. It only holds filter selection in
     * memory and starts as false.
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
     * This has no SerializedName, so Gson uses the field names as keys, here and for questionId,
     * relatedAnswer and attributeId.
     */
    private String answerTypeName;

    @SuppressWarnings("unused")
    @SerializedName(value="IntValue")
    private int intValue;

    @SuppressWarnings("unused")
    private int questionId;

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
     * "default" is a Java keyword, so the field takes another name and SerializedName supplies the
     * JSON key.
     */
    @SuppressWarnings("unused")
    @SerializedName(value = "default")
    private boolean isDefault;

    public Answer() {
    }

    /**
     * Copies into a new, unmanaged instance. relatedAnswer is shared by reference, not copied.
     * displayurl, displaytitle and isDefault are not copied and keep their defaults.
     */
    public Answer(Answer answer) {
        this.answerType = answer.answerType;
        this.answerTypeName = answer.answerTypeName;
        this.active = answer.active;
        this.answerText = answer.answerText;
        this.sequence = answer.sequence;
        this.answerValue = answer.answerValue;
        this.selected = answer.selected;
        this.selectedInFilter = answer.selectedInFilter;
        this.intValue = answer.intValue;
        this.questionId = answer.questionId;
        this.attributeId = answer.attributeId;
        this.relatedAnswer = answer.relatedAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }

    @SuppressWarnings("unused")
    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public boolean isActive() {
        return active;
    }

    @SuppressWarnings("unused")
    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAnswerText() {
        return answerText;
    }

    @SuppressWarnings("unused")
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public int getSequence() {
        return sequence;
    }

    @SuppressWarnings("unused")
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    @SuppressWarnings("unused")
    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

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
        return intValue;
    }

    @SuppressWarnings("unused")
    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public Answer getRelatedAnswer() {
        return relatedAnswer;
    }

    public void setRelatedAnswer(Answer relatedAnswer) {
        this.relatedAnswer = relatedAnswer;
    }

    public String getAnswerTypeName() {
        return answerTypeName;
    }

    @SuppressWarnings("unused")
    public void setAnswerTypeName(String answerTypeName) {
        this.answerTypeName = answerTypeName;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    @SuppressWarnings("unused")
    public String getDisplayUrl() {
        return displayurl;
    }

    @SuppressWarnings("unused")
    public void setDisplayUrl(String displayurl) {
        this.displayurl = displayurl;
    }

    @SuppressWarnings("unused")
    public String getDisplayTitle() {
        return displaytitle;
    }

    @SuppressWarnings("unused")
    public void setDisplayTitle(String displaytitle) {
        this.displaytitle = displaytitle;
    }

    @SuppressWarnings("unused")
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @SuppressWarnings("unused")
    public boolean isDefault() {
        return isDefault;
    }
}
