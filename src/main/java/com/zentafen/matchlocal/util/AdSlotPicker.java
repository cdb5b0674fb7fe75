package com.zentafen.matchlocal.util;

import android.content.Context;

import com.zentafen.android.networklib.model.options.SearchProfile2;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.membership.AppPreferences;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Chooses which ad slot to show and places ad placeholders among search profiles, based on user
 * activity and purchase state.
 */
public class AdSlotPicker {

    // slot rotation for inactive users, picked by app launch count
    private final static List<Integer> freeSlots = new ArrayList<Integer>();
    static {
        freeSlots.add(0);
        freeSlots.add(1);
        freeSlots.add(2);
    }

    // slot rotation for active users, picked by app launch count
    private final static List<Integer> premiumSlots = new ArrayList<Integer>();
    static {
        premiumSlots.add(3);
        premiumSlots.add(1);
        premiumSlots.add(2);
        premiumSlots.add(4);
    }

    /**
     * Slots -1 and 2 are always allowed. Numbers not listed here are never allowed.
     */
    private static boolean isSlotAllowed(int slotNumber, Context context) {

        boolean isAllowed = true;

        switch (slotNumber) {
            case -1:
            case 2:
                break;
            case 0:
                isAllowed = !CurrentUser.isUserActive();
                break;
            case 1:
                isAllowed = AbTestManager.isProfilePro() && !AppPreferences.isProPurchased();
                break;
            case 3:
                isAllowed = AbTestManager.isPrivateModePurchase() && !AppPreferences.isProfileFlagSet();
                break;
            case 4:
                isAllowed = CurrentUser.isUserActive() && SubscriptionManager.isRffActive(context);
                break;
            default:
                isAllowed = false;
                break;
        }

        return isAllowed;
    }

    // returns the first allowed slot starting at the launch count position, or -1 if none is allowed
    public static int pickSlot(Context context) {

        int slotNumber = -1;
        List<Integer> contextSlots;
        int launchCount = AppPreferences.getAppLaunchCounter();

        // active users use the premium rotation, everyone else the free one
        contextSlots = CurrentUser.isUserActive() ? premiumSlots : freeSlots;
        // Example: an active user on launch 5 starts at index 5 % 4 = 1, which is slot 1. If that
        // is refused, the next index is (5 + 0 + 1) % 4 = 2, which is slot 2.
        int slotIndex = launchCount % contextSlots.size();

        // Each index is tried once. Both rotations contain slot 2, which is always allowed, so
        // with these lists -1 is never returned.
        for (int i = 0; i < contextSlots.size(); i++) {

            // use the rotation to choose the ad to display, based on index of app launch count
            int nextSlot = contextSlots.get(slotIndex);

            // decide whether we can use that slot, or keep iterating through the other slots
            if (isSlotAllowed(nextSlot, context)) {
                slotNumber = contextSlots.get(slotIndex);
                break;
            } else {
                slotIndex = (launchCount + i + 1) % contextSlots.size();
            }
        }

        return slotNumber;
    }

    public static List<SearchProfile2> insertSlots(List<SearchProfile2> profiles) {

        // Users who are not active get the same list instance back, not a copy.
        List<SearchProfile2> newList = profiles;

        if (CurrentUser.isUserActive()) {
            newList = new ArrayList<SearchProfile2>();

            if (!AbTestManager.hasHomeModulesV2()) {
                newList.addAll(profiles);

                if (AbTestManager.isProfilePro() && !AppPreferences.isProPurchased()) {
                    SearchProfile2 profile = new SearchProfile2();
                    profile.setPosition(1);
                    newList.add(0, profile);
                }
            }
            // insert ads in a staggered fashion, one before every 4th profile
            else {
                Deque<Integer> dq = new ArrayDeque<Integer>();
                if (AbTestManager.isProfilePro() && !AppPreferences.isProPurchased()) {
                    dq.add(1);
                }
                if (AbTestManager.isPrivateModePurchase() && !AppPreferences.isProfileFlagSet()) {
                    dq.add(2);
                }
                if (!AppPreferences.hasPurchasedTopSpot()) {
                    dq.add(3);
                }

                // Example: 9 profiles with queue 1, 2, 3 get ads 1, 2 and 3 before profiles 0, 4
                // and 8. Each used ad moves to the back of the queue. An empty queue or empty list
                // adds no ads.
                for (int i = 0; i < profiles.size(); i++) {
                    if (i % 4 == 0 && dq.size() > 0) {
                        Integer adSlot = dq.pollFirst();

                        // add the filler ad space
                        SearchProfile2 profile = new SearchProfile2();
                        profile.setPosition(adSlot);
                        newList.add(profile);

                        // add back into the rotation pool for future use
                        dq.addLast(adSlot);
                    }
                    newList.add(profiles.get(i));
                }

            }
        }

        return newList;
    }

}
