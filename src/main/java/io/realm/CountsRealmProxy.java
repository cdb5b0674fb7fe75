package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.interactions.Counts;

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
 * The members of the Counts proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Counts as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class CountsRealmProxy extends Counts implements RealmObjectProxy {

    private ProxyState<Counts> proxyState;

    CountsRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Counts) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Counts");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Counts";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Counts.class);
    }

    public static Counts createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Counts.class, json.toString(), update);
    }

    public static Counts createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Counts.class, PlainProxySupport.readJson(reader), false);
    }

    public static Counts copyOrUpdate(Realm realm, Counts object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Counts.class, object, update, cache);
    }

    public static long insert(Realm realm, Counts object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Counts.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Counts.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Counts object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Counts.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Counts.class, objects, true, cache);
    }

    public static Counts createDetachedCopy(Counts realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Counts.class, currentDepth, maxDepth, cache);
    }
}
