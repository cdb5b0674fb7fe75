/*
 * Realm-storable question that Gson can also fill from JSON, holding text, limits, flags and a
 * list of Answer objects. Every public getter and setter goes through a realmGet$/realmSet$ pair.
 * On an unmanaged instance those pairs read and write the fields below, and on a managed Realm
 * proxy they are the hook through which values reach the stored object. The copy constructor
 * builds a detached duplicate, and the static put* helpers wrap a single setter call in a write
 * transaction on the default Realm, which a managed question needs before it can be changed.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.QuestionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Question extends RealmObject implements QuestionRealmProxyInterface {

    @SerializedName(value = "Text")
    private String questionText;

    @SerializedName(value = "Id")
    private int questionId;

    private int rangeMaximum;

    private int rangeMinimum;

    /**
     * The key is the all-lowercase "displaytitle"; Gson matches names case-sensitively, so a
     * "DisplayTitle" key leaves this null.
     */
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

    /**
     * The JSON keys "Maximum" and "Minimum" land in the *Length fields, which putMaximumLength and
     * putMinimumLength can later overwrite inside a transaction.
     */
    @SerializedName(value = "Maximum")
    private int maximumLength;

    @SerializedName(value = "Minimum")
    private int minimumLength;

    @SerializedName(value = "Direction")
    private int direction;

    @SerializedName(value = "DetailText")
    private String detailText;

    /**
     * Holds the Answer objects in JSON order; null on an unmanaged instance whose JSON had no
     * "Answers" key.
     */
    @SerializedName(value = "Answers")
    private RealmList<Answer> answerList;

    /**
     * No key annotation; this flag is normally changed through setDealBreaker or putDealBreaker.
     */
    private boolean dealBreaker;

    @SerializedName(value = "Attribute")
    private Attribute attribute;

    /**
     * Kept apart from the attribute object; the copy constructor copies both, but nothing keeps
     * attributeId equal to any id inside attribute.
     */
    private int attributeId;

    /**
     * Realm instantiates its proxy subclass through this constructor; the instanceof check lets
     * that proxy receive its Realm context, while a plain new Question() skips it and stays
     * unmanaged.
     */
    public Question(){
        //realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads every accessor of question and writes it through this object's setters, so a managed
     * source is read from its Realm row while the copy, created with new, lives only in memory.
     */
    public Question(Question question) {
        // The Attribute reference is assigned as is, so the copy and the source share one
        // Attribute object.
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
        setDisplayTitle(question.getDisplayTitle());

        // A null source list counts as zero answers. For example, a source with 3 answers gives
        // answerCount 3 and the copy receives three new Answer objects in the same order, while 0
        // answers leaves the copy's list null.
        int answerCount = question.getAnswerList() == null ? 0 : question.getAnswerList().size();
        // an unmanaged copy starts without a list to add the answers to
        if (answerCount > 0 && this.getAnswerList() == null) {
            this.setAnswerList(new RealmList<Answer>());
        }
        // Each answer is rebuilt through Answer's copy constructor rather than added directly, so
        // the copy's list holds new objects instead of the source's elements.
        for (int i = 0; i < answerCount; i++) {
            Answer orgAnswer = question.getAnswerList().get(i);
            this.getAnswerList().add(new Answer(orgAnswer));
        }

    }

    public Attribute getAttribute() {
        return realmGet$attribute();
    }

    public void setAttribute(Attribute attribute) {
        realmSet$attribute(attribute);
    }

    public String getDetailText() {
        return realmGet$detailText();
    }

    public void setDetailText(String detailText) {
        realmSet$detailText(detailText);
    }

    public int getDirection() {
        return realmGet$direction();
    }

    public void setDirection(int direction) {
        realmSet$direction(direction);
    }

    public String getFormKey() {
        return realmGet$formKey();
    }

    public void setFormKey(String formKey) {
        realmSet$formKey(formKey);
    }

    public int getQuestionId() {
        return realmGet$questionId();
    }

    public void setQuestionId(int questionId) {
        realmSet$questionId(questionId);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public boolean isRequired() {
        return realmGet$required();
    }

    public void setRequired(boolean required) {
        realmSet$required(required);
    }

    public int getQuestionType() {
        return realmGet$questionType();
    }

    public void setQuestionType(int questionType) {
        realmSet$questionType(questionType);
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public String getQuestionText() {
        return realmGet$questionText();
    }

    public void setQuestionText(String questionText) {
        realmSet$questionText(questionText);
    }

    public boolean isMultipleChoice() {
        return realmGet$multipleChoice();
    }

    public void setMultipleChoice(boolean multipleChoice) {
        realmSet$multipleChoice(multipleChoice);
    }

    public int getMaximumLength() {
        return realmGet$maximumLength();
    }

    public void setMaximumLength(int maximumLength) {
        realmSet$maximumLength(maximumLength);
    }

    public int getMinimumLength() {
        return realmGet$minimumLength();
    }

    public void setMinimumLength(int minimumLength) {
        realmSet$minimumLength(minimumLength);
    }

    public int getRangeMaximum() {
        return realmGet$rangeMaximum();
    }

    public void setRangeMaximum(int rangeMaximum) {
        realmSet$rangeMaximum(rangeMaximum);
    }

    public int getRangeMinimum() {
        return realmGet$rangeMinimum();
    }

    public void setRangeMinimum(int rangeMinimum) {
        realmSet$rangeMinimum(rangeMinimum);
    }

    /**
     * May return null on an unmanaged question, since both the copy constructor and Gson can leave
     * the list unset.
     */
    public RealmList<Answer> getAnswerList() {
        return realmGet$answerList();
    }

    public void setAnswerList(RealmList<Answer> answerList) {
        realmSet$answerList(answerList);
    }

    public boolean isDealBreaker() {
        return realmGet$dealBreaker();
    }

    public void setDealBreaker(boolean dealBreaker) {
        realmSet$dealBreaker(dealBreaker);
    }

    public int getAttributeId() {
        return realmGet$attributeId();
    }

    public void setAttributeId(int attributeId) {
        realmSet$attributeId(attributeId);
    }

    /**
     * Opens the default Realm and applies the setter inside a write transaction. A managed
     * question can only be changed here if it belongs to the default Realm on the calling thread,
     * since only that Realm's transaction is opened, and beginTransaction fails if a transaction
     * is already open there. For an unmanaged question the setter just writes the field and the
     * commit carries no change.
     */
    public static void putDealBreaker(Question question, boolean isDealBreaker) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        question.setDealBreaker(isDealBreaker);
        mRealm.commitTransaction();
        // Closing drops only this call's reference; the default Realm stays open on the thread
        // while other holders still use it.
        mRealm.close();
    }

    /**
     * Same open, transaction, commit and close sequence as putDealBreaker, applied to
     * minimumLength.
     */
    public static void putMinimumLength(Question question, int minimumLength) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        question.setMinimumLength(minimumLength);
        mRealm.commitTransaction();
        mRealm.close();
    }

    /**
     * Same sequence again, applied to maximumLength.
     */
    public static void putMaximumLength(Question question, int maximumLength) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        question.setMaximumLength(maximumLength);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public String getDisplayTitle() {
        return realmGet$displayTitle();
    }

    public void setDisplayTitle(String displayTitle) {
        realmSet$displayTitle(displayTitle);
    }

    /**
     * These overrides are the direct field accessors used by unmanaged instances; a managed proxy
     * supplies its own versions that read and write the stored object.
     */
    @Override
    public Attribute realmGet$attribute() {
        return attribute;
    }

    @Override
    public void realmSet$attribute(Attribute value) {
        this.attribute = value;
    }

    @Override
    public String realmGet$detailText() {
        return detailText;
    }

    @Override
    public void realmSet$detailText(String value) {
        this.detailText = value;
    }

    @Override
    public int realmGet$direction() {
        return direction;
    }

    @Override
    public void realmSet$direction(int value) {
        this.direction = value;
    }

    @Override
    public String realmGet$formKey() {
        return formKey;
    }

    @Override
    public void realmSet$formKey(String value) {
        this.formKey = value;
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
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean value) {
        this.active = value;
    }

    @Override
    public boolean realmGet$required() {
        return required;
    }

    @Override
    public void realmSet$required(boolean value) {
        this.required = value;
    }

    @Override
    public int realmGet$questionType() {
        return questionType;
    }

    @Override
    public void realmSet$questionType(int value) {
        this.questionType = value;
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
    public String realmGet$questionText() {
        return questionText;
    }

    @Override
    public void realmSet$questionText(String value) {
        this.questionText = value;
    }

    @Override
    public boolean realmGet$multipleChoice() {
        return multipleChoice;
    }

    @Override
    public void realmSet$multipleChoice(boolean value) {
        this.multipleChoice = value;
    }

    @Override
    public int realmGet$maximumLength() {
        return maximumLength;
    }

    @Override
    public void realmSet$maximumLength(int value) {
        this.maximumLength = value;
    }

    @Override
    public int realmGet$minimumLength() {
        return minimumLength;
    }

    @Override
    public void realmSet$minimumLength(int value) {
        this.minimumLength = value;
    }

    @Override
    public String realmGet$displayTitle() {
        return displayTitle;
    }

    @Override
    public void realmSet$displayTitle(String value) {
        this.displayTitle = value;
    }

    /**
     * Returns the list object itself, so the copy constructor's add() calls go straight into this
     * question's list.
     */
    @Override
    public RealmList<Answer> realmGet$answerList() {
        return answerList;
    }

    @Override
    public void realmSet$answerList(RealmList<Answer> value) {
        this.answerList = value;
    }

    @Override
    public int realmGet$attributeId() {
        return attributeId;
    }

    @Override
    public void realmSet$attributeId(int value) {
        this.attributeId = value;
    }

    @Override
    public int realmGet$rangeMaximum() {
        return rangeMaximum;
    }

    @Override
    public void realmSet$rangeMaximum(int value) {
        this.rangeMaximum = value;
    }

    @Override
    public int realmGet$rangeMinimum() {
        return rangeMinimum;
    }

    @Override
    public void realmSet$rangeMinimum(int value) {
        this.rangeMinimum = value;
    }

    @Override
    public boolean realmGet$dealBreaker() {
        return dealBreaker;
    }

    @Override
    public void realmSet$dealBreaker(boolean value) {
        this.dealBreaker = value;
    }
}
