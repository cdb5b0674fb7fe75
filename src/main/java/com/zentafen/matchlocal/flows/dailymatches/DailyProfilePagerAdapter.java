/*
 * Pages through a copied list of daily profiles with one extra page at the end for the summary
 * screen. setPrimaryItem sends a tracking event once each time the visible page changes, and
 * trackCurrentProfile can resend the profile event for the page last recorded.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.matchlocal.util.TrackingManager;

import java.util.ArrayList;
import java.util.List;

public class DailyProfilePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Private copy, so later changes to the caller's list do not alter the page count.
     */
    private List<DailyProfile> profiles = new ArrayList<>();
    /**
     * -1 means no page has been recorded yet, so the first call to setPrimaryItem always tracks.
     */
    private int currentPosition = -1;

    public DailyProfilePagerAdapter(FragmentManager fm, List<DailyProfile> profiles) {
        super(fm);

        this.profiles.clear();
        this.profiles.addAll(profiles);
    }

    @Override
    public Fragment getItem(int position) {
        // The last index is the summary; with 3 profiles, getCount is 4, positions 0 to 2 show
        // profiles and position 3 shows DailySummaryFragment.
        return (position == getCount() - 1)
                ? new DailySummaryFragment()
                : DailyProfileFragment.newInstance(profiles.get(position), getCount() - 1, position);
    }

    @Override
    public int getCount() {
        return profiles.size() + 1;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // setPrimaryItem can be called repeatedly for the same page, so tracking fires only when
        // the position differs from the one last recorded.
        if (currentPosition != position) {
            // The profile at position 0 is not tracked here.
            if (object instanceof DailyProfileFragment && position != 0) {
                TrackingManager.trackEventWithPageCode("_DailyMatches_ProfileView",
                        profiles.get(position).getEncryptedUserId());
            } else if (object instanceof DailySummaryFragment) {
                TrackingManager.trackEvent("_DailyMatches_AllRatedScreen");
            }
            currentPosition = position;
        }
    }

    public void trackCurrentProfile() {
        // Guards against the initial -1 and any position past the profile list, such as the
        // summary page.
        if (profiles != null && profiles.size() > currentPosition && currentPosition >= 0) {
            TrackingManager.trackEventWithPageCode("_DailyMatches_ProfileView",
                    profiles.get(currentPosition).getEncryptedUserId());
        }
    }
}
