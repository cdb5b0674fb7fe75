package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.giphy.Images;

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
 * The members of the Images proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Images as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class ImagesRealmProxy extends Images implements RealmObjectProxy {

    private ProxyState<Images> proxyState;

    ImagesRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Images) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Images");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Images";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Images.class);
    }

    public static Images createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Images.class, json.toString(), update);
    }

    public static Images createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Images.class, PlainProxySupport.readJson(reader), false);
    }

    public static Images copyOrUpdate(Realm realm, Images object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Images.class, object, update, cache);
    }

    public static long insert(Realm realm, Images object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Images.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Images.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Images object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Images.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Images.class, objects, true, cache);
    }

    public static Images createDetachedCopy(Images realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Images.class, currentDepth, maxDepth, cache);
    }
}
