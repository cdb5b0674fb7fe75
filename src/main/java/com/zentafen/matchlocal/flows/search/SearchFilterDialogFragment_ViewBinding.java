/*
 * Binds a SearchFilterDialogFragment to the views of its inflated layout and routes clicks on
 * those views back to the fragment's handler methods. The constructor finds each required view by
 * resource id and stores it in a fragment field. For each clickable row or button it also passes a
 * DebouncingOnClickListener, which calls the matching fragment method, to j.a. The views that got
 * listeners are also kept in this object's own fields, so unbind can reach them again to clear
 * their listeners and drop every reference to the old view tree. unbind works once per binding; a
 * second call throws.
 */
package com.zentafen.matchlocal.flows.search;

import android.support.annotation.CallSuper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.NumberPicker;
import com.matchlatam.femmeapp.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object after binding releases the
 * fragment's views by calling unbind.
 */
public class SearchFilterDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared as the last step of unbind; unbind treats a null
     * here as proof it already ran.
     */
    private SearchFilterDialogFragment target;
    /**
     * Each of these fields holds one view that got a click listener in the constructor. They exist
     * so unbind can reach those views again, including the close and save buttons, which have no
     * field on the fragment.
     */
    private View viewGenderMan;
    private View viewGenderWoman;
    private View viewSeekMan;
    private View viewSeekWoman;
    private View viewUseCurrentLocation;
    private View viewZipPostalCode;
    private View viewPoliticalViews;
    private View viewEyeColorFilter;
    private View viewHairColorFilter;
    private View viewSmoke;
    private View viewDrink;
    private View viewCloseButton;
    private View viewAgeRange;
    private View viewHeightRange;
    private View viewPhotosOnly;
    private View viewOnlineNow;
    private View viewViewResultsButton;
    private View viewAgeRangeSaveButton;
    private View viewHeightRangeMtsSaveButton;
    private View viewHeightRangeSaveButton;
    private View viewDistanceSaveButton;
    private View viewMaritalStatus;
    private View viewEthnicity;
    private View viewFaith;
    private View viewEducation;
    private View viewBodyType;
    private View viewExercise;
    private View viewHasKids;
    private View viewWantsKids;
    private View viewSalary;
    private View viewCheckboxSaveButton;

    /**
     * Binds every view and click handler in one pass over source, the root of the inflated layout.
     * Each anonymous listener captures the target parameter, so it keeps the fragment reachable
     * for as long as it stays attached to its view.
     */
    public SearchFilterDialogFragment_ViewBinding(final SearchFilterDialogFragment target, View source) {
        // Stored before any lookup so unbind can reach the fragment; if a lookup below throws,
        // construction fails and no binding is returned.
        this.target = target;

        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source. The quoted text names the affected field or method and goes into that message,
        // so a missing id fails here instead of at first use.
        target.mFilterMainContent = Utils.findRequiredView(source, R.id.filter_main_content, "field 'mFilterMainContent'");
        // findRequiredViewAsType also casts the found view, and fails with a message naming the
        // field if the view at this id is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, com.facebook.stetho.R.id.title, "field 'mTitle'", TextView.class);
        // Holds each view that needs both a fragment field and a click listener, so one lookup
        // serves both purposes.
        View view;
        // The description names both the field and the handler, because a missing gender_man view
        // breaks both.
        view = Utils.findRequiredView(source, R.id.gender_man, "field 'mGenderMan' and method 'onGenderManClicked'");
        // castView casts the view already found instead of looking it up a second time.
        target.mGenderMan = Utils.castView(view, R.id.gender_man, "field 'mGenderMan'", TextView.class);
        // Kept so unbind can clear this view's listener independently of the fragment's own
        // mGenderMan reference.
        viewGenderMan = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been re-enabled, so a fast double tap runs the handler once.
        j.a(viewGenderMan, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor parameter, not this.target, so clearing this.target in
                // unbind alone would not stop an attached listener from calling the fragment.
                target.onGenderManClicked();
            }
        });
        // Same find, cast, store and listen sequence as gender_man. The gender and seek pairs are
        // the only clickable views cast to TextView; the other clickable rows are stored as plain
        // View.
        view = Utils.findRequiredView(source, R.id.gender_woman, "field 'mGenderWoman' and method 'onGenderWomanClicked'");
        target.mGenderWoman = Utils.castView(view, R.id.gender_woman, "field 'mGenderWoman'", TextView.class);
        viewGenderWoman = view;
        j.a(viewGenderWoman, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGenderWomanClicked();
            }
        });
        // The seek pair mirrors the gender pair, with its own two handlers.
        view = Utils.findRequiredView(source, R.id.seek_man, "field 'mSeekMan' and method 'onSeekManClicked'");
        target.mSeekMan = Utils.castView(view, R.id.seek_man, "field 'mSeekMan'", TextView.class);
        viewSeekMan = view;
        j.a(viewSeekMan, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeekManClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.seek_woman, "field 'mSeekWoman' and method 'onSeekWomanClicked'");
        target.mSeekWoman = Utils.castView(view, R.id.seek_woman, "field 'mSeekWoman'", TextView.class);
        viewSeekWoman = view;
        j.a(viewSeekWoman, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeekWomanClicked();
            }
        });
        // Field-only bindings with no listener: unbind nulls these on the fragment but has nothing
        // to detach.
        target.mAgeRangeEdit = Utils.findRequiredViewAsType(source, R.id.age_range_edit, "field 'mAgeRangeEdit'", EditText.class);
        target.mPhotosOnlyToggle = Utils.findRequiredViewAsType(source, R.id.photos_only_toggle, "field 'mPhotosOnlyToggle'", SwitchCompat.class);
        target.mOnlineNowToggle = Utils.findRequiredViewAsType(source, R.id.online_now_toggle, "field 'mOnlineNowToggle'", SwitchCompat.class);
        // The row and its toggle are bound separately. Clicks on the row call
        // onUseCurrentLocationClicked; the toggle bound below gets no listener here.
        view = Utils.findRequiredView(source, R.id.use_current_location, "field 'mUseCurrentLocation' and method 'onUseCurrentLocationClicked'");
        // Assigned without a cast, so the fragment sees this row as a plain View.
        target.mUseCurrentLocation = view;
        viewUseCurrentLocation = view;
        j.a(viewUseCurrentLocation, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUseCurrentLocationClicked();
            }
        });
        target.mUseCurrentLocationToggle = Utils.findRequiredViewAsType(source, R.id.use_current_location_toggle, "field 'mUseCurrentLocationToggle'", SwitchCompat.class);
        // The zip row follows the same pattern; its edit text below is a separate field with no
        // listener of its own.
        view = Utils.findRequiredView(source, R.id.zip_postal_code, "field 'mZipPostalCode' and method 'onZipPostalCodeClicked'");
        target.mZipPostalCode = view;
        viewZipPostalCode = view;
        j.a(viewZipPostalCode, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZipPostalCodeClicked();
            }
        });
        target.mZipPostalCodeEdit = Utils.findRequiredViewAsType(source, R.id.zip_postal_code_edit, "field 'mZipPostalCodeEdit'", EditText.class);
        target.mHeightRangeEdit = Utils.findRequiredViewAsType(source, R.id.height_range_edit, "field 'mHeightRangeEdit'", EditText.class);
        // The age, height and distance detail layouts, their NumberPickers, the location spinners
        // and the per-category count labels are bound only as fields. Whatever reads or fills them
        // lives in the fragment.
        target.mAgeRangeDetailsLayout = Utils.findRequiredView(source, R.id.age_range_details_layout, "field 'mAgeRangeDetailsLayout'");
        target.mAgeRangeLower = Utils.findRequiredViewAsType(source, R.id.age_range_lower, "field 'mAgeRangeLower'", NumberPicker.class);
        target.mAgeRangeUpper = Utils.findRequiredViewAsType(source, R.id.age_range_upper, "field 'mAgeRangeUpper'", NumberPicker.class);
        target.mHeightRangeDetailsLayout = Utils.findRequiredView(source, R.id.height_range_details_layout, "field 'mHeightRangeDetailsLayout'");
        // Imperial height uses four pickers, feet and inches for each bound. The metric pickers
        // further down use one per bound, and each set has its own details layout and save button.
        target.mHeightRangeLowerFeet = Utils.findRequiredViewAsType(source, R.id.height_range_lower_feet, "field 'mHeightRangeLowerFeet'", NumberPicker.class);
        target.mHeightRangeLowerInches = Utils.findRequiredViewAsType(source, R.id.height_range_lower_inches, "field 'mHeightRangeLowerInches'", NumberPicker.class);
        target.mHeightRangeUpperFeet = Utils.findRequiredViewAsType(source, R.id.height_range_upper_feet, "field 'mHeightRangeUpperFeet'", NumberPicker.class);
        target.mHeightRangeUpperInches = Utils.findRequiredViewAsType(source, R.id.height_range_upper_inches, "field 'mHeightRangeUpperInches'", NumberPicker.class);
        // Looked up as ViewGroup, so the layout must place a ViewGroup at this id or binding
        // fails.
        target.mCityStateCountryLayout = Utils.findRequiredViewAsType(source, R.id.city_state_country, "field 'mCityStateCountryLayout'", ViewGroup.class);
        target.mSpinnerCountries = Utils.findRequiredViewAsType(source, R.id.spinner_countries, "field 'mSpinnerCountries'", Spinner.class);
        target.mSpinnerStates = Utils.findRequiredViewAsType(source, R.id.spinner_states, "field 'mSpinnerStates'", Spinner.class);
        target.mSpinnerCities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'mSpinnerCities'", Spinner.class);
        target.mDistanceEdit = Utils.findRequiredViewAsType(source, R.id.distance_edit, "field 'mDistanceEdit'", EditText.class);
        target.mDistanceDetailsLayout = Utils.findRequiredView(source, R.id.distance_details_layout, "field 'mDistanceDetailsLayout'");
        target.mDistanceNumberPicker = Utils.findRequiredViewAsType(source, R.id.distance_number_picker, "field 'mDistanceNumberPicker'", NumberPicker.class);
        // Count labels for each multi-select category. The clickable rows for most of these
        // categories are bound further down with method-only listeners.
        target.mEthnicityCount = Utils.findRequiredViewAsType(source, R.id.ethnicity_count, "field 'mEthnicityCount'", TextView.class);
        target.mMaritalStatusCount = Utils.findRequiredViewAsType(source, R.id.marital_status_count, "field 'mMaritalStatusCount'", TextView.class);
        target.mFaithCount = Utils.findRequiredViewAsType(source, R.id.faith_count, "field 'mFaithCount'", TextView.class);
        target.mEducationCount = Utils.findRequiredViewAsType(source, R.id.education_count, "field 'mEducationCount'", TextView.class);
        target.mPoliticalViewsCount = Utils.findRequiredViewAsType(source, R.id.political_views_count, "field 'mPoliticalViewsCount'", TextView.class);
        target.mBodyTypeCount = Utils.findRequiredViewAsType(source, R.id.body_type_count, "field 'mBodyTypeCount'", TextView.class);
        target.mSmokeCount = Utils.findRequiredViewAsType(source, R.id.smoke_count, "field 'mSmokeCount'", TextView.class);
        target.mDrinkCount = Utils.findRequiredViewAsType(source, R.id.drink_count, "field 'mDrinkCount'", TextView.class);
        target.mExerciseCount = Utils.findRequiredViewAsType(source, R.id.exercise_count, "field 'mExerciseCount'", TextView.class);
        target.mHasKidsCount = Utils.findRequiredViewAsType(source, R.id.has_kids_count, "field 'mHasKidsCount'", TextView.class);
        target.mWantsKidsCount = Utils.findRequiredViewAsType(source, R.id.wants_kids_count, "field 'mWantsKidsCount'", TextView.class);
        target.mSalaryCount = Utils.findRequiredViewAsType(source, R.id.salary_count, "field 'mSalaryCount'", TextView.class);
        target.mCheckboxDetailsLayout = Utils.findRequiredView(source, R.id.checkbox_details_layout, "field 'mCheckboxDetailsLayout'");
        // Cast to ViewGroup so the fragment can treat it as a container, unlike the details layout
        // just above, which stays a plain View.
        target.mCheckboxContentLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_content_layout, "field 'mCheckboxContentLayout'", ViewGroup.class);
        // political_views gets both a field and a listener, unlike ethnicity, faith and most other
        // categories, which get a listener but no field.
        view = Utils.findRequiredView(source, R.id.political_views, "field 'mPoliticalViews' and method 'onPoliticalViewsClicked'");
        target.mPoliticalViews = view;
        viewPoliticalViews = view;
        j.a(viewPoliticalViews, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPoliticalViewsClicked();
            }
        });
        // The distance row and the gender choice container are bound as fields only; no click
        // reaches the fragment through them from this binding.
        target.mDistance = Utils.findRequiredView(source, R.id.distance, "field 'mDistance'");
        target.mGenderChoice = Utils.findRequiredView(source, R.id.gender_choice, "field 'mGenderChoice'");
        // Metric height panel: one layout and one picker per bound, bound as fields with no
        // listener.
        target.mHeightRangeDetailsMtsLayout = Utils.findRequiredView(source, R.id.height_range_details_mts_layout, "field 'mHeightRangeDetailsMtsLayout'");
        target.mHeightRangeLowerMts = Utils.findRequiredViewAsType(source, R.id.height_range_lower_mts, "field 'mHeightRangeLowerMts'", NumberPicker.class);
        target.mHeightRangeUpperMts = Utils.findRequiredViewAsType(source, R.id.height_range_upper_mts, "field 'mHeightRangeUpperMts'", NumberPicker.class);
        // Eye and hair colour each bind a count label as a field, then a clickable filter row that
        // is both a field and a click target.
        target.mEyeColorCount = Utils.findRequiredViewAsType(source, R.id.eye_color_count, "field 'mEyeColorCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.eye_color_filter, "field 'mEyeColorView' and method 'onEyeColorClicked'");
        target.mEyeColorView = view;
        viewEyeColorFilter = view;
        j.a(viewEyeColorFilter, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEyeColorClicked();
            }
        });
        target.mHairColorCount = Utils.findRequiredViewAsType(source, R.id.hair_color_count, "field 'mHairColorCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hair_color_filter, "field 'mHairColorView' and method 'onHairColorClicked'");
        target.mHairColorView = view;
        viewHairColorFilter = view;
        j.a(viewHairColorFilter, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHairColorClicked();
            }
        });
        // Smoke and drink rows get both a fragment field and a listener, while their count labels
        // were bound as fields above.
        view = Utils.findRequiredView(source, R.id.smoke, "field 'mSmoke' and method 'onSmokeClicked'");
        target.mSmoke = view;
        viewSmoke = view;
        j.a(viewSmoke, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSmokeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.drink, "field 'mDrink' and method 'onDrinkClicked'");
        target.mDrink = view;
        viewDrink = view;
        j.a(viewDrink, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrinkClicked();
            }
        });
        // The seek choice container is bound as a field only, like the gender choice container.
        target.mSeekChoice = Utils.findRequiredView(source, R.id.seek_choice, "field 'mSeekChoice'");
        target.mSalaryRangeText = Utils.findRequiredViewAsType(source, R.id.salary_range_search_text, "field 'mSalaryRangeText'", TextView.class);
        // From here on each view is bound only for its click handler. The description names just
        // the method, nothing is assigned on the fragment, and the binding's own field is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
        viewCloseButton = view;
        j.a(viewCloseButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Called for any debounced click on the close button; this binding keeps no
                // fragment field for the button.
                target.onCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.age_range, "method 'onAgeRangeClicked'");
        viewAgeRange = view;
        j.a(viewAgeRange, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgeRangeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.height_range, "method 'onHeightRangeClicked'");
        viewHeightRange = view;
        j.a(viewHeightRange, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeightRangeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.photos_only, "method 'onPhotosOnlyClicked'");
        viewPhotosOnly = view;
        j.a(viewPhotosOnly, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotosOnlyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.online_now, "method 'onOnlineNowClicked'");
        viewOnlineNow = view;
        j.a(viewOnlineNow, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnlineNowClicked();
            }
        });
        // The results button calls onViewResultsClicked; applying the chosen filters is left to
        // the fragment.
        view = Utils.findRequiredView(source, R.id.view_results_button, "method 'onViewResultsClicked'");
        viewViewResultsButton = view;
        j.a(viewViewResultsButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewResultsClicked();
            }
        });
        // The save buttons each call their own handler, one per details panel: age, metric height,
        // imperial height, distance and the checkbox panel.
        view = Utils.findRequiredView(source, R.id.age_range_save_button, "method 'onAgeRangeSaveButtonClicked'");
        viewAgeRangeSaveButton = view;
        j.a(viewAgeRangeSaveButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgeRangeSaveButtonClicked();
            }
        });
        // The metric and imperial height panels have separate save handlers, so each height unit
        // has its own confirm path.
        view = Utils.findRequiredView(source, R.id.height_range_mts_save_button, "method 'onHeightRangeMtsSaveButtonClicked'");
        viewHeightRangeMtsSaveButton = view;
        j.a(viewHeightRangeMtsSaveButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeightRangeMtsSaveButtonClicked();
            }
        });
        // The description and the called method both use the name onheightangeSaveButtonClicked as
        // written, so renaming the fragment method means changing both here.
        view = Utils.findRequiredView(source, R.id.height_range_save_button, "method 'onheightangeSaveButtonClicked'");
        viewHeightRangeSaveButton = view;
        j.a(viewHeightRangeSaveButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onheightangeSaveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.distance_save_button, "method 'onDistanceSaveButtonClicked'");
        viewDistanceSaveButton = view;
        j.a(viewDistanceSaveButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDistanceSaveButtonClicked();
            }
        });
        // Category rows from here through salary each call their own handler on click; their count
        // labels were bound as fields above.
        view = Utils.findRequiredView(source, R.id.marital_status, "method 'onMaritalStatusClicked'");
        viewMaritalStatus = view;
        j.a(viewMaritalStatus, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMaritalStatusClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ethnicity, "method 'onEthnicityClicked'");
        viewEthnicity = view;
        j.a(viewEthnicity, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEthnicityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.faith, "method 'onFaithClicked'");
        viewFaith = view;
        j.a(viewFaith, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFaithClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.education, "method 'onEducationClicked'");
        viewEducation = view;
        j.a(viewEducation, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEducationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.body_type, "method 'onBodyTypeClicked'");
        viewBodyType = view;
        j.a(viewBodyType, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBodyTypeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.exercise, "method 'onExerciseClicked'");
        viewExercise = view;
        j.a(viewExercise, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExerciseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.has_kids, "method 'onHasKidsClicked'");
        viewHasKids = view;
        j.a(viewHasKids, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHasKidsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wants_kids, "method 'onWantsKidsClicked'");
        viewWantsKids = view;
        j.a(viewWantsKids, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWantsKidsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.salary, "method 'onSalaryClicked'");
        viewSalary = view;
        j.a(viewSalary, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSalaryClicked();
            }
        });
        // The checkbox save button is the last view to get a listener, so it is also the last one
        // unbind detaches.
        view = Utils.findRequiredView(source, R.id.checkbox_save_button, "method 'onCheckboxSaveButtonClicked'");
        viewCheckboxSaveButton = view;
        j.a(viewCheckboxSaveButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckboxSaveButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the field clearing below use one reference.
        SearchFilterDialogFragment target = this.target;
        // A second call fails here instead of calling setOnClickListener on view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each view field the constructor set on the fragment, in the same order.
        // Afterwards, fragment code touching these fields sees null until a new binding is made.
        target.mFilterMainContent = null;
        target.mTitle = null;
        target.mGenderMan = null;
        target.mGenderWoman = null;
        target.mSeekMan = null;
        target.mSeekWoman = null;
        target.mAgeRangeEdit = null;
        target.mPhotosOnlyToggle = null;
        target.mOnlineNowToggle = null;
        target.mUseCurrentLocation = null;
        target.mUseCurrentLocationToggle = null;
        target.mZipPostalCode = null;
        target.mZipPostalCodeEdit = null;
        target.mHeightRangeEdit = null;
        target.mAgeRangeDetailsLayout = null;
        target.mAgeRangeLower = null;
        target.mAgeRangeUpper = null;
        target.mHeightRangeDetailsLayout = null;
        target.mHeightRangeLowerFeet = null;
        target.mHeightRangeLowerInches = null;
        target.mHeightRangeUpperFeet = null;
        target.mHeightRangeUpperInches = null;
        target.mCityStateCountryLayout = null;
        target.mSpinnerCountries = null;
        target.mSpinnerStates = null;
        target.mSpinnerCities = null;
        target.mDistanceEdit = null;
        target.mDistanceDetailsLayout = null;
        target.mDistanceNumberPicker = null;
        target.mEthnicityCount = null;
        target.mMaritalStatusCount = null;
        target.mFaithCount = null;
        target.mEducationCount = null;
        target.mPoliticalViewsCount = null;
        target.mBodyTypeCount = null;
        target.mSmokeCount = null;
        target.mDrinkCount = null;
        target.mExerciseCount = null;
        target.mHasKidsCount = null;
        target.mWantsKidsCount = null;
        target.mSalaryCount = null;
        target.mCheckboxDetailsLayout = null;
        target.mCheckboxContentLayout = null;
        target.mPoliticalViews = null;
        target.mDistance = null;
        target.mGenderChoice = null;
        target.mHeightRangeDetailsMtsLayout = null;
        target.mHeightRangeLowerMts = null;
        target.mHeightRangeUpperMts = null;
        target.mEyeColorCount = null;
        target.mEyeColorView = null;
        target.mHairColorCount = null;
        target.mHairColorView = null;
        target.mSmoke = null;
        target.mDrink = null;
        target.mSeekChoice = null;
        target.mSalaryRangeText = null;

        // Each listener-bearing view gets a null listener before the reference is dropped. Each
        // listener captured the fragment, so this cuts the link from any view that outlives the
        // binding back to the fragment.
        viewGenderMan.setOnClickListener(null);
        viewGenderMan = null;
        viewGenderWoman.setOnClickListener(null);
        viewGenderWoman = null;
        viewSeekMan.setOnClickListener(null);
        viewSeekMan = null;
        viewSeekWoman.setOnClickListener(null);
        viewSeekWoman = null;
        viewUseCurrentLocation.setOnClickListener(null);
        viewUseCurrentLocation = null;
        viewZipPostalCode.setOnClickListener(null);
        viewZipPostalCode = null;
        viewPoliticalViews.setOnClickListener(null);
        viewPoliticalViews = null;
        viewEyeColorFilter.setOnClickListener(null);
        viewEyeColorFilter = null;
        viewHairColorFilter.setOnClickListener(null);
        viewHairColorFilter = null;
        viewSmoke.setOnClickListener(null);
        viewSmoke = null;
        viewDrink.setOnClickListener(null);
        viewDrink = null;
        viewCloseButton.setOnClickListener(null);
        viewCloseButton = null;
        viewAgeRange.setOnClickListener(null);
        viewAgeRange = null;
        viewHeightRange.setOnClickListener(null);
        viewHeightRange = null;
        viewPhotosOnly.setOnClickListener(null);
        viewPhotosOnly = null;
        viewOnlineNow.setOnClickListener(null);
        viewOnlineNow = null;
        viewViewResultsButton.setOnClickListener(null);
        viewViewResultsButton = null;
        viewAgeRangeSaveButton.setOnClickListener(null);
        viewAgeRangeSaveButton = null;
        viewHeightRangeMtsSaveButton.setOnClickListener(null);
        viewHeightRangeMtsSaveButton = null;
        viewHeightRangeSaveButton.setOnClickListener(null);
        viewHeightRangeSaveButton = null;
        viewDistanceSaveButton.setOnClickListener(null);
        viewDistanceSaveButton = null;
        viewMaritalStatus.setOnClickListener(null);
        viewMaritalStatus = null;
        viewEthnicity.setOnClickListener(null);
        viewEthnicity = null;
        viewFaith.setOnClickListener(null);
        viewFaith = null;
        viewEducation.setOnClickListener(null);
        viewEducation = null;
        viewBodyType.setOnClickListener(null);
        viewBodyType = null;
        viewExercise.setOnClickListener(null);
        viewExercise = null;
        viewHasKids.setOnClickListener(null);
        viewHasKids = null;
        viewWantsKids.setOnClickListener(null);
        viewWantsKids = null;
        viewSalary.setOnClickListener(null);
        viewSalary = null;
        // The checkbox save button is the last of the views given a listener in the constructor.
        viewCheckboxSaveButton.setOnClickListener(null);
        viewCheckboxSaveButton = null;

        // Cleared last, so the guard at the top of the next unbind call finds null and throws.
        this.target = null;
    }
}
