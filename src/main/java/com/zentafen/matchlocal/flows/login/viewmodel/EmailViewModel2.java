/*
 * View model for the password-reset screen. Text typed into the bound field reaches email through
 * the inherited watcher, and validate recolours the field and reports whether the validator
 * accepts the address. A reset click hides the keyboard, tracks the click and shows a confirmation
 * dialog. The dialog's OK handler posts a RetrievePasswordRequestEvent on the default EventBus and
 * then tells the listener, if one is set.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableInt;
import android.view.View;

import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.events.RetrievePasswordRequestEvent;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

public class EmailViewModel2 extends BaseLoginViewModel {

    private String email;
    /**
     * Holds a color resource id, not a color value; it stays at the primary color until the first
     * edit.
     */
    private ObservableInt emailColor = new ObservableInt(R.color.primary);
    private OnSuccessListener listener;

    public EmailViewModel2(Context context) {
        super(context);
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean validate() {
        // Example: after the user types an address the validator accepts, the color becomes green
        // and the watcher's flag becomes true; any other text gives red and false.
        boolean isValid = validator.isValidEmail(getEmail());

        emailColor.set(isValid ? R.color.green : R.color.me_dashboard_red);

        return isValid;
    }

    public ObservableInt getEmailColor() {
        return emailColor;
    }

    @Override
    protected void onValueChanged(String value) {
        setEmail(value);

    }

    public String getEmail() {
        return email;
    }

    public void onResetClicked(View view) {
        hideKeyboard();
        TrackingManager.trackView("_FORGOTPASSWORD_SENDEMAILCTA_CLICKED");
        showResetDialog();
    }

    private void setEmail(String email) {
        this.email = email;
    }

    private void showResetDialog() {
        DialogUtils.showDialogWithOk(getContext(),
            getContext().getString(R.string.text_retrieve_password_prompt_message),
            getContext().getString(R.string.text_retrieve_password), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RetrievePasswordRequestEvent retrievePasswordRequestEvent = new RetrievePasswordRequestEvent();
                    retrievePasswordRequestEvent.setProfileId(SiteUtils.getSiteCode());
                    retrievePasswordRequestEvent.setEmail(getEmail());
                    EventBus.getDefault().post(retrievePasswordRequestEvent);

                    // The listener is optional; without one the event is still posted, but nothing
                    // here closes the screen.
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
    }
}
