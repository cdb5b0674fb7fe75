/*
 * Describes one survey section as Gson reads it from JSON and Realm stores it: a list of
 * questions, a display title and a section type. Gson fills the fields from the keys in their
 * @SerializedName annotations. Callers then read them through the getters, which, like the
 * setters, call the realmGet$/realmSet$ methods that a Realm proxy subclass overrides to use the
 * stored row.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.NewOnboardingSurveyPayloadRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewOnboardingSurveyPayload extends RealmObject implements NewOnboardingSurveyPayloadRealmProxyInterface {

    /**
     * Filled from the JSON key "Section". The constructor sets nothing, so the list stays null
     * when that key is absent.
     */
    @SerializedName("Section")
    private RealmList<Question> questionList;

    @SerializedName("displaytitle")
    private String displayTitle;

    @SerializedName("SectionType")
    private int sectionType;

    public NewOnboardingSurveyPayload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * There is no public setter for this list. It is set only by Gson or through
     * realmSet$questionList.
     */
    public RealmList<Question> getQuestionList() {
        return realmGet$questionList();
    }

    public String getDisplayTitle() {
        return realmGet$displayTitle();
    }

    public void setDisplayTitle(final String displayTitle) {
        realmSet$displayTitle(displayTitle);
    }

    public int getSectionType() {
        return realmGet$sectionType();
    }

    public void setSectionType(final int sectionType) {
        realmSet$sectionType(sectionType);
    }

    @Override
    public String realmGet$displayTitle() {
        return displayTitle;
    }

    @Override
    public RealmList realmGet$questionList() {
        return questionList;
    }

    @Override
    public int realmGet$sectionType() {
        return sectionType;
    }

    @Override
    public void realmSet$displayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    @Override
    public void realmSet$questionList(RealmList<Question> questionList) {
        this.questionList = questionList;
    }

    @Override
    public void realmSet$sectionType(int sectionType) {
        this.sectionType = sectionType;
    }
}
