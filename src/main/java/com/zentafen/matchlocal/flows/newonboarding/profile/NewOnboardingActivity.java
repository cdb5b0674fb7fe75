/*
 * Runs the profile onboarding as a pager of fragments whose pages are built from a survey payload.
 * onCreate loads the onboarding profile from Realm and, when a last location exists, either
 * requests the survey over the event bus or builds the pager at once from the stored payload. The
 * survey response handler saves the payload and then builds the pager. The current page number
 * lives in the shared onboardingProfile Realm object and is rewritten, inside a write transaction,
 * on every page change so restoreCurrentPage can resume there. Submit responses either move the
 * pager forward or, after an abandon, request the user, whose response ends the flow; a failed
 * submit request is kept and posted again after a login that returns an auth token.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.NewOnboardingSeekHeightRealmObject;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayloadRealmObject;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.OnboardingSurveyResult;
import com.zentafen.android.networklib.model.response.RangeResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.subscribers.LoginSessionHandler;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.NewOnboardingSeekHeightResponseEvent;
import com.zentafen.matchlocal.events.NewOnboardingSurveyRequestEvent;
import com.zentafen.matchlocal.events.NewOnboardingSurveyResponseEvent;
import com.zentafen.matchlocal.events.SubmitProfileRequestEvent;
import com.zentafen.matchlocal.events.SubmitProfileResponseEvent;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.newonboarding.CustomViewPager;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.flows.newonboarding.idverification.IdVerificationFragmentContainer;
import com.zentafen.matchlocal.flows.newonboarding.profile.essay.EssayHelperFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.essay.EssayLandingFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.seek.FragmentSeekLanding;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.AboutYourselfFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.HeightFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.InterestsFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.MultiChoiceQuestionFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.SingleChoiceQuestionFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.WelcomeFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.WheelPickerQuestionFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload.FacebookMultiPhotoUploadFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload.FacebookPhotoUploadFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload.MultiPhotoUploadFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload.PhotoUploadFragment;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.PromptUtils;
import com.zentafen.matchlocal.util.BitmapDecoder;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOnboardingActivity extends MatchActivity {
    private final static String logTag = NewOnboardingActivity.class.getSimpleName();

    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Survey sections read back from the store by setupPager; each section's type decides which
     * pages it contributes.
     */
    private RealmList<NewOnboardingSurveyPayload> surveyPayloads;
    private UserAccount currentUser;
    /**
     * Realm-managed profile read by most handlers; every change to it here is made between
     * beginTransaction and commitTransaction on getRealm(), as Realm requires for writes to
     * managed objects.
     */
    private OnboardingProfile onboardingProfile;
    /**
     * Request behind the last submit response; it is cleared after a success, so after a failure
     * it still holds the request that the login handler posts again.
     */
    private SubmitProfileRequestEvent pendingSubmitEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Decodes the branding drawable and sets it as the window background.
        applyBackground();

        setContentViewWithButterKnife(R.layout.activity_newonboarding);

        // Loaded regardless of location, because onBackPressed and the submit and user handlers
        // read it even when no pager was built.
        onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        // When hasLastLocation() is false, nothing more is loaded here and the pager gets no
        // adapter from this path.
        if(hasLastLocation()) {
            currentUser = CurrentUser.getCurrentUser();
            // loadSurvey reads currentUser for its request, so the user is assigned first.
            loadSurvey();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewOnboardingSurveyResponseEvent newOnboardingSurveyResponseEvent) {
        // Only responses to requests tagged with selectedId 100, the tag loadSurvey sets, are
        // handled; other survey responses on the bus are ignored. The cast assumes the request is
        // a NewOnboardingSurveyRequestEvent.
        if (((NewOnboardingSurveyRequestEvent) newOnboardingSurveyResponseEvent.getRequest()).getSelectedId() == 100){
            setProgressVisible(false);

            OnboardingSurveyResult onboardingSurveyResult = newOnboardingSurveyResponseEvent.getSurvey();
            // A null survey means failure. The nested error message is shown when present,
            // otherwise the event's plain error message, and saveTimestamp skips empty text.
            if (onboardingSurveyResult!=null) {
                RealmList<NewOnboardingSurveyPayload> onboardingSurveyPayload = onboardingSurveyResult.getPayload();
                NewOnboardingSurveyPayloadRealmObject newOnboardingSurveyPayloadRealmObject = new NewOnboardingSurveyPayloadRealmObject(onboardingSurveyPayload);

                // Saved before setupPager because setupPager reads the payload back from the store
                // rather than from this result.
                OnboardingStore.saveOnboardingSurveyPayload(newOnboardingSurveyPayloadRealmObject);
                setupPager();
            } else if(newOnboardingSurveyResponseEvent.getErrorResponse() != null && newOnboardingSurveyResponseEvent.getErrorResponse().getError() != null){
                saveTimestamp(newOnboardingSurveyResponseEvent.getErrorResponse().getError().getMessage());
            }else{
                saveTimestamp(newOnboardingSurveyResponseEvent.getErrorMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewOnboardingSeekHeightResponseEvent newOnboardingSeekHeightResponseEvent) {
        AppLogger.debug(logTag, " NewOnboardingSeekHeightResponseEvent ");
        RangeResult rangeResult = newOnboardingSeekHeightResponseEvent.getHeightData();

        if (rangeResult != null) {
            AppLogger.debug(logTag, " " + rangeResult.getMinCm() + " : " + rangeResult.getMaxCm());
            NewOnboardingSeekHeightRealmObject newOnboardingSeekHeightRealmObject = new NewOnboardingSeekHeightRealmObject(rangeResult.getMinCm(), rangeResult.getMaxCm());
            // The range is stored as its own record and also copied onto the onboarding profile
            // below.
            OnboardingStore.saveSeekHeight(newOnboardingSeekHeightRealmObject);

            // onboarding's current user entry
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());

            // The centimetre bounds and the getMin/getMax inch bounds are all written in one
            // transaction.
            getRealm().beginTransaction();

            onboardingProfile.setlHeightCm(rangeResult.getMinCm());
            onboardingProfile.setuHeightCm(rangeResult.getMaxCm());
            onboardingProfile.setlHeightIn(rangeResult.getMin());
            onboardingProfile.setuHeightIn(rangeResult.getMax());

            getRealm().commitTransaction();
        }
    }

    /**
     * Moves one page forward through goToPage, so the new number is persisted. From the last page
     * this goes past the end, which makes goToPage request the user instead of showing a page.
     */
    public void onAppForeground(){
        goToPage(mViewPager.getCurrentItem()+1);
    }

    /**
     * Moves one page back through goToPage, which also persists the new number.
     */
    public void onAppBackground(){
        goToPage(mViewPager.getCurrentItem()-1);
    }

    // Skips the given number of pages beyond the next one
    private void advanceBy(int count){
        // Worked example: on page 4, advanceBy(2) targets 4 + 2 + 1 = page 7.
        goToPage(mViewPager.getCurrentItem()+count+1);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens a confirmation dialog, and the lambda below runs
        // only as its confirm action.
        DialogUtils.showConfirmDialog(this, getString(R.string.abandon_profile_message), getString(R.string.abandon_profile_title), null,
                (dialog, which) -> {
                    TrackingManager.trackView("_Onboarding_Incomplete_Abandon");
                    final UserAccount currentUser = CurrentUser.getCurrentUser();

                    // A profile never submitted is saved as abandoned at its current page and a
                    // submit request is posted. Because the abandoned flag is set, the submit
                    // handler then requests the user, and the user handler finishes and opens
                    // landing.
                    if (currentUser != null &&
                            "NeverSubmitted".equals(currentUser.getProfileStatus())){
                        getRealm().beginTransaction();
                        onboardingProfile.setCurrentPageNumber(mViewPager.getCurrentItem());
                        onboardingProfile.setOnboardingAbandoned(true);
                        onboardingProfile.setAvoidOnboardingForNext(true);
                        getRealm().commitTransaction();
                        setProgressVisible(true);
                        EventBus.getDefault().post(new SubmitProfileRequestEvent(false));
                    } else {
                        // Otherwise every activity in the task is finished and landing is started.
                        finishAffinity();
                        goToLanding();
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserResponseEvent userResponseEvent) {
        // Progress is hidden even when the response failed; a failed response does nothing else.
        setProgressVisible(false);

        if(userResponseEvent.isSuccessful()){
            AppLogger.debug(logTag, "onEvent: UserResponseEvent");
            currentUser = userResponseEvent.getUser();
            if (currentUser != null) {
                // The stored page reaches the page count only after goToPage was asked to go past
                // the last page. For example, with 10 pages a stored value of 10 counts as
                // complete, and the flow continues to subscription.
                if (mViewPager.getAdapter() != null && onboardingProfile.getCurrentPageNumber() >= mViewPager.getAdapter().getCount()) {
                    boolean gotToSubscription = true;
                    handleOnboardingComplete(gotToSubscription);
                } else if (onboardingProfile.isOnboardingAbandoned()) {
                    finish();
                    goToLanding();
                }
            }  else {
                // A successful response that carries no user signs the session out.
                LoginSessionHandler.signOut(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubmitProfileResponseEvent submitProfileResponseEvent) {
        setProgressVisible(false);

        // Kept before the success check so that, if this submit failed, the login handler can post
        // it again. The cast assumes the response came from a SubmitProfileRequestEvent.
        pendingSubmitEvent = (SubmitProfileRequestEvent)submitProfileResponseEvent.getRequest();

        AppLogger.debug(logTag, "onEvent: submitProfileResponseEvent.isSubmitProfileSuccess() ");

        if(submitProfileResponseEvent.isSubmitProfileSuccess()) {

            // This is the abandon path started by onBackPressed. The user is requested, and the
            // user handler then ends the flow.
            if(onboardingProfile.isOnboardingAbandoned() && !pendingSubmitEvent.isDraft()) {
                AppLogger.debug(logTag, "onEvent: SubmitProfileResponseEvent, back pressed: ");
                eventBus.post(new UserRequestEvent());
            } else {
                // Any other successful submit first marks the cached user's profile status as
                // pending first submission.
                UserAccount tmpUser = CurrentUser.getCurrentUser();
                tmpUser.setProfileStatus("FirstTimeSubmissionPending");
                CurrentUser.saveCurrentUser(tmpUser);
                // The request's step decides the move. Step 100 goes to the next page, or, on
                // regional sites with fewer than two wow profiles, turns the PromptUtils flag off
                // and skips a page (from page 5 it lands on 7). Step 101 turns the flag on for
                // regional sites and goes to current + 3. Other steps leave the page unchanged.
                switch(pendingSubmitEvent.getStep()) {
                    case 100:
                        if(FeatureToggle.isAnyRegionalSite() && onboardingProfile.getNumberOfWowProfiles()<2){
                            PromptUtils.flagEnabled = false;
                            advanceBy(1);
                            break;
                        }
                        onAppForeground();
                        break;
                    case 101:
                        if(FeatureToggle.isAnyRegionalSite()){
                            PromptUtils.flagEnabled = true;
                        }

                        advanceBy(2);
                        break;
                    default:
                        break;
                }
            }
            // Cleared only on success, so a failed request stays available for the login handler
            // to post again.
            pendingSubmitEvent = null;
        } else {
            if (submitProfileResponseEvent.hasErrorResponse()) {
                // Error number 7777 is only logged; any other error response's message is shown.
                if (submitProfileResponseEvent.getError().getNumber() != 7777) {
                    saveTimestamp(submitProfileResponseEvent.getErrorResponse().getError().getMessage());
                } else {
                    AppLogger.debug(logTag, "Expired Auth: Security Exception Token Error, No need to show the user this snackbar");
                }
            } else if(submitProfileResponseEvent.getErrorMessage() != null){
                saveTimestamp(submitProfileResponseEvent.getErrorMessage());
            } else {
                // With neither an error response nor a message, a generic unknown-error string is
                // shown.
                saveTimestamp(getString(R.string.profile_submit_unknown_error));
            }
        }
    }

    /**
     * Shows message in a short Snackbar on the coordinator layout; null or empty text shows
     * nothing.
     */
    public void saveTimestamp(String message) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        // Lets the stored page's fragment run onBeforeNavigate before the pause continues.
        saveCurrentPageState();
        super.onPause();
    }

    private void saveCurrentPageState(){
        if (mViewPager!=null) {
            FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) mViewPager.getAdapter();
            // The fragment is chosen by the stored page number, not the pager's current item.
            // Nothing is done when no adapter exists or the stored number is past the last page,
            // as after completion. The cast assumes every page is an OnboardingBaseFragment.
            if (adapter != null && adapter.getCount() > onboardingProfile.getCurrentPageNumber()) {
                OnboardingBaseFragment onboardingBaseFragment = (OnboardingBaseFragment) adapter.getItem(onboardingProfile.getCurrentPageNumber());
                AppLogger.debug(logTag, "====>saveCurrentPageState " + onboardingBaseFragment);
                onboardingBaseFragment.onBeforeNavigate();
            }
        }
    }

    // Stores the target page; past the last page the user is requested instead of showing a page.
    private void goToPage(int position){
        // The number is stored even when it is past the end; the user handler later reads that as
        // completion.
        getRealm().beginTransaction();
        onboardingProfile.setCurrentPageNumber(position);
        getRealm().commitTransaction();

        if(position >= mViewPager.getAdapter().getCount()) {
            eventBus.post(new UserRequestEvent());
        } else {
            mViewPager.setCurrentItem(position);
        }
    }

    private void trackEvent(String event) {
        Singular.trackEvent(event);
    }

    /**
     * Stores the page number whenever a page is selected.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // ViewPager also calls this when setCurrentItem changes the page, so page changes from
            // code are persisted here too.
            getRealm().beginTransaction();
            onboardingProfile.setCurrentPageNumber(position);
            getRealm().commitTransaction();
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void restoreCurrentPage(){
        // The pager starts on item 0 after a new adapter, so the start event is tracked on each
        // pager build before the stored page is applied.
        if (mViewPager.getCurrentItem()==0) {
            trackEvent("onboarding_start");
        }

        // A stored number at or past the page count is not restored, which leaves the pager on
        // page 0.
        if(onboardingProfile.getCurrentPageNumber() <  mViewPager.getAdapter().getCount()){
            mViewPager.setCurrentItem(onboardingProfile.getCurrentPageNumber());
        }
    }

    private void applyBackground(){
        Resources resources = getResources();
        Bitmap bitmap = BitmapDecoder.decodeWithRetry(resources, R.drawable.bg_branding);
        BitmapDrawable bg = new BitmapDrawable(resources, bitmap);
        getWindow().setBackgroundDrawable(bg);
    }

    /**
     * Maps each question's form key to a numeric type and adds the matching page; keys not listed
     * keep type -1 and add no page. Each page gets i, the question's index within this section,
     * and uiFragments.size(), its own page index. The two can drift apart: if the short survey
     * drops bodyType at i = 1, marital at i = 2 takes the page index right after height.
     */
    private void addFormFragments(List<MatchFragment> uiFragments, NewOnboardingSurveyPayload newOnboardingSurveyPayload){
        List<Question> list = newOnboardingSurveyPayload.getQuestionList();

        for(int i=0; i < list.size(); i++) {

            int type = -1;
            String key = list.get(i).getFormKey();

            switch (key) {
                case "height":
                    type=0;
                    break;
                case "bodyType":
                    type=1;
                    break;
                case "marital":
                    type=2;
                    break;
                case "haskids":
                    type=3;
                    break;
                case "wantKids":
                    type=4;
                    break;
                case "smoke":
                    type=5;
                    break;
                case "drink":
                    type=6;
                    break;
                case "edu":
                    type=7;
                    break;
                case "religion":
                    type=8;
                    break;
                case "income":
                    type=9;
                    break;
                case "ethnic":
                    type=10;
                    break;
                case "interests":
                    type=11;
                    break;
            }

            switch (type) {
                case 0: // height
                    uiFragments.add(HeightFragment.newInstance(i, uiFragments.size()));
                    break;
                case 1: // bodyType
                case 2: // marital
                case 3: // has kids
                case 4: // want kids
                case 5: // smokes
                case 6: // drinks
                    // The short-survey toggle omits every single-choice page (body type through
                    // drinks), while height, wheel-picker, multi-choice and interests pages are
                    // still added.
                    if(!FeatureToggle.isShortSurvey()){
                        uiFragments.add(SingleChoiceQuestionFragment.newInstance(i, uiFragments.size()));
                    }
                    break;
                case 7: // education
                case 8: // religion
                case 9: // income
                    uiFragments.add(WheelPickerQuestionFragment.newInstance(i, uiFragments.size()));
                    break;
                case 10: // ethnicity
                    uiFragments.add(MultiChoiceQuestionFragment.newInstance(i, uiFragments.size()));
                    break;
                case 11: //interests
                    uiFragments.add(InterestsFragment.newInstance(i, uiFragments.size()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A headline question adds one page, and an intro question adds two: a landing page followed
     * by a helper page. Any other key adds nothing.
     */
    private void addEssayFragments(List<MatchFragment> uiFragments, NewOnboardingSurveyPayload newOnboardingSurveyPayload){
        List<Question> list = newOnboardingSurveyPayload.getQuestionList();

        for(int i=0; i < list.size(); i++) {
            Question q = list.get(i);
            switch(q.getFormKey()){
                case "headline":
                    uiFragments.add(AboutYourselfFragment.newInstance(uiFragments.size()));
                    break;
                case "intro":
                    uiFragments.add(EssayLandingFragment.newInstance(uiFragments.size()));
                    // Non-regional sites build the helper page directly; regional sites get it
                    // from PromptUtils.
                    if(!FeatureToggle.isAnyRegionalSite()){
                        uiFragments.add(EssayHelperFragment.newInstance(q, uiFragments.size()));
                    } else {
                        uiFragments.add(PromptUtils.createEssayHelperFragment(q, uiFragments.size()));
                    }
                    break;
            }
        }
    }

    /**
     * Builds the page list in this order: welcome; the Facebook photo page on regional sites;
     * pages for each survey section in payload order; one photo page on non-regional sites; an ID
     * verification page when the site code is 3; then the wow and subscribe pages. Each page
     * receives its own index as the list size at the moment it is added.
     */
    private void setupPager(){
        // Called only after the payload was saved or found in the store, so the stored payload is
        // expected to exist here.
        surveyPayloads = OnboardingStore.getOnboardingSurveyPayload().getNewOnboardingSurveyPayloadList();

        List<MatchFragment> uiFragments = new ArrayList<>();

        uiFragments.add(WelcomeFragment.animateProgress());

        // First facebook ui
        if(FeatureToggle.isAnyRegionalSite()){
            uiFragments.add(FacebookPhotoUploadFragment.newInstance(uiFragments.size()));
        }

        for(int i=0; i < surveyPayloads.size(); i++){
            NewOnboardingSurveyPayload newOnboardingSurveyPayload = surveyPayloads.get(i);

            // Section type 1 adds form pages, 2 adds one seek page, and 3 adds essay pages; any
            // other type adds nothing.
            switch (newOnboardingSurveyPayload.getSectionType()) {
                case 1:
                    addFormFragments(uiFragments, newOnboardingSurveyPayload);
                    break;
                case 2:
                    // The seek age range is written to the profile before the seek page is
                    // created.
                    applySeekAgeRange(newOnboardingSurveyPayload);
                    uiFragments.add(FragmentSeekLanding.newInstance(uiFragments.size(), newOnboardingSurveyPayload.getQuestionList()));
                    break;
                case 3:
                    //Intro and Headline
                    addEssayFragments(uiFragments, newOnboardingSurveyPayload);
                    break;
            }
        }

        // Photos if non-regional
        if(!FeatureToggle.isAnyRegionalSite()) {

            // The four branches cover every combination of the two A/B flags, so exactly one of
            // the four photo pages is added: Facebook or plain upload, single or multi photo.
            if (AbTestManager.isFacebookUploadV2Enabled()&&!AbTestManager.isMultiPhotoUploadMarch()) {
                uiFragments.add(FacebookPhotoUploadFragment.newInstance(uiFragments.size()));

            } else if (!AbTestManager.isFacebookUploadV2Enabled()&&!AbTestManager.isMultiPhotoUploadMarch()) {
                uiFragments.add(PhotoUploadFragment.newInstance(uiFragments.size()));

            } else if (AbTestManager.isFacebookUploadV2Enabled()&&AbTestManager.isMultiPhotoUploadMarch()) {
                uiFragments.add(FacebookMultiPhotoUploadFragment.newInstance(uiFragments.size()));
            } else if (!AbTestManager.isFacebookUploadV2Enabled()&&AbTestManager.isMultiPhotoUploadMarch()) {
                uiFragments.add(MultiPhotoUploadFragment.newInstance(uiFragments.size()));
            }
        }

        if(SiteUtils.getSiteCode() == 3){
            uiFragments.add(IdVerificationFragmentContainer.newInstance(uiFragments.size()));
        }

        // Wow and subscribe are always the last two pages; getDialog returns the index of the last
        // one.
        uiFragments.add(WowFragment.newInstance(uiFragments.size()));
        uiFragments.add(SubscribeFragment.newInstance(uiFragments.size()));

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), uiFragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPagingEnabled(false);
        // Registered before restoreCurrentPage, so the restored page change is written back as
        // well.
        mViewPager.addOnPageChangeListener(pageListener);

        restoreCurrentPage();
    }

    private void loadSurvey() {
        // Don't call this again if the payload is in realm;
        if (!OnboardingStore.hasOnboardingSurveyPayload()) {
            setProgressVisible(true);
            // The request carries the user id, age and a two-letter gender code. selectedId 100 is
            // the tag the survey response handler checks before it accepts the response.
            NewOnboardingSurveyRequestEvent newOnboardingSurveyRequestEvent = new NewOnboardingSurveyRequestEvent(currentUser.getUserId(), currentUser.getAge(), genderCode(currentUser));
            newOnboardingSurveyRequestEvent.setSelectedId(100);
            eventBus.post(newOnboardingSurveyRequestEvent);
        } else {
            // On the stored-payload path the user's email is copied onto the profile before the
            // pager is built.
            applyEmailAndSetup();
        }
    }

    private void applyEmailAndSetup(){
        getRealm().beginTransaction();
        onboardingProfile.setEmail(currentUser.getEmail());
        getRealm().commitTransaction();
        setupPager();
    }

    /**
     * Linear search by form key that returns the first match; returns null for a null or empty
     * list, or when no key matches.
     */
    public static Question findQuestion(String formKey, RealmList<Question> questionList) {
        if (questionList != null && questionList.size() > 0) {
            for (Question question : questionList) {
                if (question.getFormKey().equals(formKey)) {
                    return question;
                }
            }
        }
        return null;
    }

    /**
     * Builds the user's own gender letter followed by the sought gender letter, matched
     * case-insensitively. For example, Female seeking Male gives "FM". Values other than Male or
     * Female add no letter, and a null account gives an empty string.
     */
    public static String genderCode(UserAccount userAccount) {
        StringBuilder gender = new StringBuilder();
        if (userAccount != null) {
            String selfGender = userAccount.getGender();
            String seekGender = userAccount.getSeekingGender();
            AppLogger.debug(NewOnboardingActivity.logTag, "selfGender: " + selfGender + " seekGender: " + seekGender);

            if (selfGender.equalsIgnoreCase("Male")) {
                gender.append("M");
            } else if (selfGender.equalsIgnoreCase("Female")) {
                gender.append("F");
            }

            // What is being sought
            if (seekGender.equalsIgnoreCase("Male")) {
                gender.append("M");
            } else if (seekGender.equalsIgnoreCase("Female")) {
                gender.append("F");
            }
        }
        return gender.toString();
    }

    // Takes the seek age range from the survey answers when the profile has none yet
    private void applySeekAgeRange(NewOnboardingSurveyPayload newOnboardingSurveyPayload){
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());

        // A range counts as set only when both bounds are positive, so a zero bound on a new
        // profile lets the survey's range fill it in.
        boolean seekAgeValid = onboardingProfile.getlAge() > 0 && onboardingProfile.getuAge() > 0;

        if(!seekAgeValid) {
            // The first two answers of the seekAge question become the lower and upper bounds,
            // parsed as integers. For example, answers "25" and "35" give 25 to 35. With fewer
            // than two answers the profile is left unchanged.
            List<Answer> answerList = findQuestion("seekAge", newOnboardingSurveyPayload.getQuestionList()).getAnswerList();
            boolean hasAgeBoundaries = answerList != null && answerList.size() > 1;

            if (hasAgeBoundaries) {
                int lAge = Integer.parseInt(answerList.get(0).getAnswerValue());
                int uAge = Integer.parseInt(answerList.get(1).getAnswerValue());
                getRealm().beginTransaction();
                onboardingProfile.setlAge(lAge);
                onboardingProfile.setuAge(uAge);
                getRealm().commitTransaction();
            }
        }
    }

    /**
     * Clears the abandoned flag, so the submit response moves the pager by the given step instead
     * of ending the flow. The toast appears right after posting, before any response has arrived.
     */
    public void submitForApproval(int flowtype){
        setProgressVisible(true);
        getRealm().beginTransaction();
        onboardingProfile.setOnboardingAbandoned(false);
        onboardingProfile.setAvoidOnboardingForNext(true);
        getRealm().commitTransaction();
        SubmitProfileRequestEvent submitProfileRequestEvent = new SubmitProfileRequestEvent(true);
        submitProfileRequestEvent.setStep(flowtype);
        EventBus.getDefault().post(submitProfileRequestEvent);
        Toast.makeText(NewOnboardingActivity.this, NewOnboardingActivity.this.getString(R.string.PROFILE_SENT_FOR_APPROVAL), Toast.LENGTH_SHORT).show();
    }

    public UserAccount getProfile(){
        return currentUser;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent progressEvent) {
        // Mirrors the event's in-progress state onto the progress indicator.
        if(progressEvent.isInProgress()){
            setProgressVisible(true);
        } else {
            setProgressVisible(false);
        }
    }

    /**
     * Resets the stored page to 0 and clears the abandoned flag so a later run starts from the
     * beginning. It then finishes this activity and opens subscription or landing.
     */
    public void handleOnboardingComplete(boolean gotToSubscription){
        AppLogger.debug(logTag, "handleOnboardingComplete : gotoRateCard" + gotToSubscription);
        getRealm().beginTransaction();
        onboardingProfile.setCurrentPageNumber(0);
        onboardingProfile.setOnboardingAbandoned(false);
        getRealm().commitTransaction();
        finish();
        if(gotToSubscription){
            goToSubscriptionOrLanding();
        } else {
            goToLanding();
        }
    }

    public int getDialog(){
        // Returns the last page's index (the subscribe page), or 0 when the pager view is not
        // bound.
        return mViewPager!=null? mViewPager.getAdapter().getCount()-1 : 0;
    }

    public void noop(boolean mainAction){}

    private void goToLanding(){
        // Under the Latam under-30 test, the user is provisioned with their handle and flagged
        // before landing starts.
        if(AbTestManager.isLatamUnder30YearsComp()){
            PromptUtils.provisionLatamUser(this, CurrentUser.getCurrentUser().getHandle());
            CurrentUser.flagCurrentUser();
        }

        // The onboarding preference is set on every call; SINGLE_TOP reuses a landing activity
        // already at the top of the task.
        AppPreferences.setFromOnboarding(true);
        Intent intent = new Intent();
        intent.setClass(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void goToSubscriptionOrLanding(){

        // Regional sites in the Latam under-30 test skip subscription and go to landing.
        if(FeatureToggle.isAnyRegionalSite() && AbTestManager.isLatamUnder30YearsComp()){
            goToLanding();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, SubscriptionActivity.class);
            // The extra tells the subscription screen it was opened from onboarding.
            intent.putExtra("onboarding", true);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginResponseEvent loginResponseEvent) {
        // A login that returns an auth token posts the last failed submit request again, if one is
        // kept.
        if(loginResponseEvent.getLoginUser() !=null && loginResponseEvent.getLoginUser().getAuthToken()!= null){
            if(pendingSubmitEvent!=null){
                EventBus.getDefault().post(pendingSubmitEvent);
            }
        }
    }
}
