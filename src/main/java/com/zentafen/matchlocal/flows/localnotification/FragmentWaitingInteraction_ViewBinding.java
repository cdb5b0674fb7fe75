/*
 * Binds FragmentWaitingInteraction's image, animated number and message views, and routes clicks
 * on btnSubscribe to onSubscribeClicked. unbind clears all of them and throws if it is called
 * twice.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.AnimateNumbersTextView;
import com.matchlatam.femmeapp.R;

public class FragmentWaitingInteraction_ViewBinding implements Unbinder {
    private FragmentWaitingInteraction target;
    /**
     * The subscribe button is not a fragment field, so this is the only handle unbind has for
     * detaching its listener.
     */
    private View subscribeButtonView;

    public FragmentWaitingInteraction_ViewBinding(final FragmentWaitingInteraction fragmentwaitinginteraction, View view) {
        target = fragmentwaitinginteraction;
        fragmentwaitinginteraction.mWaitingInteractionImage = Utils.findRequiredViewAsType(view, R.id.waiting_interaction_image, "field 'mWaitingInteractionImage'",
                ImageView.class);
        fragmentwaitinginteraction.mAnimateNumbersTextView = Utils.findRequiredViewAsType(view, R.id.waiting_notification_number,
                "field 'mAnimateNumbersTextView'", AnimateNumbersTextView.class);
        fragmentwaitinginteraction.mWaitingMessageTV = Utils.findRequiredViewAsType(view, R.id.waiting_notification, "field 'mWaitingMessageTV'", TextView.class);
        // The view parameter holds the button from here on, so every lookup on the root must come
        // before this line.
        view = Utils.findRequiredView(view, R.id.btnSubscribe, "method 'onSubscribeClicked'");
        subscribeButtonView = view;
        com.appdynamics.eumagent.runtime.j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debouncing base class drops a second click that arrives before the first has
                // been handled, so a double tap runs onSubscribeClicked only once.
                fragmentwaitinginteraction.onSubscribeClicked();
            }

        });
    }

    @Override
    public void unbind() {
        FragmentWaitingInteraction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWaitingInteractionImage = null;
        target.mAnimateNumbersTextView = null;
        target.mWaitingMessageTV = null;

        // Detaching the listener removes the button's reference to the anonymous class that holds
        // the fragment.
        subscribeButtonView.setOnClickListener(null);
        subscribeButtonView = null;
    }
}
