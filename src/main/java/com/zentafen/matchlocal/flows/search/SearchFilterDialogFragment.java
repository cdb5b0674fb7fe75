/*
 * Shows a full-screen dialog of search filters. It loads the stored filter from SearchFilterStore
 * into one UserSettings object, lets a main pane and several detail panes (age, height, distance,
 * multi-select answers) edit that object in place, and writes it back in saveFilters. Location is
 * picked through a chain of EventBus round trips: countries are requested on resume, states after
 * a country is picked, cities after a state. Each response rebuilds its spinner and preselects the
 * stored region. Survey questions requested in onActivityCreated supply the checkbox answers, and
 * the back key, dialog cancel and the close button all go through handleBackOrCancel.
 */
package com.zentafen.matchlocal.flows.search;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.google.common.base.CaseFormat;
import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.EditProfileSurveyPayload;
import com.zentafen.android.networklib.model.Group;
import com.zentafen.android.networklib.model.MatchLocation;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.model.Section;
import com.zentafen.android.networklib.model.UserSettings;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteDetail;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.subscribers.LoginSessionHandler;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CitiesResponseEvent;
import com.zentafen.matchlocal.events.CountriesRequestEvent;
import com.zentafen.matchlocal.events.CountriesResponseEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyResponseEvent;
import com.zentafen.matchlocal.events.GoogleApiEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.StatesResponseEvent;
import com.zentafen.matchlocal.session.LocationStore;
import com.zentafen.matchlocal.session.SearchFilterStore;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.flows.newonboarding.LocalizationHelper;
import com.zentafen.matchlocal.util.Constants;
import com.zentafen.matchlocal.util.PickerStyler;
import com.zentafen.matchlocal.util.RegionSorter;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.HeightUtils;
import com.zentafen.matchlocal.widget.NumberPicker;

import com.matchlatam.femmeapp.R;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The six pane layouts are siblings. Each show method makes exactly one of them VISIBLE and hides
 * the other five, and handleBackOrCancel relies on that to tell which pane is open.
 */
public class SearchFilterDialogFragment extends DialogFragment {

    private static final String TAG = SearchFilterDialogFragment.class.getSimpleName();

    /**
     * Called by saveFilters after the filter is persisted. When a listener is set, saveFilters
     * does not dismiss the dialog, so closing it is left to the listener's side.
     */
    public interface FilterSaveListener {

        void onFilterSaved();
    }

    /**
     * Any exception thrown by DialogFragment.show, such as one from committing after the host has
     * saved its state, is logged instead of propagating. In that case the dialog simply does not
     * appear.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            super.show(fm, tag);
        }
        catch (Exception e) {
            Log.e(TAG, "Failed to show search filter");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Set through setSearchFilterListener. While it is null, saveFilters ends by calling
     * dismissAllowingStateLoss itself.
     */
    private FilterSaveListener mSearchFilterListener;

    /**
     * Working copy of the stored filter, read in onCreateView. The detail panes write into it
     * directly, and saveFilters passes it to SearchFilterStore. The values sit in fields as the
     * code uses them: the age range in searchRadius (low) and heightMin (high), distance in
     * pageSize, state code in minAge, city code in maxAge.
     */
    private UserSettings mSearchPreferences;

    /**
     * True means "Male". Read from the phoneNumber (searcher) and city (sought) fields of the
     * filter, and written back to them as "Male" or "Female" in saveFilters.
     */
    private boolean mIsMaleUser = true;
    private boolean mIsMaleSeeking = false;

    /**
     * Lists from the latest countries, states and cities responses. Spinner positions index
     * straight into them, so each list is replaced together with a new adapter built on it.
     */
    List<Region> mCountries;
    List<Region> mStates;
    List<Region> mCities;

    /**
     * Current location choice. Picking a country clears state and city, and picking a state clears
     * city, so a lower level never outlives a change above it.
     */
    private Region mSelectedCountry;
    private Region mSelectedState;
    private Region mSelectedCity;

    /**
     * Last position handled by the state and city spinner listeners, which ignore a callback
     * repeating that position. Both start at 0, and the response handlers set the selected region
     * themselves rather than relying on the listener.
     */
    private int mSelectedStateIndex;
    private int mSelectedCityIndex;

    private RegionAdapter mCountryAdapter;
    private RegionAdapter mStateAdapter;
    private RegionAdapter mCityAdapter;

    /**
     * Questions taken from the survey payload. It stays null until handleSurveyPayload finds a
     * question list, and showCheckboxLayout refuses to open while it is null. On non-regional
     * sites it is indexed directly by section code, so the order of the list matters.
     */
    private List<Question> mFilterQuestions;

    // Checkbox view state
    private Question mCurrentCheckboxQuestion;
    /**
     * Section code of the checkbox pane last opened. onCheckboxSaveButtonClicked uses it to choose
     * which filter field receives the joined answer values.
     */
    private int mCheckboxIndex;
    /**
     * Inflater captured in onCreateView and reused by createCheckBox for every checkbox.
     */
    private LayoutInflater mLayoutInflater;

    @BindView(R.id.title) TextView mTitle;

    @BindView(R.id.filter_main_content) View mFilterMainContent;

    @BindView(R.id.age_range_details_layout) View mAgeRangeDetailsLayout;

    @BindView(R.id.height_range_details_layout) View mHeightRangeDetailsLayout;

    /**
     * Metric height pane, used only on regional sites. It is separate from the feet and inches
     * pane bound to height_range_details_layout.
     */
    @BindView(R.id.height_range_details_mts_layout) View mHeightRangeDetailsMtsLayout;

    @BindView(R.id.distance_details_layout) View mDistanceDetailsLayout;

    @BindView(R.id.checkbox_details_layout) View mCheckboxDetailsLayout;

    @BindView(R.id.age_range_edit) EditText mAgeRangeEdit;

    @BindView(R.id.height_range_edit) EditText mHeightRangeEdit;

    @BindView(R.id.distance_number_picker) NumberPicker mDistanceNumberPicker;

    @BindView(R.id.checkbox_content_layout) ViewGroup mCheckboxContentLayout;

    @BindView(R.id.age_range_lower) NumberPicker mAgeRangeLower;

    @BindView(R.id.age_range_upper) NumberPicker mAgeRangeUpper;

    /**
     * On metric non-regional locales, the two "feet" pickers hold centimetres and the inches
     * pickers are hidden. See showHeightRangeDetails.
     */
    @BindView(R.id.height_range_lower_feet) NumberPicker mHeightRangeLowerFeet;

    @BindView(R.id.height_range_lower_mts) NumberPicker mHeightRangeLowerMts;

    @BindView(R.id.height_range_lower_inches) NumberPicker mHeightRangeLowerInches;

    @BindView(R.id.height_range_upper_feet) NumberPicker mHeightRangeUpperFeet;

    @BindView(R.id.height_range_upper_mts) NumberPicker mHeightRangeUpperMts;

    @BindView(R.id.height_range_upper_inches) NumberPicker mHeightRangeUpperInches;

    @BindView(R.id.gender_man) TextView mGenderMan;

    @BindView(R.id.gender_woman) TextView mGenderWoman;

    @BindView(R.id.seek_man) TextView mSeekMan;

    @BindView(R.id.seek_woman) TextView mSeekWoman;

    /**
     * Restored from emailOptIn and smsOptIn in onCreateView, and read back only in saveFilters.
     */
    @BindView(R.id.photos_only) SwitchCompat mPhotosOnlyToggle;

    @BindView(R.id.online_now) SwitchCompat mOnlineNowToggle;

    /**
     * Stored in swarmOptIn. On regional sites it hides the country, state and city spinners when
     * on. On site code 1 it decides whether the zip field shows the saved text or the stored
     * location's postal code.
     */
    @BindView(R.id.use_current_location_toggle) SwitchCompat mUseCurrentLocationToggle;

    @BindView(R.id.cities_state_country_layout) ViewGroup mCityStateCountryLayout;

    @BindView(R.id.use_current_location_row) View mUseCurrentLocation;

    @BindView(R.id.zip_postal_code_row) View mZipPostalCode;

    @BindView(R.id.zip_postal_code_edit) EditText mZipPostalCodeEdit;

    @BindView(R.id.political_views_row) View mPoliticalViews;

    @BindView(R.id.distance_row) View mDistance;

    /**
     * Filled only by the countries, states and cities response handlers. Until a response arrives,
     * they have no adapter.
     */
    @BindView(R.id.spinnerCountries) Spinner mSpinnerCountries;

    @BindView(R.id.spinnerStates) Spinner mSpinnerStates;

    @BindView(R.id.spinnerCities) Spinner mSpinnerCities;

    @BindView(R.id.distance_edit) EditText mDistanceEdit;

    @BindView(R.id.gender_choice) View mGenderChoice;

    @BindView(R.id.seek_choice) View mSeekChoice;

    @BindView(R.id.eye_color_row) View mEyeColorView;

    @BindView(R.id.hair_color_row) View mHairColorView;

    /**
     * Each count view shows how many answer ids are stored for one multi-select section. They are
     * refreshed by every showMainFilters call.
     */
    @BindView(R.id.body_type_count) TextView mBodyTypeCount;

    @BindView(R.id.eye_color_count) TextView mEyeColorCount;

    @BindView(R.id.smoke_count) TextView mSmokeCount;

    @BindView(R.id.drink_count) TextView mDrinkCount;

    @BindView(R.id.salary_count) TextView mSalaryCount;

    /**
     * Income row label. onSalaryClicked also uses its current text as the title of the income
     * checkbox pane.
     */
    @BindView(R.id.salary_range_text) TextView mSalaryRangeText;

    @BindView(R.id.education_count) TextView mEducationCount;

    @BindView(R.id.political_views_count) TextView mPoliticalViewsCount;

    @BindView(R.id.smoke_row) View mSmoke;

    @BindView(R.id.drink_row) View mDrink;

    @BindView(R.id.ethnicity_count) TextView mEthnicityCount;

    @BindView(R.id.has_kids_count) TextView mHasKidsCount;

    @BindView(R.id.wants_kids_count) TextView mWantsKidsCount;

    @BindView(R.id.hair_color_count) TextView mHairColorCount;

    @BindView(R.id.faith_count) TextView mFaithCount;

    @BindView(R.id.marital_status_count) TextView mMaritalStatusCount;

    @BindView(R.id.exercise_count) TextView mExerciseCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with the app theme so the dialog
        // draws its own full-screen layout.
        setStyle(2, R.style.AppTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard closed when the dialog window first appears, even though the
        // layout contains EditText fields.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The back action runs on ACTION_DOWN only. Both the down and the up event are reported as
        // handled, so the dialog's default back handling (cancel) never runs on top of
        // handleBackOrCancel.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleBackOrCancel();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        // The survey response is handled by onMessageEvent(EditProfileSurveyResponseEvent), which
        // only receives events while the fragment is registered between onResume and onPause.
        loadSurveyQuestions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content view is set. Moving
        // this line later in the lifecycle would throw.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_filter_search, container);
        // Binds every @BindView field and @OnClick handler. No bound view may be touched before
        // this call.
        ButterKnife.bind(this, view);
        mLayoutInflater = inflater;
        TrackingManager.trackAction("_SearchFilterScreen");

        // Colour 0 is fully transparent, so only the layout's own background is drawn instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Must be loaded before showMainFilters and updateGenderButtons, since both read it
        // straight away.
        mSearchPreferences = SearchFilterStore.getSearchFilter();
        // Only the exact string "Male" counts as male. Any other value, including null, yields
        // false and shows the female option as chosen.
        mIsMaleUser = "Male".equals(mSearchPreferences.getPhoneNumber());
        mIsMaleSeeking = "Male".equals(mSearchPreferences.getCity());

        showMainFilters();
        updateGenderButtons();

        // The field acts as a button. The touch listener calls the field's own onTouchEvent so
        // focus and clicks still happen, then hides any keyboard that may have opened. Returning
        // true stops the framework from running onTouchEvent a second time.
        mAgeRangeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Consume touch event - don't show the keyboard
                view.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
        });
        j.a(mAgeRangeEdit, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clicks the field, so reaching it by focus opens the age pane just
                // as a tap does.
                if(hasFocus) {
                    mAgeRangeEdit.performClick();
                }
            }
        });
        j.a(mAgeRangeEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeRangeDetails();
            }
        });

        mHeightRangeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Consume touch event - don't show the keyboard
                view.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
        });
        j.a(mHeightRangeEdit, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    mHeightRangeEdit.performClick();
                }
             }
         });
        j.a(mHeightRangeEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Regional sites edit height in metres with the fixed BRA range. Every other site
                // uses the feet and inches pane, which switches to centimetres itself for metric
                // locales.
                if(FeatureToggle.isAnyRegionalSite()){
                    showHeightRangeMetric();
                }
                else {
                    showHeightRangeDetails();
                }
            }
        });


        mPhotosOnlyToggle.setChecked(mSearchPreferences.isEmailOptIn());
        mOnlineNowToggle.setChecked(mSearchPreferences.isSmsOptIn());

        // Runs before the checked-change listener below is attached, so the setChecked call inside
        // it does not trigger that listener during setup.
        updateLocationVisibility();

        mUseCurrentLocationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the filter at once, because refreshZipPostalCode and
                // updateLocationVisibility both read isSwarmOptIn rather than the switch.
                mSearchPreferences.setSwarmOptIn(isChecked);
                refreshZipPostalCode();
                updateLocationVisibility();
            }
        });

        mDistanceEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Consume touch event - don't show the keyboard
                view.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
        });
        j.a(mDistanceEdit, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    mDistanceEdit.performClick();
                }
            }
        });
        j.a(mDistanceEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistanceDetails();
            }
        });

        // Only checks whether a stored location exists. When there is none, a GoogleApiEvent is
        // posted. The realm is closed right after, since nothing read from it is kept.
        Realm realm = Realm.getDefaultInstance();
        MatchLocation currentLocation = LocationStore.getMatchLocation(realm);
        if(currentLocation == null) {
            EventBus.getDefault().post(new GoogleApiEvent());
        }
        realm.close();

        // Regional sites hide political views, zip code, distance and the searcher's own gender
        // row, and show eye and hair colour. Other sites hide eye and hair colour.
        if(FeatureToggle.isAnyRegionalSite()) {
            mPoliticalViews.setVisibility(View.GONE);
            mZipPostalCode.setVisibility(View.GONE);
            mDistance.setVisibility(View.GONE);
            mGenderChoice.setVisibility(View.GONE);


            mEyeColorView.setVisibility(View.VISIBLE);
            mHairColorView.setVisibility(View.VISIBLE);

            // hidesHabitFilters also hides the seek choice, the same thing hidesSeekChoice does by
            // itself.
            if(FeatureToggle.hidesHabitFilters()) {
                mDrink.setVisibility(View.GONE);
                mSmoke.setVisibility(View.GONE);
                mSeekChoice.setVisibility(View.GONE);
            }
            if(FeatureToggle.hidesSeekChoice()){
                mSeekChoice.setVisibility(View.GONE);
            }
        }
        else{
            mEyeColorView.setVisibility(View.GONE);
            mHairColorView.setVisibility(View.GONE);
        }
        // Brazil gets the BRL income wording and every other regional country the USD wording.
        // Non-regional sites keep the text set in the layout.
        if(FeatureToggle.isAnyRegionalSite()) {
            String countryCode = SiteDetail.getCurrent().getLocale().getCountry();
            if("BR".equals(countryCode)){
                mSalaryRangeText.setText(getContext().getResources()
                    .getString(R.string.income_replacement_search_question_brl));
            }
            else{
                mSalaryRangeText.setText(getContext().getResources()
                    .getString(R.string.income_replacement_search_question_usd));
            }
        }
        return view;
    }

    /**
     * Regional sites always get an empty field. Elsewhere, the saved text from deviceToken is
     * shown when current location is off or no location is stored. When it is on and a location
     * exists, that location's postal code is shown instead.
     */
    private void refreshZipPostalCode() {
        if(FeatureToggle.isAnyRegionalSite()) {
            mZipPostalCodeEdit.setText("");
        }
        else {
            Realm realm = Realm.getDefaultInstance();
            MatchLocation currentLocation = LocationStore.getMatchLocation(realm);
            String postTxt = "";
            if (!mSearchPreferences.isSwarmOptIn() || currentLocation == null) {
                postTxt = mSearchPreferences.getDeviceToken();
            } else {
                postTxt = currentLocation.getPostalCode();
            }
            mZipPostalCodeEdit.setText(postTxt);
            realm.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Registration comes before the request, so the countries response can reach its handler.
        // Site code 1 sends no countries request; for non-regional sites it uses the zip field
        // instead of the spinners.
        if(SiteUtils.getSiteCode() != 1) {
            EventBus.getDefault().post(new CountriesRequestEvent());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused are not delivered here. The next onResume requests countries
        // again and rebuilds the chain.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING mode runs this handler on the poster's thread. Because it touches spinners, the
     * response has to be posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CountriesResponseEvent event) {
        // A null list is ignored, and any spinner built from an earlier response stays as it was.
        if(event.getCountries() == null) {
            return;
        }
        AppLogger.debug(TAG, "onEvent: CountriesResponseEvent");
        mCountries = event.getCountries();

        // Regional sites move the site locale's country to the top for sites matched by the three
        // toggles, and otherwise move Brazil (pt-BR) to the top. Non-regional sites use the device
        // locale's country.
        if(FeatureToggle.isAnyRegionalSite()) {
            Locale defaultLocale = new Locale("pt", "BR");
            Locale currentLocale = (FeatureToggle.isAnyLatamSite()
                || FeatureToggle.isOurtimeLatam() || FeatureToggle.isOurtimeLatamMx()) ?
                SiteDetail.getCurrent().getLocale() : defaultLocale;

            RegionSorter.moveCountryToTop(currentLocale.getCountry(), mCountries);
        } else {
            RegionSorter.moveCountryToTop(Locale.getDefault().getCountry(), mCountries);
        }

        for(Region r : mCountries) {
            AppLogger.error(TAG, r.getCode() + " " + r.getName());
        }

        // Create a new adapter for countries spinner
        mCountryAdapter = new RegionAdapter(mCountries);
        mSpinnerCountries.setAdapter(mCountryAdapter);
        // Each country pick resets state and city. It then either requests that country's states
        // or hides both lower spinners when the country has no subregions.
        mSpinnerCountries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedCountry = mCountries.get(position);
                mSelectedState = null;
                mSelectedCity = null;
                AppLogger.debug(TAG, "mSpinnerCountries: onItemSelected " + position + ", " + mSelectedCountry.getName());

                if(mSelectedCountry.hasSubRegions()) {
                    // The reply arrives in onMessageEvent(StatesResponseEvent), which replaces the
                    // state spinner's list and adapter.
                    EventBus.getDefault().post(new StatesRequestEvent(mSelectedCountry.getCode()));
                    mSpinnerStates.setVisibility(View.VISIBLE);
                } else {
                    AppLogger.debug(TAG, "No subregions for " + mSelectedCountry.getName());
                    mSpinnerStates.setVisibility(View.GONE);
                    mSpinnerCities.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StatesResponseEvent event) {
        if(event.getRegions() == null) {
            return;
        }
        AppLogger.debug(TAG, "onEvent: StatesResponseEvent");

        StatesRequestEvent stateRequest = (StatesRequestEvent) event.getRequest();
        // Regional sites put an "all states" entry with code -1 at index 0. addAllOption returns
        // an empty list when the response holds no regions.
        if(FeatureToggle.isAnyRegionalSite()) {
            mStates = addAllOption(event.getRegions(), Region.SubType.child);
        }
        else {
            mStates = event.getRegions();
        }

        // Create a new adapter for states spinner
        mStateAdapter = new RegionAdapter(mStates);
        mSpinnerStates.setAdapter(mStateAdapter);
        mSpinnerStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A callback repeating the handled position is skipped, so the same state does not
                // trigger a second cities request.
                if(mSelectedStateIndex == position) {
                    // Skip a repeated selection of the same position
                    AppLogger.debug(TAG, "Ignored mSpinnerStates onItemSelected: " + position);
                } else {
                    mSelectedStateIndex = position;
                    mSelectedState = mStates.get(position);
                    mSelectedCity = null;
                    AppLogger.debug(TAG, "mSpinnerStates: onItemSelected " + position + ", " + mSelectedState.getName());
                    loadCities();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        // Preselects the saved state by matching minAge against each region code; with no match,
        // position 0 is used. For example, minAge 25 and a region with code 25 at index 3 selects
        // index 3. On regional sites, position 0 is the "all states" entry.
        mSelectedState = null;
        mSelectedCity = null;
        int defaultPosition = 0;
        for(int i = 0; i < mStates.size(); i++) {
            Region r = mStates.get(i);
            if(mSearchPreferences.getMinAge() == r.getCode()) {
                AppLogger.debug(TAG, "FOUND STATE: " + r.getCode() + " " + r.getName());
                defaultPosition = i;
                break;
            }

        }
        // The state is set and cities are loaded here directly, because the listener ignores a
        // position equal to mSelectedStateIndex and might skip this selection.
        mSelectedState = mStates.get(defaultPosition);
        mSpinnerStates.setSelection(defaultPosition);
        loadCities();

    }

    /**
     * Needs mSelectedState and mSelectedCountry set, since both codes go into the cities request.
     * The synthetic "all states" entry has no subregions, so choosing it hides the city spinner
     * and leaves mSelectedCity null.
     */
    private void loadCities() {
        if(mSelectedState.hasSubRegions()) {
            // Handle state selection by loading a list of cities
            EventBus.getDefault().post(new CitiesRequestEvent(mSelectedCountry.getCode(), mSelectedState.getCode()));
            mSpinnerCities.setVisibility(View.VISIBLE);
        } else {
            AppLogger.debug(TAG, "No subregions for " + mSelectedState.getName());
            mSpinnerCities.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CitiesResponseEvent event) {
        if(event.getCities() == null) {
            return;
        }
        AppLogger.debug(TAG, "onEvent: CitiesResponseEvent");

        if(FeatureToggle.isAnyRegionalSite()) {
            // Regional sites put an "all cities" entry with code -1 at index 0 of the city list.
            mCities = addAllOption(event.getCities(), Region.SubType.root);
        }
        else {
            mCities = event.getCities();
        }


        // Create a new adapter for cities spinner
        mCityAdapter = new RegionAdapter(mCities);
        mSpinnerCities.setAdapter(mCityAdapter);
        mSpinnerCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(mSelectedCityIndex == position) {
                    // Skip a repeated selection of the same position
                    AppLogger.debug(TAG, "Ignored mSpinnerCities onItemSelected: " + position);
                } else {
                    mSelectedCityIndex = position;
                    mSelectedCity = mCities.get(position);
                    AppLogger.debug(TAG, "mSpinnerCities: onItemSelected " + position + ", " + mSelectedCity.getName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        // Preselects the saved city by matching maxAge against region codes, falling back to index
        // 0. mSelectedCity is assigned here because the listener may ignore this position.
        mSelectedCity = null;
        int defaultPosition = 0;
        for(int i = 0; i < mCities.size(); i++) {
            Region r = mCities.get(i);
            if(mSearchPreferences.getMaxAge() == r.getCode()) {
                AppLogger.debug(TAG, "FOUND CITY: " + r.getCode() + " " + r.getName());
                defaultPosition = i;
                break;
            }
        }
        mSelectedCity = mCities.get(defaultPosition);
        mSpinnerCities.setSelection(defaultPosition);
    }

    private void loadSurveyQuestions() {
        UserAccount userAccount = CurrentUser.getCurrentUser();
        // With no current user, the no-user branches below both end with dismiss(). A session request is
        // only sent when both the stored username and password are non-empty.
        if(userAccount != null) {
            // The payload comes back through onMessageEvent(EditProfileSurveyResponseEvent) and
            // then handleSurveyPayload.
            EventBus.getDefault().post(new EditProfileSurveyRequestEvent(userAccount.getUserId()));
        }
        else {
            AppSession.SessionCredentials credentials = AppSession.getInstance().getCredentials(getActivity());
            if (credentials != null && !TextUtils.isEmpty(credentials.getUsername())
                && !TextUtils.isEmpty(credentials.getPassword())) {

                EventBus.getDefault().post(new SessionRequestEvent(credentials.getUsername(),
                    credentials.getPassword(), true));

                Toast.makeText(getActivity(), getString(R.string.sorry_please_try_in_again), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.sorry_please_log_in_again), Toast.LENGTH_SHORT).show();
                LoginSessionHandler.register(getActivity());
            }
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EditProfileSurveyResponseEvent event) {

        EditProfileSurveyPayload payload = event.getPayload();
        // A null payload leaves mFilterQuestions as it was, so the checkbox rows stay unresponsive
        // if no questions were loaded before.
        if(payload == null) {
            return;
        }

        AppLogger.debug(TAG, "onEvent: EditProfileSurveyResponseEvent");
        handleSurveyPayload(payload);
    }

    private void handleSurveyPayload(EditProfileSurveyPayload payload) {

        // Group 1 holds the filter questions; question 360 is taken from group 0
        List<Group> groups = payload.getGroupList();
        // Fewer than two groups leaves mFilterQuestions untouched; both group 0 and group 1 are
        // read below.
        if(groups == null || groups.size() < 2) {
            return;
        }

        Group group1 = groups.get(1);
        if(group1.getSectionList() != null && group1.getSectionList().size() > 0) {
            Section s = group1.getSectionList().get(0);
            if(s.getQuestionList() != null) {
                mFilterQuestions = s.getQuestionList();
            }
        }
        // Without a group 1 question list, nothing more is added, including the political views
        // question.
        if(mFilterQuestions == null) {
            return;
        }

        Group group0 = groups.get(0);
        if(group0.getSectionList() != null && group0.getSectionList().size() > 0) {
            for(Section s : group0.getSectionList()) {
                for(Question q : s.getQuestionList()) {
                    // Every question with id 360 in any section of group 0 is appended, in section
                    // order, after group 1's questions.
                    if(q.getQuestionId() == 360) {
                        mFilterQuestions.add(q);
                    }
                }
            }
        }

        // Append the political views question
        mFilterQuestions.add(createPoliticalViewsQuestion());
    }

    /**
     * Builds a question with no id or form key and seven fixed answers valued 277 to 283.
     * findFormQuestion matches only by form key, so this question is reachable only through the
     * non-regional position lookup. There, the political views row (code 16) shows it only if it
     * sits at index 16.
     */
    private Question createPoliticalViewsQuestion() {
        Question question = new Question();
        RealmList<Answer> answers = new RealmList<>();
        answers.add(createAnswer("277", getString(R.string.ultra_conservative)));
        answers.add(createAnswer("278", getString(R.string.conservative)));
        answers.add(createAnswer("279", getString(R.string.middle_of_road)));
        answers.add(createAnswer("280", getString(R.string.liberal)));
        answers.add(createAnswer("281", getString(R.string.very_liberal)));
        answers.add(createAnswer("282", getString(R.string.non_conformist)));
        answers.add(createAnswer("283", getString(R.string.some_other_viewpoint)));
        question.setAnswerList(answers);
        return question;
    }

    /**
     * The value must parse as an integer, because showCheckboxLayout passes every non-"0" answer
     * value to Integer.parseInt.
     */
    private Answer createAnswer(String answerValue, String answerText) {
        Answer answer = new Answer();
        answer.setAnswerValue(answerValue);
        answer.setAnswerText(answerText);
        return answer;
    }

    /**
     * For each pair, the chosen option gets bold text on a solid rectangle and the other gets
     * normal text on a dotted one. Every change to mIsMaleUser or mIsMaleSeeking calls this to
     * redraw.
     */
    private void updateGenderButtons() {
        if(mIsMaleUser) {
            mGenderMan.setTypeface(null, Typeface.BOLD);
            mGenderWoman.setTypeface(null, Typeface.NORMAL);
        } else {
            mGenderMan.setTypeface(null, Typeface.NORMAL);
            mGenderWoman.setTypeface(null, Typeface.BOLD);
        }

        if(mIsMaleSeeking) {
            mSeekMan.setTypeface(null, Typeface.BOLD);
            mSeekWoman.setTypeface(null, Typeface.NORMAL);
        } else {
            mSeekMan.setTypeface(null, Typeface.NORMAL);
            mSeekWoman.setTypeface(null, Typeface.BOLD);
        }


        mGenderMan.setBackgroundResource((mIsMaleUser) ? R.drawable.white_rectangle : R.drawable.dotted_white_rectangle);
        mGenderWoman.setBackgroundResource((mIsMaleUser) ? R.drawable.dotted_white_rectangle : R.drawable.white_rectangle);
        mSeekMan.setBackgroundResource((mIsMaleSeeking) ? R.drawable.white_rectangle : R.drawable.dotted_white_rectangle);
        mSeekWoman.setBackgroundResource((mIsMaleSeeking) ? R.drawable.dotted_white_rectangle : R.drawable.white_rectangle);
    }

    /**
     * From the main pane, back or cancel saves the whole filter and pops the tracked view. From a
     * detail pane, it applies that pane's values and returns to the main pane, except the metric
     * height pane, which returns to the main pane and leaves the stored height as it was.
     */
    private void handleBackOrCancel() {
        AppLogger.debug(TAG, "handleBackOrCancel");
        if(mFilterMainContent.getVisibility() == View.VISIBLE) {
            TrackingManager.trackView("_SearchFilterScreen_Cancel");
            saveFilters();
            TrackingManager.popViewId();
        } else if(mAgeRangeDetailsLayout.getVisibility() == View.VISIBLE) {
            onAgeRangeSaveButtonClicked();
        } else if(mHeightRangeDetailsLayout.getVisibility() == View.VISIBLE) {
            onheightangeSaveButtonClicked();
        } else if(mDistanceDetailsLayout.getVisibility() == View.VISIBLE) {
            onDistanceSaveButtonClicked();
        } else if(mCheckboxDetailsLayout.getVisibility() == View.VISIBLE) {
            onCheckboxSaveButtonClicked();
        }
        else if(mHeightRangeDetailsMtsLayout.getVisibility() == View.VISIBLE){
            showMainFilters();
        }else {
            // Unexpected - only logged
            AppLogger.info(TAG, "handleBackOrCancel - this should never happen");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handleBackOrCancel();
    }

    @OnClick(R.id.close) public void onCloseClicked() {
        handleBackOrCancel();
    }

    @OnClick(R.id.gender_man) public void onGenderManClicked() {
        mIsMaleUser = true;
        updateGenderButtons();
    }

    @OnClick(R.id.gender_woman) public void onGenderWomanClicked() {
        mIsMaleUser = false;
        updateGenderButtons();
    }

    @OnClick(R.id.seek_man) public void onSeekManClicked() {
        mIsMaleSeeking = true;
        updateGenderButtons();
    }

    @OnClick(R.id.seek_woman) public void onSeekWomanClicked() {
        mIsMaleSeeking = false;
        updateGenderButtons();
    }

    /**
     * Each row tap is forwarded to its field or switch, so tapping the row and tapping the control
     * behave the same.
     */
    @OnClick(R.id.age_range_row) public void onAgeRangeClicked() {
        mAgeRangeEdit.performClick();
    }

    @OnClick(R.id.height_range_row) public void onHeightRangeClicked() {
        mHeightRangeEdit.performClick();
    }

    @OnClick(R.id.photos_only_row) public void onPhotosOnlyClicked() {
        mPhotosOnlyToggle.performClick();
    }

    @OnClick(R.id.online_now_row) public void onOnlineNowClicked() {
        mOnlineNowToggle.performClick();
    }

    @OnClick(R.id.use_current_location_row) public void onUseCurrentLocationClicked() {
        mUseCurrentLocationToggle.performClick();
    }

    @OnClick(R.id.zip_postal_code_row) public void onZipPostalCodeClicked(){
        mZipPostalCodeEdit.performClick();

    }

    // Note the 'mUseCurrentLocationToggle' must be defined before calling this method
    void updateLocationVisibility() {
        // Regional sites show the current-location switch and show the spinners only while it is
        // off. Other sites except code 1 always show the spinners. Site code 1 shows the switch
        // and the zip field and hides the spinners.
        if(FeatureToggle.isAnyRegionalSite()){
            mUseCurrentLocation.setVisibility(View.VISIBLE);
            // setChecked with the value the switch already has fires no change callback, so
            // calling this method from the switch's own listener does not loop.
            mUseCurrentLocationToggle.setChecked(mSearchPreferences.isSwarmOptIn());
            mZipPostalCode.setVisibility(View.GONE);
            if(mSearchPreferences.isSwarmOptIn()){
                mCityStateCountryLayout.setVisibility(View.GONE);
            }else{
                mCityStateCountryLayout.setVisibility(View.VISIBLE);
            }

        }else if(SiteUtils.getSiteCode() != 1) {
            mUseCurrentLocation.setVisibility(View.GONE);
            mZipPostalCode.setVisibility(View.GONE);
            mCityStateCountryLayout.setVisibility(View.VISIBLE);
        } else {
            mUseCurrentLocation.setVisibility(View.VISIBLE);
            mUseCurrentLocationToggle.setChecked(mSearchPreferences.isSwarmOptIn());

            mZipPostalCode.setVisibility(View.VISIBLE);
            refreshZipPostalCode();
            // Puts the cursor after the refreshed zip text.
            mZipPostalCodeEdit.setSelection(mZipPostalCodeEdit.getText().length());
            mCityStateCountryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The host should set this before the dialog can save. Without it, saving only dismisses the
     * dialog.
     */
    public void setSearchFilterListener(FilterSaveListener listener) {
        mSearchFilterListener = listener;
    }

    @OnClick(R.id.filter_view_done_button) public void onViewResultsClicked() {
        TrackingManager.trackView("_SearchFilterScreen_Save");
        saveFilters();
    }

    /**
     * Detail panes have already written their values, so this copies the gender pair, the switches
     * and the location choice into the filter and persists it. Regional sites clear deviceToken
     * and store the country code in notificationCount. Other sites store the zip field's text in
     * deviceToken.
     */
    private void saveFilters() {
        // If the filter was never loaded, nothing is stored, but the listener or dismiss below
        // still runs.
        if(mSearchPreferences != null) {
            mSearchPreferences.setPhoneNumber((mIsMaleUser) ? "Male" : "Female");
            mSearchPreferences.setCity((mIsMaleSeeking) ? "Male" : "Female");
            mSearchPreferences.setEmailOptIn(mPhotosOnlyToggle.isChecked());
            mSearchPreferences.setSmsOptIn(mOnlineNowToggle.isChecked());
            mSearchPreferences.setSwarmOptIn(mUseCurrentLocationToggle.isChecked());

            if(FeatureToggle.isAnyRegionalSite()) {
                mSearchPreferences.setDeviceToken("");
                if (mSelectedCountry != null) {
                    mSearchPreferences.setNotificationCount(mSelectedCountry.getCode());
                }
            }
            else {
                mSearchPreferences.setDeviceToken(mZipPostalCodeEdit.getText().toString());
            }
            // State code goes to minAge and city code to maxAge. With no city, maxAge keeps its
            // old value unless the state is the "all states" entry. For example, state -1 and no
            // city store minAge -1 and maxAge -1.
            if(mSelectedState != null) {
                mSearchPreferences.setMinAge(mSelectedState.getCode());
            }
            if(mSelectedCity != null) {
                mSearchPreferences.setMaxAge(mSelectedCity.getCode());
            } else if(mSelectedState != null && mSelectedState.getCode() == -1) {
                mSearchPreferences.setMaxAge(-1);
            }

            SearchFilterStore.saveSearchFilter(mSearchPreferences);
        }

        // Without a listener, dismissAllowingStateLoss() is called instead. With one, the listener is notified and this
        // method does nothing more.
        if(mSearchFilterListener != null) {
            mSearchFilterListener.onFilterSaved();
        } else {
            AppLogger.info(TAG, "mSearchFilterListener is null");
            dismissAllowingStateLoss();
        }
    }

    /**
     * Returns to the main pane and redraws every summary from mSearchPreferences, which is why
     * each detail save handler ends with it. Age shows as "low - high years" from searchRadius and
     * heightMin, and distance as pageSize.
     */
    private void showMainFilters() {
        mTitle.setText(getString(R.string.filter_search));
        mFilterMainContent.setVisibility(View.VISIBLE);
        mAgeRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsMtsLayout.setVisibility(View.GONE);
        mDistanceDetailsLayout.setVisibility(View.GONE);
        mCheckboxDetailsLayout.setVisibility(View.GONE);

        mAgeRangeEdit.setText(mSearchPreferences.getSearchRadius() + " - " +
            mSearchPreferences.getHeightMin() + " " + getString(R.string.years));

        mDistanceEdit.setText(mSearchPreferences.getPageSize() + "");

        mMaritalStatusCount.setText(getSelectionCountText(SearchSection.SEEK_MARITAL.code));
        mEthnicityCount.setText(getSelectionCountText(SearchSection.SEEK_ETHNICITY.code));
        mFaithCount.setText(getSelectionCountText(SearchSection.SEEK_RELIGION.code));
        mEducationCount.setText(getSelectionCountText(SearchSection.SEEK_EDUCATION.code));
        // Political views has no SearchSection constant. Code 16 is shared by its row click,
        // getSelectedValues and the checkbox save switch.
        mPoliticalViewsCount.setText(getSelectionCountText(16));
        mBodyTypeCount.setText(getSelectionCountText(SearchSection.SEEK_BODY_TYPE.code));
        mSmokeCount.setText(getSelectionCountText(SearchSection.SEEK_SMOKE.code));
        mDrinkCount.setText(getSelectionCountText(SearchSection.SEEK_DRINK.code));
        mExerciseCount.setText(getSelectionCountText(SearchSection.EXERCISE_HABITS.code));
        mHasKidsCount.setText(getSelectionCountText(SearchSection.SEEK_HAVE_KIDS.code));
        mWantsKidsCount.setText(getSelectionCountText(SearchSection.SEEK_WANT_KIDS.code));
        mSalaryCount.setText(getSelectionCountText(SearchSection.SEEK_INCOME.code));

        // Regional sites store centimetres in seekingGenderId and religionId and show metres, e.g.
        // 165 and 180 give "1.65 to 1.8 m" in a dot-decimal locale. Metric locales show the same
        // fields in centimetres. Otherwise, feet and inches come from heightMax/weightMin (low)
        // and weightMax/genderId (high).
        if(FeatureToggle.isAnyRegionalSite()){
            mHairColorCount.setText(getSelectionCountText(SearchSection.SEEK_HAIR_COLOR.code));
            mEyeColorCount.setText(getSelectionCountText(SearchSection.SEEK_EYE_COLOR.code));
            mHeightRangeEdit.setText(
                DecimalFormat.getInstance().format((double) mSearchPreferences.getSeekingGenderId() / 100 )
                    + " " + getString(R.string.to_lc) + " "
                    + DecimalFormat.getInstance().format((double)mSearchPreferences.getReligionId()/ 100)
                    + " m");
        }
        else if(LocalizationHelper.getUnitOfMeasure(getContext()) == LocalizationHelper.UnitOfMeasure.Metric) {
            mHeightRangeEdit.setText(mSearchPreferences.getSeekingGenderId() + " " + getString(R.string.cms)
                + " " + getString(R.string.to_lc) + " "
                + mSearchPreferences.getReligionId() + " " + getString(R.string.cms));

        }
        else {
            mHeightRangeEdit.setText(mSearchPreferences.getHeightMax() + "\'" + mSearchPreferences.getWeightMin() +
                "\" " + getString(R.string.to_lc) + " " +
                mSearchPreferences.getWeightMax() + "\'" + mSearchPreferences.getGenderId() + "\"");
        }


    }

    /**
     * Both pickers span 18 to 119 without wrapping. Before setting, the stored low is raised to at
     * least 18 and the stored high lowered to at most 119; for example, stored 16 to 130 opens at
     * 18 and 119. The other bound of each value is not adjusted here.
     */
    private void showAgeRangeDetails() {
        AppLogger.debug(TAG, "showAgeRange");
        mTitle.setText(getString(R.string.age_range));
        mFilterMainContent.setVisibility(View.GONE);
        mAgeRangeDetailsLayout.setVisibility(View.VISIBLE);
        mHeightRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsMtsLayout.setVisibility(View.GONE);
        mDistanceDetailsLayout.setVisibility(View.GONE);
        mCheckboxDetailsLayout.setVisibility(View.GONE);

        int lowerValue = mSearchPreferences.getSearchRadius();
        if (lowerValue < 18)
            lowerValue = 18;
        mAgeRangeLower.setMinValue(18);
        mAgeRangeLower.setMaxValue(119);
        mAgeRangeLower.setValue((lowerValue));
        mAgeRangeLower.setWrapSelectorWheel(false);

        int upperValue = mSearchPreferences.getHeightMin();
        if (upperValue > 119)
            upperValue = 119;
        mAgeRangeUpper.setMinValue(18);
        mAgeRangeUpper.setMaxValue(119);
        mAgeRangeUpper.setValue((upperValue));
        mAgeRangeUpper.setWrapSelectorWheel(false);

    }

    @OnClick(R.id.age_range_save_button) public void onAgeRangeSaveButtonClicked() {
        // Note - swap values if lower > upper
        int low = mAgeRangeLower.getValue();
        int hi = mAgeRangeUpper.getValue();
        // Stores the smaller value as low and the larger as high whatever order was picked. For
        // example, 40 and 30 store 30 and 40, and equal picks store the same age twice.
        mSearchPreferences.setSearchRadius((low < hi) ? low : hi);
        mSearchPreferences.setHeightMin((low < hi) ? hi : low);
        showMainFilters();
    }

    private void showHeightRangeMetric() {
        mTitle.setText(getString(R.string.height_range));
        mFilterMainContent.setVisibility(View.GONE);
        mAgeRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsMtsLayout.setVisibility(View.VISIBLE);
        mDistanceDetailsLayout.setVisibility(View.GONE);
        mCheckboxDetailsLayout.setVisibility(View.GONE);

        // Both pickers share one label array and the BRA bounds. The stored centimetre values are
        // used as the starting positions.
        String[] displayedHeights = PickerStyler.formatRange(Constants.HEIGHT_RANGE.BRA.min, Constants.HEIGHT_RANGE.BRA.max);

        mHeightRangeLowerMts.setDisplayedValues(displayedHeights);
        mHeightRangeLowerMts.setMinValue(Constants.HEIGHT_RANGE.BRA.min);
        mHeightRangeLowerMts.setMaxValue(Constants.HEIGHT_RANGE.BRA.max);
        mHeightRangeLowerMts.setValue(mSearchPreferences.getSeekingGenderId());

        mHeightRangeUpperMts.setDisplayedValues(displayedHeights);
        mHeightRangeUpperMts.setMinValue(Constants.HEIGHT_RANGE.BRA.min);
        mHeightRangeUpperMts.setMaxValue(Constants.HEIGHT_RANGE.BRA.max);
        mHeightRangeUpperMts.setValue(mSearchPreferences.getReligionId());

       }
       /**
        * Stores centimetres for the metric display and also converts both ends through HeightUtils
        * to feet and inches, so the imperial fields stay consistent. The swap keeps low at or
        * below high in both forms; for example, picking 180 then 160 stores 160 as the low in
        * both.
        */
       @OnClick(R.id.height_range_mts_save_button) public void onHeightRangeMtsSaveButtonClicked() {
            int low = mHeightRangeLowerMts.getValue();
            int hi = mHeightRangeUpperMts.getValue();

           int lowInches = HeightUtils.cmToInches(low);
           int highInches = HeightUtils.cmToInches(hi);

           Pair<Integer, Integer> lowFeetAndInches = HeightUtils.inchesToFeetAndInches(lowInches);
           Pair<Integer, Integer> hiFeetAndInches = HeightUtils.inchesToFeetAndInches(highInches);

           // Note - swap values if lower > upper
           boolean swap = (hi < low);
           mSearchPreferences.setHeightMax((swap) ? hiFeetAndInches.first : lowFeetAndInches.first);
           mSearchPreferences.setWeightMin((swap) ? hiFeetAndInches.second : lowFeetAndInches.second);
           mSearchPreferences.setWeightMax((swap) ? lowFeetAndInches.first : hiFeetAndInches.first);
           mSearchPreferences.setGenderId((swap) ? lowFeetAndInches.second : hiFeetAndInches.second);

           mSearchPreferences.setSeekingGenderId((swap) ? hi : low);
           mSearchPreferences.setReligionId((swap) ? low : hi);
           showMainFilters();
       }

    /**
     * Metric locales reuse the feet pickers for centimetres from 92 to 270 and hide the inches
     * pickers. Otherwise, the feet pickers span 3 to 8 and the inches pickers 0 to 11, set from
     * heightMax/weightMin and weightMax/genderId.
     */
    private void showHeightRangeDetails() {
        AppLogger.debug(TAG, "showHeightRange");
        mTitle.setText(getString(R.string.height_range));
        mFilterMainContent.setVisibility(View.GONE);
        mAgeRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsLayout.setVisibility(View.VISIBLE);
        mHeightRangeDetailsMtsLayout.setVisibility(View.GONE);
        mDistanceDetailsLayout.setVisibility(View.GONE);
        mCheckboxDetailsLayout.setVisibility(View.GONE);

        if(LocalizationHelper.getUnitOfMeasure(getContext()) == LocalizationHelper.UnitOfMeasure.Metric) {
            mHeightRangeLowerInches.setVisibility(View.GONE);
            mHeightRangeUpperInches.setVisibility(View.GONE);

            mHeightRangeLowerFeet.setMinValue(92);
            mHeightRangeLowerFeet.setMaxValue(270);
            mHeightRangeLowerFeet.setValue(mSearchPreferences.getSeekingGenderId());

            mHeightRangeUpperFeet.setMinValue(92);
            mHeightRangeUpperFeet.setMaxValue(270);
            mHeightRangeUpperFeet.setValue(mSearchPreferences.getReligionId());
        } else {
            int lowFeet = mSearchPreferences.getHeightMax();
            int lowInches = mSearchPreferences.getWeightMin();
            mHeightRangeLowerFeet.setMinValue(3);
            mHeightRangeLowerFeet.setMaxValue(8);
            mHeightRangeLowerInches.setMinValue(0);
            mHeightRangeLowerInches.setMaxValue(11);
            mHeightRangeLowerFeet.setValue(lowFeet);
            mHeightRangeLowerInches.setValue(lowInches);

            int upFeet = mSearchPreferences.getWeightMax();
            int upInches = mSearchPreferences.getGenderId();
            mHeightRangeUpperFeet.setMinValue(3);
            mHeightRangeUpperFeet.setMaxValue(8);
            mHeightRangeUpperInches.setMinValue(0);
            mHeightRangeUpperInches.setMaxValue(11);
            mHeightRangeUpperFeet.setValue(upFeet);
            mHeightRangeUpperInches.setValue(upInches);
        }
    }

    private void showDistanceDetails() {
        AppLogger.debug(TAG, "showDistance");
        mTitle.setText(getString(R.string.sort_distance));
        mFilterMainContent.setVisibility(View.GONE);
        mAgeRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsMtsLayout.setVisibility(View.GONE);
        mDistanceDetailsLayout.setVisibility(View.VISIBLE);
        mCheckboxDetailsLayout.setVisibility(View.GONE);

        // The distance picker spans 1 to 5000 and starts from the value stored in pageSize.
        mDistanceNumberPicker.setMinValue(1);
        mDistanceNumberPicker.setMaxValue(5000);
        mDistanceNumberPicker.setValue(mSearchPreferences.getPageSize());
    }

    /**
     * Metric values are plain centimetres stored as low and high. Imperial ends are compared in
     * total inches, e.g. an upper of 5'10" (70) against a lower of 6'0" (72) swaps them, so 5'10"
     * is stored as the low.
     */
    @OnClick(R.id.height_save_button) public void onheightangeSaveButtonClicked() {
        if(LocalizationHelper.getUnitOfMeasure(getContext()) == LocalizationHelper.UnitOfMeasure.Metric) {
            int low = mHeightRangeLowerFeet.getValue();
            int hi = mHeightRangeUpperFeet.getValue();
            boolean swap = (hi < low);
            mSearchPreferences.setSeekingGenderId((swap) ? hi : low);
            mSearchPreferences.setReligionId((swap) ? low : hi);
        } else {
            int lowFeet = mHeightRangeLowerFeet.getValue();
            int lowInches = mHeightRangeLowerInches.getValue();
            int upFeet = mHeightRangeUpperFeet.getValue();
            int upInches = mHeightRangeUpperInches.getValue();
            // Note - swap values if upper < lower
            boolean swap = false;
            if(upFeet * 12 + upInches < lowFeet * 12 + lowInches) {
                swap = true;
            }
            mSearchPreferences.setHeightMax((swap) ? upFeet : lowFeet);
            mSearchPreferences.setWeightMin((swap) ? upInches : lowInches);
            mSearchPreferences.setWeightMax((swap) ? lowFeet : upFeet);
            mSearchPreferences.setGenderId((swap) ? lowInches : upInches);
        }
        showMainFilters();
    }

    @OnClick(R.id.distance_save_button) public void onDistanceSaveButtonClicked() {
        mSearchPreferences.setPageSize(mDistanceNumberPicker.getValue());

        showMainFilters();
    }

    /**
     * Each row opens the checkbox pane for its section code. The same code then selects the filter
     * field in getSelectedValues and in onCheckboxSaveButtonClicked.
     */
    @OnClick(R.id.marital_status_row) public void onMaritalStatusClicked() {
        AppLogger.debug(TAG, "onMaritalStatusClicked");
        showCheckboxLayout(getResources().getString(R.string.marital_status), SearchSection.SEEK_MARITAL.code);
    }

    @OnClick(R.id.ethnicity_row) public void onEthnicityClicked() {
        AppLogger.debug(TAG, "onEthnicityClicked");
        showCheckboxLayout(getResources().getString(R.string.ethnicity), SearchSection.SEEK_ETHNICITY.code);
    }

    @OnClick(R.id.faith_row) public void onFaithClicked() {
        AppLogger.debug(TAG, "onFaithClicked");
        showCheckboxLayout(getResources().getString(R.string.faith), SearchSection.SEEK_RELIGION.code);
    }

    @OnClick(R.id.education_row) public void onEducationClicked() {
        AppLogger.debug(TAG, "onEducationClicked");
        showCheckboxLayout(getResources().getString(R.string.education), SearchSection.SEEK_EDUCATION.code);
    }

    @OnClick(R.id.political_views_row) public void onPoliticalViewsClicked() {
        AppLogger.debug(TAG, "onPoliticalViewsClicked");
        showCheckboxLayout(getResources().getString(R.string.political_views), 16);
    }

    @OnClick(R.id.body_type_row) public void onBodyTypeClicked() {
        AppLogger.debug(TAG, "onBodyTypeClicked");
        showCheckboxLayout(getResources().getString(R.string.body_type), SearchSection.SEEK_BODY_TYPE.code);
    }

    @OnClick(R.id.hair_color_row) public void onHairColorClicked() {
        showCheckboxLayout(getResources().getString(R.string.hair_color), SearchSection.SEEK_HAIR_COLOR.code);
    }

    @OnClick(R.id.eye_color_row) public void onEyeColorClicked() {
        showCheckboxLayout(getResources().getString(R.string.eye_color), SearchSection.SEEK_EYE_COLOR.code);
    }

    @OnClick(R.id.smoke_row) public void onSmokeClicked() {
        AppLogger.debug(TAG, "onSmokeClicked");
        showCheckboxLayout(getResources().getString(R.string.smoke), SearchSection.SEEK_SMOKE.code);
    }

    @OnClick(R.id.drink_row) public void onDrinkClicked() {
        AppLogger.debug(TAG, "onBodyTypeClicked");
        showCheckboxLayout(getResources().getString(R.string.drink), SearchSection.SEEK_DRINK.code);
    }

    @OnClick(R.id.exercise_row) public void onExerciseClicked() {
        AppLogger.debug(TAG, "onExerciseClicked");
        showCheckboxLayout(getResources().getString(R.string.exercise_frequency), SearchSection.EXERCISE_HABITS.code);
    }

    @OnClick(R.id.has_kids_row) public void onHasKidsClicked() {
        AppLogger.debug(TAG, "onHasKidsClicked");
        showCheckboxLayout(getResources().getString(R.string.has_kids), SearchSection.SEEK_HAVE_KIDS.code);
    }

    @OnClick(R.id.wants_kids_row) public void onWantsKidsClicked() {
        AppLogger.debug(TAG, "onWantsKidsClicked");
        showCheckboxLayout(getResources().getString(R.string.wants_kids), SearchSection.SEEK_WANT_KIDS.code);
    }

    @OnClick(R.id.salary_row) public void onSalaryClicked() {
        AppLogger.debug(TAG, "onSalaryClicked");
        // The pane title is the income label's current text, which depends on the site's currency
        // choice made in onCreateView.
        showCheckboxLayout(mSalaryRangeText.getText().toString(), SearchSection.SEEK_INCOME.code);
    }

    /**
     * Counts the non-empty comma-separated entries. For example, "3, 5,7" gives 3, while null or
     * "" gives 0.
     */
    private String getSelectionCountText(int sectionCode) {
        return "" + getSelectedValues(sectionCode).size();
    }

    /**
     * Maps a section code to the filter field holding its answers, splits on commas with
     * surrounding spaces dropped, and parses each non-empty entry. Codes with no case, such as 0,
     * 7 and 14, give an empty list. An entry that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    private List<Integer> getSelectedValues(int sectionCode) {

        List<Integer> selectedValueIds = new ArrayList<>();
        List<String> selectedValues;
        String valueStr = "";

        switch (sectionCode) {
            case 1:
                valueStr = mSearchPreferences.getCurrency();
                break;
            case 2:
                valueStr = mSearchPreferences.getStatus();
                break;
            case 3:
                valueStr = mSearchPreferences.getSessionId();
                break;
            case 4:
                valueStr = mSearchPreferences.getLanguage();
                break;
            case 5:
                valueStr = mSearchPreferences.getZipCode();
                break;
            case 6:
                valueStr = mSearchPreferences.getCountryCode();
                break;
            case 8:
                valueStr = mSearchPreferences.getLastSeenDate();
                break;
            case 9:
                valueStr = mSearchPreferences.getCreatedDate();
                break;
            case 10:
                valueStr = mSearchPreferences.getAvatarUrl();
                break;
            case 11:
                valueStr = mSearchPreferences.getBio();
                break;
            case 12:
                valueStr = mSearchPreferences.getSortOrder();
                break;
            case 13:
                valueStr = mSearchPreferences.getHeadline();
                break;
            case 15:
                valueStr = mSearchPreferences.getProfileUrl();
                break;
            case 16:
                valueStr = mSearchPreferences.getTimeZone();
                break;
            default:
                AppLogger.info(TAG, "showCheckboxLayout DEFAULT - unknown index: " + mCheckboxIndex);
        }

        if (valueStr == null ) {
            selectedValues =  new ArrayList<>();
        }
        else{
            // The regex also trims spaces around each comma, so "4 , 6" yields "4" and "6". An
            // empty string splits to one empty entry, which the loop skips.
            selectedValues =  Arrays.asList(valueStr.split("\\s*,\\s*"));
        }
        for(String value : selectedValues) {
            if(!TextUtils.isEmpty(value)) {
                selectedValueIds.add(Integer.parseInt(value));
            }
        }
        return selectedValueIds;
    }


    private void showCheckboxLayout(String titleText, int sectionCode) {

        // Nothing opens until the survey payload has filled mFilterQuestions. Until then, checkbox
        // rows only log.
        if(mFilterQuestions == null) {
            AppLogger.info(TAG, "showCheckboxLayout ignored since mFilterQuestions == null");
            return;
        }

        mTitle.setText(titleText);
        mFilterMainContent.setVisibility(View.GONE);
        mAgeRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsLayout.setVisibility(View.GONE);
        mHeightRangeDetailsMtsLayout.setVisibility(View.GONE);
        mDistanceDetailsLayout.setVisibility(View.GONE);
        mCheckboxDetailsLayout.setVisibility(View.VISIBLE);
        // Removes the checkboxes of the section opened before, so only the current section's
        // answers are listed.
        mCheckboxContentLayout.removeAllViews();

        mCheckboxIndex = sectionCode;
        if(FeatureToggle.isAnyRegionalSite()) {
            // Regional sites match by form key instead of position. The political views row is
            // hidden on regional sites, so code 16, which has no SearchSection, never reaches this
            // lookup there. If no question matches, the main filters are shown again.
            mCurrentCheckboxQuestion = findFormQuestion(sectionCode);
            if(mCurrentCheckboxQuestion == null){ showMainFilters(); return;}
        }
        else{
            // Position lookup: code N uses the question at index N, so a code past the end of the
            // list throws IndexOutOfBoundsException.
            mCurrentCheckboxQuestion = mFilterQuestions.get(sectionCode);
        }

        List<Integer> answers = getSelectedValues(mCheckboxIndex);

        // Every answer except value "0" becomes a checkbox. The Answer objects themselves carry
        // the ticks until the save button collects them.
        for(final Answer answer : mCurrentCheckboxQuestion.getAnswerList()) {
            if("0".equals(answer.getAnswerValue())) {
                // Skip answers with the value "0"
                continue;
            }
            CheckBox checkBox = createCheckBox();
            checkBox.setText(answer.getAnswerText());
            checkBox.setTag(answer);
            // Selection is reset from the stored ids on every open, so ticks from an earlier visit
            // that were not saved are dropped.
            answer.setSelectedInFilter(answers.contains(Integer.parseInt(answer.getAnswerValue())));
            checkBox.setChecked(answer.isSelectedInFilter());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    answer.setSelectedInFilter(isChecked);
                    AppLogger.debug(TAG, isChecked + " ---> " + answer.getAnswerValue() + ", " + answer.getAnswerText());
                }
            });

            // The checkbox was inflated without a parent, so its layout params exist only after
            // addView. The cast then requires the container to be a LinearLayout.
            mCheckboxContentLayout.addView(checkBox);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
            // Adds an 8dp top margin, converted to pixels, between consecutive checkboxes.
            params.setMargins(0, DisplayUtils.dpToPx(8), 0, 0);
            checkBox.setLayoutParams(params);
        }
    }

    /**
     * Finds the SearchSection with this code, then the first question whose form key equals that
     * constant's lower-camel name ignoring case. For example, 15 maps to EXERCISE_HABITS and
     * "exerciseHabits". An unknown code or no matching question returns null.
     */
    private Question findFormQuestion(int sectionCode){

        for(SearchSection section : SearchSection.values()){
            if(section.code == sectionCode){
                for(Question question : mFilterQuestions){
                    if(question.getFormKey() != null && question.getFormKey().equalsIgnoreCase(section.toFormKey())){
                        return question;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Codes serve as list positions into mFilterQuestions on non-regional sites and as switch keys
     * for reading and saving answers. NONE carries -1, and code 16 has no constant.
     */
    private enum SearchSection {

        HEIGHT_SEEK(0),
        SEEK_BODY_TYPE(1),
        SEEK_EYE_COLOR(2),
        SEEK_HAIR_COLOR(3),
        SEEK_ETHNICITY(4),
        SEEK_RELIGION(5),
        SEEK_EDUCATION(6),
        SEEK_LANGUAGES(7),
        SEEK_SMOKE(8),
        SEEK_DRINK(9),
        SEEK_HAVE_KIDS(10),
        SEEK_WANT_KIDS(11),
        SEEK_MARITAL(12),
        SEEK_INCOME(13),
        SEEK_JOB(14),
        EXERCISE_HABITS(15),
        NONE(-1);

        /**
         * Compared by findFormQuestion and read by the click handlers as each section's code.
         */
        private int code;

        SearchSection(int code) {
            this.code = code;
        }

        // Constant name in lower camel case, e.g. SEEK_BODY_TYPE -> seekBodyType
        String toFormKey(){
            return  CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL,this.name());

        }
    }

    /**
     * Inflated without a parent, so showCheckboxLayout gets layout params from the container only
     * after adding it.
     */
    private CheckBox createCheckBox() {
        return (CheckBox) mLayoutInflater.inflate(R.layout.checkbox_view, null, false);
    }

    /**
     * Joins the values of ticked answers, skipping "0", in list order with no spaces; for example,
     * ticks on 2 and 5 give "2,5". No ticks give "", which reads back as zero selections. It needs
     * a checkbox pane to have been opened first, since only showCheckboxLayout sets
     * mCurrentCheckboxQuestion.
     */
    @OnClick(R.id.checkbox_save_button) public void onCheckboxSaveButtonClicked() {
        String answerStr = "";
        for(Answer answerIter : mCurrentCheckboxQuestion.getAnswerList()) {
            if(!"0".equals(answerIter.getAnswerValue()) &&
                answerIter.isSelectedInFilter()) {
                if(TextUtils.isEmpty(answerStr)) {
                    answerStr += answerIter.getAnswerValue();
                } else {
                    answerStr += ("," + answerIter.getAnswerValue());
                }
                AppLogger.debug(TAG, answerIter.getAnswerValue() + ": " + answerIter.getAnswerText());
            }

        }
        // Writes to the same field that getSelectedValues reads for this code. Codes without a
        // case are only logged.
        switch (mCheckboxIndex) {
            case 1:
                mSearchPreferences.setCurrency(answerStr);
                break;
            case 2:
                mSearchPreferences.setStatus(answerStr);
                break;
            case 3:
                mSearchPreferences.setSessionId(answerStr);
                break;
            case 4:
                mSearchPreferences.setLanguage(answerStr);
                break;
            case 5:
                mSearchPreferences.setZipCode(answerStr);
                break;
            case 6:
                mSearchPreferences.setCountryCode(answerStr);
                break;
            case 8:
                mSearchPreferences.setLastSeenDate(answerStr);
                break;
            case 9:
                mSearchPreferences.setCreatedDate(answerStr);
                break;
            case 10:
                mSearchPreferences.setAvatarUrl(answerStr);
                break;
            case 11:
                mSearchPreferences.setBio(answerStr);
                break;
            case 12:
                mSearchPreferences.setSortOrder(answerStr);
                break;
            case 13:
                mSearchPreferences.setHeadline(answerStr);
                break;
            case 15:
                mSearchPreferences.setProfileUrl(answerStr);
                break;
            case 16:
                mSearchPreferences.setTimeZone(answerStr);
                break;
            default:
                AppLogger.info(TAG, "save DEFAULT - unknown index: " + mCheckboxIndex);
        }
        showMainFilters();
    }
    
    /**
     * Returns a new list with a synthetic region first: code -1, no subregions, and the label as
     * name, abbreviation and iso2. The child subtype uses the all-states label and any other the
     * all-cities label. A null or empty input gives an empty list without the extra entry.
     */
    private List<Region> addAllOption(List<Region> list, Region.SubType subType) {
        List<Region> newList = new ArrayList<>();
        if(list != null && list.size() > 0) {
            String val = (subType.equals(Region.SubType.child)) ?
                getString(R.string.region_all_states) : getString(R.string.region_all_cities);
            Region r = new Region();
            r.setHasSubRegions(false);
            r.setName(val);
            r.setAbbreviation(val);
            r.setIso2(val);
            r.setCode(-1);
            newList.add(0, r);
            newList.addAll(list);
        }
        return newList;
    }

    /**
     * Internal class used by spinners
     */
    private class RegionAdapter extends BaseAdapter {

        /**
         * Taken from the host activity in the constructor, so the adapter can only be built while
         * the fragment is attached.
         */
        private final LayoutInflater inflater;

        /**
         * Keeps the passed list itself. The response handlers build a new adapter for every new
         * list rather than changing this one.
         */
        private RegionAdapter(List<Region> regions) {
            mRegions = regions;
            inflater = getActivity().getLayoutInflater();
        }

        /**
         * Field initialisers run before the constructor body, so this empty default is always
         * replaced by the list passed to the constructor.
         */
        private List<Region> mRegions = new ArrayList<>();

        /** @return the number of displayed items */
        @Override
        public int getCount() {
            return getRegions().size();
        }

        /**
         * Get the data item associated with the specified position in the data set.
         *
         * @param position Position of the item whose data we want within the adapter's data set.
         * @return The data at the specified position.
         */
        @Override
        public Object getItem(int position) {
            return getRegion(position);
        }

        /** Uses the position as the item id */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Provides display text for each region */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getTextView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The open dropdown rows use regions_spinner_text, while the closed spinner uses
            // textview_view through getTextView.
            return createTextView(position, convertView, parent, true);
        }

        /**
         * Returns a text view showing the name of the region at the given position.
         *
         * @param position The position of the region in the adapter.
         * @param convertView The old view to reuse, or null.
         * @param parent The parent that this view will eventually be attached to
         * @return A text view for the region at the given position.
         */
        public TextView getTextView(int position, View convertView, ViewGroup parent) {
            return createTextView(position, convertView, parent, false);
        }

        private TextView createTextView(int position, View convertView, ViewGroup parent, boolean dropDown) {
            TextView view = (TextView) convertView;
            // Inflates only when no view is offered for reuse; a given convertView is relabelled
            // in place.
            if (view == null) {
                int resource = (dropDown) ?
                    R.layout.regions_spinner_text : R.layout.textview_view;
                view = (TextView) inflater.inflate(resource, parent, false);
            }
            Region region = getRegion(position);
            // A null region at a position shows an empty label instead of failing.
            view.setText(region != null ? region.getName() : "");
            return view;
        }

        /**
         * Returns the region at the specified position.
         *
         * @param position The adapter position
         * @return the region at the given position
         */
        public Region getRegion(int position) {
            return getRegions().get(position);
        }

        public List<Region> getRegions() {
            return mRegions;
        }
    }
}
