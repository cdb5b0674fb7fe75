/*
 * Builds new rectangular GradientDrawable shapes from color and dimension resources, which
 * StateDrawables combines into state lists. The filled variants set a solid color. The stroked
 * variants set only an outline of width shape_stroke_width and leave the inside unfilled. Corner
 * radii come from dimension resources read through getDimension, which returns pixels for the
 * current display, and each call returns a newly created drawable.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.matchlatam.femmeapp.R;

public class ShapeDrawables {

    /**
     * The only variant whose corner radius comes from a caller-supplied dimension resource.
     * colorResourceId is a color resource id, resolved through ContextCompat.
     */
    public static GradientDrawable createRoundedDrawable(Context ctx, int colorResourceId, int radiusResId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ctx.getResources().getDimension(radiusResId));

        int color = ContextCompat.getColor(ctx, colorResourceId);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createDefaultRoundedDrawable(Context ctx, int colorResourceId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ctx.getResources().getDimension(R.dimen.missed_conn_banner_dimen));

        int color = ContextCompat.getColor(ctx, colorResourceId);
        drawable.setColor(color);
        return drawable;

    }

    public static GradientDrawable createStrokedDrawable(Context ctx, int colorResourceId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ctx.getResources().getDimension(R.dimen.missed_conn_banner_dimen));
        // The int cast truncates the stroke width to whole pixels.
        drawable.setStroke((int) ctx.getResources().getDimension(R.dimen.shape_stroke_width), ContextCompat.getColor(ctx, colorResourceId));
        return drawable;
    }

    public static GradientDrawable createStrokedSmallDrawable(Context ctx, int colorResourceId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Uses the smaller standard_small_margin radius; the createSmallRoundedDrawable fill
        // variant below shares it.
        drawable.setCornerRadius(ctx.getResources().getDimension(R.dimen.standard_small_margin));
        drawable.setStroke((int) ctx.getResources().getDimension(R.dimen.shape_stroke_width), ContextCompat.getColor(ctx, colorResourceId));
        return drawable;
    }

    public static GradientDrawable createSmallRoundedDrawable(Context ctx, int colorResourceId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ctx.getResources().getDimension(R.dimen.standard_small_margin));
        drawable.setColor(ContextCompat.getColor(ctx, colorResourceId));
        return drawable;
    }

}
