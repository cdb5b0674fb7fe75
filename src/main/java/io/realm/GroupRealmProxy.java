package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.Group;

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
 * The members of the Group proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Group as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class GroupRealmProxy extends Group implements RealmObjectProxy {

    private ProxyState<Group> proxyState;

    GroupRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Group) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Group");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Group";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Group.class);
    }

    public static Group createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Group.class, json.toString(), update);
    }

    public static Group createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Group.class, PlainProxySupport.readJson(reader), false);
    }

    public static Group copyOrUpdate(Realm realm, Group object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Group.class, object, update, cache);
    }

    public static long insert(Realm realm, Group object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Group.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Group.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Group object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Group.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Group.class, objects, true, cache);
    }

    public static Group createDetachedCopy(Group realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Group.class, currentDepth, maxDepth, cache);
    }
}
