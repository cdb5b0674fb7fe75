/*
 * Turns server image references into absolute URLs and loads them into ImageViews through Picasso,
 * with the no_img drawable as the fallback, and builds round, optionally badged Bitmaps. The
 * string-based loaders share one rule: a value starting with http is used as is, a null or empty
 * value shows no_img, and anything else is a relative path appended to a base URL chosen by the
 * public entry point. On regional sites an absolute server placeholder URL is first replaced by a
 * bundled resource URI, except in the blur loader. The to*Url methods resolve strings the same way
 * without loading anything, and loadBitmapFromUrl chains a blocking download with scaleBitmap and
 * cropCircleBitmap.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class ImageUtils {

    public static final String logTag = ImageUtils.class.getSimpleName();

    private ImageUtils() {
    }

    /**
     * Resolves a stored reference to a full-size picture URL. Null stays null, and an absolute
     * http URL passes through, with the placeholder swapped on regional sites. Anything else,
     * including an empty string, is appended to the pictures base, so "ab/1.jpg" becomes the base
     * followed by "ab/1.jpg". Unlike loadImageWithBase, a leading slash is kept here.
     */
    public static String toPictureUrl(String pictureUrl) {
        String result = null;
        if (pictureUrl == null) {
            result = null;
        } else if (pictureUrl.startsWith("http")) {
            // The swap only applies to absolute URLs; a relative path that contains a placeholder
            // marker is still prefixed with the base.
            if (FeatureToggle.isAnyRegionalSite() && isPlaceholderUrl(pictureUrl)) {
                pictureUrl = defaultImageUri;
            }
            result = pictureUrl;
        } else {
            result = "http://pictures.example/pictures/" + pictureUrl;
        }
        return result;
    }

    /**
     * True only for a non-empty value that is not a server placeholder; unlike the loaders, this
     * check ignores the regional-site toggle.
     */
    public static boolean isValidImageUrl(String pictureUrl) {
        return pictureUrl != null && !pictureUrl.isEmpty() && !isPlaceholderUrl(pictureUrl);
    }

    /**
     * Matches the substring anywhere in the value, so any URL containing either marker path
     * counts, whatever its host.
     */
    private static boolean isPlaceholderUrl(String pictureUrl) {
        return pictureUrl.contains("mobile/sthumbnail") || pictureUrl.contains("mobile/nophoto");
    }

    // Local resource shown in place of the server's placeholder images
    private static final String defaultImageUri = Uri.parse("android.resource://com.matchlatam.femmeapp/2131231013").toString();

    /**
     * Same three cases as toPictureUrl, with the thumbnail base used for relative paths.
     */
    public static String toThumbnailUrl(String thumbnailUrl) {
        String result = null;
        if (thumbnailUrl == null) {
            result =  null;
        } else if (thumbnailUrl.startsWith("http")) {
            if (FeatureToggle.isAnyRegionalSite() && isPlaceholderUrl(thumbnailUrl)) {
                thumbnailUrl = defaultImageUri;
            }
            result = thumbnailUrl;
        } else {
            result = "http://thumbnails.example/thumbnails/" + thumbnailUrl;
        }
        return result;
    }

    /**
     * Same three cases as toPictureUrl, with the small-thumbnail base used for relative paths.
     */
    public static String toSmallThumbnailUrl(String thumbnailUrl) {
        String result = null;
        if (thumbnailUrl == null) {
            result =  null;
        } else if (thumbnailUrl.startsWith("http")) {
            if (FeatureToggle.isAnyRegionalSite() && isPlaceholderUrl(thumbnailUrl)) {
                thumbnailUrl = defaultImageUri;
            }
            result = thumbnailUrl;
        } else {
            result = "http://sthumbnails.example/sthumbnails/" + thumbnailUrl;
        }
        return result;
    }

    /**
     * This and the next two entry points differ only in the base URL they pass to
     * loadImageWithBase for relative paths.
     */
    public static void loadPicture(final String dynamicUrl, final ImageView imageView, final Context context) {
        loadImageWithBase(dynamicUrl, imageView, context, "http://pictures.example/pictures/");
    }

    public static void loadThumbnail(final String dynamicUrl, final ImageView imageView, final Context context) {
        loadImageWithBase(dynamicUrl, imageView, context, "http://thumbnails.example/thumbnails/");
    }

    public static void loadSmallThumbnail(final String dynamicUrl, final ImageView imageView, final Context context) {
        loadImageWithBase(dynamicUrl, imageView, context, "http://sthumbnails.example/sthumbnails/");
    }

    /**
     * Fills x and y with 999 and takes the sized-thumbnail path of loadSizedThumbnail.
     */
    public static void loadSizedPicture(final String dynamicUrl, final ImageView imageView, final Context context, final int rad, final int size) {
        loadSizedThumbnail(dynamicUrl, imageView, context, rad, size, 999, 999);
    }

    public static void loadSizedThumbnail(final String dynamicUrl, final ImageView imageView, final Context context, final int rad, final int size, final int x, final int y) {
        // Builds a relative path such as "10/200/999/999/abc.jpeg" for rad 10, size 200 and name
        // "abc". Because the string always starts with the number rad, it never counts as absolute
        // or empty, so it always takes the base-URL branch. A null name becomes the text "null".
        loadImageWithBase(rad + "/" + size + "/" + x + "/" + y + "/" + dynamicUrl + ".jpeg", imageView, context, "http://pictures.example/thumbs/");
    }

    /**
     * Picks one of three cases: absolute URLs go straight to Picasso, null or empty values show
     * no_img without any request, and relative paths are joined to baseUrl. In both request cases
     * Picasso shows no_img if the download fails.
     */
    private static void loadImageWithBase(String dynamicUrl, final ImageView imageView, final Context context, final String baseUrl) {
        if (dynamicUrl != null && dynamicUrl.startsWith("http")) {
            if (FeatureToggle.isAnyRegionalSite() && isPlaceholderUrl(dynamicUrl)) {
                dynamicUrl = defaultImageUri;
            }
            Picasso.with(context).load(dynamicUrl)
                    .error(R.drawable.no_img)
                    .into(imageView);
        } else if (dynamicUrl == null || dynamicUrl.length() == 0) {
            // Only this fallback case checks for a null view; the request cases hand imageView to
            // Picasso as given.
            if (imageView != null) {
                imageView.setImageResource(R.drawable.no_img);
            }
        } else {
            // Removes one leading slash, so "/ab/1.jpg" joins as the base followed by "ab/1.jpg"
            // rather than with a doubled slash; a second leading slash would remain.
            if (dynamicUrl.startsWith("/")) {
                dynamicUrl = dynamicUrl.substring(1);
            }
            Picasso.with(context).load(baseUrl + dynamicUrl)
                    .error(R.drawable.no_img)
                    .into(imageView);
        }
    }

    public static void loadThumbnailCircle(final String dynamicUrl, final ImageView imageView, final Context context) {
        loadCircleImage(dynamicUrl, imageView, context, "http://thumbnails.example/thumbnails/");
    }

    public static void loadSmallThumbnailCircle(final String dynamicUrl, final ImageView imageView, final Context context) {
        loadCircleImage(dynamicUrl, imageView, context, "http://sthumbnails.example/sthumbnails/");
    }

    /**
     * Uses the same branching as loadImageWithBase, but every case applies BlurTransformation, including the
     * no_img fallback, and placeholders are not swapped. With empty input and a null imageView
     * nothing happens.
     */
    private static void loadCircleImage(String dynamicUrl, final ImageView imageView, final Context context, final String baseUrl) {
        if (dynamicUrl != null && dynamicUrl.startsWith("http")) {
            Picasso.with(context).load(dynamicUrl)
                    .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context))
                    .error(R.drawable.no_img)
                    .into(imageView);
        } else if (dynamicUrl != null && dynamicUrl.length() != 0) {
            if (dynamicUrl.startsWith("/")) {
                dynamicUrl = dynamicUrl.substring(1);
            }
            Picasso.with(context).load(baseUrl + dynamicUrl)
                    .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context))
                    .error(R.drawable.no_img)
                    .into(imageView);
        } else if (imageView != null) {
            Picasso.with(context).load(R.drawable.no_img)
                    .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context))
                    .error(R.drawable.no_img)
                    .into(imageView);
        }
    }

    /**
     * Shows a local image file scaled to a target width in dp, keeping its aspect ratio. imageView
     * must not be null, because its context is used for Picasso. A null Uri or an empty path does
     * nothing.
     */
    public static void loadResizedFile(Uri mImageFileLocation, ImageView imageView, int requestedDPWidth) {
        if (mImageFileLocation != null && !TextUtils.isEmpty(mImageFileLocation.getPath())) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the dimensions into options, without allocating pixels, so the height can
            // be worked out before Picasso decodes the file.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mImageFileLocation.getPath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int resizeHeight = 0;
            // A zero or negative width falls back to 300 dp.
            requestedDPWidth = requestedDPWidth <= 0 ? 300 : requestedDPWidth;
            if (imageWidth > 0) {
                // Multiplies before dividing to keep integer precision. For a 1200 x 900 image and
                // a width of 600 px, the height is 900 * 600 / 1200 = 450. If the width could not
                // be read, resizeHeight stays 0.
                resizeHeight = imageHeight * DisplayUtils.dpToPx(requestedDPWidth) / imageWidth;
            }
            File file = new File(mImageFileLocation.getPath());
            Picasso.with(imageView.getContext()).load(file).resize(DisplayUtils.dpToPx(requestedDPWidth), resizeHeight).into(imageView);
        }
    }

    /**
     * Loads the Uri as it is, with no error drawable. A null Uri leaves the view unchanged, and
     * imageView must not be null.
     */
    public static void loadUri(Uri uri, ImageView imageView) {
        if (uri != null) {
            Picasso.with(imageView.getContext()).load(uri.toString()).into(imageView);
        }
    }

    public static void loadPictureTransformed(final String dynamicUrl, final ImageView imageView, final Context context) {
        loadTransformedImage(dynamicUrl, imageView, context, "http://pictures.example/pictures/");
    }

    /**
     * Same branching and placeholder swap as loadImageWithBase, but every request is cropped to a
     * circle. The no_img fallback is also loaded through Picasso, so it gets the same crop.
     */
    private static void loadTransformedImage(String dynamicUrl, final ImageView imageView, final Context context, final String baseUrl) {
        if (dynamicUrl != null && dynamicUrl.startsWith("http")) {
            if (FeatureToggle.isAnyRegionalSite() && isPlaceholderUrl(dynamicUrl)) {
                dynamicUrl = defaultImageUri;
            }
            Picasso.with(context).load(dynamicUrl)
                    .transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation())
                    .error(R.drawable.no_img)
                    .into(imageView);
        } else if (dynamicUrl == null || dynamicUrl.length() == 0) {
            if (imageView != null) {
                // This fallback request sets no error drawable, and a null view skips it entirely.
                Picasso.with(context).load(R.drawable.no_img)
                        .transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation())
                        .into(imageView);
            }
        } else {
            if (dynamicUrl.startsWith("/")) {
                dynamicUrl = dynamicUrl.substring(1);
            }
            Picasso.with(context).load(baseUrl + dynamicUrl)
                    .transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation())
                    .error(R.drawable.no_img)
                    .into(imageView);
        }
    }

    /**
     * Performs a blocking HTTP fetch, so it must not run on the main thread. Returns null for
     * empty input, for data that cannot be decoded as an image, or on any IOException. Paths that are not absolute are resolved through
     * toPictureUrl first.
     */
    public static Bitmap loadBitmapFromUrl(String shortcutImgUrl, boolean drawNotification) {
        Log.i(logTag, "shortcut: loadBitmapFromUrl: " + shortcutImgUrl + ", isNew=" + drawNotification);
        if (!TextUtils.isEmpty(shortcutImgUrl)) {
            // The prefix check ignores case, so only values without an http prefix in any case are
            // resolved through toPictureUrl.
            if (!shortcutImgUrl.toLowerCase().startsWith("http")) {
                shortcutImgUrl = toPictureUrl(shortcutImgUrl);
            }
            Bitmap result;
            InputStream in = null;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(shortcutImgUrl).openConnection();
                j.a((URLConnection) urlConnection);
                try {
                    urlConnection.connect();
                    j.b(urlConnection);
                } catch (IOException ex) {
                    j.a(urlConnection, ex);
                    // Rethrown so that the outer catch logs the failure and the method returns
                    // null; the finally block still runs.
                    throw ex;
                }
                in = j.d(urlConnection);
                result = BitmapFactory.decodeStream(in);
                // Data that cannot be decoded returns null here, and the finally block still
                // closes the stream.
                if (result == null) {
                    return null;
                }
                // Stretches the image to 640 x 640 whatever its source shape; cropCircleBitmap
                // then turns it into a 300 x 300 bitmap holding a circle.
                result = scaleBitmap(result, 640, 640);
                result = ImageUtils.cropCircleBitmap(result, 300);
                if (drawNotification) {
                    // Canvas needs a mutable bitmap, so an immutable result is copied before
                    // drawing.
                    if (!result.isMutable()) {
                        result = result.copy(result.getConfig(), true);
                    }
                    result.setHasAlpha(true);
                    Canvas canvas = new Canvas(result);
                    Paint paint = new Paint();
                    paint.setColor(Color.GREEN);
                    // Draws a green circle of radius 30 and then a blue one of radius 28 on the
                    // same centre, leaving a 2-pixel green ring around a blue dot near the
                    // top-left.
                    canvas.drawCircle(40, 40, 30, paint);
                    paint.setColor(Color.BLUE);
                    canvas.drawCircle(40, 40, 28, paint);
                }
            } catch (IOException e) {
                Log.e(logTag, "Error loading bitmap: " + shortcutImgUrl + ": " + e.getMessage());
                result = null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: scaling 1280 x 960 to 640 x
     * 640 uses factors 0.5 and about 0.667. The result comes from Bitmap.createBitmap without
     * filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
    }

    /**
     * Returns a new ARGB_8888 bitmap specifiedRadius pixels on each side, transparent outside a
     * circle. The source is first scaled so that its shorter side matches specifiedRadius, and
     * then its top-left square of that size is kept.
     */
    public static Bitmap cropCircleBitmap(Bitmap original, int specifiedRadius) {
        // These two conversions feed only the log line below.
        int px = DisplayUtils.dpToPx(specifiedRadius);
        int dp = DisplayUtils.pxToDp(specifiedRadius);

        Log.i(logTag, "shortcut::getCroppedBitmap() rad=" + specifiedRadius + ", dp2px=" + px + ", px2dp=" + dp);

        if (original.getWidth() != specifiedRadius || original.getHeight() != specifiedRadius) {
            // For a 600 x 400 source and specifiedRadius 200, factor = 400 / 200 = 2, giving 300 x
            // 200. Only the top-left 200 x 200 region survives the later draw.
            final float factor = Math.min(original.getWidth(), original.getHeight()) / (float) specifiedRadius;
            original = Bitmap.createScaledBitmap(original, (int) (original.getWidth() / factor), (int) (original.getHeight() / factor), false);
        }

        final Bitmap output = Bitmap.createBitmap(specifiedRadius, specifiedRadius, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, specifiedRadius, specifiedRadius);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        // The radius is half the side plus 0.1, with integer division for the half, and the centre
        // sits 0.7 pixels past the exact middle on each axis.
        canvas.drawCircle(specifiedRadius / 2 + 0.7f, specifiedRadius / 2 + 0.7f,
                specifiedRadius / 2 + 0.1f, paint);
        // SRC_IN keeps bitmap pixels only where the circle was drawn, so the fill colour itself
        // never shows and everything outside the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Using the same rect as source and destination copies the top-left square of the scaled
        // source without any further scaling.
        canvas.drawBitmap(original, rect, rect, paint);
        return output;
    }

}
