/*
 * Supplies the My Profile tabs: three fixed pages, plus an id-verification page when SiteUtils
 * reports site code 3. getItem creates each fragment fresh, and titles come from a static list
 * shared by every instance.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.newonboarding.idverification.IdVerificationFragmentContainer;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

public class MyProfilePagerAdapter extends FragmentPagerAdapter {
	/**
	 * Static, so titles filled or changed through setTitleAt by one adapter show up in every later
	 * adapter; it is filled from resources only while empty.
	 */
	private static List<String> titles;
	private final Context context;
	private int pageCount = 3;

	public MyProfilePagerAdapter(Context context, FragmentManager fm) {
		super(fm);

		// site code 3 shows the extra id verification page
		if (SiteUtils.getSiteCode() == 3) {
			this.pageCount = 4;
		}

		this.context = context;
		if (titles == null) {
			titles = new ArrayList<>();
		}
		if (titles.isEmpty()) {
			titles.add(this.context.getString(R.string.title_about_me));
			titles.add(this.context.getString(R.string.title_about_my_match));
			titles.add(this.context.getString(R.string.title_in_detail));
		}

		// The size check stops a later adapter on site 3 from appending the fourth title again,
		// since the list outlives instances.
		if (SiteUtils.getSiteCode() == 3 && titles.size() == 3) {
			titles.add(this.context.getString(R.string.title_id_verification));
		}


	}

	// page count
	@Override
	public int getCount() {
		return pageCount;
	}

	// fragment for the given page
	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 3 return null.
		MatchFragment fragment = null;
		switch (position) {
			case 0:
				fragment = new AboutMeFragment();
				break;
			case 1:
				fragment = new AboutMyMatchFragment();
				break;
			case 2:
				fragment = new InDetailFragment();
				break;
			case 3:
				fragment = new IdVerificationFragmentContainer();
				break;
		}
		return fragment;
	}

	// title of the given page
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	public void setTitleAt(String title, int position) {
		// Only positions below pageCount are replaced; on a three-page site, index 3 is ignored.
		if (position < pageCount) {
			titles.set(position, title);
		}
	}

}
