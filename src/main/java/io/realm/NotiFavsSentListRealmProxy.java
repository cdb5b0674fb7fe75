package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiFavsSentList;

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
 * The members of the NotiFavsSentList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiFavsSentList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiFavsSentListRealmProxy extends NotiFavsSentList implements RealmObjectProxy {

    private ProxyState<NotiFavsSentList> proxyState;

    NotiFavsSentListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiFavsSentList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiFavsSentList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiFavsSentList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiFavsSentList.class);
    }

    public static NotiFavsSentList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiFavsSentList.class, json.toString(), update);
    }

    public static NotiFavsSentList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiFavsSentList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiFavsSentList copyOrUpdate(Realm realm, NotiFavsSentList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiFavsSentList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiFavsSentList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiFavsSentList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiFavsSentList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiFavsSentList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiFavsSentList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiFavsSentList.class, objects, true, cache);
    }

    public static NotiFavsSentList createDetachedCopy(NotiFavsSentList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiFavsSentList.class, currentDepth, maxDepth, cache);
    }
}
