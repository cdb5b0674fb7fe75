package com.zentafen.matchlocal.util;

import android.content.Context;

/**
 * Coaching calls of the search screen, over CoachingManager.
 */
public final class CoachingUtils {

    private CoachingUtils() {
    }

    public static boolean isCoachingEnabled() {
        return CoachingManager.isAllowedToSeeCoaching();
    }

    /**
     * Counts a photo like towards the like task.
     */
    public static void recordPhotoLike() {
        CoachingManager.incrementLikeCount();
    }

    /**
     * Posts the coaching status if the tasks changed.
     */
    public static void checkCoachingProgress(Context context) {
        CoachingManager.checkAndSendStatusUpdate(context);
    }
}
