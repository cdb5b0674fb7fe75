/*
 * Process-wide in-memory store of named boolean flags that are read back as a three-state code;
 * values live only in a static map, so they are lost when the process ends.
 */
package com.zentafen.matchlocal.util;

import java.util.HashMap;

public final class FlagStore {

  public static final String TAG = FlagStore.class.getSimpleName();

  private static HashMap<String,Boolean> flags = new HashMap<>();

  private FlagStore() {}

  public static void setFlag(String name, Boolean value) {
    flags.put(name,value);
  }

  // 0 = not set, 1 = true, 2 = false
  public static int getFlagState(String name) {
    return !flags.containsKey(name) ? 0 : flags.get(name) ? 1 : 2;
  }
}
