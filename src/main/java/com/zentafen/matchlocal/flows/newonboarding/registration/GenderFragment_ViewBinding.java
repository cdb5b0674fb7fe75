/*
 * Wires GenderFragment's views and handlers by view id. The date picker and two labels are bound
 * as fields. Each gender switch is bound and given a checked-change listener that forwards the
 * switch to its handler, and the continue button forwards debounced taps to onContinueClicked.
 * unbind reverses this by clearing the fields and detaching each listener set here.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class GenderFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses null to detect a second call.
     */
    private GenderFragment target;

    /**
     * Kept so that unbind can detach the listeners set in the constructor.
     */
    private View selfGenderToggleView;
    private View seekGenderToggleView;
    private View continueButtonView;

    public GenderFragment_ViewBinding(final GenderFragment target, View source) {
        this.target = target;

        View view;
        target.mBirthdayDatePicker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.birthdayDatePicker, "field 'mBirthdayDatePicker'", DatePicker.class);
        // One lookup serves both the field and the listener; castView fails if the view is not a
        // Switch.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.self_gender_toggle, "field 'mSelfGenderToggle' and method 'onSelfGenderChanged'");
        target.mSelfGenderToggle = butterknife.internal.Utils.castView(view, R.id.self_gender_toggle, "field 'mSelfGenderToggle'", Switch.class);
        selfGenderToggleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // castParam hands the button to the handler as a Switch. The isChecked flag is not
                // passed on; the handler reads the state from the switch itself.
                target.onSelfGenderChanged(butterknife.internal.Utils.castParam(button, "onCheckedChanged", 0, "onSelfGenderChanged", 0, Switch.class));
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.seek_gender_toggle, "field 'mSeekGenderToggle' and method 'onSeekGenderChanged'");
        target.mSeekGenderToggle = butterknife.internal.Utils.castView(view, R.id.seek_gender_toggle, "field 'mSeekGenderToggle'", Switch.class);
        seekGenderToggleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onSeekGenderChanged(butterknife.internal.Utils.castParam(button, "onCheckedChanged", 0, "onSeekGenderChanged", 0, Switch.class));
            }
        });
        target.mSelfGenderLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.self_gender_label, "field 'mSelfGenderLabel'", TextView.class);
        target.mSeekGenderLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seek_gender_label, "field 'mSeekGenderLabel'", TextView.class);
        // Stored so that unbind can remove the click listener.
        continueButtonView = view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonContinue, "method 'onContinueClicked'");
        j.a(view, new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueClicked();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    public void unbind() {
        GenderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBirthdayDatePicker = null;
        target.mSelfGenderToggle = null;
        target.mSeekGenderToggle = null;
        target.mSelfGenderLabel = null;
        target.mSeekGenderLabel = null;

        ((CompoundButton) selfGenderToggleView).setOnCheckedChangeListener(null);
        selfGenderToggleView = null;
        ((CompoundButton) seekGenderToggleView).setOnCheckedChangeListener(null);
        seekGenderToggleView = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
