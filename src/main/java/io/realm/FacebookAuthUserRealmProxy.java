package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.FacebookAuthUser;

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
 * The members of the FacebookAuthUser proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed FacebookAuthUser as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class FacebookAuthUserRealmProxy extends FacebookAuthUser implements RealmObjectProxy {

    private ProxyState<FacebookAuthUser> proxyState;

    FacebookAuthUserRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((FacebookAuthUser) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("FacebookAuthUser");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "FacebookAuthUser";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(FacebookAuthUser.class);
    }

    public static FacebookAuthUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, FacebookAuthUser.class, json.toString(), update);
    }

    public static FacebookAuthUser createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, FacebookAuthUser.class, PlainProxySupport.readJson(reader), false);
    }

    public static FacebookAuthUser copyOrUpdate(Realm realm, FacebookAuthUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, FacebookAuthUser.class, object, update, cache);
    }

    public static long insert(Realm realm, FacebookAuthUser object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, FacebookAuthUser.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, FacebookAuthUser.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, FacebookAuthUser object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, FacebookAuthUser.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, FacebookAuthUser.class, objects, true, cache);
    }

    public static FacebookAuthUser createDetachedCopy(FacebookAuthUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, FacebookAuthUser.class, currentDepth, maxDepth, cache);
    }
}
