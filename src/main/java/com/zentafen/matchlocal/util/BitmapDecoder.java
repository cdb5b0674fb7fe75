/*
 * Decodes drawable resources into bitmaps and retries with coarser sampling when a full-size
 * decode runs out of memory. decodeWithRetry first tries a plain decode. Only after an
 * OutOfMemoryError does it call decodeSampled with sample sizes 2, 4, 8 and so on, up to the
 * min_sample_size integer resource.
 */
package com.zentafen.matchlocal.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class BitmapDecoder {
    public BitmapDecoder() {
    }
    public static Bitmap decodeSampled(Resources res, int resId, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeResource(res, resId, options);
    }
    public static Bitmap decodeWithRetry(Resources res, int resId) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(res, resId);
        } catch (OutOfMemoryError e) {
            // Retry with a doubling sample size until decoding succeeds or the limit is passed
            int sampleSize = 2;
            // Upper bound for the sample size. With a limit of 8 the loop tries 2, 4 and 8, and
            // the bitmap stays null if each of those runs out of memory.
            int minSampleSize = res.getInteger(R.integer.min_sample_size);
            while(bitmap == null && sampleSize <= minSampleSize) {
                try {
                    bitmap = decodeSampled(res, resId, sampleSize);
                    // Reports the decoded size in kilobytes as row bytes times height over 1024,
                    // e.g. 4000 × 1000 / 1024 = 3906 kb.
                    String message = "bitmap size : " + bitmap.getRowBytes() * bitmap.getHeight() / 1024 + " kb.";
                    AppLogger.debug("BitmapScalingUtils", message);
                } catch (OutOfMemoryError retryError) {
                    sampleSize *= 2;
                }
            }
        }
        return bitmap;
    }
}
