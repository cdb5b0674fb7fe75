/*
 * Turns a Uri into a file system path and grants other apps access to a Uri. A file-scheme Uri
 * uses its own path directly, except on one manufacturer's devices, and every other case goes to
 * ContentUriResolver.getRealPath. Granting runs only on API levels 14 through 19.
 */
package com.zentafen.matchlocal.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUriHelper {
    private static final String TAG = FileUriHelper.class.getSimpleName();

    private static FileUriHelper instance = null;
    private ArrayList<File> files = null;

    private FileUriHelper(){}

    public static String resolveFilePath(Activity activity, Uri uri){
        // A null uri or a null scheme skips the direct path; appending "" turns a null scheme into
        // the string "null", which does not match "file".
        String filePath;

        // file uris use their path directly, except on samsung devices
        if (uri!=null && "file".compareTo(uri.getScheme() + "") == 0 && !Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            filePath = uri.getPath();
        } else {
            //use content resolver for the rest
            filePath = ContentUriResolver.getRealPath(activity, uri);
        }

        return filePath;

    }

    /**
     * Grants read and write permission on the uri to every activity that can handle the intent.
     */
    public static void grantUriPermissions(Context context, Uri uri, Intent intent) {
        // ICE_CREAM_SANDWICH through KITKAT is API 14 to 19; outside that range the method grants
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }
}
