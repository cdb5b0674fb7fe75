/*
 * Message dialog for the daily-matches flow that turns both of its exits into a positive
 * DailyMatchUpdateRequestEvent for the profile it shows. DailyMatchesFragment advances its pager
 * once that update is confirmed. newInstance stores the profile in the arguments through
 * createArguments.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.appbase.MessageDialog;
import com.zentafen.matchlocal.events.DailyMatchUpdateRequestEvent;

import org.greenrobot.eventbus.EventBus;

public class DailyMessageDialog extends MessageDialog {

    @Override
    public void loadNextProfile() {
        // Dismisses before posting, so the dialog is gone when the confirmed update moves the
        // pager. onMessageSent posts the same request without dismissing.
        dismiss();
        // load the next match
        final DailyMatchUpdateRequestEvent requestEvent = new DailyMatchUpdateRequestEvent(true, profile.getUserId());
        EventBus.getDefault().post(requestEvent);
    }

    @Override
    public String getSendTrackingId() {
        return "_DailyMatches_DialogSendClicked";
    }

    @Override
    public String getNextTrackingId() {
        return "_DailyMatches_DialogNotNowClicked";
    }

    @Override
    public void onMessageSent(){
        final DailyMatchUpdateRequestEvent requestEvent = new DailyMatchUpdateRequestEvent(true, profile.getUserId());
        EventBus.getDefault().post(requestEvent);
    }

    public static DailyMessageDialog newInstance(Profile profile) {
        DailyMessageDialog fragment = new DailyMessageDialog();
        fragment.setArguments(createArguments(profile));
        return fragment;
    }
}
