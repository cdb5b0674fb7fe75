/*
 * Shows the user's uploaded Facebook photos as a three-column grid and loads more pages as the
 * user scrolls. It uses the same login and profile flow as the albums screen: once the profile
 * loads, fetchPhotos requests a page through the shared photosFetcher paging state. Each response
 * fills photos, which holds only the current page. setupRecyclerView either builds the grid from
 * that first page or appends it to mediaList. Scroll position, selection and EventBus registration
 * follow the fragment lifecycle.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.j;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zentafen.matchlocal.events.matchstories.ButtonEnabledEvent;
import com.zentafen.matchlocal.events.matchstories.FragmentShownEvent;
import com.zentafen.matchlocal.events.matchstories.SelectedAlbumEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.facebook.model.Photo;
import com.zentafen.matchlocal.flows.matchstories.StoryNavigator;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.widget.ThresholdEndlessScrollListener;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUserPhotosFragment extends Fragment implements SelectionCallback {
    private static final String TAG = FacebookUserPhotosFragment.class.getSimpleName();

    /**
     * The adapter's backing list. toMediaList creates it from the first page, and appendMedia
     * extends it in place for each later page.
     */
    private List<Media> mediaList;
    /**
     * Cleared at the start of each fetchPhotos, so after a response it holds only the page just
     * fetched, not the whole gallery.
     */
    private List<Photo> photos;
    /**
     * Latest selection from onSelectedMediaChanged. It is reapplied when the grid is built and
     * controls whether the next button is disabled.
     */
    private LinkedHashMap<String, Media> media;
    private String userId;
    private int lastPosition = 0;

    private CallbackManager callbackManager;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ThresholdEndlessScrollListener scrollListener;
    /**
     * Passed to every PhotoPageTask. A non-null getNextRequest means another page exists, which
     * onLoadMore checks before fetching.
     */
    private FacebookGraphHelper.PagingState photosFetcher;
    private Button loginButton;

    /**
     * photosFetcher lives as long as the fragment's view, so paging state carries over from one
     * fetchPhotos call to the next.
     */
    public FacebookUserPhotosFragment() {
        callbackManager = CallbackManager.Factory.create();
        photos = new ArrayList<>();
        photosFetcher = new FacebookGraphHelper.PagingState();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle != null) {
            lastPosition = bundle.getInt("LAST_POSITION", 0);
        }

        // Same login handling as the albums screen, except that onCancel and onError post no
        // ClearSelectionEvent here.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AppLogger.debug(TAG, "facebook LoginManager onSuccess: " + loginResult.getAccessToken().toString() + " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                if (loginResult.getAccessToken() != null) {
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                }

                loginButton.setVisibility(View.INVISIBLE);

                loadFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                AppLogger.debug(TAG, "facebook LoginManager onCancel: " + FacebookUserPhotosFragment.this.getString(R.string.facebook_connect_error_canceled));
                loginButton.setVisibility(View.VISIBLE);

                // With auto-login off, the next updateLoginState shows the button instead of
                // relaunching login.
                AppPreferences.setFacebookAutoLoginEnabled(false);
            }

            @Override
            public void onError(FacebookException exception) {
                AppLogger.info(TAG, "facebook LoginManager onError: ", exception);
                // Auto-login is left unchanged here, so a later view creation without a token
                // retries login on its own.
                loginButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as FacebookAlbumsFragment, but fills it with a grid rather than a
        // list.
        View root = inflator.inflate(com.matchlatam.femmeapp.R.layout.facebook_fragment_gallery, container, false);
        loginButton = (Button)root.findViewById(R.id.facebookButton);
        recyclerView = (RecyclerView)root.findViewById(R.id.photos_recycler_view);
        recyclerView.setHasFixedSize(true);

        if (savedInstanceState != null) {
            // Reads the key written by onSaveInstanceState, defaulting to the top of the grid.
            lastPosition = savedInstanceState.getInt("LAST_POSITION", 0);
        }

        // a new view needs its grid built again from the first page
        layoutManager = null;
        // With layoutManager null, the first completed fetch takes the build branch of
        // setupRecyclerView. That branch creates mediaList, which appendMedia needs to already
        // exist.
        photosFetcher = new FacebookGraphHelper.PagingState();

        // hide button before attempting login
        this.loginButton.setVisibility(View.INVISIBLE);

        updateLoginState();

        // The listener drops the current token and re-enables auto-login. It then starts login
        // from this fragment, so the result comes back through onActivityResult below.
        j.a(loginButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drop the current token before logging in again
                AccessToken.setCurrentAccessToken(null);

                AppPreferences.setFacebookAutoLoginEnabled(true);

                LoginManager.getInstance().logInWithReadPermissions(FacebookUserPhotosFragment.this, FacebookGraphHelper.readPermissions);
            }
        });

        return root;
    }

    /**
     * The auto-login test runs first. With auto-login on, a token present but Profile null, login
     * starts anyway instead of loading photos.
     */
    private void updateLoginState() {
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        Profile currentProfile = Profile.getCurrentProfile();
        boolean autoLoginEnabled = AppPreferences.isFacebookAutoLoginEnabled();

        if (autoLoginEnabled && (currentAccessToken == null || currentProfile == null)) {
            // not logged in and auto login enabled, initiate login
            loginButton.setVisibility(View.VISIBLE);
            LoginManager.getInstance().logInWithReadPermissions(this, FacebookGraphHelper.readPermissions);

        } else if (currentAccessToken != null) {
            // user already logged into facebook, load profile and photos
           loadFacebookProfile(currentAccessToken);

        } else {
            // not logged in and auto login disabled, display button
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null token only logs: no photos are fetched and the button stays as the caller left it.
     */
    private void loadFacebookProfile(AccessToken currentAccessToken) {
        if (currentAccessToken == null) {
            AppLogger.debug(TAG, "Error accessToken returned as null from facebook.");
        } else {
            FacebookGraphHelper.fetchProfile(currentAccessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (response.optString("id") != null) {
                        Bundle params = new Bundle();
                        try {
                            // If the copy throws partway, the keys already copied are kept and
                            // onProfileLoaded runs with them.
                            copyProfileParams(params, response);
                        } catch (JSONException e) {
                            AppLogger.warn(TAG, "JSONException caught while loading facebook profile params", e);
                        }
                        onProfileLoaded(params);
                    }
                }

                @Override
                public void onFailure(FacebookException error) {
                    AppLogger.warn(TAG, error.toString());
                }
            }, null);
        }
    }

    /**
     * Copies only the emptyFieldArray keys present in the response, so a missing "id" leaves
     * userId null.
     */
    private void copyProfileParams(Bundle bundle, JSONObject profile) throws JSONException {
        for (String key : FacebookGraphHelper.emptyFieldArray) {
            if (profile.has(key)) {
                bundle.putString(key, profile.getString(key));
            }
        }
    }

    private void onProfileLoaded(Bundle bundle) {
        userId = bundle.getString("id");
        // The user id is posted before any photo request, independent of whether the request
        // succeeds.
        EventBus.getDefault().post(new SelectedAlbumEvent(userId));
        fetchPhotos();
    }

    /**
     * Serves both the first page, called from onProfileLoaded, and each later page, called from
     * onLoadMore. Which page is requested comes from photosFetcher, not from these parameters.
     */
    private void fetchPhotos() {
        Bundle params = new Bundle();
        params.putString("userId", userId);
        photos.clear();

        FacebookGraphHelper.PhotoResult result = new FacebookGraphHelper.PhotoResult(photosResponseCallback, params, photos, photosLoadListener);
        // The "uploaded" argument and the shared photosFetcher go to the task, which advances the
        // paging state between calls.
        new FacebookGraphHelper.PhotoPageTask("uploaded", photosFetcher).execute(result);
    }

    private Utility.GraphMeRequestWithCacheCallback photosResponseCallback = new Utility.GraphMeRequestWithCacheCallback() {
        @Override
        public void onSuccess(JSONObject response) {
            // Parses into photos, which fetchPhotos just cleared, so it receives only this page.
            Photo.parsePhotos(response, photos);
            AppLogger.debug(TAG, "photos length: " + photos.size());
            AppLogger.debug(TAG, "photos response: " + response.toString());
        }

        @Override
        public void onFailure(FacebookException error) {
            AppLogger.warn(TAG, error.toString());
        }
    };

    private FacebookGraphHelper.ResultCallback<List<Photo>> photosLoadListener = new FacebookGraphHelper.ResultCallback<List<Photo>>() {
        @Override
        public void onResult(List<Photo> nextPage) {
            AppLogger.debug(TAG, "final photos.size(): " + nextPage.size());
            AppLogger.debug(TAG, "final mPhotos.size(): " + photos.size());
            // The argument is only logged; setupRecyclerView reads the photos field.
            setupRecyclerView();
        }
    };

    /**
     * Numbers positions from 0 in list order, so three photos become positions 0, 1 and 2.
     * Long.parseLong throws NumberFormatException for an id that is not a plain decimal number.
     */
    private List<Media> toMediaList(List<Photo> photos) {
        List<Media> mediaList = new ArrayList<>();
        int pos = 0;
        for (Photo p : photos) {
            Media media = new Media(Uri.parse(p.getCreatedTime()), Media.Type.FACEBOOK_IMAGE,
                    0, Long.parseLong(p.getId()), pos);
            mediaList.add(media);
            pos++;
        }

        return mediaList;
    }

    /**
     * Continues numbering from the current size. With 25 items already shown, a 25-photo page gets
     * positions 25 to 49, keeping positions unique across pages.
     */
    private void appendMedia(List<Photo> photos) {
        List<Media> mediaList = new ArrayList<>();
        int pos = this.mediaList.size();
        for (Photo p : photos) {
            Media media = new Media(Uri.parse(p.getCreatedTime()), Media.Type.FACEBOOK_IMAGE,
                    0, Long.parseLong(p.getId()), pos);
            mediaList.add(media);
            pos++;
        }

        // Appends to the list object the adapter already holds, so the adapter sees the new items
        // without being replaced.
        this.mediaList.addAll(mediaList);
    }

    private void setupRecyclerView() {
        // A null layoutManager means no grid exists for this view yet, so this page builds it;
        // every later page goes to the else branch.
        if (layoutManager == null) {
            loginButton.setVisibility(View.INVISIBLE);

            mediaList = toMediaList(photos);
            layoutManager = new GridLayoutManager(FacebookUserPhotosFragment.this.getContext(), 3);
            adapter = new FacebookPhotoAdapter(mediaList, 5);
            // With stable ids, RecyclerView treats each item's getItemId as its identity across
            // data changes.
            adapter.setHasStableIds(true);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            scrollListener = new ThresholdEndlessScrollListener((GridLayoutManager) layoutManager, 22) {
                @Override
                public void onLoadMore(int page) {
                    // A null next request means the last page has been fetched, so scrolling
                    // further starts no request.
                    if (photosFetcher.getNextRequest() != null) {
                        fetchPhotos();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // If the list is not moving
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        saveScrollPosition();
                    }
                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);

            // Applied after the layout manager is attached, restoring the saved or selected
            // position.
            layoutManager.scrollToPosition(lastPosition);

            if (media != null) {
                // Pushes a selection that arrived before the adapter existed into the new adapter.
                onSelectedMediaChanged(media);
            }

            // The next button is disabled while fewer than two items are selected, for example
            // with none or one. With two or more, no event is posted at all; this method never
            // enables the button.
            if (media == null || media.size() < 2) {
                ButtonEnabledEvent event = new ButtonEnabledEvent("next_button", false);
                EventBus.getDefault().post(event);
            }
        } else {
            // Later pages take this branch. Positions continue from the current mediaList size,
            // and the whole adapter is then refreshed.
            appendMedia(photos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void saveScrollPosition() {
        // findFirstVisibleItemPosition gives -1 when no cell is visible, and that value is passed
        // to showStoryAt. The host activity must implement StoryNavigator.
        this.lastPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();

        StoryNavigator navigator = (StoryNavigator) getActivity();
        navigator.showStoryAt(lastPosition);
    }

    @Override
    public void onSelectedMediaChanged(LinkedHashMap<String, Media> media) {
        // If the adapter does not exist yet, the map waits here until setupRecyclerView applies
        // it.
        this.media = media;
        if (adapter != null) {
            FacebookPhotoAdapter photoAdapter = (FacebookPhotoAdapter) adapter;
            photoAdapter.setSelectedMedia(this.media);
        }
    }

    @Override
    public void onMediaRemoved(String id) {

    }

    @Override
    public void onPositionSelected(int position) {
        // Applied the next time the grid is built; appending pages does not scroll.
        lastPosition = position;
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        // Only the login request code is forwarded; any other result is just logged.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so subscriber methods receive events only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // No position is saved before the grid exists, so a restore then yields 0.
        if (outState != null && layoutManager != null) {
            lastPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            outState.putInt("LAST_POSITION", lastPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentShownEvent event) {
        Class clazz = event.getFragmentClass();
        // A gallery fragment show event rebinds every cell, letting the adapter redraw its current
        // selection state.
        if (clazz.equals(GalleryFragment.class)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
