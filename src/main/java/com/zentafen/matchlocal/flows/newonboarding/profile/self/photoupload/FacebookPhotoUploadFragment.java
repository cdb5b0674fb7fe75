/*
 * Adds a Facebook source to the inherited photo upload screen: choosing it logs the user in
 * through LoginManager, fetches the Graph profile, opens the album picker activity, then loads the
 * returned photo URL with Picasso and hands the bitmap to the inherited crop step. The login
 * callback is registered in onCreate, and onActivityResult routes Facebook's login result to it
 * only while callbackManager is set. The album picker is started and answered under request code
 * 2110, and results with other codes fall through to the parent. The uploader label is set to
 * "facebook" both when the option is chosen and when a photo URL arrives.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.flows.facebook.FacebookPhotoAlbumsActivity;
import com.zentafen.matchlocal.logging.AppLogger;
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

public class FacebookPhotoUploadFragment extends PrimaryPhotoUploadFragment {

    private static final String TAG = FacebookPhotoUploadFragment.class.getSimpleName();

    @BindView(R.id.facebook_button)
    View mImportPhotoFromFB;

    private View rootView;

    protected CallbackManager callbackManager;

    /**
     * Passed to logInWithReadPermissions each time the Facebook option is chosen; the one static
     * list is shared by every instance.
     */
    private static final List<String> READ_PERMISSIONS = new ArrayList<>(Arrays.asList("public_profile", "email", "user_photos"));

    /**
     * Receives the Picasso load started in loadFacebookPhoto: a loaded bitmap goes straight to the
     * inherited cropBitmap, and a failure only shows a toast. Picasso keeps targets weakly, so
     * holding this one in a field keeps it alive while the load runs.
     */
    protected Target photoTarget = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            AppLogger.debug(TAG, "OnBoardingBaseFragment#updateProfilePhotoFromFacebook: onBitmapLoaded");
            cropBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // Picasso passes null here when no error drawable was set
            AppLogger.debug(TAG, String.valueOf(errorDrawable));
            Toast.makeText(getActivity(), getString(R.string.facebook_photo_fetch_error), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Keys that putProfileParams copies from the Graph profile JSON into a Bundle; a key the
     * response lacks is simply skipped.
     */
    private static final String[] PROFILE_FIELDS = new String[]{
            "first_name",
            "last_name",
            "name",
            "email",
            "gender",
            "id",
            "birthday",
            "user_birthday"
    };

    @OnClick(R.id.facebook_button)
    void onImportPhoto() {
        // Index 0 is the Facebook entry that getSourceOptions puts at the head of the list, so the
        // button acts exactly like picking that entry from the popup.
        onPhotoOptionSelected(0);
    }

    public static FacebookPhotoUploadFragment newInstance(int position) {
        FacebookPhotoUploadFragment facebookPhotoUploadFragment = new FacebookPhotoUploadFragment();
        // Sets the inherited position field directly on the new instance instead of passing it
        // through fragment arguments.
        facebookPhotoUploadFragment.position = position;
        return facebookPhotoUploadFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the CallbackManager and registers the login callback; a login started later from
        // onPhotoOptionSelected reports back through this callback.
        buildCameraIntent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_facebook_photo_upload);
        // Runs after the layout is inflated, so the two buttons it styles already exist.
        styleButtons();

        return rootView;
    }

    @Override
    protected void promptPhotoSource() {
        showPhotoOptionsPopup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, " onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        // The Facebook SDK returns its login result under its Login request code; forwarding it to
        // callbackManager is what triggers the callback registered in buildCameraIntent.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2110 && resultCode == Activity.RESULT_OK) {
            loadFacebookPhoto(data.getStringExtra("photoUrl"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadFacebookPhoto(String photoUrl) {
        // The load runs asynchronously, and its outcome arrives in photoTarget.
        Picasso.with(getActivity()).load(photoUrl).into(photoTarget);

        uploader.setLabel("facebook");
    }

    @Override
    protected void onPhotoOptionSelected(int which) {
        // 0 matches the Facebook entry prepended by getSourceOptions; any other index goes
        // unchanged to the parent.
        if (which == 0) {
            TrackingManager.trackView("_New_Onboarding_Seek_PhotoUpload_Facebook");
            uploader.setLabel("facebook");
            LoginManager.getInstance().logInWithReadPermissions(this, READ_PERMISSIONS);
        } else {
            super.onPhotoOptionSelected(which);
        }
    }

    @Override
    protected List<String> getSourceOptions() {
        List<String> list = super.getSourceOptions();
        // Inserting at index 0 is what makes which == 0 mean Facebook in onPhotoOptionSelected.
        list.add(0, getString(R.string.FACEBOOK));

        return list;
    }

    //<editor-fold desc="Facebook Logic">

    private void buildCameraIntent() {
        // Clears any stored Facebook token when the fragment is created, before the login callback
        // is registered.
        AccessToken.setCurrentAccessToken(null);

        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AppLogger.debug(TAG, "facebook LoginManager onSuccess: " + loginResult.getAccessToken().toString() + " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                if (loginResult.getAccessToken() != null) {
                    // Makes the new token the current one before the profile is requested with it.
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                }
                // requestFacebookProfile logs and returns early when the token is null, so no
                // albums open.
                requestFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancelling only logs; the user stays on this screen with no message shown.
                AppLogger.debug(TAG, "facebook LoginManager onCancel: " + getString(R.string.facebook_connect_error_canceled));
            }

            @Override
            public void onError(FacebookException exception) {
                AppLogger.info(TAG, "facebook LoginManager onError: ", exception);
                Toast.makeText(getActivity(), getString(R.string.facebook_connect_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void requestFacebookProfile(final AccessToken accessToken) {
        if (accessToken == null) {
            AppLogger.debug(TAG, "Error accessToken returned as null from facebook.");
            return;
        }

        // On success the profile fields are copied into a Bundle and the album picker opens; on
        // failure a toast is shown and the flow stops there.
        FacebookGraphHelper.fetchProfile(accessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {
            @Override
            public void onSuccess(JSONObject user) {
                if (user.optString("id") != null) {
                    Bundle facebookProfileParams = new Bundle();
                    // A JSONException from putProfileParams is only logged, and the albums still
                    // open with whatever keys were copied before the failing one.
                    try {
                        putProfileParams(facebookProfileParams, user);
                    } catch (JSONException e) {
                        AppLogger.warn(TAG, "JSONException caught while loading facebook profile params", e);
                    }
                    openPhotoAlbums(facebookProfileParams);
                }
            }

            @Override
            public void onFailure(FacebookException error) {
                AppLogger.warn(TAG, error.toString());
                Toast.makeText(getActivity(), getString(R.string.facebook_connect_error_profile), Toast.LENGTH_LONG).show();
            }
        }, null);
    }

    private void putProfileParams(Bundle facebookData, JSONObject user) throws JSONException {
        // For example, a response holding only id, name and email yields a Bundle with exactly
        // those three keys.
        for (String key : PROFILE_FIELDS) {
            if (user.has(key)) {
                facebookData.putString(key, user.getString(key));
            }
        }
    }

    private void openPhotoAlbums(Bundle facebookData) {
        Intent intent = new Intent(getActivity(), FacebookPhotoAlbumsActivity.class);
        // userId is null if the profile had no id key; it is passed to the picker as-is.
        String userId = facebookData.getString("id");
        intent.putExtra("userId", userId);
        intent.putExtra("max_photos_key", 0);
        // The picker's answer returns to onActivityResult under this same code 2110.
        startActivityForResult(intent, 2110);
    }

    //</editor-fold>

    //<editor-fold desc="UI logic">

    private void styleButtons() {
        GradientDrawable uploadPhotoDrawable;
        GradientDrawable importPhotoFromFBDrawable;

        Context context = getContext();

        uploadPhotoDrawable = ShapeDrawables.createDefaultRoundedDrawable(context, R.color.new_onboarding_upload_photo_button_color);
        // Each button gets its own drawable instance, the Facebook one in dark blue.
        importPhotoFromFBDrawable = ShapeDrawables.createDefaultRoundedDrawable(context, R.color.dark_blue);

        // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back to the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mUploadPhoto.setBackgroundDrawable(uploadPhotoDrawable);
            mImportPhotoFromFB.setBackgroundDrawable(importPhotoFromFBDrawable);
        } else {
            mUploadPhoto.setBackground(uploadPhotoDrawable);
            mImportPhotoFromFB.setBackground(importPhotoFromFBDrawable);
        }
    }

    //</editor-fold>
}
