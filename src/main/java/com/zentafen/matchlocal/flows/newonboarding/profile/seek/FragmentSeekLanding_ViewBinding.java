/*
 * Binds a FragmentSeekLanding to its layout. The constructor looks up the question header, the
 * save button and twelve answer buttons, and stores each one in a field of the target. It hands
 * each clickable view to j.a, together with a DebouncingOnClickListener that calls the matching
 * handler on the target. The same views are also kept in this class's own fields, so unbind can
 * later clear their listeners and drop every reference. The constructor runs before unbind, and
 * unbind may run only once; a second call throws.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class FragmentSeekLanding_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already cleared.
   */
  private FragmentSeekLanding target;

  /**
   * Each View field below keeps the raw view for one click target, so unbind can remove its
   * listener after the target's typed field has been nulled.
   */
  private View saveButtonView;

  private View ageView;

  private View heightView;

  private View maritalStatusView;

  private View educationView;

  private View hasKidsView;

  private View wantsKidsView;

  private View religionView;

  private View ethnicityView;

  private View smokingView;

  private View drinkingView;

  private View bodyTypeView;

  private View salaryView;

  /**
   * Stays null when the layout has no back button, so unbind must check it before use.
   */
  private View backButtonView;

  /**
   * Each required lookup throws IllegalStateException, with the quoted description in its message,
   * when the id is absent from source, so every view except the back button must be in the layout;
   * castView likewise fails when the view is not a Button.
   */
  public FragmentSeekLanding_ViewBinding(final FragmentSeekLanding target, View source) {
    this.target = target;

    View view;
    // The header is only stored, not clicked, so it gets no listener and no raw-view field.
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    // One lookup serves both the typed field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButon' and method 'onSaveAndContinue'");
    target.mSaveButon = Utils.castView(view, R.id.saveButton, "field 'mSaveButon'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared enabled flag is reset,
    // so a quick second tap, even on another bound button, is ignored until the flag resets.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndContinue();
      }
    });
    // Every answer button below follows the save button's steps: required lookup, cast to Button,
    // raw view kept for unbind, and a debounced call to its handler.
    view = Utils.findRequiredView(source, R.id.age, "field 'mAgeButton' and method 'onAgeButtonClicked'");
    target.mAgeButton = Utils.castView(view, R.id.age, "field 'mAgeButton'", Button.class);
    ageView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.height, "field 'mHeightButton' and method 'onHeightButtonClicked'");
    target.mHeightButton = Utils.castView(view, R.id.height, "field 'mHeightButton'", Button.class);
    heightView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marital_status, "field 'mMaritalStatusButton' and method 'onMaritalStatusButtonClicked'");
    target.mMaritalStatusButton = Utils.castView(view, R.id.marital_status, "field 'mMaritalStatusButton'", Button.class);
    maritalStatusView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaritalStatusButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.education, "field 'mEducationButton' and method 'onEducationButtonClicked'");
    target.mEducationButton = Utils.castView(view, R.id.education, "field 'mEducationButton'", Button.class);
    educationView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.has_kids, "field 'mHasKidsButton' and method 'onHasKidsButtonClicked'");
    target.mHasKidsButton = Utils.castView(view, R.id.has_kids, "field 'mHasKidsButton'", Button.class);
    hasKidsView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHasKidsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wants_kids, "field 'mWantsKidsButton' and method 'onWantsKidsButtonClicked'");
    target.mWantsKidsButton = Utils.castView(view, R.id.wants_kids, "field 'mWantsKidsButton'", Button.class);
    wantsKidsView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantsKidsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.religion, "field 'mReligionButton' and method 'onReligionButtonClicked'");
    target.mReligionButton = Utils.castView(view, R.id.religion, "field 'mReligionButton'", Button.class);
    religionView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReligionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ethnicity, "field 'mEthnicityButton' and method 'onEthnicButtonClicked'");
    target.mEthnicityButton = Utils.castView(view, R.id.ethnicity, "field 'mEthnicityButton'", Button.class);
    ethnicityView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEthnicButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.smoking, "field 'mSmokingButton' and method 'onSmokeButtonClicked'");
    target.mSmokingButton = Utils.castView(view, R.id.smoking, "field 'mSmokingButton'", Button.class);
    smokingView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmokeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drinking, "field 'mDrinkingButton' and method 'onDrinkButtonClicked'");
    target.mDrinkingButton = Utils.castView(view, R.id.drinking, "field 'mDrinkingButton'", Button.class);
    drinkingView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrinkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.body_type, "field 'mBodyTypeButton' and method 'onBodyTypeButtonClicked'");
    target.mBodyTypeButton = Utils.castView(view, R.id.body_type, "field 'mBodyTypeButton'", Button.class);
    bodyTypeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyTypeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.salary, "field 'mSalaryButton' and method 'onSalaryButtonClicked'");
    target.mSalaryButton = Utils.castView(view, R.id.salary, "field 'mSalaryButton'", Button.class);
    salaryView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalaryButtonClicked();
      }
    });
    // The back button is optional in the layout
    view = source.findViewById(R.id.backbutton);
    // findViewById returns null instead of throwing, so the listener and backButtonView are set
    // only when the button is present.
    if (view != null) {
      backButtonView = view;
      j.a(view, new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackViewClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Works on a local copy and nulls this.target at once, so a second unbind throws
    // IllegalStateException instead of clearing the views again.
    FragmentSeekLanding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views of the bound layout; fragment code that reads
    // these fields afterwards sees null.
    target.mQuestionView = null;
    target.mSaveButon = null;
    target.mAgeButton = null;
    target.mHeightButton = null;
    target.mMaritalStatusButton = null;
    target.mEducationButton = null;
    target.mHasKidsButton = null;
    target.mWantsKidsButton = null;
    target.mReligionButton = null;
    target.mEthnicityButton = null;
    target.mSmokingButton = null;
    target.mDrinkingButton = null;
    target.mBodyTypeButton = null;
    target.mSalaryButton = null;

    // Removing each listener cuts the path from the view back to the target captured by the
    // anonymous listener; then the raw reference is dropped as well.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    hasKidsView.setOnClickListener(null);
    hasKidsView = null;
    wantsKidsView.setOnClickListener(null);
    wantsKidsView = null;
    religionView.setOnClickListener(null);
    religionView = null;
    ethnicityView.setOnClickListener(null);
    ethnicityView = null;
    smokingView.setOnClickListener(null);
    smokingView = null;
    drinkingView.setOnClickListener(null);
    drinkingView = null;
    bodyTypeView.setOnClickListener(null);
    bodyTypeView = null;
    salaryView.setOnClickListener(null);
    salaryView = null;
    // Only the optional back button can be null here, because every other view came from a
    // required lookup in the constructor.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}
