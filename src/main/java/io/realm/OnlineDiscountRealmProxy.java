package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.OnlineDiscount;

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
 * The members of the OnlineDiscount proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed OnlineDiscount as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class OnlineDiscountRealmProxy extends OnlineDiscount implements RealmObjectProxy {

    private ProxyState<OnlineDiscount> proxyState;

    OnlineDiscountRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((OnlineDiscount) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("OnlineDiscount");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "OnlineDiscount";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(OnlineDiscount.class);
    }

    public static OnlineDiscount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, OnlineDiscount.class, json.toString(), update);
    }

    public static OnlineDiscount createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, OnlineDiscount.class, PlainProxySupport.readJson(reader), false);
    }

    public static OnlineDiscount copyOrUpdate(Realm realm, OnlineDiscount object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, OnlineDiscount.class, object, update, cache);
    }

    public static long insert(Realm realm, OnlineDiscount object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, OnlineDiscount.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, OnlineDiscount.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, OnlineDiscount object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, OnlineDiscount.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, OnlineDiscount.class, objects, true, cache);
    }

    public static OnlineDiscount createDetachedCopy(OnlineDiscount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, OnlineDiscount.class, currentDepth, maxDepth, cache);
    }
}
