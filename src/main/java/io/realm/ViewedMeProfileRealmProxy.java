package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.ViewedMeProfile;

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
 * The members of the ViewedMeProfile proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed ViewedMeProfile as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class ViewedMeProfileRealmProxy extends ViewedMeProfile implements RealmObjectProxy {

    private ProxyState<ViewedMeProfile> proxyState;

    ViewedMeProfileRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((ViewedMeProfile) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("ViewedMeProfile");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "ViewedMeProfile";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(ViewedMeProfile.class);
    }

    public static ViewedMeProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, ViewedMeProfile.class, json.toString(), update);
    }

    public static ViewedMeProfile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, ViewedMeProfile.class, PlainProxySupport.readJson(reader), false);
    }

    public static ViewedMeProfile copyOrUpdate(Realm realm, ViewedMeProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, ViewedMeProfile.class, object, update, cache);
    }

    public static long insert(Realm realm, ViewedMeProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ViewedMeProfile.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ViewedMeProfile.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, ViewedMeProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ViewedMeProfile.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ViewedMeProfile.class, objects, true, cache);
    }

    public static ViewedMeProfile createDetachedCopy(ViewedMeProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, ViewedMeProfile.class, currentDepth, maxDepth, cache);
    }
}
