/*
 * Supplies the four pages of the stories tutorial: the intro video at position 0, then pages one
 * to three. FragmentStatePagerAdapter calls getItem whenever it needs a page, so each call builds
 * a new fragment.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MatchStoriesPagerAdapter extends FragmentStatePagerAdapter {

	MatchStoriesPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		switch (position) {
			case 1:
				fragment = new MatchStoriesTutorialPage1();
				break;
			case 2:
				fragment = new MatchStoriesTutorialPage2();
				break;
			case 3:
				fragment = new MatchStoriesTutorialPage3();
				break;
			// Position 0, and any position not matched above, gives the intro page.
			case 0:
			default:
				fragment = new MatchStoriesTutorialIntro();
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// This count must match the positions handled in getItem and the ones tracked in
		// MatchStoriesTutorialActivity.onPageSelected.
		return 4;
	}
}
