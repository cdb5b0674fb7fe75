package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.EmailTemplate;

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
 * The members of the EmailTemplate proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed EmailTemplate as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class EmailTemplateRealmProxy extends EmailTemplate implements RealmObjectProxy {

    private ProxyState<EmailTemplate> proxyState;

    EmailTemplateRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((EmailTemplate) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("EmailTemplate");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "EmailTemplate";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(EmailTemplate.class);
    }

    public static EmailTemplate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, EmailTemplate.class, json.toString(), update);
    }

    public static EmailTemplate createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, EmailTemplate.class, PlainProxySupport.readJson(reader), false);
    }

    public static EmailTemplate copyOrUpdate(Realm realm, EmailTemplate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, EmailTemplate.class, object, update, cache);
    }

    public static long insert(Realm realm, EmailTemplate object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, EmailTemplate.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, EmailTemplate.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, EmailTemplate object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, EmailTemplate.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, EmailTemplate.class, objects, true, cache);
    }

    public static EmailTemplate createDetachedCopy(EmailTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, EmailTemplate.class, currentDepth, maxDepth, cache);
    }
}
