package com.zentafen.android.networklib.util;

public final class SiteUtils {

    /**
     * @return the Base site code
     */
    public static int getSiteCode() {
        // Resolved again on every call, so the result follows Locale.getDefault() and the active
        // toggles.
        return SiteDetail.getCurrent().getSiteCode();
    }


    /**
     * @return true if sitecode is 1 or 2
     */
    public static boolean isSiteCodeOneOrTwo(){
        int siteCode =getSiteCode();
        return (siteCode == 1 || siteCode == 2);
    }

    public static boolean isSiteCodeOne(){
        return (getSiteCode() == 1);
    }


}
