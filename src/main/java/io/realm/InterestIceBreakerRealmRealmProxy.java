package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.InterestIceBreakerRealm;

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
 * The members of the InterestIceBreakerRealm proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed InterestIceBreakerRealm as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class InterestIceBreakerRealmRealmProxy extends InterestIceBreakerRealm implements RealmObjectProxy {

    private ProxyState<InterestIceBreakerRealm> proxyState;

    InterestIceBreakerRealmRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((InterestIceBreakerRealm) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("InterestIceBreakerRealm");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "InterestIceBreakerRealm";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(InterestIceBreakerRealm.class);
    }

    public static InterestIceBreakerRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, InterestIceBreakerRealm.class, json.toString(), update);
    }

    public static InterestIceBreakerRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, InterestIceBreakerRealm.class, PlainProxySupport.readJson(reader), false);
    }

    public static InterestIceBreakerRealm copyOrUpdate(Realm realm, InterestIceBreakerRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, InterestIceBreakerRealm.class, object, update, cache);
    }

    public static long insert(Realm realm, InterestIceBreakerRealm object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, InterestIceBreakerRealm.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, InterestIceBreakerRealm.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, InterestIceBreakerRealm object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, InterestIceBreakerRealm.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, InterestIceBreakerRealm.class, objects, true, cache);
    }

    public static InterestIceBreakerRealm createDetachedCopy(InterestIceBreakerRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, InterestIceBreakerRealm.class, currentDepth, maxDepth, cache);
    }
}
