/*
 * Response to a login that extracts the signed-in UserAccount from a PayloadObjectResult body.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.PayloadObjectResult;

public class LoginResponseEvent extends ResponseEvent {

    public LoginResponseEvent() {
    }

    /**
     * True only when the base success check passes and a user could be extracted.
     */
    public boolean isLoggedIn() {
        return isSuccess() && getLoginUser() != null;
    }

    public UserAccount getLoginUser() {
        // Yields null when the response is missing or its body is null.
        PayloadObjectResult result = getResponse() != null ? (PayloadObjectResult) getResponse().body() : null;
        return result != null ? result.getPayload() : null;
    }

    public String getLoginId(){
         // Calls isLoggedIn first, so getLoginUser is never dereferenced when it would be null. It
         // returns null when not logged in.
         return isLoggedIn() ? getLoginUser().getAuthToken() : null;
    }

}
