/*
 * Hosts a batch photo editor. onCreate reads the photo list, profile, photo type, request source
 * and photo limit from the launching intent, and builds a de-duplicated PhotoSelection that the
 * fragment's adapter then edits. Cropping runs in three steps. cropPhoto loads a bitmap from a
 * remote URL or a local file, cropBitmap saves it and launches a square Crop activity, and
 * handleCropResult writes the cropped URI back at cropIndex and refreshes that row. The fragment
 * calls back into uploadPhotos, notifySelectionFinished, notifySelectionChanged and
 * updateSelection. EventBus progress and close events drive the progress dialog and finishing the
 * screen.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.CloseActivityEvent;
import com.zentafen.matchlocal.events.PhotoUploadEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.flows.browse.SingleFragmentActivity;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.services.PhotoUploadService;
import com.zentafen.matchlocal.util.BitmapUtils;
import com.zentafen.matchlocal.util.FileUriHelper;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchPhotoUploadEditorActivity extends SingleFragmentActivity
        implements PhotoEditCallback {

    private static final String LOG_TAG = BatchPhotoUploadEditorActivity.class.getSimpleName();
    private BatchPhotoUploadEditorFragment fragment;

    /**
     * Working selection. The fragment's adapter starts from it through getPhotoSelection, and it
     * is replaced with the adapter's store in handleCropResult and uploadPhotos.
     */
    private PhotoSelection selection;
    /**
     * Photo list from the intent, later replaced by updateSelection. Its size is compared with
     * each new selection to give freed slots back to maxPhotos.
     */
    private List<PhotoUploadItem> photos;
    /**
     * Row being cropped. -1 means no crop has started, and handleCropResult ignores a successful
     * result while the value is negative.
     */
    private int cropIndex = -1;
    /**
     * Limit handed to the adapter. It is 0 when the intent lacks the extra.
     */
    private int maxPhotos;
    private int requestSource;
    private int photoType;
    Dialog progressDialog;
    private Profile profile;
    /**
     * Sent to PhotoUploadService. It comes from the profile when one is present, otherwise from
     * the PROFILE_ID extra, which defaults to 0.
     */
    private int profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, in which case the selection starts empty.
        photos = getIntent().getParcelableArrayListExtra("KEY_PHOTO_DATA_LIST");
        profile = (Profile) getIntent().getSerializableExtra("PROFILE");
        photoType = getIntent().getIntExtra("PHOTO_TYPE", 0);
        requestSource = getIntent().getIntExtra("KEY_REQUEST_SOURCE", 0);
        if (profile != null) {
            profileId = profile.getUserId();
        } else {
            profileId = getIntent().getIntExtra("PROFILE_ID",0);
        }

        maxPhotos = getIntent().getIntExtra("KEY_MAX_PHOTOS", 0);

        // PhotoSelection drops items whose original URI repeats, so it can hold fewer items than
        // the intent list.
        if (photos != null && photos.size() > 0) {
            selection = new PhotoSelection(photos);
        } else {
            selection = new PhotoSelection();
        }

        // Pressing back while this dialog shows also finishes the activity, not only the dialog.
        progressDialog = new Dialog(this){
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                finish();
            }
        };
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog_lottie_animation);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back can cancel the dialog but a touch outside cannot. The dialog is built hidden and
        // shown only when a loading ProgressEvent arrives.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.hide();
    }

    public PhotoSelection getPhotoSelection() {
        return selection;
    }
    public int getPhotoType() {
        return photoType;
    }
    public int getMaxPhotos() {
        return maxPhotos;
    }
    public int getRequestSource() {
        return requestSource;
    }

    /**
     * Creates the editor fragment once and returns that same instance afterwards, so the base
     * class and getFragment share one fragment.
     */
    @Override
    protected MatchFragment onAppForeground() {

        if (fragment == null) {
            fragment = new BatchPhotoUploadEditorFragment();
        }
        return fragment;
    }

    private BatchPhotoUploadEditorFragment getFragment() {
        return (BatchPhotoUploadEditorFragment) onAppForeground();
    }

    @Override
    public void cropPhoto(final int position, final PhotoUploadItem item) {

        // Remote http(s) URIs are fetched asynchronously with Picasso. Cropping starts in
        // onBitmapLoaded, and a failure only shows a toast.
        if(item.getOriginalUri().toString().startsWith("http")){
            //For FacebookAlbum Photos
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    AppLogger.debug(LOG_TAG, "MyProfileActivity#updateProfilePhotoFromFacebook: onBitmapLoaded");
                    cropBitmap(bitmap, item, position);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    AppLogger.debug(LOG_TAG, String.valueOf(errorDrawable));
                    Toast.makeText(BatchPhotoUploadEditorActivity.this, getString(R.string.facebook_photo_fetch_error), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    //no-op
                }
            };

            Picasso.with(this).load(item.getOriginalUri()).into(target);

        } else {
            //For other photo sources
            String pathStr = item.getOriginalUri()
                    .toString()
                    .startsWith("file:") ? item.getOriginalUri().getPath() : item.getOriginalUri().toString();
            Uri uri = Uri.fromFile(new File(pathStr));

            // Stays 0 when no file path resolves or EXIF reading throws. When the tag is missing
            // it becomes ORIENTATION_NORMAL. BitmapUtils receives the value to load the bitmap.
            int exifOrientation = 0;
            try {
                String filePath = FileUriHelper.resolveFilePath(this, uri);
                if (!TextUtils.isEmpty(filePath)) {
                    ExifInterface exif = new ExifInterface(filePath);
                    exifOrientation =
                            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            AppLogger.debug(LOG_TAG, "cropPhoto: , exifOrientation: " + exifOrientation + " uri.getPath(): " + uri.getPath());

            Bitmap bitmap = BitmapUtils.loadBitmapFromUri(this, uri, exifOrientation, false);
            // A bitmap that fails to load ends the crop without any message.
            if (bitmap != null) {
                cropBitmap(bitmap, item, position);
            }
        }
    }

    public void refreshPhoto(int position, PhotoUploadItem pu) {
        getFragment().updatePhoto(position, pu);
    }

    /**
     * Saves the source bitmap through OnboardingBitmapStorage and points the crop output into the
     * cache directory. Names combine epoch seconds and the row: second T and position 2 give
     * uncropped_T_2.jpg and cropped_T_2.jpg.
     */
    private void cropBitmap(Bitmap bitmap, PhotoUploadItem item, int position) {

        AppLogger.debug(LOG_TAG, "cropBitmap");

        long timestamp = System.currentTimeMillis() / 1000l;
        String filenameUncropped = "uncropped_" + timestamp + "_" + position + ".jpg";
        String filenameCropped = "cropped_" + timestamp + "_" + position + ".jpg";

        Uri sourceUri =  Uri.fromFile(OnboardingBitmapStorage.saveBitmap(this, bitmap, filenameUncropped));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), filenameCropped));

        // Recorded before the crop starts because the result arrives later in onActivityResult
        // without any position of its own.
        cropIndex = position;
        Crop.of(sourceUri, destinationUri).asSquare().start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(LOG_TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Only the crop request code is handled here; other results are ignored.
        switch (requestCode) {
            case Crop.REQUEST_CROP: {
                handleCropResult(resultCode, data);
                break;
            }
        }
    }

    private void handleCropResult(int resultCode, Intent result) {

        if (resultCode == RESULT_OK && cropIndex >= 0) {

            // Re-reads the adapter's store so the crop lands in the list the user is editing now,
            // not in the copy built in onCreate.
            selection = getFragment().getSelection();

            Uri resultUri = Crop.getOutput(result);

            AppLogger.debug(LOG_TAG, "updateCroppedPhoto: successful: " + resultUri.getPath());

            // cropIndex indexes that store. Only the cropped URI is set; the item's original URI
            // stays unchanged.
            selection.getPhotos().get(cropIndex).setCroppedUri(resultUri);

            refreshPhoto(cropIndex, selection.getPhotos().get(cropIndex));

        } else if (resultCode == Crop.RESULT_ERROR) {

            AppLogger.debug(LOG_TAG, "updateCroppedPhoto: failed: " + Crop.getError(result).getMessage());
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the selection to PhotoUploadService as a Parcelable extra along with profileId, so the
     * upload runs in the service rather than in this activity.
     */
    public void uploadPhotos(PhotoSelection selection) {
        TrackingManager.trackView("_MultiPhoto_UploadClicked");
        this.selection = selection;
        Intent intent = new Intent(this, PhotoUploadService.class);
        intent.putExtra("photos", this.selection);
        intent.putExtra("profileId", profileId);
        startService(intent);
    }

    /**
     * The sticky post means a subscriber that registers later still receives the selection.
     * CloseActivityEvent is then handled by onMessageEvent(CloseActivityEvent), which finishes.
     */
    public void notifySelectionFinished(PhotoSelection selection) {
        EventBus.getDefault().postSticky(new PhotoUploadEvent(selection,false));
        EventBus.getDefault().post(new CloseActivityEvent());
    }

    /**
     * Same sticky post as notifySelectionFinished, but without closing. The fragment uses it when
     * editing ends through back or home.
     */
    public void notifySelectionChanged(PhotoSelection selection) {
        EventBus.getDefault().postSticky(new PhotoUploadEvent(selection,false));
    }

    /**
     * Each photo removed frees a slot. For example, 5 photos shrinking to 3 with maxPhotos 2
     * raises maxPhotos to 4. A growing list leaves maxPhotos unchanged.
     */
    public void updateSelection(PhotoSelection newSelection) {
        if(photos != null && newSelection.getPhotos().size() < photos.size()) {
            maxPhotos += photos.size() - newSelection.getPhotos().size();
        }
        photos = newSelection.getPhotos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(ProgressEvent event) {
        // A loading event shows the dialog. Any other event hides and dismisses it and finishes
        // the activity.
        if (event.isLoading()) {
            progressDialog.show();
        } else {
            progressDialog.hide();
            progressDialog.dismiss();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseActivityEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Up navigation goes through finishEditing just as back does, so both paths can post the
        // selection before finishing.
        switch (item.getItemId()) {
            case android.R.id.home:
                fragment.finishEditing();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        fragment.finishEditing();
    }
}
