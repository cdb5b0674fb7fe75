/*
 * Applies state-dependent backgrounds and text colors to views, building drawables through
 * StateDrawables and text colors through ColorStateListFactory, then setting them with the call
 * that fits the running API level.
 */
package com.zentafen.matchlocal.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.matchlatam.femmeapp.R;

public class ButtonStyler {

    public static void styleButton(Button button) {
        StateListDrawable stateDrawable = StateDrawables.createStateDrawable(button.getContext(),
                new int[]{R.color.water_blue, R.color.water_blue, R.color.gray});
        // White text when enabled or selected; the factory adds its half-transparent white for the
        // disabled state.
        ColorStateList colorsList = ColorStateListFactory.createSelectableColors(button.getContext(),
                R.color.white, R.color.white);

        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackgroundDrawable(stateDrawable);
        } else {
            button.setBackground(stateDrawable);
        }

        button.setTextColor(colorsList);
    }

    public static void styleBackground(View view) {
        StateListDrawable stateDrawable = StateDrawables.createPrimaryStateDrawable(view.getContext());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(stateDrawable);
        } else {
            view.setBackground(stateDrawable);
        }
    }
}
