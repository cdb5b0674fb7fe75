package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.Section;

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
 * The members of the Section proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed Section as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class SectionRealmProxy extends Section implements RealmObjectProxy {

    private ProxyState<Section> proxyState;

    SectionRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((Section) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Section");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Section";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(Section.class);
    }

    public static Section createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, Section.class, json.toString(), update);
    }

    public static Section createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, Section.class, PlainProxySupport.readJson(reader), false);
    }

    public static Section copyOrUpdate(Realm realm, Section object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, Section.class, object, update, cache);
    }

    public static long insert(Realm realm, Section object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Section.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Section.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, Section object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, Section.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, Section.class, objects, true, cache);
    }

    public static Section createDetachedCopy(Section realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, Section.class, currentDepth, maxDepth, cache);
    }
}
