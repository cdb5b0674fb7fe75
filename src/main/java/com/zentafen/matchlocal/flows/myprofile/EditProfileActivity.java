/*
 * Hosts the tabbed profile editor for one profile id. onCreate reads the id and the start tab from
 * the intent. It then either posts a ProfileRequestEvent or, after recreation, restores the
 * Profile from the bundle and the survey payload from Realm. A ProfileResponseEvent for this id
 * sets a tab title, builds the pager and requests the survey. The survey's payload is split into
 * sections, about-me questions and in-detail questions, which the page fragments read through the
 * getters and send back through the save methods; results are reported with toasts or snackbars.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.EditProfileSurveyPayload;
import com.zentafen.android.networklib.model.Group;
import com.zentafen.android.networklib.model.MatchError;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.Section;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.EditProfileSurveyRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyResponseEvent;
import com.zentafen.matchlocal.events.IdPhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.events.ProfileSaveRequestEvent;
import com.zentafen.matchlocal.events.ProfileSaveResponseEvent;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileActivity extends MatchActivity {

    private static final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * Static, so it can outlive a single activity instance. onDestroy recycles it if needed and
     * clears it.
     */
    private static Bitmap cachedBitmap;
    @BindView(R.id.edit_profile_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    /**
     * Set from a ProfileResponseEvent or from the saved bundle. The save methods read its user id,
     * so they need it non-null.
     */
    private Profile profile;
    private MyProfilePagerAdapter pagerAdapter;
    /**
     * Comes from the PROFILE_ID extra and defaults to 0. ProfileResponseEvents carrying any other
     * id are ignored.
     */
    private int profileId;
    private EditProfileSurveyPayload surveyPayload;
    private List<Question> aboutMeQuestions;
    private List<Question> inDetailQuestions;
    /**
     * Holds the deduplicated sections of the first survey group. It is created empty in onCreate,
     * so applySurveyPayload can clear and refill it without a null check.
     */
    private List<Section> sections;
    /**
     * Tab to select once the pager is set up, taken from the TAB_INDEX extra.
     */
    private int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_edit_profile);
        TrackingManager.trackAction("_EditProfileScreen");

        profileId = getIntent().getIntExtra("PROFILE_ID", 0);
        sections = new ArrayList<>();
        tabIndex = getIntent().getIntExtra("TAB_INDEX", 0);
        setupActionBar();
        setupToolbar();
        initPagerAdapter();

        // A fresh start fetches the profile over the bus. After recreation, the profile comes from
        // the bundle and the survey payload from Realm. That payload is applied with
        // refreshFragments false, so no page is told to refresh.
        if (savedInstanceState == null) {
            AppLogger.debug(TAG, "savedInstanceState is null not calling, loadRealmObjects");
            onLayoutReady();
        } else {
            AppLogger.debug(TAG, "savedInstanceState is not null, calling loadRealmObjects ");
            profile = (Profile) savedInstanceState.getSerializable("PROFILE");
            loadProfileTabs();
            restoreRealmObjects();
        }


    }

    private void setupActionBar() {
        LayoutInflater inflater = getLayoutInflater();
        View customView = inflater.inflate(R.layout.actionbar_layout_edit_profile, null);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setCustomView(customView);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Every stored EditProfileSurveyPayload is deleted before the current one is copied in. That
     * way findFirst in restoreRealmObjects reads this copy. Nothing is written when no payload has
     * arrived yet.
     */
    private void saveRealmObjects() {
        AppLogger.debug(TAG, "saveRealmObjects");
        if (surveyPayload != null) {
            getRealm().beginTransaction();
            getRealm().delete(EditProfileSurveyPayload.class);
            getRealm().copyToRealm(surveyPayload);
            getRealm().commitTransaction();
        }
    }

    /**
     * copyFromRealm returns an unmanaged copy, so the lists taken from it are not live Realm
     * objects. Any exception leaves surveyPayload null and the question lists as they were.
     */
    private void restoreRealmObjects() {
        try {
            EditProfileSurveyPayload pay = getRealm().where(EditProfileSurveyPayload.class).findFirst();
            if (pay != null) {
                applySurveyPayload(getRealm().copyFromRealm(pay), false);
                AppLogger.debug(TAG, "Realm restore of editProfileSurvey: not null");
            } else {
                AppLogger.debug(TAG, "Realm restore of editProfileSurvey: null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            surveyPayload = null;
        }
    }

    private void initPagerAdapter() {
        // Built only once per activity instance; setupViewPager attaches it to the pager later.
        if (pagerAdapter == null) {
            pagerAdapter = new MyProfilePagerAdapter(this, getSupportFragmentManager());
        }
    }

    public void setupViewPager() {
        // With a limit of 3, up to three pages on each side of the current one are kept. Once
        // created, pages 0 to 3 stay alive, so getPageFragment keeps finding them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        // 0 is TabLayout.GRAVITY_FILL.
        mTabLayout.setTabGravity(0);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pageNum) {
                KeyboardUtil.hideKeyboard(EditProfileActivity.this);
                // Pages 0 to 2 are told the profile changed each time they become visible. Their
                // fragments must implement EditProfileListener, or this cast throws.
                if (pageNum < 3) {
                    ((EditProfileListener) getPageFragment(pageNum)).onProfileUpdated();
                } else if (pageNum == 3) {
                    OnboardingBaseFragment pageFragment = (OnboardingBaseFragment) getPageFragment(pageNum);

                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Selects the requested tab 200 ms later instead of at once. If it differs from the
        // current page, onPageSelected above runs for it.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(tabIndex);

            }
        }, 200);
    }

    /**
     * Finds a page by the tag "android:switcher:<pager id>:<item id>"; for a pager id of 7 and
     * item id 2 that is "android:switcher:7:2". Returns null before the adapter or pager exist, or
     * when that page has not been created.
     */
    private Fragment getPageFragment(int pageNum) {
        if (pagerAdapter == null || mViewPager == null) {
            return null;
        }
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + pagerAdapter.getItemId(pageNum));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean superbass = true;
        // Up navigation first asks for a fresh copy of the profile over the bus, then leaves. It
        // returns true, so the item counts as handled.
        if (item.getItemId() == android.R.id.home) {
            sendProfileRefresh();
            NavUtils.navigateUpFromSameTask(this);
        } else {
            superbass = super.onOptionsItemSelected(item);
        }
        return superbass;
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        // Only the profile goes into the bundle. The survey payload is stored in Realm instead and
        // read back in onCreate.
        if (profile != null) {
            bundle.putSerializable("PROFILE", profile);
        }
        saveRealmObjects();
        super.onSaveInstanceState(bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileResponseEvent response) {
        // Takes the first profile of the list, rebuilds the tabs, then requests the survey for
        // that profile's user id. Each later response for the same id, such as one answering
        // sendProfileRefresh, repeats all three steps.
        if (response.getRequestedProfileId() == profileId) {
            ProfileListResponse profileListResponse = (ProfileListResponse) response.getPayload();
            if (profileListResponse != null) {
                profile = (Profile) profileListResponse.getProfiles().get(0);
                loadProfileTabs();
                eventBus.post(new EditProfileSurveyRequestEvent(profile.getUserId()));
            }
        }
    }

    private void loadProfileTabs() {
        if (profile != null) {
            // The match ignores case: "Female" gives the about-her title for tab 1, and any other
            // value gives the about-him title. A null seeking value leaves the pager unset, so no
            // tabs appear.
            if (profile.getSeeking() != null) {
                String title = "female".equals(profile.getSeeking().toLowerCase()) ? getString(R.string.about_her_title) : getString(R.string.about_him_title);
                pagerAdapter.setTitleAt(title, 1);
                setupViewPager();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ProfileSaveResponseEvent response) {
        // A non-null error message is shown as is. Otherwise the request's step picks the text
        // after the common prefix: 0 about me, 1 your matches, 2 in detail, and any other step
        // nothing.
        String message = null;
        MatchError matchError = response.getError();
        if (matchError != null) {
            message = matchError.getMessage();
        }

        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            String what_changed = ((ProfileSaveRequestEvent) response.getRequest()).getStep() == 0 ? getString(R.string.about_me_saved_message) : ((ProfileSaveRequestEvent) response.getRequest()).getStep() == 1 ? getString(R.string.your_matches_saved_message) : ((ProfileSaveRequestEvent) response.getRequest()).getStep() == 2 ? getString(R.string.in_detail_saved_message) : "";

            Toast.makeText(this, getString(R.string.profile_updated_prefix) + what_changed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * POSTING runs this on whichever thread posted the response. The checks go in order: payload
     * first, then getMatchError, then getError, then a fixed message.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final EditProfileSurveyResponseEvent response) {
        final EditProfileSurveyPayload payload = response.getPayload();
        if (payload != null) {
            AppLogger.debug(TAG, "onEvent: EditProfileSurveyResponseEvent");
            handleEditProfileSurveyPayload(payload);
        } else if (response.getMatchError() != null) {
            final MatchError matchError = response.getMatchError();
            Snackbar.make(snackbarLayout, matchError.getMessage(), Snackbar.LENGTH_SHORT).show();
        } else if (response.getError() != null) {
            final MatchError matchError = response.getError();
            Snackbar.make(snackbarLayout, matchError.getMessage(), Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(snackbarLayout, "Unknown EditProfileSurvey Error", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void handleEditProfileSurveyPayload(final EditProfileSurveyPayload editProfileSurveyPayload) {
        AppLogger.debug(TAG, "handleEditProfileSurveyPayload");
        applySurveyPayload(editProfileSurveyPayload, true);
    }

    /**
     * Needs at least two groups; with fewer, only surveyPayload changes. The second group's first
     * section supplies aboutMeQuestions, and an optional third group's first section supplies
     * inDetailQuestions. A group whose first section has no question list leaves the previous list
     * in place.
     */
    private void applySurveyPayload(final EditProfileSurveyPayload editProfileSurveyPayload, boolean refreshFragments) {
        surveyPayload = editProfileSurveyPayload;
        boolean hasQuestions = false;
        List<Group> groups = editProfileSurveyPayload.getGroupList();
        //Things to do: make sure groupsize is correct and each group has sections that are are not null

        if (groups != null && groups.size() >= 2) {
            if (groups.get(0).getSectionList() != null && groups.get(0).getSectionList().size() > 0) {
                // Cleared first so a repeated payload replaces sections instead of appending. The
                // inner loop keeps the first section seen for each id: ids 4, 9, 4 leave sections
                // as 4, 9.
                sections.clear();
                for (Section section : groups.get(0).getSectionList()) {
                    boolean sectionAlreadyExists = false;
                    for (Section alreadySection : sections) {
                        if (alreadySection.getId() == section.getId()) {
                            sectionAlreadyExists = true;
                        }
                    }
                    if (!sectionAlreadyExists) {
                        sections.add(section);
                    }
                    hasQuestions = true;
                }
            }

            if (groups.get(1).getSectionList() != null && groups.get(1).getSectionList().size() > 0) {
                if (groups.get(1).getSectionList().get(0).getQuestionList() != null) {
                    hasQuestions = true;
                    aboutMeQuestions = groups.get(1).getSectionList().get(0).getQuestionList();
                }
            }

            if (groups.size() > 2 && groups.get(2).getSectionList() != null && groups.get(2).getSectionList().size() > 0) {
                if (groups.get(2).getSectionList().get(0).getQuestionList() != null) {
                    hasQuestions = true;
                    inDetailQuestions = groups.get(2).getSectionList().get(0).getQuestionList();
                }
            }

            // Pages are refreshed only for payloads that come from the bus; a payload restored
            // from Realm is applied without a refresh.
            if (hasQuestions && refreshFragments) {
                refreshAboutFragments();
            } else {
                AppLogger.debug(TAG, "hasQuestions is false");
            }
        }
    }

    public boolean hasAllSurveyData() {
        // Stays false until a payload with a third group has arrived, because only that group sets
        // inDetailQuestions.
        return surveyPayload != null && sections != null && aboutMeQuestions != null && inDetailQuestions != null;
    }

    public void refreshAboutFragments() {
        // Pages not yet created are skipped. Each created page among 0 to 2 must implement
        // AboutMeListener, or the cast throws.
        for (int position = 0; position < 3; position++) {
            Fragment page = getPageFragment(position);
            if (page != null) {
                ((AboutMeListener) page).onAboutMeRefresh();
            }
        }
    }

    @Override
    protected void onLayoutReady() {
        // Skips the request when the profile was already restored from the bundle.
        if (profile == null) {
            final ProfileRequestEvent request = new ProfileRequestEvent(profileId, false);
            eventBus.post(request);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The refresh request goes out after the activity has handled back.
        sendProfileRefresh();
    }

    @Override
    protected void onDestroy() {
        TrackingManager.popViewId();
        // Recycles the bitmap only once; the static field is then nulled, so a later instance
        // starts without it.
        if (cachedBitmap != null) {
            if (!cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
        }
        super.onDestroy();
    }

    private void sendProfileRefresh() {
        final ProfileRequestEvent request = new ProfileRequestEvent(profileId, false);
        eventBus.post(request);
    }

    public List<Question> getAboutMeQuestions() {
        return aboutMeQuestions;
    }

    public List<Question> getInDetailQuestions() {
        return inDetailQuestions;
    }

    public List<Section> getSections() {
        return sections;
    }

    public EditProfileSurveyPayload getSurveyPayload() {
        return surveyPayload;
    }

    /**
     * All three save methods read profile.getUserId(), so they must not run before a
     * ProfileResponseEvent or a restore has set profile. Each posts a ProfileSaveRequestEvent for
     * that user.
     */
    public void saveAboutMe() {
        ProfileSaveRequestEvent requestEvent = new ProfileSaveRequestEvent(profile.getUserId(), 1, false, aboutMeQuestions);
        eventBus.post(requestEvent);
    }

    public void saveYourMatches() {
        // Runs first so the sections sent already carry the rewritten answer for question 1698.
        updateQuestionAnswers();

        ProfileSaveRequestEvent requestEvent = new ProfileSaveRequestEvent(profile.getUserId(), false, sections);
        eventBus.post(requestEvent);
    }

    public void saveInDetail() {
        ProfileSaveRequestEvent requestEvent = new ProfileSaveRequestEvent(profile.getUserId(), 2, false, inDetailQuestions);
        eventBus.post(requestEvent);
    }



    // Rewrites the selected answer of question 1698 depending on the selected value of question 1697.
    private void updateQuestionAnswers() {
        Question appearanceQuestion = null;
        Question communicationQuestion = null;

        // Only the first section is searched, and both questions must be found there, or nothing
        // changes.
        if (sections != null && !sections.isEmpty()) {
            Section section = sections.get(0);
            if (section == null || section.getQuestionList() == null || section.getQuestionList().isEmpty()) {

            } else {
                List<Question> questions = sections.get(0).getQuestionList();
                for (Question question : questions) {
                    if (question.getQuestionId() == 1697) {
                        appearanceQuestion = question;

                    } else if (question.getQuestionId() == 1698) {
                        communicationQuestion = question;
                    }
                }
            }

            if (appearanceQuestion == null || communicationQuestion == null) {
                return;
            }

            // Starts at "0", so with no selected answer for 1697 none of the rewrites below apply.
            // If several answers are selected, the last one wins.
            String appearanceValue = "0";
            for (Answer answer : appearanceQuestion.getAnswerList()) {
                if (answer.isSelected()) {
                   appearanceValue = answer.getAnswerValue();
                }
            }

            // Mapping of (1698 value, 1697 value): (1,1) gives 1, (1,2) gives 4, (2,1) gives 2 and
            // (2,2) gives 3, each written in its own Realm transaction. Any other pair is left
            // alone. Example: "2" with "2" becomes "3" with intValue 3, and a second save keeps 3
            // because "3" matches neither branch.
            for (Answer answer : communicationQuestion.getAnswerList()) {
                if (answer.isSelected()) {
                    if (answer.getAnswerValue().equals("1")) {
                        if (appearanceValue.equals("1")) {
                            getRealm().beginTransaction();
                            answer.setAnswerValue("1");
                            answer.setIntValue(1);
                            getRealm().commitTransaction();
                        } else if (appearanceValue.equals("2")) {
                            getRealm().beginTransaction();
                            answer.setAnswerValue("4");
                            answer.setIntValue(4);
                            getRealm().commitTransaction();
                        }
                    } else if (answer.getAnswerValue().equals("2")) {
                        if (appearanceValue.equals("1")) {
                            getRealm().beginTransaction();
                            answer.setAnswerValue("2");
                            answer.setIntValue(2);
                            getRealm().commitTransaction();
                        } else if (appearanceValue.equals("2")) {
                            getRealm().beginTransaction();
                            answer.setAnswerValue("3");
                            answer.setIntValue(3);
                            getRealm().commitTransaction();
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final IdPhotoUploadResponseEvent response) {
        AppLogger.debug(TAG, "onEvent: IdPhotoUploadResponseEvent " + response.isSuccess());
        // A failed response must carry an error object, because getError() is dereferenced. Its
        // message takes priority over the generic failure text.
        if (response.isSuccess()) {
            Toast.makeText(this, getString(R.string.id_verification_photo_upload_success), Toast.LENGTH_SHORT).show();
        } else if (response.getError().getMessage() != null) {
            Toast.makeText(this, response.getError().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.id_verification_photo_upload_failed), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Opens on the first tab.
     */
    public static void start(final Context context, int profileId) {
        start(context, profileId, 0);
    }

    /**
     * The extras keys must match the ones onCreate reads; a missing TAB_INDEX means tab 0.
     */
    public static void start(final Context context, int profileId, int selectedTab) {
        Bundle args = new Bundle();
        args.putInt("PROFILE_ID", profileId);
        args.putInt("TAB_INDEX", selectedTab);
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }
}
