/*
 * Data-binding adapters for EditText: one tints the field's left and right compound drawables from
 * color resources, and the other replaces the text and leaves the cursor at its end.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.EditText;

import com.matchlatam.femmeapp.R;

public class BindingAdapters {
    /**
     * Wraps and mutates the drawables at indexes 0 and 2 so the tint applies only to this field's
     * copies. The left drawable gets the given color and the right one gets getSecondaryTint's
     * color, so both drawables must be present.
     */
    @BindingAdapter("bind:drawableTint")
    public static void setDrawableTint(EditText editText, int color) {
        Drawable[] drawables = editText.getCompoundDrawables();
        Drawable leftDrawable = DrawableCompat.wrap(drawables[0]);
        Drawable rightDrawable = DrawableCompat.wrap(drawables[2]);
        DrawableCompat.setTint(leftDrawable.mutate(), ContextCompat.getColor(editText.getContext(), color));
        DrawableCompat.setTint(rightDrawable.mutate(), ContextCompat.getColor(editText.getContext(), getSecondaryTint(color)));
    }

    /**
     * Only green keeps the right drawable visible. Green maps to green, and any other resource,
     * such as primary, maps to transparent.
     */
    private static int getSecondaryTint(int color) {
        return color == R.color.green ? color : R.color.transparent;
    }

    /**
     * Clears the field, sets the new text, then puts the selection at the text's length so the
     * cursor sits after the last character.
     */
    @BindingAdapter("bind:binding")
    public static void setBinding(EditText editText, CharSequence text) {
        editText.setText("");
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }
}
