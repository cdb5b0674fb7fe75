/*
 * Keeps an optional string set at construction; the no-argument constructor leaves it null.
 */
package com.zentafen.android.networklib.model.response;

public class TextResult extends MatchResult {
    private final String text;

    public TextResult(String str) {
        this.text = str;
    }

    public TextResult() {
        this.text = null;
    }
}
