/*
 * Request event for Facebook sign-in that carries four strings and is typed to a
 * LoginResponseEvent reply. The same four values are exposed one by one through getters and also
 * joined into a single parameter string.
 */
package com.zentafen.matchlocal.events;

public class FacebookAuthRequestEvent extends RequestEvent<LoginResponseEvent> {


    private final String facebookId;

    private final String accessToken;

    private final String appId;

    private final String mobileId;

    public FacebookAuthRequestEvent(String facebookId, String accessToken, String appId, String mobileId) {
        this.facebookId = facebookId;
        this.accessToken = accessToken;
        this.appId = appId;
        this.mobileId = mobileId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getMobileId() {
        return mobileId;
    }

    /**
     * Joins the four values as slash-separated key=value pairs. For example ("1", "t", "a", "m")
     * gives "facebook=1/access_token=t/app_id=a/mobileid=m". A null value prints as "null".
     */
    public String buildParamString() {
        return String.format("facebook=%s/access_token=%s/app_id=%s/mobileid=%s",
                getFacebookId(),
                getAccessToken(),
                getAppId(),
                getMobileId());
    }
}
