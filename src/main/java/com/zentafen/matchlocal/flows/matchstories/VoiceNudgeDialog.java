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
 * Both buttons cast p() to VoiceNudgeListener, report to it and then call b().
 */
public class VoiceNudgeDialog extends DialogFragment {

    public static final String TAG = VoiceNudgeDialog.class.getSimpleName();

    public static VoiceNudgeDialog newInstance() {
        return new VoiceNudgeDialog();
    }


    interface VoiceNudgeListener {
        void onAppForeground();
        void onAppBackground();
    }

    @OnClick(R.id.noThanks)
    void onNoThanksButtonTapped() {
        ((VoiceNudgeListener) p()).onAppBackground();
        b();
    }

    @OnClick(R.id.addVoice)
    void onAddVoiceButtonTapped() {
        ((VoiceNudgeListener) p()).onAppForeground();
        b();
    }

    @Override
    public int e() {
        return R.style.VoiceNudgeDialogFragment;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Guards the casts in the click handlers: without a VoiceNudgeListener, b() is called
        // right at attach.
        if (!(p() instanceof VoiceNudgeListener)) b();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        d().setCanceledOnTouchOutside(true);

        // Both dimensions are MATCH_PARENT, so the window spans the full width and height.
        d().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View v = inflater.inflate(R.layout.ms_voice_nudge_dialog, container, false);
        ButterKnife.a(this, v);
        return v;
    }
}
