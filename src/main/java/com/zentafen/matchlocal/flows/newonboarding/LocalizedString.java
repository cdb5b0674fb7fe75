/*
 * A ResourceString that can force its resolved text to upper or lower case.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.content.Context;
import android.support.annotation.StringRes;

import java.util.Locale;

/**
 * A string resource together with its English text and locale.
 */
public class LocalizedString extends ResourceString {
    private String text;
    private Locale locale;
    // 1 forces upper case, 2 forces lower case
    private int caseMode;

    public LocalizedString() {
        // Resource id -1 makes getText return an empty string, and the chained constructor sets
        // Locale.US.
        this("", -1);
    }

    public LocalizedString(String text, @StringRes int resourceId) {
        this(Locale.US, text, resourceId);
    }

    public LocalizedString(Locale locale, String text, @StringRes int resourceId) {
        super(resourceId);
        this.locale = locale;
        this.text = text;
    }

    /**
     * The result comes from the resource, not from the stored text field. Case changes use the
     * device default locale, and a caseMode other than 1 or 2, including the initial 0, leaves the
     * text unchanged.
     */
    @Override
    public String getText(Context context) {
        String out = super.getText(context);
        switch (caseMode) {
            case 1:
                out = out.toUpperCase(Locale.getDefault());
                break;
            case 2:
                out = out.toLowerCase(Locale.getDefault());
                break;
        }
        return out;
    }

}
