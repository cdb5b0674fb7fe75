package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.OnboardingProfile;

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
 * The members of the OnboardingProfile proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed OnboardingProfile as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class OnboardingProfileRealmProxy extends OnboardingProfile implements RealmObjectProxy {

    private ProxyState<OnboardingProfile> proxyState;

    OnboardingProfileRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((OnboardingProfile) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("OnboardingProfile");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "OnboardingProfile";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(OnboardingProfile.class);
    }

    public static OnboardingProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, OnboardingProfile.class, json.toString(), update);
    }

    public static OnboardingProfile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, OnboardingProfile.class, PlainProxySupport.readJson(reader), false);
    }

    public static OnboardingProfile copyOrUpdate(Realm realm, OnboardingProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, OnboardingProfile.class, object, update, cache);
    }

    public static long insert(Realm realm, OnboardingProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, OnboardingProfile.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, OnboardingProfile.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, OnboardingProfile object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, OnboardingProfile.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, OnboardingProfile.class, objects, true, cache);
    }

    public static OnboardingProfile createDetachedCopy(OnboardingProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, OnboardingProfile.class, currentDepth, maxDepth, cache);
    }
}
