package com.zentafen.matchlocal.flows.newonboarding;

import android.content.Context;
import android.support.annotation.StringRes;

import java.io.Serializable;

/**
 * A string backed by an optional string resource id; empty when no resource is set.
 */
public class ResourceString implements Serializable {
    /**
     * -1 means no resource; getText then returns an empty string without touching the context.
     */
    private int resourceId = -1;

    public ResourceString() {
        super();
    }

    public ResourceString(@StringRes int resourceId) {
        super();
        this.resourceId = resourceId;
    }

    public String getText(Context context) {
        String out = "";
        // Zero and negative ids are treated as unset.
        if (resourceId > 0) {
            out = context.getString(resourceId);
        }
        return out;
    }

}
