/*
 * Gallery screen that fetches one profile's photos over the event bus and opens them at a chosen
 * photo. readArguments reads the profile and the selected photo id from the launching intent and
 * posts a request. The matching PhotosResponseEvent, delivered on the main thread, fills photos
 * and sets currentIndex, then calls onAppForeground and invalidateOptionsMenu. Nothing is
 * requested when the intent carries no profile.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.os.Bundle;

import com.zentafen.android.networklib.model.response.PhotoListResponse;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.PhotosResponseEvent;
import com.zentafen.matchlocal.util.AnswerUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PhotoGalleryActivity extends BaseGalleryActivity {
    private static final String TAG = PhotoGalleryActivity.class.getSimpleName();

    private String selectedPhotoId;

    @Override
    void readArguments(Bundle savedInstanceState) {
        profile = (ProfileData) getIntent().getSerializableExtra("PROFILE");
        selectedPhotoId = getIntent().getStringExtra("KEY_SELECTED_PHOTO");
        loadPhotos();
    }

    private void loadPhotos() {
        if (profile != null ) {
            eventBus.post(new PhotosRequestEvent(profile.getUserId(), 0));
        }
    }

    /**
     * Re-posts the same request, and the response handler then runs again as it did for the first
     * load.
     */
    protected void onReload() {
        loadPhotos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotosResponseEvent event) {
        // A response for another user id, or one with a null result, is ignored and leaves photos
        // and currentIndex untouched.
        if (profile != null && AnswerUtils.equalsNullSafe(event.getUserId(), profile.getUserId()) && event.getResult() != null) {
            photos = ((PhotoListResponse) event.getResult()).getPhotos();
            // Computed before onAppForeground so the gallery opens on the selected photo.
            currentIndex = findSelectedPosition();
            onAppForeground();
            invalidateOptionsMenu();
        }
    }

    // Index of the first photo whose URL is part of the selected photo, or 0.
    private int findSelectedPosition() {
        // Matching is by substring. A selected id of "a/p1.jpg?w=400" contains the URL "a/p1.jpg"
        // and picks that index, and an empty list returns 0.
        for (int x =0; x< photos.size(); x++){
            if (selectedPhotoId.contains(photos.get(x).getPhotoUrl())) {
                return x;
            }
        }
        return 0;
    }
}
