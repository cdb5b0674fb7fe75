package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.ConnectionProfile;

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
 * The members of the ConnectionProfile proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed ConnectionProfile as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class ConnectionProfileRealmProxy extends ConnectionProfile implements RealmObjectProxy {

    private ProxyState<ConnectionProfile> proxyState;

    ConnectionProfileRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((ConnectionProfile) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("ConnectionProfile");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "ConnectionProfile";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(ConnectionProfile.class);
    }

    public static ConnectionProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, ConnectionProfile.class, json.toString(), update);
    }

    public static ConnectionProfile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, ConnectionProfile.class, PlainProxySupport.readJson(reader), false);
    }

    public static ConnectionProfile copyOrUpdate(Realm realm, ConnectionProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, ConnectionProfile.class, object, update, cache);
    }

    public static long insert(Realm realm, ConnectionProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ConnectionProfile.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ConnectionProfile.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, ConnectionProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ConnectionProfile.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ConnectionProfile.class, objects, true, cache);
    }

    public static ConnectionProfile createDetachedCopy(ConnectionProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, ConnectionProfile.class, currentDepth, maxDepth, cache);
    }
}
