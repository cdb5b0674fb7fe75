package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.FixedHeight;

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
 * The members of the FixedHeight proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed FixedHeight as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class FixedHeightRealmProxy extends FixedHeight implements RealmObjectProxy {

    private ProxyState<FixedHeight> proxyState;

    FixedHeightRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((FixedHeight) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("FixedHeight");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "FixedHeight";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(FixedHeight.class);
    }

    public static FixedHeight createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, FixedHeight.class, json.toString(), update);
    }

    public static FixedHeight createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, FixedHeight.class, PlainProxySupport.readJson(reader), false);
    }

    public static FixedHeight copyOrUpdate(Realm realm, FixedHeight object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, FixedHeight.class, object, update, cache);
    }

    public static long insert(Realm realm, FixedHeight object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, FixedHeight.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, FixedHeight.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, FixedHeight object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, FixedHeight.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, FixedHeight.class, objects, true, cache);
    }

    public static FixedHeight createDetachedCopy(FixedHeight realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, FixedHeight.class, currentDepth, maxDepth, cache);
    }
}
