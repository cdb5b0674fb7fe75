/*
 * Wraps the JSON array under Groups so Realm can store it; the RealmList of Group rows is saved
 * and loaded together with this object.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EditProfileSurveyPayload extends RealmObject {
    @SerializedName("Groups")
    private RealmList<Group> groupList;

    public RealmList<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(RealmList<Group> groupList) {
        this.groupList = groupList;
    }
}
