/*
 * Builds the five bottom-navigation pages of the landing screen, in a fixed order: home, discover,
 * messages, notifications, me. That order matches NavDestination.getBottomTabIndex, which maps
 * HOME to 0 through ME to 4. Every fragment is created when the adapter is constructed, and the
 * pager methods just index into the list.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * List order is page order. Reordering entries would also require changing the bottom-tab
     * numbers in NavDestination and the survey positions in LandingHelper.
     */
    private final List<LandingTab> tabs = new ArrayList<>();

    HomePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        // The home title comes from LandingHelper.getHomeTitle, which returns a string resource
        // id, so it is resolved through context.getString like the others.
        tabs.add(new LandingTab(context.getString(LandingHelper.getHomeTitle()), new LazyLoadHomeFragment()));
        tabs.add(new LandingTab(context.getString(R.string.bottom_nav_discover), new DiscoverFragment()));
        tabs.add(new LandingTab(context.getString(R.string.bottom_nav_messages), new LazyLoadMessagesFragment()));
        tabs.add(new LandingTab(context.getString(R.string.bottom_nav_notifications), new LazyLoadNotificationsFragment()));
        tabs.add(new LandingTab(context.getString(R.string.bottom_nav_me), new LazyLoadMeFragment()));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int i) {
        return tabs.get(i).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return tabs.get(i).getTitle();
    }

    /**
     * Holds one title with its fragment so getItem and getPageTitle read from the same entry.
     */
    private class LandingTab {
        private String title;
        private Fragment fragment;

        LandingTab(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
