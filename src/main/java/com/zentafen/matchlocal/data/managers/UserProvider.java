package com.zentafen.matchlocal.data.managers;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.session.CurrentUser;

/**
 * The signed-in user, as kept by CurrentUser.
 */
public final class UserProvider {

    private UserProvider() {
    }

    public static UserAccount getCurrentUser() {
        return CurrentUser.getCurrentUser();
    }

    /**
     * True for a user with an active subscription.
     */
    public static boolean isSubscriber() {
        return CurrentUser.isUserActive();
    }
}
