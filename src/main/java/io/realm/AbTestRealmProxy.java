package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.AbTest;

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
 * The members of the AbTest proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed AbTest as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class AbTestRealmProxy extends AbTest implements RealmObjectProxy {

    private ProxyState<AbTest> proxyState;

    AbTestRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((AbTest) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("AbTest");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "AbTest";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(AbTest.class);
    }

    public static AbTest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, AbTest.class, json.toString(), update);
    }

    public static AbTest createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, AbTest.class, PlainProxySupport.readJson(reader), false);
    }

    public static AbTest copyOrUpdate(Realm realm, AbTest object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, AbTest.class, object, update, cache);
    }

    public static long insert(Realm realm, AbTest object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, AbTest.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, AbTest.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, AbTest object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, AbTest.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, AbTest.class, objects, true, cache);
    }

    public static AbTest createDetachedCopy(AbTest realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, AbTest.class, currentDepth, maxDepth, cache);
    }
}
