/*
 * Feeds the tutorial ViewPager. It reports three pages and creates a new fragment for each
 * position when the pager asks for one: introduction, then crossed paths, then location.
 */
package com.zentafen.matchlocal.flows.missedconnection.introduction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zentafen.matchlocal.appbase.MatchFragment;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem: positions 0, 1 and 2.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        MatchFragment fragment;
        switch (position) {
            case 1:
                fragment = new FragmentCrossedPaths();
                break;
            case 2:
                fragment = new FragmentLocation();
                break;
            // Any position other than 1 or 2 falls back to the introduction page.
            case 0:
            default:
                fragment = new FragmentIntroduction();
                break;
        }

        return fragment;
    }
}
