/*
 * Forwards registration, country, state and city lookup, onboarding and profile survey requests to
 * ApiRequests, and reacts to two responses. A survey response is passed with the context to
 * SurveyTextReplacer. A successful submit-profile response posts a UserSettingsRequestEvent, so a
 * settings fetch follows each accepted profile submission. Most subscribers run on a background
 * thread, but the submit-profile request runs on the main thread. Only the email capture and email
 * exists handlers catch exceptions, printing and swallowing them.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.model.response.EditProfileSurveyResult;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CountriesRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyResponseEvent;
import com.zentafen.matchlocal.events.EmailCaptureRequestEvent;
import com.zentafen.matchlocal.events.EmailExistsRequestEvent;
import com.zentafen.matchlocal.events.FacebookRegisterRequestEvent;
import com.zentafen.matchlocal.events.NewOnboardingSeekHeightRequestEvent;
import com.zentafen.matchlocal.events.NewOnboardingSurveyRequestEvent;
import com.zentafen.matchlocal.events.RegisterRequestEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.SubmitProfileRequestEvent;
import com.zentafen.matchlocal.events.SubmitProfileResponseEvent;
import com.zentafen.matchlocal.events.UserSettingsRequestEvent;
import com.zentafen.matchlocal.util.SurveyTextReplacer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RegistrationHandler extends BaseController{
    /**
     * Declared as BaseController and set only by register.
     */
    private static BaseController instance;
    public static final String LOG_TAG = RegistrationHandler.class.getSimpleName();

    private RegistrationHandler(final Context context) {
        super(context);
    }

    public static synchronized void register(final Context context) {
        if (instance == null) {
            instance = new RegistrationHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * Any exception from the send is printed and swallowed, so the poster gets no failure signal
     * from this handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final EmailCaptureRequestEvent requestEvent) {
        try {
            ApiRequests.sendEmailCapture( requestEvent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final EmailExistsRequestEvent requestEvent) {
        try {
            ApiRequests.sendEmailExists( requestEvent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final CountriesRequestEvent requestEvent) {
        ApiRequests.sendCountries( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final StatesRequestEvent requestEvent) {
        ApiRequests.sendStates( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final CitiesRequestEvent requestEvent) {
        ApiRequests.sendCities( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final RegisterRequestEvent requestEvent) {
        ApiRequests.sendRegister( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final FacebookRegisterRequestEvent requestEvent) {
        ApiRequests.sendFacebookRegister( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final EditProfileSurveyRequestEvent requestEvent) {
        ApiRequests.sendEditProfileSurvey(requestEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final NewOnboardingSurveyRequestEvent requestEvent) {
        ApiRequests.sendNewOnboardingSurvey(requestEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final NewOnboardingSeekHeightRequestEvent requestEvent) {
        ApiRequests.sendNewOnboardingSeekHeight(requestEvent);
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final EditProfileSurveyResponseEvent responseEvent) {
        // The result must be an EditProfileSurveyResult, or the cast throws.
        SurveyTextReplacer.applySurveyReplacements(context, (EditProfileSurveyResult) responseEvent.getResult());
    }

    /**
     * MAIN mode means sendSubmitProfile is called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final SubmitProfileRequestEvent requestEvent) {
        ApiRequests.sendSubmitProfile(requestEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final SubmitProfileResponseEvent responseEvent) {
        if (responseEvent.isSuccess()) {
            // Posted on the default bus; a failed submit posts nothing.
            EventBus.getDefault().post(new UserSettingsRequestEvent());
        }
    }


}
