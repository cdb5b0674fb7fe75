package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.MatchLocation;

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
 * The members of the MatchLocation proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed MatchLocation as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class MatchLocationRealmProxy extends MatchLocation implements RealmObjectProxy {

    private ProxyState<MatchLocation> proxyState;

    MatchLocationRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((MatchLocation) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("MatchLocation");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "MatchLocation";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(MatchLocation.class);
    }

    public static MatchLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, MatchLocation.class, json.toString(), update);
    }

    public static MatchLocation createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, MatchLocation.class, PlainProxySupport.readJson(reader), false);
    }

    public static MatchLocation copyOrUpdate(Realm realm, MatchLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, MatchLocation.class, object, update, cache);
    }

    public static long insert(Realm realm, MatchLocation object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, MatchLocation.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, MatchLocation.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, MatchLocation object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, MatchLocation.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, MatchLocation.class, objects, true, cache);
    }

    public static MatchLocation createDetachedCopy(MatchLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, MatchLocation.class, currentDepth, maxDepth, cache);
    }
}
