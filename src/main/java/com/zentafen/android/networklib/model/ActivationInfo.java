/*
 * Holds the remaining free and purchased activation counts and the latest activation, which Gson
 * reads from the keys named in each SerializedName; the class extends MatchResult. The getters
 * return the parsed values unchanged, and toString renders them for logging.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.response.MatchResult;

public class ActivationInfo extends MatchResult {

    @SerializedName("remainingFree")
    private int remainingFree;

    @SerializedName("remainingPurchased")
    private int remainingPurchased;

    @SerializedName("mostRecentActivation")
    private ActivationStatus mostRecentActivation;

    public ActivationInfo() {
    }

    public int getRemainingFree() {
        return remainingFree;
    }

    public int getRemainingPurchased() {
        return remainingPurchased;
    }

    public ActivationStatus getMostRecentActivation() {
        return mostRecentActivation;
    }

    /**
     * Builds a banner line followed by one line per field. The nested activation prints through
     * ActivationStatus.toString, or as null when its key was absent.
     */
    @Override
    public String toString() {

        StringBuffer output = new StringBuffer();

        output.append("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        output.append("\n   mRemainingFree=" + remainingFree);
        output.append("\n   mRemainingPurchased=" + remainingPurchased);
        output.append("\n   mMostRecentActivation=" + mostRecentActivation);

        output.append("\n");

        return output.toString();
    }
}
