package com.zentafen.matchlocal.util;

import java.util.HashMap;

/**
 * Tri-state cache held in one static map, in memory only. Nothing is persisted, so it is empty
 * again after a process restart.
 */
public final class BooleanCache {
    public static final String TAG = BooleanCache.class.getSimpleName();
    public static final int INVALID = 0;
    public static final int TRUE = 1;
    public static final int FALSE = 2;

    private static HashMap<Integer, Boolean> booleanCache = new HashMap<>();

    private BooleanCache() {
    }

    /**
     * value must be non-null, because getCachedState unboxes it.
     */
    public static void putCachedState(int key, Boolean value) {
        booleanCache.put(key, value);
    }

    /**
     * The method gets the state of the cached value as one of the indexes provided in the constants.
     * WARNING - the method does NOT follow the Java Booleans rules: it returns an int state instead of a boolean.
     * Cached values that do not exist are treated as INVALID.
     *
     * @param index key of the cached value
     * @return a value from 0 - 2 indicating the state according to the public properties
     */
    public static int getCachedState(int index) {
        return (!booleanCache.containsKey(index)) ? INVALID
                : booleanCache.get(index) ? TRUE
                : FALSE;
    }
}
