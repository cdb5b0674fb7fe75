/*
 * Maps an "items" array to untyped objects, starting as an empty list.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjectListResult extends MatchResult {
    @SerializedName("items")
    private ArrayList<Object> items = new ArrayList();
}
