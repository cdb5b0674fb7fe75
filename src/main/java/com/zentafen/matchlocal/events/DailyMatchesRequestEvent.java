package com.zentafen.matchlocal.events;

/**
 * Fetches the daily matches. The request type (100 the pager, 101 the summary, 102 share love)
 * tells the screens which request an answer belongs to; callers read it as the request type or the page.
 */
public class DailyMatchesRequestEvent extends MatchRequestEvent<DailyMatchesResponseEvent> {
    private final int requestType;
    private final int pageIndex;

    public DailyMatchesRequestEvent(int requestType) {
        this(requestType, 0);
    }

    public DailyMatchesRequestEvent(int requestType, int pageIndex) {
        this.requestType = requestType;
        this.pageIndex = pageIndex;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getPage() {
        return requestType;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
