/*
 * Extends MatchResult with one enabled flag. It has no SerializedName, so Gson reads it under the
 * field name, and it stays false when the key is absent.
 */
package com.zentafen.android.networklib.model;

import com.zentafen.android.networklib.model.response.MatchResult;

public class FeatureStatus extends MatchResult {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
