/*
 * Turns a launching Intent into navigation. When the "notification_type" extra is present, the
 * screen is chosen from that type or, failing that, from an external URL or the "deep_link_action"
 * string. Otherwise the intent's URI path is used. Tab changes are requested by posting a
 * NavDestination on the default EventBus for a subscriber elsewhere to act on, while other screens
 * are started directly with the context. Many routes check whether the user is active and send
 * inactive users to SubscriptionActivity instead. Handled deep links also post a tracking event
 * built from IDs read by the private query getters.
 */
package com.zentafen.matchlocal.flows.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.flows.matchevents.MatchEventsActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.logging.AppLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * Helper to determine the screen to be routed to basing on the intent extra "notification_type",
 * or on the intent's deep link data when that extra is missing.
 */

public class RoutingHelper {

    /**
     * The active state is read once here and reused by every branch, except
     * openChatOrSubscription, which reads it again. The context must be able to start activities,
     * and must be an Activity for the stories routes.
     */
    public static void routeIntent(final Context context, Intent intent){
        boolean userActive = CurrentUser.isUserActive();

        String notificationType = null;
        Bundle bundle = intent.getExtras();

        // The extras branch is taken whenever the key exists, even with a null value. For example,
        // notification_type=null with deep_link_action=ACTION_LAUNCH_HOME skips the logging,
        // becomes "" below, and reaches the action switch.
        if(bundle != null && bundle.containsKey("notification_type")) {

            if (bundle.getString("notification_type") != null) {
                notificationType = bundle.getString("notification_type");
                AppLogger.debug("RoutingHelper", "routeAppToAppropriateScreen: " + notificationType);
            }

            String actionString = bundle.getString("deep_link_action");

            String promoId = bundle.getString("promoid");

            // Both IDs must be present and non-empty before they are stored. Any exception from
            // the preferences store is printed and swallowed, so routing continues either way.
            if (bundle.containsKey("banner") && bundle.containsKey("tracking")) {
                String bannerId = bundle.getString("banner");
                String trackingId = bundle.getString("tracking");
                if (!TextUtils.isEmpty(bannerId) && !TextUtils.isEmpty(trackingId)) {
                    try {
                        SharedPrefsManager.getInstance(context).putString("banner_id", bannerId);
                        SharedPrefsManager.getInstance(context).putString("tracking_id", trackingId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Stays 0 when the extra is missing (the default "0") or not numeric (the parse
            // exception is caught). Only the sender-profile action uses this value.
            int senderUserId = 0;
            try {
                senderUserId = Integer.parseInt(bundle.getString("sender_user_id", "0"));
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }

            boolean isRffSender = bundle.getBoolean("isrffsender");

            // Switching on a null String would throw, so a missing type becomes "", which no case
            // matches, so it falls to default.
            if (notificationType == null) {
                notificationType = "";
            }

            switch (notificationType) {
                case "wink":
                    EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_WINKS"));
                    break;
                // The braces give encryptUserId its own scope. The messages tab is posted in every
                // case, and the chat thread is opened on top of it unless the action is the email
                // dashboard. Senders flagged with isrffsender bypass the active-user check.
                case "email": {
                    String encryptUserId = bundle.getString("encrypted_sender_user_id");
                    EventBus.getDefault().post(new NavDestination("MESSAGES"));
                    // The email dash action only opens the messages tab
                    if (!TextUtils.equals(actionString, "com.zentafen.intent.action.ACTION_LAUNCH_EMAIL_DASH")) {
                        if (isRffSender || userActive) {
                            MessagesActivity.start(context, ChatUser.fromUserId(encryptUserId));
                        } else {
                            openSubscription(context);
                        }
                    }
                    break;
                }
                // Favorites, photo likes, interested and viewed-me all follow the same rule:
                // active users get the tab, inactive users get the subscription screen and no tab
                // change.
                case "favorites":
                    if (userActive) {
                        EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_FAVORITES"));
                    } else {
                        openSubscription(context);
                    }
                    break;
                case "photolike":
                    if (userActive) {
                        EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_LIKES"));
                    } else {
                        openSubscription(context);
                    }
                    break;
                // "ratedyes" shares the interested destination by falling through to it.
                case "interested":
                case "ratedyes":
                    if (userActive) {
                        EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_INTERESTED"));
                    } else {
                        openSubscription(context);
                    }
                    break;
                case "viewedme":
                    if (userActive) {
                        EventBus.getDefault().post(new NavDestination("DISCOVER_VIEWEDME"));
                    } else {
                        openSubscription(context);
                    }
                    break;
                // Daily matches and missed connection are posted without checking whether the user
                // is active.
                case "dailymatches":
                    EventBus.getDefault().post(new NavDestination("DISCOVER_MATCHES"));
                    break;
                case "missedconnection":
                    EventBus.getDefault().post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
                    break;
                // An external URL wins over any deep link action. bundle.getString can return null
                // for a present key, hence the null check before the emptiness test.
                default:
                    String externalUrl = "";

                    if (bundle.containsKey("external_url")) {
                        externalUrl = bundle.getString("external_url");
                    }

                    if (externalUrl != null && !TextUtils.isEmpty(externalUrl)) {
                        AppLogger.error("RoutingHelper", "External URL -> " + externalUrl);
                        openExternalUrl(context, externalUrl);
                    } else if (actionString != null && !TextUtils.isEmpty(actionString)) {
                        // Each known action either posts a NavDestination or starts an activity;
                        // unknown actions do nothing. Only the viewed-me action checks whether the
                        // user is active.
                        switch (actionString) {
                            case "com.zentafen.intent.action.ACTION_LAUNCH_WVM":
                                if (userActive) {
                                    EventBus.getDefault().post(new NavDestination("DISCOVER_VIEWEDME"));
                                } else {
                                    openSubscription(context);
                                }
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_HOME":
                                EventBus.getDefault().post(new NavDestination("HOME"));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_EVENTS":
                                context.startActivity(new Intent(context, MatchEventsActivity.class));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_PHOTO_UPLOAD":
                                MyProfileActivity.startWithAddPhoto(context, CurrentUser.getUserAge(), true);
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_RATE_CARD":
                                // promoId comes from the "promoid" extra and may be null; it is
                                // passed through unchanged either way.
                                Intent subsIntent = new Intent(context, SubscriptionActivity.class);
                                subsIntent.putExtra("promoid", promoId);
                                context.startActivity(subsIntent);
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_EMAIL_DASH":
                                EventBus.getDefault().post(new NavDestination("MESSAGES"));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_SEARCH":
                                EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_SENDER_PROFILE":
                                // Uses senderUserId from above, which is 0 when the extra was
                                // missing or not numeric.
                                ProfileActivity.startProfileById(context, senderUserId);
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_MISSED_CONNECTIONS":
                                EventBus.getDefault().post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_MY_PROFILE_DASH":
                                EventBus.getDefault().post(new NavDestination("ME"));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_NOTIFICATION_CENTER":
                                EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_ALL"));
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_MY_PROFILE":
                                MyProfileActivity.start(context, CurrentUser.getUserAge());
                                break;
                            case "com.zentafen.intent.action.ACTION_LAUNCH_STORIES":
                                // The cast throws ClassCastException unless the context is an
                                // Activity.
                                StoryTutorialHelper.openStories((Activity) context);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
        } else {
            // Deep link path: the target is chosen from the last path segment of the intent's data
            // URI, and nothing happens when there is no data or no segment.
            String chatUserId = "";
            Uri data = intent.getData();

            if (data != null) {
                String path = data.getLastPathSegment();
                if (path != null) {
                    // The segment is lowercased and tested with contains, in this order, and the
                    // first match wins. For example, the segment "EmailForm.aspx" becomes
                    // "emailform.aspx" and takes the second branch. An active user on a subscribe
                    // link gets no navigation at all.
                    if (path.toLowerCase().contains("subscribe.aspx")) {
                        if (!userActive) {
                            openSubscription(context);
                        }
                    } else if (path.toLowerCase().contains("emailform.aspx")) {
                        // Inactive users get the subscription screen and no tracking event.
                        if (!userActive) {
                            openSubscription(context);
                            return;
                        }

                        String recipientuid = data.getQueryParameter("uid");
                        // Tracking is posted only when a recipient uid opens a chat.
                        // openChatOrSubscription re-reads the active state, which has already
                        // passed here.
                        if (!TextUtils.isEmpty(recipientuid)) {
                            openChatOrSubscription(context, recipientuid);
                            ApplicationEventTrackingRequestEvent trackingEvent = new ApplicationEventTrackingRequestEvent("_email_deeplinkTapped");
                            NotificationTrackingRequest trackingRequest = new NotificationTrackingRequest();
                            String bannerIdFromUri = RoutingHelper.getBannerId(data);
                            String trackingIdFromUri = RoutingHelper.getTrackingId(data);
                            String emailId = RoutingHelper.getEmailId(data);

                            // Each ID is set only when non-empty. The getters return "" when a
                            // parameter is absent, so a missing ID leaves that field unset.
                            if (!TextUtils.isEmpty(emailId)) {
                                trackingRequest.setNotificationId(emailId);
                            }
                            if (!TextUtils.isEmpty(trackingIdFromUri)) {
                                trackingRequest.setTrackingId(trackingIdFromUri);
                            }
                            if (!TextUtils.isEmpty(bannerIdFromUri)) {
                                trackingRequest.setBannerId(bannerIdFromUri);
                            }
                            trackingEvent.setPayload(trackingRequest);
                            EventBus.getDefault().post(trackingEvent);
                        }
                    } else if (path.toLowerCase().contains("showprofile.aspx")) {
                        // Profile links open for active and inactive users alike, using the
                        // encrypted uid straight from the query.
                        String profileDeeplinkUid = data.getQueryParameter("uid");
                        if (!TextUtils.isEmpty(profileDeeplinkUid)){
                            ProfileActivity.startProfileByEncryptedId(context, profileDeeplinkUid);
                            ApplicationEventTrackingRequestEvent trackingEvent = new ApplicationEventTrackingRequestEvent("_profile_deeplinkTapped");
                            NotificationTrackingRequest trackingRequest = new NotificationTrackingRequest();
                            String bannerIdFromUri = RoutingHelper.getBannerId(data);
                            String trackingIdFromUri = RoutingHelper.getTrackingId(data);
                            String emailId = RoutingHelper.getEmailId(data);


                            if (!TextUtils.isEmpty(emailId)) {
                                trackingRequest.setNotificationId(emailId);
                            }
                            if (!TextUtils.isEmpty(trackingIdFromUri)) {
                                trackingRequest.setTrackingId(trackingIdFromUri);
                            }
                            if (!TextUtils.isEmpty(bannerIdFromUri)) {
                                trackingRequest.setBannerId(bannerIdFromUri);
                            }
                            trackingEvent.setPayload(trackingRequest);
                            EventBus.getDefault().post(trackingEvent);
                        }
                    } else if (path.toLowerCase().contains("index.aspx")) {
                        // The uid value is only checked for presence; the navigation itself is
                        // always the daily matches tab.
                        String uid = data.getQueryParameter("uid");
                        if (!TextUtils.isEmpty(uid)) {
                            EventBus.getDefault().post(new NavDestination("DISCOVER_MATCHES"));
                            ApplicationEventTrackingRequestEvent trackingEvent = new ApplicationEventTrackingRequestEvent("_dailymatches_deeplinkTapped");
                            NotificationTrackingRequest trackingRequest = new NotificationTrackingRequest();
                            String bannerIdFromUri = RoutingHelper.getBannerId(data);
                            String trackingIdFromUri = RoutingHelper.getTrackingId(data);
                            String emailId = RoutingHelper.getEmailId(data);

                            if (!TextUtils.isEmpty(emailId)) {
                                trackingRequest.setNotificationId(emailId);
                            }
                            if (!TextUtils.isEmpty(trackingIdFromUri)) {
                                trackingRequest.setTrackingId(trackingIdFromUri);
                            }
                            if (!TextUtils.isEmpty(bannerIdFromUri)) {
                                trackingRequest.setBannerId(bannerIdFromUri);
                            }
                            trackingEvent.setPayload(trackingRequest);
                            EventBus.getDefault().post(trackingEvent);
                        }
                    } else if (path.toLowerCase().contains("matchstories")) {
                        //Open Stories activity
                        StoryTutorialHelper.openStories((Activity) context);

                        String matchStoriesUid = data.getQueryParameter("uid");
                        if (!TextUtils.isEmpty(matchStoriesUid)) {
                            ApplicationEventTrackingRequestEvent trackingEvent = new ApplicationEventTrackingRequestEvent("_dailymatches_deeplinkTapped");
                            NotificationTrackingRequest trackingRequest = new NotificationTrackingRequest();
                            String bannerIdFromUri = RoutingHelper.getBannerId(data);
                            String trackingIdFromUri = RoutingHelper.getTrackingId(data);
                            String emailId = RoutingHelper.getEmailId(data);

                            if (!TextUtils.isEmpty(emailId)) {
                                trackingRequest.setNotificationId(emailId);
                            }
                            if (!TextUtils.isEmpty(trackingIdFromUri)) {
                                trackingRequest.setTrackingId(trackingIdFromUri);
                            }
                            if (!TextUtils.isEmpty(bannerIdFromUri)) {
                                trackingRequest.setBannerId(bannerIdFromUri);
                            }
                            trackingEvent.setPayload(trackingRequest);
                            EventBus.getDefault().post(trackingEvent);
                        }
                    } else {
                        // Any other segment is treated as a chat link: inactive users go to the
                        // subscription screen, and active users open a chat only when an "suid"
                        // parameter is present.
                        if (!userActive) {
                            openSubscription(context);
                            return;
                        }

                        String suid = data.getQueryParameter("suid");
                        if (!TextUtils.isEmpty(suid)) {
                            chatUserId = suid;
                        }

                        if (!TextUtils.isEmpty(chatUserId)) {
                            openChatOrSubscription(context, chatUserId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Query keys are case-sensitive, so four common spellings are tried in turn and the first
     * non-null value wins. For example, "?TrackingId=7" misses "trackingid" and returns "7". If no
     * spelling is present, the result is "".
     */
    private static String getTrackingId(Uri uri) {
        String trackingId = "";
        if (uri.getQueryParameter("trackingid") != null) {
            trackingId = uri.getQueryParameter("trackingid");
        } else if (uri.getQueryParameter("TrackingId") != null) {
            trackingId = uri.getQueryParameter("TrackingId");
        } else if (uri.getQueryParameter("trackingId") != null) {
            trackingId = uri.getQueryParameter("trackingId");
        } else if (uri.getQueryParameter("Trackingid") != null) {
            trackingId = uri.getQueryParameter("Trackingid");
        }
        return trackingId;
    }


    /**
     * Same four-spelling lookup as getTrackingId, applied to the banner parameter.
     */
    private static String getBannerId(Uri uri) {
        String trackingId = "";
        if (uri.getQueryParameter("bannerid") != null) {
            trackingId = uri.getQueryParameter("bannerid");
        } else if (uri.getQueryParameter("BannerId") != null) {
            trackingId = uri.getQueryParameter("BannerId");
        } else if (uri.getQueryParameter("bannerId") != null) {
            trackingId = uri.getQueryParameter("bannerId");
        } else if (uri.getQueryParameter("Bannerid") != null) {
            trackingId = uri.getQueryParameter("Bannerid");
        }
        return trackingId;
    }

    /**
     * Same four-spelling lookup, applied to the email parameter, whose value becomes the tracking
     * request's notification id.
     */
    private static String getEmailId(Uri uri) {
        String trackingId = "";
        if (uri.getQueryParameter("emailid") != null) {
            trackingId = uri.getQueryParameter("emailid");
        } else if (uri.getQueryParameter("EmailId") != null) {
            trackingId = uri.getQueryParameter("EmailId");
        } else if (uri.getQueryParameter("emailId") != null) {
            trackingId = uri.getQueryParameter("emailId");
        } else if (uri.getQueryParameter("Emailid") != null) {
            trackingId = uri.getQueryParameter("Emailid");
        }
        return trackingId;
    }
    /**
     * Checks the live active state rather than the snapshot taken in routeIntent: active users get
     * the chat thread for this encrypted id, others get the subscription screen.
     */
    private static void openChatOrSubscription(Context context, String encryptedUserId) {
        if (CurrentUser.isUserActive()) {
            MessagesActivity.start(context, ChatUser.fromUserId(encryptedUserId));
        } else {
            openSubscription(context);
        }
    }

    private static void openExternalUrl(Context context, String url) {
        // Lets whichever installed app handles ACTION_VIEW for the URI open it. startActivity
        // throws ActivityNotFoundException if no app can.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    private static void openSubscription(final Context context) {
        // Starts the plain subscription screen with no promo extra, unlike the rate card action,
        // which passes promoid.
        context.startActivity(new Intent(context, SubscriptionActivity.class));
    }

}
