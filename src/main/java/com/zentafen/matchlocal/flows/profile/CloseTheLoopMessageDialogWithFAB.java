/*
 * Message dialog built from a profile that reports no tracking id and posts a
 * CloseTheLoopMessageSentEvent on the default EventBus once a message is sent.
 */
package com.zentafen.matchlocal.flows.profile;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.appbase.MessageDialogWithFAB;

import org.greenrobot.eventbus.EventBus;

public class CloseTheLoopMessageDialogWithFAB extends MessageDialogWithFAB {

    @Override
    public String getTrackingId() {
        return null;
    }

    @Override
    public void onMessageSent() {
        EventBus.getDefault().post(new CloseTheLoopMessageSentEvent());
    }

    public static CloseTheLoopMessageDialogWithFAB create(Profile profile){
        CloseTheLoopMessageDialogWithFAB dialog = new CloseTheLoopMessageDialogWithFAB();
        dialog.setArguments(MessageDialogWithFAB.createArguments((profile)));
        return dialog;
    }
}
