/*
 * Fills seventeen view fields of VideoEditorActivity from views looked up by id in the source
 * view. The add-media button and the delete image also get DebouncingOnClickListeners that call
 * onAddMediaClick and onDeleteClick on the activity. unbind nulls all seventeen fields and
 * detaches both click listeners. A second unbind call throws.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.AspectRatioImageView;
import com.matchlatam.femmeapp.R;

public class VideoEditorActivity_ViewBinding implements Unbinder {

    private VideoEditorActivity target;

    /**
     * These hold the raw Views that carry the click listeners, so unbind can detach the listeners
     * after the activity's own fields are nulled.
     */
    private View addMediaButtonView;
    private View deleteImageView;

    /**
     * target is final because the anonymous listeners capture it. They keep referring to the
     * activity until unbind removes them.
     */
    public VideoEditorActivity_ViewBinding(final VideoEditorActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.videoImageView, "field 'mImageView'", AspectRatioImageView.class);
        target.mMicProgressButton = Utils.findRequiredViewAsType(source, R.id.micProgressButton, "field 'mMicProgressButton'", ProgressBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mediaSelectorContainer = Utils.findRequiredViewAsType(source, R.id.media_selector_fragment_container, "field 'mediaSelectorContainer'", FrameLayout.class);
        target.galleryContainer = Utils.findRequiredViewAsType(source, R.id.gallery_fragment_container, "field 'galleryContainer'", FrameLayout.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
        target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.seekBarLayout, "field 'mSeekBarLayout'", RelativeLayout.class);
        View view;
        // The description names both the field and the handler method, so an error for a missing
        // view mentions both. castView then checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.addMediaButton, "field 'mAddMediaButton' and method 'onAddMediaClick'");
        target.mAddMediaButton = Utils.castView(view, R.id.addMediaButton, "field 'mAddMediaButton'", Button.class);
        addMediaButtonView = view;
        // click listeners are registered through the AppDynamics instrumentation
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMediaClick();
            }
        });
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mEndTime'", TextView.class);
        // This view is used without a cast, so the field keeps the plain View type.
        target.mGalleryBackgroundView = Utils.findRequiredView(source, R.id.galleryBackgroundView, "field 'mGalleryBackgroundView'");
        // This uses the same lookup-then-cast pattern as the add-media button, with ImageView as
        // the required type.
        view = Utils.findRequiredView(source, R.id.deleteImage, "field 'mDeleteImage' and method 'onDeleteClick'");
        target.mDeleteImage = Utils.castView(view, R.id.deleteImage, "field 'mDeleteImage'", ImageView.class);
        deleteImageView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        target.mToolTipLayout = Utils.findRequiredViewAsType(source, R.id.tooltipLayout, "field 'mToolTipLayout'", RelativeLayout.class);
        target.mMicToolTipLayout = Utils.findRequiredViewAsType(source, R.id.micTooltipLayout, "field 'mMicToolTipLayout'", RelativeLayout.class);
        target.mMicToolTipTextView = Utils.findRequiredViewAsType(source, R.id.micToolTipText, "field 'mMicToolTipTextView'", TextView.class);
        target.mMicToolTipArrow = Utils.findRequiredViewAsType(source, R.id.micToolTipArrow, "field 'mMicToolTipArrow'", ImageView.class);
        target.mTileTooltipLayout = Utils.findRequiredViewAsType(source, R.id.tileTooltipLayout, "field 'mTileTooltipLayout'", RelativeLayout.class);
        target.mDefaultVideoImage = Utils.findRequiredViewAsType(source, R.id.defaultVideoImage, "field 'mDefaultVideoImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoEditorActivity target = this.target;
        // Clearing target first means that any later unbind call fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mMicProgressButton = null;
        target.mToolbar = null;
        target.mediaSelectorContainer = null;
        target.galleryContainer = null;
        target.mSeekBar = null;
        target.mSeekBarLayout = null;
        target.mAddMediaButton = null;
        target.mEndTime = null;
        target.mGalleryBackgroundView = null;
        target.mDeleteImage = null;
        target.mToolTipLayout = null;
        target.mMicToolTipLayout = null;
        target.mMicToolTipTextView = null;
        target.mMicToolTipArrow = null;
        target.mTileTooltipLayout = null;
        target.mDefaultVideoImage = null;

        // Listeners are removed through the saved View references, because target.mAddMediaButton
        // and target.mDeleteImage are already null by this point.
        addMediaButtonView.setOnClickListener(null);
        addMediaButtonView = null;
        deleteImageView.setOnClickListener(null);
        deleteImageView = null;
    }
}
