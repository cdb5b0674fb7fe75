package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.TopSpotImpression;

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
 * The members of the TopSpotImpression proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed TopSpotImpression as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class TopSpotImpressionRealmProxy extends TopSpotImpression implements RealmObjectProxy {

    private ProxyState<TopSpotImpression> proxyState;

    TopSpotImpressionRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((TopSpotImpression) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("TopSpotImpression");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "TopSpotImpression";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(TopSpotImpression.class);
    }

    public static TopSpotImpression createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, TopSpotImpression.class, json.toString(), update);
    }

    public static TopSpotImpression createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, TopSpotImpression.class, PlainProxySupport.readJson(reader), false);
    }

    public static TopSpotImpression copyOrUpdate(Realm realm, TopSpotImpression object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, TopSpotImpression.class, object, update, cache);
    }

    public static long insert(Realm realm, TopSpotImpression object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, TopSpotImpression.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, TopSpotImpression.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, TopSpotImpression object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, TopSpotImpression.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, TopSpotImpression.class, objects, true, cache);
    }

    public static TopSpotImpression createDetachedCopy(TopSpotImpression realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, TopSpotImpression.class, currentDepth, maxDepth, cache);
    }
}
