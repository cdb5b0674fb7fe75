/*
 * Runs a four-step phone verification wizard: enter a ten-digit number on an on-screen keypad,
 * pick voice call or SMS, type the four-digit code received, then see a finished screen. The state
 * field decides what back, continue and keypad presses mean. Each step swaps its own section into
 * swapLayout and lights one progress dot. Choosing a method and submitting the code only post
 * requests through ApiRequests; the screen moves on when the matching response event reaches the
 * EventBus subscribers. On success the verified flag is stored, and continue opens the match-talk
 * screen.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.matchtalk.PhoneVerificationRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.PhoneVerificationResponeEvent;
import com.zentafen.matchlocal.events.matchtalk.VerifyTokenRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.VerifyTokenResponseEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("RedundantThrows")
public class PhoneVerificationActivity extends MatchActivity {

    public static final String TAG = PhoneVerificationActivity.class.getSimpleName();

    public enum State {
        STEP1_ENTER_NUMBER,
        STEP2_CHOOSE_METHOD,
        STEP3_VERIFY_TOKEN,
        STEP4_FINISHED
    }

    /**
     * Set only by the four show...Step methods, and read by the back, continue and keypad
     * handlers.
     */
    private State state = State.STEP1_ENTER_NUMBER;
    /**
     * Holds the formatted number, such as "(555) 123-4567"; it is stripped back to digits before
     * being sent.
     */
    private String phoneNumber = "";
    /**
     * 1 means voice and 2 means SMS, as submitted in step 2; the value stays 0 until a choice is
     * sent. Step 3 picks its message from it.
     */
    private int verificationType = 0;

    @BindView(R.id.dialpad)
    TableLayout dialPad;

    @BindView(R.id.editText)
    TextView editPhone;

    @BindView(R.id.phone_verification_title)
    TextView phoneVerificationTitle;

    @BindView(R.id.phone_verification_description)
    TextView phoneVerificationDescription;

    @BindView(R.id.btn_continue)
    Button continueButton;

    @BindView(R.id.swapLayout)
    LinearLayout swapLayout;

    /**
     * The four code boxes in entry order. They exist only in the step 3 section and are looked up
     * by id each time, so on other steps the lookups return null and are skipped.
     */
    private final int tokenDigitIds[] = { R.id.token_digit1, R.id.token_digit2, R.id.token_digit3, R.id.token_digit4 };

    @BindView(R.id.dots)
    LinearLayout progressDots;

    /**
     * Holds one dot per step and is filled by onAppForeground.
     */
    private List<ImageView> dotViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_phone_verification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(getString(R.string.mtalk_verify_phone_activity_title));

        continueButton.setEnabled(false);

        // The dots must exist before highlightProgressDot, which reads four entries from dotViews.
        onAppForeground();
        highlightProgressDot(0);

        // Pre-fills the profile number when it has at least ten characters. Continue is enabled
        // only if the result holds exactly ten digits; for example, "555-123456" has nine digits,
        // so it is shown as "(555) 123-456" and continue stays disabled.
        String currentPhone = CurrentUser.getCurrentUser().getMobile();
        if (currentPhone != null && currentPhone.length() >= 10) {
            saveTimestamp(currentPhone);
            updateContinueButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow walks back one step, like the back key, and the call then still
        // reaches the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back moves one step toward the start; only step 1 and the finished step leave the
        // screen.
        switch (state) {
            case STEP3_VERIFY_TOKEN:
                showChooseMethodStep();
                // Re-enabled because the code step left it disabled. If no method is checked in
                // the freshly inflated choices, the next continue press sends nothing.
                continueButton.setEnabled(true);
                break;

            case STEP2_CHOOSE_METHOD:
                showEnterPhoneStep();
                break;

            case STEP1_ENTER_NUMBER:
                super.onBackPressed();
                break;

            case STEP4_FINISHED:
            default:
                super.onBackPressed();
                break;
        }
    }

    @OnClick(R.id.btn_continue)
    public void onContinueButtonClicked() {
        // In step 1 continue moves on locally, in steps 2 and 3 it sends a request, and in step 4
        // it opens match-talk and closes this screen.
        switch (state) {
            case STEP4_FINISHED:
                openMatchTalk(this);
                finish();
                break;

            case STEP3_VERIFY_TOKEN:
                // Disabled so the same code is not posted again until a digit changes. The
                // description is reset to black because a failed check turns it red.
                continueButton.setEnabled(false);
                phoneVerificationDescription.setTextColor(Color.BLACK);
                phoneVerificationDescription.setText(R.string.mtalk_confirm_phone);
                getDialog();
                break;

            case STEP2_CHOOSE_METHOD:
                submitChosenMethod();
                break;

            case STEP1_ENTER_NUMBER:
                showChooseMethodStep();
                break;

            default:
                break;
        }

    }

    /**
     * Maps the checked radio button to a type, voice 1 or SMS 2, then stores it and posts the
     * request. If nothing is checked, or the current section has no choice group, nothing is sent
     * and the screen stays on step 2.
     */
    private void submitChosenMethod() {
        View choice = findViewById(R.id.verification_choice);
        if (choice != null && choice instanceof RadioGroup) {
            int selectedType = -1;

            RadioGroup radioGroup = (RadioGroup) choice;
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.verify_type_voice:
                    selectedType = 1;
                    break;

                case R.id.verify_type_sms:
                    selectedType = 2;
                    break;

                default:
                    break;
            }

            // If a valid choice has been made, send a verification request
            if (selectedType > 0) {
                verificationType = selectedType;
                sendVerificationRequest();
            }
        }
    }

    /**
     * Posts the stored number as digits, so "(555) 123-4567" goes out as "5551234567", together
     * with the chosen type. The step 3 resend link calls this too.
     */
    private void sendVerificationRequest() {
        ApiRequests
                .post(new PhoneVerificationRequestEvent(CallbackLauncher.extractDigits(phoneNumber), verificationType));
    }

    /**
     * Joins the text of the four code boxes. If any box is empty, the joined code is shorter than
     * four characters and nothing is posted.
     */
    private void getDialog() {
        String token = "";
        TextView textView;
        for (int i = 0; i < 4; i++) {
            textView = (TextView) findViewById(tokenDigitIds[i]);
            if (textView != null) {
                token += textView.getText();
            }
        }

        if (token.length() == 4) {
            ApiRequests.post(new VerifyTokenRequestEvent(CallbackLauncher.extractDigits(phoneNumber), token));
        }
    }

    /*
     * *********************************************************************************************
     * Step 1 *********************************************************************************************
     */

    private void showEnterPhoneStep() {
        state = State.STEP1_ENTER_NUMBER;
        // Each step clears the swap area and inflates its own section into it.
        swapLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phone_verification_section_enter_phone, swapLayout, true);

        phoneVerificationTitle.setText(getText(R.string.mtalk_enter_phone));
        phoneVerificationDescription.setText(getText(R.string.mtalk_confirm_phone));
        highlightProgressDot(0);

        // editPhone is re-pointed at the new field, because the previous field was removed with
        // the old section.
        editPhone = (TextView) view.findViewById(R.id.editText);

        // When returning from step 2, the saved number is written into the new field and continue
        // is rechecked.
        if (phoneNumber != null && phoneNumber.length() > 0) {
            saveTimestamp(phoneNumber);
            updateContinueButton();
        }
    }

    /*
     * *********************************************************************************************
     * *********************************************************************************************
     * Step 2 *********************************************************************************************
     * *********************************************************************************************
     */

    private void showChooseMethodStep() {
        state = State.STEP2_CHOOSE_METHOD;
        swapLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.phone_verification_section_text_or_voice, swapLayout, true);

        phoneVerificationTitle.setText(getText(R.string.mtalk_veryify_phone));
        phoneVerificationDescription.setText(getText(R.string.mtalk_send_you_noti));
        highlightProgressDot(1);
    }

    /*
     * *********************************************************************************************
     * *********************************************************************************************
     * Step 3 *********************************************************************************************
     * *********************************************************************************************
     */

    private void showEnterCodeStep() {
        state = State.STEP3_VERIFY_TOKEN;
        swapLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.phone_verification_section_enter_code, swapLayout, true);

        phoneVerificationTitle.setText(getText(R.string.mtalk_enter_code));
        // verificationType 1 gets the voice-call message; any other value gets the SMS message.
        String message = verificationType == 1
                ? String.format(getString(R.string.mtalk_sent_verification_phone), phoneNumber)
                : String.format(getString(R.string.mtalk_sent_verification_sms), phoneNumber);

        // Looked up after inflation so that it finds the link inside the new code section.
        TextView textView = (TextView) findViewById(R.id.resendCode);
        if (textView != null) {
            textView.setText(Html.fromHtml("" + getText(R.string.mtalk_resend_code)));
            // The listener here re-sends the request with the same number and type. It also
            // flashes the link grey for 150 ms as press feedback.
            j.a(textView, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Log.v(TAG, "resendCode() CLICK!");
                    sendVerificationRequest();

                    view.setBackgroundColor(0xFFCCCCCC);

                    (new Handler()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    view.setBackgroundColor(0x00000000);
                                }
                            },
                            150);
                }
            });
        }

        phoneVerificationDescription.setText(message);
        // Stays disabled until addTokenDigit fills the fourth box.
        continueButton.setEnabled(false);
        highlightProgressDot(2);
    }

    /*
     * *********************************************************************************************
     * *********************************************************************************************
     * Last Step! *********************************************************************************************
     * *********************************************************************************************
     */

    private void showFinishedStep() {
        // Stored first, so CallbackLauncher.onMatchPhoneClicked later posts invites directly
        // instead of opening this screen.
        AppPreferences.setMatchPhoneVerified(true);
        state = State.STEP4_FINISHED;
        swapLayout.removeAllViews();

        phoneVerificationTitle.setText(getText(R.string.mtalk_finished));
        phoneVerificationDescription.setText(Html.fromHtml("" + getText(R.string.mtalk_verify_success)));
        j.a(phoneVerificationDescription, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                openMatchTalk(PhoneVerificationActivity.this);
            }
        });

        // The keypad is only hidden, so it keeps its space in the layout.
        if (dialPad != null) {
            dialPad.setVisibility(View.INVISIBLE);
        }

        // From here, continue acts as the done button that opens match-talk.
        continueButton.setText(getText(R.string.mtalk_done_button));
        continueButton.setEnabled(true);
        highlightProgressDot(3);
    }

    /**
     * Acts on the first character of the button label: '<' deletes and a digit adds. Both only act
     * in step 1 (the number) or step 3 (the code); other labels and steps are ignored.
     */
    public void keypadButtonClicked(View view) {
        if (view != null && view instanceof Button) {
            Button key = (Button) view;
            if (key.getText().length() > 0) {
                char keyVal = key.getText().charAt(0);
                if (keyVal == '<') {
                    switch (state) {
                        case STEP1_ENTER_NUMBER:
                            // Separators go with the digit before them. For example, "(555) 1"
                            // becomes "(555) ", then "(555)", then "(555", stopping at a digit.
                            // The text is not re-formatted here.
                            String currentPhone = "" + editPhone.getText();

                            // Delete characters until the last remaining one is a digit
                            while (currentPhone.length() > 0) {
                                editPhone.setText(currentPhone.substring(0, currentPhone.length() - 1));
                                currentPhone = "" + editPhone.getText();

                                if (currentPhone.length() > 0 && currentPhone.charAt(currentPhone.length() - 1) >= '0'
                                        && currentPhone.charAt(currentPhone.length() - 1) <= '9') {
                                    break;
                                }
                            }

                            updateContinueButton();
                            break;

                        case STEP3_VERIFY_TOKEN:
                            // A deleted digit leaves the code incomplete, so continue is disabled
                            // first.
                            continueButton.setEnabled(false);
                            clearLastTokenDigit();
                            break;
                        default:
                            break;
                    }
                }
                else if (keyVal >= '0' && keyVal <= '9') {
                    switch (state) {
                        case STEP1_ENTER_NUMBER:
                            // The whole text plus the new digit is re-formatted, so earlier
                            // separators do not matter: "(555) 12" plus '3' gives "(555) 123-".
                            // Past ten digits the formatter drops the extras, so further presses
                            // change nothing.
                            saveTimestamp("" + editPhone.getText() + keyVal);
                            updateContinueButton();
                            break;
                        case STEP3_VERIFY_TOKEN:
                            addTokenDigit(keyVal);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Puts the digit in the left-most empty box. Filling the fourth box enables continue, and once
     * all four are full further digits are ignored.
     */
    private void addTokenDigit(char digit) {
        TextView textView;
        for (int i = 0; i < 4; i++) {
            textView = (TextView) findViewById(tokenDigitIds[i]);
            if (textView != null && ("" + textView.getText()).length() == 0) {
                textView.setText("" + digit);
                if (i == 3) {
                    continueButton.setEnabled(true);
                }

                break;
            }
        }
    }

    /**
     * Clears the right-most filled box, scanning from the fourth back to the first. When all boxes
     * are empty it does nothing.
     */
    private void clearLastTokenDigit() {
        TextView textView;
        for (int i = 4; i > 0; i--) {
            textView = (TextView) findViewById(tokenDigitIds[i - 1]);
            if (textView != null && ("" + textView.getText()).length() > 0) {
                textView.setText("");
                break;
            }
        }
    }

    /**
     * Counts digits only, so "(555) 123-4567" passes and "(555) 123-456" does not.
     */
    private void updateContinueButton() {
        String currentPhone = "" + editPhone.getText();
        if (CallbackLauncher.extractDigits(currentPhone).length() == 10) {
            continueButton.setEnabled(true);
        }
        else {
            continueButton.setEnabled(false);
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    String saveTimestamp(String formattedPhone) {
        phoneNumber = CallbackLauncher.formatPhoneNumber(formattedPhone);
        if (editPhone != null) {
            editPhone.setText(phoneNumber);
        }
        return phoneNumber;
    }

    /**
     * Adds four unlit dots, one per step, to both the dot row and dotViews. It must run before any
     * highlightProgressDot call.
     */
    public void onAppForeground() {
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.dotoff);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressDots.addView(iv, lp);
            dotViews.add(iv);
        }

    }

    /**
     * Positions 0 to 3 stand for steps 1 to 4. Any other position leaves all four dots off.
     */
    public void highlightProgressDot(int position) {
        for (int x = 0; x < 4; x++) {
            dotViews.get(x).setImageResource(x == position ? R.drawable.doton : R.drawable.dotoff);
        }
    }

    /*
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * Event Subscribing *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     */

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PhoneVerificationResponeEvent event) {
        Log.v(TAG, "onMessageEvent(PhoneVerificationResponeEvent)1: " + event);
        if (event == null) {
            Toast.makeText(this, "Couldn't send verification.", Toast.LENGTH_LONG).show();
            return;
        }

        Log.v(TAG, "onMessageEvent(PhoneVerificationResponeEvent)4: " + event.getResult());
        showEnterCodeStep();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressWarnings("ConstantConditions")
    public void onMessageEvent(VerifyTokenResponseEvent event) {
        if (!event.isSuccess()) {
            phoneVerificationDescription.setTextColor(Color.RED);
            phoneVerificationDescription.setText(R.string.mtalk_phone_verify_fail);
        }
        else {
            Log.v(TAG, "onMessageEvent(VerifyTokenResponseEvent): " + event.getResult());
            showFinishedStep();
        }
    }

    /*
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * Static methods *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     * *********************************************************************************************
     */

    public static void openMatchTalk(Context context) {
        context.startActivity(new Intent(context, MatchTalkActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an activity.
     */
    public static void launchVerification(Context context) {
        Intent intent = new Intent(context, PhoneVerificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

}
