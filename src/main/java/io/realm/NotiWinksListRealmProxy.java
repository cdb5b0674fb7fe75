package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiWinksList;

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
 * The members of the NotiWinksList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiWinksList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiWinksListRealmProxy extends NotiWinksList implements RealmObjectProxy {

    private ProxyState<NotiWinksList> proxyState;

    NotiWinksListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiWinksList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiWinksList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiWinksList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiWinksList.class);
    }

    public static NotiWinksList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiWinksList.class, json.toString(), update);
    }

    public static NotiWinksList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiWinksList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiWinksList copyOrUpdate(Realm realm, NotiWinksList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiWinksList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiWinksList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiWinksList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiWinksList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiWinksList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiWinksList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiWinksList.class, objects, true, cache);
    }

    public static NotiWinksList createDetachedCopy(NotiWinksList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiWinksList.class, currentDepth, maxDepth, cache);
    }
}
