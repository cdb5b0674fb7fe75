package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.core.Headers;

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
 * The members of the Headers proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Headers as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class HeadersRealmProxy extends Headers implements RealmObjectProxy {

    private ProxyState<Headers> proxyState;

    HeadersRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Headers) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Headers");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Headers";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Headers.class);
    }

    public static Headers createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Headers.class, json.toString(), update);
    }

    public static Headers createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Headers.class, PlainProxySupport.readJson(reader), false);
    }

    public static Headers copyOrUpdate(Realm realm, Headers object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Headers.class, object, update, cache);
    }

    public static long insert(Realm realm, Headers object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Headers.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Headers.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Headers object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Headers.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Headers.class, objects, true, cache);
    }

    public static Headers createDetachedCopy(Headers realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Headers.class, currentDepth, maxDepth, cache);
    }
}
