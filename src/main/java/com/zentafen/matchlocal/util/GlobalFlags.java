/*
 * Holds two process-wide static flags, active and paused, both false until set; only active can be
 * read back, through getActive.
 */
package com.zentafen.matchlocal.util;

public class GlobalFlags {
    private static boolean active=false;
    private static boolean paused=false;

    public static boolean getActive() {
        return active;
    }

    public static void setActive(boolean active) {
        GlobalFlags.active = active;
    }

    public static void setPaused(boolean paused) {
        GlobalFlags.paused = paused;
    }



}
