package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.AppData;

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
 * The members of the AppData proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed AppData as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class AppDataRealmProxy extends AppData implements RealmObjectProxy {

    private ProxyState<AppData> proxyState;

    AppDataRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((AppData) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("AppData");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "AppData";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(AppData.class);
    }

    public static AppData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, AppData.class, json.toString(), update);
    }

    public static AppData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, AppData.class, PlainProxySupport.readJson(reader), false);
    }

    public static AppData copyOrUpdate(Realm realm, AppData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, AppData.class, object, update, cache);
    }

    public static long insert(Realm realm, AppData object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, AppData.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, AppData.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, AppData object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, AppData.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, AppData.class, objects, true, cache);
    }

    public static AppData createDetachedCopy(AppData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, AppData.class, currentDepth, maxDepth, cache);
    }
}
