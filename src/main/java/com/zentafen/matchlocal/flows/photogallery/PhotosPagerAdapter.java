/*
 * ViewPager adapter that gives one PhotoFragment per photo, built from the photo and the profile
 * with the shared PhotoActionListener attached. As a FragmentStatePagerAdapter, it calls getItem
 * only when a page's fragment must be created. It saves and removes the state of pages far from
 * the current one.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zentafen.android.networklib.model.Photo;

import java.util.List;

public class PhotosPagerAdapter extends FragmentStatePagerAdapter {

  public static final String TAG = PhotosPagerAdapter.class.getSimpleName();

  private List<Photo> photos;
  private ProfileData profile;

  private PhotoFragment.PhotoActionListener listener;

  public PhotosPagerAdapter(
      FragmentManager supportFragmentManager,
      List<Photo> photos,
      ProfileData profile,
      PhotoFragment.PhotoActionListener listener) {
    super(supportFragmentManager);
    this.photos = photos;
    this.profile = profile;
    this.listener = listener;
  }

  @Override
  public Fragment getItem(int pos) {
    PhotoFragment fragment = PhotoFragment.newInstance(photos.get(pos), profile);
    fragment.setCallback(listener);
    return fragment;
  }

  @Override
  public int getCount() {
    // A null photos list is treated as zero pages.
    return photos == null ? 0 : photos.size();
  }
}
