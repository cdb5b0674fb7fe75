package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.UpsellData;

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
 * The members of the UpsellData proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed UpsellData as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class UpsellDataRealmProxy extends UpsellData implements RealmObjectProxy {

    private ProxyState<UpsellData> proxyState;

    UpsellDataRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((UpsellData) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("UpsellData");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "UpsellData";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(UpsellData.class);
    }

    public static UpsellData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, UpsellData.class, json.toString(), update);
    }

    public static UpsellData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, UpsellData.class, PlainProxySupport.readJson(reader), false);
    }

    public static UpsellData copyOrUpdate(Realm realm, UpsellData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, UpsellData.class, object, update, cache);
    }

    public static long insert(Realm realm, UpsellData object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, UpsellData.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, UpsellData.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, UpsellData object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, UpsellData.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, UpsellData.class, objects, true, cache);
    }

    public static UpsellData createDetachedCopy(UpsellData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, UpsellData.class, currentDepth, maxDepth, cache);
    }
}
