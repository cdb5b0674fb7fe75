/*
 * Hooks the two buttons of NegativeRatingDialogFragment's layout to its handlers when
 * ButterKnife.bind runs. Each button is looked up by id, which throws with the quoted description
 * if the id is missing. Each button also gets a debouncing listener, so a quick double tap
 * produces one call.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class NegativeRatingDialogFragment_ViewBinding implements Unbinder {

    private NegativeRatingDialogFragment target;

    private View sendFeedbackView;
    private View notNowView;

    public NegativeRatingDialogFragment_ViewBinding(final NegativeRatingDialogFragment target, View source) {
        this.target = target;

        sendFeedbackView = Utils.findRequiredView(source, R.id.negative_rating_send_feedback_button, "method 'onSendFeedBackClicked'");
        // The listener handed to j.a forwards to onSendFeedBackClicked, which either starts an
        // email chooser or opens the feedback dialog.
        j.a(sendFeedbackView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendFeedBackClicked();
            }
        });
        notNowView = Utils.findRequiredView(source, R.id.negative_rating_not_now_button, "method 'onNotNowClicked'");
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
