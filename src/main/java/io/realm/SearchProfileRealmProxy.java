package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.SearchProfile;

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
 * The members of the SearchProfile proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed SearchProfile as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class SearchProfileRealmProxy extends SearchProfile implements RealmObjectProxy {

    private ProxyState<SearchProfile> proxyState;

    SearchProfileRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((SearchProfile) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("SearchProfile");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "SearchProfile";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(SearchProfile.class);
    }

    public static SearchProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, SearchProfile.class, json.toString(), update);
    }

    public static SearchProfile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, SearchProfile.class, PlainProxySupport.readJson(reader), false);
    }

    public static SearchProfile copyOrUpdate(Realm realm, SearchProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, SearchProfile.class, object, update, cache);
    }

    public static long insert(Realm realm, SearchProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, SearchProfile.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, SearchProfile.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, SearchProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, SearchProfile.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, SearchProfile.class, objects, true, cache);
    }

    public static SearchProfile createDetachedCopy(SearchProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, SearchProfile.class, currentDepth, maxDepth, cache);
    }
}
