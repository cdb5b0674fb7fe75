/*
 * Runs the onboarding step that picks, crops and uploads a primary profile photo. A tap leads to
 * chooseImageSource, which offers camera or gallery. Their results return through
 * onActivityResult, are loaded with their EXIF orientation, saved and sent to a square crop. The
 * cropped URI is stored on the Realm onboarding profile and the image is kept in profileBitmap.
 * uploadPhoto writes that bitmap to the cache and posts a request on the default EventBus, and the
 * matching response event ends the step. uploadState moves from NONE to PRIMARY_SELECTED to
 * PRIMARY_UPLOADED and survives recreation through the saved instance state.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.PhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.BitmapUtils;
import com.zentafen.matchlocal.util.FileUriHelper;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrimaryPhotoUploadFragment extends OnboardingBaseFragment implements DialogInterface.OnClickListener {

    private static final String KEY_PRIMARY_UPLOAD_STATE = "KEY_PRIMARY_UPLOAD_STATE";

    /**
     * A successful crop sets PRIMARY_SELECTED and a successful upload response sets
     * PRIMARY_UPLOADED; after that, onUploadPhotoRequested does nothing.
     */
    public enum PrimaryUploadState {
        NONE,
        PRIMARY_SELECTED,
        PRIMARY_UPLOADED
    }

    @BindView(R.id.profile_photo)
    public CircleImageView mProfilePhoto;

    @BindView(R.id.upload_photo)
    public Button mUploadPhoto;

    /**
     * Carries the label and cropped URI of the current photo. Its label is reset to default at
     * each new pick and is sent with the upload request.
     */
    protected PhotoUploadItem uploader = new PhotoUploadItem();
    private static final String logTag = PrimaryPhotoUploadFragment.class.getSimpleName();
    /**
     * Set by buildCameraIntent and read in onActivityResult to rebuild the camera output path, so
     * it must be set before a camera result arrives.
     */
    private String photoName;
    private PrimaryUploadState uploadState = PrimaryUploadState.NONE;
    /**
     * The cropped image to upload. It is null until a crop succeeds or setProfileBitmap is called,
     * and uploadPhoto stops while it is null.
     */
    private Bitmap profileBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the value that onSaveInstanceState(Bundle) stored under KEY_PRIMARY_UPLOAD_STATE. With no
        // bundle or no key, the state stays NONE.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_PRIMARY_UPLOAD_STATE)) {
                uploadState = (PrimaryUploadState) savedInstanceState.get(KEY_PRIMARY_UPLOAD_STATE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (uploadState != null) {
            // The enum is stored as a Serializable, and onCreate reads it back with a cast.
            outState.putSerializable(KEY_PRIMARY_UPLOAD_STATE, uploadState);
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_primary_photo_upload);
        // Called after inflation so a bitmap kept in memory or saved by OnboardingBitmapStorage is
        // placed in the new view at once.
        refreshProfileImage();
        return rootView;
    }

    @OnClick
    void onPhotoUploadButtonClicked() {
        chooseImageSource();
    }

    @OnClick
    void onPhotoUpload() {
        onUploadPhotoRequested();
    }

    @OnClick
    void onSkipClicked() {
        completeStep();
    }

    protected void onUploadPhotoRequested() {
        // Does nothing once the upload has succeeded or with no onboarding activity. With no
        // cropped bitmap, the tap opens the source chooser instead, and otherwise the photo is
        // sent with isId false and an empty token.
        if (getOnboardingActivity() != null && !isPrimaryUploaded()) {
            if (profileBitmap == null) {
                chooseImageSource();
            } else {
                uploadPhoto(false, "");
            }
        }
    }

    protected void chooseImageSource() {
        int numCameras;
        try {
            numCameras = Camera.getNumberOfCameras();
            // HTC devices and any device that reports a camera get the camera-or-gallery dialog. A
            // non-HTC device with 0 cameras skips the first branch and opens the gallery picker,
            // through the Kindle Fire check or the numCameras == 0 check.
            if (TextUtils.equals(Build.MANUFACTURER.toUpperCase(), "HTC") || numCameras > 0) {
                promptPhotoSource();
            } else if (TextUtils.equals(Build.MODEL, "Kindle Fire")) {
                openGalleryPicker();
            } else if (numCameras == 0) {
                openGalleryPicker();
            }
        } catch (Exception e) {
            // A failure here, such as from reading the camera count, is only printed, and the tap
            // then does nothing.
            e.printStackTrace();
        }
    }

    private boolean hasActivityFor(Intent intent) {
        // True when at least one activity handles the intent as a default action. Checking first
        // avoids the ActivityNotFoundException that startActivityForResult throws when no activity
        // matches.
        return getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    protected void openGalleryPicker() {
        Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Fall back to GET_CONTENT when no activity handles ACTION_PICK

        if (hasActivityFor(photoIntent)) {
            // Both branches use request code 53, which onActivityResult(int, int, Intent) handles as a gallery
            // result.
            startActivityForResult(photoIntent, 53);
        } else {
            Intent in = new Intent();
            in.setType("image/*");
            in.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(in, 53);
        }
    }

    protected void promptPhotoSource() {
        // animateProgress builds and shows the camera-or-gallery question dialog.
        animateProgress();
    }

    private void animateProgress() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getActivity());
        alertdialog.setTitle("");
        alertdialog.setMessage(getString(R.string.UPLOAD_PHOTO_QUESTION));
        // The fragment listens to both buttons, so onClick(DialogInterface, int) gets
        // BUTTON_POSITIVE for gallery and BUTTON_NEGATIVE for camera; cancelling the dialog does
        // nothing.
        alertdialog.setPositiveButton(getString(R.string.GALLERY), this);
        alertdialog.setNegativeButton(getString(R.string.CAMERA), this);
        alertdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        alertdialog.show();
    }


    protected void showPhotoOptionsPopup() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        // A custom dialog that lists source options. An item tap passes its list position to
        // onPhotoOptionSelected and closes the dialog; the cancel button only closes it.
        final Dialog dialog = new Dialog(getActivity());

        View convertView = layoutInflater.inflate(R.layout.photo_upload_dialog, null, false);

        Button cancelButton = convertView.findViewById(R.id.cancel_button);
        j.a(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ListView listView = convertView.findViewById(R.id.uploadList);
        j.a(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPhotoOptionSelected(position);
                dialog.dismiss();
            }
        });

        listView.setAdapter(new UploadOptionAdapter(getActivity(), R.layout.upload_list_item, getSourceOptions()));
        dialog.setContentView(convertView);

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Looks up the platform title divider by name and paints it transparent; the null check
        // covers cases where no such view is found.
        View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (divider != null) {
            divider.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        dialog.show();
    }

    protected void onPhotoOptionSelected(int position) {
        // Position 1 opens the camera and position 2 the gallery, each after two tracking calls
        // and a label reset. Position 0 and any other value fall through to break and do nothing.
        switch (position) {
            case 1:
                TrackingManager.trackView("_OB_PHOTOUPLOAD_CAMERA_OPTION_SELECT");
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_UploadFromDevice");
                uploader.setLabel("default");
                launchCamera();
                break;
            case 2:
                TrackingManager.trackView("_OB_PHOTOUPLOAD_GALLERY_OPTION_SELECT");
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_UploadFromDevice");
                uploader.setLabel("default");
                openGalleryPicker();
                break;
            case 0:
                // Take No Action
            default:
                break;
        }
    }

    protected List<String> getSourceOptions() {
        List<String> sourceOptions = new ArrayList<>();
        sourceOptions.add(getString(R.string.CAMERA));
        sourceOptions.add(getString(R.string.GALLERY));
        return sourceOptions;
    }

    protected void refreshProfileImage() {
        if (getOnboardingActivity() != null) {
            // A bitmap in memory is shown directly. If there is none but OnboardingBitmapStorage
            // has a saved profile bitmap, handleCroppedPhoto reloads it from the stored URI, sets
            // profileBitmap and calls this method again, so the second pass takes the first
            // branch.
            if (profileBitmap != null && getProfilePhotoView() != null) {
                getProfilePhotoView().setImageBitmap(profileBitmap);
            } else if (profileBitmap == null && OnboardingBitmapStorage.loadProfileBitmap(getActivity()) != null) {
                handleCroppedPhoto(OnboardingBitmapStorage.getProfileUri(getActivity()));
            }
        }
    }

    protected CircleImageView getProfilePhotoView() {
        return mProfilePhoto;
    }

    protected boolean isPrimaryUploaded() {
        return uploadState == PrimaryUploadState.PRIMARY_UPLOADED;
    }

    protected void launchCamera() {
        // Without camera permission this only asks for it; the PermissionResultEvent handler calls
        // launchCamera again once a grant arrives. Request code 50 marks the result as a camera
        // capture in onActivityResult.
        if (!((MatchActivity) getActivity()).hasCameraPermissions()) {
            ((MatchActivity) getActivity()).requestCameraPermissions();
        } else {
            startActivityForResult(buildCameraIntent(), 50);
        }

    }

    private Intent buildCameraIntent() {
        // The name is match_ plus the current time in milliseconds plus .jpg, so each capture gets
        // a new file in the external storage root.
        photoName = "match_" + System.currentTimeMillis() + ".jpg";
        AppLogger.debug(logTag, "launchCamera - sPhotoName: " + photoName);
        File photoFullPathFile = new File(Environment.getExternalStorageDirectory(), photoName);
        Uri photoUri = Uri.fromFile(photoFullPathFile);

        // The camera app gets a FileProvider content URI for the file, with permission granted on
        // the intent; the file URI photoUri is only logged.
        Uri offUri = FileProvider.getUriForFile(getActivity(), "com.matchlatam.femmeapp.provider", photoFullPathFile);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        FileUriHelper.grantUriPermissions(getActivity(), offUri, cameraIntent);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, offUri);
        AppLogger.debug(logTag, "URI - " + photoUri);
        return cameraIntent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onDialogButtonSelected(which);
    }

    protected void onDialogButtonSelected(int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_UploadFromDevice");
                uploader.setLabel("default");
                launchCamera();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_UploadFromDevice");
                uploader.setLabel("default");
                openGalleryPicker();
                break;
        }
    }

    protected void handleCroppedPhoto(Uri uri) {
        AppLogger.debug(logTag, "handleRotatedAndCroppedBitmap: uri: " + uri.getPath());
        uploader.setCroppedUri(uri);
        // profileBitmap is set before refreshProfileImage so the refresh shows it instead of
        // reloading from storage.
        profileBitmap = uploader.loadBitmap();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        // Realm writes must run between beginTransaction and commitTransaction.
        getRealm().beginTransaction();
        onboardingProfile.setPrimaryOnboardingUri(uri.toString());
        getRealm().commitTransaction();
        refreshProfileImage();
        if (FeatureToggle.isAnyRegionalSite()) {
            mUploadPhoto.setText(R.string.upload_photo_finish);
        }
        // Set last, once the image is shown: a photo is chosen but not yet sent.
        uploadState = PrimaryUploadState.PRIMARY_SELECTED;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        AppLogger.debug(logTag, " onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        // Crop results are checked first under Crop.REQUEST_CROP. Camera results (50 or 55) need
        // RESULT_OK, and gallery results (53) also need a data URI; anything else, including
        // cancelled picks, is ignored.
        if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        } else if ((requestCode == 50 || requestCode == 55) && resultCode == Activity.RESULT_OK) {
            uploader.setLabel("default");
            // Built from photoName, so it is the same path buildCameraIntent gave the camera.
            String cameraImagePath = Environment.getExternalStorageDirectory() + File.separator + photoName;
            File photoFile;
            AppLogger.debug(logTag, "From camera: " + cameraImagePath);
            photoFile = new File(cameraImagePath);
            if (!photoFile.exists()) {
                // Fall back to the bitmap returned in the result extras
                if (data == null || data.getExtras() == null) {
                    // With no file and no extras, the host activity is finished.
                    getActivity().finish();
                    return;
                } else {
                    Bitmap image = (Bitmap) data.getExtras().get("data");
                    if (image == null) {
                        // A null extras bitmap leaves the step unchanged.
                        return;
                    }
                    AppLogger.debug(logTag, "image: " + image + " " + image.getWidth() + "x" + image.getHeight());
                    try {
                        FileOutputStream outStream = new FileOutputStream(cameraImagePath);
                        // Writes the extras bitmap to the expected path at JPEG quality 100 so the
                        // rest of the flow reads it like a full capture. A write failure is only
                        // logged, and the flow goes on with the path.
                        image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                        outStream.close();
                    } catch (Exception e) {
                        AppLogger.warn(logTag, "Camera create bitmap from data exception: " + e);
                    }
                    photoFile = new File(cameraImagePath);
                    AppLogger.debug(logTag, "retry exists: " + photoFile.exists());
                }
            }

            Uri uri = Uri.fromFile(photoFile);
            // true selects the path-based loader in handleUriFromCameraOrGallery.
            handleUriFromCameraOrGallery(uri, true);
        } else if (requestCode == 53 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploader.setLabel("default");
            Uri uri = data.getData();
            handleUriFromCameraOrGallery(uri, false);
        }
    }

    protected void handleUriFromCameraOrGallery(Uri uri, boolean isPic) {
        if (null != uri) {
            // Grants this app read access to the URI before its path and bytes are read.
            getActivity().grantUriPermission(getActivity().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Orientation stays 0 when the URI gives no file path or reading the EXIF data throws; a
        // file without the tag gives ORIENTATION_NORMAL.
        int exifOrientation = 0;
        try {
            String filePath = FileUriHelper.resolveFilePath(getActivity(), uri);
            if (null != filePath && !filePath.isEmpty()) {
                ExifInterface exif = new ExifInterface(filePath);
                exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLogger.debug(logTag, "handleUriFromCameraOrGallery: fromCamera=" + isPic + ", exifOrientation=" + exifOrientation + ", " + uri.getPath());

        // Camera files load by path and gallery picks by URI, each with the EXIF orientation
        // passed to BitmapUtils. A null bitmap ends the flow with no message.
        if (isPic) {
            Bitmap bitmap = BitmapUtils.loadBitmapFromPath(getActivity(), uri, exifOrientation, isPic);
            if (null != bitmap) {
                cropBitmap(bitmap);
            }
        } else {
            Bitmap bitmap = BitmapUtils.loadBitmapFromUri(getActivity(), uri, exifOrientation, isPic);
            if (null != bitmap) {
                cropBitmap(bitmap);
            }
        }
    }

    protected void cropBitmap(Bitmap bitmap) {
        AppLogger.debug(logTag, "cropBitmapAfterRotation");
        // The crop output is always the cache file named cropped, so each crop overwrites the
        // last; the input is the uncropped bitmap saved by OnboardingBitmapStorage.
        File outputFile = new File(getActivity().getCacheDir(), "cropped");
        Uri resultUri = Uri.fromFile(outputFile);
        Uri tempUri = Uri.fromFile(OnboardingBitmapStorage.saveUncroppedBitmap(getActivity(), bitmap));
        // Starting the crop with this fragment sends the result to its onActivityResult under
        // Crop.REQUEST_CROP, and asSquare fixes the crop box to equal sides.
        Crop.of(tempUri, resultUri).asSquare().start(getActivity(), this);
    }

    private void handleCropResult(int resultCode, Intent result) {
        switch (resultCode) {
            // A cancelled crop matches neither case and changes nothing.
            case Activity.RESULT_OK:
                Uri resultUri = Crop.getOutput(result);
                AppLogger.debug(logTag, "handleCrop: successful: " + resultUri.getPath());
                handleCroppedPhoto(resultUri);
                break;
            case Crop.RESULT_ERROR:
                AppLogger.debug(logTag, "handleCrop: failed: " + Crop.getError(result).getMessage());
                Toast.makeText(getActivity(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void disableProfileClick() {
        mProfilePhoto.setClickable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoUploadResponseEvent response) {
        // Hides the progress shown by uploadPhoto first, whatever the outcome.
        EventBus.getDefault().post(new ProgressEvent(false));
        AppLogger.debug(logTag, "onEvent: PhotoUploadResponseEvent");
        // Success saves the uploaded flag in Realm and ends the step. An error code containing
        // duplicate is shown as success and also ends the step, but uploadState stays unchanged.
        // Otherwise the message shown is the result error message, then the response error
        // message, then a generic failure string, in that order.
        if (response.isSuccess()) {
            Toast.makeText(getContext(), getString(R.string.myprofile_upload_success), Toast.LENGTH_SHORT).show();
            uploadState = PrimaryUploadState.PRIMARY_UPLOADED;
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            getRealm().beginTransaction();
            onboardingProfile.setPrimaryPhotoUploaded(true);
            getRealm().commitTransaction();
            finishUploadStep();
        } else if (response.getResult() != null && response.getResult().getError() != null) {
            if (response.getResult().getError().getCode().contains("duplicate")) {
                AppLogger.info(logTag, "Ignoring duplicate message");
                Toast.makeText(getContext(), getString(R.string.myprofile_upload_success), Toast.LENGTH_SHORT).show();
                finishUploadStep();
            } else {
                showError(response.getResult().getError().getMessage());
            }
        } else if (response.getErrorMessage() != null) {
            showError(response.getErrorMessage());
        } else {
            showError(getString(R.string.myprofile_upload_failed_other));
        }
    }

    protected void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    protected void finishUploadStep() {
        completeStep();
    }

    public void uploadPhoto(boolean isId, String idPhotoToken) {
        // With no bitmap, this shows a prompt and posts no progress event.
        if (null == profileBitmap) {
            showError(getString(R.string.myprofile_upload_select));
            AppLogger.info(logTag, "uploadPhoto: No bitmap to upload");
            return;
        }
        // Progress is shown before the file write. On IOException it is hidden below; otherwise it
        // stays until the response handler hides it.
        EventBus.getDefault().post(new ProgressEvent(true));
        try {
            File photoFileToUpload = writeBitmapToCache(isId, profileBitmap);
            String imagePath = photoFileToUpload.getPath();

            int userId = CurrentUser.getCurrentUser().getUserId();

            // A null label becomes default, so the request never carries a null label.
            if (null == uploader.getLabel()) {
                uploader.setLabel("default");
            }

            PhotoUploadRequestEvent uploadEvent = new PhotoUploadRequestEvent(uploader.getLabel(), isId, userId, imagePath, idPhotoToken);
            AppLogger.debug(logTag, " isIdVerification uploadPhoto: " + userId + ", " + imagePath + ", " + idPhotoToken);
            // The result of this request returns as a PhotoUploadResponseEvent to onMessageEvent
            // above.
            EventBus.getDefault().post(uploadEvent);

        } catch (IOException e) {
            EventBus.getDefault().post(new ProgressEvent(false));
            showError(getString(R.string.myprofile_upload_failed));
            e.printStackTrace();
        }
    }

    private String getPhotoFileName(boolean isVerificationPhoto) {
        return isVerificationPhoto ? "id_card_profile.jpg" : "profile.jpg";
    }

    private File writeBitmapToCache(boolean isVerificationPhoto, Bitmap bitmap) throws IOException {
        String fileName = getPhotoFileName(isVerificationPhoto);
        File file = new File(getActivity().getCacheDir(), fileName);
        // The name is fixed per photo kind, so each upload reuses one cache file. createNewFile
        // returns false when the file exists, which is only logged because FileOutputStream
        // overwrites the file anyway.
        if (!file.createNewFile()) {
            AppLogger.info(logTag, "Failed to create file for photo upload");
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole image is encoded at JPEG quality 50 into memory before any byte is written to
        // the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        byte[] bitmapData = bos.toByteArray();

        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bitmapData);
        fos.flush();
        fos.close();
        return file;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionResultEvent event) {
        // Only the first grant result counts. For request codes 1 and 2 the camera is launched
        // again, and the sticky event is removed so it is not delivered again; a denial leaves the
        // event in place.
        if (event.getGrantResults().length > 0 && event.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
            switch (event.getRequestCode()) {
                case 1:
                case 2:
                    launchCamera();
                    break;

            }

            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public String getPhotoName() {
        return photoName;
    }

    @Override
    protected void onVisibilityChanged(boolean isFragmentVisible) {
        if (isFragmentVisible) {
            TrackingManager.trackAction("_New_Onboarding_Seek_PhotoUpload_Viewed");
        }
    }

    protected void setProfileBitmap(Bitmap profileBitmap) {
        this.profileBitmap = profileBitmap;
    }

}
