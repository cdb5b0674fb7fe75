/*
 * Supplies a two-page ViewPager in which each page is a new FragmentInteractionResult. Its
 * arguments carry an interaction type derived from the page position and the showType string given
 * at construction. Page count and titles both come from TITLES, so adding a title resource adds a
 * page. getItem maps position 0 to type 2 and every other position to type 1.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.matchlatam.femmeapp.R;

public class InteractionPagerAdapter extends FragmentPagerAdapter {
    private static final int[] TITLES = new int[]{
            R.string.title_received,
            R.string.title_sent,
    };
    /**
     * Derived from TITLES so getCount and getPageTitle always agree on the number of pages.
     */
    private static final int PAGE_COUNT = TITLES.length;

    private final Context context;
    private String showType = "";

    public InteractionPagerAdapter(Context context, FragmentManager fm, String _showType) {
        super(fm);

        this.context = context;
        this.showType = _showType;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is built on every call; the pager caches it and asks again only when it
        // has none for that position.
        Fragment fragment = new FragmentInteractionResult();

        Bundle args = new Bundle();
        // 2 - received interactions, 1 - sent interactions
        args.putInt("interactionType", position == 0 ? 2 : 1);
        args.putString("showType", showType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes TITLES directly, so it must be 0 or 1; the pager only asks for
        // positions below getCount.
        return context.getString(TITLES[position]);
    }

}
