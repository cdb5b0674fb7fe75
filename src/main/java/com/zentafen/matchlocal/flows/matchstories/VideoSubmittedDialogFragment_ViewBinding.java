/*
 * Binds a VideoSubmittedDialogFragment to its views. The constructor looks up the required image
 * view and assigns it to the target's field. It then passes the got-it button, together with a
 * debounced click listener that calls onGotItClicked, to j.a. unbind undoes this once: it clears
 * the target reference and field, passes the button with a null listener to j.a, and drops the
 * button reference.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.view.View;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.AspectRatioImageView;
import com.matchlatam.femmeapp.R;

public class VideoSubmittedDialogFragment_ViewBinding implements Unbinder {
    private VideoSubmittedDialogFragment target;

    private View gotItButtonView;

    public VideoSubmittedDialogFragment_ViewBinding(final VideoSubmittedDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mVideoSubmittedImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_submitted_imageview, "field 'mVideoSubmittedImageView'", AspectRatioImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.video_submitted_got_it_button, "method 'onGotItClicked'");
        // The button is kept in a field so that unbind can still reach it after the target
        // reference is cleared.
        gotItButtonView = view;
        j.a(view, new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onGotItClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoSubmittedDialogFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoSubmittedImageView = null;

        j.a(gotItButtonView, (View.OnClickListener) null);
        gotItButtonView = null;
    }
}
