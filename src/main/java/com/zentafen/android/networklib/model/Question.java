package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * This class is stored in Realm and also filled from JSON by Gson. Gson matches fields without a
 * SerializedName under their own names, so the server key "Maximum" fills maximumLength, not
 * rangeMaximum.
 */
public class Question extends RealmObject {

    @SerializedName(value = "Text")
    private String questionText;

    @SerializedName(value = "Id")
    private int questionId;

    private int rangeMaximum;

    private int rangeMinimum;

    @SerializedName(value = "displaytitle")
    private String displayTitle;

    @SerializedName(value = "FormKey")
    private String formKey;

    @SerializedName(value = "IsActive")
    private boolean active;

    @SerializedName(value = "IsRequired")
    private boolean required;

    @SerializedName(value = "QuestionType")
    private int questionType;

    @SerializedName(value = "Sequence")
    private int sequence;

    @SerializedName(value = "MultipleChoice")
    private boolean multipleChoice;

    @SerializedName(value = "Maximum")
    private int maximumLength;

    @SerializedName(value = "Minimum")
    private int minimumLength;

    @SerializedName(value = "Direction")
    private int direction;

    @SerializedName(value = "DetailText")
    private String detailText;

    @SerializedName(value = "Answers")
    private RealmList<Answer> answerList;

    private boolean dealBreaker;

    @SerializedName(value = "Attribute")
    private Attribute attribute;

    private int attributeId;

    public Question(){
        //realm
    }

    /**
     * This builds an unmanaged copy. Scalars are copied by value and attribute is passed on as the
     * same reference. Each answer gets a new Answer built from the original, so adding to or
     * removing from the copy's list leaves the source's list untouched.
     */
    public Question(Question question) {
        setAttribute(question.getAttribute());
        setAttributeId(question.getAttributeId());
        setDetailText(question.getDetailText());
        setDirection(question.getDirection());
        setFormKey(question.getFormKey());
        setQuestionId(question.getQuestionId());
        setActive(question.isActive());
        setRequired(question.isRequired());
        setQuestionType(question.getQuestionType());
        setSequence(question.getSequence());
        setQuestionText(question.getQuestionText());
        setMultipleChoice(question.isMultipleChoice());
        setMaximumLength(question.getMaximumLength());
        setMinimumLength(question.getMinimumLength());
        setRangeMaximum(question.getRangeMaximum());
        setRangeMinimum(question.getRangeMinimum());
        setDealBreaker(question.isDealBreaker());

        // A source with a null answer list counts as zero answers, and the copy then keeps a null
        // list rather than an empty one.
        int answerCount = question.getAnswerList() == null ? 0 : question.getAnswerList().size();
        // an unmanaged copy starts without a list to add the answers to
        if (answerCount > 0 && this.getAnswerList() == null) {
            this.setAnswerList(new RealmList<Answer>());
        }
        for (int i = 0; i < answerCount; i++) {
            Answer orgAnswer = question.getAnswerList().get(i);
            this.getAnswerList().add(new Answer(orgAnswer));
        }

    }

    public Attribute getAttribute() {
        return attribute;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public int getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(int maximumLength) {
        this.maximumLength = maximumLength;
    }

    public int getMinimumLength() {
        return minimumLength;
    }

    public void setMinimumLength(int minimumLength) {
        this.minimumLength = minimumLength;
    }

    public int getRangeMaximum() {
        return rangeMaximum;
    }

    public void setRangeMaximum(int rangeMaximum) {
        this.rangeMaximum = rangeMaximum;
    }

    public int getRangeMinimum() {
        return rangeMinimum;
    }

    public void setRangeMinimum(int rangeMinimum) {
        this.rangeMinimum = rangeMinimum;
    }

    public RealmList<Answer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(RealmList<Answer> answerList) {
        this.answerList = answerList;
    }

    public boolean isDealBreaker() {
        return dealBreaker;
    }

    public void setDealBreaker(boolean dealBreaker) {
        this.dealBreaker = dealBreaker;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    /**
     * getDefaultInstance on the same thread returns the instance Realm keeps for that thread, so
     * this transaction covers a question managed by the default Realm there. Setters on a managed
     * object throw outside a write transaction. close() releases only the reference taken here.
     * The two methods below follow the same pattern.
     */
    public static void putDealBreaker(Question question, boolean isDealBreaker) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        question.setDealBreaker(isDealBreaker);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public static void putMinimumLength(Question question, int minimumLength) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        question.setMinimumLength(minimumLength);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public static void putMaximumLength(Question question, int maximumLength) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        question.setMaximumLength(maximumLength);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }
}
