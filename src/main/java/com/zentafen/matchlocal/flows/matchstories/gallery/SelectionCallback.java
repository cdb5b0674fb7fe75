/*
 * Declares callbacks for a cleared selection, a changed string-keyed media map, a removed id and a
 * chosen position.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import java.util.LinkedHashMap;

public interface SelectionCallback {
    void onSelectionCleared();
    void onSelectedMediaChanged(LinkedHashMap<String, Media> selectedMedia);
    void onMediaRemoved(String id);
    void onPositionSelected(int position);
}
