package com.zentafen.matchlocal.events;

/**
 * Fetches a page of the member's connections, ordered and filtered.
 */
public class ConnectionsRequestEvent extends MatchRequestEvent<ResponseEvent> {
    private final int pageNum;
    private final String orderBy;
    private final String filterBy;

    public ConnectionsRequestEvent(int pageNum, String orderBy, String filterBy) {
        this.pageNum = pageNum;
        this.orderBy = orderBy;
        this.filterBy = filterBy;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getFilterBy() {
        return filterBy;
    }
}
