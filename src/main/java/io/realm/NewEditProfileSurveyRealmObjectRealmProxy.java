package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NewEditProfileSurveyRealmObject;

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
 * The members of the NewEditProfileSurveyRealmObject proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NewEditProfileSurveyRealmObject as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NewEditProfileSurveyRealmObjectRealmProxy extends NewEditProfileSurveyRealmObject implements RealmObjectProxy {

    private ProxyState<NewEditProfileSurveyRealmObject> proxyState;

    NewEditProfileSurveyRealmObjectRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NewEditProfileSurveyRealmObject) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NewEditProfileSurveyRealmObject");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NewEditProfileSurveyRealmObject";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NewEditProfileSurveyRealmObject.class);
    }

    public static NewEditProfileSurveyRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NewEditProfileSurveyRealmObject.class, json.toString(), update);
    }

    public static NewEditProfileSurveyRealmObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NewEditProfileSurveyRealmObject.class, PlainProxySupport.readJson(reader), false);
    }

    public static NewEditProfileSurveyRealmObject copyOrUpdate(Realm realm, NewEditProfileSurveyRealmObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NewEditProfileSurveyRealmObject.class, object, update, cache);
    }

    public static long insert(Realm realm, NewEditProfileSurveyRealmObject object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewEditProfileSurveyRealmObject.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewEditProfileSurveyRealmObject.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NewEditProfileSurveyRealmObject object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewEditProfileSurveyRealmObject.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewEditProfileSurveyRealmObject.class, objects, true, cache);
    }

    public static NewEditProfileSurveyRealmObject createDetachedCopy(NewEditProfileSurveyRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NewEditProfileSurveyRealmObject.class, currentDepth, maxDepth, cache);
    }
}
