package com.zentafen.android.networklib.model;

import io.realm.RealmObject;

/**
 * A member in the favourites list; the app only counts the stored rows (FavoritesCache).
 */
public class FavoritesProfile extends RealmObject {

    private int userId;
}
