/*
 * getUser returns the PayloadResult result's payload, or null when the result is null; a result of
 * another type fails the cast.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.PayloadResult;

public class UserResponseEvent extends ResponseEvent{
    public static final String TAG = UserResponseEvent.class.getSimpleName();

    public UserAccount getUser(){
        PayloadResult response = ((PayloadResult)getResult());
        return response != null ? response.getPayload() : null;
    }
}
