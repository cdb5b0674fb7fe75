/*
 * Connects AboutMyMatchFragment to its layout. For each of fifteen attribute rows and for the save
 * and close buttons, the constructor finds the view by id, stores it in the fragment's field and
 * keeps a local reference. It then hands the view to j.a together with a DebouncingOnClickListener
 * that calls the matching fragment handler. Seven more views are only looked up and stored. unbind
 * may run once: it nulls target first, then clears every fragment field it set and the click
 * listeners of the views it kept.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class AboutMyMatchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * released, and a later unbind call throws.
   */
  private AboutMyMatchFragment target;

  /**
   * Each of these *View fields holds the same object as the matching fragment field. That lets
   * unbind remove the view's click listener without going back through the fragment.
   */
  private View bodyTypeView;

  private View heightView;

  private View salaryView;

  private View educationView;

  private View faithView;

  private View religionAttitudeView;

  private View ethnicityView;

  private View childrenView;

  private View smokingView;

  private View maritalStatusView;

  private View drinkView;

  private View eyeColorView;

  private View hairColorView;

  private View languagesView;

  private View occupationView;

  private View saveButtonView;

  private View closeButtonView;

  /**
   * Every lookup throws if the layout lacks the id, and the quoted text names the field and method
   * involved. castView also throws when the view is not the expected widget type. Either failure
   * means construction stops part way, with some fragment fields already assigned.
   */
  public AboutMyMatchFragment_ViewBinding(final AboutMyMatchFragment target, View source) {
    this.target = target;

    View view;
    // The same four steps repeat for each clickable row: find the view, cast it and store it on
    // the fragment, remember it locally, and pair it with a listener that forwards to the
    // fragment's handler.
    view = Utils.findRequiredView(source, R.id.body_type, "field 'mBodyType' and method 'onBodyTypeClicked'");
    target.mBodyType = Utils.castView(view, R.id.body_type, "field 'mBodyType'", TextView.class);
    bodyTypeView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onBodyTypeClicked once.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.height, "field 'mHeight' and method 'onHeightClicked'");
    target.mHeight = Utils.castView(view, R.id.height, "field 'mHeight'", TextView.class);
    heightView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.salary, "field 'mSalary' and method 'onSalaryClicked'");
    target.mSalary = Utils.castView(view, R.id.salary, "field 'mSalary'", TextView.class);
    salaryView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalaryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.education, "field 'mEducation' and method 'onEducationClicked'");
    target.mEducation = Utils.castView(view, R.id.education, "field 'mEducation'", TextView.class);
    educationView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.faith, "field 'mFaith' and method 'onFaithClicked'");
    target.mFaith = Utils.castView(view, R.id.faith, "field 'mFaith'", TextView.class);
    faithView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaithClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.religion_attitude, "field 'mReligionAttitude' and method 'onReligionAttitudeClicked'");
    target.mReligionAttitude = Utils.castView(view, R.id.religion_attitude, "field 'mReligionAttitude'", TextView.class);
    religionAttitudeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReligionAttitudeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ethnicity, "field 'mEthnicity' and method 'onEthnicityClicked'");
    target.mEthnicity = Utils.castView(view, R.id.ethnicity, "field 'mEthnicity'", TextView.class);
    ethnicityView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEthnicityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.children, "field 'mChildren' and method 'onChildrenClicked'");
    target.mChildren = Utils.castView(view, R.id.children, "field 'mChildren'", TextView.class);
    childrenView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildrenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.smoking, "field 'mSmoking' and method 'onSmokingClicked'");
    target.mSmoking = Utils.castView(view, R.id.smoking, "field 'mSmoking'", TextView.class);
    smokingView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmokingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marital_status, "field 'mMaritalStatus' and method 'onMaritalStatusClicked'");
    target.mMaritalStatus = Utils.castView(view, R.id.marital_status, "field 'mMaritalStatus'", TextView.class);
    maritalStatusView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaritalStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drink, "field 'mDrink' and method 'onDrinkClicked'");
    target.mDrink = Utils.castView(view, R.id.drink, "field 'mDrink'", TextView.class);
    drinkView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_color, "field 'mEyeColor' and method 'onEyeColorClicked'");
    target.mEyeColor = Utils.castView(view, R.id.eye_color, "field 'mEyeColor'", TextView.class);
    eyeColorView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hair_color, "field 'mHairColor' and method 'onHairColorClicked'");
    target.mHairColor = Utils.castView(view, R.id.hair_color, "field 'mHairColor'", TextView.class);
    hairColorView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHairColorClicked();
      }
    });
    // The field is mLanguages but the handler is onLanguageClicked. Both names must match the
    // fragment's members exactly, or these references stop resolving.
    view = Utils.findRequiredView(source, R.id.languages, "field 'mLanguages' and method 'onLanguageClicked'");
    target.mLanguages = Utils.castView(view, R.id.languages, "field 'mLanguages'", TextView.class);
    languagesView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation, "field 'mOccupation' and method 'onOccupationClicked'");
    target.mOccupation = Utils.castView(view, R.id.occupation, "field 'mOccupation'", TextView.class);
    occupationView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOccupationClicked();
      }
    });
    // Save and close follow the same steps. Renaming onSaveClicked or onCloseClicked in the
    // fragment means changing these anonymous listeners too.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'mCloseButton' and method 'onCloseClicked'");
    // No castView here: the view is assigned as found, so any widget type under close_button is
    // accepted.
    target.mCloseButton = view;
    closeButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // These seven views get no listener and no local copy. findRequiredViewAsType still throws if
    // an id is missing or the view has the wrong type.
    target.mAboutHerLayout = Utils.findRequiredViewAsType(source, R.id.about_her_layout, "field 'mAboutHerLayout'", ScrollView.class);
    target.mAboutHerQuestionText = Utils.findRequiredViewAsType(source, R.id.about_her_question_text, "field 'mAboutHerQuestionText'", TextView.class);
    target.mAboutHerQuestionText2 = Utils.findRequiredViewAsType(source, R.id.about_her_question_text_2, "field 'mAboutHerQuestionText2'", TextView.class);
    target.mAboutHerCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.about_her_checkbox_layout, "field 'mAboutHerCheckboxLayout'", LinearLayout.class);
    target.mAboutHerCheckboxLayout2 = Utils.findRequiredViewAsType(source, R.id.about_her_checkbox_layout_2, "field 'mAboutHerCheckboxLayout2'", LinearLayout.class);
    target.mAboutHerSeekbarLayout = Utils.findRequiredViewAsType(source, R.id.about_her_seekbar_layout, "field 'mAboutHerSeekbarLayout'", LinearLayout.class);
    target.mBlurredImageView = Utils.findRequiredViewAsType(source, R.id.blurred_view, "field 'mBlurredImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled. The rest of the method can keep
    // clearing the fragment, while any later call sees null and throws.
    AboutMyMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyType = null;
    // Removing the listener drops the anonymous listener, which holds a reference to the fragment.
    // The local view reference is released next. The same three steps repeat for every clickable
    // view.
    bodyTypeView.setOnClickListener(null);
    bodyTypeView = null;
    target.mHeight = null;
    heightView.setOnClickListener(null);
    heightView = null;
    target.mSalary = null;
    salaryView.setOnClickListener(null);
    salaryView = null;
    target.mEducation = null;
    educationView.setOnClickListener(null);
    educationView = null;
    target.mFaith = null;
    faithView.setOnClickListener(null);
    faithView = null;
    target.mReligionAttitude = null;
    religionAttitudeView.setOnClickListener(null);
    religionAttitudeView = null;
    target.mEthnicity = null;
    ethnicityView.setOnClickListener(null);
    ethnicityView = null;
    target.mChildren = null;
    childrenView.setOnClickListener(null);
    childrenView = null;
    target.mSmoking = null;
    smokingView.setOnClickListener(null);
    smokingView = null;
    target.mMaritalStatus = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;
    target.mDrink = null;
    drinkView.setOnClickListener(null);
    drinkView = null;
    target.mEyeColor = null;
    eyeColorView.setOnClickListener(null);
    eyeColorView = null;
    target.mHairColor = null;
    hairColorView.setOnClickListener(null);
    hairColorView = null;
    target.mLanguages = null;
    languagesView.setOnClickListener(null);
    languagesView = null;
    target.mOccupation = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    target.mSaveButton = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    // The close button is cleared the same way even though it was stored without a cast.
    target.mCloseButton = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    // Views that never got a listener only need their fragment fields nulled.
    target.mAboutHerLayout = null;
    target.mAboutHerQuestionText = null;
    target.mAboutHerQuestionText2 = null;
    target.mAboutHerCheckboxLayout = null;
    target.mAboutHerCheckboxLayout2 = null;
    target.mAboutHerSeekbarLayout = null;
    target.mBlurredImageView = null;
  }
}
