package com.zentafen.matchlocal.flows.messaging.safety;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

/**
 * {@link SafetyPledgeDialogFragment} view binder.
 */
public class SafetyPledgeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Safety pledge dialog fragment.
     */
    private SafetyPledgeDialogFragment target;
    /**
     * Accept button view.
     */
    private View acceptButtonView;

    /**
     * Safety pledge dialog fragment view binder constructor.
     *
     * @param target Safety pledge dialog fragment.
     * @param source Safety pledge dialog fragment view binder source.
     */
    public SafetyPledgeDialogFragment_ViewBinding(final SafetyPledgeDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btn_accept view; the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptButtonClicked'");
        acceptButtonView = view;
        // Debouncing drops a repeated click that arrives before the previous one has been handled.
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptButtonClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbinding a second time is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

    }
}
