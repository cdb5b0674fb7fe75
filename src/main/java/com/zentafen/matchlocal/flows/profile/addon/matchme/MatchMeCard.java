/*
 * Builds the profile add-on card for the MatchMe feature from a StatusType given at construction.
 * The title and expanded text are picked by switching on that status, with dates from the profile
 * formatted by ChatDates and joined above a message line. The learn-more flag and the
 * expanded-card click both hinge on ELIGIBLE, which routes the click into SubscriptionManager's
 * purchase flow. Both card clicks are also reported to TrackingManager.
 */
package com.zentafen.matchlocal.flows.profile.addon.matchme;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.flows.messaging.dates.ChatDates;
import com.zentafen.matchlocal.flows.profile.addon.ProfileAddonCard;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchMeCard extends ProfileAddonCard {

    /**
     * Set once in the constructor and read by getTitle, getExpandedText and shouldShowLearnMore; a
     * null value makes each of those switches throw NullPointerException.
     */
    private StatusType status;

    public MatchMeCard(StatusType matchMeStatus, int mainProfileId, Context context, Profile profile) {
        super(context, mainProfileId, profile);
        status = matchMeStatus;
    }

    @Override
    protected CharSequence getTitle() {
        // ELIGIBLE and NOTELIGIBLE keep this default title, while MATCHED, RATEDNO and RATEDYES
        // all switch to match_me_matched.
        int titleRes = R.string.match_me;
        switch (status) {
            case MATCHED:
                titleRes = R.string.match_me_matched;
                break;
            case RATEDNO:
                titleRes = R.string.match_me_matched;
                break;
            case RATEDYES:
                titleRes = R.string.match_me_matched;
                break;
        }
        return getString(titleRes);
    }

    @Override
    protected CharSequence getExpandedText() {
        // MATCHED shows the create date and the two rated states show the rating date, each above
        // a message chosen by isMale(). ELIGIBLE returns parsed HTML with no date, and NOTELIGIBLE
        // falls to the default branch and throws.
        switch (status) {
            case MATCHED:
                return joinWithNewline(ChatDates.formatShortDate(getProfile().getMatchMeCreateDate()), getString(R.string.match_me_delivered));
            case RATEDNO:
                return joinWithNewline(ChatDates.formatShortDate(getProfile().getMatchMeRatingDate()), isMale() ? getString(R.string.he_match_me_rated_no)
                                : getString(R.string.she_match_me_rated_no));
            case RATEDYES:
                return joinWithNewline(ChatDates.formatShortDate(getProfile().getMatchMeRatingDate()), isMale() ? getString(R.string.he_match_me_rated_yes)
                                : getString(R.string.she_match_me_rated_yes));
            case ELIGIBLE:
                return isMale() ? Html.fromHtml(getString(R.string.match_me_him_learn_more))
                        : Html.fromHtml(getString(R.string.match_me_her_learn_more));
            default:
                throw new RuntimeException("Couldn't find expanded card status for MatchMeStatus:" + status);
        }
    }

    // Prefixes the text with the given line when that line is not empty
    private String joinWithNewline(String message, String appended) {
        // TextUtils.isEmpty treats null as empty, so a missing date yields just the message; for
        // example "3/5" and "Delivered" give "3/5\nDelivered".
        if (!TextUtils.isEmpty(message)) {
            appended = new StringBuilder().append(message).append("\n").append(appended).toString();
        }
        return appended;
    }

    @Override
    protected void onMiniCardClicked() {
        TrackingManager.trackView("_baseprofileview_MatchMeMiniCard_Clicked");
    }

    @Override
    protected void onExpandedCardClicked() {
        TrackingManager.trackView("_baseprofileview_MatchMeExpandedCard_Clicked");
        // Only ELIGIBLE opens the purchase flow; for every other status the click only records the
        // tracking view.
        if(shouldShowLearnMore()){
            SubscriptionManager.startMatchMePurchase(getContext(), getProfile());
        }
    }

    @Override
    protected boolean shouldShowLearnMore(){
        switch (status) {
            case ELIGIBLE:
                return true;
            default:
                return false;
        }
    }
}
