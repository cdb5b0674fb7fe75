package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.conversations.ConversationItem;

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
 * The members of the ConversationItem proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed ConversationItem as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class ConversationsListItemRealmProxy extends ConversationItem implements RealmObjectProxy {

    private ProxyState<ConversationItem> proxyState;

    ConversationsListItemRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((ConversationItem) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("ConversationsListItem");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "ConversationsListItem";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(ConversationItem.class);
    }

    public static ConversationItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, ConversationItem.class, json.toString(), update);
    }

    public static ConversationItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, ConversationItem.class, PlainProxySupport.readJson(reader), false);
    }

    public static ConversationItem copyOrUpdate(Realm realm, ConversationItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, ConversationItem.class, object, update, cache);
    }

    public static long insert(Realm realm, ConversationItem object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ConversationItem.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ConversationItem.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, ConversationItem object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, ConversationItem.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, ConversationItem.class, objects, true, cache);
    }

    public static ConversationItem createDetachedCopy(ConversationItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, ConversationItem.class, currentDepth, maxDepth, cache);
    }
}
