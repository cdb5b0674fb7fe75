/*
 * Full-screen, frameless dialog confirming that a story was submitted, with a preview of one media
 * item. The caller must pass the item through setMedia before the view is built, since
 * onCreateView loads its image straight away. onCreate sets the style and sends a tracking action,
 * onStart stretches the window to the screen, and the "got it" tap tracks and dismisses.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.AspectRatioImageView;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

public class VideoSubmittedDialogFragment extends DialogFragment {

    public static final String TAG = VideoSubmittedDialogFragment.class.getSimpleName();

    private Media media;

    @BindView(R.id.video_submitted_imageview)
    AspectRatioImageView mVideoSubmittedImageView;

    /**
     * Must be called before onCreateView; loadPreview reads media without a null check.
     */
    public void setMedia(Media media) {
        this.media = media;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SortTheme);
        TrackingManager.trackAction("_MS_PUBLISHCONFIRMATIONPAGE_VIEWED");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-title feature is requested before inflating, as window features must be set
        // before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View dialogView = inflater.inflate(R.layout.fragment_video_submitted_dialog, container);
        ButterKnife.bind(this, dialogView);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadPreview();

        return dialogView;
    }

    /**
     * Reads only the file's size, classifies its aspect ratio and loads it with Picasso at that
     * ratio's size in dp. "other" ratios are fitted whole with centerInside; known ones fill the
     * view with centerCrop.
     */
    private void loadPreview() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getUri().getPath(), options);
        String imageType = AspectRatioImageView.ratioOf(options.outHeight, options.outWidth);
        AspectRatioImageView.Dimensions dimensions =
                AspectRatioImageView.sizeForRatio(imageType);
        if (imageType.equals("other")) {
            Picasso.with(getContext()).load("file://" + media.getUri())
                    .resize(DisplayUtils.dpToPx(dimensions.getHeight()), DisplayUtils.dpToPx(dimensions.getWidth()))
                    .centerInside()
                    .into(mVideoSubmittedImageView);
        } else {
            Picasso.with(getContext()).load("file://" + media.getUri())
                    .resize(DisplayUtils.dpToPx(dimensions.getHeight()), DisplayUtils.dpToPx(dimensions.getWidth()))
                    .centerCrop()
                    .into(mVideoSubmittedImageView);
        }
    }

    /**
     * Once the dialog exists, sets its window to match the parent in both directions, making it
     * full screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Sends the confirmation tracking event and dismisses the dialog.
     */
    @OnClick
    public void onGotItClicked() {
        TrackingManager.trackView("_MS_PUBLISHCONFIRMATIONPAGE_OKAYICON_CLICKED");
        dismiss();
    }
}
