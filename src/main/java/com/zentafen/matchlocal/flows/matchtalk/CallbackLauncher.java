/*
 * Static helpers for the match-phone feature: they reduce and format phone numbers, open the
 * dialer behind a confirmation dialog, route a tap on a match-phone button, and show the
 * request-sent dialog. extractDigits is the shared first step. formatPhoneNumber,
 * dialVerificationNumber and the verification screen all strip input to bare digits through it
 * before doing anything else. onMatchPhoneClicked turns the two users' statuses into one action
 * and returns the status the caller should show next. No state is kept between calls.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.matchtalk.RequestMatchTalkInviteRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneStatus;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

@SuppressWarnings("unused")
public class CallbackLauncher {

    private static final String TAG = CallbackLauncher.class.getSimpleName();

    /**
     * Asks the user to confirm before handing the number to the system dialer. The input is
     * reduced to digits first, so "(555) 123-4567" becomes "5551234567". A null context, or input
     * with no digits, returns without showing anything.
     */
    public static void dialVerificationNumber(final Context context, final String phoneParam) {

        final String digits = extractDigits(phoneParam);
        if (context == null || digits == null || digits.isEmpty()) {
            return;
        }

        // The prompt shows the number re-formatted, while the tel: URI below gets the bare digits.
        DialogUtils.showConfirmDialog(
                context,
                String.format(context.getString(R.string.mtalk_verify_call), formatPhoneNumber(digits)),
                null,
                null,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri number = Uri.parse("tel:" + digits);
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call itself.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);

                        context.startActivity(callIntent);
                    }
                }
        );
    }

    /**
     * Builds "(AAA) BBB-CCCC" piece by piece, as far as the digit count allows. For example,
     * "5551234567" gives "(555) 123-4567", "55512" gives "(555) 12", "555123" gives "(555) 123-"
     * and "55" gives "(55". Non-digits in the input are ignored, and null yields an empty string.
     */
    public static String formatPhoneNumber(String phoneParam) {
        if (phoneParam == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        final String digits = extractDigits(phoneParam);

        if (digits.length() >= 3) {
            stringBuilder.append("(").append(digits.substring(0, 3)).append(") ");
        } else {
            stringBuilder.append("(").append(digits);
        }

        if (digits.length() >= 6) {
            stringBuilder.append(digits.substring(3, 6)).append("-");
        }
        else if (digits.length() >= 3) {
            stringBuilder.append(digits.substring(3));
        }

        // From six digits on, the rest is appended but capped at index 10, so only the first ten
        // digits are kept. For example, "15551234567" gives "(155) 512-3456".
        if (digits.length() >= 6) {
            if (digits.length() < 11) {
                stringBuilder.append(digits.substring(6));
            }
            else {
                stringBuilder.append(digits.substring(6, 10));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Keeps only the characters 0 to 9, in order, so "+1 (555) 12" gives "155512". Null gives an
     * empty string rather than null, so callers can call length() on the result directly.
     */
    public static String extractDigits(CharSequence input) {
        if (input == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int x = 0; x < input.length(); x++) {
            if (input.charAt(x) >= '0' && input.charAt(x) <= '9') {
                stringBuilder.append(input.charAt(x));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Routes a tap and returns the status the caller should now hold for the current user. Both
     * statuses must be non-null, because the log line and the switch dereference them. A user
     * without the feature is sent to buy it, and currentUserStatus comes back unchanged. Otherwise
     * the result is targetUserStatus, changed to SENTPENDING when an invite is posted here.
     * expandedButton only changes which tracking views are recorded.
     */
    public static MatchPhoneStatus onMatchPhoneClicked(Context context, MatchPhoneStatus currentUserStatus, MatchPhoneStatus targetUserStatus, String registry, boolean expandedButton) {
        boolean hasVerified = AppPreferences.isMatchPhoneVerified();
        AppLogger.verbose(TAG, "mtalk: onMatchPhoneClicked(currentUserStatus=" + currentUserStatus.getLabel() + ", targetUserStatus=" + targetUserStatus.getLabel() + ", hasVerified? " + hasVerified);

        if (expandedButton) {
            TrackingManager.trackView("_baseprofileview_MatchPhoneExpandedCard_Clicked");
        }

        if (currentUserStatus == MatchPhoneStatus.DOESNOTHAVEFEATURE) {
            // Active users go straight to the match-talk purchase. Other users are sent to the
            // subscription screen, and that path requires context to be a MatchActivity or the
            // cast fails.
            if (CurrentUser.isUserActive()) {
                SubscriptionManager.startMatchTalkPurchase(context);
            }
            else {
                ((MatchActivity) context).openSubscriptionForResult(313);
            }
        }
        else {
            switch (targetUserStatus) {
                case CONNECTED:
                case RESPONSEPENDING:
                case REQUESTSENT:
                case RECEIVEDPENDING:
                    if (!expandedButton) {
                        TrackingManager.trackView("_MP_CONVOPAGE_CLICKEDMPICON_ICONCONNECTED");
                    }
                    context.startActivity(new Intent(context, MatchTalkActivity.class));
                    break;

                case NOCONNECTION:
                case NOTCONNECTED:
                    if (!expandedButton) {
                        TrackingManager.trackView("_MP_CONVOPAGE_CLICKEDMPICON_ICONREQUESTED");
                    }
                    // Unverified users are sent to phone verification, and the status comes back
                    // unchanged. Verified users get an invite posted for registry, and SENTPENDING
                    // is returned without waiting for a reply.
                    if (hasVerified) {
                        RequestMatchTalkInviteRequestEvent requestEvent = new RequestMatchTalkInviteRequestEvent(registry);
                        ApiRequests.post(requestEvent);
                        targetUserStatus = MatchPhoneStatus.SENTPENDING;
                    }
                    else {
                        context.startActivity(new Intent(context, PhoneVerificationActivity.class));
                    }
                    break;

                case SENTPENDING:
                    Intent intent = new Intent(context, MatchTalkActivity.class);
                    intent.putExtra("source", "profile");
                    // The value 2 is the index of the pending tab in MatchTalkPagerAdapter's fixed
                    // tab order.
                    intent.putExtra("TAB_SELECTION", 2);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }

            currentUserStatus = targetUserStatus;
        }

        return currentUserStatus;
    }

    /**
     * Shows a centered message naming the user the request was sent to, with a button that opens
     * the match-talk screen. Nothing is shown when the context is null or the name is null or
     * empty.
     */
    public static void showRequestSentDialog(Context context, String displayName) {
        if (context == null || Strings.isNullOrEmpty(displayName)) {
            return;
        }

        showMessageDialog(context, String.format(context.getString(R.string.mtalk_request_sent), displayName), R.string.mtalk_request_sent_phonebook, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // for startActivity to accept it.
                Intent intent = new Intent(MatchApplication.getContext(), MatchTalkActivity.class);
                intent.putExtra("source", "profile");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MatchApplication.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Shows a two-button dialog, then restyles it. The message is re-set through Html.fromHtml so
     * markup in the string renders, and it is centered; the positive button gets blue text that is
     * not forced to upper case. Each view lookup is null-checked, so a dialog lacking that view
     * keeps its default look.
     */
    private static void showMessageDialog(Context context, String message, int positiveStringResource, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = DialogUtils.showDialogWithButtons(context, message, null, positiveStringResource, R.string.mtalk_request_sent_empty, null, onClickListener);
        TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageTextView != null) {
            messageTextView.setGravity(Gravity.CENTER);
            messageTextView.setText(Html.fromHtml(message));
        }

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(dialog.getContext().getResources().getColor(R.color.blue));
            positiveButton.setAllCaps(false);
        }
    }
}
