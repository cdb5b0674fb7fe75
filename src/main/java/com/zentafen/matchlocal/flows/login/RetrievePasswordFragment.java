/*
 * Screen for requesting a password reset: it inflates its layout and logs a tracking action. In
 * bindViews it styles the continue button and connects an EmailViewModel2 to the
 * EmailEntryBinding. The view model calls the listener after the reset request is posted, and that
 * callback finishes the host activity.
 */
package com.zentafen.matchlocal.flows.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchViewBindingFragment;
import com.zentafen.matchlocal.databinding.EmailEntryBinding;
import com.zentafen.matchlocal.flows.login.viewmodel.EmailViewModel2;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class RetrievePasswordFragment extends MatchViewBindingFragment {

    public static RetrievePasswordFragment newInstance() {
        return new RetrievePasswordFragment();
    }

    private EmailViewModel2 viewModel;

    /**
     * Invoked by EmailViewModel2 right after the reset event is posted from the dialog's OK
     * button; it closes this screen.
     */
    private EmailViewModel2.OnSuccessListener listener = new EmailViewModel2.OnSuccessListener() {
        @Override
        public void onSuccess() {
            getActivity().finish();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateBindingView(inflater, container, R.layout.fragment_retrieve_password);
        TrackingManager.trackAction("_FORGOTPASSWORD_VIEWED");
        return v;
    }

    @Override
    protected void bindViews(View rootView) {
        EmailEntryBinding binding = DataBindingUtil.bind(rootView);

        ButtonStyler.styleButton(binding.continueButton);
        viewModel = new EmailViewModel2(getContext());
        viewModel.setListener(listener);
        binding.setEmailViewModel(viewModel);

    }
}
