/*
 * Turns a content Uri into a file path by querying the ContentResolver for the MediaStore DATA
 * column. When the query returns no cursor, or no DATA column can be found, it falls back to the
 * Uri's own path. When the path embeds an "http" segment, that segment is re-parsed as a new Uri
 * and queried in the same way.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves MediaStore Uris to real file paths
 */
public final class ContentUriResolver {

    private static final String TAG = ContentUriResolver.class.getSimpleName();

    private ContentUriResolver() {
    }

    /**
     * Each query and fallback ends in a non-null path whenever the Uri has a path. The cursor is
     * closed on every path that opens one.
     */
    public static String getRealPath(Context context, Uri contentUri){
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if(cursor == null){
            return contentUri.getPath();
        }

        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        // 当不是标准的URI时
        if ((idx == -1) && (contentUri != null)) { // 找出"http", 取出其后面的路径（标准化路径）
            String uri = contentUri.getPath().toLowerCase();
            if (uri.contains("http")) {
                int pos = uri.indexOf("http");
                // 删除此部分，其后就是标准化路径
                String str = contentUri.getPath();
                str = str.substring(pos);
                try{
                    // The first cursor is closed before it is replaced, so only the second query's
                    // cursor is left to close at the end.
                    cursor.close();
                    cursor = context.getContentResolver().query(Uri.parse(str), null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // 通常情况下应按正常流程获得路径
        String path = (idx != -1 && cursor.getCount() > 0) ? cursor.getString(idx) : contentUri.getPath();
        // The path is read from the cursor only when a DATA column was found and at least one row
        // exists; otherwise the Uri's path is used.
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }
}
