/*
 * Drives the onboarding photo step: first the primary photo, then up to 12 extra photos gathered
 * into a shared PhotoSelection. setupViews builds a 12-slot grid and reveals it once a primary
 * photo exists, either in this session or in the stored onboarding profile. Extra photos come from
 * the image picker (request 13) or the camera (50/55), are merged into batchPhotoUploads, and are
 * opened in the batch editor. The editor's choices come back as sticky EventBus events, which
 * onResume reads and removes. The upload button then either asks for the primary photo, starts
 * PhotoUploadService with the batch, or completes the step.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.gun0912.tedpicker.Config;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.PhotoActionEvent;
import com.zentafen.matchlocal.events.PhotoUploadEvent;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.flows.photoupload.BatchPhotoUploadEditorActivity;
import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.services.PhotoUploadService;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.ShapeDrawables;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiPhotoUploadFragment extends PrimaryPhotoUploadFragment {

    private static final String TAG = MultiPhotoUploadFragment.class.getSimpleName();
    @BindView(R.id.more_photos_grid)
    LinearLayout mMorePhotosGrid;
    @BindView(R.id.photo_message)
    TextView mPhotoMessageTextView;
    @BindView(R.id.onboarding_photo_frame)
    FrameLayout mFrameLayout;
    @BindView(R.id.profile_photo)
    CircleImageView mProfilePhoto;
    @BindView(R.id.upload_photo)
    Button mUploadPhoto;
    /**
     * Photos picked so far for the extra slots; null until the first pick, a restore, or an event
     * delivers one. Its size drives getRemainingPhotoCount and the grid contents.
     */
    protected PhotoSelection batchPhotoUploads;
    PhotoSlotGrid imageGrid;
    protected ViewGroup fragmentView;

    /**
     * Only the position is set here; no arguments bundle is written, so the position is not
     * restored with the fragment's saved state.
     */
    public static MultiPhotoUploadFragment newInstance(int position) {
        MultiPhotoUploadFragment f = new MultiPhotoUploadFragment();
        f.position = position;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (ViewGroup) inflateView(inflater, container, animateProgress());
        setupViews();
        return fragmentView;
    }

    /**
     * Supplies the layout resource that onCreateView inflates.
     */
    protected int animateProgress() {
        return R.layout.fragment_newonboarding_multi_photo_upload;
    }

    @Override
    protected CircleImageView getProfilePhotoView() {
        return mProfilePhoto;
    }

    /**
     * Runs inside onCreateView, after onCreate may have restored batchPhotoUploads, so refreshGrid
     * can bind restored photos at once.
     */
    protected void setupViews() {
        refreshProfileImage();
        // The slot count matches the cap of 12 used in getRemainingPhotoCount.
        imageGrid = new PhotoSlotGrid(12, fragmentView);
        refreshGrid();

        // A selection held in memory plus an uploaded primary only reveals the grid. Otherwise,
        // when the stored onboarding profile records an uploaded primary, the grid is revealed and
        // the saved primary image is reloaded into the profile view.
        if ((batchPhotoUploads != null) && isPrimaryUploaded()) {
            buildCameraIntent();
        } else if (OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm()).isPrimaryPhotoUploaded()) {
            buildCameraIntent();
            String uriString = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm()).getPrimaryOnboardingUri();

            Log.d(TAG, "reloading primary photo u string: " + uriString);

            if ((uriString != null) && (!uriString.isEmpty())) {
                Uri uri = Uri.parse(uriString);
                Log.d(TAG, "reloading primary photo uri: " + uri);

                uploader.setCroppedUri(uri);
                setProfileBitmap(uploader.loadBitmap());
                refreshProfileImage();
            }
            // Keeps the profile photo from being tapped again once a primary photo exists.
            disableProfileClick();
        }


        // Every slot's add image opens the same image-source chooser, whichever slot is tapped.
        List<ImageHolder> imageHolders = imageGrid.getHolders();
        for (ImageHolder imageHolder : imageHolders) {
            AppLogger.debug(TAG, "addImageId: " + imageHolder.getImgId());
            ImageView imageView = (ImageView) fragmentView.findViewById(imageHolder.getImgAddId());
            if (imageView != null) {
                j.a(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseImageSource();
                    }
                });
            }
        }

        GradientDrawable gradientDrawable = ShapeDrawables.createDefaultRoundedDrawable(getContext(), R.color.new_onboarding_upload_photo_button_color);
        // setBackground only exists from API 16, so older devices use the deprecated setter.
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            mUploadPhoto.setBackgroundDrawable(gradientDrawable);
        } else {
            mUploadPhoto.setBackground(gradientDrawable);
        }


    }

    @Override
    @OnClick(R.id.profile_photo)
    void onPhotoUploadButtonClicked() {
        chooseImageSource();
    }

    /**
     * The button has three stages: ask for the primary photo, then upload any pending extras and
     * finish, or finish at once when there are no extras.
     */
    @Override
    @OnClick(R.id.upload_photo)
    void onPhotoUpload() {
        NewOnboardingActivity onboardingActivity = getOnboardingActivity();

        if (onboardingActivity != null) {
            if (!isPrimaryUploaded()) {
                onUploadPhotoRequested();
            } else if (batchPhotoUploads != null && batchPhotoUploads.getPhotos() != null && batchPhotoUploads.getPhotos().size() > 0) {
                uploadBatchPhotos(batchPhotoUploads);

            } else {
                completeStep();
            }
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ");
        super.onResume();


        // Removing each sticky event after reading it stops a later onResume from applying the
        // same result twice.
        PhotoUploadEvent photoUploadEvent = EventBus.getDefault().getStickyEvent(PhotoUploadEvent.class);
        if (photoUploadEvent != null) {
            setBatchPhotoUploads(photoUploadEvent.getPhotoUpload());
            EventBus.getDefault().removeStickyEvent(photoUploadEvent);
        }

        if ((batchPhotoUploads != null) && (batchPhotoUploads.getPhotos() != null) && (batchPhotoUploads.getPhotos().size() > 0)) {
            mUploadPhoto.setText(getString(R.string.upload_additional_photos));
        }

        PhotoActionEvent photoActionEvent = EventBus.getDefault().getStickyEvent(PhotoActionEvent.class);

        if (photoActionEvent != null) {
            EventBus.getDefault().removeStickyEvent(photoActionEvent);
            int photoRequestCode = photoActionEvent.getRequestCode();
            setBatchPhotoUploads(photoActionEvent.getBatchPhotoUploads());
            // Code 0 takes the gallery route and code 2 the camera route; other codes only replace
            // the selection.
            switch (photoRequestCode) {
                case 0:
                    handleAddPhotoRequest();
                    break;
                case 2:
                    onAddMorePhotosRequested();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Despite its name this starts no intent: it switches the screen into the extra-photos stage
     * by changing the texts and fading the grid in, shifted up by 10 dp.
     */
    public void buildCameraIntent() {
        mPhotoMessageTextView.setText(R.string.newonboarding_multi_photo_upload_description);
        mFrameLayout.animate().translationY(DisplayUtils.dpToPx(-10)).alpha(1f).start();
        mUploadPhoto.setText(getString(R.string.CONTINUE));
        mMorePhotosGrid.setVisibility(View.VISIBLE);
        mMorePhotosGrid.animate().translationY(DisplayUtils.dpToPx(-10)).alpha(1f).start();

    }

    /**
     * With free slots the picker opens; with all 12 slots full the user only sees a toast.
     */
    protected void handleAddPhotoRequest() {
        if (getRemainingPhotoCount() > 0) {
            launchImagePicker();
        } else if (getRemainingPhotoCount() == 0) {
            Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg), Toast.LENGTH_LONG).show();
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            startBatchPhotoUploadEditor(uris, 0);
        }
    }

    /**
     * Merges the new URIs into batchPhotoUploads and opens the batch editor with the whole
     * selection. addPhotoOrigin becomes PHOTO_TYPE; callers pass 0 for gallery and 2 for camera,
     * and origin 1 labels items "facebook".
     */
    protected void startBatchPhotoUploadEditor(ArrayList<Uri> uris, int addPhotoOrigin) {
        AppLogger.debug(TAG, "startBatchPhotoUploadEditor");
        Intent batchPhotoUploadIntent = new Intent(getActivity().getApplicationContext(), BatchPhotoUploadEditorActivity.class);
        // PROFILE_ID comes from the onboarding profile's user id when there is one, else from
        // CurrentUser.getUserAge(), else 0.
        if (getOnboardingActivity() != null && getOnboardingActivity().getProfile() != null) {
            batchPhotoUploadIntent.putExtra("PROFILE_ID", getOnboardingActivity().getProfile().getUserId());
        } else if (CurrentUser.getCurrentUser() != null) {
            batchPhotoUploadIntent.putExtra("PROFILE_ID", CurrentUser.getUserAge());
        } else {
            batchPhotoUploadIntent.putExtra("PROFILE_ID", 0);
        }
        batchPhotoUploadIntent.putExtra("PHOTO_TYPE", addPhotoOrigin);
        batchPhotoUploadIntent.putExtra("KEY_REQUEST_SOURCE", 1);

        if (uris != null) {
            List<PhotoUploadItem> photoUploadItems = new ArrayList<>();
            // Names continue after the existing photos: with 3 already selected, two new URIs
            // become gallery_photo_4 and gallery_photo_5.
            int i = (batchPhotoUploads != null) ? batchPhotoUploads.getPhotos().size() + 1 : 1;
            for (Uri uri : uris) {
                PhotoUploadItem photoUploadItem = new PhotoUploadItem();
                photoUploadItem.setName("gallery_photo_" + i++);
                photoUploadItem.setOriginalUri(uri);
                photoUploadItems.add(photoUploadItem);
                if (addPhotoOrigin == 1) {
                    photoUploadItem.setLabel("facebook");
                } else {
                    photoUploadItem.setLabel("default");
                }
            }
            if (batchPhotoUploads == null) {
                batchPhotoUploads = new PhotoSelection(photoUploadItems);
            } else {
                for (PhotoUploadItem photoUploadItem : photoUploadItems) {
                    batchPhotoUploads.addPhoto(photoUploadItem);
                }
            }
            if (batchPhotoUploads != null && batchPhotoUploads.getPhotos().size() > 0) {
                batchPhotoUploadIntent.putParcelableArrayListExtra("KEY_PHOTO_DATA_LIST", (ArrayList<PhotoUploadItem>) batchPhotoUploads.getPhotos());
            }
        }

        // Counted after the merge, so 3 existing plus 2 new photos gives KEY_MAX_PHOTOS 7.
        batchPhotoUploadIntent.putExtra("KEY_MAX_PHOTOS", getRemainingPhotoCount());

        startActivity(batchPhotoUploadIntent);
    }

    /**
     * Gallery access waits for WRITE_EXTERNAL_STORAGE. The request uses code 4, which
     * onMessageEvent maps back to this method once the permission is granted.
     */
    protected void launchImagePicker() {
        MatchActivity matchActivity = (MatchActivity) getActivity();
        if (!matchActivity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            matchActivity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4, getString(R.string.write_external_storage_permission_message));
        } else {
            // The picker's selection limit is the number of free slots, so a pick can never push
            // the selection past 12.
            Config pickerConfig = new Config();
            pickerConfig.c(R.string.picker_toolbar_title);
            pickerConfig.d(R.string.custom_selected_title);
            pickerConfig.e(R.string.custom_no_image);
            pickerConfig.f(getRemainingPhotoCount());

            pickerConfig.a(R.dimen.my_picker_grid_horizontal_spacing);
            pickerConfig.b(R.dimen.my_picker_grid_vertical_spacing);

            pickerConfig.b(true);
            pickerConfig.h(R.drawable.close_circle);
            pickerConfig.a(false);
            pickerConfig.j(R.dimen.my_picker_close_image_width);
            pickerConfig.i(R.dimen.my_picker_close_image_height);
            pickerConfig.k(R.dimen.my_picker_close_image_margin);
            pickerConfig.c(true);
            pickerConfig.l(R.string.custom_max_count_msg);
            pickerConfig.g(1);
            pickerConfig.m(R.string.multi_no_photo_error);

            ImagePickerActivity.a(pickerConfig);
            // Request code 13 is the one onActivityResult treats as a picker result.
            startActivityForResult(new Intent(getActivity(), ImagePickerActivity.class), 13);
        }
    }

    /**
     * Free slots out of 12, never negative: no selection gives 12, 5 photos give 7, and 12 or more
     * give 0.
     */
    protected int getRemainingPhotoCount() {
        int photoCount = 0;

        if ((batchPhotoUploads != null) && (batchPhotoUploads.getPhotos().size() > 0)) {
            photoCount = batchPhotoUploads.getPhotos().size();
        }

        if (photoCount < 12) {
            photoCount = 12 - photoCount;
        } else {
            photoCount = 0;
        }

        return photoCount;
    }

    /**
     * Also rebinds the grid; before setupViews has built the grid, it only stores the selection.
     */
    public void setBatchPhotoUploads(PhotoSelection batchPhotoUploads) {
        this.batchPhotoUploads = batchPhotoUploads;

        refreshGrid();
    }

    private void refreshGrid() {
        if ((imageGrid != null) && (batchPhotoUploads != null)) {
            imageGrid.bindImages(batchPhotoUploads);
        } else {
            AppLogger.info(TAG, "refreshGrid - populateImageGrid failed since mImageGrid or mBatchPhotoUploads is null");
        }
    }

    @Override
    protected void launchCamera() {
        // The full-grid toast applies only while AbTestManager.isMultiPhotoUploadMarch() is true;
        // otherwise the parent's camera flow always runs.
        if (getRemainingPhotoCount() <= 0 && AbTestManager.isMultiPhotoUploadMarch()) {
            Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg), Toast.LENGTH_LONG).show();
        } else {
            super.launchCamera();
        }
    }

    protected void onAddMorePhotosRequested() {
        // When that flag is false, the camera opens whatever the count.
        if ((getRemainingPhotoCount() > 0) || !AbTestManager.isMultiPhotoUploadMarch()) {
            launchCamera();
        } else if (getRemainingPhotoCount() == 0) {
            Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg), Toast.LENGTH_LONG).show();
        } else { //implies photoCount < 0
            ArrayList<Uri> uris = new ArrayList<>();
            startBatchPhotoUploadEditor(uris, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the selection under "BATCH_PHOTO_UPLOADS" before onCreateView runs, so the grid
        // shows it on recreation.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("BATCH_PHOTO_UPLOADS")) {
            batchPhotoUploads = savedInstanceState.getParcelable("BATCH_PHOTO_UPLOADS");
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionResultEvent permissionResultEvent) {
        int[] grantResults = permissionResultEvent.getGrantResults();

        // Acts only when the first requested permission was granted. The sticky event is removed
        // only in that case, so a denial leaves it in place.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            switch (permissionResultEvent.getRequestCode()) {
                // Codes 1 and 2 resume the camera route and code 4 resumes the gallery route
                // started by launchImagePicker.
                case 1:
                case 2:
                    onAddMorePhotosRequested();
                    break;
                case 4:
                    launchImagePicker();
                    break;
                default:
                    break;
            }

            EventBus.getDefault().removeStickyEvent(permissionResultEvent);
        }
    }

    @Override
    protected void onDialogButtonSelected(int which) {
        switch (which) {
            // -1 is the dialog's positive button. Before the primary photo exists the parent
            // handles it; afterwards it opens the gallery route for extra photos.
            case -1:
                if (!isPrimaryUploaded()) {
                    super.onDialogButtonSelected(which);
                } else {
                    handleAddPhotoRequest();
                }
                break;
            default:
                super.onDialogButtonSelected(which);

        }
    }

    /**
     * Hands the whole selection to PhotoUploadService and completes the step at once, without
     * waiting for the upload to finish.
     */
    public void uploadBatchPhotos(PhotoSelection photoUploads) {

        NewOnboardingActivity matchActivity = getOnboardingActivity();
        Intent photoUploadServiceIntent = new Intent(getActivity(), PhotoUploadService.class);

        photoUploadServiceIntent.putExtra("photos", photoUploads);
        photoUploadServiceIntent.putExtra("profileId", CurrentUser.getUserAge());
        photoUploadServiceIntent.putExtra("dont_send_progress_event", false);

        matchActivity.startService(photoUploadServiceIntent);

        completeStep();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are always treated as gallery photos (origin 0).
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("image_uris");
            startBatchPhotoUploadEditor(uris, 0);
        } else if ((requestCode == 50 || requestCode == 55) && resultCode == Activity.RESULT_OK) {

            // The camera output is expected at getPhotoName() under external storage. When that
            // file is missing, the bitmap in the result's "data" extra is written there as a JPEG
            // at quality 100.
            String path = Environment.getExternalStorageDirectory() + File.separator + getPhotoName();

            AppLogger.debug(TAG, "From camera: " + path);

            File file = new File(path);

            if (!file.exists()) {
                if (data != null && data.getExtras() != null) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    if (bitmap == null) {
                        AppLogger.warn(TAG, "Camera returned no image data");
                        return;
                    }

                    AppLogger.debug(TAG, "image: " + bitmap + " " + bitmap.getWidth() + "x" + bitmap.getHeight());

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(path);
                        // Any write failure ends handling here, so no editor or primary-photo step
                        // follows.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } catch (Exception ex) {
                        AppLogger.warn(TAG, "Camera create bitmap from data exception: " + ex);
                        return;
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Exception closeEx) {
                                AppLogger.warn(TAG, "Camera close output exception: " + closeEx);
                            }
                        }
                    }
                    file = new File(path);

                    AppLogger.debug(TAG, "retry exists: " + file.exists());
                } else {
                    getActivity().finish();
                }
            }


            // Request 55 always goes through the primary-photo handling. Request 50 adds the shot
            // as an extra photo once a primary exists, and otherwise uses it as the primary photo.
            if (isPrimaryUploaded() && requestCode != 55) {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(Uri.fromFile(file));
                startBatchPhotoUploadEditor(uris, 2);
            } else {
                handleUriFromCameraOrGallery(Uri.fromFile(file), true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * After the primary upload, the screen moves to the extra-photos stage and the profile photo
     * stops taking clicks.
     */
    @Override
    protected void finishUploadStep() {
        buildCameraIntent();
        disableProfileClick();

    }

    public enum MultiUploadState {
        NONE,
        UPLOAD_STARTED,
        UPLOAD_FINISHED;
    }


}
