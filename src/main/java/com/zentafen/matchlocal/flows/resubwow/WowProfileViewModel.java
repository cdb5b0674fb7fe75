/*
 * Exposes a WowProfile's fields to a data-bound row layout and flips its local selection flag when
 * the row is tapped.
 */
package com.zentafen.matchlocal.flows.resubwow;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.zentafen.android.networklib.model.WowProfile;
import com.zentafen.matchlocal.util.ImageUtils;

public class WowProfileViewModel extends BaseObservable {

    private WowProfile profile;

    /*package*/ WowProfileViewModel(WowProfile profile) {
        this.profile = profile;
    }

    /**
     * Static adapter for the layout attribute picture; the loading itself is delegated to
     * ImageUtils.
     */
    @BindingAdapter("picture")
    public static void loadPicture(ImageView view, String imageUrl) {
        ImageUtils.loadPicture(imageUrl, view, view.getContext());
    }

    public String getName() {
        return profile.getHandle();
    }

    public int getAge() {
        return profile.getAge();
    }

    public String getLocation() {
        return profile.getLocation();
    }

    public String getPictureUrl() {
        return profile.getImageUrl();
    }

    public boolean isSelected() {
        return profile.isSelectedLocal();
    }

    public boolean isActive() {
        return profile.isOnlineNow();
    }

    public void toggleSelected() {
        // notifyChange refreshes every bound property, so the selected state redraws. The flag is
        // stored on the profile, so the dialog reads the same value when it builds keys.
        profile.setSelectedLocal(!profile.isSelectedLocal());
        notifyChange();
    }

}
