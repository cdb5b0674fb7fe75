/*
 * Lets a fragment get a photo from the gallery or the camera and turns the result into a bitmap.
 * chooseSource shows a gallery/camera dialog when the device reports a camera or is made by HTC,
 * and otherwise opens the gallery. The picker or camera is started from the fragment, so the
 * fragment must forward its results to handleActivityResult. Gallery results are read from the
 * returned URI and camera results from the file named in photoName. Both are loaded with their
 * EXIF orientation and passed to onBitmapReady, which subclasses override.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.BitmapUtils;
import com.zentafen.matchlocal.util.FileUriHelper;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoSourceChooser implements DialogInterface.OnClickListener {

    private static final String TAG = PhotoSourceChooser.class.getSimpleName();

    public interface OnPathSelectedListener {
        void onPathSelected(String path);
    }

    /**
     * Starts activities for result and supplies the activity and strings.
     */
    protected MatchFragment fragment;
    protected OnPathSelectedListener listener;
    /**
     * Camera output file name. createCameraIntent sets it and handleCameraResult reads it back, so
     * both must run in that order on the same chooser instance.
     */
    private String photoName;

    public PhotoSourceChooser(MatchFragment fragment) {
        this.fragment = fragment;
    }

    public void chooseSource(OnPathSelectedListener listener) {
        // Any exception, e.g. from querying the cameras, is only printed, and no source is
        // started.
        try {
            this.listener = listener;

            int cameraCount;
            cameraCount = Camera.getNumberOfCameras();

            // check camera instances
            if (TextUtils.equals(Build.MANUFACTURER.toUpperCase(), "HTC") || cameraCount > 0) {
                showSourceDialog();
            } else if (TextUtils.equals(Build.MODEL, "Kindle Fire") || cameraCount == 0) {
                launchGallery();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showSourceDialog() {

        AlertDialog.Builder sourceChooser = new AlertDialog.Builder(getActivity());
        sourceChooser.setTitle("");
        sourceChooser.setMessage(getString(R.string.UPLOAD_PHOTO_QUESTION));
        sourceChooser.setPositiveButton(getString(R.string.GALLERY), this);
        sourceChooser.setNegativeButton(getString(R.string.CAMERA), this);
        sourceChooser.show();
    }

    /**
     * Listener for both dialog buttons: positive opens the gallery and negative opens the camera.
     */
    @Override
    public void onClick(DialogInterface dialog, int choice) {
        onChoice(choice);
    }

    protected void onChoice(int choice) {
        switch (choice) {
            case DialogInterface.BUTTON_POSITIVE:
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_UploadFromDevice");
                launchGallery();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_UploadFromDevice");
                startCamera();
                break;
        }
    }

    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY.
     */
    private boolean canHandle(Intent intent) {
        return getActivity().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }

    protected void launchGallery() {

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (canHandle(galleryIntent)) {
            fragment.startActivityForResult(galleryIntent, 53);
        } else {
            Intent getContentIntent = new Intent();
            getContentIntent.setType("image/*");
            getContentIntent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(getContentIntent, 53);
        }
    }

    protected void startCamera() {
        MatchActivity activity = (MatchActivity) getActivity();
        // Without camera permission, this call only requests the permission and does not start the
        // camera.
        if (!activity.hasCameraPermissions()) {
            activity.requestCameraPermissions();
        } else {
            Intent takePictureIntent = createCameraIntent();

            fragment.startActivityForResult(takePictureIntent, 50);
        }
    }

    /**
     * Builds the image capture intent that writes to a new file on external storage.
     */
    private Intent createCameraIntent() {

        // The millisecond timestamp gives each capture its own file name.
        photoName = "match_" + System.currentTimeMillis() + ".jpg";

        AppLogger.debug(TAG, "launchCamera - sPhotoName: " + photoName);

        File photo = new File(Environment.getExternalStorageDirectory(), photoName);

        // fileUri is only logged. The camera receives photoUri, a FileProvider content URI for the
        // same file, with permissions granted through FileUriHelper.
        Uri fileUri = Uri.fromFile(photo);

        Uri photoUri = FileProvider.getUriForFile(getActivity(),
                "com.matchlatam.femmeapp.provider",
                photo);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        FileUriHelper.grantUriPermissions(getActivity(), photoUri, intent);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        AppLogger.debug(TAG, "URI - " + fileUri);

        return intent;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, " onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        switch (requestCode) {
            case 53:
                // A gallery result with no data URI is ignored. The result code is not consulted,
                // so a pick that returns no data does nothing.
                if(data != null && data.getData() != null) {
                    handleGalleryUri(data.getData());
                }
                break;

            case 50:
                handleCameraResult(resultCode, data);
                break;
        }
    }

    /**
     * Only RESULT_OK is handled. If the expected file is missing, the bitmap in the "data" extra
     * is written there as a quality-100 JPEG. With no extras, the host activity is finished
     * instead.
     */
    private void handleCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String photoPath = Environment.getExternalStorageDirectory() + File.separator + photoName;

            File photoFile = new File(photoPath);
            if (!photoFile.exists()) {
                if (data != null && data.getExtras() != null) {
                    Bitmap image = (Bitmap) data.getExtras().get("data");
                    if (image == null) {
                        return;
                    }

                    AppLogger.debug(TAG, "image: " + image + " " + image.getWidth() + "x" + image.getHeight());

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(photoPath);
                        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (Exception e) {
                        AppLogger.warn(TAG, "Camera create bitmap from data exception: " + e);
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                AppLogger.warn(TAG, "Camera close output exception: " + e);
                            }
                        }
                    }

                    photoFile = new File(photoPath);
                    AppLogger.debug(TAG, "retry exists: " + photoFile.exists());
                } else {
                    getActivity().finish();
                }
            }

            Uri photoFileUri = Uri.fromFile(photoFile);

            handleCameraUri(photoFileUri);
        }
    }

    /**
     * Returns 0 when the URI resolves to no file path or reading EXIF throws. Otherwise it returns
     * the TAG_ORIENTATION value, or ORIENTATION_NORMAL when the tag is absent.
     */
    private int readExifOrientation(Uri uri) {

        int exifOrientation = 0;

        if(uri != null){
            getActivity().grantUriPermission(getActivity().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try {
            String filePath = FileUriHelper.resolveFilePath(getActivity(), uri);
            if (filePath != null && !filePath.isEmpty()) {
                ExifInterface exif = new ExifInterface(filePath);
                exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return exifOrientation;
    }

    protected void handleGalleryUri(Uri uri) {
        int exifOrientation = readExifOrientation(uri);

        AppLogger.debug(TAG, "handleUriFromGallery: exifOrientation=" + exifOrientation + ", " + uri.getPath());

        Bitmap bitmap = BitmapUtils.loadBitmapFromUri(getActivity(), uri, exifOrientation, false);
        // A bitmap that fails to load is dropped without telling the user.
        if (bitmap != null) {
            onBitmapReady(bitmap);
        }
    }

    protected void handleCameraUri(Uri uri) {
        int exifOrientation = readExifOrientation(uri);

        AppLogger.debug(TAG, "handleUriFromCamera: exifOrientation=" + exifOrientation + ", " + uri.getPath());

        Bitmap bitmap = BitmapUtils.loadBitmapFromPath(getActivity(), uri, exifOrientation, true);
        if (bitmap != null) {
            onBitmapReady(bitmap);
        }
    }

    /**
     * Empty by default. Subclasses receive here every bitmap that loaded successfully.
     */
    protected void onBitmapReady(Bitmap bitmap) {
        //override to handle the resulting bitmap
    }

    /**
     * Returns the wrapped fragment's activity, which is null while the fragment is not attached.
     */
    protected Activity getActivity() {
        return fragment.getActivity();
    }

    private String getString(int resourceId) {
        return fragment.getString(resourceId);
    }

}
