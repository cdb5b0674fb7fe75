/*
 * Shows a dialog that fills the window and offers two choices. Both buttons are wired by
 * ButterKnife in onCreateView. Each click handler forwards the choice to the hosting activity, as
 * onAppForeground or onAppBackground, and then closes the dialog.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.matchlatam.femmeapp.R;

/**
 * Both buttons cast getActivity() to VoiceNudgeListener, report to it and then call dismiss().
 */
public class VoiceNudgeDialog extends DialogFragment {

    /**
     * Tag string equal to the simple class name.
     */
    public static final String TAG = VoiceNudgeDialog.class.getSimpleName();

    public static VoiceNudgeDialog newInstance() {
        return new VoiceNudgeDialog();
    }


    /**
     * The hosting activity is expected to implement this, because both click handlers cast
     * getActivity() to it.
     */
    interface VoiceNudgeListener {
        void onAppForeground();
        void onAppBackground();
    }

    @OnClick(R.id.noThanks)
    void onNoThanksButtonTapped() {
        ((VoiceNudgeListener) getActivity()).onAppBackground();
        dismiss();
    }

    @OnClick(R.id.addVoice)
    void onAddVoiceButtonTapped() {
        ((VoiceNudgeListener) getActivity()).onAppForeground();
        dismiss();
    }

    @Override
    public int getTheme() {
        // Supplies the style resource that is applied when the dialog is created.
        return R.style.VoiceNudgeDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Guards the casts in the click handlers: without a VoiceNudgeListener, dismiss() is called
        // right at attach.
        if (!(getActivity() instanceof VoiceNudgeListener)) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A touch outside the dialog cancels it, and that path calls neither listener method.
        getDialog().setCanceledOnTouchOutside(true);

        // The window layout is set to match the parent in both dimensions, so the dialog fills the
        // screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View v = inflater.inflate(R.layout.ms_voice_nudge_dialog, container, false);
        // This binding wires the @OnClick handlers; without it neither button responds.
        ButterKnife.bind(this, v);
        return v;
    }
}
