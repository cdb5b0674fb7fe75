/*
 * Binds the two buttons of a VoiceNudgeDialog. Each required view is looked up and kept in a
 * field. It is then passed to j.a with a debounced listener that calls the matching tap handler on
 * the target. unbind clears the target and passes both kept views with a null listener to j.a, and
 * it may run only once.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.view.View;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class VoiceNudgeDialog_ViewBinding implements Unbinder {

    private VoiceNudgeDialog target;

    private View noThanksView;
    private View addVoiceView;

    public VoiceNudgeDialog_ViewBinding(final VoiceNudgeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, so both buttons must exist
        // in the inflated view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.noThanks, "method 'onNoThanksButtonTapped'");
        noThanksView = view;
        j.a(view, new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {

                target.onNoThanksButtonTapped();
            }
        });
        // The same local variable is reused for the second button; the field keeps each view for
        // unbind.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.addVoice, "method 'onAddVoiceButtonTapped'");
        addVoiceView = view;
        j.a(view, new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {

                target.onAddVoiceButtonTapped();
            }
        });
    }

    @Override
    public void unbind() {
        VoiceNudgeDialog target = this.target;
        // A repeated unbind throws because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        j.a(noThanksView, (View.OnClickListener) null);
        noThanksView = null;
        j.a(addVoiceView, (View.OnClickListener) null);
        addVoiceView = null;
    }
}
