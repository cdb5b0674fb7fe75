/*
 * Message dialog built from a profile that reports the profile screen's interests tracking id and
 * does nothing more after a message is sent.
 */
package com.zentafen.matchlocal.flows.profile;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.appbase.MessageDialogWithFAB;

public class InterestsMessageDialogWithFAB extends MessageDialogWithFAB {

    @Override
    public String getTrackingId() {
        return "_ProfileScreen_InterestsDialogSendClicked";
    }

    @Override
    public void onMessageSent() {}

    public static InterestsMessageDialogWithFAB create( Profile profile ){
        InterestsMessageDialogWithFAB dialog = new InterestsMessageDialogWithFAB();
        dialog.setArguments(MessageDialogWithFAB.createArguments((profile)));
        return dialog;
    }
}
