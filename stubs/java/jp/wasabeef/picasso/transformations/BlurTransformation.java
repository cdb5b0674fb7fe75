package jp.wasabeef.picasso.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Stand-in for one of picasso-transformations' Transformations (the library is not served): a
 * blur. ImageUtils loads through it the photos that a user who has not paid may not see sharply
 * (the "circle" thumbnails of NotiAdapter and InterestedInMeAdapter). The bitmap is shrunk by
 * SAMPLING, box-blurred twice with RADIUS in each direction and scaled back to its size.
 */
public class BlurTransformation implements Transformation {

    private static final int RADIUS = 4;
    private static final int SAMPLING = 4;

    /** The context is what a renderer-backed blur needs; this one runs on the bitmap's pixels. */
    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int smallWidth = Math.max(1, width / SAMPLING);
        int smallHeight = Math.max(1, height / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, smallWidth, smallHeight, true);
        int[] pixels = new int[smallWidth * smallHeight];
        small.getPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight);
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, smallWidth, smallHeight, true);
            pixels = boxBlur(pixels, smallWidth, smallHeight, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, smallWidth, smallHeight, Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createScaledBitmap(blurred, width, height, true);
        if (small != source && small != result) {
            small.recycle();
        }
        if (blurred != result) {
            blurred.recycle();
        }
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    /** Averages each pixel's channels over RADIUS pixels on each side, along rows or columns. */
    private static int[] boxBlur(int[] in, int width, int height, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        return out;
    }

    @Override
    public String key() {
        return "blur(radius=" + RADIUS + ", sampling=" + SAMPLING + ")";
    }
}
