/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the column layout of each
 * model class of a Realm.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return store.getColumnInfo(clazz);
    }
}
