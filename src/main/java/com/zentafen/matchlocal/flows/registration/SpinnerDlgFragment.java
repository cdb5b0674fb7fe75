/*
 * Shows a single-choice list dialog whose items and preselected value come from fragment
 * arguments, and reports taps to a listener set by the caller. A missing or unmatched selection
 * preselects the first item.
 */
package com.zentafen.matchlocal.flows.registration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Window;

public class SpinnerDlgFragment extends DialogFragment {
    public static final String TAG = SpinnerDlgFragment.class.getSimpleName();
    private DialogInterface.OnClickListener listener;

    /**
     * Items and selection go into the arguments bundle so they survive the framework recreating
     * the fragment; the listener is only a field, so after recreation it is null until set again.
     */
    public static SpinnerDlgFragment newInstance(String selectedItem, String[] items) {
        SpinnerDlgFragment fragment = new SpinnerDlgFragment();
        Bundle args = new Bundle();
        args.putString("list.selectedItem", selectedItem);
        args.putStringArray("list.items", items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String selectedItem = args.getString("list.selectedItem");
        String[] items = args.getStringArray("list.items");

        builder.setSingleChoiceItems(items, indexOfSelected(selectedItem, items), this.listener);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog that is as
            // tall as its content.
            dialogWindow.setLayout(-1, -2);
        }
    }

    /**
     * Returns the index of the first item equal to the selected value, else 0; for items
     * {"A","B"}, "B" gives 1, while "C" or null items give 0.
     */
    private int indexOfSelected(String selectedValue, String[] items) {
        if (items != null) {
            for (int i = 0; i < items.length; ++i) {
                if (items[i].equals(selectedValue)) {
                    return i;
                }
            }
        }
        return 0;
    }
}
