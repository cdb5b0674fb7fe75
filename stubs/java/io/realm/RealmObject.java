/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the base of a model class.
 * An object is managed when it is a generated proxy, valid while its row is stored (and, for a proxy
 * that reads its row, while its Realm is open).
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return object != null;
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
        Row row = proxyState.getRow$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        if (row == null || realm == null || !row.isAttached()) {
            return false;
        }
        // A plain table's object holds its own values, so it outlives the instance that made it.
        return row.getTable().isPlain() || !realm.isClosed();
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
        if (proxyState.getRow$realm() == null || !proxyState.getRow$realm().isAttached()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxyState.getRealm$realm().store.checkInTransaction();
        proxyState.getRow$realm().getTable().removeRow(proxyState.getRow$realm().getIndex());
    }
}
