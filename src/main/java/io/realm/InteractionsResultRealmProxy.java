/*
 * Maps the InteractionsResult model onto a Realm table whose twelve columns are all single links
 * to Counts rows. The nested column-info class resolves each column index by name from the schema.
 * Each managed instance reads and writes those links through the row held in its ProxyState, which
 * realm$injectObjectContext fills from the shared object context. The static methods bring data
 * into the table from JSON objects, JSON streams, copies of unmanaged objects and bulk inserts
 * keyed by row index. Each of them hands nested Counts values to CountsRealmProxy and uses a cache
 * so an object met twice maps to one result. createDetachedCopy goes the other way and builds
 * unmanaged copies to a chosen depth, while equals and hashCode identify an instance by Realm
 * path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.interactions.Counts;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;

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
 * Managed subclass of InteractionsResult: it extends the model so callers keep the model type, and
 * it overrides every realmGet$ and realmSet$ accessor so reads and writes go to the database row
 * instead of Java fields. All twelve properties are links to Counts, so every accessor pair has
 * the same shape and differs only in the column index and property name it uses.
 */
public class InteractionsResultRealmProxy extends InteractionsResult
        implements InteractionsResultRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index of each link property, resolved once per schema so accessors never
     * look a column up by name. The twelve fields must stay in step with the schema constructor,
     * the copy method, FIELD_NAMES and createExpectedObjectSchemaInfo; a property added to only
     * some of them leaves its index at the long default of zero, which points at whatever column
     * sits first.
     */
    static final class InteractionsResultColumnInfo extends ColumnInfo {
        /**
         * Column index of the winkCounts link in the InteractionsResult table; each field below
         * holds the same kind of index for the property whose name it carries.
         */
        long winkCountsIndex;
        long favoriteCountsIndex;
        long photoLikeCountsIndex;
        long profileViewCountsIndex;
        long interestCountsIndex;
        long messageCountsIndex;
        long replyForFreeMessageCountsIndex;
        long matchtalkCountsIndex;
        long matchtalkVoiceMailIndex;
        long matchtalkInviteIndex;
        long matchtalkConnectionIndex;
        long eventShareCountsIndex;

        /**
         * Looks up the InteractionsResult object schema and records the column index of each
         * property by its name. The 12 passed to super sizes the base class for exactly the twelve
         * columns added here, one per call to addColumnDetails.
         */
        InteractionsResultColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // The class-name string must match getSimpleClassName and the name given to the schema
            // builder, otherwise the lookup finds no object schema to read columns from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InteractionsResult");
            this.winkCountsIndex = addColumnDetails("winkCounts", objectSchemaInfo);
            this.favoriteCountsIndex = addColumnDetails("favoriteCounts", objectSchemaInfo);
            this.photoLikeCountsIndex = addColumnDetails("photoLikeCounts", objectSchemaInfo);
            this.profileViewCountsIndex = addColumnDetails("profileViewCounts", objectSchemaInfo);
            this.interestCountsIndex = addColumnDetails("interestCounts", objectSchemaInfo);
            this.messageCountsIndex = addColumnDetails("messageCounts", objectSchemaInfo);
            this.replyForFreeMessageCountsIndex = addColumnDetails("replyForFreeMessageCounts", objectSchemaInfo);
            this.matchtalkCountsIndex = addColumnDetails("matchtalkCounts", objectSchemaInfo);
            this.matchtalkVoiceMailIndex = addColumnDetails("matchtalkVoiceMail", objectSchemaInfo);
            this.matchtalkInviteIndex = addColumnDetails("matchtalkInvite", objectSchemaInfo);
            this.matchtalkConnectionIndex = addColumnDetails("matchtalkConnection", objectSchemaInfo);
            this.eventShareCountsIndex = addColumnDetails("eventShareCounts", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the mutable flag goes to the base class, and
         * copy(src, this) then carries over every column index from the source.
         */
        InteractionsResultColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InteractionsResultColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InteractionsResultColumnInfo src = (InteractionsResultColumnInfo) rawSrc;
            final InteractionsResultColumnInfo dst = (InteractionsResultColumnInfo) rawDst;
            dst.winkCountsIndex = src.winkCountsIndex;
            dst.favoriteCountsIndex = src.favoriteCountsIndex;
            dst.photoLikeCountsIndex = src.photoLikeCountsIndex;
            dst.profileViewCountsIndex = src.profileViewCountsIndex;
            dst.interestCountsIndex = src.interestCountsIndex;
            dst.messageCountsIndex = src.messageCountsIndex;
            dst.replyForFreeMessageCountsIndex = src.replyForFreeMessageCountsIndex;
            dst.matchtalkCountsIndex = src.matchtalkCountsIndex;
            dst.matchtalkVoiceMailIndex = src.matchtalkVoiceMailIndex;
            dst.matchtalkInviteIndex = src.matchtalkInviteIndex;
            dst.matchtalkConnectionIndex = src.matchtalkConnectionIndex;
            dst.eventShareCountsIndex = src.eventShareCountsIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor reads its column index from here
     * instead of asking the schema on each call.
     */
    private InteractionsResultColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded-field list for this
     * instance. It is null until realm$injectObjectContext runs, and every accessor dereferences
     * it without a null check.
     */
    private ProxyState<InteractionsResult> proxyState;
    /**
     * Property names in schema order, wrapped in an unmodifiable list so the list handed out by
     * getFieldNames cannot be changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The initial capacity of 12 equals the number of names added below, so the list is filled
        // without resizing.
        List<String> fieldNames = new ArrayList<String>(12);
        fieldNames.add("winkCounts");
        fieldNames.add("favoriteCounts");
        fieldNames.add("photoLikeCounts");
        fieldNames.add("profileViewCounts");
        fieldNames.add("interestCounts");
        fieldNames.add("messageCounts");
        fieldNames.add("replyForFreeMessageCounts");
        fieldNames.add("matchtalkCounts");
        fieldNames.add("matchtalkVoiceMail");
        fieldNames.add("matchtalkInvite");
        fieldNames.add("matchtalkConnection");
        fieldNames.add("eventShareCounts");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body calls into proxyState, so realm$injectObjectContext must already have filled it;
     * otherwise this line throws NullPointerException. Once construction is marked finished,
     * setters stop taking their construction path and write straight to the row with the checks
     * that go with it.
     */
    InteractionsResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the Realm, row and column info bound the first time
        // are never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Everything this instance needs is taken from the shared object context. The cast below
        // assumes the context holds column info for InteractionsResult; context prepared for
        // another model would throw ClassCastException here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InteractionsResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InteractionsResult>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values matter only while the object is under construction: they decide whether
        // setters called in that phase write anything and which property names they skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$winkCounts() {
        // checkIfValid throws when the Realm is closed or used from a thread other than the one
        // that opened it, before any row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.winkCountsIndex)) {
            return null;
        }
        // The false argument means the returned Counts accepts no default values during its own
        // construction, and the empty list excludes no field; getLink supplies the target row
        // index.
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.winkCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$winkCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, a value set during construction is dropped entirely,
            // leaving the link as the row already holds it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is skipped because the caller writes it afterwards;
            // createOrUpdateUsingJsonObject, for one, excludes every key present in its JSON.
            if (!proxyState.getExcludeFields$realm().contains("winkCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    // Only this construction path copies an unmanaged value in; the path after
                    // construction never does. The cast assumes the instance lives in a Realm
                    // rather than another BaseRealm subclass.
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    // A null value after the copy step still clears the link, so a
                    // construction-time null overrides any link the row may already hold.
                    row.nullifyLink(columnInfo.winkCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    // Writes through the table using this row's index and the target's row index;
                    // the trailing true marks the write as a default value rather than an explicit
                    // one.
                    row.getTable().setLink(columnInfo.winkCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            // The after-construction path checks the Realm before every write, so calls on a
            // closed Realm or from another thread fail before the row is changed.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.winkCountsIndex);
            } else {
                // checkValidObject rejects a value that is not a managed object usable with this
                // Realm, so an unmanaged Counts has to be copied into the Realm before it is
                // assigned here.
                proxyState.checkValidObject(value);
                // Only the target's row index is stored; the Counts object passed in is not kept
                // by this instance, and a later read builds a fresh one.
                proxyState.getRow$realm().setLink(columnInfo.winkCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$favoriteCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.favoriteCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.favoriteCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$favoriteCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This string must equal the property name used in excludeFields and FIELD_NAMES; if
            // they drift apart, a construction-time value would be written to a field the caller
            // meant to set itself.
            if (!proxyState.getExcludeFields$realm().contains("favoriteCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.favoriteCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    // The link is stored as the target's row index, read from the linked object's
                    // own ProxyState after the copy step made it managed.
                    row.getTable().setLink(columnInfo.favoriteCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.favoriteCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                // A Counts from another Realm or an unmanaged one fails in checkValidObject above,
                // so no cross-Realm link can be written by this line.
                proxyState.getRow$realm().setLink(columnInfo.favoriteCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$photoLikeCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.photoLikeCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.photoLikeCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$photoLikeCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("photoLikeCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    // copyToRealm gives back a managed copy, and that copy, not the caller's
                    // object, is what the new link points at; later edits to the original
                    // unmanaged Counts do not reach the row.
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.photoLikeCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.photoLikeCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.photoLikeCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.photoLikeCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$profileViewCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.profileViewCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.profileViewCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$profileViewCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("profileViewCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                // The row is read once into a local so both branches below act on the same row
                // object.
                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.profileViewCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.profileViewCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.profileViewCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.profileViewCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$interestCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.interestCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.interestCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$interestCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("interestCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.interestCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    // The row index of the linked object comes from its own ProxyState, which
                    // exists only because the value is managed at this point.
                    row.getTable().setLink(columnInfo.interestCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.interestCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.interestCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$messageCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.messageCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.messageCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$messageCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("messageCounts")) {
                Counts linkedObject = value;
                // A value that is already managed skips the copy and is linked as given;
                // checkValidObject then checks that it belongs to this Realm.
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.messageCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.messageCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.messageCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.messageCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$replyForFreeMessageCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.replyForFreeMessageCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.replyForFreeMessageCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$replyForFreeMessageCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A property name that appears in excludeFields is left untouched during construction
            // and written only by the caller afterwards.
            if (!proxyState.getExcludeFields$realm().contains("replyForFreeMessageCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.replyForFreeMessageCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.replyForFreeMessageCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.replyForFreeMessageCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.replyForFreeMessageCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$matchtalkCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.matchtalkCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.matchtalkCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$matchtalkCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("matchtalkCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.matchtalkCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    // The true flag marks this link as a default value, as every construction-time
                    // write in this class does; writes after construction go through setLink on
                    // the row without this flag.
                    row.getTable().setLink(columnInfo.matchtalkCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.matchtalkCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.matchtalkCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$matchtalkVoiceMail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.matchtalkVoiceMailIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.matchtalkVoiceMailIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$matchtalkVoiceMail(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("matchtalkVoiceMail")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.matchtalkVoiceMailIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    // Only construction-time writes link through the table by explicit row
                    // indices; after construction the row's own setLink is used with the target's
                    // index.
                    row.getTable().setLink(columnInfo.matchtalkVoiceMailIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.matchtalkVoiceMailIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.matchtalkVoiceMailIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$matchtalkInvite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.matchtalkInviteIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.matchtalkInviteIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$matchtalkInvite(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("matchtalkInvite")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.matchtalkInviteIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.matchtalkInviteIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Clearing a link changes only this row; the Counts row it pointed at stays in its
                // table.
                proxyState.getRow$realm().nullifyLink(columnInfo.matchtalkInviteIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.matchtalkInviteIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$matchtalkConnection() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.matchtalkConnectionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.matchtalkConnectionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$matchtalkConnection(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("matchtalkConnection")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    // The copy step runs only for non-null unmanaged values; a null value reaches
                    // nullifyLink below unchanged.
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.matchtalkConnectionIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.matchtalkConnectionIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.matchtalkConnectionIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.matchtalkConnectionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Counts realmGet$eventShareCounts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventShareCountsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Counts.class, proxyState.getRow$realm().getLink(columnInfo.eventShareCountsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$eventShareCounts(Counts value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("eventShareCounts")) {
                Counts linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.eventShareCountsIndex);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    row.getTable().setLink(columnInfo.eventShareCountsIndex, row.getIndex(), ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.eventShareCountsIndex);
            } else {
                proxyState.checkValidObject(value);
                // As in every setter, after construction the value is linked, not copied, so the
                // caller must hand in a Counts already managed by this Realm.
                proxyState.getRow$realm().setLink(columnInfo.eventShareCountsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: the class name, 12 persisted properties and 0
     * computed ones, each an OBJECT link to the Counts class. The order of the calls matches
     * FIELD_NAMES and the column-info constructor, and no primary key is declared.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InteractionsResult", 12, 0);
        builder.addPersistedLinkProperty("winkCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("favoriteCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("photoLikeCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("profileViewCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("interestCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("messageCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("replyForFreeMessageCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("matchtalkCounts", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("matchtalkVoiceMail", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("matchtalkInvite", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("matchtalkConnection", RealmFieldType.OBJECT, "Counts");
        builder.addPersistedLinkProperty("eventShareCounts", RealmFieldType.OBJECT, "Counts");
        // The built schema info is taken once, into expectedObjectSchemaInfo, when the class is
        // loaded.
        return builder.build();
    }

    /**
     * Built once at class load and then shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Hands out the same shared instance on every call; no new schema info is built here.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for a given schema by resolving each property name to its column index
     * in that schema.
     */
    public static InteractionsResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InteractionsResultColumnInfo(schemaInfo);
    }

    /**
     * The name used for the table and the schema lookups; it must match the string in the schema
     * builder and the column-info constructor.
     */
    public static String getSimpleClassName() {
        return "InteractionsResult";
    }

    /**
     * Returns the unmodifiable list, so callers cannot add or remove property names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static InteractionsResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the keys present in the JSON; a key that is present with a null value is still
        // excluded, because the loop below writes null for it explicitly.
        final List<String> excludeFields = new ArrayList<String>(12);
        if (json.has("winkCounts")) {
            excludeFields.add("winkCounts");
        }
        if (json.has("favoriteCounts")) {
            excludeFields.add("favoriteCounts");
        }
        if (json.has("photoLikeCounts")) {
            excludeFields.add("photoLikeCounts");
        }
        if (json.has("profileViewCounts")) {
            excludeFields.add("profileViewCounts");
        }
        if (json.has("interestCounts")) {
            excludeFields.add("interestCounts");
        }
        if (json.has("messageCounts")) {
            excludeFields.add("messageCounts");
        }
        if (json.has("replyForFreeMessageCounts")) {
            excludeFields.add("replyForFreeMessageCounts");
        }
        if (json.has("matchtalkCounts")) {
            excludeFields.add("matchtalkCounts");
        }
        if (json.has("matchtalkVoiceMail")) {
            excludeFields.add("matchtalkVoiceMail");
        }
        if (json.has("matchtalkInvite")) {
            excludeFields.add("matchtalkInvite");
        }
        if (json.has("matchtalkConnection")) {
            excludeFields.add("matchtalkConnection");
        }
        if (json.has("eventShareCounts")) {
            excludeFields.add("eventShareCounts");
        }
        // The true argument lets construction-time setters apply values, and excludeFields keeps
        // them off every key the JSON will set, so only keys missing from the JSON can receive a
        // construction-time value.
        InteractionsResult obj = realm.createObjectInternal(InteractionsResult.class, true, excludeFields);
        // All writes below go through the proxy interface, whose setters take the path after
        // construction and so require managed values or null.
        final InteractionsResultRealmProxyInterface objProxy = (InteractionsResultRealmProxyInterface) obj;
        // A key that is missing leaves the link as construction left it, while an explicit JSON
        // null clears it; the two cases are not treated alike.
        if (json.has("winkCounts")) {
            if (json.isNull("winkCounts")) {
                objProxy.realmSet$winkCounts(null);
            } else {
                // getJSONObject throws JSONException when the value is not a JSON object, for
                // example a number or array, and the call then fails without returning a result.
                Counts winkCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("winkCounts"), update);
                // The nested result comes from CountsRealmProxy and is passed straight to the
                // setter, which accepts it only as a managed Counts of this Realm.
                objProxy.realmSet$winkCounts(winkCountsObj);
            }
        }
        if (json.has("favoriteCounts")) {
            if (json.isNull("favoriteCounts")) {
                objProxy.realmSet$favoriteCounts(null);
            } else {
                Counts favoriteCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("favoriteCounts"), update);
                objProxy.realmSet$favoriteCounts(favoriteCountsObj);
            }
        }
        if (json.has("photoLikeCounts")) {
            if (json.isNull("photoLikeCounts")) {
                objProxy.realmSet$photoLikeCounts(null);
            } else {
                Counts photoLikeCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("photoLikeCounts"), update);
                objProxy.realmSet$photoLikeCounts(photoLikeCountsObj);
            }
        }
        if (json.has("profileViewCounts")) {
            if (json.isNull("profileViewCounts")) {
                objProxy.realmSet$profileViewCounts(null);
            } else {
                Counts profileViewCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profileViewCounts"), update);
                objProxy.realmSet$profileViewCounts(profileViewCountsObj);
            }
        }
        if (json.has("interestCounts")) {
            if (json.isNull("interestCounts")) {
                objProxy.realmSet$interestCounts(null);
            } else {
                Counts interestCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("interestCounts"), update);
                objProxy.realmSet$interestCounts(interestCountsObj);
            }
        }
        if (json.has("messageCounts")) {
            if (json.isNull("messageCounts")) {
                objProxy.realmSet$messageCounts(null);
            } else {
                Counts messageCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("messageCounts"), update);
                objProxy.realmSet$messageCounts(messageCountsObj);
            }
        }
        if (json.has("replyForFreeMessageCounts")) {
            if (json.isNull("replyForFreeMessageCounts")) {
                objProxy.realmSet$replyForFreeMessageCounts(null);
            } else {
                Counts replyForFreeMessageCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("replyForFreeMessageCounts"), update);
                objProxy.realmSet$replyForFreeMessageCounts(replyForFreeMessageCountsObj);
            }
        }
        if (json.has("matchtalkCounts")) {
            if (json.isNull("matchtalkCounts")) {
                objProxy.realmSet$matchtalkCounts(null);
            } else {
                Counts matchtalkCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("matchtalkCounts"), update);
                objProxy.realmSet$matchtalkCounts(matchtalkCountsObj);
            }
        }
        if (json.has("matchtalkVoiceMail")) {
            if (json.isNull("matchtalkVoiceMail")) {
                objProxy.realmSet$matchtalkVoiceMail(null);
            } else {
                Counts matchtalkVoiceMailObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("matchtalkVoiceMail"), update);
                objProxy.realmSet$matchtalkVoiceMail(matchtalkVoiceMailObj);
            }
        }
        if (json.has("matchtalkInvite")) {
            if (json.isNull("matchtalkInvite")) {
                objProxy.realmSet$matchtalkInvite(null);
            } else {
                Counts matchtalkInviteObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("matchtalkInvite"), update);
                objProxy.realmSet$matchtalkInvite(matchtalkInviteObj);
            }
        }
        if (json.has("matchtalkConnection")) {
            if (json.isNull("matchtalkConnection")) {
                objProxy.realmSet$matchtalkConnection(null);
            } else {
                Counts matchtalkConnectionObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("matchtalkConnection"), update);
                objProxy.realmSet$matchtalkConnection(matchtalkConnectionObj);
            }
        }
        if (json.has("eventShareCounts")) {
            if (json.isNull("eventShareCounts")) {
                objProxy.realmSet$eventShareCounts(null);
            } else {
                Counts eventShareCountsObj = CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("eventShareCounts"), update);
                objProxy.realmSet$eventShareCounts(eventShareCountsObj);
            }
        }
        // The returned object is already managed; every link set above was written to its row as
        // the loop ran.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static InteractionsResult createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is unmanaged here, so values gathered by the loop reach the database only
        // through the copyToRealm call at the end.
        final InteractionsResult obj = new InteractionsResult();
        final InteractionsResultRealmProxyInterface objProxy = (InteractionsResultRealmProxyInterface) obj;
        // The stream must be positioned at the start of a JSON object; any other token makes
        // beginObject throw IOException-family errors from the reader.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("winkCounts")) {
                // peek only looks at the next token; the null has to be consumed with skipValue so
                // the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$winkCounts(null);
                } else {
                    // The nested reader call consumes the whole Counts object, leaving the stream
                    // at the next name of this object.
                    Counts winkCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$winkCounts(winkCountsObj);
                }
            } else if (name.equals("favoriteCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favoriteCounts(null);
                } else {
                    Counts favoriteCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$favoriteCounts(favoriteCountsObj);
                }
            } else if (name.equals("photoLikeCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photoLikeCounts(null);
                } else {
                    Counts photoLikeCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$photoLikeCounts(photoLikeCountsObj);
                }
            } else if (name.equals("profileViewCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileViewCounts(null);
                } else {
                    Counts profileViewCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$profileViewCounts(profileViewCountsObj);
                }
            } else if (name.equals("interestCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$interestCounts(null);
                } else {
                    Counts interestCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$interestCounts(interestCountsObj);
                }
            } else if (name.equals("messageCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageCounts(null);
                } else {
                    Counts messageCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$messageCounts(messageCountsObj);
                }
            } else if (name.equals("replyForFreeMessageCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyForFreeMessageCounts(null);
                } else {
                    Counts replyForFreeMessageCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$replyForFreeMessageCounts(replyForFreeMessageCountsObj);
                }
            } else if (name.equals("matchtalkCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$matchtalkCounts(null);
                } else {
                    Counts matchtalkCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$matchtalkCounts(matchtalkCountsObj);
                }
            } else if (name.equals("matchtalkVoiceMail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$matchtalkVoiceMail(null);
                } else {
                    Counts matchtalkVoiceMailObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$matchtalkVoiceMail(matchtalkVoiceMailObj);
                }
            } else if (name.equals("matchtalkInvite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$matchtalkInvite(null);
                } else {
                    Counts matchtalkInviteObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$matchtalkInvite(matchtalkInviteObj);
                }
            } else if (name.equals("matchtalkConnection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$matchtalkConnection(null);
                } else {
                    Counts matchtalkConnectionObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$matchtalkConnection(matchtalkConnectionObj);
                }
            } else if (name.equals("eventShareCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventShareCounts(null);
                } else {
                    Counts eventShareCountsObj = CountsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$eventShareCounts(eventShareCountsObj);
                }
            } else {
                // Skipping unknown keys, value included, keeps the reader aligned, so JSON with
                // extra properties still loads.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the call fails if the stream does not close the
        // object here.
        reader.endObject();
        // copyToRealm creates the managed row and copies the links; the unmanaged obj built above
        // is discarded and the managed copy returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed InteractionsResult for the given object. An object already managed by a
     * Realm at the same path is returned unchanged, one from another thread is rejected, and
     * anything else is copied, reusing the copy cached for this object when there is one.
     */
    public static InteractionsResult copyOrUpdate(Realm realm, InteractionsResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies bound to a Realm take this branch; a plain unmanaged model, or a proxy
        // whose Realm is null, goes straight to the copy step.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so a thread mismatch throws
            // IllegalArgumentException before any data is read from the other Realm.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm's file, so no copy is needed;
            // a different path on the same thread falls through to copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for this whole operation, so an
        // object reached twice yields one copy.
        RealmModel realmObject = (RealmObjectProxy)cache.get(object);
        if (realmObject != null) {
            return (InteractionsResult) realmObject;
        } else {
            // copy also records the new object in the cache before following links, so later
            // lookups find it.
            realmObject = copy(realm, object, update, cache);
        }
        return (InteractionsResult) realmObject;
    }

    /**
     * Creates a new managed InteractionsResult row and copies each link from the source object.
     * Null links stay null, links to objects already in the cache reuse their managed copy, and
     * the rest go through CountsRealmProxy.copyOrUpdate with the same cache and update flag.
     */
    public static InteractionsResult copy(Realm realm, InteractionsResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit returns the earlier copy without making a second row for the same source
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InteractionsResult) cachedRealmObject;
        } else {
            // false disables construction-time defaults and the empty list excludes nothing, so
            // the new row holds only what the copy loop below writes.
            InteractionsResult realmObject = realm.createObjectInternal(InteractionsResult.class, false, Collections.<String>emptyList());
            // Registering the copy before following any link means a chain that leads back to this
            // source object ends at this copy instead of recursing again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final InteractionsResultRealmProxyInterface realmObjectSource = (InteractionsResultRealmProxyInterface) newObject;
            final InteractionsResultRealmProxyInterface realmObjectCopy = (InteractionsResultRealmProxyInterface) realmObject;

            // Each link is read from the source through the proxy interface, which works for both
            // managed and unmanaged sources.
            Counts winkCountsObj = realmObjectSource.realmGet$winkCounts();
            if (winkCountsObj == null) {
                realmObjectCopy.realmSet$winkCounts(null);
            } else {
                // Looks for a managed copy made earlier in this operation; if the same Counts
                // feeds several links, all of them point at one row.
                Counts cachewinkCounts = (Counts) cache.get(winkCountsObj);
                if (cachewinkCounts != null) {
                    realmObjectCopy.realmSet$winkCounts(cachewinkCounts);
                } else {
                    // copyOrUpdate returns the source unchanged if it is already managed by this
                    // Realm's file, otherwise a managed copy, which the setter then accepts.
                    realmObjectCopy.realmSet$winkCounts(CountsRealmProxy.copyOrUpdate(realm, winkCountsObj, update, cache));
                }
            }

            Counts favoriteCountsObj = realmObjectSource.realmGet$favoriteCounts();
            if (favoriteCountsObj == null) {
                realmObjectCopy.realmSet$favoriteCounts(null);
            } else {
                Counts cachefavoriteCounts = (Counts) cache.get(favoriteCountsObj);
                if (cachefavoriteCounts != null) {
                    realmObjectCopy.realmSet$favoriteCounts(cachefavoriteCounts);
                } else {
                    realmObjectCopy.realmSet$favoriteCounts(CountsRealmProxy.copyOrUpdate(realm, favoriteCountsObj, update, cache));
                }
            }

            Counts photoLikeCountsObj = realmObjectSource.realmGet$photoLikeCounts();
            if (photoLikeCountsObj == null) {
                realmObjectCopy.realmSet$photoLikeCounts(null);
            } else {
                Counts cachephotoLikeCounts = (Counts) cache.get(photoLikeCountsObj);
                if (cachephotoLikeCounts != null) {
                    realmObjectCopy.realmSet$photoLikeCounts(cachephotoLikeCounts);
                } else {
                    realmObjectCopy.realmSet$photoLikeCounts(CountsRealmProxy.copyOrUpdate(realm, photoLikeCountsObj, update, cache));
                }
            }

            Counts profileViewCountsObj = realmObjectSource.realmGet$profileViewCounts();
            if (profileViewCountsObj == null) {
                realmObjectCopy.realmSet$profileViewCounts(null);
            } else {
                Counts cacheprofileViewCounts = (Counts) cache.get(profileViewCountsObj);
                if (cacheprofileViewCounts != null) {
                    realmObjectCopy.realmSet$profileViewCounts(cacheprofileViewCounts);
                } else {
                    realmObjectCopy.realmSet$profileViewCounts(CountsRealmProxy.copyOrUpdate(realm, profileViewCountsObj, update, cache));
                }
            }

            Counts interestCountsObj = realmObjectSource.realmGet$interestCounts();
            if (interestCountsObj == null) {
                realmObjectCopy.realmSet$interestCounts(null);
            } else {
                Counts cacheinterestCounts = (Counts) cache.get(interestCountsObj);
                if (cacheinterestCounts != null) {
                    realmObjectCopy.realmSet$interestCounts(cacheinterestCounts);
                } else {
                    realmObjectCopy.realmSet$interestCounts(CountsRealmProxy.copyOrUpdate(realm, interestCountsObj, update, cache));
                }
            }

            Counts messageCountsObj = realmObjectSource.realmGet$messageCounts();
            if (messageCountsObj == null) {
                realmObjectCopy.realmSet$messageCounts(null);
            } else {
                Counts cachemessageCounts = (Counts) cache.get(messageCountsObj);
                if (cachemessageCounts != null) {
                    realmObjectCopy.realmSet$messageCounts(cachemessageCounts);
                } else {
                    realmObjectCopy.realmSet$messageCounts(CountsRealmProxy.copyOrUpdate(realm, messageCountsObj, update, cache));
                }
            }

            Counts replyForFreeMessageCountsObj = realmObjectSource.realmGet$replyForFreeMessageCounts();
            if (replyForFreeMessageCountsObj == null) {
                realmObjectCopy.realmSet$replyForFreeMessageCounts(null);
            } else {
                Counts cachereplyForFreeMessageCounts = (Counts) cache.get(replyForFreeMessageCountsObj);
                if (cachereplyForFreeMessageCounts != null) {
                    realmObjectCopy.realmSet$replyForFreeMessageCounts(cachereplyForFreeMessageCounts);
                } else {
                    realmObjectCopy.realmSet$replyForFreeMessageCounts(CountsRealmProxy.copyOrUpdate(realm, replyForFreeMessageCountsObj, update, cache));
                }
            }

            Counts matchtalkCountsObj = realmObjectSource.realmGet$matchtalkCounts();
            if (matchtalkCountsObj == null) {
                realmObjectCopy.realmSet$matchtalkCounts(null);
            } else {
                Counts cachematchtalkCounts = (Counts) cache.get(matchtalkCountsObj);
                if (cachematchtalkCounts != null) {
                    realmObjectCopy.realmSet$matchtalkCounts(cachematchtalkCounts);
                } else {
                    realmObjectCopy.realmSet$matchtalkCounts(CountsRealmProxy.copyOrUpdate(realm, matchtalkCountsObj, update, cache));
                }
            }

            Counts matchtalkVoiceMailObj = realmObjectSource.realmGet$matchtalkVoiceMail();
            if (matchtalkVoiceMailObj == null) {
                realmObjectCopy.realmSet$matchtalkVoiceMail(null);
            } else {
                Counts cachematchtalkVoiceMail = (Counts) cache.get(matchtalkVoiceMailObj);
                if (cachematchtalkVoiceMail != null) {
                    realmObjectCopy.realmSet$matchtalkVoiceMail(cachematchtalkVoiceMail);
                } else {
                    realmObjectCopy.realmSet$matchtalkVoiceMail(CountsRealmProxy.copyOrUpdate(realm, matchtalkVoiceMailObj, update, cache));
                }
            }

            Counts matchtalkInviteObj = realmObjectSource.realmGet$matchtalkInvite();
            if (matchtalkInviteObj == null) {
                realmObjectCopy.realmSet$matchtalkInvite(null);
            } else {
                Counts cachematchtalkInvite = (Counts) cache.get(matchtalkInviteObj);
                if (cachematchtalkInvite != null) {
                    realmObjectCopy.realmSet$matchtalkInvite(cachematchtalkInvite);
                } else {
                    realmObjectCopy.realmSet$matchtalkInvite(CountsRealmProxy.copyOrUpdate(realm, matchtalkInviteObj, update, cache));
                }
            }

            Counts matchtalkConnectionObj = realmObjectSource.realmGet$matchtalkConnection();
            if (matchtalkConnectionObj == null) {
                realmObjectCopy.realmSet$matchtalkConnection(null);
            } else {
                Counts cachematchtalkConnection = (Counts) cache.get(matchtalkConnectionObj);
                if (cachematchtalkConnection != null) {
                    realmObjectCopy.realmSet$matchtalkConnection(cachematchtalkConnection);
                } else {
                    realmObjectCopy.realmSet$matchtalkConnection(CountsRealmProxy.copyOrUpdate(realm, matchtalkConnectionObj, update, cache));
                }
            }

            Counts eventShareCountsObj = realmObjectSource.realmGet$eventShareCounts();
            if (eventShareCountsObj == null) {
                realmObjectCopy.realmSet$eventShareCounts(null);
            } else {
                Counts cacheeventShareCounts = (Counts) cache.get(eventShareCountsObj);
                if (cacheeventShareCounts != null) {
                    realmObjectCopy.realmSet$eventShareCounts(cacheeventShareCounts);
                } else {
                    realmObjectCopy.realmSet$eventShareCounts(CountsRealmProxy.copyOrUpdate(realm, eventShareCountsObj, update, cache));
                }
            }
            // The returned object is managed and its twelve links have been written, null or not.
            return realmObject;
        }
    }

    /**
     * Writes one object into the table without creating a proxy and returns its row index. An
     * object already managed by a Realm at the same path returns its existing row index; otherwise
     * a new row is created, recorded in the cache, and each non-null link is set, inserting the
     * target Counts first when the cache does not know it. Null links are left as the new row
     * holds them.
     */
    public static long insert(Realm realm, InteractionsResult object, Map<RealmModel, Long> cache) {
        // This early return does not add the object to the cache, unlike the same check in the
        // iterator version.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InteractionsResult.class);
        // The raw table pointer lets the link writes below call the static native setter directly.
        long tableNativePtr = table.getNativePtr();
        InteractionsResultColumnInfo columnInfo = (InteractionsResultColumnInfo) realm.getSchema().getColumnInfo(InteractionsResult.class);
        // InteractionsResult has no primary key, so each object reaching this step gets a
        // brand-new row.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the links are written, so a chain that leads back to this
        // object finds its row instead of inserting it again.
        cache.put(object, rowIndex);

        Counts winkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$winkCounts();
        if (winkCountsObj != null) {
            // The cache maps objects to row indices; for example, if it already maps this Counts
            // to row 7, the link is set to 7 and no new Counts row is made.
            Long cachewinkCounts = cache.get(winkCountsObj);
            if (cachewinkCounts == null) {
                // The nested insert returns the row index of the Counts, which the link below
                // stores.
                cachewinkCounts = CountsRealmProxy.insert(realm, winkCountsObj, cache);
            }
            // The false flag marks the write as an explicit value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.winkCountsIndex, rowIndex, cachewinkCounts, false);
        }

        Counts favoriteCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$favoriteCounts();
        if (favoriteCountsObj != null) {
            Long cachefavoriteCounts = cache.get(favoriteCountsObj);
            if (cachefavoriteCounts == null) {
                cachefavoriteCounts = CountsRealmProxy.insert(realm, favoriteCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.favoriteCountsIndex, rowIndex, cachefavoriteCounts, false);
        }

        Counts photoLikeCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$photoLikeCounts();
        if (photoLikeCountsObj != null) {
            Long cachephotoLikeCounts = cache.get(photoLikeCountsObj);
            if (cachephotoLikeCounts == null) {
                cachephotoLikeCounts = CountsRealmProxy.insert(realm, photoLikeCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoLikeCountsIndex, rowIndex, cachephotoLikeCounts, false);
        }

        Counts profileViewCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$profileViewCounts();
        if (profileViewCountsObj != null) {
            Long cacheprofileViewCounts = cache.get(profileViewCountsObj);
            if (cacheprofileViewCounts == null) {
                cacheprofileViewCounts = CountsRealmProxy.insert(realm, profileViewCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profileViewCountsIndex, rowIndex, cacheprofileViewCounts, false);
        }

        Counts interestCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$interestCounts();
        if (interestCountsObj != null) {
            Long cacheinterestCounts = cache.get(interestCountsObj);
            if (cacheinterestCounts == null) {
                cacheinterestCounts = CountsRealmProxy.insert(realm, interestCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.interestCountsIndex, rowIndex, cacheinterestCounts, false);
        }

        Counts messageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$messageCounts();
        if (messageCountsObj != null) {
            Long cachemessageCounts = cache.get(messageCountsObj);
            if (cachemessageCounts == null) {
                cachemessageCounts = CountsRealmProxy.insert(realm, messageCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.messageCountsIndex, rowIndex, cachemessageCounts, false);
        }

        Counts replyForFreeMessageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$replyForFreeMessageCounts();
        if (replyForFreeMessageCountsObj != null) {
            Long cachereplyForFreeMessageCounts = cache.get(replyForFreeMessageCountsObj);
            if (cachereplyForFreeMessageCounts == null) {
                cachereplyForFreeMessageCounts = CountsRealmProxy.insert(realm, replyForFreeMessageCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.replyForFreeMessageCountsIndex, rowIndex, cachereplyForFreeMessageCounts, false);
        }

        Counts matchtalkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkCounts();
        if (matchtalkCountsObj != null) {
            Long cachematchtalkCounts = cache.get(matchtalkCountsObj);
            if (cachematchtalkCounts == null) {
                cachematchtalkCounts = CountsRealmProxy.insert(realm, matchtalkCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkCountsIndex, rowIndex, cachematchtalkCounts, false);
        }

        Counts matchtalkVoiceMailObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkVoiceMail();
        if (matchtalkVoiceMailObj != null) {
            Long cachematchtalkVoiceMail = cache.get(matchtalkVoiceMailObj);
            if (cachematchtalkVoiceMail == null) {
                cachematchtalkVoiceMail = CountsRealmProxy.insert(realm, matchtalkVoiceMailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkVoiceMailIndex, rowIndex, cachematchtalkVoiceMail, false);
        }

        Counts matchtalkInviteObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkInvite();
        if (matchtalkInviteObj != null) {
            Long cachematchtalkInvite = cache.get(matchtalkInviteObj);
            if (cachematchtalkInvite == null) {
                cachematchtalkInvite = CountsRealmProxy.insert(realm, matchtalkInviteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkInviteIndex, rowIndex, cachematchtalkInvite, false);
        }

        Counts matchtalkConnectionObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkConnection();
        if (matchtalkConnectionObj != null) {
            Long cachematchtalkConnection = cache.get(matchtalkConnectionObj);
            if (cachematchtalkConnection == null) {
                cachematchtalkConnection = CountsRealmProxy.insert(realm, matchtalkConnectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkConnectionIndex, rowIndex, cachematchtalkConnection, false);
        }

        Counts eventShareCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$eventShareCounts();
        if (eventShareCountsObj != null) {
            Long cacheeventShareCounts = cache.get(eventShareCountsObj);
            if (cacheeventShareCounts == null) {
                cacheeventShareCounts = CountsRealmProxy.insert(realm, eventShareCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventShareCountsIndex, rowIndex, cacheeventShareCounts, false);
        }
        // The row index is returned so a caller inserting a parent object can link to this row.
        return rowIndex;
    }

    /**
     * Inserts every InteractionsResult from the iterator using one table handle and one column
     * info for the whole batch. Objects already in the cache are skipped, managed objects of this
     * Realm's file are recorded with their existing row index, and the rest get a new row with
     * their non-null links written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InteractionsResult.class);
        long tableNativePtr = table.getNativePtr();
        InteractionsResultColumnInfo columnInfo = (InteractionsResultColumnInfo) realm.getSchema().getColumnInfo(InteractionsResult.class);
        // Declared outside the loop and reassigned on each step; each element is cast to
        // InteractionsResult, so an element of another model type throws ClassCastException.
        InteractionsResult object = null;
        while (objects.hasNext()) {
            object = (InteractionsResult) objects.next();
            // Skipping cached objects means an object repeated in the iterator, or already
            // inserted through a link, adds no second row.
            if(!cache.containsKey(object)) {
                // A managed object from the same file is cached under its existing row index and
                // not rewritten, so later links to it use that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Recorded before its links are followed, for the same reason as in the single
                // insert.
                cache.put(object, rowIndex);

                Counts winkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$winkCounts();
                if (winkCountsObj != null) {
                    Long cachewinkCounts = cache.get(winkCountsObj);
                    if (cachewinkCounts == null) {
                        cachewinkCounts = CountsRealmProxy.insert(realm, winkCountsObj, cache);
                    }
                    // Uses the Table instance method here, while the single-object version calls
                    // the static native setter; both write the target row index into the link
                    // column.
                    table.setLink(columnInfo.winkCountsIndex, rowIndex, cachewinkCounts, false);
                }

                Counts favoriteCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$favoriteCounts();
                if (favoriteCountsObj != null) {
                    Long cachefavoriteCounts = cache.get(favoriteCountsObj);
                    if (cachefavoriteCounts == null) {
                        cachefavoriteCounts = CountsRealmProxy.insert(realm, favoriteCountsObj, cache);
                    }
                    table.setLink(columnInfo.favoriteCountsIndex, rowIndex, cachefavoriteCounts, false);
                }

                Counts photoLikeCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$photoLikeCounts();
                if (photoLikeCountsObj != null) {
                    Long cachephotoLikeCounts = cache.get(photoLikeCountsObj);
                    if (cachephotoLikeCounts == null) {
                        cachephotoLikeCounts = CountsRealmProxy.insert(realm, photoLikeCountsObj, cache);
                    }
                    table.setLink(columnInfo.photoLikeCountsIndex, rowIndex, cachephotoLikeCounts, false);
                }

                Counts profileViewCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$profileViewCounts();
                if (profileViewCountsObj != null) {
                    Long cacheprofileViewCounts = cache.get(profileViewCountsObj);
                    if (cacheprofileViewCounts == null) {
                        cacheprofileViewCounts = CountsRealmProxy.insert(realm, profileViewCountsObj, cache);
                    }
                    table.setLink(columnInfo.profileViewCountsIndex, rowIndex, cacheprofileViewCounts, false);
                }

                Counts interestCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$interestCounts();
                if (interestCountsObj != null) {
                    Long cacheinterestCounts = cache.get(interestCountsObj);
                    if (cacheinterestCounts == null) {
                        cacheinterestCounts = CountsRealmProxy.insert(realm, interestCountsObj, cache);
                    }
                    table.setLink(columnInfo.interestCountsIndex, rowIndex, cacheinterestCounts, false);
                }

                Counts messageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$messageCounts();
                if (messageCountsObj != null) {
                    Long cachemessageCounts = cache.get(messageCountsObj);
                    if (cachemessageCounts == null) {
                        cachemessageCounts = CountsRealmProxy.insert(realm, messageCountsObj, cache);
                    }
                    table.setLink(columnInfo.messageCountsIndex, rowIndex, cachemessageCounts, false);
                }

                Counts replyForFreeMessageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$replyForFreeMessageCounts();
                if (replyForFreeMessageCountsObj != null) {
                    Long cachereplyForFreeMessageCounts = cache.get(replyForFreeMessageCountsObj);
                    if (cachereplyForFreeMessageCounts == null) {
                        cachereplyForFreeMessageCounts = CountsRealmProxy.insert(realm, replyForFreeMessageCountsObj, cache);
                    }
                    table.setLink(columnInfo.replyForFreeMessageCountsIndex, rowIndex, cachereplyForFreeMessageCounts, false);
                }

                Counts matchtalkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkCounts();
                if (matchtalkCountsObj != null) {
                    Long cachematchtalkCounts = cache.get(matchtalkCountsObj);
                    if (cachematchtalkCounts == null) {
                        cachematchtalkCounts = CountsRealmProxy.insert(realm, matchtalkCountsObj, cache);
                    }
                    table.setLink(columnInfo.matchtalkCountsIndex, rowIndex, cachematchtalkCounts, false);
                }

                Counts matchtalkVoiceMailObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkVoiceMail();
                if (matchtalkVoiceMailObj != null) {
                    Long cachematchtalkVoiceMail = cache.get(matchtalkVoiceMailObj);
                    if (cachematchtalkVoiceMail == null) {
                        cachematchtalkVoiceMail = CountsRealmProxy.insert(realm, matchtalkVoiceMailObj, cache);
                    }
                    table.setLink(columnInfo.matchtalkVoiceMailIndex, rowIndex, cachematchtalkVoiceMail, false);
                }

                Counts matchtalkInviteObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkInvite();
                if (matchtalkInviteObj != null) {
                    Long cachematchtalkInvite = cache.get(matchtalkInviteObj);
                    if (cachematchtalkInvite == null) {
                        cachematchtalkInvite = CountsRealmProxy.insert(realm, matchtalkInviteObj, cache);
                    }
                    table.setLink(columnInfo.matchtalkInviteIndex, rowIndex, cachematchtalkInvite, false);
                }

                Counts matchtalkConnectionObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkConnection();
                if (matchtalkConnectionObj != null) {
                    Long cachematchtalkConnection = cache.get(matchtalkConnectionObj);
                    if (cachematchtalkConnection == null) {
                        cachematchtalkConnection = CountsRealmProxy.insert(realm, matchtalkConnectionObj, cache);
                    }
                    table.setLink(columnInfo.matchtalkConnectionIndex, rowIndex, cachematchtalkConnection, false);
                }

                Counts eventShareCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$eventShareCounts();
                if (eventShareCountsObj != null) {
                    Long cacheeventShareCounts = cache.get(eventShareCountsObj);
                    if (cacheeventShareCounts == null) {
                        cacheeventShareCounts = CountsRealmProxy.insert(realm, eventShareCountsObj, cache);
                    }
                    table.setLink(columnInfo.eventShareCountsIndex, rowIndex, cacheeventShareCounts, false);
                }
            }
        }
    }

    /**
     * Writes one object like insert, returning an existing row index for objects already managed
     * by a Realm at the same path. No existing row is looked up, since the schema has no primary
     * key, so any other object gets a new row. It differs from insert in that null links are
     * cleared explicitly and nested Counts go through CountsRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, InteractionsResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InteractionsResult.class);
        long tableNativePtr = table.getNativePtr();
        InteractionsResultColumnInfo columnInfo = (InteractionsResultColumnInfo) realm.getSchema().getColumnInfo(InteractionsResult.class);
        // A new row is created unconditionally at this point; calling this twice with the same
        // unmanaged object and a fresh cache yields two rows.
        long rowIndex = OsObject.createRow(table);
        // Caching this object before its links are followed keeps a chain back to it from creating
        // another row.
        cache.put(object, rowIndex);

        Counts winkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$winkCounts();
        if (winkCountsObj != null) {
            Long cachewinkCounts = cache.get(winkCountsObj);
            if (cachewinkCounts == null) {
                // The nested call is insertOrUpdate, so whether a Counts row is reused or added
                // depends on CountsRealmProxy.
                cachewinkCounts = CountsRealmProxy.insertOrUpdate(realm, winkCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.winkCountsIndex, rowIndex, cachewinkCounts, false);
        } else {
            // The row is new, so clearing is explicit rather than relying on the new row's initial
            // value; every link column ends up written one way or the other.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.winkCountsIndex, rowIndex);
        }

        Counts favoriteCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$favoriteCounts();
        if (favoriteCountsObj != null) {
            Long cachefavoriteCounts = cache.get(favoriteCountsObj);
            if (cachefavoriteCounts == null) {
                cachefavoriteCounts = CountsRealmProxy.insertOrUpdate(realm, favoriteCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.favoriteCountsIndex, rowIndex, cachefavoriteCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.favoriteCountsIndex, rowIndex);
        }

        Counts photoLikeCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$photoLikeCounts();
        if (photoLikeCountsObj != null) {
            Long cachephotoLikeCounts = cache.get(photoLikeCountsObj);
            if (cachephotoLikeCounts == null) {
                cachephotoLikeCounts = CountsRealmProxy.insertOrUpdate(realm, photoLikeCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoLikeCountsIndex, rowIndex, cachephotoLikeCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoLikeCountsIndex, rowIndex);
        }

        Counts profileViewCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$profileViewCounts();
        if (profileViewCountsObj != null) {
            Long cacheprofileViewCounts = cache.get(profileViewCountsObj);
            if (cacheprofileViewCounts == null) {
                cacheprofileViewCounts = CountsRealmProxy.insertOrUpdate(realm, profileViewCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profileViewCountsIndex, rowIndex, cacheprofileViewCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.profileViewCountsIndex, rowIndex);
        }

        Counts interestCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$interestCounts();
        if (interestCountsObj != null) {
            Long cacheinterestCounts = cache.get(interestCountsObj);
            if (cacheinterestCounts == null) {
                cacheinterestCounts = CountsRealmProxy.insertOrUpdate(realm, interestCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.interestCountsIndex, rowIndex, cacheinterestCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.interestCountsIndex, rowIndex);
        }

        Counts messageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$messageCounts();
        if (messageCountsObj != null) {
            Long cachemessageCounts = cache.get(messageCountsObj);
            if (cachemessageCounts == null) {
                cachemessageCounts = CountsRealmProxy.insertOrUpdate(realm, messageCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.messageCountsIndex, rowIndex, cachemessageCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.messageCountsIndex, rowIndex);
        }

        Counts replyForFreeMessageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$replyForFreeMessageCounts();
        if (replyForFreeMessageCountsObj != null) {
            Long cachereplyForFreeMessageCounts = cache.get(replyForFreeMessageCountsObj);
            if (cachereplyForFreeMessageCounts == null) {
                cachereplyForFreeMessageCounts = CountsRealmProxy.insertOrUpdate(realm, replyForFreeMessageCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.replyForFreeMessageCountsIndex, rowIndex, cachereplyForFreeMessageCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.replyForFreeMessageCountsIndex, rowIndex);
        }

        Counts matchtalkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkCounts();
        if (matchtalkCountsObj != null) {
            Long cachematchtalkCounts = cache.get(matchtalkCountsObj);
            if (cachematchtalkCounts == null) {
                cachematchtalkCounts = CountsRealmProxy.insertOrUpdate(realm, matchtalkCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkCountsIndex, rowIndex, cachematchtalkCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkCountsIndex, rowIndex);
        }

        Counts matchtalkVoiceMailObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkVoiceMail();
        if (matchtalkVoiceMailObj != null) {
            Long cachematchtalkVoiceMail = cache.get(matchtalkVoiceMailObj);
            if (cachematchtalkVoiceMail == null) {
                cachematchtalkVoiceMail = CountsRealmProxy.insertOrUpdate(realm, matchtalkVoiceMailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkVoiceMailIndex, rowIndex, cachematchtalkVoiceMail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkVoiceMailIndex, rowIndex);
        }

        Counts matchtalkInviteObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkInvite();
        if (matchtalkInviteObj != null) {
            Long cachematchtalkInvite = cache.get(matchtalkInviteObj);
            if (cachematchtalkInvite == null) {
                cachematchtalkInvite = CountsRealmProxy.insertOrUpdate(realm, matchtalkInviteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkInviteIndex, rowIndex, cachematchtalkInvite, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkInviteIndex, rowIndex);
        }

        Counts matchtalkConnectionObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkConnection();
        if (matchtalkConnectionObj != null) {
            Long cachematchtalkConnection = cache.get(matchtalkConnectionObj);
            if (cachematchtalkConnection == null) {
                cachematchtalkConnection = CountsRealmProxy.insertOrUpdate(realm, matchtalkConnectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkConnectionIndex, rowIndex, cachematchtalkConnection, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkConnectionIndex, rowIndex);
        }

        Counts eventShareCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$eventShareCounts();
        if (eventShareCountsObj != null) {
            Long cacheeventShareCounts = cache.get(eventShareCountsObj);
            if (cacheeventShareCounts == null) {
                cacheeventShareCounts = CountsRealmProxy.insertOrUpdate(realm, eventShareCountsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventShareCountsIndex, rowIndex, cacheeventShareCounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventShareCountsIndex, rowIndex);
        }
        // The returned index is the new row's, for use by a parent object linking to it.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table handle and column info serve the whole iterator,
     * cached objects are skipped, managed objects of this file keep their row, and each other
     * object gets a new row with every link either set or cleared.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InteractionsResult.class);
        long tableNativePtr = table.getNativePtr();
        InteractionsResultColumnInfo columnInfo = (InteractionsResultColumnInfo) realm.getSchema().getColumnInfo(InteractionsResult.class);
        InteractionsResult object = null;
        while (objects.hasNext()) {
            object = (InteractionsResult) objects.next();
            // An object already in the cache, from earlier in this batch or as a link target, is
            // not written again.
            if(!cache.containsKey(object)) {
                // The path comparison alone decides whether the object already lives here; the
                // thread is not checked in this method.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Recording the row index first means a later element or link that reaches this
                // object reuses the row.
                cache.put(object, rowIndex);

                Counts winkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$winkCounts();
                if (winkCountsObj != null) {
                    Long cachewinkCounts = cache.get(winkCountsObj);
                    if (cachewinkCounts == null) {
                        // Counts targets not yet in the cache are written through
                        // CountsRealmProxy.insertOrUpdate with the same shared cache.
                        cachewinkCounts = CountsRealmProxy.insertOrUpdate(realm, winkCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.winkCountsIndex, rowIndex, cachewinkCounts, false);
                } else {
                    // Null links are cleared explicitly, so every link column of the new row is
                    // written.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.winkCountsIndex, rowIndex);
                }

                Counts favoriteCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$favoriteCounts();
                if (favoriteCountsObj != null) {
                    Long cachefavoriteCounts = cache.get(favoriteCountsObj);
                    if (cachefavoriteCounts == null) {
                        cachefavoriteCounts = CountsRealmProxy.insertOrUpdate(realm, favoriteCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.favoriteCountsIndex, rowIndex, cachefavoriteCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.favoriteCountsIndex, rowIndex);
                }

                Counts photoLikeCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$photoLikeCounts();
                if (photoLikeCountsObj != null) {
                    Long cachephotoLikeCounts = cache.get(photoLikeCountsObj);
                    if (cachephotoLikeCounts == null) {
                        cachephotoLikeCounts = CountsRealmProxy.insertOrUpdate(realm, photoLikeCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.photoLikeCountsIndex, rowIndex, cachephotoLikeCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.photoLikeCountsIndex, rowIndex);
                }

                Counts profileViewCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$profileViewCounts();
                if (profileViewCountsObj != null) {
                    Long cacheprofileViewCounts = cache.get(profileViewCountsObj);
                    if (cacheprofileViewCounts == null) {
                        cacheprofileViewCounts = CountsRealmProxy.insertOrUpdate(realm, profileViewCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.profileViewCountsIndex, rowIndex, cacheprofileViewCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.profileViewCountsIndex, rowIndex);
                }

                Counts interestCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$interestCounts();
                if (interestCountsObj != null) {
                    Long cacheinterestCounts = cache.get(interestCountsObj);
                    if (cacheinterestCounts == null) {
                        cacheinterestCounts = CountsRealmProxy.insertOrUpdate(realm, interestCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.interestCountsIndex, rowIndex, cacheinterestCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.interestCountsIndex, rowIndex);
                }

                Counts messageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$messageCounts();
                if (messageCountsObj != null) {
                    Long cachemessageCounts = cache.get(messageCountsObj);
                    if (cachemessageCounts == null) {
                        cachemessageCounts = CountsRealmProxy.insertOrUpdate(realm, messageCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.messageCountsIndex, rowIndex, cachemessageCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.messageCountsIndex, rowIndex);
                }

                Counts replyForFreeMessageCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$replyForFreeMessageCounts();
                if (replyForFreeMessageCountsObj != null) {
                    Long cachereplyForFreeMessageCounts = cache.get(replyForFreeMessageCountsObj);
                    if (cachereplyForFreeMessageCounts == null) {
                        cachereplyForFreeMessageCounts = CountsRealmProxy.insertOrUpdate(realm, replyForFreeMessageCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.replyForFreeMessageCountsIndex, rowIndex, cachereplyForFreeMessageCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.replyForFreeMessageCountsIndex, rowIndex);
                }

                Counts matchtalkCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkCounts();
                if (matchtalkCountsObj != null) {
                    Long cachematchtalkCounts = cache.get(matchtalkCountsObj);
                    if (cachematchtalkCounts == null) {
                        cachematchtalkCounts = CountsRealmProxy.insertOrUpdate(realm, matchtalkCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkCountsIndex, rowIndex, cachematchtalkCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkCountsIndex, rowIndex);
                }

                Counts matchtalkVoiceMailObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkVoiceMail();
                if (matchtalkVoiceMailObj != null) {
                    Long cachematchtalkVoiceMail = cache.get(matchtalkVoiceMailObj);
                    if (cachematchtalkVoiceMail == null) {
                        cachematchtalkVoiceMail = CountsRealmProxy.insertOrUpdate(realm, matchtalkVoiceMailObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkVoiceMailIndex, rowIndex, cachematchtalkVoiceMail, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkVoiceMailIndex, rowIndex);
                }

                Counts matchtalkInviteObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkInvite();
                if (matchtalkInviteObj != null) {
                    Long cachematchtalkInvite = cache.get(matchtalkInviteObj);
                    if (cachematchtalkInvite == null) {
                        cachematchtalkInvite = CountsRealmProxy.insertOrUpdate(realm, matchtalkInviteObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkInviteIndex, rowIndex, cachematchtalkInvite, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkInviteIndex, rowIndex);
                }

                Counts matchtalkConnectionObj = ((InteractionsResultRealmProxyInterface) object).realmGet$matchtalkConnection();
                if (matchtalkConnectionObj != null) {
                    Long cachematchtalkConnection = cache.get(matchtalkConnectionObj);
                    if (cachematchtalkConnection == null) {
                        cachematchtalkConnection = CountsRealmProxy.insertOrUpdate(realm, matchtalkConnectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.matchtalkConnectionIndex, rowIndex, cachematchtalkConnection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.matchtalkConnectionIndex, rowIndex);
                }

                Counts eventShareCountsObj = ((InteractionsResultRealmProxyInterface) object).realmGet$eventShareCounts();
                if (eventShareCountsObj != null) {
                    Long cacheeventShareCounts = cache.get(eventShareCountsObj);
                    if (cacheeventShareCounts == null) {
                        cacheeventShareCounts = CountsRealmProxy.insertOrUpdate(realm, eventShareCountsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.eventShareCountsIndex, rowIndex, cacheeventShareCounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.eventShareCountsIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged InteractionsResult from a managed one, following links up to maxDepth
     * levels. It returns null past the depth limit or for a null input, and a cache keyed by
     * source object keeps one copy per object, recording the smallest depth at which each was
     * reached. For example, with maxDepth 0 the top object is copied at depth 0, and every Counts
     * call runs at depth 1, which is past the limit, so all twelve links come back null; with
     * maxDepth 1 each non-null link gets a detached Counts.
     */
    public static InteractionsResult createDetachedCopy(InteractionsResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Checking depth before the cache means an object reached only beyond the limit is never
        // copied or cached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry stores both the unmanaged copy and the smallest depth at which its
        // source was met so far.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InteractionsResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InteractionsResult();
            // The new copy is cached before its links are filled, so a link chain that returns to
            // this object finds the copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was made at this depth or a shallower one, so it already reaches
                // at least as far down as this call could, and is returned as is.
                return (InteractionsResult)cachedObject.object;
            }
            // Found before at a deeper level, the same copy is reused and refilled below; with
            // more depth budget, links that were cut off can now be filled in.
            unmanagedObject = (InteractionsResult)cachedObject.object;
            // Lowering minDepth first means later visits at this depth or deeper return the
            // refilled copy without redoing the work.
            cachedObject.minDepth = currentDepth;
        }
        // Writes go to the unmanaged copy's own fields through the proxy interface, while reads
        // come from the managed source row.
        final InteractionsResultRealmProxyInterface unmanagedCopy = (InteractionsResultRealmProxyInterface) unmanagedObject;
        final InteractionsResultRealmProxyInterface realmSource = (InteractionsResultRealmProxyInterface) realmObject;
        // Deep copy of winkCounts
        unmanagedCopy.realmSet$winkCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$winkCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of favoriteCounts
        unmanagedCopy.realmSet$favoriteCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$favoriteCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of photoLikeCounts
        unmanagedCopy.realmSet$photoLikeCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$photoLikeCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of profileViewCounts
        unmanagedCopy.realmSet$profileViewCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$profileViewCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of interestCounts
        unmanagedCopy.realmSet$interestCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$interestCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of messageCounts
        unmanagedCopy.realmSet$messageCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$messageCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of replyForFreeMessageCounts
        unmanagedCopy.realmSet$replyForFreeMessageCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$replyForFreeMessageCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of matchtalkCounts
        unmanagedCopy.realmSet$matchtalkCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$matchtalkCounts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of matchtalkVoiceMail
        unmanagedCopy.realmSet$matchtalkVoiceMail(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$matchtalkVoiceMail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of matchtalkInvite
        unmanagedCopy.realmSet$matchtalkInvite(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$matchtalkInvite(), currentDepth + 1, maxDepth, cache));

        // Deep copy of matchtalkConnection
        unmanagedCopy.realmSet$matchtalkConnection(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$matchtalkConnection(), currentDepth + 1, maxDepth, cache));

        // Deep copy of eventShareCounts
        unmanagedCopy.realmSet$eventShareCounts(CountsRealmProxy.createDetachedCopy(realmSource.realmGet$eventShareCounts(), currentDepth + 1, maxDepth, cache));

        // The copy has no Realm attached, so changing it does not touch the database until it is
        // written back, for example with copyToRealm.
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The path is used as the Realm's identity, so the same row reached through two Realm
        // instances on one file hashes alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR folds the high 32 bits into the low ones before the cast: for row index 4294967299,
        // that is 0x100000003, the shift gives 1, the XOR gives 0x100000002, and the cast keeps 2.
        // For indices below 2^32 the high half is 0 and the index itself is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so only another InteractionsResultRealmProxy can be equal; an
        // unmanaged InteractionsResult never equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;

        InteractionsResultRealmProxy interactionsResult = (InteractionsResultRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = interactionsResult.proxyState.getRealm$realm().getPath();
        // A null path on either side is equal only to another null path; otherwise the strings
        // must match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = interactionsResult.proxyState.getRow$realm().getTable().getName();
        // The table name is compared in the same null-aware way, so rows of different tables never
        // compare equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides; two proxies of the same row in
        // the same file are equal even if they are separate objects.
        if (proxyState.getRow$realm().getIndex() != interactionsResult.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
