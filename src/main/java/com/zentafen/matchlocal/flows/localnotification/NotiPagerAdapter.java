/*
 * Supplies the five tabs of the notification screen to a ViewPager. TAB_TITLES fixes the tab count
 * and titles, and getItem builds a fresh fragment for each position, with arguments that carry a
 * showType string. Position 0 gets FragmentInteractionAllResult with showType "everything" plus an
 * interactionType of 2. Positions 1 to 4 get FragmentInteraction with "winks", "likes",
 * "favorites" or "interested", the same strings NotiDeleteHelper switches on.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.matchlatam.femmeapp.R;

public class NotiPagerAdapter extends FragmentPagerAdapter {

    private final static String TAG = NotiPagerAdapter.class.getSimpleName();

    /**
     * Title string resources in tab order; this order must match the showType cases in getItem,
     * and the array length fixes TAB_COUNT.
     */
    private final static int[] TAB_TITLES = new int[]{R.string.noti_title_everything, R.string.noti_title_winks,
            R.string.noti_title_likes, R.string.noti_title_favs, R.string.noti_title_interested_in_me};
    private final static int TAB_COUNT = TAB_TITLES.length;

    private final Context context;

    public NotiPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new FragmentInteractionAllResult();
        }
        else {
            fragment = new FragmentInteraction();
        }
        Bundle args = new Bundle();

        String showType;
        // The pager asks only for positions below TAB_COUNT, so position 0 to 4 always hits a
        // numbered case; default falls back to "everything" without the interactionType argument.
        switch (position) {
            case 0:
                showType = "everything";
                args.putInt("interactionType", 2);
                break;

            case 1:
                showType = "winks";
                break;

            case 2:
                showType = "likes";
                break;

            case 3:
                showType = "favorites";
                break;

            case 4:
                showType = "interested";
                break;
            default:
                showType = "everything";
                break;
        }
        args.putString("showType", showType);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TAB_TITLES[position]);
    }

}
