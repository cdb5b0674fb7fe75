package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.EditProfileSurveyPayload;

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
 * The members of the EditProfileSurveyPayload proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed EditProfileSurveyPayload as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class EditProfileSurveyPayloadRealmProxy extends EditProfileSurveyPayload implements RealmObjectProxy {

    private ProxyState<EditProfileSurveyPayload> proxyState;

    EditProfileSurveyPayloadRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((EditProfileSurveyPayload) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("EditProfileSurveyPayload");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "EditProfileSurveyPayload";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(EditProfileSurveyPayload.class);
    }

    public static EditProfileSurveyPayload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, EditProfileSurveyPayload.class, json.toString(), update);
    }

    public static EditProfileSurveyPayload createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, EditProfileSurveyPayload.class, PlainProxySupport.readJson(reader), false);
    }

    public static EditProfileSurveyPayload copyOrUpdate(Realm realm, EditProfileSurveyPayload object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, EditProfileSurveyPayload.class, object, update, cache);
    }

    public static long insert(Realm realm, EditProfileSurveyPayload object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, EditProfileSurveyPayload.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, EditProfileSurveyPayload.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, EditProfileSurveyPayload object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, EditProfileSurveyPayload.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, EditProfileSurveyPayload.class, objects, true, cache);
    }

    public static EditProfileSurveyPayload createDetachedCopy(EditProfileSurveyPayload realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, EditProfileSurveyPayload.class, currentDepth, maxDepth, cache);
    }
}
