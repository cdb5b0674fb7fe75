/*
 * Deletes every stored TopSpotImpression in one transaction on the default Realm, which is opened
 * for the call and closed after the commit.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.TopSpotImpression;

import io.realm.Realm;

public class TopSpotImpressionStore {

    public static void clearTopSpotImpressions() {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(TopSpotImpression.class);
        realm.commitTransaction();
        realm.close();
    }

}
