/*
 * Base for signup pages that advance the registration pager. It binds views as soon as they are
 * inflated, tracks a page whenever it is reported visible, and installs a continue handler on the
 * page's action object.
 */
package com.zentafen.matchlocal.flows.registration;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.EventBusModel;
import com.zentafen.matchlocal.appbase.MatchViewBindingFragment;
import com.zentafen.matchlocal.flows.registration.viewmodel.BaseViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.ViewClickListener;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.ContinueAction;
import com.zentafen.matchlocal.util.KeyboardUtil;

public abstract class ValidateFormFragment extends MatchViewBindingFragment {
    private ContinueAction viewModel;

    @Override
    protected View inflateBindingView(LayoutInflater inflater, ViewGroup container, int resourceId) {
        // attachToRoot is false because the pager attaches the returned view; bindViews runs
        // before the return so subclass fields exist once onCreateView ends.
        View rootView = inflater.inflate(resourceId, container, false);
        bindViews(rootView);
        return rootView;
    }

    protected void goToNextPage() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RegistrationActivity) {
            ((RegistrationActivity) activity).onAppBackground();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // trackViewed runs on each call that passes true, not only the first, so a page is tracked
        // again whenever the pager shows it again.
        onVisibilityChanged(isVisible);
    }

    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            trackViewed();
        }
    }

    protected abstract void trackViewed();

    @Override
    protected abstract void bindViews(View view);

    protected void setViewModel(ContinueAction viewModel) {
        this.viewModel = viewModel;
        // The continue click hides the keyboard, runs onContinue when the action's base is a
        // BaseViewModel, and then advances the page regardless of what onContinue did.
        this.viewModel.setDelegate(new ViewClickListener() {

            @Override
            public void onClick(View view) {
                KeyboardUtil.hideKeyboard(getActivity());
                EventBusModel base = ValidateFormFragment.this.viewModel.getBase();
                if (base instanceof BaseViewModel) {
                    ((BaseViewModel) base).onContinue();
                }
                goToNextPage();
            }
        });
        setViewLifecycleListener(this.viewModel.getBase());
    }

}
