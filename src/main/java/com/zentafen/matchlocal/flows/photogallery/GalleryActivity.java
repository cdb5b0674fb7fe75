/*
 * Fills the gallery state only from the launching intent and closes the screen at once when the
 * intent carries no photos.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.os.Bundle;

import com.zentafen.android.networklib.model.Photo;

import java.util.ArrayList;

public class GalleryActivity extends BaseGalleryActivity {
    private static final String TAG = GalleryActivity.class.getSimpleName();

    @Override
    void readArguments(Bundle savedInstanceState) {
        profile = (ProfileData) getIntent().getSerializableExtra("PROFILE");
        photos = (ArrayList<Photo>) getIntent().getSerializableExtra("PHOTOS");
        // The default -1 makes setupViewPager start on the first page.
        currentIndex = getIntent().getIntExtra("SELECTED_INDEX", -1);

        if (photos != null) {
            onAppForeground();
        } else {
            finish();
        }
    }
}
