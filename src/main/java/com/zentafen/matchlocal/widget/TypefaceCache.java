/*
 * Loads each font from assets at fonts/<name>.ttf once, then returns the same Typeface for later
 * requests. The lock on the table makes the check and the insert one step across threads.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

class TypefaceCache {

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(Context c, String fontName) {
        synchronized (typefaceCache){
            if(!typefaceCache.containsKey(fontName))
            {
                Typeface t = Typeface.createFromAsset(c.getAssets(), String.format("fonts/%s.ttf", fontName));
                typefaceCache.put(fontName, t);
            }
            return typefaceCache.get(fontName);
        }
    }
}
