/*
 * Builds an ordered list of profile ids from cached notifications and starts ProfileActivity with
 * it. The status code picks which notification list is read from the default Realm. The ids are
 * then reordered around the given user before launch.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;

import com.zentafen.android.networklib.model.NotiFavsList;
import com.zentafen.android.networklib.model.NotiLikesList;
import com.zentafen.android.networklib.model.NotiWinksList;
import com.zentafen.android.networklib.model.ViewedMeProfile;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.NotificationCache;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Launches the close the loop profile page.
 * <p>
 * The profile ids are taken from the favorites/likes/winks/vmp notifications. The ids that follow
 * the given user come first, then the ids that precede it; the given user itself is left out.
 */

public final class CloseTheLoopLauncher {
    private CloseTheLoopLauncher() {

    }

    public static final String TAG = CloseTheLoopLauncher.class.getSimpleName();


    public static void launchCloseTheLoopProfile(Context context, int userId, int closeTheLoopStatus) {
        ArrayList<Integer> baseProfileIds = new ArrayList<>();

        // 1 = winks, 3 = favorites, 2 = likes, 4 = viewed me
        if (closeTheLoopStatus == 1) {
            // Each branch opens the default Realm, copies the user ids out while the results are
            // live, and closes the Realm before the ids are used.
            Realm realm = Realm.getDefaultInstance();
            for (NotiWinksList winksNotification : NotificationCache.getWinks(realm)) {
                baseProfileIds.add((int) winksNotification.getUserId());
            }
            realm.close();
        } else if (closeTheLoopStatus == 3) {
            Realm realm = Realm.getDefaultInstance();
            for (NotiFavsList favoritesNotification : NotificationCache.getFavs(realm)) {
                baseProfileIds.add((int) favoritesNotification.getUserId());
            }
            realm.close();
        } else if (closeTheLoopStatus == 2) {
            Realm realm = Realm.getDefaultInstance();
            for (NotiLikesList likesNotification : NotificationCache.getLikes(realm)) {
                baseProfileIds.add((int) likesNotification.getUserId());
            }
            realm.close();
        } else if (closeTheLoopStatus == 4) {
            Realm realm = Realm.getDefaultInstance();
            // Viewed-me ids come straight from a Realm query over all ViewedMeProfile rows instead
            // of from NotificationCache.
            for (ViewedMeProfile viewMeProfile : realm.where(ViewedMeProfile.class).findAll()) {
                baseProfileIds.add(viewMeProfile.getUserId());
            }
            realm.close();
        } else {
            // An unknown status leaves the list empty, yet the profile screen is still launched
            // with no other ids.
            AppLogger.info(TAG, "launchCloseLoopProfile - unknown closeTheLoopStatus");
        }

        ArrayList<Integer> preClottedProfileIds = new ArrayList<>();
        ArrayList<Integer> postClottedProfileIds = new ArrayList<>();

        boolean findingPostCLE = false;

        // Example: ids [5, 7, 9, 11] with userId 9 give pre [5, 7] and post [11], which combine to
        // [11, 5, 7]. If userId is absent, every id lands in pre and the order is unchanged.
        for (Integer profileId : baseProfileIds) {
            // The Integer is unboxed, so this compares values. Every occurrence of userId is
            // dropped, and the switch to the post list happens at the first one.
            if (profileId == userId) {
                findingPostCLE = true;
                continue;
            }

            if (findingPostCLE) {
                postClottedProfileIds.add(profileId);
            } else {
                preClottedProfileIds.add(profileId);
            }
        }

        ArrayList<Integer> combinedProfileIds = new ArrayList<>();
        combinedProfileIds.addAll(postClottedProfileIds);
        combinedProfileIds.addAll(preClottedProfileIds);


        ProfileActivity.startProfileForCloseTheLoop(context, userId, closeTheLoopStatus, combinedProfileIds);
    }
}
