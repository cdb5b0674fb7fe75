/*
 * Carries email and SMS alert choices and a phone number, all fixed at construction, for a request
 * answered by TextAlertsResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class TextAlertsRequestEvent extends MatchRequestEvent<TextAlertsResponseEvent>{
    private final boolean emailAlerts;
    private final boolean smsAlerts;
    /**
     * Stored as given; no format or null check is applied.
     */
    private final String phoneNumber;


    public TextAlertsRequestEvent(boolean emailAlerts, boolean smsAlerts, String phoneNumber) {
        this.emailAlerts = emailAlerts;
        this.smsAlerts = smsAlerts;
        this.phoneNumber = phoneNumber;
    }

    public boolean isEmailEnabled(){
        return emailAlerts;
    }

    public boolean isSmsEnabled(){
        return smsAlerts;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
