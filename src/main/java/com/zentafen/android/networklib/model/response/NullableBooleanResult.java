/*
 * Stores a Boolean, possibly null, passed to its constructor.
 */
package com.zentafen.android.networklib.model.response;

public class NullableBooleanResult extends MatchResult {
    private final Boolean value;

    public NullableBooleanResult(Boolean bool) {
        this.value = bool;
    }
}
