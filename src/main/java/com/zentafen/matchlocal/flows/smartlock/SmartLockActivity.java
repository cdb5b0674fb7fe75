/*
 * Base activity that connects to the Google Play services Credentials API and reports credential
 * reads, hint picks and saves through one shared SmartLockCredentialState posted on the inherited
 * eventBus. onCreate builds the auto-managed client only when AbTestManager's local override is
 * active. A successful connection calls the subclass hook onAppForeground. trackSessionStart,
 * getDialog and saveCredential each do nothing unless the client is connected. When the API needs
 * user interaction they launch a UI with request code 101, 303 or 202, and onActivityResult turns
 * the outcome into state updates that it posts.
 */
package com.zentafen.matchlocal.flows.smartlock;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.logging.AppLogger;

public abstract class SmartLockActivity extends MatchActivity {

    private static final String TAG = SmartLockActivity.class.getSimpleName();

    /**
     * Built only in onCreate's override branch; the public methods below call it directly, so they
     * need that branch to have run first.
     */
    private GoogleApiClient apiClient;
    /**
     * One instance is reused for every post, so subscribers receive the same object and each
     * update overwrites the previous result.
     */
    private SmartLockCredentialState credentialState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AbTestManager.isLocalOverrideActive()) {
            credentialState = new SmartLockCredentialState();
            // enableAutoManage ties connecting and disconnecting to this activity's lifecycle,
            // which is why no explicit connect call appears here.
            apiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                        }
                    })
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            // Runs after each successful connection, the earliest point at which
                            // the isConnected guards below pass.
                            onAppForeground();
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
        }
    }

    /**
     * Asks for a saved password credential. Success without UI sets action 1 with the credential
     * and posts it. A status with code 6 goes to startResolution under request code 101, whose
     * outcome arrives in onActivityResult. Any other failure posts nothing.
     */
    public void trackSessionStart() {
        if (apiClient.isConnected()) {
            CredentialRequest mCredentialRequest = new CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .build();
            Auth.CredentialsApi.request(apiClient, mCredentialRequest).setResultCallback(new ResultCallback<CredentialRequestResult>() {
                @Override
                public void onResult(CredentialRequestResult credentialRequestResult) {
                    Status status = credentialRequestResult.getStatus();
                    AppLogger.debug(TAG, "StatusCode = " + status.getStatusCode());
                    if (credentialRequestResult.getStatus().isSuccess()) {
                        // Credential was read without any user interaction
                        Credential credential = credentialRequestResult.getCredential();
                        credentialState.setActionAndCredential(1, credential);
                        eventBus.post(credentialState);
                    } else if (status.getStatusCode() == 6) {
                        // Resolution required: show UI so the user can resolve the read request
                        startResolution(status, 101);
                    }
                }
            });
        }
    }

    /**
     * Opens the email hint picker with a cancel button. The chosen or cancelled result comes back
     * to onActivityResult under request code 303 and is handled exactly like a resolved read
     * (101).
     */
    public void getDialog() {
        if (apiClient.isConnected()) {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build())
                    .setEmailAddressIdentifierSupported(true)
                    .build();

            PendingIntent mIntent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
            try {
                // The null fill-in intent and zero flags start the picker's IntentSender
                // unchanged; if sending fails only a log line is written and no state is posted.
                startIntentSenderForResult(mIntent.getIntentSender(),
                        303, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "Could not start hint picker Intent", e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 101 and 303 report a credential pick: RESULT_OK sets action 1 with the credential
        // from the result extra, anything else sets action 2 with no credential. Code 202 reports
        // a save resolution: error 3 on RESULT_OK, 4 otherwise. Any other request code falls
        // through without posting.
        switch (requestCode) {
            case 101:
            case 303:
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    credentialState.setActionAndCredential(1, credential);
                } else {
                    credentialState.setActionAndCredential(2, null);
                }
                eventBus.post(credentialState);
                break;
            case 202:
                if (resultCode == RESULT_OK) {
                    credentialState.setErrorCode(3);
                } else {
                    credentialState.setErrorCode(4);
                }
                eventBus.post(credentialState);
                break;
        }
    }

    /**
     * Launches the status's own resolution UI when it has one, and the answer returns to
     * onActivityResult with requestCode. Without a resolution, only a failed save (202) posts
     * error 5; a failed read (101) ends without any post.
     */
    private void startResolution(Status status, int requestCode) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this, requestCode);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
            }
        } else {
            if (requestCode == 202) {
                credentialState.setErrorCode(5);
                eventBus.post(credentialState);
            }
        }
    }

    /**
     * Success posts error code 3 directly, the same code a confirmed save resolution gives, so
     * subscribers see one value for both paths; failure goes to startResolution with 202.
     */
    public void saveCredential(Credential mCredential) {
        if (apiClient.isConnected()) {
            Auth.CredentialsApi.save(apiClient, mCredential)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                credentialState.setErrorCode(3);
                                eventBus.post(credentialState);
                            } else {
                                startResolution(status, 202);
                            }
                        }
                    });
        }
    }

    /**
     * Subclass hook invoked from onConnected once the credentials client is usable.
     */
    protected abstract void onAppForeground();
}
