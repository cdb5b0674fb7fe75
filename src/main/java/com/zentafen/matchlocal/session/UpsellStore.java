/*
 * Keeps one UpsellData row in Realm, built from an UpsellResponse. saveUpsellData updates the
 * existing row or creates it, isUpsellEligible reads it through getUpsellData, and clearUpsellData
 * deletes it.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.UpsellData;
import com.zentafen.android.networklib.model.response.UpsellResponse;
import com.zentafen.matchlocal.logging.AppLogger;

import io.realm.Realm;

public final class UpsellStore {

    public static UpsellData getUpsellData(Realm realm) {
        UpsellData upsellData = null;
        try {
            upsellData = realm.where(UpsellData.class)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return upsellData;
    }

    public static synchronized void saveUpsellData(UpsellResponse upsellResponse) {
        AppLogger.debug("UpsellProvider", "toRealmObject " + upsellResponse);
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Looking the row up inside the transaction and creating one only on null keeps a single
        // row, and synchronized serializes the saves.
        UpsellData upsellData = realm.where(UpsellData.class)
                .findFirst();

        if (upsellData == null) {
            upsellData = realm.createObject(UpsellData.class);
        }
        upsellData.setEligible(upsellResponse.isEligible());
        upsellData.setUpsellMonths(upsellResponse.getUpsellMonths());
        upsellData.setUpsellPercentageDiscount(upsellResponse.getUpsellPercentageDiscount());
        realm.commitTransaction();
        realm.close();
    }

    public static boolean isUpsellEligible() {
        final Realm realm = Realm.getDefaultInstance();
        final UpsellData upsellData = getUpsellData(realm);
        // The flag is read before close, because a managed Realm object cannot be read after its
        // Realm is closed; no row gives false.
        boolean isEligible = upsellData != null && upsellData.isEligible();
        realm.close();
        return isEligible;
    }

    public static void clearUpsellData() {
        // Any exception is printed and swallowed, so callers see no exception from a failed clear.
        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(UpsellData.class);
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
