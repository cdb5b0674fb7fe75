/*
 * Extends the multi-photo onboarding upload with Facebook as photo source 0, alongside the camera
 * and gallery options. Choosing Facebook starts a LoginManager login with photo permissions; the
 * CallbackManager registered in onCreate receives the result. On success, the profile is fetched,
 * its fields are copied into a Bundle, and FacebookPhotoAlbumsActivity opens with request code
 * 2110. onActivityResult routes the album result in one of two ways: a list of photos goes to the
 * batch editor once the primary photo is uploaded, and a single photoUrl is loaded by Picasso into
 * photoTarget and set as the profile bitmap. onResume also checks a sticky PhotoActionEvent to ask
 * for more photos.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookException;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zentafen.matchlocal.events.PhotoActionEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.facebook.model.Photo;
import com.zentafen.matchlocal.flows.facebook.FacebookPhotoAlbumsActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.ShapeDrawables;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookMultiPhotoUploadFragment extends MultiPhotoUploadFragment {

    /**
     * Sets only the base-class position; everything else is prepared in onCreate and setupViews.
     */
    public static FacebookMultiPhotoUploadFragment newInstance2(int position) {
        FacebookMultiPhotoUploadFragment fragment = new FacebookMultiPhotoUploadFragment();
        fragment.position = position;
        return fragment;
    }

    private final static String LOG_TAG = FacebookMultiPhotoUploadFragment.class.getSimpleName();

    @BindView(R.id.description)
    View mShareDescription;

    @BindView(R.id.facebook_button)
    View mImportPhotoFromFB;

    /* permissions requested from user to load profile and photos */
    private static final List<String> FACEBOOK_PERMISSIONS = new ArrayList<>(Arrays
            .asList("public_profile", "email", "user_photos"));

    /**
     * Only the names present in the Graph profile response are copied into the Bundle passed on to
     * the albums screen.
     */
    private static final String[] PROFILE_FIELDS = new String[]{ "first_name",
            "last_name", "name", "email", "gender", "id", "birthday","user_birthday"};

    /* required for facebook interaction */
    protected CallbackManager callbackManager;

    @Override
    @OnClick(R.id.upload_photo)
    void onPhotoUpload() {

        // Does nothing while the fragment is not attached to an onboarding activity. Otherwise it
        // requests the primary photo first, then uploads any pending batch, and completes the step
        // when there is nothing left to upload.
        if (getOnboardingActivity() != null) {

            if (!isPrimaryUploaded()) {

                onUploadPhotoRequested();

            } else if (batchPhotoUploads != null
                    && batchPhotoUploads.getPhotos() != null
                    && batchPhotoUploads.getPhotos().size() > 0) {

                uploadBatchPhotos(batchPhotoUploads);

            } else {
                completeStep();
            }
        }
    }

    @OnClick(R.id.facebook_button)
    void onImportPhoto() {
        onPhotoOptionSelected(0);
    }

    /**
     * Returns this fragment's layout resource id to the base class.
     */
    @Override
    protected int animateProgress() {
        return R.layout.fragment_newonboarding_facebook_multi_photo_upload;
    }

    @Override
    protected List<String> getSourceOptions() {
        // Inserting Facebook at index 0 shifts the base options by one, so they line up with cases
        // 1 (camera) and 2 (gallery) in onPhotoOptionSelected.
        List<String> sources = super.getSourceOptions();
        /* always add FB option */
        sources.add(0, getString(R.string.FACEBOOK));
        /* return source list */
        return sources;
    }

    @Override
    protected void promptPhotoSource() {
        showPhotoOptionsPopup();
    }

    @Override
    protected void onPhotoOptionSelected(int which) {
        // which is an index into getSourceOptions. For Facebook, login starts only when photo
        // slots remain; exactly zero shows a toast, and a negative count does nothing.
        switch (which) {
            /* facebook */
            case 0:
                TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_Facebook");
                uploader.setLabel("facebook");
                /* verify max photos limit */
                if (getRemainingPhotoCount() > 0) {
                    /* request facebook login with photo permissions */
                    LoginManager.getInstance().logInWithReadPermissions(this, FACEBOOK_PERMISSIONS);
                /* max reach warning message */
                } else  if (getRemainingPhotoCount() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg),
                            Toast.LENGTH_LONG).show();
                }

                break;
            case 1:
                TrackingManager.trackView("_OB_PHOTOUPLOAD_CAMERA_OPTION_SELECT");
                uploader.setLabel("default");
                launchCamera();
                break;
            case 2:
                TrackingManager.trackView("_OB_PHOTOUPLOAD_GALLERY_OPTION_SELECT");
                uploader.setLabel("default");
                if (isPrimaryUploaded()) {
                    handleAddPhotoRequest();
                } else {
                    openGalleryPicker();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerFacebookLogin();
    }

    private void registerFacebookLogin() {
        /* setup facebook login manager */
        AccessToken.setCurrentAccessToken(null);
        // callbackManager must exist before a login result arrives, because onActivityResult hands
        // login results to it only when it is non-null.
        callbackManager = CallbackManager.Factory.create();

        /* add listener to lgin callbacks */
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AppLogger.debug(LOG_TAG, "facebook LoginManager onSuccess: " +
                        result.getAccessToken().toString() + " perms granted: " + result.getRecentlyGrantedPermissions());

                if (result.getAccessToken() != null) {
                    // The granted token becomes the current one; fetchFacebookProfile then handles
                    // a null token by logging only.
                    AccessToken.setCurrentAccessToken(result.getAccessToken());
                }

                fetchFacebookProfile(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                AppLogger.debug(LOG_TAG, "facebook LoginManager onCancel: " + getString(R.string.facebook_connect_error_canceled));
            }

            @Override
            public void onError(FacebookException exception) {
                AppLogger.info(LOG_TAG, "facebook LoginManager onError: ", exception);
                Toast.makeText(getActivity(), getString(R.string.facebook_connect_error),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Kick off a facebook API call to fetch the current facebook user profile. If it succeeds,
     * open the facebook photo albums.
     */
    private void fetchFacebookProfile(AccessToken accessToken) {

        if (accessToken == null) {
            /* facebook not authenticated, so unable to load facebook profile */
            AppLogger.debug(LOG_TAG, "Error accessToken returned as null from facebook.");
        } else {

            FacebookGraphHelper.fetchProfile(accessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {
                @Override
                public void onSuccess(JSONObject object) {

                    if (object.optString("id") != null) {
                        Bundle params = new Bundle();

                        try {
                            /* join configured list of profile fields to pass to next activity */
                            putProfileFields(params, object);
                        } catch (JSONException je) {
                            AppLogger.warn(LOG_TAG,
                                    "JSONException caught while" +
                                            " loading facebook profile params", je);
                        }

                        openFacebookAlbums(params);
                    }
                }

                @Override public void onFailure(FacebookException error) {
                    AppLogger.warn(LOG_TAG, error.toString());
                    Toast.makeText(getActivity(), getString(R.string.facebook_connect_error_profile),
                            Toast.LENGTH_LONG).show();
                }
            }, null);

        }
    }

    /**
     * Copy the configured facebook profile fields into the given bundle.
     *
     * @param facebookParams - the Bundle where facebook profile params will be loaded to
     * @param jsonObject - JSONObject of the facebook profile request
     * @throws JSONException if jsonObject invalid
     */
    private void putProfileFields(Bundle facebookParams, JSONObject jsonObject) throws JSONException {
        for (String field : PROFILE_FIELDS) {
            if (jsonObject.has(field)) {
                facebookParams.putString(field, jsonObject.getString(field));
            }
        }
    }

    private void openFacebookAlbums(Bundle params) {
        Intent photoIntent = new Intent(getActivity(), FacebookPhotoAlbumsActivity.class);
        // userId comes from the profile's "id" field. override_multi is added only while the
        // primary photo is not yet uploaded. Request code 2110 is matched in onActivityResult.
        photoIntent.putExtra("userId", params.getString("id"));
        photoIntent.putExtra("max_photos_key", getRemainingPhotoCount());
        if (!isPrimaryUploaded()) {
            photoIntent.putExtra("override_multi", true);
        }
        /* open facebook albums view */
        startActivityForResult(photoIntent, 2110);
    }

    @Override
    public void onResume() {

        Log.d(LOG_TAG, "onResume ");

        // getStickyEvent reads the last posted event without removing it. Only action 1 triggers a
        // request; other actions fall through.
        PhotoActionEvent photoActionEvent =  org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(PhotoActionEvent.class);

        if (photoActionEvent != null) {

            switch (photoActionEvent.getAction()) {

                case 1 :
                {
                    requestMorePhotos();
                }
                break;

            }

        }

        super.onResume();

    }

    /**
     * There are three outcomes: with slots remaining, Facebook login opens the albums; with
     * exactly zero, a toast is shown; with a negative count, the batch editor opens with an empty
     * list.
     */
    private void requestMorePhotos() {

        /* open facebook login dialog to allow user access to albums */
        if (getRemainingPhotoCount() > 0) {
            //will open the PhotoAlbums
            LoginManager.getInstance().logInWithReadPermissions(this, FACEBOOK_PERMISSIONS);
            /* max reach warning message */
        } else if (getRemainingPhotoCount() == 0) {
            Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg),
                    Toast.LENGTH_LONG).show();
            /* open photo picker for more gallery or camera photos */
        } else {
            startBatchPhotoUploadEditor(new ArrayList<Uri>(), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Order matters: album results with a primary photo already uploaded go down the
        // multi-photo path first; login results go to callbackManager; album results without a
        // primary photo load the single photoUrl; anything else goes to the base class. With
        // fb_photo_multi missing or 0, the first branch does nothing and the later branches are
        // not tried.
        if ((requestCode == 2110) && (resultCode == Activity.RESULT_OK) && (isPrimaryUploaded())) {
            Bundle fbAlbumBundle = data.getExtras();
            int fbMulti = fbAlbumBundle.getInt("fb_photo_multi", 0);

            if (fbMulti == 1) {
                ArrayList<Photo> fbPhotoArrayList = (ArrayList) fbAlbumBundle.getSerializable("fb_photo_list");
                ArrayList<Uri> imageUriPaths = new ArrayList<>();

                for (Object object : fbPhotoArrayList) {
                    // Each Photo's getCreatedTime value is parsed as the Uri handed to the batch
                    // editor.
                    imageUriPaths.add(Uri.parse(((Photo) object).getCreatedTime()));
                }

                startBatchPhotoUploadEditor(imageUriPaths, 1);
            }
        } else  if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() && null != callbackManager) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else  if (requestCode == 2110 && resultCode == Activity.RESULT_OK) {
            String photoUrl = data.getStringExtra("photoUrl");

            loadFacebookPhoto(photoUrl);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * photoTarget is held in a field, so it stays reachable while Picasso loads the bitmap
     * asynchronously.
     */
    private void loadFacebookPhoto(String source) {
        Picasso.with(getActivity())
                .load(source)
                .into(photoTarget);
    }

    /* receives the facebook photo loaded by Picasso */
    protected Target photoTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
            AppLogger.debug(LOG_TAG, "OnBoardingBaseFragment#updateProfilePhotoFromFacebook: onBitmapLoaded");
            setProfileBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            AppLogger.debug(LOG_TAG, String.valueOf(errorDrawable));
            Toast.makeText(getActivity(), getString(R.string.facebook_photo_fetch_error),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {  }
    };

    /**
     * Moves the layout into its after-photo state: the description text changes, the frame and
     * grid slide in, the upload button reads CONTINUE, and the Facebook button and share
     * description are hidden without giving up their space.
     */
    @Override
    public void buildCameraIntent() {
        mPhotoMessageTextView.setText(R.string.newonboarding_multi_photo_upload_description);
        mFrameLayout.animate().translationY(DisplayUtils.dpToPx(-10)).alpha(1).start();
        mUploadPhoto.animate().translationY(DisplayUtils.dpToPx(91)).alpha(1).start();
        mUploadPhoto.setText(getString(R.string.CONTINUE));
        mMorePhotosGrid.setVisibility(View.VISIBLE);
        mMorePhotosGrid.animate().translationY(DisplayUtils.dpToPx(-10)).alpha(1).start();
        mImportPhotoFromFB.setVisibility(View.INVISIBLE);
        mShareDescription.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        /* setBackground requires API 16+, so older versions use setBackgroundDrawable
         **/
        GradientDrawable uploadBackDrawable =  ShapeDrawables.createDefaultRoundedDrawable(getContext(), R.color.green);
        GradientDrawable importBackDrawable =  ShapeDrawables.createDefaultRoundedDrawable(getContext(), R.color.dark_blue);

        // Both buttons get rounded backgrounds, green for upload and dark blue for the Facebook
        // import.
        if (Build.VERSION.SDK_INT < 16) {
            mUploadPhoto.setBackgroundDrawable(uploadBackDrawable);
            mImportPhotoFromFB.setBackgroundDrawable(importBackDrawable);
        } else {
            mUploadPhoto.setBackground(uploadBackDrawable);
            mImportPhotoFromFB.setBackground(importBackDrawable);
        }
    }
}
