/*
 * Groups the Self and Seek objects that Gson parses from the self and seek keys, each null when
 * its key is absent, together with a list of community ids.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Similarities implements Serializable {

    @SerializedName("self")
    private Self self;

    @SerializedName("seek")
    private Seek seek;

    @SerializedName("communityIds")
    private List<Integer> communityIds = new ArrayList<>();

    public Self getSelf() {
        return self;
    }

    public Seek getSeek() {
        return seek;
    }
}
