/*
 * A dialog with no title that offers a subscribe button. Tapping it asks the host activity to open
 * the subscription flow and then dismisses the dialog. The cast in the click handler requires the
 * host to be a MatchActivity, or it throws ClassCastException.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.matchlatam.femmeapp.R;

public class SubscribeForEmailFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.subscribe_to_email, container, false);

        j.a(view.findViewById(R.id.btnSubscribe), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MatchActivity)getActivity()).openSubscription();
                SubscribeForEmailFragment.this.dismiss();
            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so the title is removed
        // here on a bare Dialog, before the view from onCreateView is attached.
        Dialog dialog = new Dialog(getActivity());
        // Remove dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


}
