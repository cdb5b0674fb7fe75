package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiLikesSentList;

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
 * The members of the NotiLikesSentList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiLikesSentList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiLikesSentListRealmProxy extends NotiLikesSentList implements RealmObjectProxy {

    private ProxyState<NotiLikesSentList> proxyState;

    NotiLikesSentListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiLikesSentList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiLikesSentList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiLikesSentList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiLikesSentList.class);
    }

    public static NotiLikesSentList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiLikesSentList.class, json.toString(), update);
    }

    public static NotiLikesSentList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiLikesSentList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiLikesSentList copyOrUpdate(Realm realm, NotiLikesSentList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiLikesSentList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiLikesSentList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiLikesSentList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiLikesSentList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiLikesSentList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiLikesSentList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiLikesSentList.class, objects, true, cache);
    }

    public static NotiLikesSentList createDetachedCopy(NotiLikesSentList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiLikesSentList.class, currentDepth, maxDepth, cache);
    }
}
