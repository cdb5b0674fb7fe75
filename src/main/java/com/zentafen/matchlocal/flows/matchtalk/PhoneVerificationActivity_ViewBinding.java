/*
 * Binds the verification screen's views from its layout into the activity's fields and routes
 * continue-button clicks to onContinueButtonClicked. Every lookup is a required one, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
    private PhoneVerificationActivity target;

    private View continueButtonView;

    public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target, View source) {
        this.target = target;

        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editPhone'", TextView.class);

        target.phoneVerificationTitle = Utils.findRequiredViewAsType(source, R.id.phone_verification_title, "field 'phoneVerificationTitle'", TextView.class);

        target.phoneVerificationDescription = Utils.findRequiredViewAsType(source, R.id.phone_verification_description, "field 'phoneVerificationDescription'",
                TextView.class);

        View processCheck;
        processCheck = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClicked'");
        target.continueButton = Utils.castView(processCheck, R.id.btn_continue, "field 'continueButton'", Button.class);
        continueButtonView = processCheck;

        // The debouncing listener passed here forwards each accepted click to
        // onContinueButtonClicked on the bound activity.
        j.a(continueButtonView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onContinueButtonClicked();
            }
        });

        target.dialPad = Utils.findRequiredViewAsType(source, R.id.dialpad, "field 'dialPad'", TableLayout.class);
        target.progressDots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'progressDots'", LinearLayout.class);
        target.swapLayout = Utils.findRequiredViewAsType(source, R.id.swapLayout, "field 'swapLayout'", LinearLayout.class);
    }

    /**
     * Only drops the activity reference; fields already set on the activity and the kept button
     * view are left as they are.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
