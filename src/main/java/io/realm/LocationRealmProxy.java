/*
 * Binds the Location model to a Realm table with seven nullable columns: three integer codes and
 * four strings. A proxy instance is tied to one table row through proxyState and columnInfo, which
 * realm$injectObjectContext copies from BaseRealm.objectContext. After that, every
 * realmGet$/realmSet$ accessor reads or writes that row by a cached column index. Static helpers
 * declare the expected schema and resolve the column indices. They also build managed objects from
 * JSONObject or JsonReader input, copy unmanaged objects into a Realm, write rows directly through
 * native Table calls, and make unmanaged detached copies. Each setter branches on whether the
 * proxy is still under construction, so what a write does depends on when it happens.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.Location;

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
public class LocationRealmProxy extends Location
    implements RealmObjectProxy, LocationRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields in the "Location" table. The indices are
     * resolved once from a schema, so the accessors never look up columns by name. The super(7)
     * count matches the seven addColumnDetails calls, and any field added to the model needs both
     * an index field here and a matching line in copy(ColumnInfo, ColumnInfo).
     */
    static final class LocationColumnInfo extends ColumnInfo {
        long cityCodeIndex;
        long stateCodeIndex;
        long countryCodeIndex;
        long postalCodeIndex;
        long cityNameIndex;
        long stateAbvIndex;
        long countryAbvIndex;

        /**
         * Looks up every column by its field name in the "Location" object schema, so the indices
         * reflect the actual table layout rather than the order of the fields in Java.
         */
        LocationColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Location");
            this.cityCodeIndex = addColumnDetails("cityCode", objectSchemaInfo);
            this.stateCodeIndex = addColumnDetails("stateCode", objectSchemaInfo);
            this.countryCodeIndex = addColumnDetails("countryCode", objectSchemaInfo);
            this.postalCodeIndex = addColumnDetails("postalCode", objectSchemaInfo);
            this.cityNameIndex = addColumnDetails("cityName", objectSchemaInfo);
            this.stateAbvIndex = addColumnDetails("stateAbv", objectSchemaInfo);
            this.countryAbvIndex = addColumnDetails("countryAbv", objectSchemaInfo);
        }

        /**
         * The base constructor takes over the shared state and the mutability flag, then copy(src,
         * this) duplicates the seven indices. src must therefore be a LocationColumnInfo, or the
         * cast inside copy throws ClassCastException.
         */
        LocationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LocationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LocationColumnInfo src = (LocationColumnInfo) rawSrc;
            final LocationColumnInfo dst = (LocationColumnInfo) rawDst;
            dst.cityCodeIndex = src.cityCodeIndex;
            dst.stateCodeIndex = src.stateCodeIndex;
            dst.countryCodeIndex = src.countryCodeIndex;
            dst.postalCodeIndex = src.postalCodeIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.stateAbvIndex = src.stateAbvIndex;
            dst.countryAbvIndex = src.countryAbvIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It runs before the FIELD_NAMES block, which is harmless because
     * createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor, hashCode and equals dereference them.
     */
    private LocationColumnInfo columnInfo;
    private ProxyState<Location> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // The names are listed in the same order as the persisted properties in
        // createExpectedObjectSchemaInfo. The list is wrapped as unmodifiable, so callers of
        // getFieldNames cannot change it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("cityCode");
        fieldNames.add("stateCode");
        fieldNames.add("countryCode");
        fieldNames.add("postalCode");
        fieldNames.add("cityName");
        fieldNames.add("stateAbv");
        fieldNames.add("countryAbv");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    LocationRealmProxy() {
        // Marks the end of construction. Setter calls made before this point take the
        // under-construction branch, and calls made afterwards write through the Row with a
        // validity check.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call leaves the existing state alone, so a proxy
        // stays bound to the first realm and row it received.
        if (this.proxyState != null) {
            return;
        }

        // Copies the realm, row, default-value flag and excluded fields from the shared object
        // context. The context must be filled before the proxy is constructed, or these getters
        // return whatever it currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for a Location table. Any other ColumnInfo
        // subtype throws ClassCastException here.
        this.columnInfo = (LocationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Location>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$cityCode() {
        // Validates the owning Realm before touching the row, so reads through a Realm that fails
        // checkIfValid throw instead of returning data.
        proxyState.getRealm$realm().checkIfValid();
        // The integer column is nullable, and a null cell comes back as a null Integer rather than
        // 0, which callers must handle before unboxing.
        if (proxyState.getRow$realm().isNull(columnInfo.cityCodeIndex)) {
            return null;
        }
        // The column stores a long, and the cast keeps its low 32 bits. Any value written through
        // the Integer setter fits, so it reads back unchanged: 42 is stored as 42L and returned as
        // 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.cityCodeIndex);
    }

    public void realmSet$cityCode(Integer value) {
        // While the proxy is under construction, a value is either dropped or written straight to
        // the table as a default. It is dropped when the context did not accept default values,
        // which leaves the row's existing cell untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value. This path skips
                // checkIfValid because the row was just handed over by the context.
                row.getTable().setNull(columnInfo.cityCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.cityCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Past construction, every write first validates the Realm and then goes through the Row.
        // A null argument clears the cell instead of storing 0.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityCodeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.cityCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$stateCode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.stateCodeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateCodeIndex);
    }

    public void realmSet$stateCode(Integer value) {
        // Same two-phase rule as realmSet$cityCode: values assigned during construction are kept
        // only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.stateCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // A null argument clears the cell, so a later realmGet$stateCode returns null rather than
        // 0.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateCodeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.stateCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$countryCode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countryCodeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countryCodeIndex);
    }

    public void realmSet$countryCode(Integer value) {
        // Same two-phase rule as the other setters. Construction-time values go to the table as
        // defaults or are discarded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countryCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryCodeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.countryCodeIndex, value);
        }
    }

    public String realmGet$postalCode() {
        // String getters validate the Realm first, like the integer ones, and have no separate
        // null check.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postalCodeIndex);
    }

    public void realmSet$postalCode(String value) {
        // During construction a String goes through table.setString with the default flag set, and
        // null goes through setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postalCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.postalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the cell and any other string, including an empty one,
        // is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postalCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postalCodeIndex, value);
        }
    }

    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    public void realmSet$cityName(String value) {
        // Same two-phase rule as the other setters, for the string column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cityNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cityNameIndex, value);
        }
    }

    public String realmGet$stateAbv() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateAbvIndex);
    }

    public void realmSet$stateAbv(String value) {
        // Same two-phase rule as the other setters. A value set before construction finishes is
        // ignored unless default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateAbvIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stateAbvIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateAbvIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateAbvIndex, value);
        }
    }

    public String realmGet$countryAbv() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryAbvIndex);
    }

    public void realmSet$countryAbv(String value) {
        // Same two-phase rule as the other setters. After construction, the Realm is validated
        // before each write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryAbvIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countryAbvIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryAbvIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryAbvIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a class named "Location" with seven persisted properties and zero computed
        // ones. The count must match the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Location", 7, 0);
        // The three false flags mean the property is not a primary key, not indexed and not
        // required, so every column accepts null. Without a primary key, rows cannot be matched by
        // key, and each create call adds a row.
        builder.addPersistedProperty("cityCode", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("stateCode", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("countryCode", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("postalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stateAbv", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countryAbv", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class load, so callers share one schema
        // description.
        return expectedObjectSchemaInfo;
    }

    public static LocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh index map for each call, resolved against the schema passed in.
        return new LocationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Location";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static Location createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Creates the managed row first, passing true so values assigned during construction are
        // kept as defaults, and then applies the JSON keys. A key that is absent leaves its column
        // as construction left it.
        Location obj = realm.createObjectInternal(Location.class, true, excludeFields);
        if (json.has("cityCode")) {
            // An explicit JSON null clears the column, while a missing key is skipped entirely.
            // getInt accepts a number or a numeric string such as "12", and throws JSONException
            // for text like "abc".
            if (json.isNull("cityCode")) {
                ((LocationRealmProxyInterface) obj).realmSet$cityCode(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$cityCode((int) json.getInt("cityCode"));
            }
        }
        if (json.has("stateCode")) {
            if (json.isNull("stateCode")) {
                ((LocationRealmProxyInterface) obj).realmSet$stateCode(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$stateCode((int) json.getInt("stateCode"));
            }
        }
        if (json.has("countryCode")) {
            if (json.isNull("countryCode")) {
                ((LocationRealmProxyInterface) obj).realmSet$countryCode(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$countryCode((int) json.getInt("countryCode"));
            }
        }
        if (json.has("postalCode")) {
            // Strings follow the same rule: present and null clears the column, present and
            // non-null is stored, absent is left alone.
            if (json.isNull("postalCode")) {
                ((LocationRealmProxyInterface) obj).realmSet$postalCode(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$postalCode((String) json.getString("postalCode"));
            }
        }
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                ((LocationRealmProxyInterface) obj).realmSet$cityName(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("stateAbv")) {
            if (json.isNull("stateAbv")) {
                ((LocationRealmProxyInterface) obj).realmSet$stateAbv(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$stateAbv((String) json.getString("stateAbv"));
            }
        }
        if (json.has("countryAbv")) {
            if (json.isNull("countryAbv")) {
                ((LocationRealmProxyInterface) obj).realmSet$countryAbv(null);
            } else {
                ((LocationRealmProxyInterface) obj).realmSet$countryAbv((String) json.getString("countryAbv"));
            }
        }
        // The returned object is the managed proxy created above, not a detached copy, so later
        // changes through it write to the database.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Location createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on a plain unmanaged Location first. If parsing throws partway
        // through, nothing has been written to the Realm yet.
        Location obj = new Location();
        // The stream must be positioned at the start of a JSON object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cityCode")) {
                // A null token must still be consumed with skipValue before the field is set to
                // null. Otherwise the next nextName call would find the value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$cityCode((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$cityCode(null);
                }
            } else if (name.equals("stateCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$stateCode((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$stateCode(null);
                }
            } else if (name.equals("countryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$countryCode((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$countryCode(null);
                }
            } else if (name.equals("postalCode")) {
                // String fields use nextString with the same null handling as the integers.
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$postalCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$postalCode(null);
                }
            } else if (name.equals("cityName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$cityName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$cityName(null);
                }
            } else if (name.equals("stateAbv")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$stateAbv((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$stateAbv(null);
                }
            } else if (name.equals("countryAbv")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((LocationRealmProxyInterface) obj).realmSet$countryAbv((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((LocationRealmProxyInterface) obj).realmSet$countryAbv(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields do not break the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object for any caller
        // that keeps reading.
        reader.endObject();
        // copyToRealm writes the collected values as a new row and returns the managed copy. The
        // local obj stays unmanaged.
        return (Location) realm.copyToRealm(obj);
    }

    public static Location copyOrUpdate(Realm realm, Location object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only objects already bound to a Realm are checked here. A plain Location skips this
        // block and goes to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm instance on another thread is rejected with
            // IllegalArgumentException rather than read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already in a Realm at the same path is returned unchanged, without being
            // copied. One from a different path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same source seen twice in one copy
        // operation maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Location) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Location copy(Realm realm, Location newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already in the cache returns its earlier copy, which keeps one row per source
        // object within a single call.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Location) cachedRealmObject;
        } else {
            // Creates the row with false for the default-value flag and no excluded fields. The
            // values below then replace whatever construction produced.
            Location realmObject = realm.createObjectInternal(Location.class, false, Collections.<String>emptyList());
            // Registering the new proxy before copying fields means that any later lookup of the
            // same source during this operation finds it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            LocationRealmProxyInterface realmObjectSource = (LocationRealmProxyInterface) newObject;
            LocationRealmProxyInterface realmObjectCopy = (LocationRealmProxyInterface) realmObject;

            // The new proxy is past construction, so each setter validates the Realm and writes
            // through its Row. Null source values become null cells.
            realmObjectCopy.realmSet$cityCode(realmObjectSource.realmGet$cityCode());
            realmObjectCopy.realmSet$stateCode(realmObjectSource.realmGet$stateCode());
            realmObjectCopy.realmSet$countryCode(realmObjectSource.realmGet$countryCode());
            realmObjectCopy.realmSet$postalCode(realmObjectSource.realmGet$postalCode());
            realmObjectCopy.realmSet$cityName(realmObjectSource.realmGet$cityName());
            realmObjectCopy.realmSet$stateAbv(realmObjectSource.realmGet$stateAbv());
            realmObjectCopy.realmSet$countryAbv(realmObjectSource.realmGet$countryAbv());
            return realmObject;
        }
    }

    public static long insert(Realm realm, Location object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Location.class);
        // The native table pointer and the column map are resolved once and reused for all seven
        // writes below.
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class);
        // Every call that passes the check above adds exactly one new row, and that row's index is
        // the return value.
        long rowIndex = OsObject.createRow(table);
        // Records the source object against its new row so batch callers can see it has been
        // handled.
        cache.put(object, rowIndex);
        Integer cityCodeObj = ((LocationRealmProxyInterface) object).realmGet$cityCode();
        if (cityCodeObj != null) {
            // Only non-null values are written, and false marks them as ordinary values rather
            // than defaults. A null field leaves the new row's cell as createRow initialised it.
            Table.nativeSetLong(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, cityCodeObj, false);
        }
        Integer stateCodeObj = ((LocationRealmProxyInterface) object).realmGet$stateCode();
        if (stateCodeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.stateCodeIndex, rowIndex, stateCodeObj, false);
        }
        Integer countryCodeObj = ((LocationRealmProxyInterface) object).realmGet$countryCode();
        if (countryCodeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, countryCodeObj, false);
        }
        String postalCodeStr = ((LocationRealmProxyInterface) object).realmGet$postalCode();
        if (postalCodeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeStr, false);
        }
        String cityNameStr = ((LocationRealmProxyInterface) object).realmGet$cityName();
        if (cityNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, cityNameStr, false);
        }
        String stateAbvStr = ((LocationRealmProxyInterface) object).realmGet$stateAbv();
        if (stateAbvStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateAbvIndex, rowIndex, stateAbvStr, false);
        }
        String countryAbvStr = ((LocationRealmProxyInterface) object).realmGet$countryAbv();
        if (countryAbvStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryAbvIndex, rowIndex, countryAbvStr, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column map are resolved once before the loop rather than once per
        // object.
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class);
        Location object = null;
        while (objects.hasNext()) {
            object = (Location) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // yields a single row. An object handled by an earlier call with the same cache is not
            // written again.
            if(!cache.containsKey(object)) {
                // An object already managed in this Realm is recorded with its existing row index
                // and not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a fresh row, filled with the same rule as the
                // single-object insert: non-null values only.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer cityCodeObj = ((LocationRealmProxyInterface) object).realmGet$cityCode();
                if (cityCodeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, cityCodeObj, false);
                }
                Integer stateCodeObj = ((LocationRealmProxyInterface) object).realmGet$stateCode();
                if (stateCodeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.stateCodeIndex, rowIndex, stateCodeObj, false);
                }
                Integer countryCodeObj = ((LocationRealmProxyInterface) object).realmGet$countryCode();
                if (countryCodeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, countryCodeObj, false);
                }
                String postalCodeStr = ((LocationRealmProxyInterface) object).realmGet$postalCode();
                if (postalCodeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeStr, false);
                }
                String cityNameStr = ((LocationRealmProxyInterface) object).realmGet$cityName();
                if (cityNameStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, cityNameStr, false);
                }
                String stateAbvStr = ((LocationRealmProxyInterface) object).realmGet$stateAbv();
                if (stateAbvStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateAbvIndex, rowIndex, stateAbvStr, false);
                }
                String countryAbvStr = ((LocationRealmProxyInterface) object).realmGet$countryAbv();
                if (countryAbvStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryAbvIndex, rowIndex, countryAbvStr, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in that every column is written. Null fields are stored as explicit
     * nulls instead of being left untouched. A new row is created each time the path check below
     * does not return early.
     */
    public static long insertOrUpdate(Realm realm, Location object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert: an object managed in this Realm at the same path returns its
        // current row index with no write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer cityCodeObj = ((LocationRealmProxyInterface) object).realmGet$cityCode();
        if (cityCodeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, cityCodeObj, false);
        } else {
            // Writes an explicit null, so the cell ends up null whatever createRow left there.
            Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, false);
        }
        Integer stateCodeObj = ((LocationRealmProxyInterface) object).realmGet$stateCode();
        if (stateCodeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.stateCodeIndex, rowIndex, stateCodeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateCodeIndex, rowIndex, false);
        }
        Integer countryCodeObj = ((LocationRealmProxyInterface) object).realmGet$countryCode();
        if (countryCodeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, countryCodeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
        }
        String postalCodeStr = ((LocationRealmProxyInterface) object).realmGet$postalCode();
        // String columns follow the same rule: a value when present, otherwise an explicit null.
        if (postalCodeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
        }
        String cityNameStr = ((LocationRealmProxyInterface) object).realmGet$cityName();
        if (cityNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, cityNameStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        String stateAbvStr = ((LocationRealmProxyInterface) object).realmGet$stateAbv();
        if (stateAbvStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateAbvIndex, rowIndex, stateAbvStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateAbvIndex, rowIndex, false);
        }
        String countryAbvStr = ((LocationRealmProxyInterface) object).realmGet$countryAbv();
        if (countryAbvStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryAbvIndex, rowIndex, countryAbvStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryAbvIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate. It resolves the table data once, skips cached objects, and
        // writes all seven columns for each new row, with nulls where a field is null.
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class);
        Location object = null;
        while (objects.hasNext()) {
            object = (Location) objects.next();
            // The cache check prevents a second row for an object that appears twice in the
            // iterator or was handled by an earlier call with the same cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets its own row, and its index is recorded before any column is
                // written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer cityCodeObj = ((LocationRealmProxyInterface) object).realmGet$cityCode();
                if (cityCodeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, cityCodeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, false);
                }
                Integer stateCodeObj = ((LocationRealmProxyInterface) object).realmGet$stateCode();
                if (stateCodeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.stateCodeIndex, rowIndex, stateCodeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateCodeIndex, rowIndex, false);
                }
                Integer countryCodeObj = ((LocationRealmProxyInterface) object).realmGet$countryCode();
                if (countryCodeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, countryCodeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
                }
                String postalCodeStr = ((LocationRealmProxyInterface) object).realmGet$postalCode();
                if (postalCodeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, postalCodeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
                }
                String cityNameStr = ((LocationRealmProxyInterface) object).realmGet$cityName();
                if (cityNameStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, cityNameStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
                }
                String stateAbvStr = ((LocationRealmProxyInterface) object).realmGet$stateAbv();
                if (stateAbvStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateAbvIndex, rowIndex, stateAbvStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateAbvIndex, rowIndex, false);
                }
                String countryAbvStr = ((LocationRealmProxyInterface) object).realmGet$countryAbv();
                if (countryAbvStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryAbvIndex, rowIndex, countryAbvStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryAbvIndex, rowIndex, false);
                }
            }
        }
    }

    public static Location createDetachedCopy(Location realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input, or a depth past maxDepth, yields null. For example, with maxDepth 0, depth
        // 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Location unmanagedObject;
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // that copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Location();
            // The new copy is registered before its fields are filled, so a later encounter of the
            // same managed object reuses it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Location)cachedObject.object;
            }
            unmanagedObject = (Location)cachedObject.object;
            // For example, a copy first filled at depth 2 and reached again at depth 1 has its
            // minDepth set to 1 and is refilled. A third visit at depth 3 returns it as is.
            cachedObject.minDepth = currentDepth;
        }
        LocationRealmProxyInterface unmanagedCopy = (LocationRealmProxyInterface) unmanagedObject;
        LocationRealmProxyInterface realmSource = (LocationRealmProxyInterface) realmObject;

        // Each getter reads the managed row, so these calls need the source's Realm to pass
        // checkIfValid. The setters store the values on the plain object.
        unmanagedCopy.realmSet$cityCode(realmSource.realmGet$cityCode());
        unmanagedCopy.realmSet$stateCode(realmSource.realmGet$stateCode());
        unmanagedCopy.realmSet$countryCode(realmSource.realmGet$countryCode());
        unmanagedCopy.realmSet$postalCode(realmSource.realmGet$postalCode());
        unmanagedCopy.realmSet$cityName(realmSource.realmGet$cityName());
        unmanagedCopy.realmSet$stateAbv(realmSource.realmGet$stateAbv());
        unmanagedCopy.realmSet$countryAbv(realmSource.realmGet$countryAbv());

        // The result has no link to the Realm, and later changes to it do not reach the database.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity first and returns a fixed text, because every getter below would
        // otherwise run checkIfValid on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form "Location = proxy[{cityCode:1},{stateCode:null},...]", with null
        // fields printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
        stringBuilder.append("{cityCode:");
        // Each getter runs twice here, once for the null test and once for the value, so each
        // field is read from the row twice.
        stringBuilder.append(realmGet$cityCode() != null ? realmGet$cityCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateCode:");
        stringBuilder.append(realmGet$stateCode() != null ? realmGet$stateCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateAbv:");
        stringBuilder.append(realmGet$stateAbv() != null ? realmGet$stateAbv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryAbv:");
        stringBuilder.append(realmGet$countryAbv() != null ? realmGet$countryAbv() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding that the static helpers use to tell whether an object is already
        // managed and by which Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike. Field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits. Index 5 gives 5 ^ 0 = 5, while 4294967297 gives
        // 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain Location never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        LocationRealmProxy aLocation = (LocationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocation.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, and a null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row of the same table in the same
        // Realm file. Matching field values alone are not enough.
        if (proxyState.getRow$realm().getIndex() != aLocation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
