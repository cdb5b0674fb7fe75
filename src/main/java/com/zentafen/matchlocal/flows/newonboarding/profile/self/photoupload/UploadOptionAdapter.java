/*
 * Shows a list of strings, one per row, in the row layout whose id is given.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.matchlatam.femmeapp.R;

import java.util.List;

public class UploadOptionAdapter extends ArrayAdapter<String> {

    private int layoutId;

    public UploadOptionAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when one is passed in and inflates a new row only when none is.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            view = inflater.inflate(layoutId, null);
        }

        String r = getItem(position);
        // A null item or a row with no text1 view keeps whatever text the row already had.
        if (r != null) {
            TextView t = view.findViewById(R.id.text1);

            if (t != null)
                t.setText(r);
        }

        return view;
    }
}
