/*
 * Connects VideoPreviewActivity's annotated fields and click methods to views in a given view
 * tree. The constructor looks up each required view by id, casts it and stores it on the target.
 * For the three clickable views, it attaches a DebouncingOnClickListener that calls the matching
 * activity method. unbind later clears the same fields.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.AspectRatioImageView;
import com.matchlatam.femmeapp.R;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, so the listeners and the clearing have an activity to act on.
     */
    private VideoPreviewActivity target;

    /**
     * Clickable views kept so that unbind can drop them.
     */
    private View videoImageViewRef;
    private View publishButtonRef;
    private View playControlRef;

    public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the given description when the id is missing or the
        // view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mEndTime'", TextView.class);
        // The image view is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.videoImageView, "field 'mImageView' and method 'onVideoImageViewClick'");
        target.mImageView = Utils.castView(view, R.id.videoImageView, "field 'mImageView'", AspectRatioImageView.class);
        videoImageViewRef = view;
        // The debouncing listener forwards the tap to onVideoImageViewClick.
        j.a(videoImageViewRef, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoImageViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.publishButton, "field 'mPublishButton' and method 'onPublishButtonClick'");
        target.mPublishButton = Utils.castView(view, R.id.publishButton, "field 'mPublishButton'", Button.class);
        publishButtonRef = view;
        j.a(publishButtonRef, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.playImageImage, "field 'mPlayControl' and method 'onPlayControlClick'");
        target.mPlayControl = Utils.castView(view, R.id.playImageImage, "field 'mPlayControl'", ImageView.class);
        playControlRef = view;
        j.a(playControlRef, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayControlClick();
            }
        });
        target.mPlayCircle = Utils.findRequiredViewAsType(source, R.id.playCircle, "field 'mPlayCircle'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind return at once instead of clearing again.
        VideoPreviewActivity target = this.target;
        this.target = null;
        if (target == null) {
            return;
        }
        target.mToolbar = null;
        target.mSeekBar = null;
        target.mEndTime = null;
        target.mImageView = null;
        target.mPublishButton = null;
        target.mPlayControl = null;
        target.mPlayCircle = null;
        videoImageViewRef = null;
        publishButtonRef = null;
        playControlRef = null;
    }

}
