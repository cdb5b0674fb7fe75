/*
 * Request event with no fields, typed so its reply is a GetPromoResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class GetPromoRequestEvent extends RequestEvent<GetPromoResponseEvent> {

    public GetPromoRequestEvent() {

    }

}
