/*
 * Stores one text template from JSON. id is the Realm primary key, so at most one stored template
 * exists per id, and saving another with an existing id needs an update-style insert.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EmailTemplate extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
