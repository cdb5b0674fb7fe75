/*
 * Mutable event carried on the event bus with a numeric action, a numeric error code and a
 * credential. Each setter zeroes the other code, so after any setter call at most one of action
 * and errorCode is non-zero. setErrorCode keeps the last credential: action 1 with credential c,
 * then setErrorCode(3), leaves action 0, errorCode 3, credential c.
 */
package com.zentafen.matchlocal.flows.smartlock;

import com.google.android.gms.auth.api.credentials.Credential;
import com.zentafen.matchlocal.events.BaseEvent;

public class SmartLockCredentialState extends BaseEvent {

    private int action = 0;
    private int errorCode = 0;
    private Credential credential;

    public int getAction() {
        return action;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setActionAndCredential(int action, Credential credential) {
        this.action = action;
        this.credential = credential;
        this.errorCode = 0;
    }

    public void setErrorCode(int resID) {
        errorCode = resID;
        action = 0;
    }

    public Credential getCredential() {
        return credential;
    }
}
