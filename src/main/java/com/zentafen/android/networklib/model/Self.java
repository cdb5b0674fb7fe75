/*
 * Holds a height flag and a list of profile attributes, filled by Gson, Java-serializable and read
 * through getters only.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Self implements Serializable {

    @SerializedName("height")
    private boolean height;

    /**
     * The list stays empty unless the JSON supplies attributes, and an explicit null overrides it
     * with null.
     */
    @SerializedName("attributes")
    private List<ProfileAttribute> attributes = new ArrayList<>();

    public boolean getHeight() {
        return height;
    }

    public List<ProfileAttribute> getAttributes() {
        return attributes;
    }
}
