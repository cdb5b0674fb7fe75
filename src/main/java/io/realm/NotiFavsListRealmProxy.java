package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiFavsList;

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
 * The members of the NotiFavsList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiFavsList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiFavsListRealmProxy extends NotiFavsList implements RealmObjectProxy {

    private ProxyState<NotiFavsList> proxyState;

    NotiFavsListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiFavsList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiFavsList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiFavsList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiFavsList.class);
    }

    public static NotiFavsList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiFavsList.class, json.toString(), update);
    }

    public static NotiFavsList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiFavsList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiFavsList copyOrUpdate(Realm realm, NotiFavsList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiFavsList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiFavsList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiFavsList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiFavsList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiFavsList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiFavsList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiFavsList.class, objects, true, cache);
    }

    public static NotiFavsList createDetachedCopy(NotiFavsList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiFavsList.class, currentDepth, maxDepth, cache);
    }
}
