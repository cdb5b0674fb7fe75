package com.zentafen.matchlocal.appbase;

import android.content.Context;

/**
 * Holds string and drawable resource ids. Label and description are resolved on each call with the
 * given Context, so they follow that Context's resources.
 */
public class LabeledItem {

    private static final String TAG = LabeledItem.class.getSimpleName();
    private int labelRes;
    private int descriptionRes;
    private int iconRes;
    String key;

    public LabeledItem(int labelRes, int descriptionRes, int iconRes, String key) {
        this.labelRes = labelRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.key = key;
    }

    public String getLabel(Context ctx) {
        return ctx.getString(labelRes);
    }

    public String getDescription(Context ctx) {
        return ctx.getString(descriptionRes);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getKey() {
        return key;
    }
}
