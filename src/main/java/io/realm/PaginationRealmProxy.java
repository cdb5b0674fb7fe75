package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.Pagination;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The members of the Pagination proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Pagination as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class PaginationRealmProxy extends Pagination implements RealmObjectProxy {

    private ProxyState<Pagination> proxyState;

    PaginationRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Pagination) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Pagination");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Pagination";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Pagination.class);
    }

    public static Pagination createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Pagination.class, json.toString(), update);
    }

    public static Pagination createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Pagination.class, PlainProxySupport.readJson(reader), false);
    }

    public static Pagination copyOrUpdate(Realm realm, Pagination object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Pagination.class, object, update, cache);
    }

    public static long insert(Realm realm, Pagination object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Pagination.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Pagination.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Pagination object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Pagination.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Pagination.class, objects, true, cache);
    }

    public static Pagination createDetachedCopy(Pagination realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Pagination.class, currentDepth, maxDepth, cache);
    }
}
