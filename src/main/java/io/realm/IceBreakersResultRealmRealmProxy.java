/*
 * Maps the IceBreakersResultRealm model onto a database row whose four columns are all link lists:
 * two lists of question objects (InterestIceBreakerRealm, GenericIceBreakerRealm) and two lists of
 * RealmString. The nested ColumnInfo resolves each column's index by property name from the
 * schema. realm$injectObjectContext must run before any accessor, because it supplies the proxy
 * state, row and column indexes that every getter and setter reads. Static helpers build or update
 * rows from JSON objects, streamed JSON and unmanaged objects, and turn managed objects back into
 * unmanaged copies, handing each list element to that element type's own proxy. Each helper passes
 * one identity cache down the whole object graph, so an object already in the cache is reused
 * rather than written again. equals and hashCode identify a proxy by Realm path, table name and
 * row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.GenericIceBreakerRealm;
import com.zentafen.android.networklib.model.InterestIceBreakerRealm;
import com.zentafen.android.networklib.model.RealmString;
import com.zentafen.android.networklib.model.response.IceBreakersResultRealm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Subclass of the model that routes each list field to the row held in proxyState rather than to
 * Java fields. It implements both the proxy contract, used by the static helpers to reach its row,
 * and the accessor interface that the static helpers cast model objects to.
 */
@SuppressWarnings("all")
public class IceBreakersResultRealmRealmProxy extends IceBreakersResultRealm
    implements RealmObjectProxy, IceBreakersResultRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the four list properties, looked up by name in the schema.
     * The two copy methods let the base class clone these indexes into a new instance or overwrite
     * another instance's indexes.
     */
    static final class IceBreakersResultRealmColumnInfo extends ColumnInfo {
        /**
         * Column indexes in the IceBreakersResultRealm table, filled by addColumnDetails. Getters
         * and setters pass them to getModelList to reach the right list column of the current row.
         */
        long interestIceBreakersIndex;
        long interestDefaultInstructionalCopyIndex;
        long genericIceBreakersIndex;
        long genericDefaultIceBreakerQuestionsIndex;

        /**
         * super(4) matches the four properties registered below. Each addColumnDetails call finds
         * the named property in the object schema and returns its column index, so these names
         * must match the ones used in createExpectedObjectSchemaInfo and FIELD_NAMES.
         */
        IceBreakersResultRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IceBreakersResultRealm");
            this.interestIceBreakersIndex = addColumnDetails("interestIceBreakers", objectSchemaInfo);
            this.interestDefaultInstructionalCopyIndex = addColumnDetails("interestDefaultInstructionalCopy", objectSchemaInfo);
            this.genericIceBreakersIndex = addColumnDetails("genericIceBreakers", objectSchemaInfo);
            this.genericDefaultIceBreakerQuestionsIndex = addColumnDetails("genericDefaultIceBreakerQuestions", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes over shared state from src, then
         * copy(src, this) transfers the four indexes this subclass adds.
         */
        IceBreakersResultRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same four indexes, created mutable or not as the caller
         * asks.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IceBreakersResultRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing the ColumnInfo of a different model
         * throws ClassCastException instead of copying wrong indexes.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IceBreakersResultRealmColumnInfo src = (IceBreakersResultRealmColumnInfo) rawSrc;
            final IceBreakersResultRealmColumnInfo dst = (IceBreakersResultRealmColumnInfo) rawDst;
            dst.interestIceBreakersIndex = src.interestIceBreakersIndex;
            dst.interestDefaultInstructionalCopyIndex = src.interestDefaultInstructionalCopyIndex;
            dst.genericIceBreakersIndex = src.genericIceBreakersIndex;
            dst.genericDefaultIceBreakerQuestionsIndex = src.genericDefaultIceBreakerQuestionsIndex;
        }
    }

    /**
     * Set once in realm$injectObjectContext from the thread-local object context and then read by
     * every accessor; null until injection has happened.
     */
    private IceBreakersResultRealmColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. The constructor dereferences it, so it must already
     * be set by the time the constructor body runs.
     */
    private ProxyState<IceBreakersResultRealm> proxyState;
    /**
     * Lazily built RealmList views over each link-list column, kept so that repeated getter calls
     * on this proxy return the same list object instead of a new wrapper each time.
     */
    private RealmList<InterestIceBreakerRealm> interestIceBreakersRealmList;
    private RealmList<RealmString> interestDefaultInstructionalCopyRealmList;
    private RealmList<GenericIceBreakerRealm> genericIceBreakersRealmList;
    private RealmList<RealmString> genericDefaultIceBreakerQuestionsRealmList;

    /**
     * Marks construction as finished. Until this point the setters treat writes as
     * construction-time assignments and may skip them (see the isUnderConstruction checks).
     * proxyState has to be non-null here, otherwise this throws NullPointerException.
     */
    IceBreakersResultRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local BaseRealm.objectContext into a fresh ProxyState. The early return makes
     * repeated calls harmless and keeps the first binding, so a later call cannot rebind the proxy
     * to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The thread's object context must have been filled for this model before this runs; the
        // cast assumes its column info belongs to IceBreakersResultRealm.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IceBreakersResultRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IceBreakersResultRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the cache check, so even a cached list is not handed out when the
     * Realm is not usable from this call.
     */
    @SuppressWarnings("cast")
    public RealmList<InterestIceBreakerRealm> realmGet$interestIceBreakers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (interestIceBreakersRealmList != null) {
            return interestIceBreakersRealmList;
        } else {
            // The OsList wraps this row's link-list column. The RealmList built on it reads and
            // writes the database directly, so a single instance per proxy is enough.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interestIceBreakersIndex);
            interestIceBreakersRealmList = new RealmList<InterestIceBreakerRealm>(InterestIceBreakerRealm.class, osList, proxyState.getRealm$realm());
            return interestIceBreakersRealmList;
        }
    }

    /**
     * While the proxy is still under construction, the write is dropped if default values are not
     * accepted or if the field is in the exclude list. createOrUpdateUsingJsonObject puts every
     * key present in its JSON into that list, so a value set from the JSON is not overwritten.
     */
    public void realmSet$interestIceBreakers(RealmList<InterestIceBreakerRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("interestIceBreakers")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt: each unmanaged element is
            // first copied into the Realm with copyToRealm, while null and already managed
            // elements are kept as they are. Example: [managed A, unmanaged B] becomes [A, managed
            // copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<InterestIceBreakerRealm> original = value;
                value = new RealmList<InterestIceBreakerRealm>();
                for (InterestIceBreakerRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction no copying happens, so every element must already be a managed
        // object of this Realm. Each element is checked with checkValidObject and then cast to
        // RealmObjectProxy to read its row index.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interestIceBreakersIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                InterestIceBreakerRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Replaces the link at position i with the row index of the element's own row,
                // leaving the list length unchanged.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different lengths or a null value: all links are dropped first. A null value then
            // leaves the list empty instead of failing; otherwise each element's row index is
            // appended in order. Example: 3 stored links and a new list of 5 give removeAll
            // followed by 5 addRow calls, while a new list of 3 takes the branch above and makes 3
            // setRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                InterestIceBreakerRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as the interestIceBreakers getter, over the
     * interestDefaultInstructionalCopy column, with RealmString elements.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$interestDefaultInstructionalCopy() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (interestDefaultInstructionalCopyRealmList != null) {
            return interestDefaultInstructionalCopyRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interestDefaultInstructionalCopyIndex);
            interestDefaultInstructionalCopyRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return interestDefaultInstructionalCopyRealmList;
        }
    }

    /**
     * Follows the same construction rule, copy-in step and replace rule as
     * realmSet$interestIceBreakers, here for RealmString links in the
     * interestDefaultInstructionalCopy column.
     */
    public void realmSet$interestDefaultInstructionalCopy(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("interestDefaultInstructionalCopy")) {
                return;
            }
            // Unmanaged RealmString elements are copied into the Realm one by one; each copy
            // becomes a separate row even if two elements hold equal content.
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
        // Read after the validity check, so its size reflects the current stored list that the new
        // value is compared against.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interestDefaultInstructionalCopyIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first also handles a shorter new list. For example, 4 stored strings and 1
            // new string leave exactly that 1 link.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the genericIceBreakers column in a RealmList of GenericIceBreakerRealm and
     * keeps it for later calls on this proxy.
     */
    @SuppressWarnings("cast")
    public RealmList<GenericIceBreakerRealm> realmGet$genericIceBreakers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genericIceBreakersRealmList != null) {
            return genericIceBreakersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericIceBreakersIndex);
            genericIceBreakersRealmList = new RealmList<GenericIceBreakerRealm>(GenericIceBreakerRealm.class, osList, proxyState.getRealm$realm());
            return genericIceBreakersRealmList;
        }
    }

    /**
     * Same rules as the other list setters, applied to GenericIceBreakerRealm links in the
     * genericIceBreakers column.
     */
    public void realmSet$genericIceBreakers(RealmList<GenericIceBreakerRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("genericIceBreakers")) {
                return;
            }
            // Only an unmanaged list needs rebuilding; a managed list passed during construction
            // is used as it is by the code below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GenericIceBreakerRealm> original = value;
                value = new RealmList<GenericIceBreakerRealm>();
                for (GenericIceBreakerRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericIceBreakersIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GenericIceBreakerRealm linkedObject = value.get(i);
                // Must come before the cast below, which requires every element to be a managed
                // proxy with a row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends here with an empty list of generic question links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GenericIceBreakerRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the genericDefaultIceBreakerQuestions column in a RealmList of RealmString.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$genericDefaultIceBreakerQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genericDefaultIceBreakerQuestionsRealmList != null) {
            return genericDefaultIceBreakerQuestionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericDefaultIceBreakerQuestionsIndex);
            genericDefaultIceBreakerQuestionsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return genericDefaultIceBreakerQuestionsRealmList;
        }
    }

    /**
     * Same rules as the other list setters, applied to RealmString links in the
     * genericDefaultIceBreakerQuestions column.
     */
    public void realmSet$genericDefaultIceBreakerQuestions(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("genericDefaultIceBreakerQuestions")) {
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
        // The same RealmString type is also linked from the interestDefaultInstructionalCopy
        // column, but each column holds its own list of links.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericDefaultIceBreakerQuestionsIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Example: a stored list of 2 and an empty new list give removeAll and no addRow
            // calls, the same result as passing null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class name IceBreakersResultRealm and four persisted
     * LIST link properties, each naming its target class. The 4 matches the four
     * addPersistedLinkProperty calls. The names must match those looked up in the ColumnInfo
     * constructor and listed in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("IceBreakersResultRealm", 4, 0);
        builder.addPersistedLinkProperty("interestIceBreakers", RealmFieldType.LIST, "InterestIceBreakerRealm");
        builder.addPersistedLinkProperty("interestDefaultInstructionalCopy", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("genericIceBreakers", RealmFieldType.LIST, "GenericIceBreakerRealm");
        builder.addPersistedLinkProperty("genericDefaultIceBreakerQuestions", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    /**
     * Built once when the class loads and shared; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The given schema must contain an IceBreakersResultRealm object schema with all four
     * properties, because the ColumnInfo constructor looks each one up by name.
     */
    public static IceBreakersResultRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IceBreakersResultRealmColumnInfo(schemaInfo);
    }

    /**
     * The same name is used in the schema builder and in the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "IceBreakersResultRealm";
    }

    /**
     * Wrapped as unmodifiable, so callers of getFieldNames cannot change it. Its order matches the
     * order in the schema builder.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("interestIceBreakers");
        fieldNames.add("interestDefaultInstructionalCopy");
        fieldNames.add("genericIceBreakers");
        fieldNames.add("genericDefaultIceBreakerQuestions");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and then fills each list whose key appears in the JSON; lists
     * whose key is absent keep whatever the object received at creation. The update flag is only
     * passed on to the element proxies; this object always gets a fresh row from
     * createObjectInternal. Keys present in the JSON go into excludeFields first, so that
     * construction-time writes to them are skipped.
     */
    @SuppressWarnings("cast")
    public static IceBreakersResultRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("interestIceBreakers")) {
            excludeFields.add("interestIceBreakers");
        }
        if (json.has("interestDefaultInstructionalCopy")) {
            excludeFields.add("interestDefaultInstructionalCopy");
        }
        if (json.has("genericIceBreakers")) {
            excludeFields.add("genericIceBreakers");
        }
        if (json.has("genericDefaultIceBreakerQuestions")) {
            excludeFields.add("genericDefaultIceBreakerQuestions");
        }
        IceBreakersResultRealm obj = realm.createObjectInternal(IceBreakersResultRealm.class, true, excludeFields);

        // The object returned by createObjectInternal is cast to the accessor interface so that
        // every write below goes through the proxy's list setters and getters.
        final IceBreakersResultRealmRealmProxyInterface objProxy = (IceBreakersResultRealmRealmProxyInterface) obj;
        if (json.has("interestIceBreakers")) {
            // A JSON null calls the setter with null, which removes every link. Example:
            // {"interestIceBreakers": null} leaves that list empty, not null.
            if (json.isNull("interestIceBreakers")) {
                objProxy.realmSet$interestIceBreakers(null);
            } else {
                // The list is cleared before appending, so afterwards it holds exactly one object
                // per array element. getJSONArray throws JSONException if the value is not an
                // array, and getJSONObject does the same for an element that is not an object.
                objProxy.realmGet$interestIceBreakers().clear();
                JSONArray array = json.getJSONArray("interestIceBreakers");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by its own proxy using the same Realm and
                    // update flag, then appended in array order.
                    InterestIceBreakerRealm item = InterestIceBreakerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$interestIceBreakers().add(item);
                }
            }
        }
        if (json.has("interestDefaultInstructionalCopy")) {
            if (json.isNull("interestDefaultInstructionalCopy")) {
                objProxy.realmSet$interestDefaultInstructionalCopy(null);
            } else {
                // Array elements for RealmString must be JSON objects. A bare string such as "abc"
                // makes getJSONObject throw JSONException.
                objProxy.realmGet$interestDefaultInstructionalCopy().clear();
                JSONArray array = json.getJSONArray("interestDefaultInstructionalCopy");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$interestDefaultInstructionalCopy().add(item);
                }
            }
        }
        if (json.has("genericIceBreakers")) {
            if (json.isNull("genericIceBreakers")) {
                objProxy.realmSet$genericIceBreakers(null);
            } else {
                // Same clear-and-append steps as above, with GenericIceBreakerRealm elements from
                // their own proxy.
                objProxy.realmGet$genericIceBreakers().clear();
                JSONArray array = json.getJSONArray("genericIceBreakers");
                for (int i = 0; i < array.length(); i++) {
                    GenericIceBreakerRealm item = GenericIceBreakerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$genericIceBreakers().add(item);
                }
            }
        }
        if (json.has("genericDefaultIceBreakerQuestions")) {
            if (json.isNull("genericDefaultIceBreakerQuestions")) {
                objProxy.realmSet$genericDefaultIceBreakerQuestions(null);
            } else {
                // Same handling as interestDefaultInstructionalCopy, writing into the
                // genericDefaultIceBreakerQuestions column.
                objProxy.realmGet$genericDefaultIceBreakerQuestions().clear();
                JSONArray array = json.getJSONArray("genericDefaultIceBreakerQuestions");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$genericDefaultIceBreakerQuestions().add(item);
                }
            }
        }
        // Returns the managed object created above, with its lists already written.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance, then copies the whole graph into the Realm
     * with a single copyToRealm. Keys the model does not know are skipped. A null value passes
     * null to the setter, and an array installs a fresh RealmList filled by the element proxy's
     * createUsingJsonStream. Keys that are absent leave the instance's own initial values in
     * place.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static IceBreakersResultRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final IceBreakersResultRealm obj = new IceBreakersResultRealm();
        final IceBreakersResultRealmRealmProxyInterface objProxy = (IceBreakersResultRealmRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. Each branch below consumes
        // exactly one value, keeping the reader in step for the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("interestIceBreakers")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token; without it the next nextName call would
                    // find a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$interestIceBreakers(null);
                } else {
                    // The empty list is installed before reading, and items are appended through
                    // the getter, so the getter has to return the list just set.
                    objProxy.realmSet$interestIceBreakers(new RealmList<InterestIceBreakerRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The element proxy receives the same reader positioned at one array
                        // element and must consume exactly that element.
                        InterestIceBreakerRealm item = InterestIceBreakerRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$interestIceBreakers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("interestDefaultInstructionalCopy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$interestDefaultInstructionalCopy(null);
                } else {
                    // Same streaming pattern, with RealmString elements read by their own proxy.
                    objProxy.realmSet$interestDefaultInstructionalCopy(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$interestDefaultInstructionalCopy().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("genericIceBreakers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$genericIceBreakers(null);
                } else {
                    // Same streaming pattern, with GenericIceBreakerRealm elements read by their
                    // own proxy.
                    objProxy.realmSet$genericIceBreakers(new RealmList<GenericIceBreakerRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GenericIceBreakerRealm item = GenericIceBreakerRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$genericIceBreakers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("genericDefaultIceBreakerQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$genericDefaultIceBreakerQuestions(null);
                } else {
                    // Same streaming pattern, with RealmString elements going into the generic
                    // default questions list.
                    objProxy.realmSet$genericDefaultIceBreakerQuestions(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$genericDefaultIceBreakerQuestions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unrecognized key has its whole value skipped, including any nested object or
                // array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy produced by copyToRealm, not the unmanaged obj
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged. One managed by
     * a Realm on another thread throws IllegalArgumentException, and the thread check runs first,
     * so a same-path object from another thread also throws. Otherwise the copy already made
     * earlier in this operation is returned from the cache, or copy creates a new one.
     */
    public static IceBreakersResultRealm copyOrUpdate(Realm realm, IceBreakersResultRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                if (proxyState.getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path: the object is treated like unmanaged data and
                // copied into this Realm below.
                if (proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IceBreakersResultRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies each non-null source list into it. Each element is taken from
     * the cache when present, otherwise passed to its proxy's copyOrUpdate with the same update
     * flag and cache. A null source list leaves that list as the new row got it.
     */
    public static IceBreakersResultRealm copy(Realm realm, IceBreakersResultRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IceBreakersResultRealm) cachedRealmObject;
        } else {
            IceBreakersResultRealm realmObject = realm.createObjectInternal(IceBreakersResultRealm.class, false, Collections.<String>emptyList());
            // Registered before the lists are copied, so that a path in the graph leading back to
            // newObject resolves to this new row instead of copying it again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            IceBreakersResultRealmRealmProxyInterface realmObjectSource = (IceBreakersResultRealmRealmProxyInterface) newObject;
            IceBreakersResultRealmRealmProxyInterface realmObjectCopy = (IceBreakersResultRealmRealmProxyInterface) realmObject;

            RealmList<InterestIceBreakerRealm> interestIceBreakersList = realmObjectSource.realmGet$interestIceBreakers();
            if (interestIceBreakersList != null) {
                RealmList<InterestIceBreakerRealm> interestIceBreakersRealmList = realmObjectCopy.realmGet$interestIceBreakers();
                // Cleared so the new row ends up with exactly the source elements, in source
                // order.
                interestIceBreakersRealmList.clear();
                for (int i = 0; i < interestIceBreakersList.size(); i++) {
                    InterestIceBreakerRealm interestIceBreakersItem = interestIceBreakersList.get(i);
                    // A cache hit links the copy made earlier in this operation, so an element met
                    // twice is not copied twice.
                    InterestIceBreakerRealm cacheinterestIceBreakers = (InterestIceBreakerRealm) cache.get(interestIceBreakersItem);
                    if (cacheinterestIceBreakers != null) {
                        interestIceBreakersRealmList.add(cacheinterestIceBreakers);
                    } else {
                        interestIceBreakersRealmList.add(InterestIceBreakerRealmRealmProxy.copyOrUpdate(realm, interestIceBreakersItem, update, cache));
                    }
                }
            }

            // Same cache-or-copy loop, with RealmString elements handled by RealmStringRealmProxy.
            RealmList<RealmString> interestDefaultInstructionalCopyList = realmObjectSource.realmGet$interestDefaultInstructionalCopy();
            if (interestDefaultInstructionalCopyList != null) {
                RealmList<RealmString> interestDefaultInstructionalCopyRealmList = realmObjectCopy.realmGet$interestDefaultInstructionalCopy();
                interestDefaultInstructionalCopyRealmList.clear();
                for (int i = 0; i < interestDefaultInstructionalCopyList.size(); i++) {
                    RealmString interestDefaultInstructionalCopyItem = interestDefaultInstructionalCopyList.get(i);
                    RealmString cacheinterestDefaultInstructionalCopy = (RealmString) cache.get(interestDefaultInstructionalCopyItem);
                    if (cacheinterestDefaultInstructionalCopy != null) {
                        interestDefaultInstructionalCopyRealmList.add(cacheinterestDefaultInstructionalCopy);
                    } else {
                        interestDefaultInstructionalCopyRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, interestDefaultInstructionalCopyItem, update, cache));
                    }
                }
            }

            // Same cache-or-copy loop for the genericIceBreakers list.
            RealmList<GenericIceBreakerRealm> genericIceBreakersList = realmObjectSource.realmGet$genericIceBreakers();
            if (genericIceBreakersList != null) {
                RealmList<GenericIceBreakerRealm> genericIceBreakersRealmList = realmObjectCopy.realmGet$genericIceBreakers();
                genericIceBreakersRealmList.clear();
                for (int i = 0; i < genericIceBreakersList.size(); i++) {
                    GenericIceBreakerRealm genericIceBreakersItem = genericIceBreakersList.get(i);
                    GenericIceBreakerRealm cachegenericIceBreakers = (GenericIceBreakerRealm) cache.get(genericIceBreakersItem);
                    if (cachegenericIceBreakers != null) {
                        genericIceBreakersRealmList.add(cachegenericIceBreakers);
                    } else {
                        genericIceBreakersRealmList.add(GenericIceBreakerRealmRealmProxy.copyOrUpdate(realm, genericIceBreakersItem, update, cache));
                    }
                }
            }

            // Same cache-or-copy loop for the genericDefaultIceBreakerQuestions list.
            RealmList<RealmString> genericDefaultIceBreakerQuestionsList = realmObjectSource.realmGet$genericDefaultIceBreakerQuestions();
            if (genericDefaultIceBreakerQuestionsList != null) {
                RealmList<RealmString> genericDefaultIceBreakerQuestionsRealmList = realmObjectCopy.realmGet$genericDefaultIceBreakerQuestions();
                genericDefaultIceBreakerQuestionsRealmList.clear();
                for (int i = 0; i < genericDefaultIceBreakerQuestionsList.size(); i++) {
                    RealmString genericDefaultIceBreakerQuestionsItem = genericDefaultIceBreakerQuestionsList.get(i);
                    RealmString cachegenericDefaultIceBreakerQuestions = (RealmString) cache.get(genericDefaultIceBreakerQuestionsItem);
                    if (cachegenericDefaultIceBreakerQuestions != null) {
                        genericDefaultIceBreakerQuestionsRealmList.add(cachegenericDefaultIceBreakerQuestions);
                    } else {
                        genericDefaultIceBreakerQuestionsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, genericDefaultIceBreakerQuestionsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object as a new row without building a managed object and returns the row's
     * index. An object already managed by a Realm at the same path just returns its existing row
     * index and nothing is written. No thread check is made here, unlike copyOrUpdate. Each
     * non-null list gets one link per element, and a null list leaves that column with no links.
     */
    public static long insert(Realm realm, IceBreakersResultRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(IceBreakersResultRealm.class);
        long tableNativePtr = table.getNativePtr();
        IceBreakersResultRealmColumnInfo columnInfo = (IceBreakersResultRealmColumnInfo) realm.getSchema().getColumnInfo(IceBreakersResultRealm.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the lists are written, so that a path back to this object links to the row
        // just created.
        cache.put(object, rowIndex);
        RealmList<InterestIceBreakerRealm> interestIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestIceBreakers();
        if (interestIceBreakersList != null) {
            // A new OsList bound to the list column of the row just created, so links are added
            // straight to storage.
            OsList interestIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestIceBreakersIndex);
            for (InterestIceBreakerRealm interestIceBreakersItem : interestIceBreakersList) {
                Long cacheItemIndexinterestIceBreakers = cache.get(interestIceBreakersItem);
                if (cacheItemIndexinterestIceBreakers == null) {
                    // An element that is not in the cache is inserted through its own proxy, which
                    // returns the element's row index.
                    cacheItemIndexinterestIceBreakers = InterestIceBreakerRealmRealmProxy.insert(realm, interestIceBreakersItem, cache);
                }
                // A link is appended whether the index came from the cache or from a fresh insert,
                // so list order and repeated entries are kept.
                interestIceBreakersOsList.addRow(cacheItemIndexinterestIceBreakers);
            }
        }

        RealmList<RealmString> interestDefaultInstructionalCopyList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestDefaultInstructionalCopy();
        if (interestDefaultInstructionalCopyList != null) {
            // Same insert-or-reuse loop, with RealmString elements inserted by
            // RealmStringRealmProxy.
            OsList interestDefaultInstructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestDefaultInstructionalCopyIndex);
            for (RealmString interestDefaultInstructionalCopyItem : interestDefaultInstructionalCopyList) {
                Long cacheItemIndexinterestDefaultInstructionalCopy = cache.get(interestDefaultInstructionalCopyItem);
                if (cacheItemIndexinterestDefaultInstructionalCopy == null) {
                    cacheItemIndexinterestDefaultInstructionalCopy = RealmStringRealmProxy.insert(realm, interestDefaultInstructionalCopyItem, cache);
                }
                interestDefaultInstructionalCopyOsList.addRow(cacheItemIndexinterestDefaultInstructionalCopy);
            }
        }

        RealmList<GenericIceBreakerRealm> genericIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericIceBreakers();
        if (genericIceBreakersList != null) {
            // Same loop for genericIceBreakers, with GenericIceBreakerRealm elements inserted by
            // their own proxy.
            OsList genericIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericIceBreakersIndex);
            for (GenericIceBreakerRealm genericIceBreakersItem : genericIceBreakersList) {
                Long cacheItemIndexgenericIceBreakers = cache.get(genericIceBreakersItem);
                if (cacheItemIndexgenericIceBreakers == null) {
                    cacheItemIndexgenericIceBreakers = GenericIceBreakerRealmRealmProxy.insert(realm, genericIceBreakersItem, cache);
                }
                genericIceBreakersOsList.addRow(cacheItemIndexgenericIceBreakers);
            }
        }

        RealmList<RealmString> genericDefaultIceBreakerQuestionsList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericDefaultIceBreakerQuestions();
        if (genericDefaultIceBreakerQuestionsList != null) {
            // Same loop for the genericDefaultIceBreakerQuestions list.
            OsList genericDefaultIceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericDefaultIceBreakerQuestionsIndex);
            for (RealmString genericDefaultIceBreakerQuestionsItem : genericDefaultIceBreakerQuestionsList) {
                Long cacheItemIndexgenericDefaultIceBreakerQuestions = cache.get(genericDefaultIceBreakerQuestionsItem);
                if (cacheItemIndexgenericDefaultIceBreakerQuestions == null) {
                    cacheItemIndexgenericDefaultIceBreakerQuestions = RealmStringRealmProxy.insert(realm, genericDefaultIceBreakerQuestionsItem, cache);
                }
                genericDefaultIceBreakerQuestionsOsList.addRow(cacheItemIndexgenericDefaultIceBreakerQuestions);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form that shares one table, one column info and one cache across all objects from the
     * iterator. Nothing is returned; callers read row indexes from the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IceBreakersResultRealm.class);
        long tableNativePtr = table.getNativePtr();
        IceBreakersResultRealmColumnInfo columnInfo = (IceBreakersResultRealmColumnInfo) realm.getSchema().getColumnInfo(IceBreakersResultRealm.class);
        IceBreakersResultRealm object = null;
        while (objects.hasNext()) {
            object = (IceBreakersResultRealm) objects.next();
            // A cache hit means the object was already written earlier in this batch or by a
            // nested insert, so it is skipped. For example, the same instance listed twice in the
            // iterator yields one row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded with its existing row index
                    // and is not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Cached before its lists are written, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                RealmList<InterestIceBreakerRealm> interestIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestIceBreakers();
                if (interestIceBreakersList != null) {
                    OsList interestIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestIceBreakersIndex);
                    for (InterestIceBreakerRealm interestIceBreakersItem : interestIceBreakersList) {
                        Long cacheItemIndexinterestIceBreakers = cache.get(interestIceBreakersItem);
                        if (cacheItemIndexinterestIceBreakers == null) {
                            cacheItemIndexinterestIceBreakers = InterestIceBreakerRealmRealmProxy.insert(realm, interestIceBreakersItem, cache);
                        }
                        interestIceBreakersOsList.addRow(cacheItemIndexinterestIceBreakers);
                    }
                }

                RealmList<RealmString> interestDefaultInstructionalCopyList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestDefaultInstructionalCopy();
                if (interestDefaultInstructionalCopyList != null) {
                    OsList interestDefaultInstructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestDefaultInstructionalCopyIndex);
                    for (RealmString interestDefaultInstructionalCopyItem : interestDefaultInstructionalCopyList) {
                        Long cacheItemIndexinterestDefaultInstructionalCopy = cache.get(interestDefaultInstructionalCopyItem);
                        if (cacheItemIndexinterestDefaultInstructionalCopy == null) {
                            cacheItemIndexinterestDefaultInstructionalCopy = RealmStringRealmProxy.insert(realm, interestDefaultInstructionalCopyItem, cache);
                        }
                        interestDefaultInstructionalCopyOsList.addRow(cacheItemIndexinterestDefaultInstructionalCopy);
                    }
                }

                RealmList<GenericIceBreakerRealm> genericIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericIceBreakers();
                if (genericIceBreakersList != null) {
                    OsList genericIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericIceBreakersIndex);
                    for (GenericIceBreakerRealm genericIceBreakersItem : genericIceBreakersList) {
                        Long cacheItemIndexgenericIceBreakers = cache.get(genericIceBreakersItem);
                        if (cacheItemIndexgenericIceBreakers == null) {
                            cacheItemIndexgenericIceBreakers = GenericIceBreakerRealmRealmProxy.insert(realm, genericIceBreakersItem, cache);
                        }
                        genericIceBreakersOsList.addRow(cacheItemIndexgenericIceBreakers);
                    }
                }

                RealmList<RealmString> genericDefaultIceBreakerQuestionsList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericDefaultIceBreakerQuestions();
                if (genericDefaultIceBreakerQuestionsList != null) {
                    OsList genericDefaultIceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericDefaultIceBreakerQuestionsIndex);
                    for (RealmString genericDefaultIceBreakerQuestionsItem : genericDefaultIceBreakerQuestionsList) {
                        Long cacheItemIndexgenericDefaultIceBreakerQuestions = cache.get(genericDefaultIceBreakerQuestionsItem);
                        if (cacheItemIndexgenericDefaultIceBreakerQuestions == null) {
                            cacheItemIndexgenericDefaultIceBreakerQuestions = RealmStringRealmProxy.insert(realm, genericDefaultIceBreakerQuestionsItem, cache);
                        }
                        genericDefaultIceBreakerQuestionsOsList.addRow(cacheItemIndexgenericDefaultIceBreakerQuestions);
                    }
                }

            }
        }
    }

    /**
     * Same shape as insert, but each list column follows the setters' replace rule. When the
     * source list and the stored list have the same size, links are replaced position by position.
     * Otherwise the stored list is emptied and refilled, and a null source leaves it empty.
     * Elements go through the element proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, IceBreakersResultRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(IceBreakersResultRealm.class);
        long tableNativePtr = table.getNativePtr();
        IceBreakersResultRealmColumnInfo columnInfo = (IceBreakersResultRealmColumnInfo) realm.getSchema().getColumnInfo(IceBreakersResultRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Opened before the source list is read, so its current size can be compared with the
        // source's size.
        OsList interestIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestIceBreakersIndex);
        RealmList<InterestIceBreakerRealm> interestIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestIceBreakers();
        if (interestIceBreakersList != null && interestIceBreakersList.size() == interestIceBreakersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = interestIceBreakersList.size();
            for (int i = 0; i < objects; i++) {
                InterestIceBreakerRealm interestIceBreakersItem = interestIceBreakersList.get(i);
                Long cacheItemIndexinterestIceBreakers = cache.get(interestIceBreakersItem);
                if (cacheItemIndexinterestIceBreakers == null) {
                    cacheItemIndexinterestIceBreakers = InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, interestIceBreakersItem, cache);
                }
                // Example: a stored list of 2 and a source list of 2 give two setRow calls at
                // positions 0 and 1.
                interestIceBreakersOsList.setRow(i, cacheItemIndexinterestIceBreakers);
            }
        } else {
            // Unlike insert, a null source list still goes through removeAll here, so the column
            // ends with no links.
            interestIceBreakersOsList.removeAll();
            if (interestIceBreakersList != null) {
                for (InterestIceBreakerRealm interestIceBreakersItem : interestIceBreakersList) {
                    Long cacheItemIndexinterestIceBreakers = cache.get(interestIceBreakersItem);
                    if (cacheItemIndexinterestIceBreakers == null) {
                        cacheItemIndexinterestIceBreakers = InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, interestIceBreakersItem, cache);
                    }
                    interestIceBreakersOsList.addRow(cacheItemIndexinterestIceBreakers);
                }
            }
        }

        // Same replace-or-refill rule for the interestDefaultInstructionalCopy column, with
        // RealmString elements.
        OsList interestDefaultInstructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestDefaultInstructionalCopyIndex);
        RealmList<RealmString> interestDefaultInstructionalCopyList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestDefaultInstructionalCopy();
        if (interestDefaultInstructionalCopyList != null && interestDefaultInstructionalCopyList.size() == interestDefaultInstructionalCopyOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = interestDefaultInstructionalCopyList.size();
            for (int i = 0; i < objects; i++) {
                RealmString interestDefaultInstructionalCopyItem = interestDefaultInstructionalCopyList.get(i);
                Long cacheItemIndexinterestDefaultInstructionalCopy = cache.get(interestDefaultInstructionalCopyItem);
                if (cacheItemIndexinterestDefaultInstructionalCopy == null) {
                    cacheItemIndexinterestDefaultInstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, interestDefaultInstructionalCopyItem, cache);
                }
                interestDefaultInstructionalCopyOsList.setRow(i, cacheItemIndexinterestDefaultInstructionalCopy);
            }
        } else {
            // Example: a stored size of 0 and a source of 3 give removeAll followed by three
            // addRow calls.
            interestDefaultInstructionalCopyOsList.removeAll();
            if (interestDefaultInstructionalCopyList != null) {
                for (RealmString interestDefaultInstructionalCopyItem : interestDefaultInstructionalCopyList) {
                    Long cacheItemIndexinterestDefaultInstructionalCopy = cache.get(interestDefaultInstructionalCopyItem);
                    if (cacheItemIndexinterestDefaultInstructionalCopy == null) {
                        cacheItemIndexinterestDefaultInstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, interestDefaultInstructionalCopyItem, cache);
                    }
                    interestDefaultInstructionalCopyOsList.addRow(cacheItemIndexinterestDefaultInstructionalCopy);
                }
            }
        }

        // Same rule for the genericIceBreakers column, with GenericIceBreakerRealm elements.
        OsList genericIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericIceBreakersIndex);
        RealmList<GenericIceBreakerRealm> genericIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericIceBreakers();
        if (genericIceBreakersList != null && genericIceBreakersList.size() == genericIceBreakersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = genericIceBreakersList.size();
            for (int i = 0; i < objects; i++) {
                GenericIceBreakerRealm genericIceBreakersItem = genericIceBreakersList.get(i);
                Long cacheItemIndexgenericIceBreakers = cache.get(genericIceBreakersItem);
                if (cacheItemIndexgenericIceBreakers == null) {
                    cacheItemIndexgenericIceBreakers = GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, genericIceBreakersItem, cache);
                }
                genericIceBreakersOsList.setRow(i, cacheItemIndexgenericIceBreakers);
            }
        } else {
            genericIceBreakersOsList.removeAll();
            if (genericIceBreakersList != null) {
                for (GenericIceBreakerRealm genericIceBreakersItem : genericIceBreakersList) {
                    Long cacheItemIndexgenericIceBreakers = cache.get(genericIceBreakersItem);
                    if (cacheItemIndexgenericIceBreakers == null) {
                        cacheItemIndexgenericIceBreakers = GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, genericIceBreakersItem, cache);
                    }
                    genericIceBreakersOsList.addRow(cacheItemIndexgenericIceBreakers);
                }
            }
        }

        // Same rule for the genericDefaultIceBreakerQuestions column.
        OsList genericDefaultIceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericDefaultIceBreakerQuestionsIndex);
        RealmList<RealmString> genericDefaultIceBreakerQuestionsList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericDefaultIceBreakerQuestions();
        if (genericDefaultIceBreakerQuestionsList != null && genericDefaultIceBreakerQuestionsList.size() == genericDefaultIceBreakerQuestionsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = genericDefaultIceBreakerQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString genericDefaultIceBreakerQuestionsItem = genericDefaultIceBreakerQuestionsList.get(i);
                Long cacheItemIndexgenericDefaultIceBreakerQuestions = cache.get(genericDefaultIceBreakerQuestionsItem);
                if (cacheItemIndexgenericDefaultIceBreakerQuestions == null) {
                    cacheItemIndexgenericDefaultIceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, genericDefaultIceBreakerQuestionsItem, cache);
                }
                genericDefaultIceBreakerQuestionsOsList.setRow(i, cacheItemIndexgenericDefaultIceBreakerQuestions);
            }
        } else {
            genericDefaultIceBreakerQuestionsOsList.removeAll();
            if (genericDefaultIceBreakerQuestionsList != null) {
                for (RealmString genericDefaultIceBreakerQuestionsItem : genericDefaultIceBreakerQuestionsList) {
                    Long cacheItemIndexgenericDefaultIceBreakerQuestions = cache.get(genericDefaultIceBreakerQuestionsItem);
                    if (cacheItemIndexgenericDefaultIceBreakerQuestions == null) {
                        cacheItemIndexgenericDefaultIceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, genericDefaultIceBreakerQuestionsItem, cache);
                    }
                    genericDefaultIceBreakerQuestionsOsList.addRow(cacheItemIndexgenericDefaultIceBreakerQuestions);
                }
            }
        }

        // Returns the index of the row created above, which the caller can use to link this object
        // from its parent.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects that are duplicates or already managed by this Realm
     * are handled as in the batch insert, and each remaining object gets a new row whose four
     * lists follow the replace-or-refill rule.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IceBreakersResultRealm.class);
        long tableNativePtr = table.getNativePtr();
        IceBreakersResultRealmColumnInfo columnInfo = (IceBreakersResultRealmColumnInfo) realm.getSchema().getColumnInfo(IceBreakersResultRealm.class);
        IceBreakersResultRealm object = null;
        while (objects.hasNext()) {
            object = (IceBreakersResultRealm) objects.next();
            // A cache hit skips the object, so a repeated instance in the iterator is written only
            // once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList interestIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestIceBreakersIndex);
                RealmList<InterestIceBreakerRealm> interestIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestIceBreakers();
                if (interestIceBreakersList != null && interestIceBreakersList.size() == interestIceBreakersOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsSize = interestIceBreakersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        InterestIceBreakerRealm interestIceBreakersItem = interestIceBreakersList.get(i);
                        Long cacheItemIndexinterestIceBreakers = cache.get(interestIceBreakersItem);
                        if (cacheItemIndexinterestIceBreakers == null) {
                            cacheItemIndexinterestIceBreakers = InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, interestIceBreakersItem, cache);
                        }
                        // Replaces the link at position i, with the element's index taken from the
                        // cache or from its own insertOrUpdate.
                        interestIceBreakersOsList.setRow(i, cacheItemIndexinterestIceBreakers);
                    }
                } else {
                    // Sizes differ or the source is null: all links are removed, then any source
                    // elements are appended in order.
                    interestIceBreakersOsList.removeAll();
                    if (interestIceBreakersList != null) {
                        for (InterestIceBreakerRealm interestIceBreakersItem : interestIceBreakersList) {
                            Long cacheItemIndexinterestIceBreakers = cache.get(interestIceBreakersItem);
                            if (cacheItemIndexinterestIceBreakers == null) {
                                cacheItemIndexinterestIceBreakers = InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, interestIceBreakersItem, cache);
                            }
                            interestIceBreakersOsList.addRow(cacheItemIndexinterestIceBreakers);
                        }
                    }
                }

                // Same replace-or-refill rule for the interestDefaultInstructionalCopy column of
                // this object's new row.
                OsList interestDefaultInstructionalCopyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interestDefaultInstructionalCopyIndex);
                RealmList<RealmString> interestDefaultInstructionalCopyList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$interestDefaultInstructionalCopy();
                if (interestDefaultInstructionalCopyList != null && interestDefaultInstructionalCopyList.size() == interestDefaultInstructionalCopyOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsSize = interestDefaultInstructionalCopyList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmString interestDefaultInstructionalCopyItem = interestDefaultInstructionalCopyList.get(i);
                        Long cacheItemIndexinterestDefaultInstructionalCopy = cache.get(interestDefaultInstructionalCopyItem);
                        if (cacheItemIndexinterestDefaultInstructionalCopy == null) {
                            cacheItemIndexinterestDefaultInstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, interestDefaultInstructionalCopyItem, cache);
                        }
                        interestDefaultInstructionalCopyOsList.setRow(i, cacheItemIndexinterestDefaultInstructionalCopy);
                    }
                } else {
                    interestDefaultInstructionalCopyOsList.removeAll();
                    if (interestDefaultInstructionalCopyList != null) {
                        for (RealmString interestDefaultInstructionalCopyItem : interestDefaultInstructionalCopyList) {
                            Long cacheItemIndexinterestDefaultInstructionalCopy = cache.get(interestDefaultInstructionalCopyItem);
                            if (cacheItemIndexinterestDefaultInstructionalCopy == null) {
                                cacheItemIndexinterestDefaultInstructionalCopy = RealmStringRealmProxy.insertOrUpdate(realm, interestDefaultInstructionalCopyItem, cache);
                            }
                            interestDefaultInstructionalCopyOsList.addRow(cacheItemIndexinterestDefaultInstructionalCopy);
                        }
                    }
                }

                // Same rule for the genericIceBreakers column.
                OsList genericIceBreakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericIceBreakersIndex);
                RealmList<GenericIceBreakerRealm> genericIceBreakersList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericIceBreakers();
                if (genericIceBreakersList != null && genericIceBreakersList.size() == genericIceBreakersOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsSize = genericIceBreakersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        GenericIceBreakerRealm genericIceBreakersItem = genericIceBreakersList.get(i);
                        Long cacheItemIndexgenericIceBreakers = cache.get(genericIceBreakersItem);
                        if (cacheItemIndexgenericIceBreakers == null) {
                            cacheItemIndexgenericIceBreakers = GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, genericIceBreakersItem, cache);
                        }
                        genericIceBreakersOsList.setRow(i, cacheItemIndexgenericIceBreakers);
                    }
                } else {
                    genericIceBreakersOsList.removeAll();
                    if (genericIceBreakersList != null) {
                        for (GenericIceBreakerRealm genericIceBreakersItem : genericIceBreakersList) {
                            Long cacheItemIndexgenericIceBreakers = cache.get(genericIceBreakersItem);
                            if (cacheItemIndexgenericIceBreakers == null) {
                                cacheItemIndexgenericIceBreakers = GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, genericIceBreakersItem, cache);
                            }
                            genericIceBreakersOsList.addRow(cacheItemIndexgenericIceBreakers);
                        }
                    }
                }

                // Same rule for the genericDefaultIceBreakerQuestions column.
                OsList genericDefaultIceBreakerQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genericDefaultIceBreakerQuestionsIndex);
                RealmList<RealmString> genericDefaultIceBreakerQuestionsList = ((IceBreakersResultRealmRealmProxyInterface) object).realmGet$genericDefaultIceBreakerQuestions();
                if (genericDefaultIceBreakerQuestionsList != null && genericDefaultIceBreakerQuestionsList.size() == genericDefaultIceBreakerQuestionsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsSize = genericDefaultIceBreakerQuestionsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmString genericDefaultIceBreakerQuestionsItem = genericDefaultIceBreakerQuestionsList.get(i);
                        Long cacheItemIndexgenericDefaultIceBreakerQuestions = cache.get(genericDefaultIceBreakerQuestionsItem);
                        if (cacheItemIndexgenericDefaultIceBreakerQuestions == null) {
                            cacheItemIndexgenericDefaultIceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, genericDefaultIceBreakerQuestionsItem, cache);
                        }
                        genericDefaultIceBreakerQuestionsOsList.setRow(i, cacheItemIndexgenericDefaultIceBreakerQuestions);
                    }
                } else {
                    genericDefaultIceBreakerQuestionsOsList.removeAll();
                    if (genericDefaultIceBreakerQuestionsList != null) {
                        for (RealmString genericDefaultIceBreakerQuestionsItem : genericDefaultIceBreakerQuestionsList) {
                            Long cacheItemIndexgenericDefaultIceBreakerQuestions = cache.get(genericDefaultIceBreakerQuestionsItem);
                            if (cacheItemIndexgenericDefaultIceBreakerQuestions == null) {
                                cacheItemIndexgenericDefaultIceBreakerQuestions = RealmStringRealmProxy.insertOrUpdate(realm, genericDefaultIceBreakerQuestionsItem, cache);
                            }
                            genericDefaultIceBreakerQuestionsOsList.addRow(cacheItemIndexgenericDefaultIceBreakerQuestions);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth. It returns null when
     * currentDepth exceeds maxDepth or the source is null. At exactly maxDepth the four lists are
     * set to null; below it each element is detached at currentDepth + 1. Example: maxDepth 0
     * gives a copy whose four lists are all null, while maxDepth 1 gives lists whose elements were
     * themselves detached at depth 1.
     */
    public static IceBreakersResultRealm createDetachedCopy(IceBreakersResultRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its unmanaged copy and the shallowest depth at
        // which that copy was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IceBreakersResultRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IceBreakersResultRealm();
            // Registered before the lists are walked, so a path back to realmObject at a deeper
            // level returns this same instance instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IceBreakersResultRealm)cachedObject.object;
            }
            // Reusing the same instance keeps any references to it already placed in other copies.
            // Example: first copied at depth 3 and now met at depth 1, minDepth becomes 1 and the
            // lists are rebuilt with elements at depth 2, giving more levels than before.
            unmanagedObject = (IceBreakersResultRealm)cachedObject.object;
            // Lowered before the lists are rebuilt, so deeper repeats met during the rebuild find
            // the cache entry and stop.
            cachedObject.minDepth = currentDepth;
        }
        IceBreakersResultRealmRealmProxyInterface unmanagedCopy = (IceBreakersResultRealmRealmProxyInterface) unmanagedObject;
        IceBreakersResultRealmRealmProxyInterface realmSource = (IceBreakersResultRealmRealmProxyInterface) realmObject;

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$interestIceBreakers(null);
        } else {
            RealmList<InterestIceBreakerRealm> managedinterestIceBreakersList = realmSource.realmGet$interestIceBreakers();
            // A new unmanaged list is installed before it is filled, so the copy never shares the
            // managed RealmList of the source.
            RealmList<InterestIceBreakerRealm> unmanagedinterestIceBreakersList = new RealmList<InterestIceBreakerRealm>();
            unmanagedCopy.realmSet$interestIceBreakers(unmanagedinterestIceBreakersList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth is below maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedinterestIceBreakersList.size();
            for (int i = 0; i < size; i++) {
                InterestIceBreakerRealm item = InterestIceBreakerRealmRealmProxy.createDetachedCopy(managedinterestIceBreakersList.get(i), nextDepth, maxDepth, cache);
                unmanagedinterestIceBreakersList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$interestDefaultInstructionalCopy(null);
        } else {
            RealmList<RealmString> managedinterestDefaultInstructionalCopyList = realmSource.realmGet$interestDefaultInstructionalCopy();
            // Same detaching loop, with RealmString elements detached by RealmStringRealmProxy.
            RealmList<RealmString> unmanagedinterestDefaultInstructionalCopyList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$interestDefaultInstructionalCopy(unmanagedinterestDefaultInstructionalCopyList);
            int nextDepth = currentDepth + 1;
            int size = managedinterestDefaultInstructionalCopyList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedinterestDefaultInstructionalCopyList.get(i), nextDepth, maxDepth, cache);
                unmanagedinterestDefaultInstructionalCopyList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$genericIceBreakers(null);
        } else {
            RealmList<GenericIceBreakerRealm> managedgenericIceBreakersList = realmSource.realmGet$genericIceBreakers();
            // Same detaching loop for genericIceBreakers.
            RealmList<GenericIceBreakerRealm> unmanagedgenericIceBreakersList = new RealmList<GenericIceBreakerRealm>();
            unmanagedCopy.realmSet$genericIceBreakers(unmanagedgenericIceBreakersList);
            int nextDepth = currentDepth + 1;
            int size = managedgenericIceBreakersList.size();
            for (int i = 0; i < size; i++) {
                GenericIceBreakerRealm item = GenericIceBreakerRealmRealmProxy.createDetachedCopy(managedgenericIceBreakersList.get(i), nextDepth, maxDepth, cache);
                unmanagedgenericIceBreakersList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$genericDefaultIceBreakerQuestions(null);
        } else {
            RealmList<RealmString> managedgenericDefaultIceBreakerQuestionsList = realmSource.realmGet$genericDefaultIceBreakerQuestions();
            // Same detaching loop for genericDefaultIceBreakerQuestions.
            RealmList<RealmString> unmanagedgenericDefaultIceBreakerQuestionsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$genericDefaultIceBreakerQuestions(unmanagedgenericDefaultIceBreakerQuestionsList);
            int nextDepth = currentDepth + 1;
            int size = managedgenericDefaultIceBreakerQuestionsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedgenericDefaultIceBreakerQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgenericDefaultIceBreakerQuestionsList.add(item);
            }
        }

        // Returns the unmanaged copy; on a refill at a shallower depth this is the same instance
        // that was cached earlier.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that RealmObject.isValid rejects is not read at all; the fixed text is returned
        // instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints only the size of each list, not its elements. Example: sizes 2, 0, 1 and 3 give
        // four {name:RealmList<Type>[n]} parts joined by commas inside proxy[...].
        StringBuilder stringBuilder = new StringBuilder("IceBreakersResultRealm = proxy[");
        stringBuilder.append("{interestIceBreakers:");
        stringBuilder.append("RealmList<InterestIceBreakerRealm>[").append(realmGet$interestIceBreakers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interestDefaultInstructionalCopy:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$interestDefaultInstructionalCopy().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genericIceBreakers:");
        stringBuilder.append("RealmList<GenericIceBreakerRealm>[").append(realmGet$genericIceBreakers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genericDefaultIceBreakerQuestions:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$genericDefaultIceBreakerQuestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static helpers use this to read the Realm and row of a managed object; it is null
        // before injection.
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, matching the three
     * values that equals compares. The 64-bit row index is folded by XORing its two halves; for
     * example, index 5 contributes 5. A null path or table name contributes 0. Only call it on an
     * injected proxy, because proxyState is dereferenced.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same runtime class, so an unmanaged model instance is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        IceBreakersResultRealmRealmProxy otherProxy = (IceBreakersResultRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null path on only one side makes the proxies unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field contents are not compared: two proxies for the same row in the same table and
        // Realm path are equal.
        if (proxyState.getRow$realm().getIndex() != otherProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
