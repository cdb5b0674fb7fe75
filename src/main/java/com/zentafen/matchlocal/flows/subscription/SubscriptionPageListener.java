/*
 * Callbacks the subscription web client calls as pages start and finish loading.
 */
package com.zentafen.matchlocal.flows.subscription;

interface SubscriptionPageListener {

    void onAppForeground();
    void onAppBackground();
    void trackSessionStart();
    void getDialog();
}
