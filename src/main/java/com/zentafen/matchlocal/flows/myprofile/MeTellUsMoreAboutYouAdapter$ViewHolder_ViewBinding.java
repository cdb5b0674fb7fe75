/*
 * Binds the title and answer button of one row to a MeTellUsMoreAboutYouAdapter.ViewHolder, and
 * throws if either id is missing from the row view. unbind nulls both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class MeTellUsMoreAboutYouAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MeTellUsMoreAboutYouAdapter.ViewHolder target;

    public MeTellUsMoreAboutYouAdapter$ViewHolder_ViewBinding(MeTellUsMoreAboutYouAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.me_tell_us_more_about_you_item_title, "field 'title'", TextView.class);
        // The button is bound as a TextView, so the view in the layout may be a TextView or any
        // subclass of it.
        target.answerButton = Utils.findRequiredViewAsType(source, R.id.me_tell_us_more_about_you_item_button, "field 'answerButton'", TextView.class);
    }

    @Override
    public void unbind() {
        MeTellUsMoreAboutYouAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.answerButton = null;
    }
}
