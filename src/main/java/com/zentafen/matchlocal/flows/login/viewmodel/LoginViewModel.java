/*
 * Holds a retrieve-email form made of name, password, email and a birth date picked from month,
 * day and year lists. The inherited watcher feeds the name, and separate watchers feed the
 * password and email. Each one recolours its field and reruns validate, and the result lands in
 * the inherited flag. A retrieve click shows progress and posts a RetrieveEmailRequestEvent on the
 * default EventBus. The response, delivered on the main thread, hides the progress, shows or hides
 * the error, and calls the listener on success.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.events.RetrieveEmailRequestEvent;
import com.zentafen.matchlocal.events.RetrieveEmailResponseEvent;
import com.zentafen.matchlocal.flows.help.HelpActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginViewModel extends BaseLoginViewModel {
    private String name;
    /**
     * Package-private, like email, passwordColor and emailColor, so PasswordWatcher and
     * EmailWatcher can write these directly.
     */
    String password;
    /**
     * One-based month number used in the request date; selectBirthMonth keeps it in step with
     * birthMonth.
     */
    private int birthMonthNumber;

    private String birthDay;
    String email;

    private String birthMonth;
    private String birthYear;

    private TextWatcher passwordWatcher = new PasswordWatcher(this);
    private TextWatcher emailWatcher = new EmailWatcher(this);

    private ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    /**
     * Color fields hold resource ids that the layout resolves; they all start at the primary
     * color.
     */
    ObservableInt passwordColor = new ObservableInt(R.color.primary);
    private ObservableInt nameColor = new ObservableInt(R.color.primary);
    ObservableInt emailColor = new ObservableInt(R.color.primary);

    private String[] birthMonths;
    private String[] birthDays;
    private String[] birthYears;

    private OnSuccessListener listener;

    public LoginViewModel(Context context) {
        super(context);
        initOptions();
    }

    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public void setProgressVisibility(int visible) {
        progressVisibility.set(visible);
    }

    @Override
    protected boolean validate() {
        // Every condition must hold: a password of at least four characters, a name the validator
        // accepts, a non-empty birth month, day and year, and a non-empty valid email. Example:
        // with a valid name and email, the password "abc" makes isDateValid false and so the
        // result is false.
        boolean isPasswordValid = isLongEnough(password, 4);
        boolean isNameValid = validator.isValidName(name);
        boolean isEmailValid = !TextUtils.isEmpty(email) && validator.isValidAddress(email);
        boolean isDateValid = isPasswordValid && isNameValid;
        boolean isMonthValid = !TextUtils.isEmpty(birthMonth) && isDateValid;
        boolean isDayValid = !TextUtils.isEmpty(birthDay) && isMonthValid;
        boolean isYearFilled = !TextUtils.isEmpty(birthYear) && isDayValid;

        return isEmailValid && isYearFilled;
    }

    @Override
    protected void onValueChanged(String value) {

        // The value from the inherited text watcher is treated as the name; password and email
        // arrive through their own watchers.
        setName(value);

        boolean isNameValid = validator.isValidName(name);
        nameColor.set(isNameValid ? R.color.green : R.color.me_dashboard_red);

    }

    public ObservableInt getErrorVisibility() {
        return errorVisibility;
    }

    public void setErrorVisibility(boolean visible) {
        errorVisibility.set(visible ? View.VISIBLE : View.GONE);
    }

    public TextWatcher getPasswordWatcher() {
        return passwordWatcher;
    }

    public TextWatcher getEmailWatcher() {
        return emailWatcher;
    }

    // the numbers passed to notifyPropertyChanged are the generated data-binding property ids
    public void selectBirthMonth(int index) {
        // index is used directly on the array, so it must be in range; for example, index 0
        // selects the first month string and month number 1.
        birthMonth = birthMonths[index];
        birthMonthNumber = index + 1;
        notifyPropertyChanged(6);
    }

    public void selectBirthYear(int index) {
        birthYear = birthYears[index];
        notifyPropertyChanged(17);
    }

    public void selectBirthDay(int index) {
        birthDay = birthDays[index];
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getBirthYear() {
        return birthYear;
    }

    @Bindable
    public String getBirthMonth() {
        return birthMonth;
    }

    @Bindable
    public String getBirthDay() {
        return birthDay;
    }

    @Bindable
    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
        notifyPropertyChanged(13);

    }

    public ObservableInt getPasswordColor() {
        return passwordColor;
    }

    public ObservableInt getNameColor() {
        return nameColor;
    }

    public ObservableInt getEmailColor() {
        return emailColor;
    }

    public void onRetrieveClicked(View v) {
        hideKeyboard();
        TrackingManager.trackView("_FORGOTEMAIL_RETRIEVECTA_CLICKED");
        sendRetrieveRequest();
    }

    private void sendRetrieveRequest() {
        // Progress is shown here and hidden only by onEventMainThread when the response arrives.
        setProgressVisibility(View.VISIBLE);
        StringBuilder date = new StringBuilder();
        // The date is month number/day/year; for example, month index 2, day "7" and year "1990"
        // give "3/7/1990".
        date.append(birthMonthNumber).append("/").append(birthDay).append("/").append(birthYear);

        RetrieveEmailRequestEvent event = new RetrieveEmailRequestEvent();
        event.setProfileId(SiteUtils.getSiteCode());
        event.setFirstName(password);
        event.setEmail(name);
        event.setPhone(email);
        event.setLastName(date.toString());

        EventBus.getDefault().post(event);
    }

    final boolean isLongEnough(String value, int length) {
        return !TextUtils.isEmpty(value) && value.length() >= length;
    }

    public SpannableString buildErrorMessage() {
        String message = getContext().getString(R.string.text_retrieve_email_error);
        // Finds the first "contact" in the localized message; when it is absent, the message is
        // returned without a span.
        int index = message.indexOf("contact");
        SpannableString s = new SpannableString(message);

        if (index > -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.water_blue));
            // With "contact" at index 10, the span runs from 10 to 18: the word's seven letters
            // plus the character after it.
            s.setSpan(span, index, index + "contact".length() + 1, 0);
        }

        return s;
    }

    public void onContactSupportClicked(View view) {
        TrackingManager.trackView("_FORGOTEMAIL_CONTACTCUSTOMERSUPPORT_CLICKED");
        getContext().startActivity(new Intent(getContext(), HelpActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RetrieveEmailResponseEvent retrieveEmailResponseEvent) {
        setProgressVisibility(View.GONE);

        // A successful response hides the error and calls the listener; a failed one shows the
        // error and leaves the screen open.
        boolean error = retrieveEmailResponseEvent.isSuccess();
        setErrorVisibility(!error);

        if (error && listener != null) {
            listener.onSuccess();
        }
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public String[] getBirthMonths() {
        return birthMonths;
    }

    public String[] getBirthDays() {
        return birthDays;
    }

    public String[] getBirthYears() {
        return birthYears;
    }

    private void initOptions() {
        // Sets the values each picker starts on: the first month, day "1" and year "1985".
        Resources resources = getContext().getResources();

        String[] months = resources.getStringArray(R.array.birthday_months);
        birthMonths = months;
        birthMonth = months[0];
        birthMonthNumber = 1;

        populateYears();
        populateDays();
    }

    private void populateDays() {
        // There are always 31 days, whatever month is chosen; the entries run from "1" to "31".
        String[] day = new String[31];
        for (int i = 0; i < day.length; i++) {
            day[i] = String.valueOf(i + 1);
        }

        birthDays = day;
        birthDay = day[0];
    }

    private void populateYears() {
        Calendar calendar = Calendar.getInstance();

        int currentYear = calendar.get(Calendar.YEAR);
        // With current year Y, the loop fills Y-99 through Y, exactly 100 entries with the oldest
        // first, which fits the array size.
        int startOfDecade = currentYear - 100;

        String[] years = new String[100];
        int index = 0;
        for (int i = startOfDecade + 1; i <= currentYear; i++) {
            years[index] = String.valueOf(i);
            index++;
        }

        birthYears = years;
        // The default year is a fixed string, set independently of the generated list.
        birthYear = "1985";
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    /**
     * An inner, non-static class so that afterTextChanged can call the enclosing model's validate
     * and setLoading; subclasses must be built with a LoginViewModel instance.
     */
    abstract class ValidatingTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same order as the base watcher: store the value first, then validate the whole form.
            onValueChanged(s.toString());
            setLoading(validate());
        }

        public abstract void onValueChanged(String value);
    }
}
