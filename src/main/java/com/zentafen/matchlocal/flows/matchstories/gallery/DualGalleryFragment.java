/*
 * Hosts a two-tab gallery pager. onCreateView inflates the pager and tab strip, builds a
 * GalleryPagerAdapter from the media map and the initial page and offset, and links the tabs to
 * the pages. The selected page is tracked by a page listener and saved under TAB_INDEX. It is read
 * back in onCreate and reapplied 200 ms after setup. setMediaMap, setInitialPage and
 * setInitialOffset must be called before onCreateView, because createAdapter reads those values
 * only then.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.LinkedHashMap;

public class DualGalleryFragment extends Fragment {
    private static String TAG = DualGalleryFragment.class.getSimpleName();

    ViewPager viewPager;
    TabLayout tabLayout;
    private Activity activity;
    private GalleryPagerAdapter adapter;
    /**
     * Last selected page, updated by the page listener and persisted across recreation.
     */
    private int tabIndex = 0;
    /**
     * Passed to the adapter as its Facebook position; it is read only when the adapter is created.
     */
    private int initialPage = 0;
    /**
     * Passed to the adapter as its gallery position, also only at creation.
     */
    private int initialOffset = 0;

    private LinkedHashMap<String, Media> mediaMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("TAB_INDEX", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dual_fragment_gallery, container, false);

        viewPager = (ViewPager) v.findViewById(R.id.pager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);

        // The container's context is cast to Activity for the adapter; a non-Activity context
        // would throw ClassCastException here.
        activity = (Activity) container.getContext();
        // createAdapter must run before setupPager, which installs this adapter on the pager.
        createAdapter();
        setupPager();
        return v;
    }


    public void setMediaMap(LinkedHashMap<String, Media> selectedMedia) {
        mediaMap = selectedMedia;
    }


    /**
     * Create the adapter encapsulating the instances and status of the tab content
     */
    private void createAdapter() {
        adapter = new GalleryPagerAdapter(activity, getChildFragmentManager(), mediaMap);
        adapter.setFacebookPosition(initialPage);
        adapter.setGalleryPosition(initialOffset);

    }

    public void setupPager() {
        // Keeps two pages on each side alive, so with two tabs neither page is destroyed while
        // switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager fills the tab strip from the adapter's pages, so the adapter must
        // already be set.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppLogger.debug(TAG, "tabSelected: " + tab.getPosition());
                // Positions 0 and 1 send different tracking events; any other position sends none.
                if (tab.getPosition() == 0) {
                    TrackingManager.trackAction("_MS_ADDMEDIA_GALLERY_INITIAL_VIEWED");
                    TrackingManager.trackView("_MS_ADDMEDIA_GALLERY_INITIAL_TAB_CLICKED");
                } else if (tab.getPosition() == 1) {
                    TrackingManager.trackAction("_MS_ADDMEDIA_FACEBOOK_INITIAL_VIEWED");
                    TrackingManager.trackView("_MS_ADDMEDIA_FACEBOOK_INITIAL_TAB_CLICKED");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The restore is posted with a 200 ms delay instead of applied directly, and it reads
        // tabIndex when it runs, so a saved value such as 1 selects the second tab after setup
        // completes.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(tabIndex);
            }
        }, 200);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same TAB_INDEX key that onCreate reads back.
        outState.putInt("TAB_INDEX", tabIndex);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * This takes effect only before onCreateView; later calls do not reach an adapter that already
     * exists.
     */
    public void setInitialPage(int initialPage) {
        this.initialPage = initialPage;
    }

    public void setInitialOffset(int initialOffset) {
        this.initialOffset = initialOffset;
    }
}
