package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.AbTest;
import com.zentafen.android.networklib.model.response.AbTestListResponse;
import com.zentafen.android.networklib.model.response.AbTestResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer to AbTestRequestEvent.
 */
public class ABTestResponseEvent extends ResponseEvent {
    /**
     * The tests as the result stored by AbTestManager, null without a body.
     */
    public AbTestResult getAbTestResult() {
        return getResponse() != null && getResponse().body() != null ? ((AbTestListResponse) getResponse().body()).toAbTestResult() : null;
    }

    /**
     * Never null: empty without a body.
     */
    public List<AbTest> getAbTests() {
        AbTestResult result = getAbTestResult();
        return result != null && result.getmABTestList() != null ? result.getmABTestList() : new ArrayList<AbTest>();
    }
}
