/*
 * Shows the notifications area as tabs over a ViewPager filled by NotificationsLandingAdapter,
 * with a top-spot banner above them. Each page change is tracked and stored in currentTab. For
 * tabs 2, 3 and 4 it is also broadcast as a TextValueEvent. A PlaceholderEvent repeats that
 * broadcast for the current tab. Tab selection comes from the user, from NavDestination events and
 * from outside callers of selectTab.
 */
package com.zentafen.matchlocal.flows.landing;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.PlaceholderEvent;
import com.zentafen.matchlocal.events.TextValueEvent;
import com.zentafen.matchlocal.flows.topspot.TopSpotBannerHandler;
import com.zentafen.matchlocal.util.NotificationScheduler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFragment extends MatchFragment {

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.bannerTextView)
    TextView mBannerView;

    @BindView(R.id.topspot_banner)
    View mTopSpotBanner;

    /**
     * Set only by onPageSelected, so it stays 0 until the first page change. Tabs 0 and 1 never
     * post a TextValueEvent.
     */
    private int currentTab;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceholderEvent event) {
        notifyTabSelected();
    }

    private void notifyTabSelected() {
        // Maps the current tab to its event text. For example, currentTab 3 posts
        // TextValueEvent("favorites").
        if (currentTab == 2) {
            EventBus.getDefault().post(new TextValueEvent("likes"));
        } else if (currentTab == 3) {
            EventBus.getDefault().post(new TextValueEvent("favorites"));
        } else if (currentTab == 4) {
            EventBus.getDefault().post(new TextValueEvent("interested"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The banner, top-spot view and pager are used right after inflateView returns, so they
        // must be bound by then.
        View view = inflateView(inflater, container, R.layout.fragment_notifications);

        if (mBannerView != null) {
            mBannerView.setText(R.string.top_spot_get_likes);
        }

        initTopSpotBanner(mTopSpotBanner, TopSpotBannerHandler.TopSpotBannerId.Notification_Page);

        setupViewPager();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationScheduler.flushPending();
    }

    private void setupViewPager() {
        NotificationsLandingAdapter adapter = new NotificationsLandingAdapter(getContext(), getChildFragmentManager());

        // Keeping as many offscreen pages as the adapter has pages keeps every tab's fragment
        // alive. For example, five pages means none is torn down while switching.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);

        // The listener is added only after the adapter and tabs are set up, so page selection is
        // tracked from then on.
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * POSTING delivers on the thread that posted the NavDestination, unlike this class's MAIN
     * subscriber. An index of -1 is ignored by selectTab.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NavDestination navDestination) {
        int selectedTab = navDestination.getNotificationTabIndex();
        selectTab(selectedTab);
    }

    /**
     * -1 means no tab. Any other value is passed to the ViewPager, which keeps it within its
     * pages.
     */
    public void selectTab(int selectedTab) {
        if (selectedTab != -1) {
            int previousTab = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(selectedTab);
            // track the tab selection; a page change is tracked by the page change listener
            if (previousTab == selectedTab) {
                TrackingManager.trackAction(TrackingManager.LANDING_NOTIFICATION_PAGES[selectedTab]);
            }
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i2) {
            // do nothing
        }

        @Override
        public void onPageSelected(int i) {
            // time to track the page changes
            TrackingManager.trackAction(TrackingManager.LANDING_NOTIFICATION_PAGES[i]);
            // currentTab is updated before notifyTabSelected so that the broadcast names the newly
            // selected page.
            currentTab = i;
            notifyTabSelected();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // do nothing
        }
    };

}
