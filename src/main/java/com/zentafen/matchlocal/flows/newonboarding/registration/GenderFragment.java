/*
 * Collects the user's birthday, own gender and sought gender during registration and stores them
 * in the shared onboarding profile. Each switch maps checked to Female and unchecked to Male;
 * under the Femme toggle the switches are hidden and fixed labels are shown instead. Continue
 * first checks whether the date picker still holds its preset date. If it does, a yes/no dialog is
 * shown whose yes button re-enters the check with confirmation set, and only after that is submit
 * called.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.PickerStyler;
import com.matchlatam.femmeapp.R;

public class GenderFragment extends RegistrationBaseFragment implements DialogInterface.OnClickListener {

    @BindView(R.id.birthdayDatePicker)
    DatePicker mBirthdayDatePicker;
    @BindView(R.id.self_gender_toggle)
    Switch mSelfGenderToggle;
    @BindView(R.id.seek_gender_toggle)
    Switch mSeekGenderToggle;
    @BindView(R.id.self_gender_label)
    TextView mSelfGenderLabel;
    @BindView(R.id.seek_gender_label)
    TextView mSeekGenderLabel;

    /**
     * Set in onCreateView; saveProfile skips this step's own fields while it is null.
     */
    protected View fragmentView;

    public static GenderFragment newInstance() {
        return new GenderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be inflated and bound before setupViews and the picker tint touch them.
        fragmentView = inflateView(inflater, container, R.layout.fragment_newonboarding_register_user_age_gender);

        setupViews();
        PickerStyler.tintDatePicker(mBirthdayDatePicker, fragmentView.getContext());
        return fragmentView;
    }

    @OnCheckedChanged
    public void onSelfGenderChanged(Switch toggle) {
        setSelfGender(toggle.isChecked());
    }

    @OnCheckedChanged
    public void onSeekGenderChanged(Switch toggle) {
        setSeekGender(toggle.isChecked());
    }

    @OnClick
    public void onContinueClicked() {
        continueWithAgeCheck(false);
    }

    /**
     * Shows the given message with a single OK button that only dismisses the dialog.
     */
    public void showMinimumAgeError(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty("")) {
            builder.setTitle("");
        }
        builder.setMessage(message);

        builder.setPositiveButton(android.R.string.ok, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnDismissListener(null);
        alertDialog.show();
    }

    /**
     * Registered for both buttons of the birthday confirmation dialog. Only yes proceeds; no
     * leaves the user on this step to change the date.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                continueWithAgeCheck(true);
                break;

            default:
                break;
        }
    }

    @Override
    protected void saveProfile() {
        super.saveProfile();
        if (fragmentView != null) {
            StringBuilder calendar = new StringBuilder();
            // getMonth is zero-based, so one is added. For example, month index 4 with day 9 is
            // written as "5/9/" followed by the year, in month/day/year order.
            calendar.append(mBirthdayDatePicker.getMonth() + 1).append("/").append(mBirthdayDatePicker.getDayOfMonth()).append("/").append(mBirthdayDatePicker.getYear());
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            mBirthdayDatePicker.clearFocus();
            getRealm().beginTransaction();
            // Checked means Female for both switches.
            profile.setGender(mSelfGenderToggle.isChecked() ? "Female" : "Male");
            profile.setSeeking(mSeekGenderToggle.isChecked() ? "Female" : "Male");
            AppLogger.debug("GenderFragment", profile.getGender() + " : " + profile.getSeeking());
            profile.setBirthday(calendar.toString());
            getRealm().commitTransaction();
        }
    }

    /**
     * setChecked notifies the checked-change listener only when the state changes, so the call
     * back through onSelfGenderChanged stops after one round. Checked text is white and unchecked
     * text is mid gray.
     */
    protected void setSelfGender(boolean isFemale) {
        mSelfGenderToggle.setChecked(isFemale);
        mSelfGenderToggle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), isFemale ? R.color.white : R.color.mid_gray));
    }

    protected void setSeekGender(boolean isFemale) {
        mSeekGenderToggle.setChecked(isFemale);
        mSeekGenderToggle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), isFemale ? R.color.white : R.color.mid_gray));
    }

    /**
     * Own gender starts as Female only under the Femme toggle, and sought gender always starts as
     * Female. The Femme build hides both switches, so these preset values are what gets saved.
     */
    private void setupViews() {
        setSelfGender(FeatureToggle.isFemme());
        if (!FeatureToggle.isFemme()) {
        }
        setSeekGender(true);
        if (FeatureToggle.isFemme()) {
            mSelfGenderToggle.setVisibility(View.GONE);
            mSeekGenderToggle.setVisibility(View.GONE);
            mSelfGenderLabel.setVisibility(View.VISIBLE);
            mSeekGenderLabel.setVisibility(View.VISIBLE);
        }

        // The month is zero-based here. isDefaultBirthday compares against these same values, so
        // both places must change together.
        mBirthdayDatePicker.updateDate(1987, 0, 1);
    }

    private void showBirthdayConfirmation() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string
                .REGISTRATION_ERROR_DEFAULT_BIRTHDAY));
        builder.setPositiveButton(getString(R.string.roa_yes), this);
        builder.setNegativeButton(getString(R.string.roa_no), this);
        builder.show();
    }

    private boolean isDefaultBirthday() {
        return (1987 == mBirthdayDatePicker.getYear()
                && mBirthdayDatePicker.getMonth() == 0
                && 1 == mBirthdayDatePicker.getDayOfMonth());
    }

    /**
     * Shows the confirmation while the preset date is untouched and not yet confirmed; the
     * dialog's yes button calls back with true to reach submit.
     */
    private void continueWithAgeCheck(boolean default_birthday_was_confirmed) {
        if (isDefaultBirthday() && !default_birthday_was_confirmed) {
            showBirthdayConfirmation();
        } else {
            submit();
        }
    }
}
