/*
 * Pages through a caller-supplied list of fragments, serving each one by its index.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zentafen.matchlocal.appbase.MatchFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
	private List<? extends Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fm,List<? extends
			Fragment> fragmentlist) {
		super(fm);
		// Kept by reference, not copied, so getCount and getItem read the list's current contents;
		// a position past its end throws from get.
		this.fragments = fragmentlist;
	}

	// fragment for the given page
	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	// page count
	@Override
	public int getCount() {
		return this.fragments.size();

	} }
