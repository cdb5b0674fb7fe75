/*
 * Discover screen with tabs over a ViewPager filled by DiscoverPagerAdapter. Each selected page is
 * tracked by its position in TrackingManager.LANDING_DISCOVER_PAGES. On the matches page an
 * EmptyEvent is posted while daily matches remain, and the missed connection page sends an extra
 * event. NavDestination events switch to the requested tab unless it is -1 or hidden, and track it
 * directly when the pager is already on that tab.
 */
package com.zentafen.matchlocal.flows.landing;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.EmptyEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends MatchFragment {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    private DiscoverPagerAdapter pagerAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        // position indexes LANDING_DISCOVER_PAGES, so that array needs an entry for every adapter
        // page.
        @Override
        public void onPageSelected(int position) {
            //Track normal pages
            TrackingManager.trackAction(TrackingManager.LANDING_DISCOVER_PAGES[position]);

            if (TrackingManager.LANDING_DISCOVER_PAGES[position].equals("_Landing_Discover_Matches")) {
                // Posted only while CoachingManager reports daily matches left; at zero, nothing
                // is posted.
                if(CoachingManager.getDailyMatchesLeft() > 0) {
                    EventBus.getDefault().post(new EmptyEvent());
                }
            }

            //Track the Missed Connection page
            if (TrackingManager.LANDING_DISCOVER_PAGES[position].equals("_Landing_Discover_MissedConnection")) {
                TrackingManager.trackEvent("_MissedConnection_Tab_Shown");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.fragment_discover);
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        pagerAdapter = new DiscoverPagerAdapter(getContext(), getChildFragmentManager());
        // The offscreen limit equals the page count, so every page is kept alive instead of being
        // recreated on tab switches.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Four or more tabs scroll; three or fewer share the width as fixed tabs.
        if (pagerAdapter.getCount() > 3) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NavDestination event) {
        int tabIndex = event.getDiscoverTabIndex();
        if (!isTabHidden(tabIndex) && tabIndex != -1) {
            // ViewPager does not call onPageSelected when setCurrentItem targets the page already
            // shown, so the previous index is kept to track that case here.
            int previousTab = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(tabIndex);
            // a page change is tracked by the page change listener
            if (previousTab == tabIndex) {
                TrackingManager.trackAction(TrackingManager.LANDING_DISCOVER_PAGES[tabIndex]);
            }
        }
    }

    private boolean isTabHidden(int tabIndex) {
        // Tab 3 exists only when the adapter has four pages. With three pages, a request for index
        // 3 is ignored.
        return tabIndex == 3 && pagerAdapter.getCount() != 4;
    }
}
