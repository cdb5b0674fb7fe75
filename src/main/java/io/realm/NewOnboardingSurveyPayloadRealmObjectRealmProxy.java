package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NewOnboardingSurveyPayloadRealmObject;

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
 * The members of the NewOnboardingSurveyPayloadRealmObject proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NewOnboardingSurveyPayloadRealmObject as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NewOnboardingSurveyPayloadRealmObjectRealmProxy extends NewOnboardingSurveyPayloadRealmObject implements RealmObjectProxy {

    private ProxyState<NewOnboardingSurveyPayloadRealmObject> proxyState;

    NewOnboardingSurveyPayloadRealmObjectRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NewOnboardingSurveyPayloadRealmObject) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NewOnboardingSurveyPayloadRealmObject");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NewOnboardingSurveyPayloadRealmObject";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NewOnboardingSurveyPayloadRealmObject.class);
    }

    public static NewOnboardingSurveyPayloadRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NewOnboardingSurveyPayloadRealmObject.class, json.toString(), update);
    }

    public static NewOnboardingSurveyPayloadRealmObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NewOnboardingSurveyPayloadRealmObject.class, PlainProxySupport.readJson(reader), false);
    }

    public static NewOnboardingSurveyPayloadRealmObject copyOrUpdate(Realm realm, NewOnboardingSurveyPayloadRealmObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NewOnboardingSurveyPayloadRealmObject.class, object, update, cache);
    }

    public static long insert(Realm realm, NewOnboardingSurveyPayloadRealmObject object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewOnboardingSurveyPayloadRealmObject.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewOnboardingSurveyPayloadRealmObject.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NewOnboardingSurveyPayloadRealmObject object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewOnboardingSurveyPayloadRealmObject.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewOnboardingSurveyPayloadRealmObject.class, objects, true, cache);
    }

    public static NewOnboardingSurveyPayloadRealmObject createDetachedCopy(NewOnboardingSurveyPayloadRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NewOnboardingSurveyPayloadRealmObject.class, currentDepth, maxDepth, cache);
    }
}
