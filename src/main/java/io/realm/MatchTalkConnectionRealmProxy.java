package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.MatchTalkConnection;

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
 * The members of the MatchTalkConnection proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed MatchTalkConnection as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class MatchTalkConnectionRealmProxy extends MatchTalkConnection implements RealmObjectProxy {

    private ProxyState<MatchTalkConnection> proxyState;

    MatchTalkConnectionRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((MatchTalkConnection) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("MatchTalkConnection");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "MatchTalkConnection";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(MatchTalkConnection.class);
    }

    public static MatchTalkConnection createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, MatchTalkConnection.class, json.toString(), update);
    }

    public static MatchTalkConnection createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, MatchTalkConnection.class, PlainProxySupport.readJson(reader), false);
    }

    public static MatchTalkConnection copyOrUpdate(Realm realm, MatchTalkConnection object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, MatchTalkConnection.class, object, update, cache);
    }

    public static long insert(Realm realm, MatchTalkConnection object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, MatchTalkConnection.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, MatchTalkConnection.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, MatchTalkConnection object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, MatchTalkConnection.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, MatchTalkConnection.class, objects, true, cache);
    }

    public static MatchTalkConnection createDetachedCopy(MatchTalkConnection realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, MatchTalkConnection.class, currentDepth, maxDepth, cache);
    }
}
