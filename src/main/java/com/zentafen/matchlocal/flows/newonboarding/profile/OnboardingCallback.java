package com.zentafen.matchlocal.flows.newonboarding.profile;

/**
 * Reports an outcome flag together with a message string.
 */
public interface OnboardingCallback {
    void onResult(boolean result, String errorMessage);
}
