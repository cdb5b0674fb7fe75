package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiEmailList;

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
 * The members of the NotiEmailList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiEmailList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiEmailListRealmProxy extends NotiEmailList implements RealmObjectProxy {

    private ProxyState<NotiEmailList> proxyState;

    NotiEmailListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiEmailList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiEmailList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiEmailList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiEmailList.class);
    }

    public static NotiEmailList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiEmailList.class, json.toString(), update);
    }

    public static NotiEmailList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiEmailList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiEmailList copyOrUpdate(Realm realm, NotiEmailList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiEmailList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiEmailList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiEmailList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiEmailList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiEmailList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiEmailList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiEmailList.class, objects, true, cache);
    }

    public static NotiEmailList createDetachedCopy(NotiEmailList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiEmailList.class, currentDepth, maxDepth, cache);
    }
}
