package com.zentafen.matchlocal.flows.profile;

import com.zentafen.android.networklib.model.ConnectionInfo;

/**
 * Carries the connection whose "close the loop" celebration should open. HomeFragment subscribes
 * to this type.
 */
public class ProfileWrapper {
    private final ConnectionInfo profileModel;

    public ProfileWrapper(ConnectionInfo profileModel) {
        this.profileModel = profileModel;
    }

    public ConnectionInfo getProfileModel() {
        return profileModel;
    }
}
