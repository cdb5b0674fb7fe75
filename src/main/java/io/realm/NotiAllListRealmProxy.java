package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiAllList;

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
 * The members of the NotiAllList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiAllList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiAllListRealmProxy extends NotiAllList implements RealmObjectProxy {

    private ProxyState<NotiAllList> proxyState;

    NotiAllListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiAllList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiAllList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiAllList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiAllList.class);
    }

    public static NotiAllList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiAllList.class, json.toString(), update);
    }

    public static NotiAllList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiAllList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiAllList copyOrUpdate(Realm realm, NotiAllList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiAllList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiAllList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiAllList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiAllList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiAllList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiAllList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiAllList.class, objects, true, cache);
    }

    public static NotiAllList createDetachedCopy(NotiAllList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiAllList.class, currentDepth, maxDepth, cache);
    }
}
