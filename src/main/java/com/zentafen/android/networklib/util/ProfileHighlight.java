package com.zentafen.android.networklib.util;

/**
 * One row of a profile's "about me" or "looking for" highlights: the icon glyph that keys it, its
 * text, and whether it is common to the viewer (shown emphasized). The profile views read the
 * icon and text as key and value.
 */
public class ProfileHighlight {

    private final String icon;
    private CharSequence text;
    private final boolean common;

    public ProfileHighlight(String icon, CharSequence text, boolean common) {
        this.icon = icon;
        this.text = text;
        this.common = common;
    }

    public String getIcon() {
        return icon;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public String getKey() {
        return icon;
    }

    public CharSequence getValue() {
        return text;
    }

    public boolean isCommon() {
        return common;
    }
}
