/*
 * Shows a SpinnerDlgLatamFragment of choices for a tapped view and applies the picked index after
 * a configured delay. showDialog asks the subclass for the list and the current text by view id.
 * The item click listener stores the dialog and the index in shared fields, then posts a delayed
 * message whose what is the view id. The handler then dismisses that dialog and hands the id and
 * index to setSelection.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.zentafen.matchlocal.appbase.EventBusModel;
import com.zentafen.matchlocal.flows.registration.SpinnerDlgLatamFragment;
import com.matchlatam.femmeapp.R;

public abstract class LatamSpinnerDialogAction extends ContinueAction {

    private int selectedIndex;
    /**
     * Read once from an integer resource in the constructor; this is how long a pick stays visible
     * before the dialog closes.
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
     * Set by the click listener just before the message is posted, so the handler dismisses the
     * dialog that received the latest pick.
     */
    private android.content.DialogInterface dialog;

    public LatamSpinnerDialogAction(EventBusModel base, FragmentManager fragmentManager) {
        super(base);
        this.fragmentManager = fragmentManager;
        // The base must have a context when the action is built, because the resource lookup
        // happens here.
        this.delayMs = base.getContext().getResources().getInteger(R.integer.new_onboarding_choice_selection_delay);
    }

    public void showDialog(View view) {
        SpinnerDlgLatamFragment newFragment = SpinnerDlgLatamFragment.newInstance(getSelectedText(view.getId()), getItems(view.getId()));
        newFragment.setOnItemClickListener(new ItemClickListener(view));
        newFragment.show(fragmentManager, newFragment.getClass().getSimpleName());

    }

    protected abstract void setSelection(int itemId, int selectedPosition);

    protected abstract String[] getItems(int viewId);

    protected abstract String getSelectedText(int viewId);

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
            // For example, tapping item 2 and then item 5 within the delay removes the first
            // message, so only setSelection(id, 5) runs.
            handler.sendEmptyMessageDelayed(view.getId(), delayMs);
        }
    }

}
