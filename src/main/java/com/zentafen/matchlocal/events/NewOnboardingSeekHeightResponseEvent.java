/*
 * Response event that exposes its result as a RangeResult.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.RangeResult;

public class NewOnboardingSeekHeightResponseEvent extends ResponseEvent {

    public RangeResult getHeightData() {
        // Casts the base result, and passes null through when there is no result.
        return getResult() != null ? (RangeResult) getResult() : null;
    }
}
