package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NewEditProfileSurveyPayload;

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
 * The members of the NewEditProfileSurveyPayload proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NewEditProfileSurveyPayload as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NewEditProfileSurveyPayloadRealmProxy extends NewEditProfileSurveyPayload implements RealmObjectProxy {

    private ProxyState<NewEditProfileSurveyPayload> proxyState;

    NewEditProfileSurveyPayloadRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NewEditProfileSurveyPayload) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NewEditProfileSurveyPayload");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NewEditProfileSurveyPayload";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NewEditProfileSurveyPayload.class);
    }

    public static NewEditProfileSurveyPayload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NewEditProfileSurveyPayload.class, json.toString(), update);
    }

    public static NewEditProfileSurveyPayload createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NewEditProfileSurveyPayload.class, PlainProxySupport.readJson(reader), false);
    }

    public static NewEditProfileSurveyPayload copyOrUpdate(Realm realm, NewEditProfileSurveyPayload object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NewEditProfileSurveyPayload.class, object, update, cache);
    }

    public static long insert(Realm realm, NewEditProfileSurveyPayload object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewEditProfileSurveyPayload.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewEditProfileSurveyPayload.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NewEditProfileSurveyPayload object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewEditProfileSurveyPayload.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewEditProfileSurveyPayload.class, objects, true, cache);
    }

    public static NewEditProfileSurveyPayload createDetachedCopy(NewEditProfileSurveyPayload realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NewEditProfileSurveyPayload.class, currentDepth, maxDepth, cache);
    }
}
