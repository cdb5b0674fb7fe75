/*
 * Persists a single MatchLocation and a single LocationWithoutZipCode in Realm. Each save opens
 * and closes its own default Realm and replaces all existing rows of its type in one transaction,
 * so the getters' findFirst returns the latest save. The getters run on the caller's Realm, which
 * must stay open while the returned object is used.
 */
package com.zentafen.matchlocal.session;

import android.text.TextUtils;

import com.zentafen.android.networklib.model.LocationWithoutZipCode;
import com.zentafen.android.networklib.model.MatchLocation;
import com.zentafen.matchlocal.logging.AppLogger;

import io.realm.Realm;

public final class LocationStore {

    public static final String TAG = LocationStore.class.getSimpleName();


    private LocationStore() {
    }

    public static MatchLocation getMatchLocation(Realm realm) {
        // Yields null both when nothing is stored and when the query throws.
        MatchLocation location = null;
        try {
            location = realm.where(MatchLocation.class)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    public static void saveMatchLocation(MatchLocation matchLocation) {
        // TextUtils.isEmpty treats null and empty alike, so a location without a postal code
        // leaves the stored one untouched and is only logged.
        if (!TextUtils.isEmpty(matchLocation.getPostalCode())) {
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(MatchLocation.class);
            realm.copyToRealmOrUpdate(matchLocation);
            realm.commitTransaction();
            realm.close();
        } else {
        	AppLogger.info(TAG, "saveMatchLocation - ignored since postal code is empty");
        }
    }

    public static void saveLocationWithoutZipCode(LocationWithoutZipCode locationWithoutZipCode) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(LocationWithoutZipCode.class);
        realm.copyToRealmOrUpdate(locationWithoutZipCode);
        realm.commitTransaction();
        realm.close();
    }

    public static LocationWithoutZipCode getLocationWithoutZipCode(Realm realm) {
        LocationWithoutZipCode locationWithoutZipCode = null;
        try {
            locationWithoutZipCode = realm.where(LocationWithoutZipCode.class).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return locationWithoutZipCode;
    }
}
