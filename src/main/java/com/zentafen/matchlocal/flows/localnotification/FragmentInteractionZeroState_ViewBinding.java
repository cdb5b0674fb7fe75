package com.zentafen.matchlocal.flows.localnotification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

/**
 * Binds the zero-state fragment's text, grid and two buttons by view ID, and wires each button to
 * its click handler.
 */
public class FragmentInteractionZeroState_ViewBinding implements Unbinder {
    private FragmentInteractionZeroState target;
    private View subscribeButtonView;
    private View goSearchButtonView;

    public FragmentInteractionZeroState_ViewBinding(final FragmentInteractionZeroState fragmentinteractionzerostate, View view) {
        target = fragmentinteractionzerostate;
        fragmentinteractionzerostate.mZeroStateTextView = Utils.b(view, R.id.zero_state_text_view, "field 'mZeroStateTextView'", TextView.class);
        fragmentinteractionzerostate.mZeroStateRecyclerView = Utils.b(view, R.id.zero_state_recycler_view, "field 'mZeroStateRecyclerView'",
                RecyclerView.class);
        // The subscribe button is both a field and a click target, so it is also kept in
        // subscribeButtonView.
        View view1 = Utils.a(view, R.id.btnSubscribe, "field 'mSubscribeButton' and method 'onSubscribeClicked'");
        fragmentinteractionzerostate.mSubscribeButton = view1;
        subscribeButtonView = view1;
        // DebouncingOnClickListener ignores a repeat click until the first one has been handled,
        // so a double tap calls the handler once.
        com.appdynamics.eumagent.runtime.j.a(view1, new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                fragmentinteractionzerostate.onSubscribeClicked();
            }

        });
        view1 = Utils.a(view, R.id.btnGo2Search, "field 'mGo2SearchButton' and method 'onGoSearchClicked'");
        fragmentinteractionzerostate.mGo2SearchButton = view1;
        goSearchButtonView = view1;
        com.appdynamics.eumagent.runtime.j.a(view1, new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                fragmentinteractionzerostate.onGoSearchClicked();
            }

        });
    }
}
