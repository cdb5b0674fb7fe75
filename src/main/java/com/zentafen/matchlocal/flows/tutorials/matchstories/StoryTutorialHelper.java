package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.StoryItem;
import com.zentafen.android.networklib.model.UserStories;
import com.zentafen.matchlocal.flows.landing.StoryHintOverlayActivity;
import com.zentafen.matchlocal.flows.matchstories.VideoEditorActivity;
import com.zentafen.matchlocal.membership.AppPreferences;

/**
 * Where the story flow starts and what it remembers between runs: the tutorial shown once, the
 * dashboard and navigation hints until stories were opened, and the time of the last upload, which
 * counts as pending until the server lists the story.
 */
public final class StoryTutorialHelper {

    private static final String PREFS = "match_stories_tutorial";
    private static final String KEY_TUTORIAL_SEEN = "tutorial_seen";
    private static final String KEY_DASHBOARD_CARD_SEEN = "dashboard_card_seen";
    private static final String KEY_STORIES_OPENED = "stories_opened";
    private static final String KEY_LAST_UPLOAD_TIME = "last_upload_time";

    /**
     * An upload stays "recent" (pending on the server) at most this long; it ends sooner once the
     * profile lists the story (MyProfileActivity clears the time).
     */
    static final long RECENT_UPLOAD_WINDOW_MS = 24L * 60 * 60 * 1000;

    private StoryTutorialHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The first time, the tutorial opens; afterwards the story editor opens directly.
     */
    public static void openStories(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        prefs.edit().putBoolean(KEY_STORIES_OPENED, true).apply();
        if (!prefs.getBoolean(KEY_TUTORIAL_SEEN, false)) {
            prefs.edit().putBoolean(KEY_TUTORIAL_SEEN, true).apply();
            activity.startActivity(new Intent(activity, MatchStoriesTutorialActivity.class));
        } else {
            activity.startActivityForResult(new Intent(activity, VideoEditorActivity.class), VideoEditorActivity.editorRequestCode);
        }
    }

    public static void startStoryHintOverlay(Context context) {
        Intent intent = new Intent(context, StoryHintOverlayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when the profile lists a story with a video that the user has not deleted here.
     */
    public static boolean hasUnseenStory(Profile profile) {
        if (profile == null) {
            return false;
        }
        UserStories stories = profile.getUserStories();
        if (stories == null || stories.getItems() == null || stories.getItems().isEmpty()) {
            return false;
        }
        StoryItem item = stories.getItems().get(0);
        return item != null && !TextUtils.isEmpty(item.getUrl()) && !TextUtils.equals(item.getId(), AppPreferences.getDeletedVideoId());
    }

    /**
     * 0 clears the pending upload.
     */
    public static void saveLastUploadTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_LAST_UPLOAD_TIME, timeMillis).apply();
    }

    public static boolean wasUploadedRecently(Context context) {
        long last = prefs(context).getLong(KEY_LAST_UPLOAD_TIME, 0L);
        return last > 0 && System.currentTimeMillis() - last < RECENT_UPLOAD_WINDOW_MS;
    }

    public static void markDashboardCardSeen(Context context) {
        prefs(context).edit().putBoolean(KEY_DASHBOARD_CARD_SEEN, true).apply();
    }

    public static boolean shouldShowDashboardCardHint(Context context) {
        return !prefs(context).getBoolean(KEY_DASHBOARD_CARD_SEEN, false);
    }

    public static boolean shouldShowNavHint(Context context) {
        return !prefs(context).getBoolean(KEY_STORIES_OPENED, false);
    }
}
