/*
 * Saves replace every stored MatchTalkConnection with the given list in one transaction, so an
 * empty list leaves none. Reads return all rows on the caller's Realm, which must stay open while
 * the results are used.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.MatchTalkConnection;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class TalkConnectionStore {

    public static RealmResults<MatchTalkConnection> getTalkConnections(final Realm realm) {
        return realm.where(MatchTalkConnection.class).findAll();
    }

    public static void saveTalkConnections(final List<MatchTalkConnection> matchTalkConnectionList) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(MatchTalkConnection.class);
        realm.copyToRealmOrUpdate(matchTalkConnectionList);
        realm.commitTransaction();
        realm.close();
    }
}
