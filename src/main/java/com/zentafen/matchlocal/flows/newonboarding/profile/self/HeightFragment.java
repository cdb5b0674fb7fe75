/*
 * Shows an onboarding step where the user picks a height with a RangeSeekBar whose right-thumb
 * index maps inversely to inches above the question's minimum. onCreate loads the survey question
 * and any saved answer in inches. onCreateView attaches the slider listener and sets a starting
 * position, after which onSelectionCleared may move the slider to the height stored in the
 * onboarding profile. Each slider change recomputes selectedHeight as a feet/inches pair and
 * relabels the button. A button click posts a height event on the EventBus and completes the step,
 * and onBeforeNavigate stores feet, inches and centimetres in the profile.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.events.NewOnboardingSeekHeightRequestEvent;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseSelfFragment;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBar;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBarListener;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.HeightUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeightFragment extends OnboardingBaseSelfFragment {

  @BindView(R.id.heightButton)
  Button mHeightButton;
  @BindView(R.id.questionHeader)
  TextView mQuestionView;
  @BindView(R.id.seekBar)
  RangeSeekBar mRangeSeekBar;

  private static final String TAG = HeightFragment.class.getSimpleName();
  private View rootView;
  /**
   * -1 means the question carried no saved answer.
   */
  private int savedInches = -1;
  /**
   * Null until updateHeightView first runs; onBeforeNavigate and sendHeightEvent read it.
   */
  private Pair<Integer, Integer> selectedHeight;
  /**
   * The question's minimum length, taken as the lowest height in inches, which sits at the
   * slider's maximum position.
   */
  private int minLength;

  public static HeightFragment newInstance(int selfQuestionIndex, int position) {
    Question question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);
    HeightFragment fragment = new HeightFragment();
    fragment.selfQuestionIndex = selfQuestionIndex;
    fragment.question = question;
    fragment.position = position;
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the question again from its index, replacing the one set in newInstance.
    question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);
    minLength = question.getMinimumLength();
    List<Answer> answerList = question.getAnswerList();
    // Only the first answer is used, and its value is parsed as whole inches; a non-numeric value
    // throws NumberFormatException.
    boolean hasSavedAnswers = answerList != null && answerList.size() > 0;
    if (hasSavedAnswers) {
      Answer answer = answerList.get(0);
      savedInches = Integer.parseInt(answer.getAnswerValue());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_self_height);
    mQuestionView.setText(question.getQuestionText());

    // Runs before onSelectionCleared, so the listener and default position are in place before a
    // stored profile height can override them.
    animateProgress();
    onSelectionCleared();

    return rootView;
  }

  @OnClick
  public void onButtonClicked() {
    TrackingManager.trackView("_New_Onboarding_Self_Height_I\u2019mHeight");
    // Posts the event before completing the step, so it carries the height currently on the
    // slider.
    sendHeightEvent();
    completeStep();
  }

  @Override
  protected void onBeforeNavigate() {
    super.onBeforeNavigate();
    // Also relies on selectedHeight being set, which the call to setInitialHeight in onCreateView
    // ensures.
    if (rootView != null) {
      OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
      getRealm().beginTransaction();
      profile.setHeightFt(selectedHeight.first);
      profile.setHeightIn(selectedHeight.second);
      // Centimetres are derived from the same feet and inches, so all three stored values agree.
      profile.setHeightCm(HeightUtils.feetInchesToCm(selectedHeight.first, selectedHeight.second));
      getRealm().commitTransaction();
    }
  }

  @Override
  protected void onSelectionCleared() {
    super.onSelectionCleared();
    OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
    int newInches = HeightUtils.feetInchesToTotalInches(profile.getHeightFt(), profile.getHeightIn());
    AppLogger.debug(TAG, "loadProfile newInches " + newInches);
    // Applies the profile height only when it differs from the saved answer and is above
    // minLength. An unset profile with 0 ft and 0 in gives 0, which is not above a positive
    // minimum, so the slider keeps its position.
    if (newInches != savedInches && newInches > minLength) {
      setInitialHeight(newInches);
    }
  }

  /**
   * Styles the button, attaches the slider listener and positions the slider; it does no
   * animation.
   */
  private void animateProgress() {
    styleWhiteButton(mHeightButton);
    mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBarListener() {
    @Override
      public void onValueChanged(RangeSeekBar rangeSeekBar, int leftThumbIndex, int rightThumbIndex) {
        // Only the right thumb index drives the height; the left one is ignored.
        updateHeightView(rightThumbIndex);
      }

      @Override
      public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, int leftThumbIndex, int rightThumbIndex) {
      }

      @Override
      public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, int leftThumbIndex, int rightThumbIndex) {
      }

    });

    // Starts from the saved answer if there is one; otherwise minLength, which maps to the
    // slider's maximum position.
    setInitialHeight(savedInches >= 0 ? savedInches : minLength);
  }

  /**
   * Maps inches to an inverted slider index. For example, with minLength 48, a scale maximum of 36
   * and newInches 60: normalized is 12, so the position is 36 - 12 = 24.
   */
  private void setInitialHeight(int newInches) {
    int normalizedInches = newInches - minLength;
    int positionMax = mRangeSeekBar.getScaleRangeMax();
    int sliderPosition = positionMax - normalizedInches;

    List<Integer> thumbIndices = new ArrayList<>();
    thumbIndices.add(sliderPosition);
    mRangeSeekBar.setDefaultThumbsValue(thumbIndices);
    updateHeightView(sliderPosition);
  }

  /**
   * Reverses setInitialHeight. For example, position 24 with a maximum of 36 gives 12, and 48 + 12
   * = 60 inches, which becomes the pair (5, 0).
   */
  private void updateHeightView(int sliderPosition) {
    AppLogger.debug(TAG, "updateViewOnHeightChange newInches " + sliderPosition);
    int maxSliderPosition = mRangeSeekBar.getScaleRangeMax();
    int normalizedRangeCount = maxSliderPosition - sliderPosition;
    int totalInchesForRangeCount = minLength + normalizedRangeCount;
    selectedHeight = HeightUtils.inchesToFeetAndInches(totalInchesForRangeCount);
    // Regional sites label the button with the seek bar's own formatting of the pair; other sites
    // fill a format string with feet and inches.
    if(FeatureToggle.isAnyRegionalSite()) {
      mHeightButton.setText(getString(R.string.text_self_height_latam)+" "+mRangeSeekBar.formatValue(selectedHeight));
    } else {
      mHeightButton.setText(String.format(getString(R.string.text_self_height), selectedHeight.first, selectedHeight.second));
    }
  }


  /**
   * Builds the event from the current user's id, the gender code returned by
   * NewOnboardingActivity.genderCode, and the selected height in centimetres.
   */
  private void sendHeightEvent(){
    UserAccount currentUser = CurrentUser.getCurrentUser();

    String gender = NewOnboardingActivity.genderCode(currentUser);
    int heightCm = HeightUtils.feetInchesToCm(selectedHeight.first, selectedHeight.second);
    NewOnboardingSeekHeightRequestEvent seekHeightRequestEvent =
            new NewOnboardingSeekHeightRequestEvent(currentUser.getUserId(), heightCm, gender);
    EventBus.getDefault().post(seekHeightRequestEvent);

  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    if (visible) {
      TrackingManager.trackAction("_New_Onboarding_Self_Height_Viewed");
    }
  }
}
