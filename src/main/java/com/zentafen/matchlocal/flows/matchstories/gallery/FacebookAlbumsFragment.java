/*
 * Shows the signed-in user's Facebook albums in a vertical list, signing the user in first when
 * needed. onCreate registers a login callback, and onCreateView calls updateLoginState. That
 * method either starts a login, loads the profile, or shows the button. Once the profile loads,
 * onProfileLoaded posts the user id and starts fetchAlbums. The fetch fills the shared albums
 * list, and albumsLoadListener then builds the list view. lastPosition is the shared scroll state:
 * saved instance state, idle scrolling and onPositionSelected all write it, and setupRecyclerView
 * reads it.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import com.zentafen.matchlocal.events.matchstories.ClearSelectionEvent;
import com.zentafen.matchlocal.events.matchstories.FragmentShownEvent;
import com.zentafen.matchlocal.events.matchstories.SelectedAlbumEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.facebook.model.Album;
import com.zentafen.matchlocal.flows.matchstories.StoryNavigator;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAlbumsFragment extends Fragment implements SelectionCallback {
    private static final String TAG = FacebookAlbumsFragment.class.getSimpleName();

    /**
     * Single list instance, created in the constructor and never replaced. fetchAlbums clears it,
     * albumsResponseCallback fills it, and the adapter built in setupRecyclerView is handed this
     * same object.
     */
    private List<Album> albums;
    private LinkedHashMap<String, Media> media;
    /**
     * Index of the first visible row, default 0. It is applied only when setupRecyclerView scrolls
     * the new list.
     */
    private int lastPosition = 0;

    /**
     * Created in the constructor so it exists before onCreate registers the login callback on it.
     * onActivityResult forwards login results here.
     */
    private CallbackManager callbackManager;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Button loginButton;
    /**
     * Stays null until a profile response has been copied into a Bundle. If the response had no
     * "id", it remains null.
     */
    private String userId;

    public FacebookAlbumsFragment() {
        callbackManager = CallbackManager.Factory.create();
        albums = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle != null) {
            lastPosition = bundle.getInt("LAST_POSITION", 0);
        }

        // Login results reach this callback by one route: onActivityResult passes the login
        // request code to callbackManager, which dispatches here.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AppLogger.debug(TAG, "facebook LoginManager onSuccess: " + loginResult.getAccessToken().toString() + " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                if (loginResult.getAccessToken() != null) {
                    // Making this the SDK's current token means a later updateLoginState finds it
                    // and goes straight to loading the profile.
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                }
                loginButton.setVisibility(View.INVISIBLE);
                loadFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                AppLogger.debug(TAG, "facebook LoginManager onCancel: " + FacebookAlbumsFragment.this.getString(R.string.facebook_connect_error_canceled));
                loginButton.setVisibility(View.VISIBLE);
                // Turning auto-login off stops the next updateLoginState from launching login
                // again; it shows the button instead.
                AppPreferences.setFacebookAutoLoginEnabled(false);
                EventBus.getDefault().post(new ClearSelectionEvent());
            }

            @Override
            public void onError(FacebookException exception) {
                AppLogger.info(TAG, "facebook LoginManager onError: ", exception);
                // Unlike onCancel, the auto-login setting is left as it was. So with no token, the
                // next view creation starts login again automatically.
                loginButton.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new ClearSelectionEvent());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as FacebookUserPhotosFragment; only the layout manager and
        // adapter differ.
        View root = inflator.inflate(com.matchlatam.femmeapp.R.layout.facebook_fragment_gallery, container, false);
        loginButton = (Button)root.findViewById(R.id.facebookButton);
        recyclerView = (RecyclerView)root.findViewById(R.id.photos_recycler_view);
        recyclerView.setHasFixedSize(true);

        // Reads the key that onSaveInstanceState writes. When the key is absent, the default 0
        // leaves the list at the top.
        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("LAST_POSITION", 0);
        }

        // hide button before attempting login
        this.loginButton.setVisibility(View.INVISIBLE);

        // Runs after loginButton and recyclerView are looked up, because every branch uses the
        // button and the load path ends in setupRecyclerView.
        updateLoginState();

        // The listener clears the current token and turns auto-login back on. It then starts login
        // with this fragment, so the result comes back through this fragment's onActivityResult.
        j.a(loginButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drop the current token before logging in again
                AccessToken.setCurrentAccessToken(null);

                AppPreferences.setFacebookAutoLoginEnabled(true);

                LoginManager.getInstance().logInWithReadPermissions(FacebookAlbumsFragment.this, FacebookGraphHelper.readPermissions);
            }
        });

        return root;
    }

    /**
     * The branch order decides the outcome. With auto-login on, a token present but no Profile,
     * login is started again, because the first test wins. With auto-login off and a token
     * present, the profile loads even when Profile is null.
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
            // user already logged into facebook, load profile and albums
           loadFacebookProfile(currentAccessToken);

        } else {
            // not logged in and auto login disabled, display button
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a null token the method only logs, so no albums are fetched and the button keeps
     * whatever visibility the caller gave it.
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
                        // On a JSONException the keys copied before the failure stay in the
                        // Bundle, and onProfileLoaded still runs with that partial Bundle.
                        try {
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
     * Copies, as strings, only the keys listed in emptyFieldArray that the response actually
     * contains. A missing "id" therefore leaves bundle.getString("id") null downstream.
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
        // The user id is posted before the fetch starts, so subscribers get it even if the albums
        // request later fails.
        EventBus.getDefault().post(new SelectedAlbumEvent(userId));
        fetchAlbums();
    }

    private void fetchAlbums() {
        Bundle params = new Bundle();
        // Clearing keeps the same list object, which any existing adapter still holds, and avoids
        // duplicates on a repeat fetch.
        albums.clear();
        params.putString("id", userId);

        // Bundles the parse callback, the request parameters, the target list and the completion
        // listener into one object that PhotoTask runs.
        FacebookGraphHelper.AlbumResult result = new FacebookGraphHelper.AlbumResult(albumsResponseCallback, params, albums, albumsLoadListener);
        new FacebookGraphHelper.PhotoTask().execute(result);
    }

    Utility.GraphMeRequestWithCacheCallback albumsResponseCallback = new Utility.GraphMeRequestWithCacheCallback() {
        @Override
        public void onSuccess(JSONObject response) {
            // Parses directly into the shared albums list that fetchAlbums cleared.
            Album.parseAlbums(response, albums);
            AppLogger.debug(TAG, "albums length: " + albums.size());
            AppLogger.debug(TAG, "albums response: " + response.toString());
        }

        @Override
        public void onFailure(FacebookException error) {
            AppLogger.warn(TAG, error.toString());
            Toast.makeText(FacebookAlbumsFragment.this.getContext(), getString(R.string.facebook_connect_error_profile), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The argument is ignored; setupRecyclerView reads the shared albums field instead.
     */
    FacebookGraphHelper.ResultCallback<List<Album>> albumsLoadListener = new FacebookGraphHelper.ResultCallback<List<Album>>() {
        @Override
        public void onResult(List<Album> listItem) {
            setupRecyclerView();
        }
    };

    /**
     * Each call creates a fresh layout manager and adapter over albums, replacing any previous
     * pair on recyclerView.
     */
    private void setupRecyclerView() {
        loginButton.setVisibility(View.INVISIBLE);

        layoutManager = new LinearLayoutManager(FacebookAlbumsFragment.this.getContext());
        adapter = new AlbumListAdapter(albums);
        // With stable ids, RecyclerView treats each item's getItemId as its identity across data
        // changes.
        adapter.setHasStableIds(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        });

        // Runs after setLayoutManager, so the restored lastPosition applies to the list just
        // attached.
        layoutManager.scrollToPosition(lastPosition);

        // disable the next button
        ButtonEnabledEvent event = new ButtonEnabledEvent("next_button", false);
        // Every build of the list posts a disabled state for "next_button"; nothing in this class
        // enables it again.
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is visible,
     * and that value is then passed on. The host activity must implement StoryNavigator, or the
     * cast throws ClassCastException.
     */
    public void saveScrollPosition() {
        this.lastPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        StoryNavigator navigator = (StoryNavigator) getActivity();
        navigator.showStoryAt(lastPosition);
    }

    @Override
    public void onSelectedMediaChanged(LinkedHashMap<String, Media> media) {
        // The map is stored even while no adapter exists yet.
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
        // Takes effect only the next time setupRecyclerView scrolls the list.
        lastPosition = position;
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        // Only the login request code is forwarded to callbackManager; other results are just
        // logged.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so FragmentShownEvent is delivered only while the
        // fragment is started, and always on the main thread.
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

        // Before the list exists, layoutManager is null and nothing is written, so a later restore
        // falls back to 0.
        if (outState != null && layoutManager != null) {
            lastPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            outState.putInt("LAST_POSITION", lastPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentShownEvent event) {
        Class clazz = event.getFragmentClass();
        // Only the gallery fragment's show event redraws these rows; events for other fragment
        // classes are ignored.
        if (clazz.equals(GalleryFragment.class)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
