package com.zentafen.matchlocal.api;

import android.os.Build;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.zentafen.android.networklib.core.GiphyClient;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.EventQuery;
import com.zentafen.android.networklib.model.ImpressionLog;
import com.zentafen.android.networklib.model.InterestRequest;
import com.zentafen.android.networklib.model.LoginParams;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.PatchOperation;
import com.zentafen.android.networklib.model.PhotoLikeRequest;
import com.zentafen.android.networklib.model.ProfileViewRequest;
import com.zentafen.android.networklib.model.UserIdRequest;
import com.zentafen.android.networklib.model.AttributeAnswers;
import com.zentafen.android.networklib.model.AttributeText;
import com.zentafen.android.networklib.model.response.PhoneTokenRequest;
import com.zentafen.android.networklib.model.response.PhoneTypeRequest;
import com.zentafen.android.networklib.model.response.UsernameRequest;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.AbTestRequestEvent;
import com.zentafen.matchlocal.events.AddInterestRequestEvent;
import com.zentafen.matchlocal.events.AddOrEditPhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.AgeVerificationRequestEvent;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.ApplicationVisitTrackingRequestEvent;
import com.zentafen.matchlocal.events.ApplyRenewalUpsellRequestEvent;
import com.zentafen.matchlocal.events.BatchPhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.BlockFromContactRequestEvent;
import com.zentafen.matchlocal.events.ChangePasswordRequestEvent;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CommentOnPhotoRequestEvent;
import com.zentafen.matchlocal.events.CommunicationBulkSendRequestEvent;
import com.zentafen.matchlocal.events.ConnectionsRequestEvent;
import com.zentafen.matchlocal.events.ConnectionsWithLatestInteractionsRequestEvent;
import com.zentafen.matchlocal.events.CountriesRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchUpdateRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesSummaryRequestEvent;
import com.zentafen.matchlocal.events.DeleteFavoriteReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteFavoriteSentRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeSentRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoRequestEvent;
import com.zentafen.matchlocal.events.DeleteWinkRequestEvent;
import com.zentafen.matchlocal.events.DeviceTrackingRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyRequestEvent;
import com.zentafen.matchlocal.events.EditSelfEssaysRequestEvent;
import com.zentafen.matchlocal.events.EmailCaptureRequestEvent;
import com.zentafen.matchlocal.events.EmailExistsRequestEvent;
import com.zentafen.matchlocal.events.EmailTemplatesRequestEvent;
import com.zentafen.matchlocal.events.FacebookAuthRequestEvent;
import com.zentafen.matchlocal.events.FacebookRegisterRequestEvent;
import com.zentafen.matchlocal.events.FavoriteRequestEvent;
import com.zentafen.matchlocal.events.FavoritesRequestEvent;
import com.zentafen.matchlocal.events.GetPromoRequestEvent;
import com.zentafen.matchlocal.events.GetReplyForFreeRequestEvent;
import com.zentafen.matchlocal.events.GiphiesRequestEvent;
import com.zentafen.matchlocal.events.IceBreakersRequestEvent;
import com.zentafen.matchlocal.events.InteractionsCountRequestEvent;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.LocationRequestEvent;
import com.zentafen.matchlocal.events.LoginRequestEvent;
import com.zentafen.matchlocal.events.MatchRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.events.MixerLikeRequestEvent;
import com.zentafen.matchlocal.events.MixerPassRequestEvent;
import com.zentafen.matchlocal.events.MixerRequestEvent;
import com.zentafen.matchlocal.events.MoreLikeThisRequestEvent;
import com.zentafen.matchlocal.events.MyFeaturesRequestEvent;
import com.zentafen.matchlocal.events.NewOnboardingSeekHeightRequestEvent;
import com.zentafen.matchlocal.events.NewOnboardingSurveyRequestEvent;
import com.zentafen.matchlocal.events.NotificationMaskRequestEvent;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.NotificationTypesRequestEvent;
import com.zentafen.matchlocal.events.PageCodeEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.PhotoStreamRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.PostNotificationMaskRequestEvent;
import com.zentafen.matchlocal.events.PostSelfAttributesRequestEvent;
import com.zentafen.matchlocal.events.ProductRatesRequestEvent;
import com.zentafen.matchlocal.events.ProfileProPurchasesStatusRequestEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileSaveRequestEvent;
import com.zentafen.matchlocal.events.ProfileVisibilityRequestEvent;
import com.zentafen.matchlocal.events.ProvisionLatamUserRequestEvent;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.RegisterRequestEvent;
import com.zentafen.matchlocal.events.RemoveFromSearchRequestEvent;
import com.zentafen.matchlocal.events.ReportRequestEvent;
import com.zentafen.matchlocal.events.RestoreToSearchRequestEvent;
import com.zentafen.matchlocal.events.RetrieveEmailRequestEvent;
import com.zentafen.matchlocal.events.RetrievePasswordRequestEvent;
import com.zentafen.matchlocal.events.SearchRequestEvent;
import com.zentafen.matchlocal.events.SelfAttributesRequestEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.SetGcmTokenRequestEvent;
import com.zentafen.matchlocal.events.SetPrimaryPhotoRequestEvent;
import com.zentafen.matchlocal.events.ShortcutDataRequestEvent;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.SubmitProfileRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionStatusRequestEvent;
import com.zentafen.matchlocal.events.TextAlertsRequestEvent;
import com.zentafen.matchlocal.events.TopSpotImpressionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStatusRequestEvent;
import com.zentafen.matchlocal.events.TopSpotSubscriptionRequestEvent;
import com.zentafen.matchlocal.events.TrackSearchImpressionsRequestEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPostRequestEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPutRequestEvent;
import com.zentafen.matchlocal.events.UnblockFromContactRequestEvent;
import com.zentafen.matchlocal.events.UpdateMissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.events.UpsellRequestEvent;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserSettingsRequestEvent;
import com.zentafen.matchlocal.events.ViewedMeRequestEvent;
import com.zentafen.matchlocal.events.WatchPartyRequestEvent;
import com.zentafen.matchlocal.events.WinkRequestEvent;
import com.zentafen.matchlocal.events.WowProfilesRequestEvent;
import com.zentafen.matchlocal.events.WowUpdateRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.AcceptMatchTalkInviteRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteMatchTalkConnectionRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteVoicemailRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.GetVoicemailsRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.MarkVoicemailAsListenedRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.MatchTalkContactsRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.MatchTalkPendingRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.PhoneVerificationRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.RequestMatchTalkInviteRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.UserAccountRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.VerifyTokenRequestEvent;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationRequestEvent;
import com.zentafen.matchlocal.events.messaging.MarkAsReadRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessagePostRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.subscribers.AuthorizationController;
import com.zentafen.matchlocal.util.SecondaryAuthEncryptor;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns request events into Retrofit calls on the APIs of MatchApiClient, and posts the response
 * event that each request builds from the answer.
 *
 * A request that needs authorization while the token is invalid is held by AuthorizationController
 * and posted again once a log-in succeeds. Calls run off the main thread (Retrofit enqueue); the
 * response event is posted on EventBus from the callback. The {sitecode} path value is filled by
 * MatchApiClient's header interceptor; the methods that take the site code as an argument get
 * SiteUtils.getSiteCode().
 */
public final class ApiRequests {

    private static final String TAG = ApiRequests.class.getSimpleName();

    /** Calls sent and not answered yet, canceled by cancelPending on sign-out. */
    private static final Set<Call<?>> pendingCalls = Collections.newSetFromMap(new ConcurrentHashMap<Call<?>, Boolean>());

    private ApiRequests() {
    }

    // region Plumbing

    private static MatchApiClient client() {
        return MatchApiClient.getInstance();
    }

    /**
     * True when the request may go now (its auth token is then refreshed); otherwise it is queued
     * until authorization is valid again.
     */
    private static boolean authorized(MatchRequestEvent requestEvent) {
        if (AuthorizationController.handleIfAuthorized(requestEvent)) {
            return true;
        }
        AuthorizationController.enqueue(requestEvent);
        return false;
    }

    /**
     * Runs the call off the main thread and posts the request's response event for the answer or
     * the failure.
     */
    private static <T> void enqueue(final Call<T> call, final MatchRequestEvent requestEvent) {
        AppLogger.debug(TAG, "send " + requestEvent);
        requestEvent.setSent(true);
        pendingCalls.add(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> answered, Response<T> response) {
                pendingCalls.remove(answered);
                try {
                    EventBus.getDefault().post(requestEvent.createResponse(answered, response, requestEvent));
                } catch (Exception e) {
                    AppLogger.e(TAG, "can't build the response of " + requestEvent, e);
                }
            }

            @Override
            public void onFailure(Call<T> failed, Throwable throwable) {
                pendingCalls.remove(failed);
                postError(throwable, requestEvent);
            }
        });
    }

    /**
     * Posts the request's response event for a call that could not be made.
     */
    private static void postError(Throwable throwable, MatchRequestEvent requestEvent) {
        try {
            EventBus.getDefault().post(requestEvent.createErrorResponse(throwable, requestEvent));
        } catch (Exception e) {
            AppLogger.e(TAG, "can't build the error response of " + requestEvent, e);
        }
    }

    /**
     * Cancels every call still waiting for its answer (on sign-out).
     */
    public static void cancelPending() {
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
    }

    private static int siteCode() {
        return SiteUtils.getSiteCode();
    }

    private static String deviceId() {
        return orEmpty(Settings.Secure.getString(MatchApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static String appVersion() {
        try {
            return orEmpty(MatchApplication.getContext().getPackageManager()
                    .getPackageInfo(MatchApplication.getContext().getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    private static int gender(boolean male) {
        return male ? 1 : 2;
    }

    // endregion

    // region Dispatch by type (phone calling screens)

    /**
     * Sends a request of any of the kinds the phone calling screens post directly.
     */
    public static void send(MatchRequestEvent requestEvent) {
        if (requestEvent instanceof DeleteMatchTalkConnectionRequestEvent) {
            sendDeleteMatchTalkConnection((DeleteMatchTalkConnectionRequestEvent) requestEvent);
        } else if (requestEvent instanceof AcceptMatchTalkInviteRequestEvent) {
            sendAcceptMatchTalkInvite((AcceptMatchTalkInviteRequestEvent) requestEvent);
        } else if (requestEvent instanceof RequestMatchTalkInviteRequestEvent) {
            sendRequestMatchTalkInvite((RequestMatchTalkInviteRequestEvent) requestEvent);
        } else if (requestEvent instanceof MatchTalkContactsRequestEvent) {
            sendMatchTalkContacts((MatchTalkContactsRequestEvent) requestEvent);
        } else if (requestEvent instanceof MatchTalkPendingRequestEvent) {
            sendMatchTalkPending((MatchTalkPendingRequestEvent) requestEvent);
        } else if (requestEvent instanceof UserAccountRequestEvent) {
            sendUserAccount((UserAccountRequestEvent) requestEvent);
        } else if (requestEvent instanceof GetVoicemailsRequestEvent) {
            sendGetVoicemails((GetVoicemailsRequestEvent) requestEvent);
        } else if (requestEvent instanceof DeleteVoicemailRequestEvent) {
            sendDeleteVoicemail((DeleteVoicemailRequestEvent) requestEvent);
        } else if (requestEvent instanceof MarkVoicemailAsListenedRequestEvent) {
            sendMarkVoicemailAsListened((MarkVoicemailAsListenedRequestEvent) requestEvent);
        } else if (requestEvent instanceof PhoneVerificationRequestEvent) {
            sendPhoneVerification((PhoneVerificationRequestEvent) requestEvent);
        } else if (requestEvent instanceof VerifyTokenRequestEvent) {
            sendVerifyToken((VerifyTokenRequestEvent) requestEvent);
        } else {
            AppLogger.warn(TAG, "no call for " + requestEvent);
        }
    }

    public static void sendRequest(MatchRequestEvent requestEvent) {
        send(requestEvent);
    }

    public static void post(MatchRequestEvent requestEvent) {
        send(requestEvent);
    }

    // endregion

    // region Session, log-in and account

    public static void sendSession(SessionRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getMessageApi().createSession(null, deviceId(), "android", appVersion(), null, null), e);
        }
    }

    /**
     * Log-in form POST. The Authorization header carries the session token (LoginRequestEvent's
     * getAuthHeader) and the Secondary-Authorization header the encrypted password and device.
     */
    public static void sendLogin(LoginRequestEvent e) {
        if (authorized(e)) {
            // Every field is set: the form map refuses null values.
            SharedPrefsManager prefs = SharedPrefsManager.getInstance(MatchApplication.getContext());
            LoginParams params = new LoginParams();
            params.setHandle(e.getUsername());
            params.setPassword(e.getPassword());
            params.setMobileId(deviceId());
            params.setTrackingId(orEmpty(prefs.getString("tracking_id")));
            params.setBannerId(orEmpty(prefs.getString("banner_id")));
            params.setDeviceModelNumber(orEmpty(Build.MODEL));
            params.setClientOs("android");
            params.setClientAppVersion(appVersion());
            params.setCarrier("");
            params.setDeviceVendorId(deviceId());
            String secondaryAuth = SecondaryAuthEncryptor.buildSecondaryAuthorization(e.getPassword(), deviceId());
            enqueue(client().getUserApi().postLogin(e.isRememberMe(), params.toParamMap(), secondaryAuth, e.getAuthHeader()), e);
        }
    }

    public static void sendFacebookAuth(FacebookAuthRequestEvent e) {
        if (authorized(e)) {
            String data = String.format("facebookid=%s/accesstoken=%s/appid=%s/mobileid=%s",
                    e.getFacebookId(), e.getAccessToken(), e.getAppId(), e.getMobileId());
            enqueue(client().getMatchApi().getFacebookAuth(data), e);
        }
    }

    public static void sendUser(UserRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getUserApi().getUser(), e);
        }
    }

    public static void sendRetrievePassword(RetrievePasswordRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getUserApi().postPasswordReset(siteCode(), e.getEmail()), e);
        }
    }

    public static void sendRetrieveEmail(RetrieveEmailRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getUserApi().postForgottenEmail(siteCode(), e.getEmail(), e.getFirstName(), null, e.getLastName()), e);
        }
    }

    public static void sendChangePassword(ChangePasswordRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getGifApi().updatePassword(e.getAuthHeader(), e.getNewPassword(), siteCode()), e);
        }
    }

    public static void sendProvisionLatamUser(ProvisionLatamUserRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRewardApi().provisionLatamUser(new UsernameRequest(e.getUserName())), e);
        }
    }

    public static void sendAgeVerification(AgeVerificationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getAuthApi().getAgeVerification(), e);
        }
    }

    // endregion

    // region Sign-up and regions

    public static void sendEmailExists(EmailExistsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().checkUsername(e.getEmail()), e);
        }
    }

    public static void sendEmailCapture(EmailCaptureRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().captureEmail(e.getEmail(), "registration"), e);
        }
    }

    public static void sendCountries(CountriesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().getRegions(), e);
        }
    }

    /**
     * StatesRequestEvent carries the country whose states are wanted.
     */
    public static void sendStates(StatesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().getRegionsByCountry(e.getStateId()), e);
        }
    }

    public static void sendCities(CitiesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().getRegionsByState(e.getCountryCode(), e.getStateCode()), e);
        }
    }

    public static void sendRegister(RegisterRequestEvent e) {
        if (authorized(e)) {
            int seeking = gender(e.isSeekingMale());
            if (e.getZip() != null) {
                enqueue(client().getSessionApi().registerUserWithPostalCode(e.getAuthHeader(), e.getUsername(), e.getPassword(),
                        e.getEmail(), gender(e.isMale()), seeking, 18, 99, e.getDob(), e.getZip(), 1, 1, true,
                        deviceId(), null, null, null), e);
            } else {
                enqueue(client().getSessionApi().registerUserWithoutUrlCode(e.getAuthHeader(), e.getUsername(), e.getPassword(),
                        e.getEmail(), gender(e.isMale()), seeking, 18, 99, e.getDob(), e.getCountry(), e.getState(), e.getCity(),
                        1, 1, true, deviceId(), null, null, null), e);
            }
        }
    }

    public static void sendFacebookRegister(FacebookRegisterRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().registerUserWithFacebookId(e.getAuthHeader(), e.getUsername(), e.getPassword(),
                    e.getEmail(), gender(e.isMale()), gender(e.isSeekingMale()), 18, 99, e.getDob(), e.getCountry(), e.getState(),
                    e.getCity(), 1, 1, true, e.getFacebookId(), deviceId(), null, null, null), e);
        }
    }

    public static void sendEditProfileSurvey(EditProfileSurveyRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().getEditProfileSurvey(e.getSurveyId()), e);
        }
    }

    /**
     * The survey for an age (questionId) and gender code (answerText), with the url code (selectedId).
     */
    public static void sendNewOnboardingSurvey(NewOnboardingSurveyRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().getOnboardingSurvey(siteCode(), e.getQuestionId(), e.getAnswerText(), e.getSelectedId()), e);
        }
    }

    public static void sendNewOnboardingSeekHeight(NewOnboardingSeekHeightRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().getHeightRange(siteCode(), e.getHeightCm(), e.getGender()), e);
        }
    }

    public static void sendSubmitProfile(SubmitProfileRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSessionApi().submitProfileForApproval(e.isDraft(), onboardingAnswers()), e);
        }
    }

    /**
     * The onboarding pages' answers (the stored OnboardingProfile) under their survey form keys.
     */
    private static Map<String, String> onboardingAnswers() {
        Realm realm = Realm.getDefaultInstance();
        try {
            OnboardingProfile p = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
            Map<String, String> answers = new HashMap<>();
            Object[] fields = {"bodyType", p.getBodyType(), "marital", p.getMarital(), "haskids", p.getHaveKids(),
                    "wantKids", p.getWantKids(), "smoke", p.getSmoke(), "drink", p.getDrink(), "edu", p.getEducation(),
                    "religion", p.getReligion(), "income", p.getIncome(), "ethnic", p.getEthnic(), "interests", p.getInterests(),
                    "height", p.getHeightCm(), "intro", p.getEssayText(), "headline", p.getHeadline(), "lage", p.getlAge(), "uage", p.getuAge(),
                    "seekBodyType", p.getSeekBodyType(), "seekMarital", p.getSeekMarital(), "seekHaveKids", p.getSeekHaveKids(),
                    "seekWantKids", p.getSeekWantKids(), "seekSmoke", p.getSeekSmoke(), "seekDrink", p.getSeekDrink(),
                    "seekEducation", p.getSeekEducation(), "seekReligion", p.getSeekReligion(), "seekIncome", p.getSeekIncome(),
                    "seekEthnicity", p.getSeekEthnic()};
            for (int i = 0; i < fields.length; i += 2) {
                if (fields[i + 1] != null) {
                    answers.put((String) fields[i], String.valueOf(fields[i + 1]));
                }
            }
            return answers;
        } finally {
            realm.close();
        }
    }

    // endregion

    // region Start-up data, subscription and offers

    public static void sendAbTest(AbTestRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getLoginApi().getAbTest(), e);
        }
    }

    public static void sendUpsell(UpsellRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTrendingApi().getRenewalUpsell(), e);
        }
    }

    public static void sendApplyRenewalUpsell(ApplyRenewalUpsellRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTrendingApi().updateRenewalUpsell(1), e);
        }
    }

    public static void sendSubscriptionDiscount(SubscriptionDiscountRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getEmojiApi().getDiscountOffer(siteCode()), e);
        }
    }

    public static void sendGetPromo(GetPromoRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getProfileApi().getDiscountOffer(siteCode()), e);
        }
    }

    public static void sendProductRates(ProductRatesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getProfileApi().getProductRates(e.getProductId(), e.getMonths()), e);
        }
    }

    public static void sendSubscriptionStatus(SubscriptionStatusRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getEmojiApi().getSubscriptionStatus(), e);
        }
    }

    public static void sendReceipt(ReceiptRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getEmojiApi().getSubscriptionConfirmation(siteCode()), e);
        }
    }

    public static void sendGetReplyForFree(GetReplyForFreeRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getEmojiApi().canPurchaseReplyForFree(), e);
        }
    }

    public static void sendMyFeatures(MyFeaturesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().getMyFeatures(), e);
        }
    }

    public static void sendProfileProPurchasesStatus(ProfileProPurchasesStatusRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().getPurchaseStatus(), e);
        }
    }

    public static void sendIceBreakers(IceBreakersRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getNotificationApi().getIcebreakers(true), e);
        }
    }

    public static void sendWatchParty(WatchPartyRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getThemeApi().getActiveWatchParty(), e);
        }
    }

    // endregion

    // region Profiles and settings

    public static void sendProfile(ProfileRequestEvent e) {
        if (authorized(e)) {
            if (e.getUsername() != null) {
                enqueue(client().getPhotoApi().getUserProfileByEncryptedId(e.getUsername()), e);
            } else {
                enqueue(client().getPhotoApi().getUserProfileById(e.getProfileId()), e);
            }
        }
    }

    public static void sendShortcutData(ShortcutDataRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().getEncryptedUserProfile(e.getShortcutId()), e);
        }
    }

    public static void sendUserSettings(UserSettingsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().getUserSettings(), e);
        }
    }

    public static void sendProfileVisibility(ProfileVisibilityRequestEvent e) {
        if (authorized(e)) {
            List<PatchOperation> patches = new ArrayList<>();
            patches.add(new PatchOperation(e.getVisibility()));
            enqueue(client().getPhotoApi().updateUserSettings(patches), e);
        }
    }

    public static void sendProfileSave(ProfileSaveRequestEvent e) {
        if (authorized(e)) {
            // Each answered question under its survey form key, as the onboarding answers go; a text
            // question (type 1) sends the value typed into its answer.
            Map<String, String> options = new HashMap<>();
            for (com.zentafen.android.networklib.model.Question question : e.getQuestions()) {
                List<String> values = new ArrayList<>();
                for (com.zentafen.android.networklib.model.Answer answer : question.getAnswerList()) {
                    if (answer.isSelected() || question.getQuestionType() == 1) {
                        values.add(answer.getAnswerValue());
                    }
                }
                if (question.getFormKey() != null && !values.isEmpty()) {
                    options.put(question.getFormKey(), android.text.TextUtils.join(",", values));
                }
            }
            enqueue(client().getPhotoApi().submitProfileWizard(true, options), e);
        }
    }

    public static void sendSelfAttributes(SelfAttributesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().getSelfAttributes(e.getAttributeKey(), e.getAttributeId()), e);
        }
    }

    public static void sendPostSelfAttributes(PostSelfAttributesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().postSelfAttributes(new AttributeAnswers(e.getProfileId(), e.getAttributeIds())), e);
        }
    }

    public static void sendEditSelfEssays(EditSelfEssaysRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().postSelfEssays(new AttributeText(e.getEssayId(), e.getEssayText())), e);
        }
    }

    /**
     * An interest is an answer to the interests attribute.
     */
    public static void sendAddInterest(AddInterestRequestEvent e) {
        if (authorized(e)) {
            List<Integer> answerIds = new ArrayList<>();
            answerIds.add(Integer.valueOf(e.getInterestId()));
            enqueue(client().getPhotoApi().postSelfAttributes(new AttributeAnswers(0, answerIds)), e);
        }
    }

    public static void sendBlockFromContact(BlockFromContactRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().blockContact(e.getContactId(), "block"), e);
        }
    }

    public static void sendUnblockFromContact(UnblockFromContactRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPhotoApi().unblockContact(e.getContactId()), e);
        }
    }

    public static void sendReport(ReportRequestEvent e) {
        if (authorized(e)) {
            if (e.getDetails() != null) {
                enqueue(client().getSearchApi().reportUserDetailed(e.getReportedProfileId(), e.getReasonId(), e.getDetails(), "true"), e);
            } else {
                enqueue(client().getSearchApi().reportUser(e.getReportedProfileId(), e.getReasonId()), e);
            }
        }
    }

    public static void sendTextAlerts(TextAlertsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getEventApi().updateAlerts(e.isEmailEnabled() ? 1 : 0, e.isSmsEnabled() ? 1 : 0, e.getPhoneNumber()), e);
        }
    }

    public static void sendLocation(LocationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getAccountApi().postLocation(String.valueOf(e.getLocation().getLatitude()),
                    String.valueOf(e.getLocation().getLongitude())), e);
        }
    }

    public static void sendMissedConnectionSettings(MissedConnectionSettingsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getBillingApi().getUserSettings(), e);
        }
    }

    public static void sendUpdateMissedConnectionSettings(UpdateMissedConnectionSettingsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getBillingApi().updateUserSettings(e.getSettings()), e);
        }
    }

    public static void sendMissedConnection(MissedConnectionRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getBillingApi().getFlyby(e.getMemberId(), e.getTargetMemberId()), e);
        }
    }

    // endregion

    // region Photos

    /**
     * The current member's own photos, with all captions.
     */
    public static void sendPhotos(PhotosRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().getUserPhotos(e.getUserId(), CurrentUser.getCurrentUserId()), e);
        }
    }

    /**
     * Another member's photos, with approved captions only.
     */
    public static void sendPhotosByOwner(PhotosRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().getUserPhotosWithApprovedCaptions(e.getUserId(), CurrentUser.getCurrentUserId()), e);
        }
    }

    public static void sendSetPrimaryPhoto(SetPrimaryPhotoRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().updatePhotoStatus(e.getPhotoId(), "primary"), e);
        }
    }

    public static void sendDeletePhoto(DeletePhotoRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().deletePhoto(e.getPhotoId()), e);
        }
    }

    public static void sendAddOrEditPhotoCaption(AddOrEditPhotoCaptionRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().updatePhotoCaption(e.getUserId(), e.getPhotoId(), e.getCaption()), e);
        }
    }

    public static void sendDeletePhotoCaption(DeletePhotoCaptionRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().deletePhotoCaption(e.getPhotoId(), e.getPhotoId()), e);
        }
    }

    /**
     * photoKey is the owner's id; the like comes from the photo stream (area 3).
     */
    public static void sendLikePhoto(LikePhotoRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTagApi().postPhotoLike(new PhotoLikeRequest(e.getPhotoId(), e.getPhotoKey(), 3)), e);
        }
    }

    public static void sendCommentOnPhoto(CommentOnPhotoRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStatsApi().addPhotoComment(e.getComment(), e.getUserId(), e.getPhotoId(), e.getSource()), e);
        }
    }

    public static void sendPhotoUpload(PhotoUploadRequestEvent e) {
        if (authorized(e)) {
            if (e.isPrimary()) { // the ID card flag (IdVerificationConfirmFragment, PrimaryPhotoUploadFragment): certification
                enqueue(client().getStatsApi().submitCertification(RequestBody.create(MediaType.parse("image/jpeg"), new File(e.getPhotoUrl())), e.getSlot()), e);
                return;
            }
            // The callers pass the caption as the photo id and the member's id as the slot.
            JsonObject data = new JsonObject();
            data.addProperty("caption", e.getPhotoId());
            data.addProperty("profileId", e.getSlot());
            data.addProperty("isPrimary", e.isPrimary());
            data.addProperty("source", e.getSource());
            enqueue(client().getStatsApi().uploadPhoto(RequestBody.create(MediaType.parse("application/json"), data.toString()),
                    photoPart(e.getPhotoUrl())), e);
        }
    }

    public static void sendBatchPhotoUpload(BatchPhotoUploadRequestEvent e) {
        if (authorized(e)) {
            JsonObject data = new JsonObject();
            data.addProperty("caption", e.getCaption());
            data.addProperty("profileId", e.getProfileId());
            data.addProperty("index", e.getIndex());
            data.addProperty("source", e.getImageSource());
            enqueue(client().getStatsApi().uploadPhoto(RequestBody.create(MediaType.parse("application/json"), data.toString()),
                    photoPart(e.getPath())), e);
        }
    }

    private static MultipartBody.Part photoPart(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("photo", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    public static void sendPhotoStream(PhotoStreamRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getBlockApi().getPhotoStream(e.getMemberId()), e);
        }
    }

    // endregion

    // region Search and discovery

    public static void sendSearch(SearchRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPromoApi().getProfileBySiteCode(e.getParams()), e);
        }
    }

    public static void sendMoreLikeThis(MoreLikeThisRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPromoApi().getMoreLikeThis(e.getMemberId(), true, 20), e);
        }
    }

    public static void sendRemoveFromSearch(RemoveFromSearchRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPromoApi().blockSearch(e.getProfileId(), e.getSource()), e);
        }
    }

    public static void sendRestoreToSearch(RestoreToSearchRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPromoApi().unblockSearch(e.getProfileId()), e);
        }
    }

    public static void sendViewedMe(ViewedMeRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTokenApi().getProfileBySiteCode(e.getParams()), e);
        }
    }

    public static void sendSpotlight(SpotlightRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getChatApi().getSpotlightBySite(e.getDurationDays(), 0, 0, 0, 18, 99, siteCode()), e);
        }
    }

    public static void sendMixer(MixerRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTagApi().getYouMightLike(e.getMixerMode()), e);
        }
    }

    public static void sendMixerLike(MixerLikeRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTagApi().postUserLike(new InterestRequest(1, e.getMemberId(), 14)), e);
        }
    }

    public static void sendMixerPass(MixerPassRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getTagApi().postUserLike(new InterestRequest(e.getMixerType(), e.getMemberId(), 14)), e);
        }
    }

    public static void sendDailyMatches(DailyMatchesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getContactApi().getDailyPickList("X", e.getPageIndex(), false), e);
        }
    }

    public static void sendDailyMatchesSummary(DailyMatchesSummaryRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getContactApi().getDailyPickLog(false), e);
        }
    }

    public static void sendDailyMatchUpdate(DailyMatchUpdateRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getContactApi().updateDailyPick(e.getMatchId(), e.isInterested() ? "Y" : "N", "dailymatches"), e);
        }
    }

    public static void sendWowProfiles(WowProfilesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSharingApi().getWow(e.getOffset(), e.getLimit()), e);
        }
    }

    public static void sendWowUpdate(WowUpdateRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSharingApi().postWowRatings(join(e.getAddedIds()), join(e.getRemovedIds())), e);
        }
    }

    private static String join(List<String> ids) {
        StringBuilder joined = new StringBuilder();
        if (ids != null) {
            for (String id : ids) {
                if (joined.length() > 0) {
                    joined.append(',');
                }
                joined.append(id);
            }
        }
        return joined.toString();
    }

    public static void sendTopSpotStatus(TopSpotStatusRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getMediaApi().getTopSpotStatus(), e);
        }
    }

    public static void sendTopSpotStart(TopSpotStartRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getMediaApi().updateTopSpotStatus(String.valueOf(siteCode())), e);
        }
    }

    public static void sendTopSpotImpression(TopSpotImpressionRequestEvent e) {
        if (authorized(e)) {
            if (e.getDate() != null) {
                enqueue(client().getMediaApi().getTopSpotImpressionsSince(e.getDate()), e);
            } else {
                enqueue(client().getMediaApi().getTopSpotImpressions(), e);
            }
        }
    }

    public static void sendTopSpotSubscription(TopSpotSubscriptionRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getMediaApi().getTopSpotSubscribers(e.primaryDays, e.secondaryDays, e.secondaryDays), e);
        }
    }

    // endregion

    // region Interactions

    public static void sendWink(WinkRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getFeedApi().postWink(e.getTargetId(), e.getMessage()), e);
        }
    }

    public static void sendDeleteWink(DeleteWinkRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getFeedApi().deleteWink(e.getWinkId()), e);
        }
    }

    public static void sendFavorite(FavoriteRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getGalleryApi().postFavorite(e.getMemberId(), "favorite"), e);
        }
    }

    public static void sendFavorites(FavoritesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getInboxApi().getFavorites(), e);
        }
    }

    public static void sendDeleteFavoriteSent(DeleteFavoriteSentRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getGalleryApi().removeFavorite(e.getMemberId()), e);
        }
    }

    public static void sendDeleteFavoriteReceived(DeleteFavoriteReceivedRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getGalleryApi().deleteSearchUser(e.getMemberId()), e);
        }
    }

    public static void sendDeleteInterestedInMeReceived(DeleteInterestedInMeReceivedRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().removeDailyPickY(e.getMemberId()), e);
        }
    }

    public static void sendDeleteInterestedInMeSent(DeleteInterestedInMeSentRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().removeDailyPickZ(e.getMemberId()), e);
        }
    }

    public static void sendInteractionsCount(InteractionsCountRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getBillingHistoryApi().getInteractionCounts(1, e.getParams()), e);
        }
    }

    public static void sendConnections(ConnectionsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getCardApi().getFilteredConnections(e.getPageNum(), e.getOrderBy(), e.getFilterBy()), e);
        }
    }

    public static void sendConnectionsWithLatestInteractions(ConnectionsWithLatestInteractionsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().getConnectionsWithLatestInteractions(e.getSinceFirstMutualDt()), e);
        }
    }

    /**
     * The activity feed ("everything") of the member, in the direction of the interaction type.
     */
    public static void sendNotificationRequest(NotificationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().getConnections(e.getOffset(), e.getPageId(), e.getInteractionType(),
                    String.valueOf(siteCode())), e);
        }
    }

    /**
     * Interaction type 1 asks for the member's sent winks, anything else for the received ones;
     * the same for likes and favorites below.
     */
    public static void sendWinkNotificationRequest(NotificationRequestEvent e) {
        if (authorized(e)) {
            String site = String.valueOf(siteCode());
            if (e.getInteractionType() == 1) {
                enqueue(client().getPollApi().getConnectionsSummary("winks", e.getOffset(), e.getPageId(), 1, site), e);
            } else {
                enqueue(client().getPollApi().getConnectionsByShowType("winks", e.getOffset(), e.getPageId(), 2, site), e);
            }
        }
    }

    public static void sendLikeNotificationRequest(NotificationRequestEvent e) {
        if (authorized(e)) {
            String site = String.valueOf(siteCode());
            if (e.getInteractionType() == 1) {
                enqueue(client().getPollApi().getConnectionsList("likes", e.getOffset(), e.getPageId(), 1, site), e);
            } else {
                enqueue(client().getPollApi().getConnectionsFeed("likes", e.getOffset(), e.getPageId(), 2, site), e);
            }
        }
    }

    public static void sendFavoriteNotificationRequest(NotificationRequestEvent e) {
        if (authorized(e)) {
            String site = String.valueOf(siteCode());
            if (e.getInteractionType() == 1) {
                enqueue(client().getPollApi().getConnectionsBatch("favorites", e.getOffset(), e.getPageId(), 1, site), e);
            } else {
                enqueue(client().getPollApi().getConnectionsCount("favorites", e.getOffset(), e.getPageId(), 2, site), e);
            }
        }
    }

    /**
     * Members interested in me are daily picks rated yes: received "Y", sent "Z".
     */
    public static void sendInterestedNotificationRequest(NotificationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().getDailyPicks(e.getInteractionType() == 1 ? "Z" : "Y", e.getOffset(), false), e);
        }
    }

    public static void sendEmailNotificationRequest(NotificationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSettingsApi().getPushNotifications(e.getType()), e);
        }
    }

    public static void sendEmailTemplates(EmailTemplatesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().getPreparedEmail(true, e.getTemplateId(), e.getTemplateName()), e);
        }
    }

    public static void sendCommunicationBulkSend(CommunicationBulkSendRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getPollApi().sendBulkEmail(e.getMessage(), e.getAreaId(), e.getRecipientUserIds()), e);
        }
    }

    // endregion

    // region Messages

    public static void sendConversations(ConversationsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSearchResultApi().getConversations(e.getCount(), 20), e);
        }
    }

    public static void sendMessageThread(MessageThreadRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSearchResultApi().getMessages(e.getConversationId(), e.getOffset(), 20), e);
        }
    }

    public static void sendMessagePost(MessagePostRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSearchResultApi().sendMessage(e.getRecipientId(), e.getBody(), 1), e);
        }
    }

    public static void sendDeleteConversation(DeleteConversationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSearchResultApi().deleteMessages(e.getConversationId()), e);
        }
    }

    public static void sendMarkAsRead(MarkAsReadRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSearchResultApi().markConversationRead(e.getThreadId(), String.valueOf(e.getMessageId())), e);
        }
    }

    public static void sendGiphies(GiphiesRequestEvent e) {
        if (authorized(e)) {
            enqueue(GiphyClient.getInstance().getGiphyApi().searchGifs(e.getQuery(), null), e);
        }
    }

    // endregion

    // region Phone calling

    public static void sendUserAccount(UserAccountRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().getUsers(), e);
        }
    }

    public static void sendMatchTalkContacts(MatchTalkContactsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().getMatchTalkConnectionsPage(1, 3, 0, 50, 50), e);
        }
    }

    public static void sendMatchTalkPending(MatchTalkPendingRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().getMatchTalkConnections(e.getType(), 0, 50, 50), e);
        }
    }

    public static void sendGetVoicemails(GetVoicemailsRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().getVoicemails(e.getMaxResults()), e);
        }
    }

    public static void sendDeleteVoicemail(DeleteVoicemailRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().deleteVoicemail(e.getVoicemailId()), e);
        }
    }

    public static void sendMarkVoicemailAsListened(MarkVoicemailAsListenedRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().markVoicemailListened(e.getVoicemailId()), e);
        }
    }

    public static void sendDeleteMatchTalkConnection(DeleteMatchTalkConnectionRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().deleteMatchTalkConnection(e.getUserId()), e);
        }
    }

    /**
     * Invite status 3 (MatchTalkConnection.STATUS_ACCEPTED) accepts the invite.
     */
    public static void sendAcceptMatchTalkInvite(AcceptMatchTalkInviteRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().putMatchTalkInvite(e.getUserId(), 3), e);
        }
    }

    public static void sendRequestMatchTalkInvite(RequestMatchTalkInviteRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().postMatchTalkConnection(e.getUserId()), e);
        }
    }

    public static void sendPhoneVerification(PhoneVerificationRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().postPhoneVerification(new PhoneTypeRequest(e.getPhoneNumber(), e.getVerificationType())), e);
        }
    }

    public static void sendVerifyToken(VerifyTokenRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getRatingApi().putPhoneVerification(new PhoneTokenRequest(e.getPhoneNumber(), e.getToken())), e);
        }
    }

    // endregion

    // region Push and tracking

    public static void sendSetGcmToken(SetGcmTokenRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSettingsApi().registerPushNotification(deviceId(),
                    MatchApplication.getContext().getPackageName(), e.getGcmToken(), 1), e);
        }
    }

    public static void sendNotificationMask(NotificationMaskRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSettingsApi().getPushNotificationsForData("mask"), e);
        }
    }

    public static void sendPostNotificationMask(PostNotificationMaskRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSettingsApi().getPushNotifications(e.getMask()), e);
        }
    }

    public static void sendNotificationTypes(NotificationTypesRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getSettingsApi().getPushNotificationType(appVersion()), e);
        }
    }

    public static void sendDeviceTracking(DeviceTrackingRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getDeviceTrackingApi().postDevice(e.getDeviceInfo()), e);
        }
    }

    public static void sendApplicationEventTracking(ApplicationEventTrackingRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getReportApi().postEventTracking(e.getMetadata(), e.getAuthHeader()), e);
        }
    }

    public static void sendApplicationVisitTracking(EventQuery eventQuery, ApplicationVisitTrackingRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getStreamApi().postVisitTracking(eventQuery), e);
        }
    }

    public static void sendPageCodeTracking(PageCodeEventTrackingRequestEvent e) {
        if (authorized(e)) {
            ProfileViewRequest request = new ProfileViewRequest();
            request.setPath(e.getPageCode());
            request.setUserIdViewed(e.getTrackingData());
            enqueue(client().getVideoApi().trackPageCode(request, e.getAuthHeader()), e);
        }
    }

    public static void sendTrackSearchImpressions(TrackSearchImpressionsRequestEvent e) {
        if (authorized(e)) {
            ImpressionLog log = new ImpressionLog();
            log.setCallId(e.getSearchQuery());
            log.setSearchTypeId(e.getResultCount());
            // the member whose row was seen comes in the third field (MissedConnectionListAdapter)
            UserIdRequest seen = new UserIdRequest();
            seen.setUserId(e.getSearchSource());
            log.setImpressions(new ArrayList<>(Collections.singletonList(seen)));
            enqueue(client().getAudioApi().trackSearchImpressions(log), e);
        }
    }

    public static void sendTrackUserActivityPost(TrackUserActivityPostRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getClipApi().postUserActivity(e.getActivityType(), e.getActivityUrl(), e.getActivityValue(),
                    e.getActivityCount(), e.getAuthHeader()), e);
        }
    }

    public static void sendTrackUserActivityPut(TrackUserActivityPutRequestEvent e) {
        if (authorized(e)) {
            enqueue(client().getClipApi().updateUserActivity(e.getEventId(), e.getViewId(), e.getEventName(), e.getEventDt(),
                    e.getSequence(), e.getEventType(), e.getAuthHeader()), e);
        }
    }

    // endregion
}
