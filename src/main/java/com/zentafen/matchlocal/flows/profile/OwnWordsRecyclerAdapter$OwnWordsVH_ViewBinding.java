/*
 * Binds the title and value text views of an OwnWordsVH by id when constructed, using
 * ButterKnife's findRequiredViewAsType, which throws if a view is missing or of another type.
 */
package com.zentafen.matchlocal.flows.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.matchlatam.femmeapp.R;

public class OwnWordsRecyclerAdapter$OwnWordsVH_ViewBinding implements Unbinder {
    private OwnWordsRecyclerAdapter.OwnWordsVH target;

    public OwnWordsRecyclerAdapter$OwnWordsVH_ViewBinding(OwnWordsRecyclerAdapter.OwnWordsVH target, View source) {
        this.target = target;

        target.mOwnWordsTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ownWordsTitle, "field 'mOwnWordsTitle'", TextView.class);
        target.mOwnWordsValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ownWordsValue, "field 'mOwnWordsValue'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
