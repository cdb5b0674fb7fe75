/*
 * Edits the headline and the essay answers of the in-detail profile survey, using questions from
 * the hosting EditProfileActivity. The first question's first answer holds the headline and the
 * second question's first answer holds the essay. Two text watchers update character counters,
 * fade indicator icons in or out, and write each keystroke straight into the matching Answer
 * inside a Realm transaction. The save button validates both lengths before asking the activity to
 * save.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.List;

public class InDetailFragment extends MatchFragment implements EditProfileListener, AboutMeListener {

  private static final String     TAG = AboutMyMatchFragment.class.getSimpleName();
  @BindView(R.id.headline_title)
  TextView                        mHeadLineTitle;
  @BindView(R.id.headline)
  EditText                        mHeadLine;
  @BindView(R.id.headline_text_count)
  TextView                        mHeadlineTextCount;
  @BindView(R.id.headline_text_watcher_indicator)
  ImageView                       mHeadlineTextWatcherIndicator;
  @BindView(R.id.essay_title)
  TextView                        mEssayTitle;
  @BindView(R.id.essay)
  EditText                        mEssay;
  @BindView(R.id.essay_text_count)
  TextView                        mEssayTextCount;
  @BindView(R.id.essay_text_watcher_indicator)
  ImageView                       mEssayTextWatcherIndicator;
  @BindView(R.id.save_button)
  Button                          mSaveButton;

  private List<Question>              questions;
  private TextWatcher headlineWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      if (s == null || s.length() <= 0) {
        // An empty headline shows the minimum-length hint in place of a count; beforeTextChanged
        // sees the old text and afterTextChanged the new.
        mHeadlineTextCount.setText(getResources().getString(R.string.min_char_headline));
      }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      mHeadlineTextCount.setText(s.length() + " " + getString(R.string.characters));
      // Fades in only when the length is 2 to 140 and the icon is fully hidden; going from 1 to 2
      // characters shows it, and a third character starts no new animation.
      if (s.length() >= 2 && s.length() <= 140 && mHeadlineTextWatcherIndicator.getAlpha() <= 0) {
        mHeadlineTextWatcherIndicator.animate()
            .translationX(0)
            .translationY(0)
            .alpha(1)
            .start();
      } else if (s.length() < 2 || (s.length() > 140 && mHeadlineTextWatcherIndicator.getAlpha() > 0)) {
        // Fades out and slides 20 pixels down when the text drops under 2 characters, or passes
        // 140 while the icon is visible.
        mHeadlineTextWatcherIndicator.animate()
            .translationX(0)
            .translationY(20)
            .alpha(0)
            .start();
      }
      //assign answer to question
      if (questions != null && questions.get(0) != null) {
        // Each keystroke commits its own transaction on the default Realm and then closes the
        // instance; the question needs a first answer, or get(0) throws.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        questions.get(0)
            .getAnswerList()
            .get(0)
            .setAnswerValue(s.toString());
        realm.commitTransaction();
        realm.close();
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (s == null || s.length() <= 0) {
        mHeadlineTextCount.setText(getResources().getString(R.string.min_char_headline));
      }
    }
  };

  private TextWatcher essayWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      if (s == null || s.length() <= 0) {
        // On regional sites an empty essay hides its counter instead of showing the minimum-length
        // hint; onTextChanged makes it visible again.
        if (FeatureToggle.isAnyRegionalSite()) {
          mEssayTextCount.setVisibility(View.INVISIBLE);
        }
        else {
          mEssayTextCount.setText(getResources().getString(R.string.min_char));
        }
      }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      mEssayTextCount.setVisibility(View.VISIBLE);
      mEssayTextCount.setText(s.length() + " " + getString(R.string.characters));
      // Uses the same fade logic as the headline with a range of 140 to 4000, so the 140th
      // character fades the icon in.
      if (s.length() >= 140 && s.length() <= 4000 && mEssayTextWatcherIndicator.getAlpha() <= 0) {
        mEssayTextWatcherIndicator.animate()
            .translationX(0)
            .translationY(0)
            .alpha(1)
            .start();
      } else if (s.length() < 140 || (s.length() > 4000 && mEssayTextWatcherIndicator.getAlpha() > 0)) {
        mEssayTextWatcherIndicator.animate()
            .translationX(0)
            .translationY(20)
            .alpha(0)
            .start();
      }
      // Writes into the second question's first answer, so questions needs at least two entries.
      if (questions != null && questions.get(1) != null) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        questions.get(1)
            .getAnswerList()
            .get(0)
            .setAnswerValue(s.toString());
        realm.commitTransaction();
        realm.close();
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (s == null || s.length() <= 0) {
        if (FeatureToggle.isAnyRegionalSite()) {
          mEssayTextCount.setVisibility(View.INVISIBLE);
        }
        else {
          mEssayTextCount.setText(getResources().getString(R.string.min_char));
        }
      }
    }
  };

  @OnClick
  public void onSaveClicked() {
    saveIfValid();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflateView(inflater, container, R.layout.fragment_about_me_in_detail);

    // The watchers are attached before the fields are filled, so populateFields also updates the
    // counters and writes the loaded values back to Realm.
    mEssay.addTextChangedListener(essayWatcher);
    mHeadLine.addTextChangedListener(headlineWatcher);
    mSaveButton.setText(getString(R.string.approval_button_text));

    if (savedInstanceState == null) {
      AppLogger.debug(TAG, "onCreateView InDetailFragment savedInstance == null");
    } else {
      AppLogger.debug(TAG, "onCreateView InDetailFragment savedInstance != null");
    }
    // The cast ties this fragment to EditProfileActivity; the fields are filled now only if the
    // survey data has arrived, and otherwise stay empty until onAboutMeRefresh is called.
    if (((EditProfileActivity) getActivity()).hasAllSurveyData()) {
      onAboutMeRefresh();
    }

    if (FeatureToggle.isAnyRegionalSite()) {
      mEssayTextCount.setVisibility(View.INVISIBLE);
    }

    return view;
  }

  @Override
  public void onFragmentReady() {

  }

  // The first question holds the headline, the second the essay
  private void populateFields() {
    String headline = questions.get(0)
        .getAnswerList()
        .get(0)
        .getAnswerValue();
    String essay = questions.get(1)
        .getAnswerList()
        .get(0)
        .getAnswerValue();

    // The literal string "null" is treated as an empty answer.
    headline = "null".equals(headline) ? "" : headline;
    essay = "null".equals(essay) ? "" : essay;

    mHeadLine.setText(headline);
    mEssay.setText(essay);
  }

  @Override
  public void onAboutMeRefresh() {
    // Replaces the cached question list on each refresh; a null list leaves the fields as they
    // are.
    questions = ((EditProfileActivity) getActivity()).getInDetailQuestions();

    if( questions != null ){
      populateFields();
    }
  }

  @Override
  public void onProfileUpdated() {

  }

  private void saveIfValid() {
    // Only a passing validation reaches the activity's saveInDetail; a failure just leaves the
    // errors on the fields.
    if (validate()){
      ((EditProfileActivity) getActivity()).saveInDetail();
    }
  }

  /**
   * The headline must be 2 to 140 characters and the essay 140 to 4000, with the essay check
   * skipped on regional sites. Both checks run, so a 1-character headline and a 100-character
   * essay each show an error.
   */
  private boolean validate(){
    boolean valid = true;
    if (mHeadLine.length() < 2 || mHeadLine.length() > 140){
      mHeadLine.setError(getString(R.string.headline_validation_error));
      valid = false;
    }
    if (!FeatureToggle.isAnyRegionalSite() && (mEssay.length() < 140 || mEssay.length() > 4000)){
      mEssay.setError(getString(R.string.essay_validation_error));
      valid = false;
    }
    return valid;
  }
}
