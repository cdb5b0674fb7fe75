package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.Datum;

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
 * The members of the Datum proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Datum as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class DatumRealmProxy extends Datum implements RealmObjectProxy {

    private ProxyState<Datum> proxyState;

    DatumRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Datum) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Datum");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Datum";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Datum.class);
    }

    public static Datum createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Datum.class, json.toString(), update);
    }

    public static Datum createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Datum.class, PlainProxySupport.readJson(reader), false);
    }

    public static Datum copyOrUpdate(Realm realm, Datum object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Datum.class, object, update, cache);
    }

    public static long insert(Realm realm, Datum object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Datum.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Datum.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Datum object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Datum.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Datum.class, objects, true, cache);
    }

    public static Datum createDetachedCopy(Datum realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Datum.class, currentDepth, maxDepth, cache);
    }
}
