package com.zentafen.matchlocal.appbase;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.matchlatam.femmeapp.R;

/**
 * Base dialog that can fill the whole screen. It inflates and binds its layout like MatchFragment.
 */
public abstract class MatchFullScreenDialogFragment extends DialogFragment {

    private boolean fullScreenMode;
    private Unbinder unbinder;

    /**
     * Call before the dialog is created (in onCreate): the dialog then takes the full-screen theme
     * and fills the window.
     */
    protected void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        if (fullScreenMode) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialogFragment);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, 0);
        }
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (fullScreenMode && dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
