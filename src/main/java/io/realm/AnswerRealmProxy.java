/*
 * Maps the Answer model onto a Realm table row so that each field read or write goes straight to
 * the database instead of to Java fields. AnswerColumnInfo resolves the column index of each of
 * the thirteen properties once, and the realmGet$/realmSet$ accessors use those indexes together
 * with the ProxyState row that realm$injectObjectContext installs. The static helpers copy data
 * into the Realm from JSON objects, JSON streams, unmanaged Answer instances or whole iterators,
 * and createDetachedCopy copies data back out into plain objects. Every recursive helper takes an
 * identity cache keyed by source object, which both removes duplicates and ends recursion when
 * relatedAnswer links form a cycle. Setters act differently while the proxy is still under
 * construction than after construction has finished.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.Answer;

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

/**
 * Subclasses Answer and overrides its accessors so that the same Answer type works both unmanaged
 * and database-backed. Equality and hashing use the row's identity: realm path, table name and row
 * index. Field values play no part in them.
 */
@SuppressWarnings("all")
public class AnswerRealmProxy extends Answer
    implements RealmObjectProxy, AnswerRealmProxyInterface {

    /**
     * Holds the table column index of each persisted Answer property. The indexes are looked up
     * once per schema so that accessors never resolve columns by name at run time. An instance is
     * built either from the live schema or by copying another instance.
     */
    static final class AnswerColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index that addColumnDetails returned for the property of the same
         * name. Every accessor reads or writes its column through one of these fields.
         */
        long answerTypeIndex;
        long activeIndex;
        long answerTextIndex;
        long sequenceIndex;
        long answerValueIndex;
        long intValueIndex;
        long displayurlIndex;
        long isDefaultIndex;
        long displaytitleIndex;
        long relatedAnswerIndex;
        long answerTypeNameIndex;
        long questionIdIndex;
        long attributeIdIndex;

        /**
         * Resolves each property name against the "Answer" object schema. It expects the schema to
         * contain all thirteen names listed here.
         */
        AnswerColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 matches the number of addColumnDetails calls below and the property count
            // given in createExpectedObjectSchemaInfo. Keep all three in step whenever a field is
            // added or removed.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Answer");
            this.answerTypeIndex = addColumnDetails("answerType", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", objectSchemaInfo);
            this.answerTextIndex = addColumnDetails("answerText", objectSchemaInfo);
            this.sequenceIndex = addColumnDetails("sequence", objectSchemaInfo);
            this.answerValueIndex = addColumnDetails("answerValue", objectSchemaInfo);
            this.intValueIndex = addColumnDetails("intValue", objectSchemaInfo);
            this.displayurlIndex = addColumnDetails("displayurl", objectSchemaInfo);
            this.isDefaultIndex = addColumnDetails("isDefault", objectSchemaInfo);
            this.displaytitleIndex = addColumnDetails("displaytitle", objectSchemaInfo);
            this.relatedAnswerIndex = addColumnDetails("relatedAnswer", objectSchemaInfo);
            this.answerTypeNameIndex = addColumnDetails("answerTypeName", objectSchemaInfo);
            this.questionIdIndex = addColumnDetails("questionId", objectSchemaInfo);
            this.attributeIdIndex = addColumnDetails("attributeId", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability. After the base class has copied its own
         * state, copy(src, this) carries over the thirteen index fields that only this subclass
         * knows about.
         */
        AnswerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class ask for a duplicate without knowing the concrete type. It goes
         * through the copy constructor above, so the index fields are copied as well.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnswerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be AnswerColumnInfo instances, otherwise the casts throw
         * ClassCastException. Any new index field has to be added to this list, or copies will
         * keep that field's default value of zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnswerColumnInfo src = (AnswerColumnInfo) rawSrc;
            final AnswerColumnInfo dst = (AnswerColumnInfo) rawDst;
            dst.answerTypeIndex = src.answerTypeIndex;
            dst.activeIndex = src.activeIndex;
            dst.answerTextIndex = src.answerTextIndex;
            dst.sequenceIndex = src.sequenceIndex;
            dst.answerValueIndex = src.answerValueIndex;
            dst.intValueIndex = src.intValueIndex;
            dst.displayurlIndex = src.displayurlIndex;
            dst.isDefaultIndex = src.isDefaultIndex;
            dst.displaytitleIndex = src.displaytitleIndex;
            dst.relatedAnswerIndex = src.relatedAnswerIndex;
            dst.answerTypeNameIndex = src.answerTypeNameIndex;
            dst.questionIdIndex = src.questionIdIndex;
            dst.attributeIdIndex = src.attributeIdIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext has run. From then on it is the index table used
     * by every accessor below.
     */
    private AnswerColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing Row, the construction flag, the default-value flag and
     * the excluded field names. It is created lazily by realm$injectObjectContext, and almost
     * every method dereferences it.
     */
    private ProxyState<Answer> proxyState;
    /**
     * Lists the persisted property names in the same order as the schema builder and the column
     * info. It is wrapped as unmodifiable so that callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("answerType");
        fieldNames.add("active");
        fieldNames.add("answerText");
        fieldNames.add("sequence");
        fieldNames.add("answerValue");
        fieldNames.add("intValue");
        fieldNames.add("displayurl");
        fieldNames.add("isDefault");
        fieldNames.add("displaytitle");
        fieldNames.add("relatedAnswer");
        fieldNames.add("answerTypeName");
        fieldNames.add("questionId");
        fieldNames.add("attributeId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so proxyState must already have been set by
     * realm$injectObjectContext before this line runs, or a NullPointerException follows. Once
     * construction is marked finished, setters write straight to the row instead of following the
     * default-value rules.
     */
    AnswerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the column info, Realm, row, default-value flag and excluded fields from the
     * per-thread object context in BaseRealm. Because of the early return it can be called more
     * than once without effect.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call must not replace the state, because the construction flag already recorded
        // on the existing ProxyState would be lost.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnswerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Answer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable before touching the row. The column holds a long, and
     * the cast keeps only its low 32 bits: a stored 4294967297 reads back as 1. The other int
     * getters narrow values the same way.
     */
    @SuppressWarnings("cast")
    public int realmGet$answerType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.answerTypeIndex);
    }

    /**
     * Once construction has finished, the value is written to the row straight away after the
     * validity check. The int is widened to long, so the write never loses information.
     */
    public void realmSet$answerType(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.answerTypeIndex, value);
            return;
        }

        // While still under construction, the value is kept only when the context accepts
        // defaults. It is written through the table with the trailing true flag marking it as a
        // default. Otherwise the assignment is silently dropped and the row is left as it is.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.answerTypeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads the stored boolean after the same validity check that every getter performs.
     */
    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    public void realmSet$active(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.activeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * A null column comes back as null, which matches the nullable STRING property declared in the
     * schema.
     */
    public String realmGet$answerText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.answerTextIndex);
    }

    /**
     * A null value is stored as a database null with setNull rather than passed to setString.
     * Every string setter follows this same pattern.
     */
    public void realmSet$answerText(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.answerTextIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.answerTextIndex, value);
            return;
        }

        // During construction a null is likewise stored as a default-flagged null through the
        // table. As with the primitive fields, nothing happens at all unless the context accepts
        // defaults.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answerTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.answerTextIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same int narrowing as answerType: the long column value is cast down to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sequenceIndex);
    }

    /**
     * Follows the same two-phase write as realmSet$answerType: an immediate write after
     * construction, or a default-flagged write only when defaults are accepted.
     */
    public void realmSet$sequence(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sequenceIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sequenceIndex, row.getIndex(), value, true);
        }
    }

    public String realmGet$answerValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.answerValueIndex);
    }

    public void realmSet$answerValue(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.answerValueIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.answerValueIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answerValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.answerValueIndex, row.getIndex(), value, true);
        }
    }

    /**
     * intValue is stored in an INTEGER column and narrowed to int on read, just like the other int
     * properties.
     */
    @SuppressWarnings("cast")
    public int realmGet$intValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.intValueIndex);
    }

    public void realmSet$intValue(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.intValueIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.intValueIndex, row.getIndex(), value, true);
        }
    }

    public String realmGet$displayurl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayurlIndex);
    }

    public void realmSet$displayurl(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.displayurlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.displayurlIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayurlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.displayurlIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Boolean read with the standard validity check. The column is declared required, so it never
     * holds null.
     */
    public boolean realmGet$isDefault() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDefaultIndex);
    }

    public void realmSet$isDefault(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDefaultIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDefaultIndex, row.getIndex(), value, true);
        }
    }

    public String realmGet$displaytitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displaytitleIndex);
    }

    public void realmSet$displaytitle(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.displaytitleIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.displaytitleIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displaytitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.displaytitleIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Follows the self-referencing link column, so an answer can point to another answer in the
     * same table.
     */
    public Answer realmGet$relatedAnswer() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is returned as null before any lookup is made, so getLink is never called on
        // an empty column.
        if (proxyState.getRow$realm().isNullLink(columnInfo.relatedAnswerIndex)) {
            return null;
        }
        // Builds a managed Answer proxy for the linked row index through the owning Realm, passing
        // no excluded fields.
        return (Answer) proxyState.getRealm$realm().get(Answer.class, proxyState.getRow$realm().getLink(columnInfo.relatedAnswerIndex), false, Collections.<String>emptyList());
    }

    /**
     * After construction, a null clears the link. Any other value must be a valid managed object,
     * and the link then stores that object's row index.
     */
    public void realmSet$relatedAnswer(Answer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.relatedAnswerIndex);
                return;
            }
            // This check comes before the cast below, because reading the row index requires the
            // value to be a RealmObjectProxy with a live row.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.relatedAnswerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            // When the caller listed relatedAnswer as excluded, defaults for it are ignored.
            // createOrUpdateUsingJsonObject uses this when the JSON supplies the link itself, so
            // that no default object is stored only to be overwritten.
            if (proxyState.getExcludeFields$realm().contains("relatedAnswer")) {
                return;
            }
            Answer __realmGet$relatedAnswerCopy = null;
            if (value != null) {
                // An unmanaged default value cannot be linked as it is, because only managed
                // objects have a row index. It is therefore first copied into this proxy's Realm
                // with copyToRealm.
                boolean __realmGet$relatedAnswerIsManaged = RealmObject.isManaged(value);
                if (!__realmGet$relatedAnswerIsManaged) {
                    __realmGet$relatedAnswerCopy = ((Realm) (((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())).copyToRealm(value);
                } else {
                    __realmGet$relatedAnswerCopy = value;
                }
            }
            final Row row = proxyState.getRow$realm();
            // A null value, or no value at all, ends with the link cleared rather than left in its
            // previous state.
            if (__realmGet$relatedAnswerCopy == null) {
                row.nullifyLink(columnInfo.relatedAnswerIndex);
                return;
            }
            proxyState.checkValidObject(__realmGet$relatedAnswerCopy);
            // Writes the link through the table with the default flag set, using the row index of
            // the managed copy or of the value that was already managed.
            row.getTable().setLink(columnInfo.relatedAnswerIndex, row.getIndex(), ((RealmObjectProxy) __realmGet$relatedAnswerCopy).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
    }

    /**
     * Nullable string read, like the other STRING properties.
     */
    public String realmGet$answerTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.answerTypeNameIndex);
    }

    public void realmSet$answerTypeName(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.answerTypeNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.answerTypeNameIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answerTypeNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.answerTypeNameIndex, row.getIndex(), value, true);
        }
    }

    /**
     * questionId uses the same long-to-int narrowing as the other int getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$questionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.questionIdIndex);
    }

    public void realmSet$questionId(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.questionIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.questionIdIndex, row.getIndex(), value, true);
        }
    }

    /**
     * attributeId uses the same long-to-int narrowing as the other int getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$attributeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.attributeIdIndex);
    }

    public void realmSet$attributeId(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.attributeIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.attributeIdIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Describes the table layout this class expects. The arguments of addPersistedProperty are
     * name, type, primary-key, indexed and required. Here no column is a primary key or indexed,
     * the integer and boolean columns are required, and the string columns accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Allows for 13 persisted properties and 0 computed ones. The 13 must equal the number of
        // add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Answer", 13, 0);
        builder.addPersistedProperty("answerType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("answerText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sequence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("answerValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("intValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("displayurl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("displaytitle", RealmFieldType.STRING, false, false, false);
        // The link property targets "Answer" itself. This self-reference is why every copy and
        // insert helper recurses into relatedAnswer and needs a cache to stop on cycles.
        builder.addPersistedLinkProperty("relatedAnswer", RealmFieldType.OBJECT, "Answer");
        builder.addPersistedProperty("answerTypeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("questionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("attributeId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns fresh column info for the given live schema. Column indexes are resolved by name
     * there, so they need not match the order used in the expected schema.
     */
    public static AnswerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnswerColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Answer";
    }

    /**
     * Returns the unmodifiable list built in the static block, so callers all see the same
     * instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one managed Answer inside the given Realm and fills in only the keys present in the
     * JSON. A key whose value is JSON null clears a nullable field but throws
     * IllegalArgumentException for an int or boolean field. In this method update is only passed
     * along to the nested call.
     */
    @SuppressWarnings("cast")
    public static Answer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list has capacity 1 because relatedAnswer is the only field that can be excluded
        // here.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("relatedAnswer")) {
            excludeFields.add("relatedAnswer");
        }
        // The object is created with defaults accepted, so field initialisers take effect, except
        // for an excluded relatedAnswer, which the JSON value replaces below.
        Answer obj = realm.createObjectInternal(Answer.class, true, excludeFields);

        final AnswerRealmProxyInterface objProxy = (AnswerRealmProxyInterface) obj;
        // A missing key leaves the field at whatever value the object was created with. For
        // example {"active":true} sets only active and leaves answerType untouched.
        if (json.has("answerType")) {
            if (json.isNull("answerType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'answerType' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number. That
                // exception propagates, leaving the already created object partly filled.
                objProxy.realmSet$answerType((int) json.getInt("answerType"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                objProxy.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        // For nullable strings, an explicit JSON null is stored as null instead of raising an
        // error.
        if (json.has("answerText")) {
            if (json.isNull("answerText")) {
                objProxy.realmSet$answerText(null);
            } else {
                objProxy.realmSet$answerText((String) json.getString("answerText"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
            } else {
                objProxy.realmSet$sequence((int) json.getInt("sequence"));
            }
        }
        if (json.has("answerValue")) {
            if (json.isNull("answerValue")) {
                objProxy.realmSet$answerValue(null);
            } else {
                objProxy.realmSet$answerValue((String) json.getString("answerValue"));
            }
        }
        if (json.has("intValue")) {
            if (json.isNull("intValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'intValue' to null.");
            } else {
                objProxy.realmSet$intValue((int) json.getInt("intValue"));
            }
        }
        if (json.has("displayurl")) {
            if (json.isNull("displayurl")) {
                objProxy.realmSet$displayurl(null);
            } else {
                objProxy.realmSet$displayurl((String) json.getString("displayurl"));
            }
        }
        if (json.has("isDefault")) {
            if (json.isNull("isDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
            } else {
                objProxy.realmSet$isDefault((boolean) json.getBoolean("isDefault"));
            }
        }
        if (json.has("displaytitle")) {
            if (json.isNull("displaytitle")) {
                objProxy.realmSet$displaytitle(null);
            } else {
                objProxy.realmSet$displaytitle((String) json.getString("displaytitle"));
            }
        }
        // A nested JSON object is turned into its own managed Answer through a recursive call and
        // then linked. Deeply nested answers therefore each add a stack frame and a new row.
        if (json.has("relatedAnswer")) {
            if (json.isNull("relatedAnswer")) {
                objProxy.realmSet$relatedAnswer(null);
            } else {
                Answer relatedAnswerObj = AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("relatedAnswer"), update);
                objProxy.realmSet$relatedAnswer(relatedAnswerObj);
            }
        }
        if (json.has("answerTypeName")) {
            if (json.isNull("answerTypeName")) {
                objProxy.realmSet$answerTypeName(null);
            } else {
                objProxy.realmSet$answerTypeName((String) json.getString("answerTypeName"));
            }
        }
        if (json.has("questionId")) {
            if (json.isNull("questionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'questionId' to null.");
            } else {
                objProxy.realmSet$questionId((int) json.getInt("questionId"));
            }
        }
        if (json.has("attributeId")) {
            if (json.isNull("attributeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'attributeId' to null.");
            } else {
                objProxy.realmSet$attributeId((int) json.getInt("attributeId"));
            }
        }
        // The object returned is already managed by realm. No further copy step is needed, unlike
        // createUsingJsonStream.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Answer and then copies it into the
     * Realm in a single step. The reader must be positioned at the start of an object, and it is
     * left just after the matching end.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Answer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Answer is used here, so the setters below only fill Java fields. Nothing touches
        // the database until copyToRealm at the end.
        Answer obj = new Answer();
        final AnswerRealmProxyInterface objProxy = (AnswerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("answerType")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has already moved
                    // past the value when the IllegalArgumentException reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'answerType' to null.");
                } else {
                    // nextInt fails if the token is not a number that fits in an int. For example,
                    // a fractional value such as 2.5 is rejected rather than rounded.
                    objProxy.realmSet$answerType((int) reader.nextInt());
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    objProxy.realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("answerText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerText(null);
                } else {
                    objProxy.realmSet$answerText((String) reader.nextString());
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
                } else {
                    objProxy.realmSet$sequence((int) reader.nextInt());
                }
            } else if (name.equals("answerValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerValue(null);
                } else {
                    objProxy.realmSet$answerValue((String) reader.nextString());
                }
            } else if (name.equals("intValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'intValue' to null.");
                } else {
                    objProxy.realmSet$intValue((int) reader.nextInt());
                }
            } else if (name.equals("displayurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayurl(null);
                } else {
                    objProxy.realmSet$displayurl((String) reader.nextString());
                }
            } else if (name.equals("isDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
                } else {
                    objProxy.realmSet$isDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("displaytitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displaytitle(null);
                } else {
                    objProxy.realmSet$displaytitle((String) reader.nextString());
                }
            } else if (name.equals("relatedAnswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relatedAnswer(null);
                } else {
                    // Recursion reads the nested object from the same reader and returns it
                    // already copied into the Realm. That managed answer is then attached to the
                    // unmanaged parent.
                    Answer relatedAnswerObj = AnswerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$relatedAnswer(relatedAnswerObj);
                }
            } else if (name.equals("answerTypeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerTypeName(null);
                } else {
                    objProxy.realmSet$answerTypeName((String) reader.nextString());
                }
            } else if (name.equals("questionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'questionId' to null.");
                } else {
                    objProxy.realmSet$questionId((int) reader.nextInt());
                }
            } else if (name.equals("attributeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'attributeId' to null.");
                } else {
                    objProxy.realmSet$attributeId((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // arrays or objects, so extra JSON keys do nothing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the filled object into realm and returns the managed result. The unmanaged obj
        // itself stays detached.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the existing managed instance when possible and copies otherwise. A managed object
     * on another thread is rejected, and an object already in a Realm at the same path is returned
     * unchanged.
     */
    public static Answer copyOrUpdate(Realm realm, Answer object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes first, so an object from another thread fails even if its
            // Realm has the same path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Matching paths mean the object already lives in this Realm, so it is returned as it
            // is and no duplicate row is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied during the current operation, for
        // example because two answers link to the same third one. The earlier copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Answer) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new row and fills every field from newObject. Nested answers reached through
     * relatedAnswer are resolved through cache, so each source object yields at most one new row
     * per operation.
     */
    public static Answer copy(Realm realm, Answer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Answer) cachedRealmObject;
        } else {
            // The row is created with defaults not accepted, so the setters below are the only
            // source of its field values.
            Answer realmObject = realm.createObjectInternal(Answer.class, false, Collections.<String>emptyList());
            // The cache entry is added before any field is copied. With A.relatedAnswer = B and
            // B.relatedAnswer = A, copying A records A, recurses into B, finds A in the cache and
            // links to A's copy instead of looping.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AnswerRealmProxyInterface realmObjectSource = (AnswerRealmProxyInterface) newObject;
            AnswerRealmProxyInterface realmObjectCopy = (AnswerRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$answerType(realmObjectSource.realmGet$answerType());
            realmObjectCopy.realmSet$active(realmObjectSource.realmGet$active());
            realmObjectCopy.realmSet$answerText(realmObjectSource.realmGet$answerText());
            realmObjectCopy.realmSet$sequence(realmObjectSource.realmGet$sequence());
            realmObjectCopy.realmSet$answerValue(realmObjectSource.realmGet$answerValue());
            realmObjectCopy.realmSet$intValue(realmObjectSource.realmGet$intValue());
            realmObjectCopy.realmSet$displayurl(realmObjectSource.realmGet$displayurl());
            realmObjectCopy.realmSet$isDefault(realmObjectSource.realmGet$isDefault());
            realmObjectCopy.realmSet$displaytitle(realmObjectSource.realmGet$displaytitle());

            // A related answer already copied is linked directly. Otherwise it goes through
            // copyOrUpdate, which also handles an object that is already managed in this Realm.
            Answer relatedAnswerObj = realmObjectSource.realmGet$relatedAnswer();
            if (relatedAnswerObj != null) {
                Answer cacherelatedAnswer = (Answer) cache.get(relatedAnswerObj);
                if (cacherelatedAnswer != null) {
                    realmObjectCopy.realmSet$relatedAnswer(cacherelatedAnswer);
                } else {
                    realmObjectCopy.realmSet$relatedAnswer(AnswerRealmProxy.copyOrUpdate(realm, relatedAnswerObj, update, cache));
                }
            } else {
                // An explicit null clears the link on the new row.
                realmObjectCopy.realmSet$relatedAnswer(null);
            }
            realmObjectCopy.realmSet$answerTypeName(realmObjectSource.realmGet$answerTypeName());
            realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
            realmObjectCopy.realmSet$attributeId(realmObjectSource.realmGet$attributeId());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row using the low-level table setters and returns that row's
     * index. An object already managed by this Realm just returns its current index and writes
     * nothing.
     */
    public static long insert(Realm realm, Answer object, Map<RealmModel,Long> cache) {
        // Managed objects from a Realm with a different path fall through and are written as new
        // rows, just like unmanaged ones.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        // The row is created and registered in cache before any field is written. This lets a
        // cycle through relatedAnswer resolve to this row index instead of recursing forever.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.answerTypeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$answerType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$active(), false);
        // Null strings are not written, so such a column keeps whatever value the newly created
        // row holds.
        String realmGet$answerText = ((AnswerRealmProxyInterface)object).realmGet$answerText();
        if (realmGet$answerText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerTextIndex, rowIndex, realmGet$answerText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$sequence(), false);
        String realmGet$answerValue = ((AnswerRealmProxyInterface)object).realmGet$answerValue();
        if (realmGet$answerValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerValueIndex, rowIndex, realmGet$answerValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$intValue(), false);
        String realmGet$displayurl = ((AnswerRealmProxyInterface)object).realmGet$displayurl();
        if (realmGet$displayurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayurlIndex, rowIndex, realmGet$displayurl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$isDefault(), false);
        String realmGet$displaytitle = ((AnswerRealmProxyInterface)object).realmGet$displaytitle();
        if (realmGet$displaytitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displaytitleIndex, rowIndex, realmGet$displaytitle, false);
        }

        // The linked answer is inserted first when it has no cached row. Its returned index is
        // then stored as the link target. When relatedAnswer is null, the link is never touched.
        Answer relatedAnswerObj = ((AnswerRealmProxyInterface)object).realmGet$relatedAnswer();
        if (relatedAnswerObj != null) {
            Long cacherelatedAnswer = cache.get(relatedAnswerObj);
            if (cacherelatedAnswer == null) {
                cacherelatedAnswer = AnswerRealmProxy.insert(realm, relatedAnswerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.relatedAnswerIndex, rowIndex, cacherelatedAnswer, false);
        }
        String realmGet$answerTypeName = ((AnswerRealmProxyInterface)object).realmGet$answerTypeName();
        if (realmGet$answerTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerTypeNameIndex, rowIndex, realmGet$answerTypeName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$questionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$attributeId(), false);
        return rowIndex;
    }

    /**
     * Inserts a batch, looking up the table, pointer and column info once for the whole loop.
     * Objects already in cache, including repeats in the same iterator, are skipped, so each one
     * is written at most once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        Answer object = null;
        while (objects.hasNext()) {
            // Every element must be an Answer, otherwise this cast throws ClassCastException
            // partway through the batch.
            object = (Answer) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm is recorded with its existing row index
                // and not copied. Later links to it then reuse that index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.answerTypeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$answerType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$active(), false);
                String realmGet$answerText = ((AnswerRealmProxyInterface)object).realmGet$answerText();
                if (realmGet$answerText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerTextIndex, rowIndex, realmGet$answerText, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$sequence(), false);
                String realmGet$answerValue = ((AnswerRealmProxyInterface)object).realmGet$answerValue();
                if (realmGet$answerValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerValueIndex, rowIndex, realmGet$answerValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$intValue(), false);
                String realmGet$displayurl = ((AnswerRealmProxyInterface)object).realmGet$displayurl();
                if (realmGet$displayurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayurlIndex, rowIndex, realmGet$displayurl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$isDefault(), false);
                String realmGet$displaytitle = ((AnswerRealmProxyInterface)object).realmGet$displaytitle();
                if (realmGet$displaytitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displaytitleIndex, rowIndex, realmGet$displaytitle, false);
                }

                Answer relatedAnswerObj = ((AnswerRealmProxyInterface)object).realmGet$relatedAnswer();
                if (relatedAnswerObj != null) {
                    Long cacherelatedAnswer = cache.get(relatedAnswerObj);
                    if (cacherelatedAnswer == null) {
                        cacherelatedAnswer = AnswerRealmProxy.insert(realm, relatedAnswerObj, cache);
                    }
                    // Unlike the single-object insert, this sets the link through the Table
                    // wrapper, but it stores the same target row index.
                    table.setLink(columnInfo.relatedAnswerIndex, rowIndex, cacherelatedAnswer, false);
                }
                String realmGet$answerTypeName = ((AnswerRealmProxyInterface)object).realmGet$answerTypeName();
                if (realmGet$answerTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerTypeNameIndex, rowIndex, realmGet$answerTypeName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$questionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$attributeId(), false);
            }
        }
    }

    /**
     * Like insert, but every nullable column is written on purpose: a null string becomes a stored
     * null and a missing relatedAnswer clears the link. An object not already managed by this
     * Realm still gets a newly created row.
     */
    public static long insertOrUpdate(Realm realm, Answer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        long rowIndex = OsObject.createRow(table);
        // Registering the row before recursing protects against relatedAnswer cycles, just as in
        // insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.answerTypeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$answerType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$active(), false);
        // A null is written explicitly with nativeSetNull here, so the column ends up null no
        // matter what the new row started with.
        String realmGet$answerText = ((AnswerRealmProxyInterface)object).realmGet$answerText();
        if (realmGet$answerText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerTextIndex, rowIndex, realmGet$answerText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answerTextIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$sequence(), false);
        String realmGet$answerValue = ((AnswerRealmProxyInterface)object).realmGet$answerValue();
        if (realmGet$answerValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerValueIndex, rowIndex, realmGet$answerValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answerValueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$intValue(), false);
        String realmGet$displayurl = ((AnswerRealmProxyInterface)object).realmGet$displayurl();
        if (realmGet$displayurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayurlIndex, rowIndex, realmGet$displayurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayurlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$isDefault(), false);
        String realmGet$displaytitle = ((AnswerRealmProxyInterface)object).realmGet$displaytitle();
        if (realmGet$displaytitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displaytitleIndex, rowIndex, realmGet$displaytitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displaytitleIndex, rowIndex, false);
        }

        // The nested answer goes through insertOrUpdate itself, so it follows the same
        // explicit-null rules. A null reference clears the link with nativeNullifyLink.
        Answer relatedAnswerObj = ((AnswerRealmProxyInterface)object).realmGet$relatedAnswer();
        if (relatedAnswerObj != null) {
            Long cacherelatedAnswer = cache.get(relatedAnswerObj);
            if (cacherelatedAnswer == null) {
                cacherelatedAnswer = AnswerRealmProxy.insertOrUpdate(realm, relatedAnswerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.relatedAnswerIndex, rowIndex, cacherelatedAnswer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.relatedAnswerIndex, rowIndex);
        }
        String realmGet$answerTypeName = ((AnswerRealmProxyInterface)object).realmGet$answerTypeName();
        if (realmGet$answerTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerTypeNameIndex, rowIndex, realmGet$answerTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answerTypeNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$questionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$attributeId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in cache, reuses rows of objects
     * managed by this Realm, and writes explicit nulls for empty strings and links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        Answer object = null;
        while (objects.hasNext()) {
            object = (Answer) objects.next();
            // A duplicate reference later in the iterator hits the cache and is ignored, so it
            // never gets a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.answerTypeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$answerType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$active(), false);
                String realmGet$answerText = ((AnswerRealmProxyInterface)object).realmGet$answerText();
                if (realmGet$answerText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerTextIndex, rowIndex, realmGet$answerText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answerTextIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$sequence(), false);
                String realmGet$answerValue = ((AnswerRealmProxyInterface)object).realmGet$answerValue();
                if (realmGet$answerValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerValueIndex, rowIndex, realmGet$answerValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answerValueIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$intValue(), false);
                String realmGet$displayurl = ((AnswerRealmProxyInterface)object).realmGet$displayurl();
                if (realmGet$displayurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayurlIndex, rowIndex, realmGet$displayurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayurlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$isDefault(), false);
                String realmGet$displaytitle = ((AnswerRealmProxyInterface)object).realmGet$displaytitle();
                if (realmGet$displaytitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displaytitleIndex, rowIndex, realmGet$displaytitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displaytitleIndex, rowIndex, false);
                }

                Answer relatedAnswerObj = ((AnswerRealmProxyInterface)object).realmGet$relatedAnswer();
                if (relatedAnswerObj != null) {
                    Long cacherelatedAnswer = cache.get(relatedAnswerObj);
                    if (cacherelatedAnswer == null) {
                        cacherelatedAnswer = AnswerRealmProxy.insertOrUpdate(realm, relatedAnswerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.relatedAnswerIndex, rowIndex, cacherelatedAnswer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.relatedAnswerIndex, rowIndex);
                }
                String realmGet$answerTypeName = ((AnswerRealmProxyInterface)object).realmGet$answerTypeName();
                if (realmGet$answerTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerTypeNameIndex, rowIndex, realmGet$answerTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answerTypeNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$questionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((AnswerRealmProxyInterface)object).realmGet$attributeId(), false);
            }
        }
    }

    /**
     * Builds a plain, unmanaged Answer tree from a managed one, following relatedAnswer up to
     * maxDepth levels. With maxDepth 1, the root is copied at depth 0, its related answer at depth
     * 1, and that answer's own link becomes null because depth 2 exceeds the limit.
     */
    public static Answer createDetachedCopy(Answer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returning null for both cases keeps the recursive call on relatedAnswer simple: a
        // missing link and a link beyond the limit both become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its detached copy and to the smallest depth at
        // which it was filled. This lets shared or cyclic answers reuse a single copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Answer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Answer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already has at least as many linked
            // levels, so it is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Answer)cachedObject.object;
            }
            // Reached now at a shallower depth than before, the existing copy is filled in again.
            // Its nested link can then go one level deeper than the first pass allowed.
            unmanagedObject = (Answer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AnswerRealmProxyInterface unmanagedCopy = (AnswerRealmProxyInterface) unmanagedObject;
        AnswerRealmProxyInterface realmSource = (AnswerRealmProxyInterface) realmObject;
        // These setters act on a plain Answer, so they only assign Java fields. No Realm
        // transaction is involved.
        unmanagedCopy.realmSet$answerType(realmSource.realmGet$answerType());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$answerText(realmSource.realmGet$answerText());
        unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());
        unmanagedCopy.realmSet$answerValue(realmSource.realmGet$answerValue());
        unmanagedCopy.realmSet$intValue(realmSource.realmGet$intValue());
        unmanagedCopy.realmSet$displayurl(realmSource.realmGet$displayurl());
        unmanagedCopy.realmSet$isDefault(realmSource.realmGet$isDefault());
        unmanagedCopy.realmSet$displaytitle(realmSource.realmGet$displaytitle());

        // Deep copy of relatedAnswer
        unmanagedCopy.realmSet$relatedAnswer(AnswerRealmProxy.createDetachedCopy(realmSource.realmGet$relatedAnswer(), currentDepth + 1, maxDepth, cache));
        // Copying goes on after the recursive relatedAnswer call, so the remaining fields are set
        // even when the nested copy returned early from the cache.
        unmanagedCopy.realmSet$answerTypeName(realmSource.realmGet$answerTypeName());
        unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());
        unmanagedCopy.realmSet$attributeId(realmSource.realmGet$attributeId());

        // The object returned is the cached instance, so repeated references to one source object
        // share a single detached copy.
        return unmanagedObject;
    }

    /**
     * Produces a one-line dump of every field, using getters that read the live row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed row is reported as "Invalid object", which avoids the exceptions the
        // getters below would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with answerType 2 and active true starts "Answer =
        // proxy[{answerType:2},{active:true}," and ends with "]".
        StringBuilder stringBuilder = new StringBuilder("Answer = proxy[");
        stringBuilder.append("{answerType:");
        stringBuilder.append(realmGet$answerType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerText:");
        stringBuilder.append(realmGet$answerText() != null ? realmGet$answerText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(realmGet$sequence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerValue:");
        stringBuilder.append(realmGet$answerValue() != null ? realmGet$answerValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intValue:");
        stringBuilder.append(realmGet$intValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayurl:");
        stringBuilder.append(realmGet$displayurl() != null ? realmGet$displayurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        stringBuilder.append(realmGet$isDefault());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displaytitle:");
        stringBuilder.append(realmGet$displaytitle() != null ? realmGet$displaytitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedAnswer:");
        // Only the type name is printed for a linked answer, not its contents. This keeps the
        // output bounded even when answers link to each other in a cycle.
        stringBuilder.append(realmGet$relatedAnswer() != null ? "Answer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerTypeName:");
        stringBuilder.append(realmGet$answerTypeName() != null ? realmGet$answerTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionId:");
        stringBuilder.append(realmGet$questionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributeId:");
        stringBuilder.append(realmGet$attributeId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run on this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, so proxies for the same row in the same
     * Realm file always share a hash code.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // This is the usual 17/31 fold. A null path or table name adds 0 at its step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half. For
        // row 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even if they are different Java objects. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a plain unmanaged Answer never equals a proxy, even
        // if its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        AnswerRealmProxy aAnswer = (AnswerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAnswer.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, but null against non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnswer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after the path and table name match, because the same
        // index can appear in different tables or files.
        if (proxyState.getRow$realm().getIndex() != aAnswer.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
