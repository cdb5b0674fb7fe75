/*
 * Shows the user's own profile and drives adding photos to it. The profile is requested over the
 * event bus (ProfileRequestEvent out, ProfileResponseEvent back), and that response in turn
 * triggers a photo request whose answer fills the photo pager; profile and photos are carried
 * across recreation in the saved state. Adding photos splits by AbTestManager flags into a
 * single-photo path (camera or gallery, then crop, then a caption dialog, then an upload event) or
 * a batch path that collects URIs for BatchPhotoUploadEditorActivity. One 26-photo cap counts both
 * profile photos and queued batch photos. Sticky events read in onResume bring requests and
 * results back from other screens, and a story card or a pending-story notice is shown from the
 * profile's stories.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.gun0912.tedpicker.Config;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.core.UserAgentBuilder;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.StoryItem;
import com.zentafen.android.networklib.model.UserStories;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.ProfileTextBuilder;
import com.zentafen.android.videoplayer.MatchVideoView;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.PhotoActionEvent;
import com.zentafen.matchlocal.events.PhotoUploadEvent;
import com.zentafen.matchlocal.events.PhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.PhotosResponseEvent;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.ProfileRefreshEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.flows.facebook.FacebookPhotoAlbumsActivity;
import com.zentafen.matchlocal.flows.matchstories.MediaHolder;
import com.zentafen.matchlocal.flows.matchstories.VideoSubmittedDialogFragment;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.flows.photogallery.GalleryActivity;
import com.zentafen.matchlocal.flows.photogallery.ProfileData;
import com.zentafen.matchlocal.flows.photogallery.UploadPhotoWithCaptionDialogFragment;
import com.zentafen.matchlocal.flows.photoupload.BatchPhotoUploadEditorActivity;
import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.flows.profile.OwnWordsRecyclerAdapter;
import com.zentafen.matchlocal.flows.profile.PhotoClickedEvent;
import com.zentafen.matchlocal.flows.profile.PhotoPagerAdapter;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMeView;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMyDateView;
import com.zentafen.matchlocal.flows.profile.ProfileBucketListView;
import com.zentafen.matchlocal.flows.profile.ProfileInterestsView;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.zentafen.matchlocal.util.BitmapUtils;
import com.zentafen.matchlocal.util.FileUriHelper;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.ExpandableTextView;
import com.matchlatam.femmeapp.R;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CaptionSendListener so the caption dialog opened after cropping can hand its text
 * back, which then starts uploadPhoto.
 */
public class MyProfileActivity extends MatchActivity implements UploadPhotoWithCaptionDialogFragment.CaptionSendListener {

    private static final String LOG_TAG = MyProfileActivity.class.getSimpleName();
    /**
     * Keys copied from the Graph profile JSON into a Bundle by putFacebookProfileParams; any key
     * missing from the response is skipped rather than stored empty.
     */
    private static final String[] FACEBOOK_PROFILE_FIELDS = {"first_name", "last_name", "name", "email", "gender", "id", "birthday", "user_birthday"};
    /**
     * Read permissions passed to logInWithReadPermissions when the Facebook album path starts.
     */
    private static List<String> FACEBOOK_PERMISSIONS = new ArrayList<>(Arrays.asList("public_profile", "email", "user_photos"));

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayoutView;
    @BindView(R.id.my_profile_header_container)
    ViewGroup mMyProfileHeaderContainer;
    @BindView(R.id.profile_photos)
    ViewPager mPhotosViewPager;
    @BindView(R.id.indicator)
    TextView mIndicator;
    @BindView(R.id.profile_photo_indicator_container)
    ViewGroup mPhotoIndicatorContainer;
    @BindView(R.id.no_picture_container)
    ViewGroup mNoPictureContainer;
    @BindView(R.id.match_add_photo)
    ViewGroup matchNoPhotoView;
    @BindView(R.id.latam_add_photo)
    ViewGroup matchLatamNoPhotoView;
    @BindView(R.id.no_picture)
    TextView mRequestPicture;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.profile_header_thumbnail)
    ImageView mProfileHeaderThumbnail;
    @BindView(R.id.profile_age_handle_container)
    ViewGroup mProfileAgeHandleContainer;
    @BindView(R.id.profile_age_city)
    TextView mProfileAgeCity;
    @BindView(R.id.profile_handle)
    TextView mProfileHandle;
    @BindView(R.id.profile_about_me)
    ProfileAboutMeView mProfileAboutMeView;
    @BindView(R.id.profile_about_my_date)
    ProfileAboutMyDateView mProfileAboutMyDateView;
    @BindView(R.id.profile_interest_fragment)
    ProfileInterestsView mProfileInterestsView;
    @BindView(R.id.profile_essay_container)
    ViewGroup mEssayContainer;
    @BindView(R.id.profile_description)
    ExpandableTextView mDescription;
    @BindView(R.id.profile_essay_title)
    TextView mProfileEssayTitle;
    @BindView(R.id.profile_nested_scroll_view)
    NestedScrollView mProfileNestedScrollView;
    @BindView(R.id.profile_online_status)
    TextView mProfileOnlineStatus;
    @BindView(R.id.profile_online_status_icon)
    ImageView mProfileOnlineStatusIcon;
    @BindView(R.id.header_handle)
    TextView mHeaderHandleTextView;
    @BindView(R.id.header_age_city)
    TextView mHeaderAgeCityTextView;
    @BindView(R.id.header_online_icon)
    ImageView mHeaderOnlineIcon;
    @BindView(R.id.profile_interest_bucket_list_fragment)
    ProfileBucketListView mProfileBucketListView;
    @BindView(R.id.own_words_recycler_view_pager)
    RecyclerView mOwnWordsRecyclerViewPager;
    @BindView(R.id.report_block_remove_bottom_space)
    View mReportRemoveBlockLayoutBottomSpace;
    @BindView(R.id.storiesFab)
    FloatingActionButton mMatchStoriesFab;
    /**
     * Two stubs for the story area: a card with the posted video, and a notice for an upload still
     * being processed. updateMatchStoriesUi inflates each one the first time it is needed and
     * afterwards only toggles its visibility.
     */
    @BindView(R.id.myStoryStub)
    ViewStub mMyStoryStub;
    @BindView(R.id.myStoryPendingStub)
    ViewStub mMyStoryPendingStub;

    /**
     * Taken from the launching intent, 0 if absent; ProfileResponseEvents for any other id are
     * ignored.
     */
    private int mProfileId;
    /**
     * Null until the profile response arrives or is restored from saved state, so click and event
     * handlers check it before use.
     */
    private Profile mProfile;
    /**
     * State for the single-photo path: the camera file name and URI, the source label, and the
     * cropped URI that uploadPhoto loads. It is saved in onSaveInstanceState and replaced in
     * onRestoreInstanceState, so the camera result can still find its file name after recreation.
     */
    private PhotoUploadItem mPhotoData = new PhotoUploadItem();
    /**
     * Photos already queued for batch upload; null until the first batch is built here or a sticky
     * event from another screen supplies one. Its size counts against the photo cap in both slot
     * calculations.
     */
    private PhotoSelection mBatchUploadManager;
    /**
     * Profile photos from the last PhotosResponseEvent, reordered so the primary photo comes
     * first.
     */
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    /**
     * Labels for the source list dialog; the dialog's click handler relies on this order: position
     * 0 Facebook, 1 camera, 2 gallery.
     */
    private List<String> mUploadOptions;
    /**
     * Created in loginWithFacebook; onActivityResult forwards the Facebook login result to it so
     * the registered callback runs.
     */
    private CallbackManager mFacebookCallbackManager;
    private String mFacebookUserId;

    /**
     * Receives the single Facebook photo that Picasso downloads and sends it to cropping, the same
     * step camera and gallery photos take. It is a field because Picasso holds targets only
     * weakly, and a local target could be collected before the load finishes.
     */
    private Target mPicassoTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            AppLogger.debug(LOG_TAG, "MyProfileActivity#updateProfilePhotoFromFacebook: onBitmapLoaded");
            cropBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
            AppLogger.debug(LOG_TAG, String.valueOf(drawable));
            Toast.makeText(MyProfileActivity.this, getString(R.string.facebook_photo_fetch_error),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
        }
    };
    /**
     * Reused on each scroll event instead of being allocated per call.
     */
    private Rect mVisibleRect = new Rect();
    private NestedScrollView.OnScrollChangeListener mScrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            // Pager bounds in window coordinates. Once the bottom edge reaches the toolbar height,
            // the photos are hidden under the toolbar, so the compact header and an opaque toolbar
            // take over. For example, with a 56px toolbar and a pager bottom at 40, the header
            // shows; at 300 it is hidden and the toolbar stays transparent.
            mPhotosViewPager.getGlobalVisibleRect(mVisibleRect);

            boolean isVisible  = mVisibleRect.bottom <= mToolbar.getHeight();

            mMyProfileHeaderContainer.setVisibility(isVisible ? View.VISIBLE :View.INVISIBLE);
            mToolbar.setBackgroundResource(isVisible ? R.color.primaryDark : R.color.transparent);
        }
    };

    /**
     * Keeps the "n/total" indicator in step with the pager as pages change; showProfilePhotos sets
     * the first value when the adapter is attached.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = mPhotosViewPager.getAdapter();
            if (adapter != null) {
                // Pager positions are zero-based, so page 0 of 5 reads 1/5.
                mIndicator.setText(String.format("%d/%d", position + 1, adapter.getCount()));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Two add-photo buttons, one in each no-photo layout that showProfilePhotos chooses between;
     * both lead to the same flow.
     */
    @OnClick(R.id.myProfileAddPhotoTextView)
    void onAddPhotoClicked(View view) {
        addPhoto();
    }

    @OnClick(R.id.addPhotoLatamTextView)
    void onLatamAddPhotoClicked(View view) {
        addPhoto();
    }

    /**
     * Tracks the click, then opens the editor with the user's age from CurrentUser.
     */
    @OnClick(R.id.myProfileEditProfileTextView)
    void onEditProfileClicked(View view){
        TrackingManager.trackView("_MyProfileScreen_EditProfileClicked");
        EditProfileActivity.start(this, CurrentUser.getUserAge());
    }

    /**
     * Three cases: a recent upload that is still processing gets the pending notice; an existing
     * story offers deletion; otherwise the stories flow opens. Nothing happens until the profile
     * has loaded.
     */
    @OnClick(R.id.storiesFab)
    void storiesFabClicked() {
        if (mProfile != null) {
            if (StoryTutorialHelper.wasUploadedRecently(this)) {
                createPendingVideoDialog().show();
            } else if (StoryTutorialHelper.hasUnseenStory(mProfile)) {
                    createDeleteStoryDialog().show();
            } else { // No uploaded story
                StoryTutorialHelper.openStories(this);
            }
        }
    }

    /**
     * Picks the photo source by device. HTC devices, or any device that reports a camera, get the
     * source chooser. With no camera the chooser is skipped and the gallery opens directly, as the
     * multi-picker or the single picker depending on the flag. Exceptions, including any thrown
     * while counting cameras, are only printed.
     */
    private void addPhoto() {
        AppLogger.debug(LOG_TAG, "addPhoto");

        try {
            int numOfCam = Camera.getNumberOfCameras();
            if ((TextUtils.equals(Build.MANUFACTURER.toUpperCase(), "HTC") || numOfCam > 0)) {
                showPhotoSourceChooser();

            } else if ((TextUtils.equals(Build.MODEL, "Kindle Fire") || numOfCam == 0)) {

                if (AbTestManager.isMultiPhotoUploadMarch()) {
                    launchCameraUpload();
                } else {
                    startSinglePhotoSelection();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-photo gallery pick; the chosen URI comes back to onActivityResult as request 53.
     */
    private void openGalleryPicker() {
        Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentPick, 53);
    }

    /**
     * Without camera permission this only asks for it; a granted PermissionResultEvent with code 1
     * or 2 then calls back here. With permission, the photo is written to a new file in external
     * storage, the camera app gets that file as a FileProvider content URI, and the result returns
     * as request 50.
     */
    private void launchCamera() {
        if (!hasCameraPermissions()) {
            requestCameraPermissions();
        } else {

            // The timestamp gives each capture its own file name, so a new shot never overwrites
            // an earlier one.
            mPhotoData.setName("match_user_profile_" + System.currentTimeMillis() + ".jpg");
            AppLogger.debug(LOG_TAG, "launchCamera - PhotoName: " + mPhotoData.getName());
            File file = new File(Environment.getExternalStorageDirectory(), mPhotoData.getName());

            // The plain file URI is kept in mPhotoData, while the camera app receives the content
            // URI, because file URIs cannot be handed to other apps on newer Android versions.
            mPhotoData.setOriginalUri(Uri.fromFile(file));
            Uri contentUri = FileProvider.getUriForFile(this, "com.matchlatam.femmeapp.provider", file);

            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            FileUriHelper.grantUriPermissions(this, contentUri, camera);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            AppLogger.debug(LOG_TAG, "URI - " + mPhotoData.getOriginalUri());
            startActivityForResult(camera, 50);
        }
    }

    /**
     * Sticky, so a result posted while this screen was not subscribed is still delivered. Each
     * handled case removes the event so it is not replayed on the next registration. Only a grant
     * in the first slot of the results counts.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PermissionResultEvent permissionResultEvent) {
        if (permissionResultEvent.getGrantResults().length > 0 && permissionResultEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
            switch (permissionResultEvent.getRequestCode()) {
                // Code 4 is the storage request made by launchMultiPhotoPicker, so the grant
                // resumes the gallery path that asked for it.
                case 4:
                    if (AbTestManager.isMultiPhotoUploadMarch()) {
                        launchCameraUpload();
                    } else {
                        openGalleryPicker();
                    }
                    eventBus.removeStickyEvent(permissionResultEvent);
                    break;

                case 1:
                case 2:
                    launchCamera();
                    eventBus.removeStickyEvent(permissionResultEvent);
                    break;
            }
        }
    }

    /**
     * The list dialog adds Facebook as a third source; the alert dialog offers only camera and
     * gallery.
     */
    private void showPhotoSourceChooser() {
        if (AbTestManager.isFacebookUploadV2Enabled()) {
            showPhotoSourceListDialog();
        } else {
            showPhotoSourceAlertDialog();
        }
    }

    private void showPhotoSourceAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The negative button is the camera and the positive button the gallery, matching
                // the labels set below. Both paths reset the label to "default".
                if (id == DialogInterface.BUTTON_NEGATIVE) { // CAMERA
                    mPhotoData.setLabel("default");
                    launchCameraUpload2();
                } else if (id == DialogInterface.BUTTON_POSITIVE) { // GALLERY
                    mPhotoData.setLabel("default");
                    if (AbTestManager.isMultiPhotoUploadMarch()) {
                        launchCameraUpload();
                    } else {
                        startSinglePhotoSelection();
                    }
                }
            }
        };

        builder.setTitle("");
        builder.setMessage(getString(R.string.UPLOAD_PHOTO_QUESTION));
        builder.setPositiveButton(getResources().getString(R.string.GALLERY), listener);
        builder.setNegativeButton(getString(R.string.CAMERA), listener);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    /**
     * Custom dialog with a cancel button and a list of mUploadOptions, so it needs onCreate to
     * have built that list first.
     */
    private void showPhotoSourceListDialog() {

        LayoutInflater inflater = getLayoutInflater();

        final Dialog dialog = new Dialog(this);

        View dialogContentView = inflater.inflate(R.layout.photo_upload_dialog, null, false);

        Button cancelButton = (Button) dialogContentView.findViewById(R.id.cancel_button);
        j.a(cancelButton, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ListView uploadList = (ListView) dialogContentView.findViewById(R.id.uploadList);
        j.a(uploadList, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order mUploadOptions was filled in onCreate. Each choice
                // records its source label in mPhotoData before launching, and the dialog is
                // dismissed only after a valid position.
                if (position == 0) {
                    TrackingManager.trackView("_PHOTOUPLOAD_FB_OPTION_SELECT");
                    mPhotoData.setLabel("facebook");
                    startFacebookAlbumSelection();
                    dialog.dismiss();
                } else if (position == 1) {
                    TrackingManager.trackView("_PHOTOUPLOAD_CAMERA_OPTION_SELECT");
                    mPhotoData.setLabel("default");
                    launchCameraUpload2();
                    dialog.dismiss();
                } else if (position == 2) {
                    TrackingManager.trackView("_PHOTOUPLOAD_GALLERY_OPTION_SELECT");
                    mPhotoData.setLabel("default");
                    if (AbTestManager.isMultiPhotoUploadMarch()) {
                        launchCameraUpload();
                    } else {
                        startSinglePhotoSelection();
                    }
                    dialog.dismiss();
                }
            }
        });

        uploadList.setAdapter(new UploadListAdapter(this, R.layout.upload_list_item, mUploadOptions));

        dialog.setContentView(dialogContentView);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Make the dialog's title divider transparent
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        // The title divider is looked up by resource name because it has no public id. Where the
        // platform has no such resource, the id is 0, no view is found, and the step is skipped.
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        dialog.show();
    }

    /**
     * Clears any cached token so each album selection runs a new login, then registers the
     * callback that the login's activity result reaches through onActivityResult. onCreate calls
     * this only when the v2 upload flag is on.
     */
    private void loginWithFacebook() {
        AccessToken.setCurrentAccessToken(null);
        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                AppLogger.debug(LOG_TAG, "facebook LoginManager onSuccess: " + loginResult.getAccessToken().toString() +
                        " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                // On success the token is kept as the current one and passed on to fetch the
                // profile.
                if (loginResult.getAccessToken() != null) {
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                }
                handleFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                AppLogger.debug(LOG_TAG, "facebook LoginManager onCancel: " + getString(R.string.facebook_connect_error_canceled));
            }

            @Override
            public void onError(FacebookException e) {
                AppLogger.info(LOG_TAG, "facebook LoginManager onError: ", e);
                Snackbar.make(mCoordinatorLayoutView, getString(R.string.facebook_connect_error), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the Graph profile for the token, copies the known fields into a Bundle, and opens
     * the albums screen with the user's id. A JSON error is logged, and the albums still open with
     * whatever fields were copied; a failed fetch shows a snackbar instead.
     */
    private void handleFacebookToken(AccessToken accessToken) {
        if (accessToken == null) {
            AppLogger.debug(LOG_TAG, "Error accessToken returned as null from facebook.");
        } else {
            FacebookGraphHelper.fetchProfile(accessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    if ((object.optString("id") != null)) {
                        Bundle userInfo = new Bundle();
                        try {
                            putFacebookProfileParams(userInfo, object);
                        } catch (JSONException e) {
                            AppLogger.warn(LOG_TAG, "JSONException caught while loading facebook profile params", e);
                        }

                        startFacebookAlbums(userInfo);
                    }
                }

                @Override
                public void onFailure(FacebookException e) {
                    AppLogger.warn(LOG_TAG, e.toString());
                    Snackbar.make(mCoordinatorLayoutView, getString(R.string.facebook_connect_error_profile), Snackbar.LENGTH_LONG).show();
                }
            }, null);
        }
    }

    /**
     * Copies only the fields present in the JSON, each as a string; a value that cannot be read as
     * a string aborts the loop with JSONException, keeping the fields already copied.
     */
    private void putFacebookProfileParams(Bundle bundle, JSONObject user) throws JSONException {
        for (String field : FACEBOOK_PROFILE_FIELDS) {
            if (user.has(field)) {
                bundle.putString(field, user.getString(field));
            }
        }
    }

    /**
     * Sends the Facebook user id and the remaining slot count, so the albums screen can limit the
     * selection. The result comes back as request 2110.
     */
    private void startFacebookAlbums(Bundle bundle) {
        mFacebookUserId = bundle.getString("id");

        Intent intent = new Intent(this, FacebookPhotoAlbumsActivity.class);
        intent.putExtra("userId", mFacebookUserId);
        // For example, 20 profile photos and 3 queued give 26 - 23 = 3 slots.
        intent.putExtra("max_photos_key", getRemainingPhotoSlots(mPhotos));

        startActivityForResult(intent, 2110);
    }

    /**
     * Routes results by request code: 6709 to the crop, 50 camera, 53 single gallery pick, the
     * Facebook login code, 2110 album selection, 13 multi-picker. The camera, gallery, album and
     * picker branches need RESULT_OK; the crop and login branches handle the result code
     * themselves.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(LOG_TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        if (requestCode == 6709) {
            handleCrop(resultCode, data);
        } else if ((requestCode == 50) && (resultCode == Activity.RESULT_OK)) {

            // Rebuilds the path from the saved file name, which survives recreation through
            // mPhotoData in the saved state.
            String path = Environment.getExternalStorageDirectory() + File.separator + mPhotoData.getName();
            AppLogger.debug(LOG_TAG, "From camera: " + path);
            File compressed = new File(path);

            // Some camera apps ignore EXTRA_OUTPUT and return only a small bitmap in the "data"
            // extra. It is written as a full-quality JPEG to the expected path so the rest of the
            // flow finds a file. With no file and no extras, the screen closes.
            if (!compressed.exists()) {
                if (data != null && data.getExtras() != null) {
                    Bitmap image = (Bitmap) data.getExtras().get("data");
                    if (image == null) {
                        return;
                    }
                    AppLogger.debug(LOG_TAG, "image: " + image + " " + image.getWidth() + "x" + image.getHeight());
                    try {
                        FileOutputStream out = new FileOutputStream(path);
                        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    } catch (Exception ex) {
                        AppLogger.warn(LOG_TAG, "Camera create bitmap from data exception: " + ex);
                    }
                    compressed = new File(path);
                    AppLogger.debug(LOG_TAG, "retry exists: " + compressed.exists());
                } else {
                    finish();
                    return;
                }
            }
            // With the multi-photo flag off, the file is cropped with its EXIF rotation applied;
            // with it on, the batch editor opens with this one URI as type 2, the camera type.
            if (!AbTestManager.isMultiPhotoUploadMarch() && Uri.fromFile(compressed) != null) {
                updateProfilePhoto(Uri.fromFile(compressed), true);
            } else if (AbTestManager.isMultiPhotoUploadMarch() && Uri.fromFile(compressed) != null) {
                ArrayList<Uri> uriArrayList = new ArrayList<>();
                uriArrayList.add(Uri.fromFile(compressed));
                startBatchPhotoUploadEditor(uriArrayList, 2);
            }
        } else if ((requestCode == 53) && (resultCode == Activity.RESULT_OK)) {
            // The gallery URI goes through the same crop path but without the camera-specific
            // loading.
            mPhotoData.setOriginalUri(data.getData());
            if (mPhotoData.getOriginalUri() != null) {
                updateProfilePhoto(mPhotoData.getOriginalUri(), false);
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            // Hands the Facebook login result to the SDK, which calls the callback registered in
            // loginWithFacebook.
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2110 && resultCode == RESULT_OK) {
            AppLogger.debug(LOG_TAG, "MyProfileActivity#onActivityResult FACEBOOK_ALBUM_REQUEST result received: " + requestCode);

            Bundle extras = data.getExtras();
            // A value of 1 means several photos were chosen; they go to the batch editor as type
            // 1, labelled facebook. Otherwise a single photo URL is downloaded through Picasso and
            // cropped.
            int isMultiple = extras.getInt("fb_photo_multi", 0);
            if (isMultiple == 1) {
                ArrayList<com.zentafen.matchlocal.facebook.model.Photo> selectedPhotos =
                        (ArrayList<com.zentafen.matchlocal.facebook.model.Photo>) extras.getSerializable("fb_photo_list");
                ArrayList<Uri> selectedUris = new ArrayList<>();
                for (com.zentafen.matchlocal.facebook.model.Photo photo : selectedPhotos) {
                    selectedUris.add(Uri.parse(photo.getCreatedTime()));
                }
                startBatchPhotoUploadEditor(selectedUris, 1);
            } else {

                String photoId = extras.getString("photoId");
                String facebookPhotoUrl = extras.getString("photoUrl");
                updateProfilePhotoFromFacebook(facebookPhotoUrl);
            }

        } else if (requestCode == 13 &&  resultCode == RESULT_OK) {
            // URIs chosen in the multi-picker, opened in the batch editor as type 0.
            ArrayList<Uri> uriArrayList = data.getParcelableArrayListExtra("image_uris");
            startBatchPhotoUploadEditor(uriArrayList, 0);
        }

    }

    /**
     * On success, loads the cropped file and moves on to the caption step. On the crop library's
     * error result, its message is shown. Any other result, such as a cancelled crop, does
     * nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {

            Uri croppedUri = Crop.getOutput(result);

            AppLogger.debug(LOG_TAG, "handleCrop: successful: " + croppedUri.getPath());

            Bitmap croppedBitmap = BitmapUtils.loadBitmapFromFile(new File(croppedUri.getPath()));
            handleBitmapCreated(croppedBitmap);

        } else if (resultCode == 404) {
            AppLogger.debug(LOG_TAG, "handleCrop: failed: " + Crop.getError(result).getMessage());
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the chosen photo with its EXIF orientation and passes it on to cropping.
     *
     * @param initialUri original photo uri
     */
    protected void updateProfilePhoto(Uri initialUri, boolean considerExif) {
        // Grants this app read access to the chosen URI before it is decoded below.
        if (initialUri != null) {
            grantUriPermission(getPackageName(), initialUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        TrackingManager.trackView("_MyProfileScreen_ManagePhotosClicked");

        // Stays 0 if no file path resolves or reading the EXIF data fails. Otherwise it holds the
        // orientation tag, which is ORIENTATION_NORMAL when the tag is missing.
        int rotation = 0;
        try {
            String path = FileUriHelper.resolveFilePath(this, initialUri);
            if (!TextUtils.isEmpty(path)) {
                ExifInterface exif = new ExifInterface(path);
                rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        AppLogger.debug(LOG_TAG, "updateProfilePhoto: fromCamera=" + considerExif + ", exifOrientation=" + rotation + ", " + initialUri.getPath());
        // Camera photos are decoded by path and picked photos by URI, both with the rotation found
        // above. If decoding gives no bitmap, the flow stops without a message.
        if (considerExif) {
            Bitmap cropBitmap = BitmapUtils.loadBitmapFromPath(this, initialUri, rotation, considerExif);
            if (cropBitmap != null) {
                cropBitmap(cropBitmap);
            }
        } else {
            Bitmap cropBitmap = BitmapUtils.loadBitmapFromUri(this, initialUri, rotation, considerExif);
            if (cropBitmap != null) {
                cropBitmap(cropBitmap);
            }
        }
    }

    /**
     * Picasso downloads off the main thread and then calls mPicassoTarget, which either crops the
     * bitmap or shows an error toast.
     */
    private void updateProfilePhotoFromFacebook(String facebookImageUrl) {
        AppLogger.debug(LOG_TAG, "MyProfileActivity#updateProfilePhotoFromFacebook: piccasso fetching url: " + facebookImageUrl);
        Picasso.with(this).load(facebookImageUrl).into(mPicassoTarget);
    }

    /**
     * Saves the full bitmap to storage, then starts a square crop that writes to a fixed file in
     * the cache directory, so each crop replaces the last. The result returns through
     * onActivityResult to handleCrop.
     */
    private void cropBitmap(Bitmap cropBitmap) {
        AppLogger.debug(LOG_TAG, "cropBitmap");
        Uri fullBitmapUri = Uri.fromFile(OnboardingBitmapStorage.saveUncroppedBitmap(this, cropBitmap));

        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(fullBitmapUri, outputUri).asSquare().start(this);
    }

    /**
     * Stores the cropped bitmap as the profile bitmap and points mPhotoData's cropped URI at it,
     * which is what uploadPhoto later loads.
     */
    protected void handleBitmapCreated(Bitmap croppedBitmap) {
        AppLogger.debug(LOG_TAG, "handleBitmapCreated: width = " + croppedBitmap.getWidth() + ", height=" + croppedBitmap.getHeight());
        BitmapUtils.saveProfileBitmap(this, croppedBitmap);
        mPhotoData.setCroppedUri(OnboardingBitmapStorage.getProfileUriFromPath(this));
        showUploadPhotoWithCaptionDialog();
    }

    private void showUploadPhotoWithCaptionDialog() {
        AppLogger.debug(LOG_TAG, "showUploadPhotoWithCaptionDialog");

        // Posting defers the fragment transaction until the current callback, here the activity
        // result, has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getSupportFragmentManager();
                UploadPhotoWithCaptionDialogFragment uploadPhotoWithCaptionDialogFragment = new UploadPhotoWithCaptionDialogFragment();
                uploadPhotoWithCaptionDialogFragment.setCaptionData(MyProfileActivity.this, mPhotoData.loadBitmap());
                uploadPhotoWithCaptionDialogFragment.show(fm, UploadPhotoWithCaptionDialogFragment.class.getSimpleName());
            }
        });
    }

    /**
     * Merges the new URIs into the queued batch and opens the editor with the profile, the whole
     * queue and the remaining slot count. Names continue the queue's numbering: with 2 queued, new
     * items become gallery_photo_3 and gallery_photo_4. photoType 1 labels items facebook; every
     * other type labels them default. An empty list just reopens the editor with what is already
     * queued.
     */
    private void startBatchPhotoUploadEditor(ArrayList<Uri> uriArrayList, int photoType) {
        AppLogger.debug(LOG_TAG, "startBatchPhotoUploadEditor");
        Intent intent = new Intent(getApplicationContext(), BatchPhotoUploadEditorActivity.class);
        intent.putExtra("PROFILE", mProfile);
        intent.putExtra("PROFILE_ID", mProfileId);
        intent.putExtra("PHOTO_TYPE", photoType);

        if (uriArrayList != null) {
            List<PhotoUploadItem> photoUploadItems = new ArrayList<>();
            int idCounter = 1;
            if (mBatchUploadManager != null) {
                idCounter = mBatchUploadManager.getPhotos().size() + 1;
            }
            for (Uri uri : uriArrayList) {
                PhotoUploadItem photoUploadItem = new PhotoUploadItem();
                photoUploadItem.setName("gallery_photo_" + idCounter++);
                photoUploadItem.setOriginalUri(uri);
                if (photoType == 1) {
                    photoUploadItem.setLabel("facebook");
                } else {
                    photoUploadItem.setLabel("default");
                }

                photoUploadItems.add(photoUploadItem);
            }

            if (mBatchUploadManager == null) {
                mBatchUploadManager = new PhotoSelection(photoUploadItems);
            } else {
                for (PhotoUploadItem item : photoUploadItems) {
                    mBatchUploadManager.addPhoto(item);
                }
            }

            if ((mBatchUploadManager != null) && (mBatchUploadManager.getPhotos().size() > 0)) {
                // The list extra is set only when something is queued; a null list or an empty
                // queue sends none.
                intent.putParcelableArrayListExtra("KEY_PHOTO_DATA_LIST", (ArrayList<PhotoUploadItem>) mBatchUploadManager.getPhotos());
            }
        }

        // Counted after the merge, so photos just added to the queue already reduce the slots.
        intent.putExtra("KEY_MAX_PHOTOS", getRemainingSlotsForCount(mPhotos.size()));
        startActivity(intent);
    }

    @Override
    public void onCaptionSent(String caption) {
        uploadPhoto(caption);
    }

    /**
     * Re-encodes the cropped bitmap as JPEG at quality 50 into cache/profile.jpg and posts a
     * PhotoUploadRequestEvent with that path and the source label. The reply arrives as
     * PhotoUploadResponseEvent, which hides the progress indicator. A write error hides it at once
     * and shows a snackbar; no bitmap shows a prompt to select one.
     */
    public void uploadPhoto(String caption) {

        AppLogger.debug(LOG_TAG, "uploadPhoto: " + caption);

        Bitmap bitmap = mPhotoData.loadBitmap();

        if (bitmap != null) {

            setProgressVisible(true);

            try {
                File profileFile = new File(getCacheDir(), "profile.jpg");

                // FileOutputStream overwrites an existing file, so createNewFile returning false
                // for a leftover file is only logged.
                boolean createSuccess = profileFile.createNewFile();
                if (!createSuccess) {
                    AppLogger.info(LOG_TAG, "Failed to create file for photo upload");
                }

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                byte[] bitmapData = bos.toByteArray();

                FileOutputStream fos = new FileOutputStream(profileFile);
                fos.write(bitmapData);
                fos.flush();
                fos.close();

                String filePath = profileFile.getPath();

                AppLogger.debug(LOG_TAG, "uploadPhoto: " + mProfileId + ", " + filePath + ", " + caption);
                PhotoUploadRequestEvent request = new PhotoUploadRequestEvent(mPhotoData.getLabel(), mProfileId, filePath, caption);
                EventBus.getDefault().post(request);
            } catch (IOException e) {
                setProgressVisible(false);
                Snackbar.make(mCoordinatorLayoutView, getString(R.string.myprofile_upload_failed), Snackbar.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        } else {
            Snackbar.make(mCoordinatorLayoutView, getString(R.string.myprofile_upload_select), Snackbar.LENGTH_SHORT).show();
            AppLogger.info(LOG_TAG, "uploadPhoto: No bitmap to upload");
        }
    }

    /**
     * Binds views, sets up the toolbar and the list layout, and then either requests the profile
     * or rebuilds from saved state. The upload options, scroll listener and optional Facebook
     * login are set up afterwards, and a requested add-photo starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_my_profile);

        TrackingManager.trackAction("_MyProfileScreen");

        boolean showMatchStories = AbTestManager.isMatchStories();

        mMatchStoriesFab.setVisibility(showMatchStories ? View.VISIBLE : View.GONE);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself inside the scroll view.
        mLayoutManager.setAutoMeasureEnabled(true);
        mOwnWordsRecyclerViewPager.setLayoutManager(mLayoutManager);

        // 0 when the launching intent has no id.
        mProfileId = getIntent().getIntExtra("PROFILE_ID", 0);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_button_profile));
        }

        // A fresh start requests the profile. A restore reuses the saved profile and shows the
        // saved photos, or requests photos again if none were saved, because an empty list is
        // never stored.
        if (savedInstanceState == null) {
            onLayoutReady();
        } else {
            mProfile = (Profile) savedInstanceState.getSerializable("PROFILE");
            if (mProfile == null) {
                onLayoutReady();
            } else {
                bindProfileDetails();
                if (savedInstanceState.containsKey("PHOTOS")) {
                    mPhotos = (ArrayList<Photo>) savedInstanceState.getSerializable("PHOTOS");
                    showProfilePhotos();
                } else {
                    // Posting a false refresh flag marks the profile as current, so onResume does
                    // not request the photos a second time.
                    EventBus.getDefault().postSticky(new ProfileRefreshEvent(false));
                    eventBus.post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));
                }
            }
        }

        // Filled in the order the list dialog's position checks expect.
        mUploadOptions = new ArrayList<>();
        mUploadOptions.add(getString(R.string.FACEBOOK));
        mUploadOptions.add(getString(R.string.CAMERA));
        mUploadOptions.add(getString(R.string.GALLERY));

        setupToolbar();
        mProfileNestedScrollView.setOnScrollChangeListener(mScrollListener);

        // Registers the login callback early so a later album selection has it ready when the
        // login result arrives.
        if (AbTestManager.isFacebookUploadV2Enabled()) {
            loginWithFacebook();
        }

        // Set through startWithAddPhoto, so callers can open the screen straight into adding a
        // photo.
        if (getIntent().getBooleanExtra("ADD_PHOTO", false)) {
            addPhoto();
        }
    }

    /**
     * Reads sticky events left by other screens. A refresh flag re-requests photos. A photo action
     * continues the batch flow with the chosen source. A photo upload event replaces the local
     * queue. A submitted story shows a thanks dialog. The story area is updated every time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ProfileRefreshEvent profileRefreshEvent = EventBus.getDefault().getStickyEvent(ProfileRefreshEvent.class);

        if (profileRefreshEvent != null) {
            // Only a pending refresh with a loaded profile triggers a request, and the flag is
            // reset first so it fires once.
            if (profileRefreshEvent.isRefreshRequired() && mProfile != null) {
                EventBus.getDefault().postSticky(new ProfileRefreshEvent(false));
                eventBus.post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));
            }
        }

        PhotoActionEvent photoActionEvent = EventBus.getDefault().getStickyEvent(PhotoActionEvent.class);

        // Removed before use so the action runs once. The event carries the current batch, and its
        // type picks the next source: 0 the multi-picker, 1 Facebook, 2 the camera. These match
        // the photoType codes sent to the batch editor.
        if (photoActionEvent != null) {
            EventBus.getDefault().removeStickyEvent(photoActionEvent);
            int actionType = photoActionEvent.getActionType();
            mBatchUploadManager = photoActionEvent.getPhotoSelection();

            if (actionType == 0) {
                launchCameraUpload();
            } else if (actionType == 1) {
                startFacebookAlbumSelection();
            } else if (actionType == 2) {
                launchCameraUpload2();
            }
        }

        PhotoUploadEvent photoUploadEvent = EventBus.getDefault().getStickyEvent(PhotoUploadEvent.class);

        // The batch editor's latest selection replaces the local queue, so slot counts include
        // what the editor now holds.
        if (photoUploadEvent != null) {
            mBatchUploadManager = photoUploadEvent.getPhotoSelection();
            EventBus.getDefault().removeStickyEvent(photoUploadEvent);
        }

        //Match Stories update ui
        MediaHolder holder = EventBus.getDefault().getStickyEvent(MediaHolder.class);
        // Removing the sticky event before showing the dialog keeps it from appearing again on the
        // next resume.
        if (holder != null) {
            EventBus.getDefault().removeStickyEvent(MediaHolder.class);
            VideoSubmittedDialogFragment thanksDialog = new VideoSubmittedDialogFragment();
            thanksDialog.setMedia(holder.getMedia());
            thanksDialog.show(getSupportFragmentManager(), VideoSubmittedDialogFragment.TAG);
        }

        updateMatchStoriesUi();
    }

    @Override
    protected void onDestroy() {
        // Pops the tracking view id before the base class tears down.
        TrackingManager.popViewId();
        super.onDestroy();
    }

    /**
     * With free slots this opens the multi-picker. With exactly 26 profile photos it shows the
     * limit message. Otherwise the slots are taken by queued photos, so the batch editor reopens
     * to manage them. For example, 24 photos plus 2 queued leave no slots but are not 26 photos,
     * so the editor opens.
     */
    private void launchCameraUpload() {
        if (getRemainingPhotoSlots(mPhotos) > 0) {
            launchMultiPhotoPicker();
        } else if (mPhotos.size() == 26) {
            showMaxPhotosMessage();
        } else {
            startBatchPhotoUploadEditor(new ArrayList<Uri>(), 0);
        }
    }

    /**
     * Same three-way check as launchCameraUpload, ending in the single gallery pick.
     */
    private void startSinglePhotoSelection() {
        if (getRemainingPhotoSlots(mPhotos) > 0) {
            openGalleryPicker();
        } else if (mPhotos.size() == 26) {
            showMaxPhotosMessage();
        } else {
            startBatchPhotoUploadEditor(new ArrayList<Uri>(), 0);
        }
    }

    /**
     * Same three-way check; with free slots the Facebook login starts, and its callback leads on
     * to the albums screen.
     */
    private void startFacebookAlbumSelection() {
        if (getRemainingPhotoSlots(mPhotos) > 0) {
            LoginManager.getInstance().logInWithReadPermissions(this, FACEBOOK_PERMISSIONS);
        } else if (mPhotos.size() == 26) {
            showMaxPhotosMessage();
        } else {
            startBatchPhotoUploadEditor(new ArrayList<Uri>(), 1);
        }
    }

    /**
     * Same three-way check; with free slots the camera starts, and a full queue reopens the editor
     * as type 2.
     */
    protected void launchCameraUpload2() {
        if (getRemainingPhotoSlots(mPhotos) > 0) {
            launchCamera();
        } else if (mPhotos.size() == 26) {
            showMaxPhotosMessage();
        } else {
            startBatchPhotoUploadEditor(new ArrayList<Uri>(), 2);
        }
    }

    private void showMaxPhotosMessage() {
        Toast.makeText(this, getString(R.string.max_photos_upload_msg), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The up arrow closes the screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Needs storage permission first; the grant returns as code 4 to onMessageEvent, which comes
     * back through launchCameraUpload. The picker settings, including the remaining slot count,
     * are set on Config before the picker starts, and the selection returns as request 13.
     */
    private void launchMultiPhotoPicker() {
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    4,
                    getString(R.string.write_external_storage_permission_message));
        } else {
            Config builder = new Config();
            builder.c(R.string.picker_toolbar_title);
            builder.d(R.string.custom_selected_title);
            builder.e(R.string.custom_no_image);
            builder.f(getRemainingPhotoSlots(mPhotos));
            builder.a(R.dimen.my_picker_grid_horizontal_spacing);
            builder.b(R.dimen.my_picker_grid_vertical_spacing);
            builder.b(true);
            builder.h(R.drawable.close_circle);
            builder.a(false);
            builder.j(R.dimen.my_picker_close_image_width);
            builder.i(R.dimen.my_picker_close_image_height);
            builder.k(R.dimen.my_picker_close_image_margin);
            builder.c(true);
            builder.l(R.string.custom_max_count_msg);
            builder.g(1);
            builder.m(R.string.multi_no_photo_error);

            // The picker reads its settings from this static config, so they must be set before
            // the picker starts.
            ImagePickerActivity.setConfig(builder);

            Intent intent = new Intent(this, ImagePickerActivity.class);
            TrackingManager.trackAction("_MultiPhoto_PickerScreen");
            startActivityForResult(intent, 13);
        }
    }

    /**
     * Slots left under the 26-photo cap after counting the given photos and the queued batch,
     * never below 0. For example, 20 photos and 4 queued give 2; 25 and 3 give 0 rather than -2.
     */
    private int getRemainingPhotoSlots(ArrayList<Photo> photos) {
        int batchCount = 0;
        int remainingSlots = 0;

        if (mBatchUploadManager != null && mBatchUploadManager.getPhotos().size() > 0) {
            batchCount = mBatchUploadManager.getPhotos().size();
        }
        if (photos.size() + batchCount < 26) {
            remainingSlots = 26 - (photos.size() + batchCount);
        }
        return remainingSlots;
    }

    /**
     * Same calculation with a plain count instead of a list; startBatchPhotoUploadEditor passes
     * mPhotos.size().
     */
    private int getRemainingSlotsForCount(int count) {
        int batchCount = 0;
        int remainingSlots = 0;

        if (mBatchUploadManager != null && mBatchUploadManager.getPhotos().size() > 0) {
            batchCount = mBatchUploadManager.getPhotos().size();
        }

        if (count + batchCount < 26) {
            remainingSlots = 26 - (count + batchCount);
        }
        return remainingSlots;
    }

    /**
     * No photos means the pager area is hidden and a no-photo layout is shown: the regional-site
     * variant, or the default one with a request-photo line. Otherwise the pager gets a new
     * adapter and the indicator starts at the current page.
     */
    private void showProfilePhotos() {
        if (mPhotos == null || mPhotos.size() == 0) {
            findViewById(R.id.profile_photos_container).setVisibility(View.GONE);
            mNoPictureContainer.setVisibility(View.VISIBLE);
            if (FeatureToggle.isAnyRegionalSite()) {
                matchNoPhotoView.setVisibility(View.INVISIBLE);
                mRequestPicture.setVisibility(View.INVISIBLE);

                matchLatamNoPhotoView.setVisibility(View.VISIBLE);
            } else {
                matchLatamNoPhotoView.setVisibility(View.INVISIBLE);
                matchNoPhotoView.setVisibility(View.VISIBLE);
                mRequestPicture.setVisibility(View.VISIBLE);
                // The request-photo text reads the handle, so this branch needs the profile to be
                // loaded.
                mRequestPicture.setText(String.format(getString(R.string.request_photo), mProfile.getHandle()));
            }

        } else {
            findViewById(R.id.profile_photos_container).setVisibility(View.VISIBLE);
            mPhotosViewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), mPhotos));
            // Adds the listener on each call, so each refresh of the photos registers it again.
            mPhotosViewPager.addOnPageChangeListener(mPageChangeListener);

            if (mPhotos.size() > 0) {
                mPhotoIndicatorContainer.setVisibility(View.VISIBLE);
                mIndicator.setText(String.format("%d/%d", mPhotosViewPager.getCurrentItem() + 1, mPhotos.size()));
            } else {
                mPhotoIndicatorContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no pairs the list keeps the visibility it already has; with pairs it is shown with a
     * new adapter.
     */
    private void showOwnWords() {
        ArrayList<Pair<String, String>> ownWordsPairs = ProfileTextBuilder.getOwnWordPairs(mProfile, this);
        if (!ownWordsPairs.isEmpty()) {
            mOwnWordsRecyclerViewPager.setVisibility(View.VISIBLE);

            OwnWordsRecyclerAdapter adapter = new OwnWordsRecyclerAdapter(ownWordsPairs);
            mOwnWordsRecyclerViewPager.setAdapter(adapter);
        }
    }

    /**
     * Fills each profile section from mProfile, which must be non-null here. The age line, essay
     * title, online status, header thumbnail and story area are set from the same profile.
     */
    private void bindProfileDetails() {
        // Bind data to UI elements.

        mProfileAboutMeView.setProfile(this, mProfile);

        mProfileBucketListView.setProfile(this, mProfile);

        mProfileInterestsView.setProfile(this, mProfile, getSupportFragmentManager(), true);

        mProfileAboutMyDateView.setProfile(this, mProfile);

        showOwnWords();

        String essay = mProfile.getEssayText();
        // The literal text "null" is treated as no essay, as well as an empty one.
        if (!TextUtils.isEmpty(essay) && !"null".equalsIgnoreCase(essay)) {
            mDescription.setText(essay);
        }

        String handle = mProfile.getHandle();
        if (!TextUtils.isEmpty(handle)) {
            mHeaderHandleTextView.setText(handle);
            mProfileHandle.setText(handle);
        }

        // Without a state abbreviation, the header shows age and city, and on regional sites the
        // body line adds the full state name when there is one, e.g. "30, Springfield, Illinois".
        // With an abbreviation, both lines read like "30, Springfield, IL".
        if (TextUtils.isEmpty(mProfile.getStateAbv())) {
            mHeaderAgeCityTextView.setText(String.format("%d, %s", mProfile.getAge(), mProfile.getCityName()));
            if (FeatureToggle.isAnyRegionalSite() && !TextUtils.isEmpty(mProfile.getStateName())) {
                mProfileAgeCity.setText(String.format("%d, %s, %s", mProfile.getAge(), mProfile.getCityName(), mProfile.getStateName()));
            } else {
                mProfileAgeCity.setText(String.format("%d, %s", mProfile.getAge(), mProfile.getCityName()));
            }
        } else {
            mHeaderAgeCityTextView.setText(String.format("%d, %s, %s", mProfile.getAge(), mProfile.getCityName(), mProfile.getStateAbv()));
            mProfileAgeCity.setText(String.format("%d, %s, %s", mProfile.getAge(), mProfile.getCityName(), mProfile.getStateAbv()));
        }

        mProfileAgeHandleContainer.setVisibility(View.VISIBLE);

        // The essay title is chosen by gender, and any other value than "Male" gets the
        // her-summary text.
        if (!TextUtils.isEmpty(handle) || !TextUtils.isEmpty(essay)) {
            if ("Male".equals(mProfile.getGender())) {
                mProfileEssayTitle.setText(getString(R.string.his_summary));
            } else {
                mProfileEssayTitle.setText(getString(R.string.her_summary));
            }

            mEssayContainer.setVisibility(View.VISIBLE);
        }

        updateOnlineIcon(mProfile.getDaysAgo());
        updateOnlineStatus(mProfileOnlineStatus, mProfileOnlineStatusIcon, mProfile.getDaysAgo());

        // Loads the small thumbnail version of the profile image into the compact header.
        Picasso.with(getApplicationContext())
                .load(ImageUtils.toSmallThumbnailUrl(mProfile.getImageUrl())).into(mProfileHeaderThumbnail);

        //Match Stories update ui
        updateMatchStoriesUi();
    }

    /**
     * Hides both stubs, then shows at most one. The pending notice appears if the first story has
     * no URL yet, or if no story is listed but an upload was recent. The card appears if the first
     * story has a URL and is not the one recorded as deleted. Called from both bindProfileDetails
     * and onResume.
     */
    private void updateMatchStoriesUi() {
        mMyStoryStub.setVisibility(View.GONE);
        mMyStoryPendingStub.setVisibility(View.GONE);

        if (mProfile != null && AbTestManager.isMatchStories()) {
            UserStories userStories = mProfile.getUserStories();

            //If a user has uploaded a story lets display
            if (userStories != null && userStories.getTotalItems() > 0) {
                //The user has requested a upload but it has not finished yet, let display that
                if (userStories.getItems().get(0).getUrl() == null || userStories.getItems().get(0).getUrl().isEmpty()) {
                    // A stub that is already inflated has no parent, so it is inflated only once;
                    // later calls only change its visibility.
                    if (mMyStoryPendingStub.getParent() != null) {
                        mMyStoryPendingStub.inflate();
                    }
                    mMyStoryPendingStub.setVisibility(View.VISIBLE);
                    // Video has been deleted
                } else if (userStories.getItems().get(0).getId().equals(AppPreferences.getDeletedVideoId())) {
                    AppLogger.debug(LOG_TAG, "Do not show deleted video");
                    //The user has a story available let display that
                } else {
                    // The server lists the story, so the upload is no longer pending.
                    StoryTutorialHelper.saveLastUploadTime(getApplicationContext(), 0L);
                    // Only the first inflation builds and binds the card, so on later calls it
                    // still shows the story it was first bound to.
                    if (mMyStoryStub.getParent() != null) {
                        MyStoryCardView myStoryCardView = new MyStoryCardView(mMyStoryStub.inflate());
                        myStoryCardView.bindStory(userStories.getItems().get(0), "Male".equals(mProfile.getGender()));
                    }
                    mMyStoryStub.setVisibility(View.VISIBLE);
                }

                //There is a pending story, lets display that
            } else if (StoryTutorialHelper.wasUploadedRecently(getApplicationContext())) {
                if (mMyStoryPendingStub.getParent() != null) {
                    mMyStoryPendingStub.inflate();
                }
                mMyStoryPendingStub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Matches fixed status strings. The first three get the online icon, the 3- and 5-day ones the
     * was-active icon, and anything else, including null, hides the icon.
     */
    private void updateOnlineIcon(String daysAgo) {
        if ("Online now!".equals(daysAgo) || "Active within 1 hour".equals(daysAgo) || "Active within 24 hours".equals(daysAgo)) {
            mHeaderOnlineIcon.setVisibility(View.VISIBLE);
            mHeaderOnlineIcon.setImageResource(R.drawable.ic_generic_online);
        } else if ("Active within 3 days".equals(daysAgo) || "Active within 5 days".equals(daysAgo)) {
            mHeaderOnlineIcon.setVisibility(View.VISIBLE);
            mHeaderOnlineIcon.setImageResource(R.drawable.ic_generic_was_active);
        } else {
            mHeaderOnlineIcon.setVisibility(View.GONE);
        }
    }

    private void updateOnlineStatus(TextView status, ImageView statusIcon, String daysAgo) {
        // Exclamation marks are removed from the displayed text, so "Online now!" reads "Online
        // now"; the checks below still compare the original string.
        status.setText(daysAgo.replaceAll("!", ""));

        if ("Online now!".equals(daysAgo) || "Active within 1 hour".equals(daysAgo) || "Active within 24 hours".equals(daysAgo)) {
            status.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ic_generic_online);
        } else if ("Active within 3 days".equals(daysAgo) || "Active within 5 days".equals(daysAgo)) {
            status.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ic_generic_was_active);
        } else {
            status.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * An empty photo list is not saved, so onCreate requests the photos again after recreation.
     * mPhotoData is always saved for the camera path.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        if (mProfile != null) {
            outState.putSerializable("PROFILE", mProfile);
        }

        if (!mPhotos.isEmpty()) {
            outState.putSerializable("PHOTOS", mPhotos);
        }
        outState.putParcelable("sPhotoData", mPhotoData);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Replaces the photo upload state with the saved one, so a camera result after recreation
        // finds the file name.
        mPhotoData = savedInstanceState.getParcelable("sPhotoData");
    }

    /**
     * Ignores responses for other users or without a payload. The photo whose URL matches the
     * stored current-user image URL is moved to the front, so the pager opens on the primary
     * photo; a match already at index 0 stays where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotosResponseEvent response) {
        setProgressVisible(false);
        if (mProfile != null && AnswerUtils.equalsNullSafe(response.getUserId(), mProfile.getEncryptedUserId())) {
            if (response.getResponse() != null) {

                mPhotos = response.getPhotos();

                // move primary image to first position
                String primaryUrl = "";
                if (AppPreferences.getCurrentUserProfile() != null) {
                    primaryUrl = AppPreferences.getCurrentUserProfile().getImageUrl();
                }

                // Removing from the list inside the for-each loop is only possible because the
                // loop breaks right after the move.
                for (Photo photo : mPhotos) {
                    if (primaryUrl != null && primaryUrl.equals(photo.getPhotoUrl())) {
                        int position = mPhotos.indexOf(photo);
                        if (position > 0) {
                            AppLogger.debug(LOG_TAG, "Moving primary photo to first position: likes=" + photo.getLikesCount());
                            mPhotos.remove(position);
                            mPhotos.add(0, photo);
                            break;
                        }
                    }
                }

                showProfilePhotos();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileResponseEvent response) {
        // Only the response for this screen's profile id is used; the first profile in the list
        // becomes mProfile.
        if (response.getRequestedProfileId() == mProfileId) {
            ProfileListResponse profileListResponse = (ProfileListResponse) response.getPayload();
            if (profileListResponse != null) {
                mProfile = profileListResponse.getProfiles().get(0);

                mProfile.setSimilarities(null);
                // Marks the profile as current and requests its photos before the profile details
                // are bound.
                EventBus.getDefault().postSticky(new ProfileRefreshEvent(false));
                eventBus.post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));
                bindProfileDetails();
            }
        }
    }

    /**
     * The tag is a photo URL. Unknown URLs are ignored; a match opens the gallery at that index
     * with the full photo list and a short profile summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoClickedEvent event) {
        int selectedIndex = findPhotoIndex(event.getTag());
        Bundle extras;
        if (selectedIndex != -1) {
            extras = new Bundle();
            extras.putSerializable("PROFILE", new ProfileData(
                    mProfile.getHandle(),
                    mProfile.getImageUrl(),
                    mProfile.getEncryptedUserId()));

            extras.putSerializable("PHOTOS", mPhotos);
            extras.putInt("SELECTED_INDEX", selectedIndex);

            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * Delivered on the posting thread. On success, the upload is confirmed and the photos are
     * requested again. onLayoutReady requests the profile only when none is loaded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PhotoUploadResponseEvent event) {
        setProgressVisible(false);

        AppLogger.debug(LOG_TAG, "onEvent: PhotoUploadResponseEvent");
        if(event.isSuccess()) {
            Toast.makeText(this, getString(R.string.myprofile_upload_success), Toast.LENGTH_SHORT).show();
            onLayoutReady();
            eventBus.post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));
        }
    }

    /**
     * Returns -1 when no photo matches; with duplicate URLs, the first one wins.
     */
    private int findPhotoIndex(String photoUrl) {
        int selectedIndex = -1;
        for (int i = 0; i < mPhotos.size(); i++) {
            if (mPhotos.get(i).getPhotoUrl().equals(photoUrl)) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    /**
     * Requests the profile only when none is loaded, with progress shown; the answer arrives as
     * ProfileResponseEvent.
     */
    @Override
    protected void onLayoutReady() {
        if (mProfile == null) {
            setProgressVisible(true);
            ProfileRequestEvent event = new ProfileRequestEvent(mProfileId, false);
            eventBus.post(event);
        }
    }

    /**
     * Information only, with a single OK button that just closes the dialog.
     */
    private Dialog createPendingVideoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ms_you_have_pending_video_dialog_desc)
                .setPositiveButton(R.string.okay, null);
        return builder.create();
    }

    /**
     * First step of a two-step deletion: choosing delete opens the confirmation dialog, and only
     * that dialog deletes.
     */
    private Dialog createDeleteStoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ms_you_have_video_dialog_desc)
                .setPositiveButton(R.string.ms_delete_my_story, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                createDeleteConfirmDialog().show();
                            }
                        }
                )
                .setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    private Dialog createDeleteConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ms_video_delete_confirmation_desc)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        deleteStory();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    /**
     * Deletes the first listed story on the server. On success it records the story id as deleted
     * so updateMatchStoriesUi skips it even if the profile still lists it. It also hides the card,
     * clears the recent-upload time, and removes the stories from the stored current profile.
     * Failures and unsuccessful responses change nothing.
     */
    private void deleteStory() {
        if (mProfile != null && StoryTutorialHelper.hasUnseenStory(mProfile)) {
            final StoryItem storyItem = mProfile.getUserStories().getItems().get(0);
            if (storyItem != null) {
                MatchApiClient.getInstance().getStickerSearchApi().deleteStory(storyItem.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response != null && response.isSuccessful()) {
                            TrackingManager.trackView("_MS_MYPROFILE_VIDEO_DELETED");
                            AppPreferences.setDeletedVideoId(storyItem.getId());
                            mMyStoryStub.setVisibility(View.GONE);

                            StoryTutorialHelper.saveLastUploadTime(getApplicationContext(), 0L);
                            Profile profile = AppPreferences.getCurrentUserProfile();
                            if (profile != null) {
                                profile.setUserStories(null);
                                AppPreferences.setCurrentUserProfile(profile);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * Opens the screen without starting the add-photo flow.
     */
    public static void start(Context context, int profileId) {
        startWithAddPhoto(context, profileId, false);
    }

    /**
     * Both extras are read in onCreate: PROFILE_ID for the profile request and ADD_PHOTO to start
     * adding a photo right away.
     */
    public static void startWithAddPhoto(Context context, int profileId, boolean addPhoto) {
        Intent intent = new Intent(context, MyProfileActivity.class);
        Bundle data = new Bundle();
        data.putInt("PROFILE_ID", profileId);
        data.putBoolean("ADD_PHOTO", addPhoto);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    /**
     * Holds the views of the inflated story stub; its fields are bound through the generated
     * ViewBinding, which also routes overflow-icon clicks here.
     */
    class MyStoryCardView implements MatchVideoView.OnFullScreenListener{

        @BindView(R.id.her_match_stories)
        TextView titleText;
        @BindView(R.id.matchVideoPlayer)
        MatchVideoView matchVideoView;

        @OnClick(R.id.overflow_icon)
        void onOverFlowIconClicked(View view) {

            // The popup offers deletion, which goes straight to the confirmation dialog and skips
            // the first delete prompt.
            PopupMenu popupMenu = new PopupMenu(getApplicationContext(), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_myprofile_storycard, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.delete_user_story) {
                        createDeleteConfirmDialog().show();
                    }
                return true;
                }
            });

            popupMenu.show();
        }

        MyStoryCardView(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindStory(StoryItem storyItem, boolean isMale) {
            // The card itself is passed as the OnFullScreenListener, so onFullScreen below records
            // full-screen views.
            matchVideoView.initialize((storyItem.getUrl()), UserAgentBuilder.getUserAgent(getApplicationContext()), true, this, MyProfileActivity.this);
            titleText.setText(isMale?R.string.match_stories_his_story:R.string.match_stories_her_story);
        }

        @Override
        public void onFullScreen() {
            TrackingManager.trackViewWithPageCode("_MS_VIDEO_VIEWED_FULLSCREEN", mProfile.getEncryptedUserId());
        }
    }

    /**
     * Rows are reused when possible and get only their text1 label; each new row is inflated from
     * upload_list_item whatever resource the constructor received.
     */
    private class UploadListAdapter extends ArrayAdapter<String> {

        public UploadListAdapter(Context context, int resource, List<String> values) {
            super(context, resource, values);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.upload_list_item, null);

            String upload = getItem(position);
            if (upload != null) {
                TextView title = (TextView) convertView.findViewById(R.id.text1);
                if (title != null) {
                    title.setText(upload);
                }
            }
            return convertView;
        }
    }
}
