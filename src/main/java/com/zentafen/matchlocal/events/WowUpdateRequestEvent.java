/*
 * Carries lists of added and removed ids, keeping the caller's lists themselves rather than
 * copies.
 */
package com.zentafen.matchlocal.events;

import java.util.ArrayList;

public class WowUpdateRequestEvent extends MatchRequestEvent<WowUpdateResponseEvent>{

    private ArrayList<String> addedIds = new ArrayList<>();
    private ArrayList<String> removedIds = new ArrayList<>();

    public WowUpdateRequestEvent(ArrayList<String> addedIds, ArrayList<String> removedIds) {
        // The constructor overwrites the initial empty lists, so a null argument leaves the getter
        // returning null.
        this.addedIds = addedIds;
        this.removedIds = removedIds;
    }

    public ArrayList<String> getAddedIds() {
        return addedIds;
    }

    public ArrayList<String> getRemovedIds() {
        return removedIds;
    }
}
