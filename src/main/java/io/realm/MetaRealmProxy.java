package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.Meta;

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
 * The members of the Meta proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Meta as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class MetaRealmProxy extends Meta implements RealmObjectProxy {

    private ProxyState<Meta> proxyState;

    MetaRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Meta) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Meta");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Meta";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Meta.class);
    }

    public static Meta createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Meta.class, json.toString(), update);
    }

    public static Meta createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Meta.class, PlainProxySupport.readJson(reader), false);
    }

    public static Meta copyOrUpdate(Realm realm, Meta object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Meta.class, object, update, cache);
    }

    public static long insert(Realm realm, Meta object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Meta.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Meta.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Meta object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Meta.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Meta.class, objects, true, cache);
    }

    public static Meta createDetachedCopy(Meta realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Meta.class, currentDepth, maxDepth, cache);
    }
}
