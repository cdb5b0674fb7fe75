package com.zentafen.matchlocal.flows.bucketlist;

import android.text.TextUtils;

import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.util.IdTextPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The bucket list catalogue: the self-attribute id the answers are stored under, the four
 * categories in display order with their pictures, and their items with the answer ids sent to the
 * server. A profile's bucket list arrives as a comma-separated list of those ids.
 */
public final class BucketListData {

    private static final int ATTRIBUTE_ID = 2001;

    private static final String ADVENTURE = "Adventure";
    private static final String IMPROVEMENT = "Self improvement";
    private static final String SPORTS = "Sports";
    private static final String TRAVEL = "Travel";

    private static final Object[][] ITEMS = {
            {ADVENTURE, 101, "Go skydiving"},
            {ADVENTURE, 102, "Swim with dolphins"},
            {ADVENTURE, 103, "Ride in a hot air balloon"},
            {ADVENTURE, 104, "Go on a safari"},
            {IMPROVEMENT, 201, "Learn a new language"},
            {IMPROVEMENT, 202, "Learn to play an instrument"},
            {IMPROVEMENT, 203, "Run a marathon"},
            {IMPROVEMENT, 204, "Write a book"},
            {SPORTS, 301, "Learn to surf"},
            {SPORTS, 302, "Go scuba diving"},
            {SPORTS, 303, "See the World Cup live"},
            {SPORTS, 304, "Climb a mountain"},
            {TRAVEL, 401, "Visit Machu Picchu"},
            {TRAVEL, 402, "See the Northern Lights"},
            {TRAVEL, 403, "Travel around the world"},
            {TRAVEL, 404, "Visit Patagonia"},
    };

    private BucketListData() {
    }

    public static int getAttributeId() {
        return ATTRIBUTE_ID;
    }

    public static String getAdventureTitle() {
        return ADVENTURE;
    }

    public static String getImprovementTitle() {
        return IMPROVEMENT;
    }

    public static String getSportsTitle() {
        return SPORTS;
    }

    public static String getTravelTitle() {
        return TRAVEL;
    }

    /**
     * A fresh map on every call, with nothing selected, keyed by category title in display order.
     */
    public static LinkedHashMap<String, List<BucketListItem>> getBucketListMap() {
        LinkedHashMap<String, List<BucketListItem>> map = new LinkedHashMap<>();
        for (Object[] item : ITEMS) {
            String category = (String) item[0];
            if (!map.containsKey(category)) {
                map.put(category, new ArrayList<BucketListItem>());
            }
            map.get(category).add(new BucketListItem((Integer) item[1], (String) item[2]));
        }
        return map;
    }

    private static Object[] getItem(int itemId) {
        for (Object[] item : ITEMS) {
            if ((Integer) item[1] == itemId) {
                return item;
            }
        }
        return null;
    }

    private static int getCategoryIcon(String category) {
        if (ADVENTURE.equals(category)) {
            return R.drawable.ic_bucketlist_adventure;
        } else if (IMPROVEMENT.equals(category)) {
            return R.drawable.ic_bucketlist_improvement;
        } else if (SPORTS.equals(category)) {
            return R.drawable.ic_bucketlist_sports;
        }
        return R.drawable.ic_bucketlist_travel;
    }

    public static final class BucketListBuilder {

        private BucketListBuilder() {
        }

        /**
         * The profile's chosen items in the order the profile lists them, each as its category's
         * picture and its text. Unknown or malformed ids are skipped.
         */
        public static ArrayList<IdTextPair> getBucketListItems(Profile profile) {
            ArrayList<IdTextPair> items = new ArrayList<>();
            if (profile == null || TextUtils.isEmpty(profile.getBucketList())) {
                return items;
            }
            for (String part : Arrays.asList(profile.getBucketList().split(","))) {
                try {
                    int id = Integer.parseInt(part.trim());
                    Object[] item = getItem(id);
                    if (item != null) {
                        items.add(new IdTextPair(getCategoryIcon((String) item[0]), (String) item[2]));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            return items;
        }
    }
}
