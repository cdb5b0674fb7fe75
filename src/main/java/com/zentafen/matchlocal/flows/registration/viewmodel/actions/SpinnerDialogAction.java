package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.zentafen.matchlocal.appbase.EventBusModel;
import com.zentafen.matchlocal.flows.registration.SpinnerDlgFragment;
import com.matchlatam.femmeapp.R;

/**
 * Shows a SpinnerDlgFragment of choices for a tapped view and applies the picked index after a
 * delay. showDialog builds the fragment from the subclass's getSelectedText and getItems, keyed by
 * view id. Each pick stores the dialog and index in shared fields and posts a delayed message
 * carrying the view id. When that message fires, the handler closes the dialog and calls the
 * subclass's setSelection.
 */
public abstract class SpinnerDialogAction extends ContinueAction {

    private int selectedIndex;
    /**
     * Loaded once from an integer resource in the constructor and used as the delay for every
     * pick.
     */
    private int delayMs;
    private FragmentManager fragmentManager;

    // Dismisses the dialog and applies the choice; the message id is the clicked view's id
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialog.dismiss();
            setSelection(msg.what, selectedIndex);

        }
    };

    /**
     * Overwritten on each pick; the handler closes whichever dialog was stored last.
     */
    private android.content.DialogInterface dialog;

    public SpinnerDialogAction(EventBusModel base, FragmentManager fragmentManager) {
        super(base);
        this.fragmentManager = fragmentManager;
        this.delayMs = base.getContext().getResources().getInteger(R.integer.new_onboarding_choice_selection_delay);
    }

    public void showDialog(View view) {
        SpinnerDlgFragment newFragment = SpinnerDlgFragment.newInstance(getSelectedText(view.getId()), getItems(view.getId()));
        newFragment.setOnItemClickListener(new ItemClickListener(view));
        newFragment.show(fragmentManager, newFragment.getClass().getSimpleName());

    }

    protected abstract String getSelectedText(int viewId);

    protected abstract void setSelection(int itemId, int selectedPosition);

    protected abstract String[] getItems(int viewId);

    private class ItemClickListener implements android.content.DialogInterface.OnClickListener {
        private View view;

        public ItemClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(android.content.DialogInterface dialogInterface, int itemIndex) {
            // A newer pick replaces any pending one for the same view
            if (handler.hasMessages(view.getId())) {
                handler.removeMessages(view.getId());
            }
            dialog = dialogInterface;
            selectedIndex = itemIndex;
            // For example, picking item 1 and then item 3 before the delay ends leaves a single
            // message, so setSelection(id, 3) runs once.
            handler.sendEmptyMessageDelayed(view.getId(), delayMs);
        }
    }

}
