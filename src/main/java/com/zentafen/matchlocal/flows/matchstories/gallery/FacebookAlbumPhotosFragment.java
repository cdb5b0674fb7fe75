/*
 * Shows a Facebook album's photos in a three-column grid that loads page by page. Once
 * onMediaRemoved has set an album id, loadPhotos runs an AlbumPageTask with the shared
 * requestHolder. photosLoadCallback then calls setupRecyclerView, which builds the grid for the
 * first page and appends later pages. The scroll listener asks for more pages while a next request
 * exists. When scrolling stops, the listener reports the first visible item to the activity
 * through StoryNavigator. Selection state arrives through onSelectedMediaChanged and is passed
 * into the adapter.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.zentafen.matchlocal.events.gallery.ButtonEnabledEvent;
import com.zentafen.matchlocal.events.gallery.FragmentShownEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.AlbumPageTask;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.PagingState;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.PhotoResult;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.ResultCallback;
import com.zentafen.matchlocal.facebook.model.Photo;
import com.zentafen.matchlocal.flows.matchstories.StoryNavigator;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.widget.ThresholdEndlessScrollListener;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FacebookAlbumPhotosFragment extends Fragment implements SelectionCallback {

    private final static String TAG = FacebookAlbumPhotosFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    /**
     * Set only by onMediaRemoved; while it is null, neither onCreateView nor onSelectionCleared
     * loads anything.
     */
    private String albumId;

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Reused buffer: loadPhotos clears it before each fetch, so setupRecyclerView sees only the
     * newest page here.
     */
    private List<Photo> photos = new ArrayList<Photo>();
    /**
     * Holds all pages' Media for the adapter; toMediaList creates it for the first page and
     * appendMedia extends it.
     */
    private List<Media> mediaList;
    /**
     * First visible grid item; restored from LAST_POSITION or onPositionSelected and scrolled to
     * when the grid is built.
     */
    private int lastPosition = 0;
    private com.facebook.CallbackManager callbackManager;
    private ThresholdEndlessScrollListener scrollListener;
    /**
     * Paging state shared by every load; a null next request stops onLoadMore, and
     * onSelectionCleared clears it before a reload.
     */
    private PagingState requestHolder = new PagingState();


    /**
     * photos on album callback
     */
    private Utility.GraphMeRequestWithCacheCallback photosCallback = new Utility.GraphMeRequestWithCacheCallback() {
        @Override
        public void onSuccess(JSONObject response) {
            // Parsed photos go into the shared photos list that setupRecyclerView reads.
            Photo.parsePhotos(response, photos);
            AppLogger.debug(TAG, "photos length: " + photos.size());
            AppLogger.debug(TAG, "photos response: " + response.toString());
        }

        @Override
        public void onFailure(FacebookException error) {
            // Failures are only logged; this callback does not touch the grid.
            AppLogger.warn(TAG, error.toString());
        }
    };

    private ResultCallback<List<Photo>> photosLoadCallback =
            new ResultCallback<List<Photo>>() {
                @Override
                public void onResult(List<Photo> arg) {
                    // The argument is ignored; setupRecyclerView reads the photos field instead.
                    setupRecyclerView();
                }
            };


    private LinkedHashMap<String, Media> mediaMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and used only by onActivityResult for the login request code.
        callbackManager = com.facebook.CallbackManager.Factory.create();
        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("LAST_POSITION", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gallery, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.photos_recycler_view);
        recyclerView.setHasFixedSize(true);
        // A null layoutManager marks the grid as not built, so the next setupRecyclerView builds
        // it rather than appending.
        layoutManager = null;

        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("LAST_POSITION", 0);
        }

        // With an album already set, for example after recreation, loading starts immediately;
        // otherwise it waits for onMediaRemoved and onSelectionCleared.
        if (albumId != null) {
            loadPhotos();
        }
        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    public void notifyPositionChanged() {
        // This is only reached from the scroll listener, after layoutManager is set;
        // GridLayoutManager extends LinearLayoutManager, so the cast holds. The result of getActivity() must
        // implement StoryNavigator.
        lastPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        ((StoryNavigator) getActivity()).showStoryAt(lastPosition);
    }

    @Override
    public void onSelectedMediaChanged(LinkedHashMap<String, Media> selectedMedia) {
        mediaMap = selectedMedia;
        // Before the adapter exists, the map is only stored; setupRecyclerView applies it once the
        // grid is built.
        if (adapter != null) {
            ((FacebookPhotoAdapter) adapter).setSelectedMedia(mediaMap);
        }
    }

    @Override
    public void onMediaRemoved(String mediaId) {
        // Only stores the id as the album to load; a following onSelectionCleared starts the load.
        albumId = mediaId;
    }

    @Override
    public void onPositionSelected(int lastPosition) {
        // Only stored here; it is scrolled to the next time the grid is built.
        this.lastPosition = lastPosition;
    }

    @Override
    public void onSelectionCleared() {
        // With no album id there is nothing to reload, so the call does nothing.
        if (albumId != null) {
            photos.clear();
            if (mediaList != null) {
                mediaList.clear();
            }
            requestHolder.setNextRequest(null);
            // Resetting layoutManager makes the reload rebuild the grid instead of appending to
            // the old one; the view stays hidden until setupRecyclerView shows it again.
            layoutManager = null;
            recyclerView.setVisibility(View.INVISIBLE);
            loadPhotos();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, "onActivityResult: requestCode=" + requestCode +
                ", resultCode=" + resultCode + ", data=" + data);
        // Only the Facebook login request code is forwarded to callbackManager; other results are
        // just logged.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is read only once the grid exists; the cast holds because only a
        // GridLayoutManager is ever assigned.
        if (outState != null && layoutManager != null) {
            lastPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            outState.putInt("LAST_POSITION", lastPosition);
        }
    }

    /**
     * Load the photos from the selected album
     */
    private void loadPhotos() {
        Bundle params = new Bundle();
        // Cleared so that the task's results contain only the page being fetched.
        photos.clear();
        params.putString("id", albumId);
        PhotoResult result = new PhotoResult(photosCallback, params, photos, photosLoadCallback);
        // The same requestHolder goes to every task, so the paging state carries from one call to
        // the next.
        new AlbumPageTask(requestHolder).execute(result);
    }

    /**
     * On photos from Facebook loaded, fill the recycler view adding all the options of pagination
     */
    private void setupRecyclerView() {
        // The first page after a reset builds the whole grid; any later page goes to the else
        // branch and is appended.
        if (layoutManager == null) {
            mediaList = toMediaList(photos);
            // Three columns per row.
            layoutManager = new GridLayoutManager(getContext(), 3);
            adapter = new FacebookPhotoAdapter(mediaList, 5);
            // Must precede setAdapter, because RecyclerView throws IllegalStateException if stable
            // ids change while the adapter has observers.
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setVisibility(View.VISIBLE);
            // The listener from an earlier build is removed, so reloads do not stack listeners
            // that each trigger loads.
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = new ThresholdEndlessScrollListener((GridLayoutManager) layoutManager, 22) {
                @Override
                public void onLoadMore(int page) {
                    // Only fetch another page while the Graph API reports one
                    if (requestHolder.getNextRequest() != null) {
                        // Every further page goes through the same loadPhotos and then the else
                        // branch of setupRecyclerView.
                        loadPhotos();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Reports only on idle, so the activity hears about a scroll once when it
                    // settles rather than on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        notifyPositionChanged();

                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
            // Adds the scroll listener to RecyclerView
            recyclerView.addOnScrollListener(scrollListener);
            // Restores lastPosition onto the freshly built grid.
            layoutManager.scrollToPosition(lastPosition);
            if (mediaMap != null) {
                // Passes a map received before the adapter existed into the new adapter.
                onSelectedMediaChanged(mediaMap);
            }
            // With no map or fewer than two selected items, for example one, the next button is
            // disabled; with two or more, nothing is posted here.
            if (mediaMap == null || mediaMap.size() < 2) {
                ButtonEnabledEvent enableEvent = new ButtonEnabledEvent("next_button", false);
                org.greenrobot.eventbus.EventBus.getDefault().post(enableEvent);
            }
        } else {
            // appendMedia extends mediaList in place, and then the adapter is told that its whole
            // data set changed.
            appendMedia(photos);
            adapter.notifyDataSetChanged();
        }

    }


    private List<Media> toMediaList(List<Photo> photos) {
        List<Media> list = new ArrayList<Media>();
        int i = 0;
        for (Photo photo : photos) {
            // The URI is parsed from the photo's created-time string and the id with
            // Long.parseLong, which throws NumberFormatException on a non-numeric id; i counts
            // from 0 within this page.
            list.add(new Media(Uri.parse(photo.getCreatedTime()), Media.Type.FACEBOOK_IMAGE, 0, Long.parseLong(photo.getId()), i)
            );
            i++;

        }
        return list;
    }

    private void appendMedia(List<Photo> photos) {
        List<Media> list = new ArrayList<Media>();
        // For example, after a first page of 25 items, the next page's items are numbered from 25
        // onward.
        int i = mediaList.size();
        for (Photo photo : photos) {
            // The index i continues from the items already in mediaList, so each appended page
            // follows the earlier ones.
            list.add(new Media(Uri.parse(photo.getCreatedTime()), Media.Type.FACEBOOK_IMAGE, 0, Long.parseLong(photo.getId()), i)
            );
            i++;
        }
        // Appends to the existing list rather than replacing it, which keeps earlier pages
        // visible.
        mediaList.addAll(list);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentShownEvent event) {
        // Refreshes only when a GalleryFragment is the one shown, and only once the adapter
        // exists.
        if (event.getFragmentClass().equals(GalleryFragment.class) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
