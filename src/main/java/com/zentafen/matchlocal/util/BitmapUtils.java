/*
 * Decodes images from file paths, content URIs or files into Bitmaps, rotates them upright, and
 * writes Bitmaps out as JPEG. The URI and path loaders first call calculateSampleSize. It reads
 * only the image bounds and picks a sample size that makes the image fit getMaxBitmapDimension,
 * which is the smallest of the GL texture limit, 4096 and a heap-based size. The loaders then
 * decode with that sample size and pass the result to correctBitmapOrientation. All members are
 * static, and TAG is the only shared state.
 */
package com.zentafen.matchlocal.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.util.Log;

import com.zentafen.matchlocal.events.TextEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("ALL")
public final class BitmapUtils {

    private BitmapUtils() {}

    public static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * On the device model matched here, a gallery image's EXIF orientation is ignored and the
     * rotation depends on width alone: wider than 1000 pixels turns 90 degrees clockwise,
     * otherwise 90 degrees counterclockwise. Camera images and all other devices go by the EXIF
     * value.
     */
    public static Bitmap correctBitmapOrientation(Bitmap bmp, int orientation, boolean fromCamera) {
        boolean checkFromGalleryLGFLEX = "LG-D950".equals(Build.MODEL) && !fromCamera;

        int rotate = 0;
        Bitmap rotatedBmp;
        if (checkFromGalleryLGFLEX) {
            AppLogger.debug(TAG, "Handle LG Flex from Gallery");
            if (bmp.getWidth() > 1000) {
                rotate = 90;
                rotatedBmp = rotateBitmapByAngle(bmp, rotate);
            } else {
                rotate = -90;
                rotatedBmp = rotateBitmapByAngle(bmp, rotate);
            }
        } else {
            rotatedBmp = rotateByExifOrientation(bmp, orientation);
        }
        return rotatedBmp;
    }

    //region Utility Methods
    public static Bitmap rotateByExifOrientation(Bitmap bmp, int orientation) {
        int rotate = 0;
        // EXIF orientations 6, 3 and 8 mean rotate 90, 180 and 270 degrees clockwise. Value 1 and
        // the mirrored values 2, 4, 5 and 7 fall through to 0, so the bitmap comes back unchanged.
        if (orientation == 6) {
            rotate = 90;
        } else if (orientation == 3) {
            rotate = 180;
        } else if (orientation == 8) {
            rotate = 270;
        }
        return rotateBitmapByAngle(bmp, rotate);
    }

    public static Bitmap rotateBitmapByAngle(Bitmap bmp, int angle) {
        AppLogger.error(TAG, "rotateBitmapByAngle: " + angle);
        // With angle 0 the same instance is returned. Otherwise a new filtered bitmap is built,
        // and the source bitmap is left for the caller to release.
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);

            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        return bmp;
    }

    /**
     * Calculate the sample size to decode a bitmap by the largest possible value that the device supports.
     */
    public static int calculateSampleSize(Context context, Uri uri) throws IOException {
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so this
        // stream is opened just for the header and closed here.
        options.inJustDecodeBounds = true;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            closeQuietly(inputStream);
        }
        int maxSize = getMaxBitmapDimension(context);
        int sampleSize = 1;
        // Doubles the power-of-two sample size until both sides fit. For example, a 4000x3000
        // image with maxSize 2048 stops at 2, giving 2000x1500. If the bounds could not be read,
        // the dimensions are -1 and the result stays 1.
        while (options.outHeight / sampleSize > maxSize || options.outWidth / sampleSize > maxSize) {
            sampleSize = sampleSize << 1;
        }
        Log.d(TAG, "calculateBitmapSampleSize: " + "maxSize=" + maxSize + ", sampleSize=" + sampleSize + ", options.outWidth=" + options.outWidth + ", options.outHeight=" + options.outHeight);
        return sampleSize;
    }

    public static int getMemoryBasedMaxSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is in megabytes. Below 128 MB a collection is requested and the class
        // is read again.
        int memoryClassBytes = activityManager.getMemoryClass() * 1048576;
        if (memoryClassBytes < 134217728) {
            System.gc();
            memoryClassBytes = activityManager.getMemoryClass() * 1048576;
        }
        // Treats the heap as one image at 8 bytes per pixel and takes the side of that square. For
        // example, 64 MB gives sqrt(8388608), about 2896.
        int heightWidth = (int) Math.sqrt(memoryClassBytes / 8);
        return heightWidth;
    }

    public static int getMaxBitmapDimension(Context context) {
        int maxTextureSize = BitmapUtils.getMaxTextureSize();
        if (maxTextureSize == 0) {
            maxTextureSize = 2048;
        }
        // Example: a texture limit of 8192 and a 64 MB memory class give min(8192, 4096) = 4096,
        // then min(4096, 2896) = 2896.
        maxTextureSize = Math.min(maxTextureSize, 4096);
        maxTextureSize = Math.min(maxTextureSize, BitmapUtils.getMemoryBasedMaxSize(context));
        return maxTextureSize;
    }

    private static int getMaxTextureSize() {
        // The array starts at 0, so if the query writes nothing the result is 0 and
        // getMaxBitmapDimension falls back to 2048.
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is a no-op, and any Throwable from close, including Errors, is
        // swallowed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable catchAll) {
        }
    }
    //endregion

    //region Load Bitmap Methods
    public static Bitmap loadBitmapFromPath(Context context, Uri uri, int orientation, boolean fromCamera) {
        Bitmap out = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample size is computed by reading the URI through the content resolver, while
            // the pixels are decoded from uri.getPath() as a plain file path.
            options.inSampleSize = BitmapUtils.calculateSampleSize(context, uri);
            Bitmap orgBmp = BitmapFactory.decodeFile(uri.getPath(), options);
            out = BitmapUtils.correctBitmapOrientation(orgBmp, orientation, fromCamera);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            // Out-of-memory is shown to the user through an EventBus TextEvent and the method
            // returns null. An IOException also yields null.
            EventBus.getDefault().post(new TextEvent(context.getString(R.string.out_of_memory_exception_user_message)));
        }
        return out;
    }

    public static Bitmap loadBitmapFromUri(Context context, Uri uri, int orientation, boolean fromCamera) {
        Bitmap out = null;
        try {
            // This stream is used only for the full decode. calculateSampleSize opens and closes
            // its own stream for the bounds pass, so the header is read twice.
            InputStream input = context.getContentResolver().openInputStream(uri);
            Bitmap orgBmp;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = BitmapUtils.calculateSampleSize(context, uri);
                orgBmp = BitmapFactory.decodeStream(input, null, options);
            } finally {
                closeQuietly(input);
            }
            out = BitmapUtils.correctBitmapOrientation(orgBmp, orientation, fromCamera);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static Bitmap loadBitmapFromFile(File sourceFile) {
        Bitmap btmp = null;
        if (sourceFile != null) {
            try {
                FileInputStream inputStream = new FileInputStream(sourceFile);
                try {
                    // Decodes at full resolution with no sampling or rotation. A file that cannot
                    // be decoded gives null.
                    btmp = BitmapFactory.decodeStream(inputStream);
                } finally {
                    closeQuietly(inputStream);
                }
            } catch (FileNotFoundException e) {
                AppLogger.info(TAG, "Failed to get bitmap from file: " + sourceFile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            AppLogger.info(TAG, "getBitmapFromFile failed since file is null");
        }
        return btmp;
    }
    //endregion

    public static void saveBitmapToFile(Bitmap bitmap, File destFile) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
            // Writes quality-100 JPEG over destFile. The close in finally also covers a throw from
            // compress, and failures are only logged, so the caller gets no error signal.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            AppLogger.info(TAG, "Failed to save bitmap to internal storage: " + destFile.getName());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG to "profile.jpg" in the private "onboarding" directory.
     */
    public static void saveProfileBitmap(Context context, Bitmap profileImage) {
        String internalFilesDir = "onboarding";
        // getDir creates the private directory if needed, and each call replaces the previous
        // profile.jpg.
        File directory = context.getDir(internalFilesDir, Context.MODE_PRIVATE);
        File destinationFile = new File(directory, "profile.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destinationFile);
            profileImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            AppLogger.info(TAG, "Failed to save bitmap to internal storage");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
