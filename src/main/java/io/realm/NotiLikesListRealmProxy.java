package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NotiLikesList;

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
 * The members of the NotiLikesList proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NotiLikesList as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NotiLikesListRealmProxy extends NotiLikesList implements RealmObjectProxy {

    private ProxyState<NotiLikesList> proxyState;

    NotiLikesListRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NotiLikesList) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NotiLikesList");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NotiLikesList";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NotiLikesList.class);
    }

    public static NotiLikesList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NotiLikesList.class, json.toString(), update);
    }

    public static NotiLikesList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NotiLikesList.class, PlainProxySupport.readJson(reader), false);
    }

    public static NotiLikesList copyOrUpdate(Realm realm, NotiLikesList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NotiLikesList.class, object, update, cache);
    }

    public static long insert(Realm realm, NotiLikesList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiLikesList.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiLikesList.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NotiLikesList object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NotiLikesList.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NotiLikesList.class, objects, true, cache);
    }

    public static NotiLikesList createDetachedCopy(NotiLikesList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NotiLikesList.class, currentDepth, maxDepth, cache);
    }
}
