/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the live result of a query.
 * It runs its query again whenever the table has changed since, and after each commit that changed
 * the table it tells its change listeners, on the thread (looper) that made it. An "async" result
 * also tells them once after loading, as a real asynchronous query does.
 */
package io.realm;

import android.os.Handler;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<String> sortFields;
    private final List<Sort> sortOrders;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<Long> rowIndices;
    private long syncedVersion = -1;
    private long notifiedStamp;

    RealmResults(Realm realm, RealmQuery<E> query, List<String> sortFields, List<Sort> sortOrders, boolean async) {
        realm.checkIfValid();
        this.realm = realm;
        this.query = query;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        sync();
        notifiedStamp = stamp();
        if (async && realm.looper != null) {
            new Handler(realm.looper).post(new Runnable() {
                @Override
                public void run() {
                    if (!realm.isClosed()) {
                        notifyListeners();
                    }
                }
            });
        }
    }

    private synchronized List<Long> sync() {
        Table table = query.getTable();
        if (table.getVersion() != syncedVersion) {
            syncedVersion = table.getVersion();
            rowIndices = query.rowIndices(sortFields, sortOrders);
        }
        return rowIndices;
    }

    /** Changes with any write to the table; for a plain table also with the values of its objects. */
    private long stamp() {
        Table table = query.getTable();
        long stamp = table.getVersion();
        if (table.isPlain()) {
            for (Long rowIndex : table.getRowIndices()) {
                stamp = 31 * stamp + PlainProxySupport.fingerprint(table.getObject(rowIndex));
            }
        }
        return stamp;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(query.getModelClass(), sync().get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (realm.isClosed()) {
            return 0;
        }
        return sync().size();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    @Override
    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm(get(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkInTransaction();
        List<Long> rows = new ArrayList<>(sync());
        for (Long rowIndex : rows) {
            query.getTable().removeRow(rowIndex);
        }
        return !rows.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        listeners.add(listener);
        realm.store.observe(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.unobserve(this);
    }

    /** After a commit: the listeners hear of it on this result's thread if the table changed. */
    void notifyIfChanged() {
        if (realm.looper != null && Thread.currentThread().getId() != realm.threadId) {
            new Handler(realm.looper).post(new Runnable() {
                @Override
                public void run() {
                    notifyIfChangedHere();
                }
            });
        } else {
            notifyIfChangedHere();
        }
    }

    private void notifyIfChangedHere() {
        if (realm.isClosed()) {
            realm.store.unobserve(this);
            return;
        }
        long stamp = stamp();
        if (stamp != notifiedStamp) {
            notifiedStamp = stamp;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
