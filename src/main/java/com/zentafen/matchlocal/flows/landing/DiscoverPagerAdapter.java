/*
 * Supplies the discover screen's pager with a fixed list of titled fragments: search, matches,
 * viewed-me and, when the A/B flag allows it, missed connection. The constructor creates every
 * fragment up front and stores it in the tabs list. getCount, getItem and getPageTitle all index
 * into that list, so the list order is the page order. That order matches
 * NavDestination.getDiscoverTabIndex (search 0, matches 1, viewed-me 2, missed 3). getItemPosition
 * finds a fragment by identity so the pager can tell whether a page still exists.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.flows.dailymatches.DailyMatchesFragment;
import com.zentafen.matchlocal.flows.missedconnection.MissedConnectionFragment;
import com.zentafen.matchlocal.flows.search.SearchFragment;
import com.zentafen.matchlocal.flows.whoviewedme.ViewedMeFragment;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = DiscoverPagerAdapter.class.getSimpleName();

    /**
     * Filled only in the constructor and not changed afterwards, so a position and its fragment
     * stay paired for the life of the adapter.
     */
    private final List<DiscoverTab> tabs = new ArrayList<>();

    public DiscoverPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        tabs.add(new DiscoverTab(context.getString(R.string.title_search), new SearchFragment()));
        tabs.add(new DiscoverTab(context.getString(R.string.title_matches), new DailyMatchesFragment()));
        tabs.add(new DiscoverTab(context.getString(R.string.title_viewedMe), new ViewedMeFragment()));

        // The flag is read once, when the adapter is built, so the count is either 3 or 4. The
        // discover index 3 from NavDestination points at a real page only when this tab was added.
        if (AbTestManager.isMissedConnectionEnabled()) {
            tabs.add(new DiscoverTab(context.getString(R.string.title_missed_connection), new MissedConnectionFragment()));
        }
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

    @Override
    public int getItemPosition(Object object) {
        // Compares by reference, not equals, so only the exact fragment instances created in the
        // constructor match. For example, the DailyMatchesFragment stored here returns 1, while
        // any other object falls through to -2 so the pager treats it as removed.
        int index = -1;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getFragment() == object) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            // PagerAdapter's POSITION_NONE
            index = -2;
        }

        return index;
    }

    /**
     * Pairs a page title with the fragment shown for it, so both are looked up by the same
     * position.
     */
    private class DiscoverTab {
        private String title;
        private MatchFragment fragment;

        public DiscoverTab(String title, MatchFragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public MatchFragment getFragment() {
            return fragment;
        }
    }
}
