/*
 * Response event that exposes the profiles of an ItemsListResult as a list.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.UserProfile;
import com.zentafen.android.networklib.model.response.ItemsListResult;

import java.util.ArrayList;
import java.util.List;

public class MoreLikeThisResponseEvent extends ResponseEvent {

    public List<UserProfile> getMatches() {
        // Starts from a new empty list, so a missing result yields an empty list rather than null.
        // When a result exists, whatever its getItems returns replaces that list.
        List<UserProfile> list = new ArrayList<>();

        ItemsListResult payload = (ItemsListResult) getResult();
        if (payload != null)
            list = payload.getItems();

        return list;
    }
}
