/*
 * A progress dialog built with the caller's theme that shows the timeout_progress_dialog layout as
 * its content.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.matchlatam.femmeapp.R;

public class TimeoutProgressDialog extends ProgressDialog {

    private static final String TAG = TimeoutProgressDialog.class.getSimpleName();

    public TimeoutProgressDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so this layout replaces the content the base progress dialog
        // sets up.
        setContentView(R.layout.timeout_progress_dialog);
    }
}
