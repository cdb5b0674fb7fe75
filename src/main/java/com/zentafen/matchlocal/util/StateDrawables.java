/*
 * Builds StateListDrawable backgrounds that switch between ShapeDrawables shapes for the disabled,
 * selected and default states. StateListDrawable uses the first entry whose state spec matches the
 * view's current state. The disabled entry is therefore added first and the empty spec, which
 * matches anything, last. Reordering them would change which shape a view that is both disabled
 * and selected, or in neither state, shows.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import com.matchlatam.femmeapp.R;

public class StateDrawables {

    /**
     * A disabled view shows a half-white outline, a selected one a solid white fill, and any other
     * a white outline.
     */
    public static StateListDrawable createDefaultStateDrawable(Context ctx) {
        StateListDrawable drawable = new StateListDrawable();

        // disabled state
        drawable.addState(new int[]{-android.R.attr.state_enabled}, ShapeDrawables.createStrokedDrawable(ctx, R.color.white_50_percent));
        // selected state
        drawable.addState(new int[]{android.R.attr.state_selected}, ShapeDrawables.createDefaultRoundedDrawable(ctx, R.color.white));
        // default/unselected state
        drawable.addState(new int[]{}, ShapeDrawables.createStrokedDrawable(ctx, R.color.white));
        return drawable;
    }

    /**
     * colorArray holds color resource ids in the order default, selected, disabled and needs at
     * least three entries. All three states use the filled rounded shape.
     */
    public static StateListDrawable createStateDrawable(Context ctx, int[] colorArray) {
        StateListDrawable drawable = new StateListDrawable();

        // disabled state
        drawable.addState(new int[]{-android.R.attr.state_enabled}, ShapeDrawables.createDefaultRoundedDrawable(ctx, colorArray[2]));
        // selected state
        drawable.addState(new int[]{android.R.attr.state_selected}, ShapeDrawables.createDefaultRoundedDrawable(ctx, colorArray[1]));
        // default/unselected state
        drawable.addState(new int[]{}, ShapeDrawables.createDefaultRoundedDrawable(ctx, colorArray[0]));
        return drawable;
    }

    /**
     * Same layout as createDefaultStateDrawable: a gray outline when disabled, and the primary
     * color for the selected fill and the default outline.
     */
    public static StateListDrawable createPrimaryStateDrawable(Context ctx) {
        StateListDrawable drawable = new StateListDrawable();

        // disabled state
        drawable.addState(new int[]{-android.R.attr.state_enabled}, ShapeDrawables.createStrokedDrawable(ctx, R.color.gray));
        // selected state
        drawable.addState(new int[]{android.R.attr.state_selected}, ShapeDrawables.createDefaultRoundedDrawable(ctx, R.color.primary));
        // default/unselected state
        drawable.addState(new int[]{}, ShapeDrawables.createStrokedDrawable(ctx, R.color.primary));
        return drawable;
    }


    /**
     * Outline only, in every state: half-white when disabled or not selected, full white when
     * selected.
     */
    public static StateListDrawable createWhiteStateDrawable(Context ctx) {
        StateListDrawable drawable = new StateListDrawable();

        // disabled state
        drawable.addState(new int[]{-android.R.attr.state_enabled}, ShapeDrawables.createStrokedDrawable(ctx, R.color.white_50_percent));
        // unselected state
        drawable.addState(new int[]{-android.R.attr.state_selected},ShapeDrawables.createStrokedDrawable(ctx, R.color.white_50_percent));
        // selected state
        drawable.addState(new int[]{android.R.attr.state_selected}, ShapeDrawables.createStrokedDrawable(ctx, R.color.white));
        // default state
        drawable.addState(new int[]{}, ShapeDrawables.createStrokedDrawable(ctx, R.color.white));
        return drawable;
    }


    /**
     * Uses the smaller corner radius: a half-white outline when disabled or idle, and a solid
     * white fill when selected.
     */
    public static StateListDrawable createTranslucentStateDrawable(Context ctx) {
        StateListDrawable drawable = new StateListDrawable();
        // disabled state
        drawable.addState(new int[]{-android.R.attr.state_enabled}, ShapeDrawables.createStrokedSmallDrawable(ctx, R.color.white_50_percent));
        // selected state
        drawable.addState(new int[]{android.R.attr.state_selected}, ShapeDrawables.createSmallRoundedDrawable(ctx, R.color.white));
        // default/unselected state
        drawable.addState(new int[]{}, ShapeDrawables.createStrokedSmallDrawable(ctx, R.color.white_50_percent));
        return drawable;
    }

}
