/*
 * Binds FragmentInteraction's ViewPager and routes clicks on the sent and received views to
 * onSentClicked and onReceivedClicked. unbind clears the pager field and both listeners, and it
 * throws if called twice.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class FragmentInteraction_ViewBinding implements Unbinder {
    private FragmentInteraction target;
    /**
     * The fragment has no fields for these click targets, so these stored views are the only
     * handles unbind has for detaching the listeners.
     */
    private View sentView;
    private View receivedView;

    public FragmentInteraction_ViewBinding(final FragmentInteraction fragmentinteraction, View view) {
        target = fragmentinteraction;
        fragmentinteraction.mViewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mViewPager'", ViewPager.class);
        // The description mentions only the method because these views are not assigned to the
        // fragment.
        View view1 = Utils.findRequiredView(view, R.id.rd_sent, "method 'onSentClicked'");
        sentView = view1;
        com.appdynamics.eumagent.runtime.j.a(view1, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentinteraction.onSentClicked();
            }

        });
        view1 = Utils.findRequiredView(view, R.id.rd_received, "method 'onReceivedClicked'");
        receivedView = view1;
        com.appdynamics.eumagent.runtime.j.a(view1, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentinteraction.onReceivedClicked();
            }

        });
    }

    @Override
    public void unbind() {
        FragmentInteraction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The pager is the only fragment field, and clearing it drops the fragment's hold on the
        // destroyed view tree.
        target.mViewPager = null;

        sentView.setOnClickListener(null);
        sentView = null;
        receivedView.setOnClickListener(null);
        receivedView = null;
    }
}
