/*
 * Hosts a pager whose pages change only through code. onCreateView disables swiping, builds a
 * FacebookPagerAdapter from the media map, and restores the saved page 200 ms later. While the
 * fragment is started, it listens on the default EventBus for AlbumOpenEvent. An event with an
 * album id passes that id to the adapter's photos fragment, makes it reload, advances one page and
 * posts a SelectionLimitEvent. The host steps back with goToPreviousPage, isFirstPage and
 * goToFirstPage.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.events.gallery.AlbumOpenEvent;
import com.zentafen.matchlocal.events.gallery.SelectionLimitEvent;
import com.matchlatam.femmeapp.R;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

public class FacebookAlbumPhotosControllerFragment extends Fragment {
    private static String TAG = FacebookAlbumPhotosControllerFragment.class.getSimpleName();

    CustomViewPager viewPager;

    private Activity activity;
    private FacebookPagerAdapter adapter;
    /**
     * Current page index, updated by the page listener, saved under TAB_INDEX and reapplied after
     * setup.
     */
    private int currentPage = 0;

    private LinkedHashMap<String, Media> mediaMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("TAB_INDEX", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.facebook_albums_photos_fragment_gallery, container, false);

        viewPager = (CustomViewPager) v.findViewById(R.id.pager);
        // Swiping is turned off, so page changes come only from the methods below and the event
        // handler.
        viewPager.setPagingEnabled(false);
        activity = (Activity) container.getContext();
        createAdapter();
        setupViewPager();
        return v;
    }


    public void goToPreviousPage() {
        // Page 0 is the lower bound, so stepping back from it does nothing.
        if (viewPager.getCurrentItem() == 0) {
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    public boolean isFirstPage() {
        // All three navigation methods read viewPager, so they assume onCreateView has already
        // run.
        return viewPager.getCurrentItem() == 0;
    }

    public void goToFirstPage() {
        viewPager.setCurrentItem(0);
    }


    /**
     * Must be set before onCreateView, because the adapter receives the map only when it is
     * created.
     */
    public void setMediaMap(LinkedHashMap<String, Media> selectedMedia) {
        mediaMap = selectedMedia;
    }

    /**
     * Create the adapter encapsulating the instances and status of the tab content
     */
    private void createAdapter() {
        adapter = new FacebookPagerAdapter(activity, getChildFragmentManager(), mediaMap);
    }

    public void setupViewPager() {
        // Two offscreen pages stay alive on each side, so earlier pages keep their state while
        // later ones are shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The saved page is applied after a 200 ms delay, reading currentPage when the runnable
        // runs.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(currentPage);
            }
        }, 200);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same TAB_INDEX key that onCreate reads.
        outState.putInt("TAB_INDEX", currentPage);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so AlbumOpenEvent is handled only while the fragment
        // is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so that no event arrives during teardown.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AlbumOpenEvent obj) {
        // Events without an album id are ignored. The order matters: onMediaRemoved stores the id
        // as the photos fragment's album, and onSelectionCleared then reloads it;
        // onSelectionCleared does nothing while that id is null.
        if (obj.getAlbumId() != null) {
            ((SelectionCallback) adapter.getPhotosFragment()).onMediaRemoved(obj.getAlbumId());
            ((SelectionCallback) adapter.getPhotosFragment()).onSelectionCleared();
            // Advances one page, for example from 0 to 1; there is no upper-bound check here.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            // Posts a SelectionLimitEvent built from two string resources each time an album is
            // opened.
            org.greenrobot.eventbus.EventBus.getDefault().post(new SelectionLimitEvent(getString(R.string.slide_selection_gallery_photos),
                    getString(R.string.slide_selection_gallery_max)));
        }
    }
}
