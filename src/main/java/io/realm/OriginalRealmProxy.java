package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.Original;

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
 * The members of the Original proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Original as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class OriginalRealmProxy extends Original implements RealmObjectProxy {

    private ProxyState<Original> proxyState;

    OriginalRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Original) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Original");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Original";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Original.class);
    }

    public static Original createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Original.class, json.toString(), update);
    }

    public static Original createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Original.class, PlainProxySupport.readJson(reader), false);
    }

    public static Original copyOrUpdate(Realm realm, Original object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Original.class, object, update, cache);
    }

    public static long insert(Realm realm, Original object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Original.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Original.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Original object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Original.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Original.class, objects, true, cache);
    }

    public static Original createDetachedCopy(Original realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Original.class, currentDepth, maxDepth, cache);
    }
}
