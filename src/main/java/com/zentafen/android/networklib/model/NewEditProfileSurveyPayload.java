/*
 * Wraps the list read from the JSON "Section" key in a Realm-stored list exposed as
 * getQuestionList. There is no public setter; the field is assigned only through realmSet$ or by
 * Gson.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.NewEditProfileSurveyPayloadRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewEditProfileSurveyPayload extends RealmObject implements NewEditProfileSurveyPayloadRealmProxyInterface {

    @SerializedName("Section")
    private RealmList<Question> questionList;

    public NewEditProfileSurveyPayload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Question> getQuestionList() {
        return realmGet$questionList();
    }

    /**
     * realmGet$ and realmSet$ use the raw RealmList type, so getQuestionList's RealmList<Question>
     * result rests on an unchecked conversion.
     */
    @Override
    public RealmList realmGet$questionList() {
        return questionList;
    }

    @Override
    public void realmSet$questionList(RealmList questionList) {
        this.questionList = questionList;
    }
}
