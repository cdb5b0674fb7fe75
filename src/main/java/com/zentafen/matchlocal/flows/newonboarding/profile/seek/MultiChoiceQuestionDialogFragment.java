/*
 * Shows one multi-choice "seek" onboarding question as a full-screen dialog, preselects the
 * answers stored in the Realm onboarding profile and writes the chosen values back to the profile
 * field picked by the question's form key. setUpRecyclerView calls loadFromProfile before it
 * builds the SeekAnswerAdapter, so the stored value seeds the list's selection. A save happens
 * from the save button, from the close button on regional sites, or after a delay once the default
 * answer is picked. The button paths first remove the queued delayed message, so it cannot save
 * and dismiss a second time. After each save the callback learns whether anything was chosen for
 * that form key.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

public class MultiChoiceQuestionDialogFragment extends NewOnboardingDialogFragment {
    public static final String TAG = MultiChoiceQuestionDialogFragment.class.getSimpleName();

    /**
     * Message code for the delayed save-and-close queued when the default answer is picked; both
     * button handlers remove it before they save or dismiss.
     */
    private static final int UPDATE_SELECTION = 101;

    private SeekAnswerAdapter adapter;

    @BindView(R.id.questionHeader)
    TextView mQuestionView;

    @BindInt(R.integer.new_onboarding_choice_selection_delay)
    int mDelayInMilliseconds;

    @BindView(R.id.saveButton)
    Button mSaveButton;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OnboardingCallback callback;

    private View rootView;

    private Question question;

    /**
     * Stored profile value for this question's form key, set by loadFromProfile and handed to the
     * adapter as its starting selection; it is an empty string for an unknown key.
     */
    private String savedAnswer;

    /**
     * The no-argument Handler posts to the Looper of the thread that builds the fragment, and it
     * acts the same on any message it gets. It clears the default answer's selection before
     * saving, so the value saved is read with the default answer no longer marked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.clearSelection();
            saveProfile();
            dismiss();
        }
    };


    /**
     * The question's id is also kept in the arguments, so an instance recreated by the framework
     * reads its question back from Realm in onCreate and takes the callback from its parent
     * FragmentSeekLanding. A question not from Realm is the religion question FragmentSeekLanding
     * built with denominations, and it is built again the same way.
     */
    public static MultiChoiceQuestionDialogFragment newInstance(final Question question, final OnboardingCallback callback) {
        MultiChoiceQuestionDialogFragment mOnboardingSelfMultiChoiceDialogFragment = new MultiChoiceQuestionDialogFragment();
        mOnboardingSelfMultiChoiceDialogFragment.callback = callback;
        mOnboardingSelfMultiChoiceDialogFragment.question = question;
        Bundle args = new Bundle();
        // The id lets onCreate query the question back from Realm when the fragment is rebuilt
        // without going through this factory.
        args.putInt("questionId", question.getQuestionId());
        args.putBoolean("builtReligion", !question.isManaged());
        mOnboardingSelfMultiChoiceDialogFragment.setArguments(args);
        return mOnboardingSelfMultiChoiceDialogFragment;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The cast requires the parent fragment to be a FragmentSeekLanding; any other parent
        // throws ClassCastException here.
        if (question == null) {
            FragmentSeekLanding seekLanding = (FragmentSeekLanding) getParentFragment();
            question = seekLanding.getRealm().where(Question.class).equalTo("questionId", getArguments().getInt("questionId")).findFirst();
            if (getArguments().getBoolean("builtReligion")) {
                question = MatchPromptUtils.buildReligionQuestion(getContext(), question, true);
            }
            callback = seekLanding.answerListener;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_seek_multi_choice);

        mQuestionView.setText(question.getQuestionText());
        styleButton(mSaveButton);

        // Builds the adapter; saveProfile reads from it, so no save can work before this has run.
        setUpRecyclerView();
        return rootView;
    }

    @OnClick
    void onCloseDialog() {
        // Drops a delayed save still queued by the default answer, so it cannot run after this
        // handler has already closed the dialog.
        handler.removeMessages(UPDATE_SELECTION);
        // Only regional sites keep the selection on close; elsewhere closing writes nothing to the
        // profile and reports nothing to the callback.
        if (FeatureToggle.isAnyRegionalSite()) {
            saveProfile();
            trackSaveEvent();
        }
        this.dismiss();
    }

    @OnClick(R.id.saveButton)
    public void onSaveAndContinue() {
        // Same reason as in onCloseDialog: the queued delayed save must not run once this save has
        // dismissed the dialog.
        handler.removeMessages(UPDATE_SELECTION);
        saveProfile();
        trackSaveEvent();
        this.dismiss();
    }

    @Override
    protected void saveProfile() {
        super.saveProfile();
        // rootView is set only in onCreateView, so before the view and adapter exist this method
        // does nothing beyond the base call.
        if (rootView != null) {
            AppLogger.debug(TAG, "saveProfile: ");
            String selectedValues = adapter.getSelectedValues();
            AppLogger.error(TAG, selectedValues);
            Realm realm = Realm.getDefaultInstance();
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

            realm.beginTransaction();

            // The form key picks the profile field; note that "seekEthnicity" maps to
            // setSeekEthnic. An unknown key writes nothing, yet the callback below is still
            // called.
            switch (question.getFormKey()) {
                case "seekSmoke":
                    onboardingProfile.setSeekSmoke(selectedValues);
                    break;
                case "seekMarital":
                    onboardingProfile.setSeekMarital(selectedValues);
                    break;
                case "seekDrink":
                    onboardingProfile.setSeekDrink(selectedValues);
                    break;
                case "seekWantKids":
                    onboardingProfile.setSeekWantKids(selectedValues);
                    break;
                case "seekHaveKids":
                    onboardingProfile.setSeekHaveKids(selectedValues);
                    break;
                case "seekEthnicity":
                    onboardingProfile.setSeekEthnic(selectedValues);
                    break;
                case "seekReligion":
                    onboardingProfile.setSeekReligion(selectedValues);
                    break;
                case "seekIncome":
                    onboardingProfile.setSeekIncome(selectedValues);
                    break;
                case "seekEducation":
                    onboardingProfile.setSeekEducation(selectedValues);
                    break;
                case "seekBodyType":
                    onboardingProfile.setSeekBodyType(selectedValues);
                    break;
                default:
                    AppLogger.info(TAG, "Unknown questionId: " + question.getQuestionId());
                    break;
            }

            // TextUtils.isEmpty counts null and "" as empty, so the callback gets false when
            // nothing is selected. It runs while the transaction is still open, before the commit.
            callback.onResult(!TextUtils.isEmpty(selectedValues), question.getFormKey());

            realm.commitTransaction();
            // The instance came from getDefaultInstance in this method, so it is closed here after
            // the commit.
            realm.close();
        }
    }

    @Override
    protected void loadFromProfile() {
        super.loadFromProfile();
        AppLogger.debug(TAG, "loadFromProfile: ");
        Realm realm = Realm.getDefaultInstance();

        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        switch (question.getFormKey()) {
            case "seekSmoke":
                savedAnswer = onboardingProfile.getSeekSmoke();
                break;
            case "seekMarital":
                savedAnswer = onboardingProfile.getSeekMarital();
                break;
            case "seekDrink":
                savedAnswer = onboardingProfile.getSeekDrink();
                break;
            case "seekWantKids":
                savedAnswer = onboardingProfile.getSeekWantKids();
                break;
            case "seekHaveKids":
                savedAnswer = onboardingProfile.getSeekHaveKids();
                break;
            case "seekEthnicity":
                savedAnswer = onboardingProfile.getSeekEthnic();
                break;
            case "seekReligion":
                savedAnswer = onboardingProfile.getSeekReligion();
                break;
            case "seekIncome":
                savedAnswer = onboardingProfile.getSeekIncome();
                break;
            case "seekEducation":
                savedAnswer = onboardingProfile.getSeekEducation();
                break;
            case "seekBodyType":
                savedAnswer = onboardingProfile.getSeekBodyType();
                break;
            default:
                // An unknown key starts from "", which makes SeekAnswerAdapter preselect its
                // default answer, if one exists, because the saved value is empty.
                savedAnswer = "";
                AppLogger.info(TAG, "Unknown questionId: " + question.getQuestionId());
                break;
        }
        realm.close();
        AppLogger.debug(TAG, "loadFromProfile: question " + question.getQuestionText() + " answersValue " + savedAnswer);
    }

    private void setUpRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // Uses the application context, not the activity, for the layout manager.
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(getActivity().getApplicationContext());
        // Must run before the adapter is built, since savedAnswer is passed to its constructor.
        loadFromProfile();

        mRecyclerView.setLayoutManager(lManager);
        adapter = new SeekAnswerAdapter(getContext(), question.getAnswerList(), savedAnswer);

        adapter.setOnAnswerSelectedListener(new SeekAnswerAdapter.OnAnswerSelectedListener() {
            @Override
            public void onAnswerSelected(Answer answer) {
                // Only the default answer starts the automatic save; any other pick waits for the
                // save or close button.
                if (answer.isDefault()) {
                    // The default answer was selected: save and close after a short delay.
                    if (handler.hasMessages(UPDATE_SELECTION)) {
                        // Restarts the timer, so tapping the default answer twice within the delay
                        // gives one save, counted from the last tap.
                        handler.removeMessages(UPDATE_SELECTION);
                    }
                    // The delay comes from the new_onboarding_choice_selection_delay integer
                    // resource bound into mDelayInMilliseconds.
                    handler.sendEmptyMessageDelayed(UPDATE_SELECTION, mDelayInMilliseconds);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void trackSaveEvent() {
        // Tracks nothing before the view exists, and sends no event for a form key not listed
        // below.
        if (rootView != null) {
            switch (question.getFormKey()) {
                case "seekSmoke":
                    TrackingManager.trackView("_New_Onboarding_Seek_Smoking_Save");
                    break;
                case "seekMarital":
                    TrackingManager.trackView("_New_Onboarding_Seek_Maritalstatus_Save");
                    break;
                case "seekDrink":
                    TrackingManager.trackView("_New_Onboarding_Seek_Drinking_Save");
                    break;
                case "seekWantKids":
                    TrackingManager.trackView("_New_Onboarding_Seek_Wantkids_Save");
                    break;
                case "seekHaveKids":
                    TrackingManager.trackView("_New_Onboarding_Seek_Haskids_Save");
                    break;
                case "seekEthnicity":
                    TrackingManager.trackView("_New_Onboarding_Seek_Ethnicity_Save");
                    break;
                case "seekReligion":
                    TrackingManager.trackView("_New_Onboarding_Seek_Religion_Save");
                    break;
                case "seekIncome":
                    TrackingManager.trackView("_New_Onboarding_Seek_Salary_Save");
                    break;
                case "seekEducation":
                    TrackingManager.trackView("_New_Onboarding_Seek_Education_Save");
                    break;
                case "seekBodyType":
                    TrackingManager.trackView("_New_Onboarding_Seek_Bodytype_Save");
                    break;
            }
        }
    }

    @Override
    protected void trackViewed(boolean force) {
        // NewOnboardingDialogFragment.onResume always passes true; a false value sends no event.
        if (force) {
            switch (question.getFormKey()) {
                case "seekSmoke":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Smoking_Viewed");
                    break;
                case "seekMarital":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Maritalstatus_Viewed");
                    break;
                case "seekDrink":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Drinking_Viewed");
                    break;
                case "seekWantKids":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Wantkids_Viewed");
                    break;
                case "seekHaveKids":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Haskids_Viewed");
                    break;
                case "seekEthnicity":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Ethnicity_Viewed");
                    break;
                case "seekReligion":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Religion_Viewed");
                    break;
                case "seekIncome":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Salary_Viewed");
                    break;
                case "seekEducation":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Education_Viewed");
                    break;
                case "seekBodyType":
                    TrackingManager.trackAction("_New_Onboarding_Seek_Bodytype_Viewed");
                    break;
            }
        }
    }
}
