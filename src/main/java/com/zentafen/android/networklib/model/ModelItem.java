package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

/**
 * One push notification type of the settings list: its id and type code, its name and display
 * title, and the bit flags that switch it on in the user's notification mask.
 */
public class ModelItem {

    @SerializedName("Id")
    private int id;
    @SerializedName("Type")
    private int type;
    @SerializedName("Name")
    private String name;
    @SerializedName("Title")
    private String title;
    @SerializedName("Flags")
    private int flags;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getFlags() {
        return flags;
    }
}
