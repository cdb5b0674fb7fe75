/*
 * Maps the GenericIceBreakerRealm model onto a Realm table row, so field reads and writes on a
 * managed instance go to the row instead of Java fields. Column positions come from
 * GenericIceBreakerRealmColumnInfo, and the three lists of RealmString links are exposed as cached
 * RealmList views. Static methods cover the other paths for data: building the expected schema,
 * creating objects from a JSONObject or a JsonReader, copying unmanaged objects in (copyOrUpdate,
 * copy), writing rows directly (insert, insertOrUpdate), and copying managed objects back out down
 * to a depth limit (createDetachedCopy). The copy and insert paths share a caller-supplied cache
 * map, so an object reached twice in one operation becomes one row. realm$injectObjectContext must
 * run before any accessor, because it sets the column indices and proxy state that every accessor
 * reads.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.GenericIceBreakerRealm;
import com.zentafen.android.networklib.model.RealmString;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that every accessor of a managed instance talks to its table row through
 * proxyState and columnInfo. The static members work only from the Realm and objects passed to
 * them, not from any instance state.
 */
@SuppressWarnings("all")
public class GenericIceBreakerRealmRealmProxy extends GenericIceBreakerRealm
    implements RealmObjectProxy, GenericIceBreakerRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the five properties, looked up by property name in the
     * live schema. Accessors therefore use whatever position the schema reports for each name
     * rather than a fixed order.
     */
    static final class GenericIceBreakerRealmColumnInfo extends ColumnInfo {
        /**
         * Column indices read by every accessor and by the static insert paths; they change only
         * through copy(ColumnInfo, ColumnInfo).
         */
        long interestIdIndex;
        long interestNameIndex;
        long commonalityMessagingIndex;
        long iceBreakerQuestionsIndex;
        long instructionalCopyIndex;

        GenericIceBreakerRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the five addColumnDetails calls that follow.
            super(5);
            // The lookup uses the class name as a string, the same text getSimpleClassName returns
            // and the schema builder registers, so the three must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GenericIceBreakerRealm");
            this.interestIdIndex = addColumnDetails("interestId", objectSchemaInfo);
            this.interestNameIndex = addColumnDetails("interestName", objectSchemaInfo);
            this.commonalityMessagingIndex = addColumnDetails("commonalityMessaging", objectSchemaInfo);
            this.iceBreakerQuestionsIndex = addColumnDetails("iceBreakerQuestions", objectSchemaInfo);
            this.instructionalCopyIndex = addColumnDetails("instructionalCopy", objectSchemaInfo);
        }

        /**
         * The superclass takes the mutability flag, then copy fills the five indices from src. src
         * must be a GenericIceBreakerRealmColumnInfo, or the cast inside copy throws
         * ClassCastException.
         */
        GenericIceBreakerRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new column info with the same five indices, differing from this one only in
         * the mutability flag handed to the superclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GenericIceBreakerRealmColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index field of dst with the value from src. Both arguments are cast
         * down, so passing column info of another model class throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GenericIceBreakerRealmColumnInfo src = (GenericIceBreakerRealmColumnInfo) rawSrc;
            final GenericIceBreakerRealmColumnInfo dst = (GenericIceBreakerRealmColumnInfo) rawDst;
            dst.interestIdIndex = src.interestIdIndex;
            dst.interestNameIndex = src.interestNameIndex;
            dst.commonalityMessagingIndex = src.commonalityMessagingIndex;
            dst.iceBreakerQuestionsIndex = src.iceBreakerQuestionsIndex;
            dst.instructionalCopyIndex = src.instructionalCopyIndex;
        }
    }

    /**
     * Set once in realm$injectObjectContext from the object context, and null until then.
     */
    private GenericIceBreakerRealmColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * instance. A non-null value is also what makes injection run only once.
     */
    private ProxyState<GenericIceBreakerRealm> proxyState;
    /**
     * Lazily built list views over the three link columns, reused across getter calls so callers
     * see one RealmList per column. Each stays null until its getter first runs.
     */
    private RealmList<RealmString> commonalityMessagingRealmList;
    private RealmList<RealmString> iceBreakerQuestionsRealmList;
    private RealmList<RealmString> instructionalCopyRealmList;

    /**
     * Runs after the superclass constructor. proxyState has no field initializer, so a value set
     * during superclass construction by realm$injectObjectContext is kept; it must be non-null
     * here or this line throws NullPointerException. Marking construction finished moves every
     * setter from its construction branch to the normal checked branch.
     */
    GenericIceBreakerRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this instance's fields. BaseRealm.objectContext
     * must already hold the context for this object on the current thread, since its column info,
     * Realm, row and flags become the proxy's state.
     */
    @Override
    public void realm$injectObjectContext() {
        // Repeat calls return here, so state that has been injected once is never replaced.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this class's type, so a context prepared for
        // another model class fails here with ClassCastException.
        this.columnInfo = (GenericIceBreakerRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GenericIceBreakerRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclusion list are only consulted by the setters while
        // the proxy is under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validity is checked before the read, so a closed Realm or access from another thread raises
     * an exception instead of reading the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$interestId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.interestIdIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value goes straight to the table
     * with the default flag set, or is dropped when defaults are not accepted. Afterwards it
     * checks validity and writes through the row. Null is stored as a null cell, which the schema
     * allows because the column is not required.
     */
    public void realmSet$interestId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the object is created without accepting default values, assignments made during
            // construction are discarded, so only values set after construction reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, unlike the plain row
                // setters used after construction.
                row.getTable().setNull(columnInfo.interestIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.interestIdIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, the Realm must be open and used from its own thread before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.interestIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.interestIdIndex, value);
    }

    /**
     * Same read path as realmGet$interestId, against the interestName column.
     */
    @SuppressWarnings("cast")
    public String realmGet$interestName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.interestNameIndex);
    }

    /**
     * Same construction and post-construction rules as realmSet$interestId, applied to the
     * interestName column.
     */
    public void realmSet$interestName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.interestNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.interestNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.interestNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.interestNameIndex, value);
    }

    /**
     * Returns a RealmList backed by the row's native link list rather than a snapshot, so later
     * changes to the row show through it. The first call builds the list and keeps it in
     * commonalityMessagingRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$commonalityMessaging() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (commonalityMessagingRealmList != null) {
            return commonalityMessagingRealmList;
        } else {
            // getModelList gives the native list of links from this row to RealmString rows for
            // the column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commonalityMessagingIndex);
            commonalityMessagingRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return commonalityMessagingRealmList;
        }
    }

    /**
     * Replaces the whole link list with the elements of value, in order. During construction it
     * may skip the write entirely, either because defaults are not accepted or because the field
     * is excluded. It also rebuilds an unmanaged list so that every unmanaged item is first copied
     * into the Realm, giving each element a row to link to.
     */
    public void realmSet$commonalityMessaging(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts this name in the exclusion list when the JSON
            // supplies the field, so a construction-time assignment does not write ahead of the
            // JSON value.
            if (proxyState.getExcludeFields$realm().contains("commonalityMessaging")) {
                return;
            }
            // Only an unmanaged list is rebuilt, because the elements of a managed list already
            // live in a Realm. The cast requires the proxy's Realm to be a Realm instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    // Nulls and items that are already managed are kept as they are; the others
                    // are replaced by their managed copies. The rebuilt list therefore has the
                    // same length and order as the original.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here. After any construction-time rebuild, the write itself is the same.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.commonalityMessagingIndex);
        // Example: with three existing links and a three-item value, each position i is repointed
        // with setRow. With a two-item value, the links are cleared and two are appended.
        // checkValidObject runs on each item before its row index is read, so an item it rejects
        // stops the write partway through.
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite the rows in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Covers both a change in size and a null value. The old links are removed first, so a
            // null value leaves the list empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same cached, row-backed list behaviour as realmGet$commonalityMessaging, for the
     * iceBreakerQuestions column.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$iceBreakerQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (iceBreakerQuestionsRealmList != null) {
            return iceBreakerQuestionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.iceBreakerQuestionsIndex);
            iceBreakerQuestionsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return iceBreakerQuestionsRealmList;
        }
    }

    /**
     * Same rules as realmSet$commonalityMessaging: construction-time skipping and copying of
     * unmanaged items, then in-place overwrite when lengths match, or clear-and-append otherwise.
     */
    public void realmSet$iceBreakerQuestions(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import supplies iceBreakerQuestions itself.
            if (proxyState.getExcludeFields$realm().contains("iceBreakerQuestions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.iceBreakerQuestionsIndex);
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite the rows in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same cached, row-backed list behaviour as realmGet$commonalityMessaging, for the
     * instructionalCopy column.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$instructionalCopy() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (instructionalCopyRealmList != null) {
            return instructionalCopyRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.instructionalCopyIndex);
            instructionalCopyRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return instructionalCopyRealmList;
        }
    }

    /**
     * Same rules as realmSet$commonalityMessaging, applied to the instructionalCopy link list.
     */
    public void realmSet$instructionalCopy(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import supplies instructionalCopy itself.
            if (proxyState.getExcludeFields$realm().contains("instructionalCopy")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.instructionalCopyIndex);
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite the rows in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table the code expects: two nullable string properties and three lists of
     * links to the RealmString class, in the same order as FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for five persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GenericIceBreakerRealm", 5, 0);
        // The three flags are primary key, indexed and required, all false here. The column
        // therefore has no key and no index, and it accepts null.
        builder.addPersistedProperty("interestId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("interestName", RealmFieldType.STRING, false, false, false);
        // Link lists name their target class by a string, which must match the name that class
        // registers.
        builder.addPersistedLinkProperty("commonalityMessaging", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("iceBreakerQuestions", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("instructionalCopy", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the schema passed in, returning a new object on each call.
     */
    public static GenericIceBreakerRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GenericIceBreakerRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "GenericIceBreakerRealm";
    }

    /**
     * The returned list is unmodifiable, so an attempt to add or remove names throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    private final static List<String> FIELD_NAMES;
    static {
        // Filled in declaration order, matching the schema builder and the column info.
        List<String> field_names = new ArrayList<String>(5);
        field_names.add("interestId");
        field_names.add("interestName");
        field_names.add("commonalityMessaging");
        field_names.add("iceBreakerQuestions");
        field_names.add("instructionalCopy");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Creates a new row on every call. The class has no primary key, so update is only forwarded
     * to the nested RealmString creation. A key absent from json leaves the field as created, a
     * JSON null clears it, and any other value overwrites it.
     */
    @SuppressWarnings("cast")
    public static GenericIceBreakerRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three matches the three list fields, which are the only fields whose setters
        // consult the exclusion list.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("commonalityMessaging")) {
            excludeFields.add("commonalityMessaging");
        }
        if (json.has("iceBreakerQuestions")) {
            excludeFields.add("iceBreakerQuestions");
        }
        if (json.has("instructionalCopy")) {
            excludeFields.add("instructionalCopy");
        }
        // true accepts default values during construction, except for the list fields named in
        // excludeFields.
        GenericIceBreakerRealm obj = realm.createObjectInternal(GenericIceBreakerRealm.class, true, excludeFields);

        final GenericIceBreakerRealmRealmProxyInterface objProxy = (GenericIceBreakerRealmRealmProxyInterface) obj;
        // has and isNull are checked separately because a key explicitly set to JSON null must
        // clear the field, while a missing key must leave it alone.
        if (json.has("interestId")) {
            if (json.isNull("interestId")) {
                objProxy.realmSet$interestId(null);
            } else {
                // getString coerces non-string JSON values to text, so a number arrives as its
                // decimal string.
                objProxy.realmSet$interestId((String) json.getString("interestId"));
            }
        }
        if (json.has("interestName")) {
            if (json.isNull("interestName")) {
                objProxy.realmSet$interestName(null);
            } else {
                objProxy.realmSet$interestName((String) json.getString("interestName"));
            }
        }
        // A present, non-null array replaces the list. The list is cleared, and each element is
        // created through RealmStringRealmProxy and appended in array order; for example, an array
        // of two objects yields two new links at positions 0 and 1. An element that is not a JSON
        // object makes getJSONObject throw JSONException, and the links already appended stay.
        if (json.has("commonalityMessaging")) {
            if (json.isNull("commonalityMessaging")) {
                objProxy.realmSet$commonalityMessaging(null);
            } else {
                // Clearing removes the links only, through the managed list view.
                objProxy.realmGet$commonalityMessaging().clear();
                JSONArray array = json.getJSONArray("commonalityMessaging");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$commonalityMessaging().add(realmString);
                }
            }
        }
        // Same replace-by-array handling as commonalityMessaging, for iceBreakerQuestions.
        if (json.has("iceBreakerQuestions")) {
            if (json.isNull("iceBreakerQuestions")) {
                objProxy.realmSet$iceBreakerQuestions(null);
            } else {
                objProxy.realmGet$iceBreakerQuestions().clear();
                JSONArray array = json.getJSONArray("iceBreakerQuestions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$iceBreakerQuestions().add(realmString);
                }
            }
        }
        // Same replace-by-array handling as commonalityMessaging, for instructionalCopy.
        if (json.has("instructionalCopy")) {
            if (json.isNull("instructionalCopy")) {
                objProxy.realmSet$instructionalCopy(null);
            } else {
                objProxy.realmGet$instructionalCopy().clear();
                JSONArray array = json.getJSONArray("instructionalCopy");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$instructionalCopy().add(realmString);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain instance and copies that instance into
     * realm only after endObject. Nested RealmString items are read by
     * RealmStringRealmProxy.createUsingJsonStream, which receives the same Realm.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static GenericIceBreakerRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Field values are gathered on a new instance first; the copy into the Realm happens at
        // the end.
        GenericIceBreakerRealm obj = new GenericIceBreakerRealm();
        final GenericIceBreakerRealmRealmProxyInterface objProxy = (GenericIceBreakerRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("interestId")) {
                // A JSON null must still be consumed with skipValue before the field is cleared;
                // otherwise the reader stays on the null token and the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$interestId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$interestId(null);
                }
            } else if (name.equals("interestName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$interestName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$interestName(null);
                }
            } else if (name.equals("commonalityMessaging")) {
                // A null list is consumed and then stored as null on the instance; any other token
                // must be an array, or beginArray throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$commonalityMessaging(null);
                } else {
                    // A fresh list is installed before beginArray and then filled through repeated
                    // getter calls, one element per array entry.
                    objProxy.realmSet$commonalityMessaging(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$commonalityMessaging().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("iceBreakerQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iceBreakerQuestions(null);
                } else {
                    objProxy.realmSet$iceBreakerQuestions(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$iceBreakerQuestions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("instructionalCopy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$instructionalCopy(null);
                } else {
                    objProxy.realmSet$instructionalCopy(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$instructionalCopy().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON keys are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm needs an open write transaction on realm. It returns the managed copy, which
        // is what callers receive, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether object needs copying. An object already managed by a Realm at the same path
     * is returned unchanged, one managed on another thread is rejected, and anything else is taken
     * from cache or handed to copy.
     */
    public static GenericIceBreakerRealm copyOrUpdate(Realm realm, GenericIceBreakerRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared first, so an object from another thread throws
            // IllegalArgumentException even if it lives in the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path and same thread means the object is already in this Realm. A different
            // path falls through and is copied like an unmanaged object.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their copies for the current operation. A hit means this
        // object was already copied, for example when it appears twice in a collection being
        // copied.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GenericIceBreakerRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and fills it from newObject. The cache entry is written before any list is
     * copied, so nested copies that refer back to newObject resolve to this row rather than
     * starting another copy.
     */
    public static GenericIceBreakerRealm copy(Realm realm, GenericIceBreakerRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GenericIceBreakerRealm) cachedRealmObject;
        } else {
            // Created without accepting default values.
            GenericIceBreakerRealm realmObject = realm.createObjectInternal(GenericIceBreakerRealm.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final GenericIceBreakerRealmRealmProxyInterface realmObjectSource = (GenericIceBreakerRealmRealmProxyInterface) newObject;
            final GenericIceBreakerRealmRealmProxyInterface realmObjectCopy = (GenericIceBreakerRealmRealmProxyInterface) realmObject;
            // Strings go through the setters, which take their post-construction path because the
            // proxy constructor has already marked construction finished.
            realmObjectCopy.realmSet$interestId((realmObjectSource).realmGet$interestId());
            realmObjectCopy.realmSet$interestName((realmObjectSource).realmGet$interestName());

            // A null source list leaves the new row's list as created; otherwise the target is
            // cleared and refilled in source order.
            RealmList<RealmString> commonalityMessagingList = (realmObjectSource).realmGet$commonalityMessaging();
            if (commonalityMessagingList != null) {
                RealmList<RealmString> commonalityMessagingRealmList = realmObjectCopy.realmGet$commonalityMessaging();
                commonalityMessagingRealmList.clear();
                for (int i = 0; i < commonalityMessagingList.size(); i++) {
                    RealmString commonalityMessagingItem = commonalityMessagingList.get(i);
                    // Items already copied in this operation are reused. If the same RealmString
                    // sits in two of the three lists, the first list copies it and the second
                    // links to the same row.
                    RealmString cachecommonalityMessaging = (RealmString) cache.get(commonalityMessagingItem);
                    if (cachecommonalityMessaging != null) {
                        commonalityMessagingRealmList.add(cachecommonalityMessaging);
                    } else {
                        commonalityMessagingRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) commonalityMessagingItem, update, cache));
                    }
                }
            }

            // Same clear-and-refill as commonalityMessaging for iceBreakerQuestions, sharing the
            // cache with the other lists.
            RealmList<RealmString> iceBreakerQuestionsList = (realmObjectSource).realmGet$iceBreakerQuestions();
            if (iceBreakerQuestionsList != null) {
                RealmList<RealmString> iceBreakerQuestionsRealmList = realmObjectCopy.realmGet$iceBreakerQuestions();
                iceBreakerQuestionsRealmList.clear();
                for (int i = 0; i < iceBreakerQuestionsList.size(); i++) {
                    RealmString iceBreakerQuestionsItem = iceBreakerQuestionsList.get(i);
                    RealmString cacheiceBreakerQuestions = (RealmString) cache.get(iceBreakerQuestionsItem);
                    if (cacheiceBreakerQuestions != null) {
                        iceBreakerQuestionsRealmList.add(cacheiceBreakerQuestions);
                    } else {
                        iceBreakerQuestionsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) iceBreakerQuestionsItem, update, cache));
                    }
                }
            }

            // Same clear-and-refill as commonalityMessaging for instructionalCopy.
            RealmList<RealmString> instructionalCopyList = (realmObjectSource).realmGet$instructionalCopy();
            if (instructionalCopyList != null) {
                RealmList<RealmString> instructionalCopyRealmList = realmObjectCopy.realmGet$instructionalCopy();
                instructionalCopyRealmList.clear();
                for (int i = 0; i < instructionalCopyList.size(); i++) {
                    RealmString instructionalCopyItem = instructionalCopyList.get(i);
                    RealmString cacheinstructionalCopy = (RealmString) cache.get(instructionalCopyItem);
                    if (cacheinstructionalCopy != null) {
                        instructionalCopyRealmList.add(cacheinstructionalCopy);
                    } else {
                        instructionalCopyRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) instructionalCopyItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object into a new row without creating a proxy and returns the row index. Null
     * strings are skipped, leaving the cell at its initial value, and each list item gets its row
     * either from cache or from RealmStringRealmProxy.insert. The cache map collects entries from
     * source object to row index for the caller.
     */
    public static long insert(Realm realm, GenericIceBreakerRealm object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GenericIceBreakerRealm.class);
        // The native table pointer lets the string writes below go straight to
        // Table.nativeSetString instead of going through a row object.
        long tableNativePtr = table.getNativePtr();
        GenericIceBreakerRealmColumnInfo columnInfo = (GenericIceBreakerRealmColumnInfo) realm.getSchema().getColumnInfo(GenericIceBreakerRealm.class);
        // The row is created before any field is written, and its index is cached at once so that
        // later lookups of object in this operation reuse the row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$interestId = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestId();
        if (realmGet$interestId != null) {
            // The last argument, false, makes this a normal write rather than a default-value
            // write.
            Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, rowIndex, realmGet$interestId, false);
        }
        String realmGet$interestName = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestName();
        if (realmGet$interestName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.interestNameIndex, rowIndex, realmGet$interestName, false);
        }

        RealmList<RealmString> commonalityMessagingList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$commonalityMessaging();
        if (commonalityMessagingList != null) {
            // The OsList is opened on the new row's link column, and items are appended in source
            // order.
            OsList commonalityMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commonalityMessagingIndex);
            for (RealmString commonalityMessagingItem : commonalityMessagingList) {
                // A cached index means the item was already inserted in this operation, so it is
                // linked again rather than inserted twice.
                Long cacheItemIndexcommonalityMessaging = cache.get(commonalityMessagingItem);
                if (cacheItemIndexcommonalityMessaging == null) {
                    cacheItemIndexcommonalityMessaging = RealmStringRealmProxy.insert(realm, commonalityMessagingItem, cache);
                }
                commonalityMessagingOsList.addRow(cacheItemIndexcommonalityMessaging);
            }
        }

        RealmList<RealmString> iceBreakerQuestionsList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$iceBreakerQuestions();
        if (iceBreakerQuestionsList != null) {
            OsList iceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iceBreakerQuestionsIndex);
            for (RealmString iceBreakerQuestionsItem : iceBreakerQuestionsList) {
                Long cacheItemIndexiceBreakerQuestions = cache.get(iceBreakerQuestionsItem);
                if (cacheItemIndexiceBreakerQuestions == null) {
                    cacheItemIndexiceBreakerQuestions = RealmStringRealmProxy.insert(realm, iceBreakerQuestionsItem, cache);
                }
                iceBreakerQuestionsOsList.addRow(cacheItemIndexiceBreakerQuestions);
            }
        }

        RealmList<RealmString> instructionalCopyList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$instructionalCopy();
        if (instructionalCopyList != null) {
            OsList instructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionalCopyIndex);
            for (RealmString instructionalCopyItem : instructionalCopyList) {
                Long cacheItemIndexinstructionalCopy = cache.get(instructionalCopyItem);
                if (cacheItemIndexinstructionalCopy == null) {
                    cacheItemIndexinstructionalCopy = RealmStringRealmProxy.insert(realm, instructionalCopyItem, cache);
                }
                instructionalCopyOsList.addRow(cacheItemIndexinstructionalCopy);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, pointer and column info are fetched once for the whole
     * iterator. Every element must be a GenericIceBreakerRealm, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GenericIceBreakerRealm.class);
        long tableNativePtr = table.getNativePtr();
        GenericIceBreakerRealmColumnInfo columnInfo = (GenericIceBreakerRealmColumnInfo) realm.getSchema().getColumnInfo(GenericIceBreakerRealm.class);
        GenericIceBreakerRealm object = null;
        while (objects.hasNext()) {
            object = (GenericIceBreakerRealm) objects.next();
            // An object already in cache is skipped, so an object repeated in the iterator yields
            // one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed at this path only have their existing row index recorded;
            // nothing is written for them.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here each remaining object is written exactly as in the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$interestId = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestId();
            if (realmGet$interestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, rowIndex, realmGet$interestId, false);
            }
            String realmGet$interestName = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestName();
            if (realmGet$interestName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.interestNameIndex, rowIndex, realmGet$interestName, false);
            }

            RealmList<RealmString> commonalityMessagingList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$commonalityMessaging();
            if (commonalityMessagingList != null) {
                OsList commonalityMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commonalityMessagingIndex);
                for (RealmString commonalityMessagingItem : commonalityMessagingList) {
                    Long cacheItemIndexcommonalityMessaging = cache.get(commonalityMessagingItem);
                    if (cacheItemIndexcommonalityMessaging == null) {
                        cacheItemIndexcommonalityMessaging = RealmStringRealmProxy.insert(realm, commonalityMessagingItem, cache);
                    }
                    commonalityMessagingOsList.addRow(cacheItemIndexcommonalityMessaging);
                }
            }

            RealmList<RealmString> iceBreakerQuestionsList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$iceBreakerQuestions();
            if (iceBreakerQuestionsList != null) {
                OsList iceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iceBreakerQuestionsIndex);
                for (RealmString iceBreakerQuestionsItem : iceBreakerQuestionsList) {
                    Long cacheItemIndexiceBreakerQuestions = cache.get(iceBreakerQuestionsItem);
                    if (cacheItemIndexiceBreakerQuestions == null) {
                        cacheItemIndexiceBreakerQuestions = RealmStringRealmProxy.insert(realm, iceBreakerQuestionsItem, cache);
                    }
                    iceBreakerQuestionsOsList.addRow(cacheItemIndexiceBreakerQuestions);
                }
            }

            RealmList<RealmString> instructionalCopyList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$instructionalCopy();
            if (instructionalCopyList != null) {
                OsList instructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionalCopyIndex);
                for (RealmString instructionalCopyItem : instructionalCopyList) {
                    Long cacheItemIndexinstructionalCopy = cache.get(instructionalCopyItem);
                    if (cacheItemIndexinstructionalCopy == null) {
                        cacheItemIndexinstructionalCopy = RealmStringRealmProxy.insert(realm, instructionalCopyItem, cache);
                    }
                    instructionalCopyOsList.addRow(cacheItemIndexinstructionalCopy);
                }
            }
        }
    }

    /**
     * Like insert, but every field is written explicitly: null strings become null cells and each
     * list is overwritten, so the row matches the source object in full. Child items go through
     * RealmStringRealmProxy.insertOrUpdate. The class has no primary key, so a new row is still
     * created for each unmanaged object.
     */
    public static long insertOrUpdate(Realm realm, GenericIceBreakerRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GenericIceBreakerRealm.class);
        long tableNativePtr = table.getNativePtr();
        GenericIceBreakerRealmColumnInfo columnInfo = (GenericIceBreakerRealmColumnInfo) realm.getSchema().getColumnInfo(GenericIceBreakerRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$interestId = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestId();
        if (realmGet$interestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, rowIndex, realmGet$interestId, false);
        } else {
            // Writes null explicitly rather than leaving the cell untouched, as insert would.
            Table.nativeSetNull(tableNativePtr, columnInfo.interestIdIndex, rowIndex, false);
        }
        String realmGet$interestName = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestName();
        if (realmGet$interestName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.interestNameIndex, rowIndex, realmGet$interestName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.interestNameIndex, rowIndex, false);
        }

        // The source list is compared with the row's current links. Equal sizes overwrite each
        // position with setRow; otherwise all links are removed and the items appended. For
        // example, a source of 0 items against an empty list takes the first branch and loops zero
        // times, while a source of 3 against 0 existing links takes the second and appends three.
        OsList commonalityMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commonalityMessagingIndex);
        RealmList<RealmString> commonalityMessagingList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$commonalityMessaging();
        if (commonalityMessagingList != null && commonalityMessagingList.size() == commonalityMessagingOsList.size()) {
            int objectsCount = commonalityMessagingList.size();
            for (int i = 0; i < objectsCount; i++) {
                RealmString commonalityMessagingItem = commonalityMessagingList.get(i);
                Long cacheItemIndexcommonalityMessaging = cache.get(commonalityMessagingItem);
                if (cacheItemIndexcommonalityMessaging == null) {
                    cacheItemIndexcommonalityMessaging = RealmStringRealmProxy.insertOrUpdate(realm, commonalityMessagingItem, cache);
                }
                commonalityMessagingOsList.setRow(i, cacheItemIndexcommonalityMessaging);
            }
        } else {
            // Reached on a size mismatch or a null source; a null source ends with an empty list.
            commonalityMessagingOsList.removeAll();
            if (commonalityMessagingList != null) {
                for (RealmString commonalityMessagingItem : commonalityMessagingList) {
                    Long cacheItemIndexcommonalityMessaging = cache.get(commonalityMessagingItem);
                    if (cacheItemIndexcommonalityMessaging == null) {
                        cacheItemIndexcommonalityMessaging = RealmStringRealmProxy.insertOrUpdate(realm, commonalityMessagingItem, cache);
                    }
                    commonalityMessagingOsList.addRow(cacheItemIndexcommonalityMessaging);
                }
            }
        }

        // Same overwrite-or-rebuild step as commonalityMessaging, for iceBreakerQuestions.
        OsList iceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iceBreakerQuestionsIndex);
        RealmList<RealmString> iceBreakerQuestionsList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$iceBreakerQuestions();
        if (iceBreakerQuestionsList != null && iceBreakerQuestionsList.size() == iceBreakerQuestionsOsList.size()) {
            int objectsCount = iceBreakerQuestionsList.size();
            for (int i = 0; i < objectsCount; i++) {
                RealmString iceBreakerQuestionsItem = iceBreakerQuestionsList.get(i);
                Long cacheItemIndexiceBreakerQuestions = cache.get(iceBreakerQuestionsItem);
                if (cacheItemIndexiceBreakerQuestions == null) {
                    cacheItemIndexiceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, iceBreakerQuestionsItem, cache);
                }
                iceBreakerQuestionsOsList.setRow(i, cacheItemIndexiceBreakerQuestions);
            }
        } else {
            iceBreakerQuestionsOsList.removeAll();
            if (iceBreakerQuestionsList != null) {
                for (RealmString iceBreakerQuestionsItem : iceBreakerQuestionsList) {
                    Long cacheItemIndexiceBreakerQuestions = cache.get(iceBreakerQuestionsItem);
                    if (cacheItemIndexiceBreakerQuestions == null) {
                        cacheItemIndexiceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, iceBreakerQuestionsItem, cache);
                    }
                    iceBreakerQuestionsOsList.addRow(cacheItemIndexiceBreakerQuestions);
                }
            }
        }

        // Same overwrite-or-rebuild step as commonalityMessaging, for instructionalCopy.
        OsList instructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionalCopyIndex);
        RealmList<RealmString> instructionalCopyList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$instructionalCopy();
        if (instructionalCopyList != null && instructionalCopyList.size() == instructionalCopyOsList.size()) {
            int objectsCount = instructionalCopyList.size();
            for (int i = 0; i < objectsCount; i++) {
                RealmString instructionalCopyItem = instructionalCopyList.get(i);
                Long cacheItemIndexinstructionalCopy = cache.get(instructionalCopyItem);
                if (cacheItemIndexinstructionalCopy == null) {
                    cacheItemIndexinstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, instructionalCopyItem, cache);
                }
                instructionalCopyOsList.setRow(i, cacheItemIndexinstructionalCopy);
            }
        } else {
            instructionalCopyOsList.removeAll();
            if (instructionalCopyList != null) {
                for (RealmString instructionalCopyItem : instructionalCopyList) {
                    Long cacheItemIndexinstructionalCopy = cache.get(instructionalCopyItem);
                    if (cacheItemIndexinstructionalCopy == null) {
                        cacheItemIndexinstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, instructionalCopyItem, cache);
                    }
                    instructionalCopyOsList.addRow(cacheItemIndexinstructionalCopy);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert: cached objects
     * are passed over, and objects already managed at this path only have their row index
     * recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GenericIceBreakerRealm.class);
        long tableNativePtr = table.getNativePtr();
        GenericIceBreakerRealmColumnInfo columnInfo = (GenericIceBreakerRealmColumnInfo) realm.getSchema().getColumnInfo(GenericIceBreakerRealm.class);
        GenericIceBreakerRealm object = null;
        while (objects.hasNext()) {
            object = (GenericIceBreakerRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Fields and lists are then written exactly as in the single-object insertOrUpdate.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$interestId = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestId();
            if (realmGet$interestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, rowIndex, realmGet$interestId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.interestIdIndex, rowIndex, false);
            }
            String realmGet$interestName = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$interestName();
            if (realmGet$interestName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.interestNameIndex, rowIndex, realmGet$interestName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.interestNameIndex, rowIndex, false);
            }

            OsList commonalityMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commonalityMessagingIndex);
            RealmList<RealmString> commonalityMessagingList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$commonalityMessaging();
            if (commonalityMessagingList != null && commonalityMessagingList.size() == commonalityMessagingOsList.size()) {
                int objectsCount = commonalityMessagingList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmString commonalityMessagingItem = commonalityMessagingList.get(i);
                    Long cacheItemIndexcommonalityMessaging = cache.get(commonalityMessagingItem);
                    if (cacheItemIndexcommonalityMessaging == null) {
                        cacheItemIndexcommonalityMessaging = RealmStringRealmProxy.insertOrUpdate(realm, commonalityMessagingItem, cache);
                    }
                    commonalityMessagingOsList.setRow(i, cacheItemIndexcommonalityMessaging);
                }
            } else {
                commonalityMessagingOsList.removeAll();
                if (commonalityMessagingList != null) {
                    for (RealmString commonalityMessagingItem : commonalityMessagingList) {
                        Long cacheItemIndexcommonalityMessaging = cache.get(commonalityMessagingItem);
                        if (cacheItemIndexcommonalityMessaging == null) {
                            cacheItemIndexcommonalityMessaging = RealmStringRealmProxy.insertOrUpdate(realm, commonalityMessagingItem, cache);
                        }
                        commonalityMessagingOsList.addRow(cacheItemIndexcommonalityMessaging);
                    }
                }
            }

            OsList iceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iceBreakerQuestionsIndex);
            RealmList<RealmString> iceBreakerQuestionsList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$iceBreakerQuestions();
            if (iceBreakerQuestionsList != null && iceBreakerQuestionsList.size() == iceBreakerQuestionsOsList.size()) {
                int objectsCount = iceBreakerQuestionsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmString iceBreakerQuestionsItem = iceBreakerQuestionsList.get(i);
                    Long cacheItemIndexiceBreakerQuestions = cache.get(iceBreakerQuestionsItem);
                    if (cacheItemIndexiceBreakerQuestions == null) {
                        cacheItemIndexiceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, iceBreakerQuestionsItem, cache);
                    }
                    iceBreakerQuestionsOsList.setRow(i, cacheItemIndexiceBreakerQuestions);
                }
            } else {
                iceBreakerQuestionsOsList.removeAll();
                if (iceBreakerQuestionsList != null) {
                    for (RealmString iceBreakerQuestionsItem : iceBreakerQuestionsList) {
                        Long cacheItemIndexiceBreakerQuestions = cache.get(iceBreakerQuestionsItem);
                        if (cacheItemIndexiceBreakerQuestions == null) {
                            cacheItemIndexiceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, iceBreakerQuestionsItem, cache);
                        }
                        iceBreakerQuestionsOsList.addRow(cacheItemIndexiceBreakerQuestions);
                    }
                }
            }

            OsList instructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionalCopyIndex);
            RealmList<RealmString> instructionalCopyList = ((GenericIceBreakerRealmRealmProxyInterface) object).realmGet$instructionalCopy();
            if (instructionalCopyList != null && instructionalCopyList.size() == instructionalCopyOsList.size()) {
                int objectsCount = instructionalCopyList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmString instructionalCopyItem = instructionalCopyList.get(i);
                    Long cacheItemIndexinstructionalCopy = cache.get(instructionalCopyItem);
                    if (cacheItemIndexinstructionalCopy == null) {
                        cacheItemIndexinstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, instructionalCopyItem, cache);
                    }
                    instructionalCopyOsList.setRow(i, cacheItemIndexinstructionalCopy);
                }
            } else {
                instructionalCopyOsList.removeAll();
                if (instructionalCopyList != null) {
                    for (RealmString instructionalCopyItem : instructionalCopyList) {
                        Long cacheItemIndexinstructionalCopy = cache.get(instructionalCopyItem);
                        if (cacheItemIndexinstructionalCopy == null) {
                            cacheItemIndexinstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, instructionalCopyItem, cache);
                        }
                        instructionalCopyOsList.addRow(cacheItemIndexinstructionalCopy);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Example with
     * maxDepth 1: the root at depth 0 gets its strings and all three lists, whose items are
     * detached at depth 1; a root called at depth 1 would instead get null lists. The cache holds
     * one unmanaged copy per source object, together with the shallowest depth at which it was
     * filled.
     */
    public static GenericIceBreakerRealm createDetachedCopy(GenericIceBreakerRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GenericIceBreakerRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GenericIceBreakerRealm();
            // The copy is cached before its fields are filled, so a link that leads back to
            // realmObject returns this same instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy filled at this depth or shallower already reaches at least as deep, so it
                // is returned as it is. Example: a cached minDepth of 1 with currentDepth 2
                // returns here, while currentDepth 0 refills the copy.
                return (GenericIceBreakerRealm)cachedObject.object;
            }
            unmanagedObject = (GenericIceBreakerRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        GenericIceBreakerRealmRealmProxyInterface unmanagedCopy = (GenericIceBreakerRealmRealmProxyInterface) unmanagedObject;
        GenericIceBreakerRealmRealmProxyInterface realmSource = (GenericIceBreakerRealmRealmProxyInterface) realmObject;
        // Strings are copied at every depth; only the lists are limited by maxDepth.
        unmanagedCopy.realmSet$interestId(realmSource.realmGet$interestId());
        unmanagedCopy.realmSet$interestName(realmSource.realmGet$interestName());

        // Deep copy of commonalityMessaging
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null rather than empty, so a copy at maxDepth
            // carries no list for this field.
            unmanagedCopy.realmSet$commonalityMessaging(null);
        } else {
            // The managed getter builds its list view if needed. Its size is read once, and each
            // element is detached one level deeper.
            RealmList<RealmString> managedcommonalityMessagingList = realmSource.realmGet$commonalityMessaging();
            RealmList<RealmString> unmanagedcommonalityMessagingList = new RealmList<RealmString>();
            // The unmanaged list is attached before it is filled, and items are then added to that
            // same list object.
            unmanagedCopy.realmSet$commonalityMessaging(unmanagedcommonalityMessagingList);
            int nextDepth = currentDepth + 1;
            int size = managedcommonalityMessagingList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedcommonalityMessagingList.get(i), nextDepth, maxDepth, cache);
                unmanagedcommonalityMessagingList.add(item);
            }
        }

        // Deep copy of iceBreakerQuestions
        if (currentDepth == maxDepth) {
            // At the limit, iceBreakerQuestions is likewise set to null rather than to an empty
            // list.
            unmanagedCopy.realmSet$iceBreakerQuestions(null);
        } else {
            RealmList<RealmString> managediceBreakerQuestionsList = realmSource.realmGet$iceBreakerQuestions();
            RealmList<RealmString> unmanagediceBreakerQuestionsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$iceBreakerQuestions(unmanagediceBreakerQuestionsList);
            int nextDepth = currentDepth + 1;
            int size = managediceBreakerQuestionsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managediceBreakerQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagediceBreakerQuestionsList.add(item);
            }
        }

        // Deep copy of instructionalCopy
        if (currentDepth == maxDepth) {
            // At the limit, instructionalCopy is likewise set to null rather than to an empty
            // list.
            unmanagedCopy.realmSet$instructionalCopy(null);
        } else {
            RealmList<RealmString> managedinstructionalCopyList = realmSource.realmGet$instructionalCopy();
            RealmList<RealmString> unmanagedinstructionalCopyList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$instructionalCopy(unmanagedinstructionalCopyList);
            int nextDepth = currentDepth + 1;
            int size = managedinstructionalCopyList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedinstructionalCopyList.get(i), nextDepth, maxDepth, cache);
                unmanagedinstructionalCopyList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Returns a summary rather than the full contents. Strings appear as they are or as the word
     * null, and each list only as its element count, for example
     * {iceBreakerQuestions:RealmList<RealmString>[3]}.
     */
    @Override
    public String toString() {
        // An invalid object gets a fixed text before any getter runs, since the getters would
        // throw on an invalid Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GenericIceBreakerRealm = proxy[");
        stringBuilder.append("{interestId:");
        stringBuilder.append(realmGet$interestId() != null ? realmGet$interestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interestName:");
        stringBuilder.append(realmGet$interestName() != null ? realmGet$interestName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commonalityMessaging:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$commonalityMessaging().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iceBreakerQuestions:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$iceBreakerQuestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructionalCopy:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$instructionalCopy().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-instance state that the setters of other proxies and the static insert and
     * copy paths read to find this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row rather than field values: Realm path, table name and
     * row index. Two proxies of the same row therefore hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        // Reads the path and row without the validity check that the field getters perform.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For index 4294967297 (2^32 + 1), the high word 1
        // XOR the low word 1 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a proxy never equals a plain model instance, even
        // one with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        GenericIceBreakerRealmRealmProxy aGenericIceBreakerRealm = (GenericIceBreakerRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGenericIceBreakerRealm.proxyState.getRealm$realm().getPath();
        // Null paths compare equal only to each other; a null on one side alone means the proxies
        // differ.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGenericIceBreakerRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. Proxies with the same index in different files or tables
        // have already returned false above.
        if (proxyState.getRow$realm().getIndex() != aGenericIceBreakerRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
