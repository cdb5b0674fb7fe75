/*
 * getCount returns the originating request's page size, not a figure read from the response.
 */
package com.zentafen.matchlocal.events;

public class ViewedMeResponseEvent extends ResponseEvent{
    public int getCount(){
        return ((ViewedMeRequestEvent)getRequest()).getPageSize();
    }
}
