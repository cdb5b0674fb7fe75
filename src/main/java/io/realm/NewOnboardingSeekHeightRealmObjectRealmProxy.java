package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.NewOnboardingSeekHeightRealmObject;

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
 * The members of the NewOnboardingSeekHeightRealmObject proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed NewOnboardingSeekHeightRealmObject as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class NewOnboardingSeekHeightRealmObjectRealmProxy extends NewOnboardingSeekHeightRealmObject implements RealmObjectProxy {

    private ProxyState<NewOnboardingSeekHeightRealmObject> proxyState;

    NewOnboardingSeekHeightRealmObjectRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((NewOnboardingSeekHeightRealmObject) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("NewOnboardingSeekHeightRealmObject");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "NewOnboardingSeekHeightRealmObject";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(NewOnboardingSeekHeightRealmObject.class);
    }

    public static NewOnboardingSeekHeightRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, NewOnboardingSeekHeightRealmObject.class, json.toString(), update);
    }

    public static NewOnboardingSeekHeightRealmObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, NewOnboardingSeekHeightRealmObject.class, PlainProxySupport.readJson(reader), false);
    }

    public static NewOnboardingSeekHeightRealmObject copyOrUpdate(Realm realm, NewOnboardingSeekHeightRealmObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, NewOnboardingSeekHeightRealmObject.class, object, update, cache);
    }

    public static long insert(Realm realm, NewOnboardingSeekHeightRealmObject object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewOnboardingSeekHeightRealmObject.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewOnboardingSeekHeightRealmObject.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, NewOnboardingSeekHeightRealmObject object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, NewOnboardingSeekHeightRealmObject.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, NewOnboardingSeekHeightRealmObject.class, objects, true, cache);
    }

    public static NewOnboardingSeekHeightRealmObject createDetachedCopy(NewOnboardingSeekHeightRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, NewOnboardingSeekHeightRealmObject.class, currentDepth, maxDepth, cache);
    }
}
