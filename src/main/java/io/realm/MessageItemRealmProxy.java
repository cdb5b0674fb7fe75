package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.model.conversations.MessageItem;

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
 * The members of the MessageItem proxy that DefaultRealmModuleMediator calls. It declares no column: the
 * in-memory Realm stand-in keeps a managed MessageItem as an instance of this class, with the values in
 * the model's own fields (see PlainProxySupport).
 */
@SuppressWarnings("all")
public class MessageItemRealmProxy extends MessageItem implements RealmObjectProxy {

    private ProxyState<MessageItem> proxyState;

    MessageItemRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        this.proxyState = PlainProxySupport.inject((MessageItem) this);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return PlainProxySupport.schema("MessageItem");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return PlainProxySupport.columnInfo();
    }

    public static String getSimpleClassName() {
        return "MessageItem";
    }

    public static List<String> getFieldNames() {
        return PlainProxySupport.fieldNames(MessageItem.class);
    }

    public static MessageItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainProxySupport.createUsingJson(realm, MessageItem.class, json.toString(), update);
    }

    public static MessageItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainProxySupport.createUsingJson(realm, MessageItem.class, PlainProxySupport.readJson(reader), false);
    }

    public static MessageItem copyOrUpdate(Realm realm, MessageItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainProxySupport.copyOrUpdate(realm, MessageItem.class, object, update, cache);
    }

    public static long insert(Realm realm, MessageItem object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, MessageItem.class, object, false, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, MessageItem.class, objects, false, cache);
    }

    public static long insertOrUpdate(Realm realm, MessageItem object, Map<RealmModel, Long> cache) {
        return PlainProxySupport.insert(realm, MessageItem.class, object, true, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        PlainProxySupport.insert(realm, MessageItem.class, objects, true, cache);
    }

    public static MessageItem createDetachedCopy(MessageItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return PlainProxySupport.createDetachedCopy(realmObject, MessageItem.class, currentDepth, maxDepth, cache);
    }
}
