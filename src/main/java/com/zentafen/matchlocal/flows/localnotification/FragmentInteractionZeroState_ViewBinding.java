/*
 * Binds FragmentInteractionZeroState's text view, recycler view and both buttons from the inflated
 * root, and routes button clicks to onSubscribeClicked and onGoSearchClicked. unbind undoes all of
 * it. unbind can run only once, because a second call finds target null and throws.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class FragmentInteractionZeroState_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also makes it the guard that rejects a second unbind.
     */
    private FragmentInteractionZeroState target;
    /**
     * The buttons are kept here as well as on the fragment, so that unbind can still detach their
     * listeners after it has nulled the fragment's fields.
     */
    private View subscribeButtonView;
    private View goSearchButtonView;

    public FragmentInteractionZeroState_ViewBinding(final FragmentInteractionZeroState fragmentinteractionzerostate, View view) {
        target = fragmentinteractionzerostate;
        // The description string names the field in the error that is raised when the id is
        // missing or has the wrong type.
        fragmentinteractionzerostate.mZeroStateTextView = Utils.findRequiredViewAsType(view, R.id.zero_state_text_view, "field 'mZeroStateTextView'", TextView.class);
        fragmentinteractionzerostate.mZeroStateRecyclerView = Utils.findRequiredViewAsType(view, R.id.zero_state_recycler_view, "field 'mZeroStateRecyclerView'",
                RecyclerView.class);
        View view1 = Utils.findRequiredView(view, R.id.btnSubscribe, "field 'mSubscribeButton' and method 'onSubscribeClicked'");
        fragmentinteractionzerostate.mSubscribeButton = view1;
        subscribeButtonView = view1;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, so a double tap runs the handler only once.
        com.appdynamics.eumagent.runtime.j.a(view1, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentinteractionzerostate.onSubscribeClicked();
            }

        });
        view1 = Utils.findRequiredView(view, R.id.btnGo2Search, "field 'mGo2SearchButton' and method 'onGoSearchClicked'");
        fragmentinteractionzerostate.mGo2SearchButton = view1;
        goSearchButtonView = view1;
        com.appdynamics.eumagent.runtime.j.a(view1, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentinteractionzerostate.onGoSearchClicked();
            }

        });
    }

    @Override
    public void unbind() {
        FragmentInteractionZeroState target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZeroStateTextView = null;
        target.mZeroStateRecyclerView = null;
        target.mSubscribeButton = null;
        target.mGo2SearchButton = null;

        // Dropping the listeners removes the buttons' references to the anonymous classes that
        // hold the fragment.
        subscribeButtonView.setOnClickListener(null);
        subscribeButtonView = null;
        goSearchButtonView.setOnClickListener(null);
        goSearchButtonView = null;
    }
}
