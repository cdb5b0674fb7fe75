/*
 * Wires the okay button of PositiveThankYouDialogFragment's layout to its dismiss handler. The
 * required lookup throws if the id is missing, and the debouncing listener handed to j.a turns
 * rapid taps into one call.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PositiveThankYouDialogFragment_ViewBinding implements Unbinder {

    private PositiveThankYouDialogFragment target;

    private View okayView;

    public PositiveThankYouDialogFragment_ViewBinding(final PositiveThankYouDialogFragment target, View source) {
        this.target = target;

        // The quoted text names the handler in the error raised for a missing view.
        okayView = Utils.findRequiredView(source, R.id.roa_thanks_okay, "method 'onThanksOkayClicked'");
        j.a(okayView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThanksOkayClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
