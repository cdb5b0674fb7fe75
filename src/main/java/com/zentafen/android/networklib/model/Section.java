/*
 * Maps a JSON section with an id, a name and a nested array of questions onto a Realm object,
 * where the questions become a RealmList of linked Question objects.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Section extends RealmObject {
    /**
     * Id is a plain field, not a Realm primary key, so Realm does not use it to match sections.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Questions")
    private RealmList<Question> questionList;

    public int getId () {
        return id;
    }

    public void setId (int id) {
        this.id = id;
    }

    public String getName () {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public RealmList<Question> getQuestionList () {
        return questionList;
    }

    public void setQuestionList (
            RealmList<Question> questionList) {
        this.questionList = questionList;
    }

}
