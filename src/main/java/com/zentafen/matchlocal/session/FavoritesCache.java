/*
 * Counts the stored FavoritesProfile rows, opening and closing its own default Realm per call; the
 * count is 0 when no rows exist.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.FavoritesProfile;

import io.realm.Realm;
import io.realm.RealmResults;

public final class FavoritesCache {




    public static int getFavoritesCount() {
        int iFavoritesCount = 0;

        Realm realm = Realm.getDefaultInstance();
        RealmResults<FavoritesProfile> favorites = realm.where( FavoritesProfile.class ).findAll();
        if( favorites != null ) {
            iFavoritesCount = favorites.size();
        }

        realm.close();
        return iFavoritesCount;
    }
}
