package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.SubscriptionRateCardData;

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
 * The members of the SubscriptionRateCardData proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed SubscriptionRateCardData as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class SubscriptionRateCardDataRealmProxy extends SubscriptionRateCardData implements RealmObjectProxy {

    private ProxyState<SubscriptionRateCardData> proxyState;

    SubscriptionRateCardDataRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((SubscriptionRateCardData) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("SubscriptionRateCardData");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "SubscriptionRateCardData";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(SubscriptionRateCardData.class);
    }

    public static SubscriptionRateCardData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, SubscriptionRateCardData.class, json.toString(), update);
    }

    public static SubscriptionRateCardData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, SubscriptionRateCardData.class, PlainProxySupport.readJson(reader), false);
    }

    public static SubscriptionRateCardData copyOrUpdate(Realm realm, SubscriptionRateCardData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, SubscriptionRateCardData.class, object, update, cache);
    }

    public static long insert(Realm realm, SubscriptionRateCardData object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, SubscriptionRateCardData.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, SubscriptionRateCardData.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, SubscriptionRateCardData object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, SubscriptionRateCardData.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, SubscriptionRateCardData.class, objects, true, cache);
    }

    public static SubscriptionRateCardData createDetachedCopy(SubscriptionRateCardData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, SubscriptionRateCardData.class, currentDepth, maxDepth, cache);
    }
}
