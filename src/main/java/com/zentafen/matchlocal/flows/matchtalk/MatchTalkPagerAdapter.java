/*
 * Supplies three match-talk tabs to a view pager in a fixed order: contacts, voicemail, pending.
 * Titles are read from string resources once, at construction.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

class MatchTalkPagerAdapter extends FragmentPagerAdapter {

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position)  {
        return tabs.get(position).getTitle();
    }

    /**
     * Each fragment is created once in the constructor, and getItem hands back that same instance.
     * Index 2 is the pending tab, which CallbackLauncher selects by number.
     */
    private final List<TabInfo> tabs = new ArrayList<>();
    MatchTalkPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        tabs.add(new TabInfo(context.getString(R.string.mtalk_tab_contacts), new MTalkContactFragment()));
        tabs.add(new TabInfo(context.getString(R.string.mtalk_tab_voicemail), new MTalkVoicemailFragment()));
        tabs.add(new TabInfo(context.getString(R.string.mtalk_tab_pending), new MTalkPendingFragment()));
    }

    /**
     * Pairs a tab title with its fragment; neither is changed after construction.
     */
    private class TabInfo {
        private String title;
        private Fragment fragment;

        TabInfo(String newTitle, Fragment newFragment) {
            this.title = newTitle;
            this.fragment = newFragment;
        }

        public String getTitle() {
            return this.title;
        }

        public Fragment getFragment() {
            return this.fragment;
        }
    }
}
