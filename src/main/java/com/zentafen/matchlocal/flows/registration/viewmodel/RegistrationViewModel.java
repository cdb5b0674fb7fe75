/*
 * Handles the final signup step: it keeps the handle typed by the user, validates it together with
 * a committed message, and submits a registration built from the onboarding profile stored by
 * earlier steps. The work runs as a chain of EventBus events. register posts a
 * RegisterRequestEvent, a successful RegisterResponseEvent posts a LoginRequestEvent with the same
 * credentials, and a logged-in LoginResponseEvent either finishes the activity and opens
 * NewOnboardingActivity or first fetches a subscription discount. Progress visibility and
 * PauseHolder's controller are toggled at each step, and errors appear in a Snackbar on the parent
 * given to setSnackbarParent.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.LoginRequestEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.events.RegisterRequestEvent;
import com.zentafen.matchlocal.events.RegisterResponseEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountResponseEvent;
import com.zentafen.matchlocal.flows.discount.DiscountPromoHelper;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.pause.PauseHolder;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationViewModel extends BaseViewModel {

    private String handle;
    private String password;
    private boolean allowSubmit = true;
    private static final String TAG = SimpleRegistrationViewModel.class.getSimpleName();
    /**
     * Public so bindings can read it directly. It is VISIBLE while a request is in flight and GONE
     * after a failed response.
     */
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    private ObservableInt handleColor;
    /**
     * Color id for the error indicator. Like handleColor it starts as primary and is set by
     * validate.
     */
    private ObservableInt errorColor;
    private String buttonText;
    /**
     * Holds the text passed to onTextCommitted. It decides isPasswordValid and is handed to
     * registration tracking in save.
     */
    private String errorMessage;
    private CoordinatorLayout snackbarParent;

    public RegistrationViewModel(Context context) {
        super(context);
        handleColor = new ObservableInt(R.color.primary);
        errorColor = new ObservableInt(R.color.primary);
    }

    public void setSnackbarParent(CoordinatorLayout snackbarParent) {
        this.snackbarParent = snackbarParent;
    }

    /**
     * Whatever the parameter name, the changed text becomes the handle, and bindings are notified.
     */
    @Override
    protected void onTextChanged(String postalCode) {
        setHandleValue(postalCode);
    }

    @Override
    protected void onTextCommitted(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Bindable
    public String getHandle() {
        return handle;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyPropertyChanged(8);
    }

    private void setHandleValue(String handle) {
        this.handle = handle;
        notifyPropertyChanged(13);
    }

    private boolean isHandleValid() {

        boolean isValid;
        // Non-regional sites use FieldValidator's handle rule, while regional sites only check
        // length through MatchPromptUtils. Either way, the handle field turns green or red.
        if(!FeatureToggle.isAnyRegionalSite()) {
            isValid = FieldValidator.isValidHandle(getHandle());
        } else {
            isValid = MatchPromptUtils.isLengthValid(getHandle());
        }

        handleColor.set(isValid ? R.color.green : R.color.me_dashboard_red);
        return isValid;
    }

    private boolean isPasswordValid() {
        // Valid exactly when errorMessage is non-empty, so null or "" counts as invalid.
        return !TextUtils.isEmpty(errorMessage);
    }

    @Override
    protected boolean validate() {
        // Both checks run before they are combined, so each color is refreshed even when the first
        // check fails.
        boolean isHandleValid = isHandleValid();
        boolean isPasswordValid = isPasswordValid();
        errorColor.set(isPasswordValid ? R.color.green : R.color.me_dashboard_red);
        return isPasswordValid && isHandleValid;
    }

    public ObservableInt getErrorColor() {
        return errorColor;
    }

    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility.set(progressVisibility);
    }

    @Override
    public void save() {
        // Writes only the handle to the profile, then reports the registration along with the
        // committed message.
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        onboardingProfile.setHandle(getHandle());
        realm.commitTransaction();
        realm.close();
        trackRegistration();
    }

    private void trackRegistration() {
        AppSession.getInstance().trackRegistration(getContext(), errorMessage);
    }

    /**
     * Birthday, postal code, email, gender and seeking come from the stored profile, while handle
     * and password come from the caller. The male flags are true only for the exact string Male,
     * so a missing gender counts as not male.
     */
    public void register(final String handle, final String password) {
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        String dob = onboardingProfile.getBirthday();
        String zip = onboardingProfile.getPostalCode();
        String email = onboardingProfile.getEmail();
        boolean male = "Male".equals(onboardingProfile.getGender());
        boolean seekingMale = "Male".equals(onboardingProfile.getSeeking());

        // Site code 1 on a non-regional site registers by postal code. Every other case registers
        // by the stored country, state and city codes.
        if(SiteUtils.getSiteCode() == 1 && !FeatureToggle.isAnyRegionalSite()) {
            submitRegistration(new RegisterRequestEvent(zip, email, handle, password, dob, male, seekingMale));
        } else {
            int country = onboardingProfile.getCountry();
            int state = onboardingProfile.getStateCode();
            int city = onboardingProfile.getCityCode();
            submitRegistration(new RegisterRequestEvent(country, state, city, email, handle, password, dob, male, seekingMale));
        }

        realm.commitTransaction();
        realm.close();
    }

    private void submitRegistration(RegisterRequestEvent registerRequestEvent) {
        // Resumes the controller and shows progress before posting. The response handler pauses
        // the controller and hides progress again.
        PauseHolder.resumeController();
        setProgressVisibility(View.VISIBLE);
        TrackingManager.trackEvent("_Onboarding_RegistrationSubmit");
        EventBus.getDefault().post(registerRequestEvent);
    }

    /**
     * Runs on the main thread. A returned account means success: progress goes back up, and a
     * login is posted with the email and password from the original request, which must be a
     * RegisterRequestEvent for the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterResponseEvent event) {
        PauseHolder.pauseController();
        setProgressVisibility(View.GONE);
        //success
        if(event.getAccount() != null) {
            PauseHolder.resumeController();
            setProgressVisibility(View.VISIBLE);
            RegisterRequestEvent registerEvent = (RegisterRequestEvent) event.getRequest();
            EventBus.getDefault().post(new LoginRequestEvent(registerEvent.getEmail(), registerEvent.getPassword(), false));
        } else if(event.hasErrorResponse()) {
            int errorCode = event.getErrorResponse().getError().getNumber();
            // On regional sites, error numbers 1000 and 1001 stay hidden. The same 1000 on a
            // non-regional site is shown, as is any other number on any site.
            boolean showServerError = !((FeatureToggle.isAnyRegionalSite() && (errorCode == 1000 || errorCode == 1001)));
            if(showServerError) {
                showError(event.getErrorResponse().getError().getMessage());
            }
        } else {
            // A response with neither an account nor an error response falls back to a generic
            // retry message.
            showError(getContext().getString(R.string.sorry_please_try_in_again));
        }
    }

    /**
     * Acts only on a logged-in result. It saves the user, keeps a non-empty server A/B test list
     * unless AbTestManager reports an experiment enabled, and then ends the flow or waits for a
     * discount.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginResponseEvent loginEvent) {
        PauseHolder.pauseController();
        if (loginEvent.isLoggedIn()) {
            CurrentUser.saveCurrentUser(loginEvent.getLoginUser());
            AbTestResult wrapper = new AbTestResult();
            wrapper.setmABTestList(loginEvent.getLoginUser().getTests());

            if (wrapper.getmABTestList().size() > 0) {
                if (!AbTestManager.isExperimentEnabled(getContext())) {
                    AbTestManager.saveAbTests(wrapper);
                } else {
                    AppLogger.info(TAG, "Ignored AbTest results from server. Experiment isButtonEnabled ");
                }
            }

            // Without the discount dialog, or for an active user, the flow ends here. Otherwise a
            // discount request is posted, and the SubscriptionDiscountResponseEvent handler ends
            // the flow instead. The context must be a MatchActivity for the cast.
            if (!AbTestManager.isDiscountDialog() || CurrentUser.isUserActive()) {
                EventBus.getDefault().post(new ProgressEvent(false));
                ((MatchActivity) getContext()).finish();
                navigateToOnboarding();
            } else {
                PauseHolder.resumeController();
                EventBus.getDefault().post(new SubscriptionDiscountRequestEvent());
            }
        }
    }


    /**
     * Stores the promo from the response, hides progress through a ProgressEvent and moves on to
     * onboarding, the same ending as the direct path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscriptionDiscountResponseEvent event) {
        DiscountPromoHelper.storePromo(event);
        EventBus.getDefault().post(new ProgressEvent(false));
        ((MatchActivity) getContext()).finish();
        navigateToOnboarding();
    }

    /**
     * Starts NewOnboardingActivity from the current context, then pauses the controller.
     */
    private void navigateToOnboarding() {
        getContext().startActivity(new Intent(getContext(), NewOnboardingActivity.class));
        PauseHolder.pauseController();
    }


    /**
     * Null or empty messages are dropped. Otherwise snackbarParent must already be set, because
     * the Snackbar is anchored on it.
     */
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(snackbarParent, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public ObservableInt getHandleColor() {
        return handleColor;
    }
}
