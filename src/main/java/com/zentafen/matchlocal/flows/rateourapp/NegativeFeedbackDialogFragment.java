/*
 * Shows a dialog with a text box where a user who gave a low rating writes feedback. newInstance
 * puts the rating into the fragment arguments, and onCreateDialog inflates the layout, binds the
 * views through ButterKnife and reads the rating back. A text watcher turns the send button on or
 * off after each edit. Send dismisses this dialog and opens the negative thank-you dialog, while
 * cancel only dismisses.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class NegativeFeedbackDialogFragment extends DialogFragment {

    public static final String TAG = NegativeFeedbackDialogFragment.class.getSimpleName();
    private static final String KEY_RATING = "KEY_RATING";

    @BindView(R.id.roa_negative_feedback_edit)
    EditText mNegativeFeedbackEdit;

    @BindView(R.id.roa_negative_feedback_send)
    Button mNegativeFeedbackSend;

    private int rating;

    /**
     * The rating travels in the arguments Bundle so that a fragment recreated through the no-arg
     * constructor can still read it in onCreateDialog.
     */
    public static NegativeFeedbackDialogFragment newInstance(int rating) {
        NegativeFeedbackDialogFragment dialogFragment = new NegativeFeedbackDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_RATING, rating);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_negative_feedback_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        rating = getArguments().getInt(KEY_RATING);
        // The watcher field is assigned during construction, so it already exists here. The send
        // button keeps the enabled state the layout gives it until the first text change.
        mNegativeFeedbackEdit.addTextChangedListener(textWatcher);

        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from super.show, such as an IllegalStateException after the activity has
        // saved its state, is logged as a warning and dropped, so the caller is not told that the
        // dialog never appeared.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to show dialog: " + e.getMessage());
        }
    }

    @OnClick(R.id.roa_negative_feedback_cancel)
    public void onNegativeFeedbackCancel() {
        dismiss();
    }

    @OnClick(R.id.roa_negative_feedback_send)
    public void onNegativeFeedbackSend() {
        // This dialog is dismissed before the thank-you dialog is shown through the same fragment
        // manager.
        dismiss();

        NegativeThankYouDialogFragment dialogFragment = new NegativeThankYouDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getFragmentManager(), "NegativeThankYouDialogFragment");
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSendButtonState();
        }

        // Sending needs at least two non-blank characters
        private void updateSendButtonState() {
            // Example: "  a " trims to "a", which has length 1, so send stays disabled; "ok" has
            // length 2 and enables it.
            boolean isFeedbackValid = mNegativeFeedbackEdit.getText().toString().trim().length() >= 2;
            mNegativeFeedbackSend.setEnabled(isFeedbackValid);
        }
    };
}
