/*
 * Connects PositiveRatingDialogFragment's two buttons to its handlers when ButterKnife.bind runs.
 * Each view is found by id, which throws with the quoted description if the id is absent, and each
 * gets a debouncing listener through j.a.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PositiveRatingDialogFragment_ViewBinding implements Unbinder {

    private PositiveRatingDialogFragment target;

    private View letsDoItView;
    private View notNowView;

    public PositiveRatingDialogFragment_ViewBinding(final PositiveRatingDialogFragment target, View source) {
        this.target = target;

        letsDoItView = Utils.findRequiredView(source, R.id.lets_do_it_button, "method 'onLetsDoItClicked'");
        // Because this button opens the store, debouncing keeps a double tap from starting the
        // store page twice.
        j.a(letsDoItView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLetsDoItClicked();
            }
        });
        notNowView = Utils.findRequiredView(source, R.id.positive_rating_not_now_button, "method 'onNotNowClicked'");
        j.a(notNowView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotNowClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
