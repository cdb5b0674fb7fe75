package com.zentafen.matchlocal.flows.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zentafen.android.networklib.model.Photo;

import java.util.List;

/**
 * One PhotoFragment page per photo of a profile's photo pager.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Photo> photos;

    public PhotoPagerAdapter(FragmentManager fragmentManager, List<Photo> photos) {
        super(fragmentManager);
        this.photos = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }
}
