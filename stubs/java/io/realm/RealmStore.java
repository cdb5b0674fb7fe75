/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the data of one Realm path,
 * shared by every Realm instance of that path for the life of the process: a Table per model class
 * listed by the generated DefaultRealmModuleMediator, the write lock, and the results that have
 * change listeners.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static synchronized RealmStore get(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore(configuration.getSchemaMediator());
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    final RealmProxyMediator mediator;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<String, Table> tablesByName = new ConcurrentHashMap<>();
    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
    /** Held weakly and by identity: results compare by their contents, and two equal ones are each observed. */
    private final List<WeakReference<RealmResults<?>>> observedResults = new ArrayList<>();

    private RealmStore(RealmProxyMediator mediator) {
        this.mediator = mediator;
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas = mediator.getExpectedObjectSchemaInfoMap();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(schemas.values());
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : schemas.entrySet()) {
            tables.put(entry.getKey(), new Table(entry.getValue(), tablesByName));
            columnInfos.put(entry.getKey(), mediator.createColumnInfo(entry.getKey(), schemaInfo));
        }
    }

    /** The model class of a model object, a proxy too. */
    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(RealmModel object) {
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return table;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        getTable(clazz);
        return columnInfos.get(clazz);
    }

    Iterable<Table> getTables() {
        return tables.values();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    synchronized void observe(RealmResults<?> results) {
        unobserve(results);
        observedResults.add(new WeakReference<RealmResults<?>>(results));
    }

    synchronized void unobserve(RealmResults<?> results) {
        observedResults.removeIf(reference -> reference.get() == null || reference.get() == results);
    }

    /** After a commit: each observed result whose data changed tells its listeners. */
    void committed() {
        List<RealmResults<?>> results = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<RealmResults<?>> reference : observedResults) {
                RealmResults<?> result = reference.get();
                if (result != null) {
                    results.add(result);
                }
            }
        }
        for (RealmResults<?> result : results) {
            result.notifyIfChanged();
        }
    }
}
