/*
 * Builds the profile add-on card for the MatchPhone feature, whose text, learn-more flag and click
 * target follow a replaceable MatchPhoneStatus. Construction sends a user-account request through
 * ApiRequests, and a UserAccountResponseEvent delivered to onMessageEvent stores a verified flag
 * in AppPreferences. An expanded-card click pairs the current user's own status, read from
 * AppPreferences, with this card's status and hands both to CallbackLauncher. isAvailable is a
 * static check callers can make before building a card.
 */
package com.zentafen.matchlocal.flows.profile.addon.matchphone;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.events.matchtalk.UserAccountRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.UserAccountResponseEvent;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.flows.matchtalk.CallbackLauncher;
import com.zentafen.matchlocal.flows.profile.addon.ProfileAddonCard;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchPhoneCard extends ProfileAddonCard {

    private static final String LOG_TAG = MatchPhoneCard.class.getSimpleName();
    /**
     * Set by the constructor and replaced by setStatus; a null value makes getExpandedText and
     * shouldShowLearnMore throw NullPointerException, while onExpandedCardClicked does nothing.
     */
    private MatchPhoneStatus status;

    public MatchPhoneCard(MatchPhoneStatus matchPhoneStatus, int mainProfileId, Context context, Profile profile) {
        super(context, mainProfileId, profile);
        status = matchPhoneStatus;
        // The request is sent on every construction, before any click, so its response can reach
        // onMessageEvent at any later point.
        ApiRequests.sendUserAccount(new UserAccountRequestEvent());
    }

    @Override
    protected void onMiniCardClicked() {
        TrackingManager.trackView("_baseprofileview_MatchPhoneMiniCard_Clicked");
    }

    @Override
    protected CharSequence getExpandedText() {
        // Some statuses share a string: REQUESTSENT with SENTPENDING, and NOTCONNECTED with
        // NOCONNECTION. Each of the eight MatchPhoneStatus constants has a case here, so none of
        // them reaches the default branch.
        switch (status) {
            case CONNECTED:
                return getString(R.string.match_phone_connected);
            case REQUESTSENT:
            case SENTPENDING:
                return getString(R.string.match_phone_sent_request);
            case DOESNOTHAVEFEATURE:
                return isMale() ? Html.fromHtml(getString(R.string.match_phone_him_learn_more))
                        : Html.fromHtml(getString(R.string.match_phone_her_learn_more));
            case RESPONSEPENDING:
                return getString(R.string.match_phone_request_pending);
            case NOTCONNECTED:
            case NOCONNECTION:
                return getString(R.string.match_phone_send_request);
            case RECEIVEDPENDING:
                return getString(R.string.match_phone_request_received);
            default:
                throw new RuntimeException("Couldn't find expanded card status for MatchPhoneStatus:" + status);
        }
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.match_phone);
    }

    @Override
    protected void onExpandedCardClicked() {
        // The click does nothing unless there is a status, a profile and a stored current-user
        // profile.
        if(status!=null && getProfile()!=null) {
            Profile chatUser = AppPreferences.getCurrentUserProfile();
            if (chatUser != null) {
                // fromLabel throws IllegalArgumentException when the stored label is null or
                // matches no constant, so such a label ends the click with an exception.
                MatchPhoneStatus userStatus = MatchPhoneStatus.fromLabel(chatUser.getMatchPhoneStatus());
                CallbackLauncher.onMatchPhoneClicked(getContext(), userStatus, status, getProfile().getEncryptedUserId(), true);
            }
        }
    }

    @Override
    protected boolean shouldShowLearnMore(){
        switch (status) {
            case DOESNOTHAVEFEATURE:
                return true;
            default:
                return false;
        }
    }

    public static boolean isAvailable(MatchPhoneStatus status) {
        // True only when the A/B test is on, AppPreferences reports the feature not yet displayed,
        // and the given status is DOESNOTHAVEFEATURE; any other status gives false.
        boolean isEnabled = AbTestManager.isMatchPhone() && !AppPreferences.hasMatchPhoneBeenDisplayed();
        boolean lacksFeature = status == MatchPhoneStatus.DOESNOTHAVEFEATURE;
        return isEnabled && lacksFeature;
    }

    /**
     * POSTING mode runs this on whichever thread posts the event. The stored verified flag changes
     * only when the event carries a non-null account.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UserAccountResponseEvent event) {
        Log.v(LOG_TAG, "mtalk: UserAccountResponseEvent: " + event.getUserAccount());
        if (event != null && event.getUserAccount() != null) {
            AppPreferences.setMatchPhoneVerified(event.getUserAccount().isFirstItemTypeTwo());
        }
    }

    public void setStatus(MatchPhoneStatus newStatus){
        status = newStatus;
    }

}
