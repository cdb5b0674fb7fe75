/*
 * Supplies a two-page pager: page 0 is the device gallery with its camera entry on, and page 1 the
 * user's Facebook photos. Each page fragment is built once and cached. New fragments get the
 * shared selection map and a starting scroll position through SelectionCallback. Tab titles come
 * from a static list filled from string resources.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GalleryPagerAdapter extends FragmentPagerAdapter
{
	private final Context context;
	LinkedHashMap<String, Media> media;

	private Fragment galleryFragment;
	private int galleryPosition = 0;

	private Fragment facebookFragment;
	private int facebookPosition = 0;

	/**
	 * Static, so the first instance fills it and every later instance reuses it, even when a later
	 * context would give other strings.
	 */
	private static List<String> titles;

	private int pageCount = 2;


	public GalleryPagerAdapter(Context context, FragmentManager fm, LinkedHashMap<String, Media> media)
	{
		super(fm);
		this.media = media;
		this.context = context;
		if (titles == null)
		{
			titles = new ArrayList<>();
		}
		if (titles.isEmpty())
		{
			titles.add(this.context.getString(R.string.title_gallery_tab));
			titles.add(this.context.getString(R.string.title_facebook_gallery_tab));
		}
	}

	@Override
	public int getCount()
	{
		return pageCount;
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = null;
		switch (position)
		{
			case 0:
				fragment = getGalleryFragment();
                ((GalleryFragment) fragment).setShowCamera(true);

				break;
			case 1:
				fragment = getFacebookFragment();
				break;
		}

		return fragment;
	}

	private Fragment getGalleryFragment()
	{
		if (galleryFragment == null)
		{
			// The starting position is handed over only at creation, so setGalleryPosition, like
			// setFacebookPosition, changes nothing once its page has been requested.
			galleryFragment = new GalleryFragment();
			((SelectionCallback) galleryFragment).onSelectedMediaChanged(media);
			((SelectionCallback) galleryFragment).onPositionSelected(galleryPosition);
		}
		return galleryFragment;
	}

	private Fragment getFacebookFragment()
	{
		if (facebookFragment == null)
		{
			facebookFragment = new FacebookUserPhotosFragment();
			((SelectionCallback) facebookFragment).onSelectedMediaChanged(media);
			((SelectionCallback) facebookFragment).onPositionSelected(facebookPosition);
		}

		return facebookFragment;
	}

    @Override
    public CharSequence getPageTitle(int position)
    {
		// A position outside 0..1 throws IndexOutOfBoundsException.
		return titles.get(position);
    }

	public void setFacebookPosition(int facebookPosition)
	{
		this.facebookPosition = facebookPosition;
	}

	public void setGalleryPosition(int galleryPosition)
	{
		this.galleryPosition = galleryPosition;
	}

}
