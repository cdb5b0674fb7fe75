/*
 * Drives Facebook sign-in over the shared EventBus. A FacebookAuthRequestEvent switches progress
 * on and sends the auth call, and the later LoginResponseEvent saves the returned account. When
 * that response has an email and came from a Facebook request that carries a Facebook id, the id
 * and email are stored in AppSession, progress is switched off and LandingActivity is started.
 * Both handlers run on a background thread.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.FacebookAuthRequestEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.session.CurrentUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FacebookLoginController extends BaseController {

    protected static BaseController instance;

    private FacebookLoginController(Context context) {
        super(context);
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new FacebookLoginController(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(FacebookAuthRequestEvent event) {
        // Progress is switched on before sending; only the Facebook success path in the
        // LoginResponseEvent handler switches it off.
        EventBus.getDefault().post(new ProgressEvent(true));
        ApiRequests.sendFacebookAuth(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LoginResponseEvent event) {
        UserAccount userAccount = event.getLoginUser();
        // The account is saved as the current user whenever it is present, even when the response
        // was not for a Facebook request.
        if (userAccount != null) {
            CurrentUser.saveCurrentUser(userAccount);
            if (userAccount.getEmail() !=null) {
                // Guards the cast: a response from another kind of request, or one with no
                // Facebook id, stops here with nothing more done.
                if (event.getRequestEvent() != null &&
                        event.getRequestEvent() instanceof FacebookAuthRequestEvent &&
                        ((FacebookAuthRequestEvent) event.getRequestEvent()).getFacebookId() != null) {
                    FacebookAuthRequestEvent facebookAuthRequestEvent = (FacebookAuthRequestEvent) event.getRequestEvent();
                    AppSession.getInstance().saveFacebookAccount(context, facebookAuthRequestEvent.getFacebookId(), userAccount.getEmail());

                    CurrentUser.saveCurrentUser(userAccount);
                    // Stop the progress bar
                    EventBus.getDefault().post(new ProgressEvent(false));
                    Intent landingActivityIntent = new Intent(context, LandingActivity.class);
                    // The context is the application's: starting an activity from it needs a new task.
                    landingActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(landingActivityIntent);
                }
            }
        }
    }
}
