/*
 * The same single-choice list dialog as SpinnerDlgFragment, except that an unmatched selection
 * checks no item instead of the first.
 */
package com.zentafen.matchlocal.flows.registration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Window;

public class SpinnerDlgLatamFragment extends DialogFragment {
    public static final String TAG = SpinnerDlgLatamFragment.class.getSimpleName();
    private DialogInterface.OnClickListener listener;

    /**
     * The arguments bundle keeps items and selection across fragment recreation; the listener
     * field does not survive it and must be set again.
     */
    public static SpinnerDlgLatamFragment newInstance(String selectedItem, String[] items) {
        SpinnerDlgLatamFragment fragment = new SpinnerDlgLatamFragment();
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

        // An index of -1 leaves no row checked, so the dialog opens with nothing selected when the
        // current value is not in the list.
        builder.setSingleChoiceItems(items, indexOfSelected(selectedItem, items), this.listener);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // Full width, with height wrapped to the content.
            dialogWindow.setLayout(-1, -2);
        }
    }

    /**
     * For items {"A","B"}, "A" gives 0, while "X" or null items give -1.
     */
    private int indexOfSelected(String selectedValue, String[] items) {
        if (items != null) {
            for (int i = 0; i < items.length; ++i) {
                if (items[i].equals(selectedValue)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
