package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.response.AbTestResult;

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
 * The members of the AbTestResult proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed AbTestResult as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class AbTestResultRealmProxy extends AbTestResult implements RealmObjectProxy {

    private ProxyState<AbTestResult> proxyState;

    AbTestResultRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((AbTestResult) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("AbTestResult");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "AbTestResult";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(AbTestResult.class);
    }

    public static AbTestResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, AbTestResult.class, json.toString(), update);
    }

    public static AbTestResult createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, AbTestResult.class, PlainProxySupport.readJson(reader), false);
    }

    public static AbTestResult copyOrUpdate(Realm realm, AbTestResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, AbTestResult.class, object, update, cache);
    }

    public static long insert(Realm realm, AbTestResult object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, AbTestResult.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, AbTestResult.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, AbTestResult object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, AbTestResult.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, AbTestResult.class, objects, true, cache);
    }

    public static AbTestResult createDetachedCopy(AbTestResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, AbTestResult.class, currentDepth, maxDepth, cache);
    }
}
