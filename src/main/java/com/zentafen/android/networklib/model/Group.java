package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One group of the edit-profile survey ("Groups" of EditProfileSurveyPayload): a name and its
 * sections.
 */
public class Group extends RealmObject {

    @SerializedName("Name")
    private String name;

    @SerializedName("Sections")
    private RealmList<Section> sectionList;

    public String getName() {
        return name;
    }

    public RealmList<Section> getSectionList() {
        return sectionList;
    }
}
