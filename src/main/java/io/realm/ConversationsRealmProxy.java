package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.conversations.ConversationPage;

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
 * The members of the ConversationPage proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed ConversationPage as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class ConversationsRealmProxy extends ConversationPage implements RealmObjectProxy {

    private ProxyState<ConversationPage> proxyState;

    ConversationsRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((ConversationPage) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("Conversations");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "Conversations";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(ConversationPage.class);
    }

    public static ConversationPage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, ConversationPage.class, json.toString(), update);
    }

    public static ConversationPage createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, ConversationPage.class, PlainProxySupport.readJson(reader), false);
    }

    public static ConversationPage copyOrUpdate(Realm realm, ConversationPage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, ConversationPage.class, object, update, cache);
    }

    public static long insert(Realm realm, ConversationPage object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ConversationPage.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ConversationPage.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, ConversationPage object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ConversationPage.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ConversationPage.class, objects, true, cache);
    }

    public static ConversationPage createDetachedCopy(ConversationPage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, ConversationPage.class, currentDepth, maxDepth, cache);
    }
}
