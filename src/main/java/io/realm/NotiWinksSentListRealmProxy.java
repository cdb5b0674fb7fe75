package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiWinksSentList;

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
 * The members of the NotiWinksSentList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiWinksSentList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiWinksSentListRealmProxy extends NotiWinksSentList implements RealmObjectProxy {

    private ProxyState<NotiWinksSentList> proxyState;

    NotiWinksSentListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiWinksSentList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiWinksSentList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiWinksSentList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiWinksSentList.class);
    }

    public static NotiWinksSentList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiWinksSentList.class, json.toString(), update);
    }

    public static NotiWinksSentList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiWinksSentList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiWinksSentList copyOrUpdate(Realm realm, NotiWinksSentList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiWinksSentList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiWinksSentList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiWinksSentList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiWinksSentList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiWinksSentList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiWinksSentList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiWinksSentList.class, objects, true, cache);
    }

    public static NotiWinksSentList createDetachedCopy(NotiWinksSentList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiWinksSentList.class, currentDepth, maxDepth, cache);
    }
}
