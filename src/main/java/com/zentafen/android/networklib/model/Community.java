/*
 * Holds a community's id, its active and searchable flags and its name. Gson can read each value
 * from a capitalised key or, through the alternate names, from a camel-case key. The class is
 * Serializable rather than a Realm object and has no getters or setters. Its values are exposed
 * only through toString.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Community implements Serializable {
    
    @SuppressWarnings({"WeakerAccess", "unused"})
    @SerializedName(value = "CommunityId", alternate = "communityId")
    private int communityId;
    
    @SuppressWarnings({"WeakerAccess", "unused"})
    @SerializedName(value = "IsActive", alternate = "isActive")
    private boolean active;
    
    @SuppressWarnings({"WeakerAccess", "unused"})
    @SerializedName(value = "IsSearchable", alternate = "isSearchable")
    private boolean searchable;
    
    @SuppressWarnings({"WeakerAccess", "unused"})
    @SerializedName(value = "Name", alternate = "name")
    private String name;
    
    
    public Community() {
    
    }
    
    @Override
    public String toString() {
        // Builds a one-line summary with the name in single quotes; a null name prints as null.
        return "Community{" +
                       "communityId=" + communityId +
                       ", active=" + active +
                       ", searchable=" + searchable +
                       ", name='" + name + '\'' +
                       '}';
    }

}
