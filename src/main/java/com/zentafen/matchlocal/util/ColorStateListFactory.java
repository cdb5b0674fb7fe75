package com.zentafen.matchlocal.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

import com.matchlatam.femmeapp.R;

public class ColorStateListFactory {

    /**
     * Creates a ColorStateList for the following states: disabled, selected and default.
     *
     * @param context the context used to resolve colors
     * @param colorRes the default color resource ID
     * @param selectedColorRes the selected color resource ID
     * @return a compiled color state list
     */
    public static ColorStateList createSelectableColors(Context context, int colorRes,
                                                        int selectedColorRes) {
        // Disabled
        int iTab_disable =ContextCompat.getColor(context, R.color.white_50_percent);
        // ColorStateList uses the first state set that matches, so disabled must come first and
        // the empty default last. A disabled selected view gets the 50% white.
        int[][] states = new int[][] {
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_selected},
                new int[]{} // default
        };

        // Colors pair with the states by index, so both arrays must keep the same length and
        // order.
        int[] colors = new int[] {
                iTab_disable,
                ContextCompat.getColor(context, selectedColorRes),
                ContextCompat.getColor(context, colorRes)
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Creates a ColorStateList for the following states: disabled, unselected, selected and
     * default. Disabled and unselected states share the disabled color.
     *
     * @param context the context used to resolve colors
     * @param colorRes the default color resource ID
     * @param selectedColorRes the selected color resource ID
     * @return a compiled color state list
     */
    public static ColorStateList createSelectableColorsWithDisabled(Context context, int colorRes,
                                                                    int selectedColorRes) {
        // Disabled
        int iTab_disable =ContextCompat.getColor(context, R.color.white_50_percent);

        // Every enabled view is either unselected or selected, so it resolves to the second or
        // third entry.
        int[][] states = new int[][] {
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected},
                new int[]{} // default
        };

        int[] colors = new int[] {
                iTab_disable,
                iTab_disable,
                ContextCompat.getColor(context, selectedColorRes),
                ContextCompat.getColor(context, colorRes)
        };

        return new ColorStateList(states, colors);
    }
}
