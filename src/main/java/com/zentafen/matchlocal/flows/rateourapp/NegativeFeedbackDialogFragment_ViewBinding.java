/*
 * Connects NegativeFeedbackDialogFragment's fields and click handlers to views in its inflated
 * layout when ButterKnife.bind runs. The edit text and send button are looked up by id and
 * assigned into the fragment. The send and cancel views get debouncing listeners that call the
 * fragment's send and cancel methods, so a quick double tap produces one call.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class NegativeFeedbackDialogFragment_ViewBinding implements Unbinder{

    private NegativeFeedbackDialogFragment target;

    private View sendView;
    private View cancelView;

    public NegativeFeedbackDialogFragment_ViewBinding(final NegativeFeedbackDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout, and the quoted text
        // names the field or method in that error.
        target.mNegativeFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.roa_negative_feedback_edit, "field 'mNegativeFeedbackEdit'", EditText.class);
        // The send view is fetched once and serves both as the fragment's button field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.roa_negative_feedback_send, "field 'mNegativeFeedbackSend' and method 'onNegativeFeedbackSend'");
        target.mNegativeFeedbackSend = Utils.castView(view, R.id.roa_negative_feedback_send, "field 'mNegativeFeedbackSend'", Button.class);
        sendView = view;
        j.a(sendView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeFeedbackSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.roa_negative_feedback_cancel, "method 'onNegativeFeedbackCancel'");
        cancelView = view;
        j.a(cancelView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeFeedbackCancel();
            }
        });
    }

    @Override
    public void unbind() {

    }

}
