package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.GiphyResult;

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
 * The members of the GiphyResult proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed GiphyResult as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class GiphyResultRealmProxy extends GiphyResult implements RealmObjectProxy {

    private ProxyState<GiphyResult> proxyState;

    GiphyResultRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((GiphyResult) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("GiphyResult");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "GiphyResult";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(GiphyResult.class);
    }

    public static GiphyResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, GiphyResult.class, json.toString(), update);
    }

    public static GiphyResult createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, GiphyResult.class, PlainProxySupport.readJson(reader), false);
    }

    public static GiphyResult copyOrUpdate(Realm realm, GiphyResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, GiphyResult.class, object, update, cache);
    }

    public static long insert(Realm realm, GiphyResult object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, GiphyResult.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, GiphyResult.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, GiphyResult object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, GiphyResult.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, GiphyResult.class, objects, true, cache);
    }

    public static GiphyResult createDetachedCopy(GiphyResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, GiphyResult.class, currentDepth, maxDepth, cache);
    }
}
