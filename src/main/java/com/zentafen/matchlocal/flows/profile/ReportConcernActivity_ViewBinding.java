/*
 * Connects ReportConcernActivity to its layout. It looks up each annotated view by id, casts it
 * into the activity's fields, and passes listeners for the submit and learn-more views that call
 * onSubmitClicked and onLearnMoreClicked. It keeps the target and both clickable views so unbind
 * can null every field and pass null listeners for both views. unbind clears the target first, so
 * a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ReportConcernActivity_ViewBinding implements Unbinder
{
    private ReportConcernActivity target;

    /**
     * Kept so that unbind can reach the submit view after the activity's field has been nulled.
     */
    private View submitView;

    private View learnMoreView;

    public ReportConcernActivity_ViewBinding(final ReportConcernActivity target, View source)
    {
        this.target = target;

        View view;
        target.mMatchToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
        // The view is found as a plain View first because it serves both the field and the click
        // handler; castView then checks that it is a Button.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.submit_concern, "field 'mSubmitButton' and method 'onSubmitClicked'");
        target.mSubmitButton = butterknife.internal.Utils.castView(view, R.id.submit_concern, "field 'mSubmitButton'", Button.class);
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // pending, which limits duplicate submits.
        j.a(submitView, new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onSubmitClicked();
            }
        });
        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain every one of these views, including the is-man views that onCreate may leave
        // hidden.
        target.mFraudButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_fraud_button, "field 'mFraudButton'", RadioButton.class);
        target.mAbuseButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_abusive_button, "field 'mAbuseButton'", RadioButton.class);
        target.mIsManButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_is_man_button, "field 'mIsManButton'", RadioButton.class);
        target.mOtherButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_other_button, "field 'mOtherButton'", RadioButton.class);
        target.mFraudDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_fraud_description, "field 'mFraudDescription'", TextView.class);
        target.mAbuseDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_abuse_description, "field 'mAbuseDescription'", TextView.class);
        target.mOtherDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_other_description, "field 'mOtherDescription'", TextView.class);
        target.mFraudDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_add_details_fraud, "field 'mFraudDetails'", EditText.class);
        target.mIsManDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_is_man_description, "field 'mIsManDescription'", TextView.class);
        target.mIsManDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_add_details_is_man, "field 'mIsManDetails'", EditText.class);
        target.mAbuseDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_add_details_abuse, "field 'mAbuseDetails'", EditText.class);
        target.mOtherDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rac_add_details_other, "field 'mOtherDetails'", EditText.class);

        // Learn more has no field; its view is kept only so unbind can reach it.
        learnMoreView = butterknife.internal.Utils.findRequiredView(source, R.id.concern_learn_more, "method 'onLearnMoreClicked'");
        j.a(learnMoreView, new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onLearnMoreClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        // Copying target to a local and nulling the field first makes a second unbind fail instead
        // of touching stale views.
        ReportConcernActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMatchToolbar = null;
        target.mSubmitButton = null;
        target.mFraudButton = null;
        target.mAbuseButton = null;
        target.mIsManButton = null;
        target.mOtherButton = null;
        target.mFraudDescription = null;
        target.mAbuseDescription = null;
        target.mOtherDescription = null;
        target.mFraudDetails = null;
        target.mIsManDescription = null;
        target.mIsManDetails = null;
        target.mAbuseDetails = null;
        target.mOtherDetails = null;

        j.a(submitView, (View.OnClickListener) null);
        submitView = null;
        j.a(learnMoreView, (View.OnClickListener) null);
        learnMoreView = null;
    }
}
