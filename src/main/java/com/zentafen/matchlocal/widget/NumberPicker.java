/*
 * Extends the platform NumberPicker so that any EditText added as a child, through any of the
 * three addView overloads, gets a text size of 20 right after the superclass adds it.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    /**
     * setTextSize with a bare float uses scaled pixels, so the size 20 follows the user's font
     * scale. Other child types are left untouched.
     */
    private void styleEditText(View child) {
        if (child instanceof EditText) {
            ((EditText) child).setTextSize(20);
        }
    }
}
