/*
 * Gson fills the list from the "answerIds" key; since it starts empty, a response without that key
 * yields an empty list instead of null.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Holds the answer ids of a profile attribute. **/
public class ProfileAttribute implements Serializable {
    @SerializedName(value = "answerIds")
    private List<Integer> answerIds = new ArrayList<>();

    public List<Integer> getAnswerIds() {
        return answerIds;
    }
}
