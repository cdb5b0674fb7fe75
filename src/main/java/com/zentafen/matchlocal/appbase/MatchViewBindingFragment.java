package com.zentafen.matchlocal.appbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for screens whose layout is bound through data binding: the subclass binds the inflated
 * view in bindViews, and a view model set with setViewLifecycleListener is on the EventBus while
 * the fragment is started.
 */
public abstract class MatchViewBindingFragment extends MatchFragment {

    private EventBusModel viewLifecycleListener;

    protected View inflateBindingView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View rootView = inflater.inflate(layoutId, container, false);
        bindViews(rootView);
        return rootView;
    }

    protected abstract void bindViews(View view);

    protected void setViewLifecycleListener(EventBusModel model) {
        viewLifecycleListener = model;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewLifecycleListener != null) {
            viewLifecycleListener.register();
        }
    }

    @Override
    public void onStop() {
        if (viewLifecycleListener != null) {
            viewLifecycleListener.unregister();
        }
        super.onStop();
    }
}
