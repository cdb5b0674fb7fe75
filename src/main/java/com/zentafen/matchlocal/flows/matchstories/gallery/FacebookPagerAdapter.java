/*
 * Supplies a two-page pager: page 0 is the albums fragment and page 1 the photos fragment. Each is
 * built on first request and then returned from its field. Right after construction, each receives
 * the caller's selection map through SelectionCallback, so both pages work on that same map.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.LinkedHashMap;

public class FacebookPagerAdapter extends FragmentPagerAdapter
{
    LinkedHashMap<String, Media> media;

    private Fragment albumsFragment;
    private Fragment photosFragment;
    private int pageCount = 2;

    public FacebookPagerAdapter(Context context, FragmentManager fm, LinkedHashMap<String, Media> media)
    {
        super(fm);
        this.media = media;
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
        // Any position other than 0 or 1 yields null. getCount limits the pager to those two.
        switch (position)
        {
            case 0:
                fragment = getAlbumsFragment();
                break;
            case 1:
                fragment = getPhotosFragment();
                break;
        }

        return fragment;
    }

    public Fragment getAlbumsFragment()
    {
        if (albumsFragment == null)
        {
            // FacebookAlbumsFragment must implement SelectionCallback, or the cast throws. The map
            // is handed over before the pager attaches the fragment.
            albumsFragment = new FacebookAlbumsFragment();
            ((SelectionCallback) albumsFragment).onSelectedMediaChanged(media);
        }

        return albumsFragment;
    }

    public Fragment getPhotosFragment()
    {
        if (photosFragment == null)
        {
            photosFragment = new FacebookAlbumPhotosFragment();
            ((SelectionCallback) photosFragment).onSelectedMediaChanged(media);
        }

        return photosFragment;
    }

}
