package com.zentafen.matchlocal.flows.profile;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.networklib.core.UserAgentBuilder;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.StoryItem;
import com.zentafen.android.videoplayer.MatchVideoView;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

/**
 * Wraps an inflated story card (the profile story view stub) and plays another member's story in
 * its MatchVideoView.
 */
public class VideoCardView implements MatchVideoView.OnFullScreenListener {
    private final TextView titleText;
    private final MatchVideoView matchVideoView;
    private final View overflowIcon;
    private final Profile profile;
    private final Activity activity;

    public VideoCardView(View view, Profile profile, Activity activity, boolean showOverflow) {
        this.profile = profile;
        this.activity = activity;
        titleText = (TextView) view.findViewById(R.id.her_match_stories);
        matchVideoView = (MatchVideoView) view.findViewById(R.id.matchVideoPlayer);
        overflowIcon = view.findViewById(R.id.overflow_icon);
        if (overflowIcon != null) {
            overflowIcon.setVisibility(showOverflow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * isMale picks the "his" or "her" story title.
     */
    public void bindStory(StoryItem storyItem, boolean isMale) {
        matchVideoView.initialize(storyItem.getUrl(), UserAgentBuilder.getUserAgent(activity.getApplicationContext()), true, this, activity);
        titleText.setText(isMale ? R.string.match_stories_his_story : R.string.match_stories_her_story);
    }

    @Override
    public void onFullScreen() {
        TrackingManager.trackViewWithPageCode("_MS_VIDEO_VIEWED_FULLSCREEN", profile.getEncryptedUserId());
    }
}
