/*
 * Maps the ten fields of a subscription-status model onto the columns of a Realm table and lets
 * instances of the model read and write those columns directly. A nested ColumnInfo subclass turns
 * property names into column indices once per schema, and every instance accessor uses those
 * indices against the Row held in proxyState after checking that the owning Realm is still valid.
 * realm$injectObjectContext must run before any accessor, because it is the only place that
 * assigns columnInfo and proxyState, from a thread-local context. The static helpers build managed
 * objects from JSON, copy unmanaged objects into a Realm, append rows through the native table
 * handle, and produce detached unmanaged copies. Two proxies count as the same object when Realm
 * path, table name and row index all match.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class SubscriptionStatusDataRealmProxy extends com.zentafen.android.networklib.model.SubscriptionStatusData
    implements RealmObjectProxy, SubscriptionStatusDataRealmProxyInterface {

    /**
     * Caches the column index of each of the ten persisted properties, so accessors can address a
     * column by a number rather than by name on every read or write.
     */
    static final class SubscriptionStatusDataColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled once by the schema constructor or by copy(ColumnInfo,
         * ColumnInfo), and is only read afterwards by the accessors and the static insert helpers.
         */
        long stateIndex;
        long canPurchaseBaseIndex;
        long canPurchaseAddOnIndex;
        long isFreeTrialSubscriptionIndex;
        long isiTunesSubscriptionIndex;
        long isComplimentarySubscriptionIndex;
        long isCharterSubscriptionIndex;
        long isInECheckReviewPeriodIndex;
        long subscriptionEndDateIndex;
        long ineligibilityReasonIndex;

        /**
         * Resolves each property name against the schema entry for this model and stores the index
         * that addColumnDetails returns; the names must match those declared in
         * createExpectedObjectSchemaInfo, or the lookup for that property cannot find its column.
         */
        SubscriptionStatusDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 passed to the base class is the number of columns this info tracks, equal to
            // the ten addColumnDetails calls below.
            super(10);
            // Uses the same class name that getSimpleClassName returns and that the schema builder
            // registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SubscriptionStatusData");
            this.stateIndex = addColumnDetails("state", objectSchemaInfo);
            this.canPurchaseBaseIndex = addColumnDetails("canPurchaseBase", objectSchemaInfo);
            this.canPurchaseAddOnIndex = addColumnDetails("canPurchaseAddOn", objectSchemaInfo);
            this.isFreeTrialSubscriptionIndex = addColumnDetails("isFreeTrialSubscription", objectSchemaInfo);
            this.isiTunesSubscriptionIndex = addColumnDetails("isiTunesSubscription", objectSchemaInfo);
            this.isComplimentarySubscriptionIndex = addColumnDetails("isComplimentarySubscription", objectSchemaInfo);
            this.isCharterSubscriptionIndex = addColumnDetails("isCharterSubscription", objectSchemaInfo);
            this.isInECheckReviewPeriodIndex = addColumnDetails("isInECheckReviewPeriod", objectSchemaInfo);
            this.subscriptionEndDateIndex = addColumnDetails("subscriptionEndDate", objectSchemaInfo);
            this.ineligibilityReasonIndex = addColumnDetails("ineligibilityReason", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class handles its own details and
         * mutability flag, then the ten index fields are copied so the new info addresses the same
         * columns.
         */
        SubscriptionStatusDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SubscriptionStatusDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubscriptionStatusDataColumnInfo src = (SubscriptionStatusDataColumnInfo) rawSrc;
            final SubscriptionStatusDataColumnInfo dst = (SubscriptionStatusDataColumnInfo) rawDst;
            dst.stateIndex = src.stateIndex;
            dst.canPurchaseBaseIndex = src.canPurchaseBaseIndex;
            dst.canPurchaseAddOnIndex = src.canPurchaseAddOnIndex;
            dst.isFreeTrialSubscriptionIndex = src.isFreeTrialSubscriptionIndex;
            dst.isiTunesSubscriptionIndex = src.isiTunesSubscriptionIndex;
            dst.isComplimentarySubscriptionIndex = src.isComplimentarySubscriptionIndex;
            dst.isCharterSubscriptionIndex = src.isCharterSubscriptionIndex;
            dst.isInECheckReviewPeriodIndex = src.isInECheckReviewPeriodIndex;
            dst.subscriptionEndDateIndex = src.subscriptionEndDateIndex;
            dst.ineligibilityReasonIndex = src.ineligibilityReasonIndex;
        }
    }

    /**
     * Persisted property names in the same order as the schema builder declares them, handed out
     * by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Initial capacity of 10 equals the number of names added, so the list never has to grow.
        List<String> fieldNames = new ArrayList<String>(10);
        fieldNames.add("state");
        fieldNames.add("canPurchaseBase");
        fieldNames.add("canPurchaseAddOn");
        fieldNames.add("isFreeTrialSubscription");
        fieldNames.add("isiTunesSubscription");
        fieldNames.add("isComplimentarySubscription");
        fieldNames.add("isCharterSubscription");
        fieldNames.add("isInECheckReviewPeriod");
        fieldNames.add("subscriptionEndDate");
        fieldNames.add("ineligibilityReason");
        // Wrapped as unmodifiable, so callers of getFieldNames get an
        // UnsupportedOperationException if they try to add or remove a name, and the shared list
        // stays intact.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this instance, taken from the thread-local object context; null until
     * realm$injectObjectContext runs.
     */
    private SubscriptionStatusDataColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the acceptDefaultValue flag and the excluded fields for this
     * instance; every accessor goes through it, and the static helpers read it through
     * realmGet$proxyState to tell managed objects from unmanaged ones.
     */
    private ProxyState<com.zentafen.android.networklib.model.SubscriptionStatusData> proxyState;

    /**
     * The body dereferences proxyState, which is only assigned by realm$injectObjectContext, so
     * that method must already have run on this instance when the body executes, or a
     * NullPointerException is thrown.
     */
    SubscriptionStatusDataRealmProxy() {
        // Ending construction switches every setter from the default-value path to the normal
        // checked path.
        proxyState.setConstructionFinished();
    }

    @io.realm.internal.SuppressFBWarnings({"EI_EXPOSE_REP", "EI_EXPOSE_REP2"})
    public void realm$injectObjectContext() {
        // An early return keeps the binding made by the first call, so a second call cannot rebind
        // the instance to a different row.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so the context must be filled on the same thread that
        // constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubscriptionStatusDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zentafen.android.networklib.model.SubscriptionStatusData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$state() {
        // Fails fast if the Realm has been closed or the object is no longer valid, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateIndex);
    }

    /**
     * While the proxy is still under construction, a call is dropped entirely when
     * acceptDefaultValue is false, and otherwise is written through the table with the default
     * flag set and no validity check. Once construction has finished, the Realm is checked and the
     * value is written through the row.
     */
    public void realmSet$state(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value rather than an ordinary change.
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
            return;
        }

        // Checking validity first makes a write to a closed Realm fail before any change reaches
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stateIndex, value);
    }

    /**
     * Same validity check and row read as realmGet$state, reading a boolean column.
     */
    public boolean realmGet$canPurchaseBase() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canPurchaseBaseIndex);
    }

    /**
     * Same two-phase scheme as realmSet$state: during construction only accepted default values
     * are written, and afterwards the write is checked and goes through the row.
     */
    public void realmSet$canPurchaseBase(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canPurchaseBaseIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canPurchaseBaseIndex, value);
    }

    /**
     * Reads the boolean column for this property after the usual validity check.
     */
    public boolean realmGet$canPurchaseAddOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canPurchaseAddOnIndex);
    }

    /**
     * Follows the construction-time default rule described at realmSet$state.
     */
    public void realmSet$canPurchaseAddOn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canPurchaseAddOnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canPurchaseAddOnIndex, value);
    }

    /**
     * Boolean read guarded by checkIfValid, as with the other flag getters.
     */
    public boolean realmGet$isFreeTrialSubscription() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFreeTrialSubscriptionIndex);
    }

    /**
     * Construction-time writes respect acceptDefaultValue here as well; normal writes are
     * validity-checked.
     */
    public void realmSet$isFreeTrialSubscription(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFreeTrialSubscriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFreeTrialSubscriptionIndex, value);
    }

    /**
     * Boolean read guarded by checkIfValid.
     */
    public boolean realmGet$isiTunesSubscription() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isiTunesSubscriptionIndex);
    }

    /**
     * Same default-value and checked-write branches as the other boolean setters.
     */
    public void realmSet$isiTunesSubscription(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isiTunesSubscriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isiTunesSubscriptionIndex, value);
    }

    /**
     * Boolean read guarded by checkIfValid.
     */
    public boolean realmGet$isComplimentarySubscription() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isComplimentarySubscriptionIndex);
    }

    /**
     * Same two branches as the other boolean setters.
     */
    public void realmSet$isComplimentarySubscription(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isComplimentarySubscriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isComplimentarySubscriptionIndex, value);
    }

    /**
     * Boolean read guarded by checkIfValid.
     */
    public boolean realmGet$isCharterSubscription() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCharterSubscriptionIndex);
    }

    /**
     * Same two branches as the other boolean setters.
     */
    public void realmSet$isCharterSubscription(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCharterSubscriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCharterSubscriptionIndex, value);
    }

    /**
     * Boolean read guarded by checkIfValid.
     */
    public boolean realmGet$isInECheckReviewPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInECheckReviewPeriodIndex);
    }

    /**
     * Same two branches as the other boolean setters.
     */
    public void realmSet$isInECheckReviewPeriod(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInECheckReviewPeriodIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInECheckReviewPeriodIndex, value);
    }

    /**
     * This is the one column the schema allows to be null, so callers must expect a null return
     * here.
     */
    public String realmGet$subscriptionEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subscriptionEndDateIndex);
    }

    /**
     * Null is written with setNull and any other value with setString, both during construction
     * (as a default value) and afterwards, because setString is only given non-null values.
     */
    public void realmSet$subscriptionEndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Under construction a null is still stored as a default, provided acceptDefaultValue
            // is true.
            if (value == null) {
                row.getTable().setNull(columnInfo.subscriptionEndDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subscriptionEndDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscriptionEndDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subscriptionEndDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$ineligibilityReason() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ineligibilityReasonIndex);
    }

    /**
     * Same construction-time default rule and checked write as realmSet$state.
     */
    public void realmSet$ineligibilityReason(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ineligibilityReasonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ineligibilityReasonIndex, value);
    }

    /**
     * Declares what this model's table must look like: ten persisted properties with their Realm
     * types. subscriptionEndDate is the only property whose last flag is false, matching the only
     * setter and JSON branches that accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts are ten persisted properties and zero computed ones; the first must stay
        // equal to the number of addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SubscriptionStatusData", 10, 0);
        builder.addPersistedProperty("state", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("canPurchaseBase", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canPurchaseAddOn", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isFreeTrialSubscription", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isiTunesSubscription", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isComplimentarySubscription", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCharterSubscription", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isInECheckReviewPeriod", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("subscriptionEndDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ineligibilityReason", RealmFieldType.INTEGER, false, false, true);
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
     * Each call builds a fresh column info and does ten name lookups against the given schema.
     */
    public static SubscriptionStatusDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubscriptionStatusDataColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in the schema builder and the column-info lookup, since the table
     * is found by this name.
     */
    public static String getSimpleClassName() {
        return "SubscriptionStatusData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first, with default values accepted and no excluded fields, then
     * sets only the keys present in the JSON. Missing keys keep the column's default. An explicit
     * JSON null on any non-nullable field throws IllegalArgumentException after the object has
     * already been created inside the caller's transaction.
     */
    public static com.zentafen.android.networklib.model.SubscriptionStatusData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final com.zentafen.android.networklib.model.SubscriptionStatusData obj = realm.createObjectInternal(com.zentafen.android.networklib.model.SubscriptionStatusData.class, true, Collections.<String> emptyList());
        // has and isNull tell an absent key, which is skipped, apart from an explicit JSON null,
        // which is rejected.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$state((int) json.getInt("state"));
            }
        }
        // getBoolean throws JSONException when the value cannot be read as a boolean, so a bad
        // value stops the whole parse at this field.
        if (json.has("canPurchaseBase")) {
            if (json.isNull("canPurchaseBase")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canPurchaseBase' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$canPurchaseBase((boolean) json.getBoolean("canPurchaseBase"));
            }
        }
        if (json.has("canPurchaseAddOn")) {
            if (json.isNull("canPurchaseAddOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canPurchaseAddOn' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$canPurchaseAddOn((boolean) json.getBoolean("canPurchaseAddOn"));
            }
        }
        if (json.has("isFreeTrialSubscription")) {
            if (json.isNull("isFreeTrialSubscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFreeTrialSubscription' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isFreeTrialSubscription((boolean) json.getBoolean("isFreeTrialSubscription"));
            }
        }
        if (json.has("isiTunesSubscription")) {
            if (json.isNull("isiTunesSubscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isiTunesSubscription' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isiTunesSubscription((boolean) json.getBoolean("isiTunesSubscription"));
            }
        }
        if (json.has("isComplimentarySubscription")) {
            if (json.isNull("isComplimentarySubscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplimentarySubscription' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isComplimentarySubscription((boolean) json.getBoolean("isComplimentarySubscription"));
            }
        }
        if (json.has("isCharterSubscription")) {
            if (json.isNull("isCharterSubscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCharterSubscription' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isCharterSubscription((boolean) json.getBoolean("isCharterSubscription"));
            }
        }
        if (json.has("isInECheckReviewPeriod")) {
            if (json.isNull("isInECheckReviewPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInECheckReviewPeriod' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isInECheckReviewPeriod((boolean) json.getBoolean("isInECheckReviewPeriod"));
            }
        }
        // The only key for which a JSON null is accepted; it is stored as a null column value.
        if (json.has("subscriptionEndDate")) {
            if (json.isNull("subscriptionEndDate")) {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$subscriptionEndDate(null);
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$subscriptionEndDate((String) json.getString("subscriptionEndDate"));
            }
        }
        // getInt throws JSONException for a value that cannot be converted to an int.
        if (json.has("ineligibilityReason")) {
            if (json.isNull("ineligibilityReason")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ineligibilityReason' to null.");
            } else {
                ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$ineligibilityReason((int) json.getInt("ineligibilityReason"));
            }
        }
        // The returned object is the managed instance created at the start, already holding the
        // parsed values.
        return obj;
    }

    @TargetApi(11)
    public static com.zentafen.android.networklib.model.SubscriptionStatusData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance: the setters below change its own fields, and no table row exists
        // yet.
        final com.zentafen.android.networklib.model.SubscriptionStatusData obj = new com.zentafen.android.networklib.model.SubscriptionStatusData();
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value because
            // each branch just calls the setter again.
            String name = reader.nextName();
            if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader is
                    // left just past the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$state((int) reader.nextInt());
                }
            } else if (name.equals("canPurchaseBase")) {
                // Same null rejection as for state: consume the token, then throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canPurchaseBase' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$canPurchaseBase((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canPurchaseAddOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canPurchaseAddOn' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$canPurchaseAddOn((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFreeTrialSubscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFreeTrialSubscription' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isFreeTrialSubscription((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isiTunesSubscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isiTunesSubscription' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isiTunesSubscription((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isComplimentarySubscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplimentarySubscription' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isComplimentarySubscription((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isCharterSubscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCharterSubscription' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isCharterSubscription((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isInECheckReviewPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInECheckReviewPeriod' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$isInECheckReviewPeriod((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscriptionEndDate")) {
                // Unlike the other keys, a JSON null here is consumed and stored as null rather
                // than rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$subscriptionEndDate(null);
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$subscriptionEndDate((String) reader.nextString());
                }
            } else if (name.equals("ineligibilityReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ineligibilityReason' to null.");
                } else {
                    ((SubscriptionStatusDataRealmProxyInterface) obj).realmSet$ineligibilityReason((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        // Requires the matching closing brace; trailing tokens of the object must already have
        // been consumed by the loop.
        reader.endObject();
        // The return value is the managed copy created by copyToRealm, not the unmanaged obj built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object that already belongs to this Realm's file as it is, rejects one managed on
     * another thread, and otherwise reuses a copy already recorded in the cache or makes a new one
     * via copy.
     */
    public static com.zentafen.android.networklib.model.SubscriptionStatusData copyOrUpdate(Realm realm, com.zentafen.android.networklib.model.SubscriptionStatusData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from the same file but
            // opened on another thread throws instead of being returned.
            if (otherRealm.threadId != realm.threadId) {
              throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm, so no new row is created.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in this operation, so an
        // object reached twice yields one row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.zentafen.android.networklib.model.SubscriptionStatusData) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all ten values from the source object through its
     * getters into the new proxy's setters.
     */
    public static com.zentafen.android.networklib.model.SubscriptionStatusData copy(Realm realm, com.zentafen.android.networklib.model.SubscriptionStatusData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.zentafen.android.networklib.model.SubscriptionStatusData) realmObjectProxy;
        } else {
            // Passes false for acceptDefaultValue, so setter calls made while the new proxy is
            // under construction are dropped and the values come only from newObject.
            com.zentafen.android.networklib.model.SubscriptionStatusData realmObject = realm.createObjectInternal(com.zentafen.android.networklib.model.SubscriptionStatusData.class, false, Collections.<String>emptyList());
            // The cache entry is recorded before the values are copied, so a lookup later in the
            // same operation finds this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$state(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$state());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$canPurchaseBase(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$canPurchaseBase());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$canPurchaseAddOn(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$canPurchaseAddOn());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$isFreeTrialSubscription(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$isFreeTrialSubscription());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$isiTunesSubscription(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$isiTunesSubscription());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$isComplimentarySubscription(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$isComplimentarySubscription());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$isCharterSubscription(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$isCharterSubscription());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$isInECheckReviewPeriod(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$isInECheckReviewPeriod());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$subscriptionEndDate(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$subscriptionEndDate());
            ((SubscriptionStatusDataRealmProxyInterface) realmObject).realmSet$ineligibilityReason(((SubscriptionStatusDataRealmProxyInterface) newObject).realmGet$ineligibilityReason());
            return realmObject;
        }
    }

    /**
     * Appends one row for an object that is not already managed by this Realm, writing values
     * straight through the native table handle without building a managed object, and returns the
     * new row index. An object already in this Realm's file just returns its existing row index.
     */
    public static long insert(Realm realm, com.zentafen.android.networklib.model.SubscriptionStatusData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info are looked up on every call; the iterator overload below resolves
        // them once for the whole batch.
        Table table = realm.getTable(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionStatusDataColumnInfo columnInfo = (SubscriptionStatusDataColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        // The index of the newly created row is what the value writes below and the cache entry
        // use.
        long rowIndex = OsObject.createRow(table);
        // The cache stores the row index for this object so the caller can find where it was
        // written.
        cache.put(object, rowIndex);
        // The trailing false marks each native write as an ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$state(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseBaseIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseBase(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseAddOnIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseAddOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeTrialSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isFreeTrialSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isiTunesSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isiTunesSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isComplimentarySubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isComplimentarySubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCharterSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isCharterSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInECheckReviewPeriodIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isInECheckReviewPeriod(), false);
        String realmGet$subscriptionEndDate = ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$subscriptionEndDate();
        // A null end date is not written here, so the new row keeps whatever initial value the
        // column has; insertOrUpdate writes an explicit null instead.
        if (realmGet$subscriptionEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptionEndDateIndex, rowIndex, realmGet$subscriptionEndDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ineligibilityReasonIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$ineligibilityReason(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: objects already in the cache are skipped, so an object appearing twice
     * in the iterator gets one row. Objects already managed by this Realm only record their
     * existing index. Row indices are reported solely through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionStatusDataColumnInfo columnInfo = (SubscriptionStatusDataColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        com.zentafen.android.networklib.model.SubscriptionStatusData object = null;
        while (objects.hasNext()) {
            object = (com.zentafen.android.networklib.model.SubscriptionStatusData) objects.next();
            // Objects already in the cache are skipped, whether they were added by an earlier
            // iteration or by the caller.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row index without writing anything, then moves on to
                    // the next object.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A fresh row is created for each remaining object, and its values are filled in
                // the same order as the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$state(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseBaseIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseBase(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseAddOnIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseAddOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeTrialSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isFreeTrialSubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isiTunesSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isiTunesSubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isComplimentarySubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isComplimentarySubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCharterSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isCharterSubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInECheckReviewPeriodIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isInECheckReviewPeriod(), false);
                String realmGet$subscriptionEndDate = ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$subscriptionEndDate();
                if (realmGet$subscriptionEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subscriptionEndDateIndex, rowIndex, realmGet$subscriptionEndDate, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ineligibilityReasonIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$ineligibilityReason(), false);
            }
        }
    }

    /**
     * Appends a new row for an object not already managed by this Realm, exactly as insert does,
     * except that a null end date is written explicitly as null. Returns the row index, or the
     * existing index for an object already in this Realm.
     */
    public static long insertOrUpdate(Realm realm, com.zentafen.android.networklib.model.SubscriptionStatusData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionStatusDataColumnInfo columnInfo = (SubscriptionStatusDataColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$state(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseBaseIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseBase(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseAddOnIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseAddOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeTrialSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isFreeTrialSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isiTunesSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isiTunesSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isComplimentarySubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isComplimentarySubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCharterSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isCharterSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInECheckReviewPeriodIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isInECheckReviewPeriod(), false);
        String realmGet$subscriptionEndDate = ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$subscriptionEndDate();
        if (realmGet$subscriptionEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptionEndDateIndex, rowIndex, realmGet$subscriptionEndDate, false);
        } else {
            // Explicit null write, so the column ends up null whatever its initial value was.
            Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionEndDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ineligibilityReasonIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$ineligibilityReason(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache-based skipping as the batch insert, plus
     * the explicit null write for the end date.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionStatusDataColumnInfo columnInfo = (SubscriptionStatusDataColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.SubscriptionStatusData.class);
        com.zentafen.android.networklib.model.SubscriptionStatusData object = null;
        while (objects.hasNext()) {
            object = (com.zentafen.android.networklib.model.SubscriptionStatusData) objects.next();
            // Same cache check as the batch insert: each object is handled once per cache.
            if(!cache.containsKey(object)) {
              if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$state(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseBaseIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseBase(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canPurchaseAddOnIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$canPurchaseAddOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeTrialSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isFreeTrialSubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isiTunesSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isiTunesSubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isComplimentarySubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isComplimentarySubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCharterSubscriptionIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isCharterSubscription(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInECheckReviewPeriodIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$isInECheckReviewPeriod(), false);
                String realmGet$subscriptionEndDate = ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$subscriptionEndDate();
                if (realmGet$subscriptionEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subscriptionEndDateIndex, rowIndex, realmGet$subscriptionEndDate, false);
                } else {
                    // Explicit null for a missing end date, as in the single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionEndDateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ineligibilityReasonIndex, rowIndex, ((SubscriptionStatusDataRealmProxyInterface)object).realmGet$ineligibilityReason(), false);
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null when the input is null or
     * currentDepth exceeds maxDepth (for example depth 1 with maxDepth 0). The cache records the
     * shallowest depth at which each object was copied.
     */
    public static com.zentafen.android.networklib.model.SubscriptionStatusData createDetachedCopy(com.zentafen.android.networklib.model.SubscriptionStatusData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zentafen.android.networklib.model.SubscriptionStatusData unmanagedObject;
        // First time this object is seen: create the copy and record the current depth as its
        // minimum.
        if (cachedObject == null) {
            unmanagedObject = new com.zentafen.android.networklib.model.SubscriptionStatusData();
            // Recorded before the fields are copied, so a later visit during the same detach finds
            // this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zentafen.android.networklib.model.SubscriptionStatusData)cachedObject.object;
            }
            // Found earlier at a deeper level: reuse the same instance and refill it from this
            // shallower visit. For example, first at depth 2, now at depth 1, so minDepth becomes
            // 1 and a later visit at depth 3 returns it unchanged.
            unmanagedObject = (com.zentafen.android.networklib.model.SubscriptionStatusData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$state(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$state());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$canPurchaseBase(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$canPurchaseBase());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$canPurchaseAddOn(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$canPurchaseAddOn());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$isFreeTrialSubscription(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$isFreeTrialSubscription());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$isiTunesSubscription(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$isiTunesSubscription());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$isComplimentarySubscription(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$isComplimentarySubscription());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$isCharterSubscription(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$isCharterSubscription());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$isInECheckReviewPeriod(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$isInECheckReviewPeriod());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$subscriptionEndDate(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$subscriptionEndDate());
        ((SubscriptionStatusDataRealmProxyInterface) unmanagedObject).realmSet$ineligibilityReason(((SubscriptionStatusDataRealmProxyInterface) realmObject).realmGet$ineligibilityReason());
        // The copy has no link to the Realm, so later changes to the managed object do not reach
        // it.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below would otherwise throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SubscriptionStatusData = proxy[");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canPurchaseBase:");
        stringBuilder.append(realmGet$canPurchaseBase());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canPurchaseAddOn:");
        stringBuilder.append(realmGet$canPurchaseAddOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFreeTrialSubscription:");
        stringBuilder.append(realmGet$isFreeTrialSubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isiTunesSubscription:");
        stringBuilder.append(realmGet$isiTunesSubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isComplimentarySubscription:");
        stringBuilder.append(realmGet$isComplimentarySubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCharterSubscription:");
        stringBuilder.append(realmGet$isCharterSubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInECheckReviewPeriod:");
        stringBuilder.append(realmGet$isInECheckReviewPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriptionEndDate:");
        // A null end date is printed as the literal text null.
        stringBuilder.append(realmGet$subscriptionEndDate() != null ? realmGet$subscriptionEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ineligibilityReason:");
        stringBuilder.append(realmGet$ineligibilityReason());
        stringBuilder.append("}");
        // Commas are appended only between field groups, so the list closes without a trailing
        // comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Relies on proxyState already being bound, since path, table and row are all read from
        // it.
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
        // The exact class must match, so a plain unmanaged model instance is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        SubscriptionStatusDataRealmProxy aSubscriptionStatusData = (SubscriptionStatusDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSubscriptionStatusData.proxyState.getRealm$realm().getPath();
        // Null-aware path comparison: two null paths are treated as equal, and null against a
        // non-null path is not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSubscriptionStatusData.proxyState.getRow$realm().getTable().getName();
        // Same null-aware comparison for the table name.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is checked last; a mismatch here alone is enough to make the objects unequal.
        if (proxyState.getRow$realm().getIndex() != aSubscriptionStatusData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
