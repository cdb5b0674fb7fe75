/*
 * Selects, from a search response's items, the profiles that have a primary video URI or at least
 * one secondary photo; getResults returns the same filtered list.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.options.SearchProfile2;
import com.zentafen.android.networklib.model.options.SearchResponse;

import java.util.ArrayList;
import java.util.List;

public class PhotoStreamResponseEvent extends MatchResponseEvent<SearchResponse> {
    public List<SearchProfile2> getPhotos() {
        List<SearchProfile2> photos = null;
        List<SearchProfile2> items = getPayload().getItems();
        if (items != null) {
            photos = new ArrayList<>();
            for (SearchProfile2 profile : items) {
                // Profiles with neither are dropped. A null items list makes getPhotos return null
                // rather than an empty list, and each call builds a new list.
                if (profile.getPrimaryVideoUri() != null || (profile.getSecondaryPhotos() != null && profile.getSecondaryPhotos().size() != 0)) {
                    photos.add(profile);
                }
            }
        }
        return photos;
    }

    /**
     * The same profiles as getPhotos, under the name the home screen reads.
     */
    public List<SearchProfile2> getResults() {
        return getPhotos();
    }
}
