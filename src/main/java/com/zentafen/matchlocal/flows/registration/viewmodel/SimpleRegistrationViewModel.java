/*
 * Runs the same registration chain as RegistrationViewModel with a lighter form: only the handle
 * is validated, by FieldValidator on every site, and the result colors the submit button. register
 * builds the request from the stored onboarding profile. A successful RegisterResponseEvent posts
 * a SessionRequestEvent with the same email and password. The login reply then either finishes the
 * activity and opens NewOnboardingActivity or first waits on a subscription discount. save writes
 * the handle alone and does no tracking.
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
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.events.RegisterRequestEvent;
import com.zentafen.matchlocal.events.RegisterResponseEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountResponseEvent;
import com.zentafen.matchlocal.flows.discount.DiscountPromoHelper;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.pause.PauseHolder;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleRegistrationViewModel extends BaseViewModel {

    private String handle;
    private String password;
    private static final String TAG = SimpleRegistrationViewModel.class.getSimpleName();
    /**
     * Public for bindings. It is shown while a register or session request is pending.
     */
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    private CoordinatorLayout snackbarParent;
    /**
     * Color id for the submit button: primary at first, then green or red from validate.
     */
    private ObservableInt buttonColor;

    public SimpleRegistrationViewModel(Context context) {
        super(context);
        buttonColor = new ObservableInt(R.color.primary);
    }

    public void setSnackbarParent(CoordinatorLayout snackbarParent) {
        this.snackbarParent = snackbarParent;
    }

    /**
     * Whatever the parameter name, the changed text is stored as the handle.
     */
    @Override
    protected void onTextChanged(String postalCode) {
        setHandleValue(postalCode);
    }

    @Override
    protected void onTextCommitted(String errorMessage) {
        //NO-OP
    }

    @Override
    protected boolean validate() {
        // A single handle check decides both the button color and the result.
        boolean isHandleValid = isHandleValid();
        buttonColor.set(isHandleValid ? R.color.green : R.color.me_dashboard_red);
        return isHandleValid;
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

    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility.set(progressVisibility);
    }

    @Override
    public void save() {
        // Fetches or creates the profile, writes only the handle in one transaction, and closes
        // the Realm instance afterwards.
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        onboardingProfile.setHandle(getHandle());
        realm.commitTransaction();
        realm.close();
    }

    private void setHandleValue(String handle) {
        this.handle = handle;
        notifyPropertyChanged(13);
    }

    /**
     * Uses the handle and password arguments, not the fields, and takes the other values from the
     * stored profile. The male flags are true only for the exact string Male.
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

        // Site code 1 outside regional sites sends the postal code. All other cases send the
        // country, state and city codes stored by the location step.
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

    /**
     * Shows progress and resumes the controller before posting. onEvent reverses both when the
     * response arrives.
     */
    private void submitRegistration(RegisterRequestEvent registerRequestEvent) {
        PauseHolder.resumeController();
        setProgressVisibility(View.VISIBLE);
        TrackingManager.trackEvent("_Onboarding_RegistrationSubmit");
        EventBus.getDefault().post(registerRequestEvent);
    }

    /**
     * On success, progress is shown again, and a SessionRequestEvent reuses the credentials from
     * the original request, which must be a RegisterRequestEvent for the cast.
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
            EventBus.getDefault().post(new SessionRequestEvent(registerEvent.getEmail(), registerEvent.getPassword(), false));
        } else if(event.hasErrorResponse()) {
            int errorCode = event.getErrorResponse().getError().getNumber();
            // Regional sites suppress error numbers 1000 and 1001, and every other error shows its
            // server message.
            boolean showServerError = !((FeatureToggle.isAnyRegionalSite() && (errorCode == 1000 || errorCode == 1001)));
            if(showServerError) {
                showError(event.getErrorResponse().getError().getMessage());
            }
        } else {
            // A response with neither an account nor an error shows the generic retry string.
            showError(getContext().getString(R.string.sorry_please_try_in_again));
        }
    }

    /**
     * Acts only when logged in. It saves the user, stores a non-empty server A/B test list unless
     * AbTestManager reports an experiment enabled, and then ends the flow or requests a discount.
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

            // The discount detour happens only when the discount dialog is on and the user is not
            // active. The context must be a MatchActivity so it can be finished.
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
     * Ends the discount detour: it stores the promo, hides progress and moves on to onboarding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscriptionDiscountResponseEvent event) {
        DiscountPromoHelper.storePromo(event);
        EventBus.getDefault().post(new ProgressEvent(false));
        ((MatchActivity) getContext()).finish();
        navigateToOnboarding();
    }

    private void navigateToOnboarding() {
        getContext().startActivity(new Intent(getContext(), NewOnboardingActivity.class));
        PauseHolder.pauseController();
    }

    /**
     * No length-only rule for regional sites applies here, so every site uses FieldValidator.
     */
    private boolean isHandleValid() {
        return FieldValidator.isValidHandle(getHandle());
    }


    /**
     * Null or empty messages are skipped, and snackbarParent must be set before any other message
     * arrives.
     */
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(snackbarParent, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public ObservableInt getButtonColor() {
        return buttonColor;
    }
}
