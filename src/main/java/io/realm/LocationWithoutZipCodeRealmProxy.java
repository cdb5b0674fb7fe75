package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.LocationWithoutZipCode;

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
 * The members of the LocationWithoutZipCode proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed LocationWithoutZipCode as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class LocationWithoutZipCodeRealmProxy extends LocationWithoutZipCode implements RealmObjectProxy {

    private ProxyState<LocationWithoutZipCode> proxyState;

    LocationWithoutZipCodeRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((LocationWithoutZipCode) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("LocationWithoutZipCode");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "LocationWithoutZipCode";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(LocationWithoutZipCode.class);
    }

    public static LocationWithoutZipCode createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, LocationWithoutZipCode.class, json.toString(), update);
    }

    public static LocationWithoutZipCode createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, LocationWithoutZipCode.class, PlainProxySupport.readJson(reader), false);
    }

    public static LocationWithoutZipCode copyOrUpdate(Realm realm, LocationWithoutZipCode object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, LocationWithoutZipCode.class, object, update, cache);
    }

    public static long insert(Realm realm, LocationWithoutZipCode object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, LocationWithoutZipCode.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, LocationWithoutZipCode.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, LocationWithoutZipCode object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, LocationWithoutZipCode.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, LocationWithoutZipCode.class, objects, true, cache);
    }

    public static LocationWithoutZipCode createDetachedCopy(LocationWithoutZipCode realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, LocationWithoutZipCode.class, currentDepth, maxDepth, cache);
    }
}
