/*
 * Pairs a name with a numeric id read from the JSON keys Name and Id, and is stored as a Realm
 * object. The Java field holding the id is called attributeId.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Attribute extends RealmObject {
  @SerializedName(value = "Name")
    private String name;

  @SerializedName(value = "Id")
    private int attributeId;

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
