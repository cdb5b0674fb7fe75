package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.FavoritesProfile;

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
 * The members of the FavoritesProfile proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed FavoritesProfile as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class FavoritesProfileRealmProxy extends FavoritesProfile implements RealmObjectProxy {

    private ProxyState<FavoritesProfile> proxyState;

    FavoritesProfileRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((FavoritesProfile) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("FavoritesProfile");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "FavoritesProfile";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(FavoritesProfile.class);
    }

    public static FavoritesProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, FavoritesProfile.class, json.toString(), update);
    }

    public static FavoritesProfile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, FavoritesProfile.class, PlainProxySupport.readJson(reader), false);
    }

    public static FavoritesProfile copyOrUpdate(Realm realm, FavoritesProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, FavoritesProfile.class, object, update, cache);
    }

    public static long insert(Realm realm, FavoritesProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, FavoritesProfile.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, FavoritesProfile.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, FavoritesProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, FavoritesProfile.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, FavoritesProfile.class, objects, true, cache);
    }

    public static FavoritesProfile createDetachedCopy(FavoritesProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, FavoritesProfile.class, currentDepth, maxDepth, cache);
    }
}
