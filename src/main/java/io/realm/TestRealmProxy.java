package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.Test;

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
 * The members of the Test proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Test as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class TestRealmProxy extends Test implements RealmObjectProxy {

    private ProxyState<Test> proxyState;

    TestRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Test) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Test");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Test";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Test.class);
    }

    public static Test createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Test.class, json.toString(), update);
    }

    public static Test createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Test.class, PlainProxySupport.readJson(reader), false);
    }

    public static Test copyOrUpdate(Realm realm, Test object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Test.class, object, update, cache);
    }

    public static long insert(Realm realm, Test object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Test.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Test.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Test object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Test.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Test.class, objects, true, cache);
    }

    public static Test createDetachedCopy(Test realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Test.class, currentDepth, maxDepth, cache);
    }
}
