/*
 * Holds boolean flags for age, height, gender and country plus a list of profile attributes,
 * filled by Gson, Java-serializable and read through getters only.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Seek implements Serializable {

    @SerializedName("age")
    private boolean age;

    @SerializedName("height")
    private boolean height;

    @SerializedName("gender")
    private boolean gender;

    @SerializedName("country")
    private boolean country;

    /**
     * The list starts empty, so an absent attributes key yields an empty list, while an explicit
     * null in the JSON replaces it with null.
     */
    @SerializedName("attributes")
    private List<ProfileAttribute> attributes = new ArrayList<>();

    public boolean getAge() {
        return age;
    }

    public boolean getHeight() {
        return height;
    }

    public boolean getGender() {
        return gender;
    }

    public boolean getCountry() {
        return country;
    }

    public List<ProfileAttribute> getAttributes() {
        return attributes;
    }
}
