/*
 * Wires the okay button of NegativeThankYouDialogFragment's layout to its dismiss handler. The
 * lookup throws if the id is absent, and the debouncing listener handed to j.a turns rapid repeat
 * taps into one call.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class NegativeThankYouDialogFragment_ViewBinding implements Unbinder {

    private NegativeThankYouDialogFragment target;

    private View okayView;


    public NegativeThankYouDialogFragment_ViewBinding(final NegativeThankYouDialogFragment target, View source) {
        this.target = target;

        // The quoted text appears in the error raised when the view is missing.
        okayView = Utils.findRequiredView(source, R.id.roa_negative_thank_you_okay, "method 'onNegativeThankYouOkayClicked'");
        j.a(okayView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeThankYouOkayClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
