package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.Attribute;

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
 * The members of the Attribute proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Attribute as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class AttributeRealmProxy extends Attribute implements RealmObjectProxy {

    private ProxyState<Attribute> proxyState;

    AttributeRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Attribute) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Attribute");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Attribute";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Attribute.class);
    }

    public static Attribute createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Attribute.class, json.toString(), update);
    }

    public static Attribute createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Attribute.class, PlainProxySupport.readJson(reader), false);
    }

    public static Attribute copyOrUpdate(Realm realm, Attribute object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Attribute.class, object, update, cache);
    }

    public static long insert(Realm realm, Attribute object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Attribute.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Attribute.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Attribute object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Attribute.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Attribute.class, objects, true, cache);
    }

    public static Attribute createDetachedCopy(Attribute realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Attribute.class, currentDepth, maxDepth, cache);
    }
}
