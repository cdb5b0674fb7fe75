/*
 * Carries an offset and limit for a paged request; both are set only by the constructor, as no
 * setter exists.
 */
package com.zentafen.matchlocal.events;

public class WowProfilesRequestEvent extends MatchRequestEvent<WowProfilesResponseEvent> {
    private int offset;
    private int limit;

    public WowProfilesRequestEvent(int offset, int limit){
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset(){
        return offset;
    }

    public int getLimit(){
        return limit;
    }
}
