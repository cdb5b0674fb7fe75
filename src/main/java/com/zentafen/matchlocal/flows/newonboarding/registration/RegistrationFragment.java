/*
 * Runs the last registration step. The username and password typed here are combined with the
 * onboarding profile stored in Realm into a register request posted on the EventBus. Replies
 * arrive as events: a new account leads to a session request with the same credentials, and the
 * login reply saves the user and A/B tests. It then either requests a subscription discount or
 * finishes the activity and opens the onboarding activity. A ProgressEvent(true) goes out with
 * each request and a ProgressEvent(false) when the flow ends or fails. The continue button is
 * disabled on submit and enabled again only when registration fails.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.events.RegisterRequestEvent;
import com.zentafen.matchlocal.events.RegisterResponseEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountResponseEvent;
import com.zentafen.matchlocal.flows.discount.DiscountPromoHelper;
import com.zentafen.matchlocal.flows.newonboarding.PrivacyTermsDialog;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.subscribers.NetworkController;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationFragment extends RegistrationBaseFragment {

    private static final String TAG = RegistrationFragment.class.getSimpleName();

    @BindView(R.id.editUsername)
    EditText mUsername;

    @BindView(R.id.editPassword)
    EditText mPassword;

    @BindView(R.id.termsCondition)
    TextView mPrivacyTermsCondition;

    @BindView(R.id.buttonViewSingles)
    Button mContinueButton;

    protected View rootView;

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mPrivacyTermsCondition is used on the next line, so inflateView must already have bound
        // the views.
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_user_registeration);
        // The string resource holds markup, and Html.fromHtml renders it as styled text.
        mPrivacyTermsCondition.setText(Html.fromHtml(getString(R.string.html_link_privacy_and_terms)));
        return rootView;
    }

    @OnClick(R.id.termsCondition)
    public void onTermsConditionClicked() {
        PrivacyTermsDialog dialog = new PrivacyTermsDialog();
        // Uses the activity's framework fragment manager, so the host activity must be attached
        // when the link is clicked.
        dialog.show(getActivity().getFragmentManager(), PrivacyTermsDialog.class.getSimpleName());
    }

    @Override
    public void saveProfile() {
        super.saveProfile();

        // saveProfile can run when no view was created, and mUsername would then not be bound; in
        // that case only the base class saves.
        if (rootView != null) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            // Realm only allows writes inside a transaction, so the handle is set between begin
            // and commit.
            getRealm().beginTransaction();
            onboardingProfile.setHandle(mUsername.getText().toString());
            getRealm().commitTransaction();
        }
    }

    @OnClick(R.id.buttonViewSingles)
    public void onContinueClicked() {
        // When offline, a message event is posted and the fields are not checked at all.
        if (!NetworkController.isConnected()) {
            EventBus.getDefault().post(NetworkController.buildMessageEvent(getString(R.string.you_are_offline)));
        } else {
            String username = mUsername.getText().toString();
            String password = mPassword.getText().toString();
            // Only the first failing field gets an error: an empty username hides a missing
            // password until the username is filled.
            if (TextUtils.isEmpty(username)) {
                showUsernameError(getString(R.string.onboarding_error_username));

            } else if (TextUtils.isEmpty(password)) {
                showPasswordError(getString(R.string.onboarding_error_password));

            } else {
                // The handle is stored in the profile before the request is built, so the profile
                // and the request carry the same username.
                saveProfile();
                submitRegistration(username, password);
            }
        }
    }

    /**
     * POSTING delivers the event on whichever thread posted the response, not necessarily the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegisterResponseEvent event) {
        if (!event.isSuccess()) {
            // A failed attempt enables the button again so the user can retry; on success it stays
            // disabled while the login runs.
            setEnabledAndFocusable(mContinueButton, true);
        }

        // A created account is followed straight away by a login with the credentials of the
        // original request, and the progress indicator stays up.
        if (event.getAccount() != null) {
            EventBus.getDefault().post(new ProgressEvent(true));
            // The cast assumes the response carries the RegisterRequestEvent that produced it.
            RegisterRequestEvent registerRequestEvent = (RegisterRequestEvent) event.getRequest();
            EventBus.getDefault().post(new SessionRequestEvent(registerRequestEvent.getUsername(), registerRequestEvent.getPassword(), false));

        } else if (event.hasError()) {
            EventBus.getDefault().post(new ProgressEvent(false));
            int errorCode = event.getErrorResponse().getError().getNumber();
            // Regional sites don't show errors 1000 and 1001
            boolean isRegionalInternalError = FeatureToggle.isAnyRegionalSite() && (errorCode == 1000 || errorCode == 1001);
            if (!isRegionalInternalError) {
                showError(event.getErrorResponse().getError().getMessage());
            }

        } else {
            // No account and no error means no usable reply, so a generic retry message is shown.
            EventBus.getDefault().post(new ProgressEvent(false));
            showError(getString(R.string.sorry_please_try_in_again));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginResponseEvent event) {
        // A response that is not logged in is ignored here.
        if (event.isLoggedIn()) {
            CurrentUser.saveCurrentUser(event.getLoginUser());

            AbTestResult abTestResult = new AbTestResult();
            abTestResult.setmABTestList(event.getLoginUser().getTests());

            // Server A/B tests are saved only when the list has entries and no local experiment
            // override is on; otherwise the locally stored tests are kept.
            if (abTestResult.getmABTestList().size() > 0) {
                if (!AbTestManager.isExperimentEnabled(getContext())) {
                    AbTestManager.saveAbTests(abTestResult);

                } else {
                    AppLogger.info(TAG, "Ignored AbTest results from server. Experiment enabled ");
                }
            }

            // For a user who is not active with the discount dialog test on, the progress
            // indicator stays up and the flow continues in the SubscriptionDiscountResponseEvent
            // handler.
            if (AbTestManager.isDiscountDialog() && !CurrentUser.isUserActive()) {
                EventBus.getDefault().post(new SubscriptionDiscountRequestEvent());
            } else {
                EventBus.getDefault().post(new ProgressEvent(false));
                // The activity is finished first, but the fragment is still attached, so
                // getContext still returns a context for starting the next activity.
                getActivity().finish();
                openOnboardingActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubscriptionDiscountResponseEvent event) {
        // Ends the discount path the same way as the direct path, after storing the promo from the
        // response.
        DiscountPromoHelper.storePromo(event);
        EventBus.getDefault().post(new ProgressEvent(false));
        getActivity().finish();

        openOnboardingActivity();
    }

    private void openOnboardingActivity() {
        Intent intent = new Intent(getContext(), NewOnboardingActivity.class);
        getContext().startActivity(intent);
    }

    private void setEnabledAndFocusable(View view, boolean enabled) {
        view.setEnabled(enabled);
        // The button is also made unfocusable in touch mode while it is disabled.
        view.setFocusableInTouchMode(enabled);
    }

    private void showFieldError(String message, EditText editText) {
        // Does nothing when the field is null, for example before the views are bound.
        if (editText != null) {
            editText.setError(message);
            editText.requestFocus();
            // Puts the cursor at the end of the existing text so the user can keep typing.
            editText.setSelection(editText.getText().length());
        }
    }

    protected void showUsernameError(String message) {
        showFieldError(message, mUsername);
    }

    protected void showPasswordError(String message) {
        showFieldError(message, mPassword);
    }

    private void submitRegistration(String username, String password) {
        hideKeyboard();

        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        // The profile reads and the posting of the request both happen between beginTransaction
        // and commitTransaction.
        getRealm().beginTransaction();

        String birthdate = onboardingProfile.getBirthday();
        String postalCode = onboardingProfile.getPostalCode();
        String emailAddress = onboardingProfile.getEmail();
        // Any gender value other than "Male", including null, is sent as female; the same holds
        // for the seeking value.
        boolean isMale = "Male".equals(onboardingProfile.getGender());
        boolean isSeekingMale = "Male".equals(onboardingProfile.getSeeking());

        setEnabledAndFocusable(mContinueButton, false);

        // Site code 1 outside the regional sites registers by postal code. Every other case sends
        // the country, state and city codes from the profile.
        if (SiteUtils.getSiteCode() == 1 && !FeatureToggle.isAnyRegionalSite()) {
            postRegisterRequest(new RegisterRequestEvent(postalCode, emailAddress, username, password, birthdate, isMale, isSeekingMale));

        } else {
            int countryCode = onboardingProfile.getCountry();
            int stateCode = onboardingProfile.getStateCode();
            int cityCode = onboardingProfile.getCityCode();

            postRegisterRequest(new RegisterRequestEvent(countryCode, stateCode, cityCode, emailAddress, username, password, birthdate, isMale, isSeekingMale));
        }

        getRealm().commitTransaction();
    }

    private void postRegisterRequest(RegisterRequestEvent requestEvent) {
        TrackingManager.trackView("_Onboarding_RegistrationSubmit");
        // The progress indicator is shown before the request is posted, so it is already up when a
        // response is handled.
        EventBus.getDefault().post(new ProgressEvent(true));
        EventBus.getDefault().post(requestEvent);
    }
}
