/*
 * Carries query parameters and a page size; the params map is kept by reference, not copied, so
 * later edits show through getParams.
 */
package com.zentafen.matchlocal.events;

import java.util.Map;

public class ViewedMeRequestEvent extends MatchRequestEvent<ViewedMeResponseEvent>{

    private final int pageSize;
    private final Map<String, String> params;

    public ViewedMeRequestEvent(Map<String, String> params, int pageSize) {
        this.params = params;
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
