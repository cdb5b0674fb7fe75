package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.RecordItem;
import com.zentafen.android.networklib.model.response.RecordListResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer to MixerRequestEvent: the profiles of the swipe deck.
 */
public class MixerResponseEvent extends ResponseEvent {
    /**
     * Never null: empty without a body, as in the answer posted once the day's swipes are used up.
     */
    public List<RecordItem> getItems() {
        RecordListResult result = getResponse() != null ? (RecordListResult) getResponse().body() : null;
        return result != null && result.getItems() != null ? result.getItems() : new ArrayList<RecordItem>();
    }

    public List<RecordItem> getResults() {
        return getItems();
    }
}
