/*
 * Describes a connection as Gson parses it: another user's id, the date of the first mutual
 * interaction as a string, and a nested ConnectionProfileInfo holding profile details. Missing
 * keys leave these fields null.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class ConnectionInfo {

    @SuppressWarnings("NullableProblems")
    @SerializedName("userId")
    private String userId;

    @SerializedName("firstMutualInteractionDate")
    private String firstMutualInteractionDate;

    @SerializedName("connectionProfileInfo")
    private ConnectionProfileInfo connectionProfileInfo;

    public ConnectionInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstMutualInteractionDate() {
        return firstMutualInteractionDate;
    }

    public ConnectionProfileInfo getConnectionProfileInfo() {
        return connectionProfileInfo;
    }

}
