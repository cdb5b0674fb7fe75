/*
 * Tints AppCompatButton backgrounds on API 21 only, with either a caller-supplied ColorStateList
 * or a built-in default.
 */
package com.zentafen.matchlocal.util;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.widget.Button;

public final class ButtonTintHelper {

    /**
     * A single empty state set matches every state, so this list yields one color whatever the
     * button's state.
     */
    private static final ColorStateList FALLBACK_BUTTON_TINT = new ColorStateList(
            new int[][] { new int[0] },
            new int[] { 0xFF22558C });

    public static void tintButtonDefault(Button button) {
        applyButtonTint(button, FALLBACK_BUTTON_TINT);
    }

    public static void applyButtonTint(Button button, ColorStateList tint) {

        // only applied on API 21, through the support library's tint
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {

            if (button instanceof AppCompatButton) {
                ((AppCompatButton) button).setSupportBackgroundTintList(tint);
            }
        }
    }
}
