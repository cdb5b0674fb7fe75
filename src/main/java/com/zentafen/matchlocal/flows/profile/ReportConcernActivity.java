/*
 * Screen where the user reports another profile, received through the start intent, for one of
 * four reasons, each chosen with a radio button. Selecting a reason hides its description, shows
 * its details field and sets the submit button by that reason's rule, and text watchers keep
 * submit in step with the field being edited. Submit turns the checked buttons into a reason code
 * and a details string and posts a ReportRequestEvent on the event bus. A ReportResponseEvent then
 * hides progress and, on success, shows a dialog whose OK button finishes the activity. The is-man
 * button and description are made visible only when FeatureToggle.isFemme() is true.
 */
package com.zentafen.matchlocal.flows.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.ReportRequestEvent;
import com.zentafen.matchlocal.events.ReportResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ReportConcernActivity extends MatchActivity
{
    public final static String TAG = ReportConcernActivity.class.getSimpleName();

    /**
     * The values are distinct powers of two, so adding several never overlaps. getReasonCode uses
     * only REASON_FRAUD, REASON_ABUSE, REASON_IS_MAN and REASON_OTHER.
     */
    public static int REASON_FRAUD_FLAG = 1;
    public static int REASON_ABUSE_FLAG = 2;
    public static int REASON_FLAG_4 = 4;
    public static int REASON_FLAG_8 = 8;
    public static int REASON_OTHER = 16;
    public static int REASON_FLAG_32 = 32;
    public static int REASON_FLAG_64 = 64;
    public static int REASON_FLAG_128 = 128;
    public static int REASON_FLAG_256 = 256;

    public static int REASON_FRAUD = 1024;
    public static int REASON_ABUSE = 2048;
    public static int REASON_IS_MAN = 4096;

    /**
     * The length at which the details watcher shows a warning toast; the watcher does not cut the
     * text.
     */
    private final int maxDetailsLength = 1800;

    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;

    @BindView(R.id.submit_concern)
    Button mSubmitButton;

    /**
     * The binding class overwrites these null initialisers when it sets the fields.
     */
    @BindView(R.id.rac_fraud_button)
    RadioButton mFraudButton = null;

    @BindView(R.id.rac_abusive_button)
    RadioButton mAbuseButton = null;

    @BindView(R.id.rac_is_man_button)
    RadioButton mIsManButton = null;

    @BindView(R.id.rac_other_button)
    RadioButton mOtherButton = null;

    @BindView(R.id.rac_fraud_description)
    TextView mFraudDescription;

    @BindView(R.id.rac_abuse_description)
    TextView mAbuseDescription;

    @BindView(R.id.rac_other_description)
    TextView mOtherDescription;

    @BindView(R.id.rac_add_details_fraud)
    EditText mFraudDetails;

    @BindView(R.id.rac_is_man_description)
    TextView mIsManDescription;

    @BindView(R.id.rac_add_details_is_man)
    EditText mIsManDetails;

    @BindView(R.id.rac_add_details_abuse)
    EditText mAbuseDetails;

    @BindView(R.id.rac_add_details_other)
    EditText mOtherDetails;

    private Profile reportedProfile = null;

    /**
     * onCreate reads the profile back with getSerializableExtra under the same key, so the Profile
     * passed here must go into the intent as a Serializable. The activity is started for a result
     * with the given request code.
     */
    public static void start(Activity activity, Profile profile, int requestCode)
    {
        Intent intent = new Intent(activity, ReportConcernActivity.class);
        intent.putExtra("com.zentafen.intent.extra.user.PROFILE", profile);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every view access below depends on the layout set here, so this call has to come first.
        setContentViewWithButterKnife(R.layout.activity_report_concern);

        setupToolbar();
        setSupportActionBar(mMatchToolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setTitle(getString(R.string.report_a_concern));
        }

        // The profile is null when the intent lacks the extra; the username label and the report
        // send are then skipped.
        reportedProfile = (Profile)getIntent().getSerializableExtra("com.zentafen.intent.extra.user.PROFILE");

        // The fraud, abuse and other fields always get a watcher; the is-man field gets one only
        // in the isFemme branch below.
        mFraudDetails.addTextChangedListener(createTextWatcher(mFraudDetails));
        mAbuseDetails.addTextChangedListener(createTextWatcher(mAbuseDetails));
        mOtherDetails.addTextChangedListener(createTextWatcher(mOtherDetails));

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        }

        TextView username = (TextView)findViewById(R.id.username);
        if (reportedProfile != null)
        {
            AppLogger.d(TAG,"Username being reported is : "+reportedProfile.getHandle());
            username.setText(reportedProfile.getHandle());
        }

        // This is the only place the is-man button and description are shown; otherwise they keep
        // the layout's visibility.
        if (FeatureToggle.isFemme())
        {
            mIsManDetails.addTextChangedListener(createTextWatcher(mIsManDetails));
            mIsManButton.setVisibility(View.VISIBLE);
            mIsManDescription.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each click first collapses every section and disables submit, then reopens the clicked
     * reason if it is checked. Fraud and is-man enable submit at once, while abuse and other
     * enable it only when their details hold non-blank text. Example: selecting abuse with an
     * empty field leaves submit disabled until the user types.
     */
    public void onRadioButtonClick(View view)
    {
        boolean checked = ((RadioButton)view).isChecked();
        resetViews();
        mSubmitButton.setEnabled(false);

        switch (view.getId())
        {
            case R.id.rac_fraud_button:
                if (checked)
                {
                    mSubmitButton.setEnabled(true);
                    mFraudDescription.setVisibility(View.GONE);
                    mFraudDetails.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rac_abusive_button:
                if (checked)
                {
                    mSubmitButton.setEnabled(hasText(mAbuseDetails));
                    mAbuseDescription.setVisibility(View.GONE);
                    mAbuseDetails.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rac_is_man_button:
                if (checked)
                {
                    mSubmitButton.setEnabled(true);
                    mIsManDescription.setVisibility(View.GONE);
                    mIsManDetails.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rac_other_button:
                if (checked)
                {
                    mSubmitButton.setEnabled(hasText(mOtherDetails));
                    mOtherDescription.setVisibility(View.GONE);
                    mOtherDetails.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Returns every reason to its collapsed state, with descriptions visible and details fields
     * gone. The is-man description is made visible only under isFemme, so on other builds it keeps
     * the layout's visibility.
     */
    private void resetViews()
    {
        mFraudDescription.setVisibility(View.VISIBLE);
        mFraudDetails.setVisibility(View.GONE);

        mAbuseDescription.setVisibility(View.VISIBLE);
        mIsManDetails.setVisibility(View.GONE);

        if (FeatureToggle.isFemme())
        {
            mIsManDescription.setVisibility(View.VISIBLE);
        }
        mAbuseDetails.setVisibility(View.GONE);

        mOtherDescription.setVisibility(View.VISIBLE);
        mOtherDetails.setVisibility(View.GONE);
    }

    /**
     * Builds one watcher per field, bound to that field, so typing there sets submit from that
     * field alone. All three callbacks run the same check; in beforeTextChanged the field still
     * holds the text from before the edit.
     */
    private TextWatcher createTextWatcher(final EditText editText)
    {
        TextWatcher watcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after)
            {
                mSubmitButton.setEnabled(hasText(editText));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The string concatenation turns the Editable into a String. At 1800 characters or
                // more, every further change shows the toast again.
                if (("" + editText.getText()).length() >= maxDetailsLength)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.compose_characters_max, maxDetailsLength), Toast.LENGTH_SHORT).show();
                }

                mSubmitButton.setEnabled(hasText(editText));
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                mSubmitButton.setEnabled(hasText(editText));
            }
        };
        return watcher;
    }

    @OnClick(R.id.concern_learn_more)
    public void onLearnMoreClicked()
    {
        ReportConcernMoreActivity.start(this, 0);
    }

    @OnClick(R.id.submit_concern)
    public void onSubmitClicked()
    {
        // The code and the details are read from the radio buttons at the moment of the click.
        int reasonCode = getReasonCode();
        String details = getReportDetails();

        // The is-man details get a marker prefix, so the details string itself names the reason.
        if (mIsManButton.isChecked())
        {
            details = "[IS_MAN] " + details;
        }

        AppLogger.d(TAG, "Reason Code - " + reasonCode);

        // Zero means no button was checked; the report is then sent as REASON_OTHER with empty
        // details.
        if (reasonCode == 0)
        {
            reasonCode = REASON_OTHER;
        }

        // Progress stays visible until onMessageEvent receives a response.
        setProgressVisible(true);
        if (reportedProfile != null)
        {
            sendReport(reportedProfile.getUserId(), reasonCode, details);
        }
    }

    /**
     * Adds the value of each checked button. Example: only abuse checked gives 2048; fraud and
     * other both checked would give 1024 + 16 = 1040, since the flags do not overlap.
     */
    protected int getReasonCode()
    {
        int reasonCode = 0;

        if (mFraudButton.isChecked())
        {
            reasonCode += REASON_FRAUD;
        }

        if (mAbuseButton.isChecked())
        {
            reasonCode += REASON_ABUSE;
        }

        if (mIsManButton.isChecked())
        {
            reasonCode += REASON_IS_MAN;
        }

        if (mOtherButton.isChecked())
        {
            reasonCode += REASON_OTHER;
        }

        AppLogger.e(TAG,"REASON CODE = "+reasonCode);

        return reasonCode;
    }

    /**
     * Unlike getReasonCode, this takes only the first checked button in the order fraud, abuse,
     * is-man, other, and returns an empty string when none is checked.
     */
    protected String getReportDetails()
    {
        String details = "";
        if (mFraudButton.isChecked())
        {
            details = mFraudDetails.getText().toString();
        }
        else if (mAbuseButton.isChecked())
        {
            details = mAbuseDetails.getText().toString();
        }
        else if (mIsManButton.isChecked())
        {
            details = mIsManDetails.getText().toString();
        }
        else if (mOtherButton.isChecked())
        {
            details = mOtherDetails.getText().toString();
        }
        return details;
    }

    private void sendReport(int reportedUserId, int reason, String details)
    {
        AppLogger.d(TAG, "sendReport: " + reportedUserId + ", " + reason + ": " + details);
        // The answer to this request arrives in onMessageEvent as a ReportResponseEvent.
        eventBus.post(new ReportRequestEvent(reportedUserId, reason, details));
    }

    public boolean hasText(TextView textView)
    {
        // Text made only of whitespace counts as empty.
        return textView.getText().toString().trim().length() > 0 ? true : false;
    }

    /**
     * With POSTING, EventBus calls this handler on the thread that posted the response, without
     * switching threads.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReportResponseEvent event)
    {
        this.setProgressVisible(false);
        if (event.isSuccess())
        {
            showConfirmationDialog();
        }
        else
        {
            // On failure only the progress indicator is hidden, and the screen stays open with its
            // current selection.
            AppLogger.i(TAG, "Failed to report user");
        }
    }

    private void showConfirmationDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Regional sites on API 21 and above use the DialogAboveAndroid6 style; every other case
        // keeps the default builder.
        if (FeatureToggle.isAnyRegionalSite())
        {
            if (Build.VERSION.SDK_INT >= 21)
            {
                builder = new AlertDialog.Builder(this, R.style.DialogAboveAndroid6);
            }
        }

        StringBuilder sb2 = new StringBuilder()
                .append(getString(R.string.rac_dialog_text_1))
                .append("\n")
                .append("\n")
                .append(getString(R.string.rac_dialog_text_2));

        // The dialog cannot be cancelled, so OK is the only way to leave it, and OK finishes this
        // activity.
        builder.setTitle("")
                .setMessage(sb2)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        ReportConcernActivity.this.finish();
                    }
                });
        builder.show();
    }

}
