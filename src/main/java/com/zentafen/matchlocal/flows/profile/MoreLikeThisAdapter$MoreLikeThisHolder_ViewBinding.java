/*
 * Binds the four views of a MoreLikeThisHolder by id into its fields when constructed. Each lookup
 * uses ButterKnife's findRequiredViewAsType, which throws when the id is missing or the view has
 * another type, naming the field in its message.
 */
package com.zentafen.matchlocal.flows.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.matchlatam.femmeapp.R;

public class MoreLikeThisAdapter$MoreLikeThisHolder_ViewBinding implements Unbinder {
    private MoreLikeThisAdapter.MoreLikeThisHolder target;

    public MoreLikeThisAdapter$MoreLikeThisHolder_ViewBinding(MoreLikeThisAdapter.MoreLikeThisHolder target, View source) {
        this.target = target;

        // Ids and view types here must match the @BindView fields declared in the holder.
        target.mHandle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.userName, "field 'mHandle'", TextView.class);
        target.mUserImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
        target.mSearchOnlineStatusImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_online_status_image_view, "field 'mSearchOnlineStatusImageView'", ImageView.class);
        target.mAgeLocSummary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ageLocSummary, "field 'mAgeLocSummary'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
