/*
 * Backs NewOnboardingSurveyPayload objects with a Realm table row, mapping displayTitle (nullable
 * string), sectionType (int stored as a long) and questionList (a link list of Question) to
 * columns whose indices a nested ColumnInfo resolves from the schema. Each proxy gets its Realm,
 * row and column info from the current object context in realm$injectObjectContext, which must run
 * before any accessor is used. The accessors then read and write that row directly, checking first
 * that the Realm is still valid. Static helpers build the expected schema, create objects from a
 * JSONObject or a JsonReader stream, copy unmanaged graphs into a Realm, insert them by writing
 * native cells, and make detached unmanaged copies down to a chosen depth. Question members are
 * handled by delegating to QuestionRealmProxy, and the identity caches passed through these
 * helpers make each source object be written or copied only once per call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;
import com.zentafen.android.networklib.model.Question;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of the model: every getter and setter goes to the bound row instead of Java fields.
 * It also implements RealmObjectProxy so the copy and insert helpers can reach its ProxyState and
 * row index.
 */
@SuppressWarnings("all")
public class NewOnboardingSurveyPayloadRealmProxy extends NewOnboardingSurveyPayload
        implements RealmObjectProxy, NewOnboardingSurveyPayloadRealmProxyInterface {

    /**
     * Holds the column index of each of the three persisted fields for one schema; the accessors
     * use these indices on every read and write.
     */
    static final class NewOnboardingSurveyPayloadColumnInfo extends ColumnInfo {
        long displayTitleIndex;
        long sectionTypeIndex;
        long questionListIndex;

        NewOnboardingSurveyPayloadColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the column count and must match the number of addColumnDetails calls below
            // and the property count in createExpectedObjectSchemaInfo.
            super(3);
            // The lookup uses the model's simple class name, the same string that
            // getSimpleClassName returns and that createExpectedObjectSchemaInfo declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewOnboardingSurveyPayload");
            this.displayTitleIndex = addColumnDetails("displayTitle", objectSchemaInfo);
            this.sectionTypeIndex = addColumnDetails("sectionType", objectSchemaInfo);
            this.questionListIndex = addColumnDetails("questionList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutable flag and
         * copy(src, this) then transfers the three indices.
         */
        NewOnboardingSurveyPayloadColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NewOnboardingSurveyPayloadColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewOnboardingSurveyPayloadColumnInfo src = (NewOnboardingSurveyPayloadColumnInfo) rawSrc;
            final NewOnboardingSurveyPayloadColumnInfo dst = (NewOnboardingSurveyPayloadColumnInfo) rawDst;
            dst.displayTitleIndex = src.displayTitleIndex;
            dst.sectionTypeIndex = src.sectionTypeIndex;
            dst.questionListIndex = src.questionListIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Names are kept in schema order and wrapped as unmodifiable, so callers of getFieldNames
        // cannot change the shared list.
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("displayTitle");
        fieldNames.add("sectionType");
        fieldNames.add("questionList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only in realm$injectObjectContext; it is null until then, as is proxyState.
     */
    private NewOnboardingSurveyPayloadColumnInfo columnInfo;
    private ProxyState<NewOnboardingSurveyPayload> proxyState;
    /**
     * Lazily created wrapper over the native list, cached so that repeated realmGet$questionList
     * calls return one RealmList instance.
     */
    private RealmList<Question> questionListRealmList;

    /**
     * proxyState is dereferenced here, so the object context must already have been injected when
     * this body runs; after this call the setters stop taking the under-construction path.
     */
    NewOnboardingSurveyPayloadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context carries the Realm, row, column info, default-value flag and excluded field
        // names prepared by whoever is creating the object, and they are copied into the new
        // ProxyState here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewOnboardingSurveyPayloadColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NewOnboardingSurveyPayload>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$displayTitle() {
        // checkIfValid runs before each row access so a closed Realm or a deleted object is
        // reported instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayTitleIndex);
    }

    public void realmSet$displayTitle(String value) {
        // While the object is still under construction, values come from the model's own
        // initializers; they are written only when the context accepts default values, and are
        // written through the table using the row index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.displayTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction a null value stores a database null, which the schema allows
        // because displayTitle is not marked required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.displayTitleIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$sectionType() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the setter widens the int, so a value written as 7 reads back
        // as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionTypeIndex);
    }

    public void realmSet$sectionType(int value) {
        // Same construction rule as for displayTitle; sectionType has no null branch because an
        // int cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionTypeIndex, (long) value);
    }

    @Override
    public RealmList<Question> realmGet$questionList() {
        proxyState.getRealm$realm().checkIfValid();
        // The first call builds the RealmList over the row's OsList and later calls reuse it, so
        // changes through any returned instance hit the same native list.
        if (questionListRealmList != null) {
            return questionListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionListIndex);
            questionListRealmList = new RealmList<Question>(Question.class, osList, proxyState.getRealm$realm());
            return questionListRealmList;
        }
    }

    @Override
    public void realmSet$questionList(RealmList<Question> value) {
        // During construction the list is skipped when defaults are rejected or when the caller
        // listed questionList as excluded; createOrUpdateUsingJsonObject excludes it when it will
        // fill the list from JSON itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()
                    || proxyState.getExcludeFields$realm().contains("questionList")) {
                return;
            }
            // An unmanaged list gets its unmanaged members copied into the Realm first.
            if (value != null && !value.isManaged()) {
                // Only members not yet managed go through copyToRealm; managed members and nulls
                // are added as they are, in their original order.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Question> insertedValue = new RealmList<Question>();
                for (Question member : value) {
                    if (member != null && !RealmObject.isManaged(member)) {
                        insertedValue.add(realm.copyToRealm(member));
                    } else {
                        insertedValue.add(member);
                    }
                }
                value = insertedValue;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList questionList = proxyState.getRow$realm().getModelList(columnInfo.questionListIndex);
        // Each member must be a managed object checked by checkValidObject, because only its row
        // index is stored in the link list.
        if (value != null && value.size() == questionList.size()) {
            // Lists of equal length are updated element by element.
            int i = 0;
            // With equal sizes each slot is overwritten in place; for example an existing list of
            // 3 and a new list of 3 get setRow at positions 0, 1 and 2 and nothing is removed.
            for (Question linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                questionList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else {
            // On a size mismatch the whole native list is cleared first, so a null value leaves
            // questionList empty, and a non-null value is appended member by member.
            questionList.removeAll();
            if (value == null) {
                return;
            }
            for (Question linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                questionList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table shape: 3 persisted properties and 0 computed ones. The last flag of
     * addPersistedProperty marks sectionType as required, which is why both JSON readers reject
     * null for it, while displayTitle stays nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewOnboardingSurveyPayload", 3, 0);
        builder.addPersistedProperty("displayTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sectionType", RealmFieldType.INTEGER, false, false, true);
        // questionList is a LIST link whose target table is named Question.
        builder.addPersistedLinkProperty("questionList", RealmFieldType.LIST, "Question");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices for this model from a live schema; the result is what
     * realm$injectObjectContext later reads back from the object context.
     */
    public static NewOnboardingSurveyPayloadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewOnboardingSurveyPayloadColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NewOnboardingSurveyPayload";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static NewOnboardingSurveyPayload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // When the JSON has questionList it is excluded from construction, so any default list
        // from the model is not written before the JSON array replaces it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("questionList")) {
            excludeFields.add("questionList");
        }
        // The true argument lets the model's own defaults be written, so keys missing from the
        // JSON keep those defaults rather than being reset.
        NewOnboardingSurveyPayload obj = realm.createObjectInternal(NewOnboardingSurveyPayload.class, true, excludeFields);

        final NewOnboardingSurveyPayloadRealmProxyInterface objProxy = (NewOnboardingSurveyPayloadRealmProxyInterface) obj;
        // Each field is set only when its key is present; a present JSON null sets displayTitle to
        // null but throws for sectionType.
        if (json.has("displayTitle")) {
            if (json.isNull("displayTitle")) {
                objProxy.realmSet$displayTitle(null);
            } else {
                objProxy.realmSet$displayTitle((String) json.getString("displayTitle"));
            }
        }
        if (json.has("sectionType")) {
            if (json.isNull("sectionType")) {
                // sectionType is required in the schema, so an explicit null is refused rather
                // than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionType' to null.");
            } else {
                objProxy.realmSet$sectionType((int) json.getInt("sectionType"));
            }
        }
        if (json.has("questionList")) {
            if (json.isNull("questionList")) {
                objProxy.realmSet$questionList(null);
            } else {
                // The managed list is cleared and then refilled in JSON array order; each element
                // becomes a Question through QuestionRealmProxy with the same update flag. For
                // example {"sectionType":2,"questionList":[{},{}]} yields sectionType 2 and two
                // Questions, with displayTitle left at its default.
                objProxy.realmGet$questionList().clear();
                JSONArray array = json.getJSONArray("questionList");
                for (int i = 0; i < array.length(); i++) {
                    Question item = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$questionList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads a stream into an unmanaged object first and copies it into the Realm only after the
     * closing brace, so a parse error or a rejected null leaves nothing of this object in the
     * Realm.
     */
    @TargetApi(11)
    public static NewOnboardingSurveyPayload createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final NewOnboardingSurveyPayload obj = new NewOnboardingSurveyPayload();
        final NewOnboardingSurveyPayloadRealmProxyInterface objProxy = (NewOnboardingSurveyPayloadRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("displayTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed before continuing, or the reader would
                    // still be positioned on it when reading the next name.
                    reader.skipValue();
                    objProxy.realmSet$displayTitle(null);
                } else {
                    objProxy.realmSet$displayTitle((String) reader.nextString());
                }
            } else if (name.equals("sectionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception ends parsing
                    // regardless.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionType' to null.");
                } else {
                    objProxy.realmSet$sectionType((int) reader.nextInt());
                }
            } else if (name.equals("questionList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questionList(null);
                } else {
                    // A fresh unmanaged RealmList replaces any default list, and each array
                    // element is read as a Question in stream order.
                    objProxy.realmSet$questionList(new RealmList<Question>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Question item = QuestionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$questionList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra JSON fields neither
                // fail nor end up stored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the finished object graph and returns its managed counterpart, which
        // is what callers receive.
        NewOnboardingSurveyPayload realmObj = realm.copyToRealm(obj);
        return realmObj;
    }

    public static NewOnboardingSurveyPayload copyOrUpdate(Realm realm, NewOnboardingSurveyPayload object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is refused; one from a Realm with the
        // same path is already stored and is returned unchanged, while one from a different file
        // is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies from earlier in the same operation, so an
        // object met twice in the graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
            ? (NewOnboardingSurveyPayload) cachedRealmObject
            :  copy(realm, object, update, cache);
    }

    /**
     * Writes a new row for newObject and fills it from the source getters, recursing into the
     * Question list.
     */
    public static NewOnboardingSurveyPayload copy(Realm realm, NewOnboardingSurveyPayload newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewOnboardingSurveyPayload) cachedRealmObject;
        }

        // Default values are rejected here; otherwise the object would be added with them.
        NewOnboardingSurveyPayload realmObject = realm.createObjectInternal(NewOnboardingSurveyPayload.class, false, Collections.<String>emptyList());
        // The new copy is cached before the fields and links are copied, so a link that leads back
        // to newObject resolves to this copy instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        NewOnboardingSurveyPayloadRealmProxyInterface realmObjectSource = (NewOnboardingSurveyPayloadRealmProxyInterface) newObject;
        NewOnboardingSurveyPayloadRealmProxyInterface realmObjectCopy = (NewOnboardingSurveyPayloadRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$displayTitle(realmObjectSource.realmGet$displayTitle());
        realmObjectCopy.realmSet$sectionType(realmObjectSource.realmGet$sectionType());

        RealmList<Question> questionListList = realmObjectSource.realmGet$questionList();
        if (questionListList != null) {
            RealmList<Question> questionListRealmList = realmObjectCopy.realmGet$questionList();
            // The target list is cleared and rebuilt in source order; each Question is taken from
            // the cache when already copied, otherwise it is copied or updated through
            // QuestionRealmProxy.
            questionListRealmList.clear();
            for (int i = 0; i < questionListList.size(); i++) {
                Question questionListItem = questionListList.get(i);
                Question cachequestionList = (Question) cache.get(questionListItem);
                if (cachequestionList != null) {
                    questionListRealmList.add(cachequestionList);
                } else {
                    questionListRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, (Question) questionListItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object to a new row through native setters without creating a managed proxy, and
     * returns the row index that the caller's cache stores for linking.
     */
    public static long insert(Realm realm, NewOnboardingSurveyPayload object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewOnboardingSurveyPayload.class);
        long tableNativePtr = table.getNativePtr();
        NewOnboardingSurveyPayloadColumnInfo columnInfo = (NewOnboardingSurveyPayloadColumnInfo) realm.getSchema().getColumnInfo(NewOnboardingSurveyPayload.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are written, so a Question that links back to this
        // object reuses this row.
        cache.put(object, rowIndex);
        String realmGet$displayTitle = ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$displayTitle();
        // A null displayTitle is skipped here, so the new row keeps its initial cell value for
        // that column.
        if (realmGet$displayTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$sectionType(), false);

        RealmList<Question> questionListList = ((NewOnboardingSurveyPayloadRealmProxyInterface) object).realmGet$questionList();
        // A null list writes no links; otherwise each Question is inserted once, reused from the
        // cache if it already has a row, and its row index appended in order.
        if (questionListList != null) {
            OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
            for (Question questionListItem : questionListList) {
                Long cacheItemIndexquestionList = cache.get(questionListItem);
                if (cacheItemIndexquestionList == null) {
                    cacheItemIndexquestionList = QuestionRealmProxy.insert(realm, questionListItem, cache);
                }
                questionListOsList.addRow(cacheItemIndexquestionList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk variant of insert: table, native pointer and column info are looked up once for the
     * whole iterator rather than once per object.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewOnboardingSurveyPayload.class);
        long tableNativePtr = table.getNativePtr();
        NewOnboardingSurveyPayloadColumnInfo columnInfo = (NewOnboardingSurveyPayloadColumnInfo) realm.getSchema().getColumnInfo(NewOnboardingSurveyPayload.class);
        NewOnboardingSurveyPayload object = null;
        while (objects.hasNext()) {
            object = (NewOnboardingSurveyPayload) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was written earlier as a link target, gets only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same Realm are recorded with their existing row
                    // index so later links to them resolve without writing a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$displayTitle = ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$displayTitle();
                if (realmGet$displayTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$sectionType(), false);

                RealmList<Question> questionListList = ((NewOnboardingSurveyPayloadRealmProxyInterface) object).realmGet$questionList();
                if (questionListList != null) {
                    OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
                    for (Question questionListItem : questionListList) {
                        Long cacheItemIndexquestionList = cache.get(questionListItem);
                        if (cacheItemIndexquestionList == null) {
                            cacheItemIndexquestionList = QuestionRealmProxy.insert(realm, questionListItem, cache);
                        }
                        questionListOsList.addRow(cacheItemIndexquestionList);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a null displayTitle is written explicitly as null and the link list is
     * reconciled with the row's list instead of only appended. The shown code never looks up an
     * existing row for an unmanaged object, so it always creates a new one.
     */
    public static long insertOrUpdate(Realm realm, NewOnboardingSurveyPayload object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewOnboardingSurveyPayload.class);
        long tableNativePtr = table.getNativePtr();
        NewOnboardingSurveyPayloadColumnInfo columnInfo = (NewOnboardingSurveyPayloadColumnInfo) realm.getSchema().getColumnInfo(NewOnboardingSurveyPayload.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$displayTitle = ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$displayTitle();
        if (realmGet$displayTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$sectionType(), false);

        // The OsList is opened before the size comparison because its current size decides between
        // overwriting in place and rebuilding.
        OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
        RealmList<Question> questionListList = ((NewOnboardingSurveyPayloadRealmProxyInterface) object).realmGet$questionList();
        // Matching sizes overwrite each slot with setRow; for example a source of 2 against a list
        // of 2 writes positions 0 and 1, and Questions without a cached row are written through
        // QuestionRealmProxy.insertOrUpdate.
        if (questionListList != null && questionListList.size() == questionListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = questionListList.size();
            for (int i = 0; i < objects; i++) {
                Question questionListItem = questionListList.get(i);
                Long cacheItemIndexquestionList = cache.get(questionListItem);
                if (cacheItemIndexquestionList == null) {
                    cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                }
                questionListOsList.setRow(i, cacheItemIndexquestionList);
            }
        } else {
            // Otherwise the list is emptied first, which for a null source leaves it empty, and
            // then each Question's row index is appended in source order.
            questionListOsList.removeAll();
            if (questionListList != null) {
                for (Question questionListItem : questionListList) {
                    Long cacheItemIndexquestionList = cache.get(questionListItem);
                    if (cacheItemIndexquestionList == null) {
                        cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                    }
                    questionListOsList.addRow(cacheItemIndexquestionList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk variant of insertOrUpdate with the same duplicate skipping as the bulk insert: one
     * cache check per object and one shared table and column lookup.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewOnboardingSurveyPayload.class);
        long tableNativePtr = table.getNativePtr();
        NewOnboardingSurveyPayloadColumnInfo columnInfo = (NewOnboardingSurveyPayloadColumnInfo) realm.getSchema().getColumnInfo(NewOnboardingSurveyPayload.class);
        NewOnboardingSurveyPayload object = null;
        while (objects.hasNext()) {
            object = (NewOnboardingSurveyPayload) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$displayTitle = ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$displayTitle();
                if (realmGet$displayTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, ((NewOnboardingSurveyPayloadRealmProxyInterface)object).realmGet$sectionType(), false);

                OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
                RealmList<Question> questionListList = ((NewOnboardingSurveyPayloadRealmProxyInterface) object).realmGet$questionList();
                // Same size rule as the single-object version: equal sizes are overwritten slot by
                // slot, anything else is cleared and rebuilt.
                if (questionListList != null && questionListList.size() == questionListOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int numObjects = questionListList.size();
                    for (int i = 0; i < numObjects; i++) {
                        Question questionListItem = questionListList.get(i);
                        Long cacheItemIndexquestionList = cache.get(questionListItem);
                        if (cacheItemIndexquestionList == null) {
                            cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                        }
                        questionListOsList.setRow(i, cacheItemIndexquestionList);
                    }
                } else {
                    questionListOsList.removeAll();
                    if (questionListList != null) {
                        for (Question questionListItem : questionListList) {
                            Long cacheItemIndexquestionList = cache.get(questionListItem);
                            if (cacheItemIndexquestionList == null) {
                                cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                            }
                            questionListOsList.addRow(cacheItemIndexquestionList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object graph down to maxDepth; the cache keeps each
     * source once and records the shallowest depth at which it was copied.
     */
    public static NewOnboardingSurveyPayload createDetachedCopy(NewOnboardingSurveyPayload realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond the limit, gives null, and the caller stores that null
        // as the reference.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewOnboardingSurveyPayload unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewOnboardingSurveyPayload();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NewOnboardingSurveyPayload)cachedObject.object;
            }
            unmanagedObject = (NewOnboardingSurveyPayload)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        NewOnboardingSurveyPayloadRealmProxyInterface unmanagedCopy = (NewOnboardingSurveyPayloadRealmProxyInterface) unmanagedObject;
        NewOnboardingSurveyPayloadRealmProxyInterface realmSource = (NewOnboardingSurveyPayloadRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$displayTitle(realmSource.realmGet$displayTitle());
        unmanagedCopy.realmSet$sectionType(realmSource.realmGet$sectionType());

        // Deep copy of questionList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$questionList(null);
        } else {
            RealmList<Question> managedquestionListList = realmSource.realmGet$questionList();
            RealmList<Question> unmanagedquestionListList = new RealmList<Question>();
            // The unmanaged list is attached before it is filled, so the copy already refers to it
            // while the recursive calls run.
            unmanagedCopy.realmSet$questionList(unmanagedquestionListList);
            int nextDepth = currentDepth + 1;
            int size = managedquestionListList.size();
            for (int i = 0; i < size; i++) {
                Question item = QuestionRealmProxy.createDetachedCopy(managedquestionListList.get(i), nextDepth, maxDepth, cache);
                unmanagedquestionListList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, one whose Realm is closed or whose row was deleted, prints a fixed
        // text because the getters below would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewOnboardingSurveyPayload = proxy[");
        stringBuilder.append("{displayTitle:");
        stringBuilder.append(realmGet$displayTitle() != null ? realmGet$displayTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionType:");
        stringBuilder.append(realmGet$sectionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionList:");
        // The list is shown only by its size, for example "RealmList<Question>[2]", so printing
        // never walks the linked Questions.
        stringBuilder.append("RealmList<Question>[").append(realmGet$questionList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null before realm$injectObjectContext has run; the copy and insert helpers read the
     * Realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index,
     * combined the same way equals compares them.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its high and low halves, so rows that
        // differ only in the upper bits still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewOnboardingSurveyPayloadRealmProxy aNewOnboardingSurveyPayload = (NewOnboardingSurveyPayloadRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNewOnboardingSurveyPayload.proxyState.getRealm$realm().getPath();
        // Each name comparison treats two null values as equal and a null against a non-null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewOnboardingSurveyPayload.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNewOnboardingSurveyPayload.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
