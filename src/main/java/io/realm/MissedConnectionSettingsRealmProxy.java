/*
 * Backs MissedConnectionSettings objects with rows of a Realm table that has fifteen nullable
 * columns, thirteen boolean and two integer. A proxy instance gets its Realm, row and column
 * indexes through realm$injectObjectContext. From then on its realmGet$ and realmSet$ accessors
 * read and write that row directly rather than Java fields. Static helpers declare the expected
 * schema, resolve column indexes, build objects from JSON, copy unmanaged objects into a Realm,
 * insert rows in bulk and make detached unmanaged copies. The copy, insert and detach helpers
 * record each source object in a caller-supplied cache map, and the copy, bulk-insert and detach
 * paths check that map to reuse an earlier result. equals and hashCode compare Realm path, table
 * name and row index, not field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.networklib.model.MissedConnectionSettings;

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
 * Subclasses the model so that instances whose accessors are bound to a table row can stand in for
 * plain model objects. The shown copy and insert helpers treat an object as managed when it
 * implements RealmObjectProxy and its proxy state carries a non-null Realm. An unmanaged model
 * instance is written and read only through the realmGet$ and realmSet$ methods of
 * MissedConnectionSettingsRealmProxyInterface.
 */
public class MissedConnectionSettingsRealmProxy extends MissedConnectionSettings
        implements MissedConnectionSettingsRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once during class initialisation and shared by every caller of
     * getExpectedObjectSchemaInfo. It lists the fifteen properties with their types and flags. It
     * does not read FIELD_NAMES, so being initialised before the static block below causes no
     * ordering problem.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Maps each persisted property to its column index in the table of one opened schema. The
     * indexes are looked up by property name, so they follow the stored table even if its column
     * order differs from the declaration order here. Every accessor and every insert helper
     * reaches its cell through one of these fields, and nowhere else.
     */
    static final class MissedConnectionSettingsColumnInfo extends ColumnInfo {
        /**
         * One column index per property, in the same order as FIELD_NAMES and the schema builder.
         * A field left at its Java default of 0 would silently address whichever column has index
         * 0.
         */
        long receiveEmailAlertsForWinkReceivedIndex;
        long receiveEmailAlertsForFavoriteReceivedIndex;
        long receiveEmailAlertsForEventInvitationReceivedIndex;
        long receiveMatchesEmailFrequencyIndex;
        long receiveEmailForDailyMatchesIndex;
        long receiveEmailForNewsletterIndex;
        long receiveEmailForOffersIndex;
        long receiveEmailForPartnerOffersIndex;
        long receiveEmailForEventsIndex;
        long optinForSpotlightIndex;
        long optinForPartnerCrossSellIndex;
        long optInForFlyByIndex;
        long enableImVisibilityIndex;
        long discloseLocationIndex;
        long profileVisibilityIndex;

        /**
         * Resolves all fifteen indexes from the schema actually opened. super(15) sizes the base
         * for fifteen columns. Each addColumnDetails call takes a property name and returns the
         * index that the matching field keeps.
         */
        MissedConnectionSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            // The lookup key is the same class name that createExpectedObjectSchemaInfo declares
            // and getSimpleClassName returns, so the three must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MissedConnectionSettings");
            // Each string is a persisted property name. Renaming a model field without changing
            // this string, FIELD_NAMES and the builder entry would look up a name the schema does
            // not list.
            this.receiveEmailAlertsForWinkReceivedIndex = addColumnDetails("receiveEmailAlertsForWinkReceived", objectSchemaInfo);
            this.receiveEmailAlertsForFavoriteReceivedIndex = addColumnDetails("receiveEmailAlertsForFavoriteReceived", objectSchemaInfo);
            this.receiveEmailAlertsForEventInvitationReceivedIndex = addColumnDetails("receiveEmailAlertsForEventInvitationReceived", objectSchemaInfo);
            this.receiveMatchesEmailFrequencyIndex = addColumnDetails("receiveMatchesEmailFrequency", objectSchemaInfo);
            this.receiveEmailForDailyMatchesIndex = addColumnDetails("receiveEmailForDailyMatches", objectSchemaInfo);
            this.receiveEmailForNewsletterIndex = addColumnDetails("receiveEmailForNewsletter", objectSchemaInfo);
            this.receiveEmailForOffersIndex = addColumnDetails("receiveEmailForOffers", objectSchemaInfo);
            this.receiveEmailForPartnerOffersIndex = addColumnDetails("receiveEmailForPartnerOffers", objectSchemaInfo);
            this.receiveEmailForEventsIndex = addColumnDetails("receiveEmailForEvents", objectSchemaInfo);
            this.optinForSpotlightIndex = addColumnDetails("optinForSpotlight", objectSchemaInfo);
            this.optinForPartnerCrossSellIndex = addColumnDetails("optinForPartnerCrossSell", objectSchemaInfo);
            this.optInForFlyByIndex = addColumnDetails("optInForFlyBy", objectSchemaInfo);
            this.enableImVisibilityIndex = addColumnDetails("enableImVisibility", objectSchemaInfo);
            this.discloseLocationIndex = addColumnDetails("discloseLocation", objectSchemaInfo);
            this.profileVisibilityIndex = addColumnDetails("profileVisibility", objectSchemaInfo);
        }

        /**
         * Passes src and the mutable flag to the base constructor, then fills the fifteen index
         * fields through copy(src, this). Without that call the new holder would keep 0 in every
         * index field.
         */
        MissedConnectionSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent holder with the same fifteen indexes. The fields are primitive
         * longs, so later changes to one holder's fields never show up in the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MissedConnectionSettingsColumnInfo(this, mutable);
        }

        /**
         * Copies field by field. Both arguments are cast to this subtype, so passing a ColumnInfo
         * that belongs to another model class throws ClassCastException before anything is
         * written. A new persisted field needs a line here as well, or copied holders keep 0 for
         * it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MissedConnectionSettingsColumnInfo src = (MissedConnectionSettingsColumnInfo) rawSrc;
            final MissedConnectionSettingsColumnInfo dst = (MissedConnectionSettingsColumnInfo) rawDst;
            dst.receiveEmailAlertsForWinkReceivedIndex = src.receiveEmailAlertsForWinkReceivedIndex;
            dst.receiveEmailAlertsForFavoriteReceivedIndex = src.receiveEmailAlertsForFavoriteReceivedIndex;
            dst.receiveEmailAlertsForEventInvitationReceivedIndex = src.receiveEmailAlertsForEventInvitationReceivedIndex;
            dst.receiveMatchesEmailFrequencyIndex = src.receiveMatchesEmailFrequencyIndex;
            dst.receiveEmailForDailyMatchesIndex = src.receiveEmailForDailyMatchesIndex;
            dst.receiveEmailForNewsletterIndex = src.receiveEmailForNewsletterIndex;
            dst.receiveEmailForOffersIndex = src.receiveEmailForOffersIndex;
            dst.receiveEmailForPartnerOffersIndex = src.receiveEmailForPartnerOffersIndex;
            dst.receiveEmailForEventsIndex = src.receiveEmailForEventsIndex;
            dst.optinForSpotlightIndex = src.optinForSpotlightIndex;
            dst.optinForPartnerCrossSellIndex = src.optinForPartnerCrossSellIndex;
            dst.optInForFlyByIndex = src.optInForFlyByIndex;
            dst.enableImVisibilityIndex = src.enableImVisibilityIndex;
            dst.discloseLocationIndex = src.discloseLocationIndex;
            dst.profileVisibilityIndex = src.profileVisibilityIndex;
        }
    }

    /**
     * Column indexes for the Realm this instance belongs to. It stays null until
     * realm$injectObjectContext runs, so every accessor depends on injection having happened
     * first.
     */
    private MissedConnectionSettingsColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this instance. It also
     * carries the construction flag that every setter tests before deciding how to write.
     */
    private ProxyState<MissedConnectionSettings> proxyState;
    /**
     * Names of the fifteen persisted properties in declaration order, handed out unchanged by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The capacity of 15 equals the number of names added, so the list never grows while it is
        // filled.
        List<String> fieldNames = new ArrayList<String>(15);
        fieldNames.add("receiveEmailAlertsForWinkReceived");
        fieldNames.add("receiveEmailAlertsForFavoriteReceived");
        fieldNames.add("receiveEmailAlertsForEventInvitationReceived");
        fieldNames.add("receiveMatchesEmailFrequency");
        fieldNames.add("receiveEmailForDailyMatches");
        fieldNames.add("receiveEmailForNewsletter");
        fieldNames.add("receiveEmailForOffers");
        fieldNames.add("receiveEmailForPartnerOffers");
        fieldNames.add("receiveEmailForEvents");
        fieldNames.add("optinForSpotlight");
        fieldNames.add("optinForPartnerCrossSell");
        fieldNames.add("optInForFlyBy");
        fieldNames.add("enableImVisibility");
        fieldNames.add("discloseLocation");
        fieldNames.add("profileVisibility");
        // Wrapped read-only, so a caller of getFieldNames that tries to add or remove a name gets
        // UnsupportedOperationException and the shared list stays intact.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * the time this line runs, or construction ends in NullPointerException. Before
     * setConstructionFinished, every setter treats its call as a default-value write. After it,
     * setters validate the Realm and write the row in the ordinary way.
     */
    MissedConnectionSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the row described by BaseRealm.objectContext, which must be filled in
     * before the proxy is created. It takes the column info, Realm, row, default-value flag and
     * excluded fields from that context, so the context's state at call time decides which row
     * this proxy addresses.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            // Returning early once bound means a second call cannot rebind this instance to
            // whatever row the context happens to hold at that moment.
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast succeeds only when the context was prepared for this model. Column info built
        // for another class throws ClassCastException here.
        this.columnInfo = (MissedConnectionSettingsColumnInfo) context.getColumnInfo();
        // Created here rather than in the constructor because the constructor body already expects
        // it to exist.
        this.proxyState = new ProxyState<MissedConnectionSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag later decides whether setter calls made before construction finishes are
        // stored in the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the row on every call, with nothing cached in a Java field, so two reads can differ if
     * the row changes between them. checkIfValid runs first, so an unusable Realm fails before the
     * row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailAlertsForWinkReceived() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test must come first because getBoolean returns a primitive and cannot report
        // an empty cell. The schema declares the column nullable, so an empty cell is a legal
        // state and maps to a null Boolean.
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailAlertsForWinkReceivedIndex)) {
            return null;
        }
        // The cast to boolean changes nothing. The primitive is boxed into a Boolean on return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailAlertsForWinkReceivedIndex);
    }

    /**
     * Stores value in the row, and null clears the cell. While the proxy is still under
     * construction, the call counts as the model's initial value, and the default-value flag
     * decides whether it is stored. That branch comes before checkIfValid, so construction-time
     * writes skip the Realm check.
     */
    @Override
    public void realmSet$receiveEmailAlertsForWinkReceived(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When defaults are not accepted, the value is dropped. copy creates objects this
                // way and then sets every field itself from the source, so values passed during
                // construction never reach the row.
                return;
            }
            // During construction the write goes through the row's table and row index. The
            // trailing true marks it as a default-value write, not an ordinary one.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is routed to setNull because passing it to setBoolean would unbox
                // null and throw NullPointerException.
                row.getTable().setNull(columnInfo.receiveEmailAlertsForWinkReceivedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailAlertsForWinkReceivedIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the Realm is validated before each write, the same check the getter
        // makes before each read.
        proxyState.getRealm$realm().checkIfValid();
        // null goes to setNull because setBoolean takes a primitive and cannot represent an empty
        // cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailAlertsForWinkReceivedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailAlertsForWinkReceivedIndex, value);
        }
    }

    /**
     * Same read order as the wink-alert getter, against the favorite-alert column: validate the
     * Realm, return null for an empty cell, otherwise return the stored boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailAlertsForFavoriteReceived() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailAlertsForFavoriteReceivedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailAlertsForFavoriteReceivedIndex);
    }

    /**
     * Same two-branch write as the wink-alert setter. A construction-time call is stored as a
     * default only when defaults are accepted, and a later call validates the Realm and writes or
     * clears the favorite-alert cell.
     */
    @Override
    public void realmSet$receiveEmailAlertsForFavoriteReceived(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailAlertsForFavoriteReceivedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, value);
        }
    }

    /**
     * Returns the event-invitation alert cell. Callers must handle null, because the column
     * accepts empty cells and the insert helpers leave a null source field unwritten.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailAlertsForEventInvitationReceived() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex);
    }

    /**
     * Writes the event-invitation alert cell. The JSON helpers pass null here for a key given as
     * JSON null, which clears the cell instead of storing false.
     */
    @Override
    public void realmSet$receiveEmailAlertsForEventInvitationReceived(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, value);
        }
    }

    /**
     * Integer columns are read as a long and narrowed to int. Values written through this class's
     * setter come from an Integer, so for them the narrowing is exact: a stored 7 reads back as 7.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$receiveMatchesEmailFrequency() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveMatchesEmailFrequencyIndex)) {
            return null;
        }
        // The (int) cast keeps the low 32 bits of the long returned by getLong.
        return (int) proxyState.getRow$realm().getLong(columnInfo.receiveMatchesEmailFrequencyIndex);
    }

    /**
     * Mirrors the boolean setters but stores through setLong. The Integer is unboxed and widened,
     * so 5 is stored as 5L, and null still clears the cell.
     */
    @Override
    public void realmSet$receiveMatchesEmailFrequency(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveMatchesEmailFrequencyIndex, row.getIndex(), true);
            } else {
                // setLong takes a long, so the Integer is unboxed here. This is why the null case
                // has to be split off on the line above.
                row.getTable().setLong(columnInfo.receiveMatchesEmailFrequencyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveMatchesEmailFrequencyIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.receiveMatchesEmailFrequencyIndex, value);
        }
    }

    /**
     * Reads the daily-matches cell. copy, insert, insertOrUpdate, createDetachedCopy and toString
     * all obtain this value through this getter rather than reading the row themselves.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailForDailyMatches() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailForDailyMatchesIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailForDailyMatchesIndex);
    }

    /**
     * Writes the daily-matches cell. copy passes the source value straight in, so a null in the
     * source becomes an empty cell here, not false.
     */
    @Override
    public void realmSet$receiveEmailForDailyMatches(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailForDailyMatchesIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailForDailyMatchesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailForDailyMatchesIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailForDailyMatchesIndex, value);
        }
    }

    /**
     * Reads the newsletter cell with the same null handling as the other boolean getters. An empty
     * cell and a stored false are distinct results.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailForNewsletter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailForNewsletterIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailForNewsletterIndex);
    }

    /**
     * Writes the newsletter cell. During construction, the value is stored only if the context
     * allowed defaults, as createOrUpdateUsingJsonObject does and copy does not.
     */
    @Override
    public void realmSet$receiveEmailForNewsletter(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailForNewsletterIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailForNewsletterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailForNewsletterIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailForNewsletterIndex, value);
        }
    }

    /**
     * Reads the offers cell. Each call re-validates the Realm, so calling it after the Realm has
     * become unusable fails instead of returning a stale value.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailForOffers() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailForOffersIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailForOffersIndex);
    }

    /**
     * Writes the offers cell, clearing it for null once construction has finished.
     */
    @Override
    public void realmSet$receiveEmailForOffers(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailForOffersIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailForOffersIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailForOffersIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailForOffersIndex, value);
        }
    }

    /**
     * Reads the partner-offers cell. A null result means the cell is empty, for example after
     * insert was given a source whose field was null.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailForPartnerOffers() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailForPartnerOffersIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailForPartnerOffersIndex);
    }

    /**
     * Writes the partner-offers cell through the same construction check as the other setters.
     */
    @Override
    public void realmSet$receiveEmailForPartnerOffers(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailForPartnerOffersIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailForPartnerOffersIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailForPartnerOffersIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailForPartnerOffersIndex, value);
        }
    }

    /**
     * Reads the events cell. Like every getter here, it never returns a default in place of an
     * empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveEmailForEvents() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveEmailForEventsIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveEmailForEventsIndex);
    }

    /**
     * Writes the events cell. Both JSON builders call this for an explicit JSON null, so such a
     * key always ends as an empty cell.
     */
    @Override
    public void realmSet$receiveEmailForEvents(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveEmailForEventsIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.receiveEmailForEventsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveEmailForEventsIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.receiveEmailForEventsIndex, value);
        }
    }

    /**
     * Reads the spotlight opt-in cell with the standard null check before getBoolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$optinForSpotlight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.optinForSpotlightIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.optinForSpotlightIndex);
    }

    /**
     * Writes the spotlight opt-in cell. A construction-time call on a context that rejects
     * defaults is ignored without any error.
     */
    @Override
    public void realmSet$optinForSpotlight(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.optinForSpotlightIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.optinForSpotlightIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.optinForSpotlightIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.optinForSpotlightIndex, value);
        }
    }

    /**
     * Reads the partner cross-sell opt-in cell, returning null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$optinForPartnerCrossSell() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.optinForPartnerCrossSellIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.optinForPartnerCrossSellIndex);
    }

    /**
     * Writes the partner cross-sell opt-in cell, using the table-level write with the default flag
     * only while construction is unfinished.
     */
    @Override
    public void realmSet$optinForPartnerCrossSell(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.optinForPartnerCrossSellIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.optinForPartnerCrossSellIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.optinForPartnerCrossSellIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.optinForPartnerCrossSellIndex, value);
        }
    }

    /**
     * Reads the fly-by opt-in cell. Note the property name's capitalisation (optInForFlyBy)
     * differs from the other opt-in names, and the same spelling is used as JSON key, schema name
     * and column name.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$optInForFlyBy() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.optInForFlyByIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.optInForFlyByIndex);
    }

    /**
     * Writes the fly-by opt-in cell under the same construction and null rules as every boolean
     * setter.
     */
    @Override
    public void realmSet$optInForFlyBy(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.optInForFlyByIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.optInForFlyByIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.optInForFlyByIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.optInForFlyByIndex, value);
        }
    }

    /**
     * Reads the instant-message visibility cell. The Realm is validated before the null test, so
     * an unusable Realm fails even when the cell is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$enableImVisibility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.enableImVisibilityIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableImVisibilityIndex);
    }

    /**
     * Writes the instant-message visibility cell, clearing it for null.
     */
    @Override
    public void realmSet$enableImVisibility(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enableImVisibilityIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.enableImVisibilityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enableImVisibilityIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.enableImVisibilityIndex, value);
        }
    }

    /**
     * Reads the disclose-location cell, null when empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$discloseLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.discloseLocationIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.discloseLocationIndex);
    }

    /**
     * Writes the disclose-location cell. After construction, a write validates the Realm before
     * touching the row.
     */
    @Override
    public void realmSet$discloseLocation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discloseLocationIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.discloseLocationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discloseLocationIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.discloseLocationIndex, value);
        }
    }

    /**
     * The second integer column, read the same way as the matches frequency: getLong narrowed to
     * int after an empty cell has been turned into null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$profileVisibility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.profileVisibilityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.profileVisibilityIndex);
    }

    /**
     * Writes profileVisibility as a long, or clears it for null. Because the parameter is an
     * Integer, no value outside int range can be stored through this setter.
     */
    @Override
    public void realmSet$profileVisibility(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileVisibilityIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.profileVisibilityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileVisibilityIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.profileVisibilityIndex, value);
        }
    }

    /**
     * Declares the table the accessors expect: the class name, fifteen persisted properties and no
     * computed ones. Each addPersistedProperty passes false for primary key, indexed and required.
     * So no column is a key, none is indexed, and every column accepts null, which is what lets
     * the getters return null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts passed here must match the calls that follow: fifteen persisted properties
        // and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MissedConnectionSettings", 15, 0);
        builder.addPersistedProperty("receiveEmailAlertsForWinkReceived", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("receiveEmailAlertsForFavoriteReceived", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("receiveEmailAlertsForEventInvitationReceived", RealmFieldType.BOOLEAN, false, false, false);
        // This and profileVisibility are the only INTEGER columns. They back the two Integer
        // accessors that go through getLong and setLong.
        builder.addPersistedProperty("receiveMatchesEmailFrequency", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("receiveEmailForDailyMatches", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("receiveEmailForNewsletter", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("receiveEmailForOffers", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("receiveEmailForPartnerOffers", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("receiveEmailForEvents", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("optinForSpotlight", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("optinForPartnerCrossSell", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("optInForFlyBy", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("enableImVisibility", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("discloseLocation", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("profileVisibility", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation instead of rebuilding it per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the schema actually opened. A new holder is created on every
     * call, so callers that need it repeatedly keep their own reference.
     */
    public static MissedConnectionSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MissedConnectionSettingsColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in the schema builder and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "MissedConnectionSettings";
    }

    /**
     * Returns the same read-only list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed object and copies in only the keys present in json. The object is
     * created with defaults accepted, so an absent key keeps whatever was set during construction,
     * while a key holding JSON null clears its column. A value of the wrong kind makes getBoolean
     * or getInt throw JSONException, and fields set before that point have already been written to
     * the row.
     */
    @SuppressWarnings("cast")
    public static MissedConnectionSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // true turns on default-value acceptance for the construction-time setter calls, and the
        // empty list excludes no field.
        MissedConnectionSettings obj = realm.createObjectInternal(MissedConnectionSettings.class, true, excludeFields);
        final MissedConnectionSettingsRealmProxyInterface objProxy = (MissedConnectionSettingsRealmProxyInterface) obj;
        // has and isNull are tested separately because has is true for a key whose value is JSON
        // null, and getBoolean throws JSONException on such a value.
        if (json.has("receiveEmailAlertsForWinkReceived")) {
            if (json.isNull("receiveEmailAlertsForWinkReceived")) {
                objProxy.realmSet$receiveEmailAlertsForWinkReceived(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings true and false in any letter
                // case. Any other value throws.
                objProxy.realmSet$receiveEmailAlertsForWinkReceived((boolean) json.getBoolean("receiveEmailAlertsForWinkReceived"));
            }
        }
        if (json.has("receiveEmailAlertsForFavoriteReceived")) {
            if (json.isNull("receiveEmailAlertsForFavoriteReceived")) {
                objProxy.realmSet$receiveEmailAlertsForFavoriteReceived(null);
            } else {
                objProxy.realmSet$receiveEmailAlertsForFavoriteReceived((boolean) json.getBoolean("receiveEmailAlertsForFavoriteReceived"));
            }
        }
        if (json.has("receiveEmailAlertsForEventInvitationReceived")) {
            if (json.isNull("receiveEmailAlertsForEventInvitationReceived")) {
                objProxy.realmSet$receiveEmailAlertsForEventInvitationReceived(null);
            } else {
                objProxy.realmSet$receiveEmailAlertsForEventInvitationReceived((boolean) json.getBoolean("receiveEmailAlertsForEventInvitationReceived"));
            }
        }
        if (json.has("receiveMatchesEmailFrequency")) {
            if (json.isNull("receiveMatchesEmailFrequency")) {
                objProxy.realmSet$receiveMatchesEmailFrequency(null);
            } else {
                // getInt converts a numeric value with intValue, so 2.9 becomes 2, and also parses
                // numeric strings.
                objProxy.realmSet$receiveMatchesEmailFrequency((int) json.getInt("receiveMatchesEmailFrequency"));
            }
        }
        if (json.has("receiveEmailForDailyMatches")) {
            if (json.isNull("receiveEmailForDailyMatches")) {
                objProxy.realmSet$receiveEmailForDailyMatches(null);
            } else {
                objProxy.realmSet$receiveEmailForDailyMatches((boolean) json.getBoolean("receiveEmailForDailyMatches"));
            }
        }
        if (json.has("receiveEmailForNewsletter")) {
            if (json.isNull("receiveEmailForNewsletter")) {
                objProxy.realmSet$receiveEmailForNewsletter(null);
            } else {
                objProxy.realmSet$receiveEmailForNewsletter((boolean) json.getBoolean("receiveEmailForNewsletter"));
            }
        }
        if (json.has("receiveEmailForOffers")) {
            if (json.isNull("receiveEmailForOffers")) {
                objProxy.realmSet$receiveEmailForOffers(null);
            } else {
                objProxy.realmSet$receiveEmailForOffers((boolean) json.getBoolean("receiveEmailForOffers"));
            }
        }
        if (json.has("receiveEmailForPartnerOffers")) {
            if (json.isNull("receiveEmailForPartnerOffers")) {
                objProxy.realmSet$receiveEmailForPartnerOffers(null);
            } else {
                objProxy.realmSet$receiveEmailForPartnerOffers((boolean) json.getBoolean("receiveEmailForPartnerOffers"));
            }
        }
        if (json.has("receiveEmailForEvents")) {
            if (json.isNull("receiveEmailForEvents")) {
                objProxy.realmSet$receiveEmailForEvents(null);
            } else {
                objProxy.realmSet$receiveEmailForEvents((boolean) json.getBoolean("receiveEmailForEvents"));
            }
        }
        if (json.has("optinForSpotlight")) {
            if (json.isNull("optinForSpotlight")) {
                objProxy.realmSet$optinForSpotlight(null);
            } else {
                objProxy.realmSet$optinForSpotlight((boolean) json.getBoolean("optinForSpotlight"));
            }
        }
        if (json.has("optinForPartnerCrossSell")) {
            if (json.isNull("optinForPartnerCrossSell")) {
                objProxy.realmSet$optinForPartnerCrossSell(null);
            } else {
                objProxy.realmSet$optinForPartnerCrossSell((boolean) json.getBoolean("optinForPartnerCrossSell"));
            }
        }
        if (json.has("optInForFlyBy")) {
            if (json.isNull("optInForFlyBy")) {
                objProxy.realmSet$optInForFlyBy(null);
            } else {
                objProxy.realmSet$optInForFlyBy((boolean) json.getBoolean("optInForFlyBy"));
            }
        }
        if (json.has("enableImVisibility")) {
            if (json.isNull("enableImVisibility")) {
                objProxy.realmSet$enableImVisibility(null);
            } else {
                objProxy.realmSet$enableImVisibility((boolean) json.getBoolean("enableImVisibility"));
            }
        }
        if (json.has("discloseLocation")) {
            if (json.isNull("discloseLocation")) {
                objProxy.realmSet$discloseLocation(null);
            } else {
                objProxy.realmSet$discloseLocation((boolean) json.getBoolean("discloseLocation"));
            }
        }
        if (json.has("profileVisibility")) {
            if (json.isNull("profileVisibility")) {
                objProxy.realmSet$profileVisibility(null);
            } else {
                // Same integer conversion as the frequency field, so a JSON value of 3.7 is stored
                // as 3.
                objProxy.realmSet$profileVisibility((int) json.getInt("profileVisibility"));
            }
        }
        // Returns the managed object itself. Its construction-time values remain for every key the
        // JSON did not mention.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged instance, then copies that
     * instance into the Realm in one step and returns the managed copy. Fields absent from the
     * stream keep whatever the unmanaged model holds from its creation, and copyToRealm stores
     * those values as well.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MissedConnectionSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MissedConnectionSettings obj = new MissedConnectionSettings();
        final MissedConnectionSettingsRealmProxyInterface objProxy = (MissedConnectionSettingsRealmProxyInterface) obj;
        // The reader must sit on the start of an object when this is called. endObject below
        // leaves it just past the matching close.
        reader.beginObject();
        // Keys may arrive in any order and may repeat. For a repeated key the last value wins,
        // because each occurrence calls the setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("receiveEmailAlertsForWinkReceived")) {
                // peek separates a JSON null from a value, because nextBoolean cannot consume a
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailAlertsForWinkReceived((boolean) reader.nextBoolean());
                } else {
                    // The null token still has to be consumed, or the next nextName call would
                    // find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailAlertsForWinkReceived(null);
                }
            } else if (name.equals("receiveEmailAlertsForFavoriteReceived")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailAlertsForFavoriteReceived((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailAlertsForFavoriteReceived(null);
                }
            } else if (name.equals("receiveEmailAlertsForEventInvitationReceived")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailAlertsForEventInvitationReceived((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailAlertsForEventInvitationReceived(null);
                }
            } else if (name.equals("receiveMatchesEmailFrequency")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt also accepts a numeric string and throws NumberFormatException for a
                    // number that is not an exact int, such as 2.5.
                    objProxy.realmSet$receiveMatchesEmailFrequency((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveMatchesEmailFrequency(null);
                }
            } else if (name.equals("receiveEmailForDailyMatches")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailForDailyMatches((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailForDailyMatches(null);
                }
            } else if (name.equals("receiveEmailForNewsletter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailForNewsletter((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailForNewsletter(null);
                }
            } else if (name.equals("receiveEmailForOffers")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailForOffers((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailForOffers(null);
                }
            } else if (name.equals("receiveEmailForPartnerOffers")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailForPartnerOffers((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailForPartnerOffers(null);
                }
            } else if (name.equals("receiveEmailForEvents")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveEmailForEvents((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiveEmailForEvents(null);
                }
            } else if (name.equals("optinForSpotlight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$optinForSpotlight((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$optinForSpotlight(null);
                }
            } else if (name.equals("optinForPartnerCrossSell")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$optinForPartnerCrossSell((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$optinForPartnerCrossSell(null);
                }
            } else if (name.equals("optInForFlyBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$optInForFlyBy((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$optInForFlyBy(null);
                }
            } else if (name.equals("enableImVisibility")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$enableImVisibility((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$enableImVisibility(null);
                }
            } else if (name.equals("discloseLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discloseLocation((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discloseLocation(null);
                }
            } else if (name.equals("profileVisibility")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileVisibility((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileVisibility(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged instance built above stays unmanaged. Only the object returned by
        // copyToRealm belongs to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in realm. An object already managed on the same
     * thread and the same path is returned unchanged. One from another thread is rejected, and
     * anything else is copied unless the cache already maps it, including an unmanaged object or a
     * managed one from a different file.
     */
    public static MissedConnectionSettings copyOrUpdate(Realm realm, MissedConnectionSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from another thread is rejected even
            // when both instances open the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives in this Realm, and copying
            // it would only produce a duplicate row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets one copy operation that meets the same source object several times map it
        // to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MissedConnectionSettings) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one managed row and fills all fifteen fields from newObject. It reads through the
     * realmGet$ accessors, so an unmanaged source and a managed one from another file are handled
     * the same way. The result is cached before its fields are set.
     */
    public static MissedConnectionSettings copy(Realm realm, MissedConnectionSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MissedConnectionSettings) cachedRealmObject;
        } else {
            // The managed object is created without accepting default values.
            MissedConnectionSettings realmObject = realm.createObjectInternal(MissedConnectionSettings.class, false, Collections.<String>emptyList());
            // Recording the mapping before filling the fields means any later lookup of newObject
            // in the same operation returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final MissedConnectionSettingsRealmProxyInterface realmObjectSource = (MissedConnectionSettingsRealmProxyInterface) newObject;
            final MissedConnectionSettingsRealmProxyInterface realmObjectCopy = (MissedConnectionSettingsRealmProxyInterface) realmObject;
            // createObjectInternal has already returned, so construction is finished and these
            // setters take the ordinary write path. A null source value becomes an empty cell.
            realmObjectCopy.realmSet$receiveEmailAlertsForWinkReceived(realmObjectSource.realmGet$receiveEmailAlertsForWinkReceived());
            realmObjectCopy.realmSet$receiveEmailAlertsForFavoriteReceived(realmObjectSource.realmGet$receiveEmailAlertsForFavoriteReceived());
            realmObjectCopy.realmSet$receiveEmailAlertsForEventInvitationReceived(realmObjectSource.realmGet$receiveEmailAlertsForEventInvitationReceived());
            realmObjectCopy.realmSet$receiveMatchesEmailFrequency(realmObjectSource.realmGet$receiveMatchesEmailFrequency());
            realmObjectCopy.realmSet$receiveEmailForDailyMatches(realmObjectSource.realmGet$receiveEmailForDailyMatches());
            realmObjectCopy.realmSet$receiveEmailForNewsletter(realmObjectSource.realmGet$receiveEmailForNewsletter());
            realmObjectCopy.realmSet$receiveEmailForOffers(realmObjectSource.realmGet$receiveEmailForOffers());
            realmObjectCopy.realmSet$receiveEmailForPartnerOffers(realmObjectSource.realmGet$receiveEmailForPartnerOffers());
            realmObjectCopy.realmSet$receiveEmailForEvents(realmObjectSource.realmGet$receiveEmailForEvents());
            realmObjectCopy.realmSet$optinForSpotlight(realmObjectSource.realmGet$optinForSpotlight());
            realmObjectCopy.realmSet$optinForPartnerCrossSell(realmObjectSource.realmGet$optinForPartnerCrossSell());
            realmObjectCopy.realmSet$optInForFlyBy(realmObjectSource.realmGet$optInForFlyBy());
            realmObjectCopy.realmSet$enableImVisibility(realmObjectSource.realmGet$enableImVisibility());
            realmObjectCopy.realmSet$discloseLocation(realmObjectSource.realmGet$discloseLocation());
            realmObjectCopy.realmSet$profileVisibility(realmObjectSource.realmGet$profileVisibility());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row without creating a proxy for it, and returns the row index. A
     * managed object on the same path is not written again; its existing row index is returned.
     * Only non-null values are written, so a null field leaves the cell as the new row holds it.
     * In this single-object form the cache is written but never read.
     */
    public static long insert(Realm realm, MissedConnectionSettings object, Map<RealmModel, Long> cache) {
        // The path comparison treats any Realm instance on the same file as the same Realm. A
        // managed object from another file falls through and becomes a fresh row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info come from this Realm's schema, so the indexes match the table
        // actually being written.
        Table table = realm.getTable(MissedConnectionSettings.class);
        long tableNativePtr = table.getNativePtr();
        MissedConnectionSettingsColumnInfo columnInfo = (MissedConnectionSettingsColumnInfo) realm.getSchema().getColumnInfo(MissedConnectionSettings.class);
        // createRow creates an empty row and returns its index, which is also this method's
        // result.
        long rowIndex = OsObject.createRow(table);
        // The mapping is recorded as soon as the row exists, before any field is written.
        cache.put(object, rowIndex);
        // Each value is read into a boxed local and tested for null before the native call.
        // Passing a null Boolean to the primitive parameter would throw NullPointerException on
        // unboxing.
        Boolean realmGet$receiveEmailAlertsForWinkReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForWinkReceived();
        if (realmGet$receiveEmailAlertsForWinkReceived != null) {
            // The trailing false marks this as an ordinary write, not a default value.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForWinkReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForWinkReceived, false);
        }
        Boolean realmGet$receiveEmailAlertsForFavoriteReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForFavoriteReceived();
        if (realmGet$receiveEmailAlertsForFavoriteReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForFavoriteReceived, false);
        }
        Boolean realmGet$receiveEmailAlertsForEventInvitationReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForEventInvitationReceived();
        if (realmGet$receiveEmailAlertsForEventInvitationReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForEventInvitationReceived, false);
        }
        // Integer values are read through Number and widened with longValue, so 12 is written as
        // 12L.
        Number realmGet$receiveMatchesEmailFrequency = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveMatchesEmailFrequency();
        if (realmGet$receiveMatchesEmailFrequency != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.receiveMatchesEmailFrequencyIndex, rowIndex, realmGet$receiveMatchesEmailFrequency.longValue(), false);
        }
        Boolean realmGet$receiveEmailForDailyMatches = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForDailyMatches();
        if (realmGet$receiveEmailForDailyMatches != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForDailyMatchesIndex, rowIndex, realmGet$receiveEmailForDailyMatches, false);
        }
        Boolean realmGet$receiveEmailForNewsletter = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForNewsletter();
        if (realmGet$receiveEmailForNewsletter != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForNewsletterIndex, rowIndex, realmGet$receiveEmailForNewsletter, false);
        }
        Boolean realmGet$receiveEmailForOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForOffers();
        if (realmGet$receiveEmailForOffers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForOffersIndex, rowIndex, realmGet$receiveEmailForOffers, false);
        }
        Boolean realmGet$receiveEmailForPartnerOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForPartnerOffers();
        if (realmGet$receiveEmailForPartnerOffers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForPartnerOffersIndex, rowIndex, realmGet$receiveEmailForPartnerOffers, false);
        }
        Boolean realmGet$receiveEmailForEvents = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForEvents();
        if (realmGet$receiveEmailForEvents != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForEventsIndex, rowIndex, realmGet$receiveEmailForEvents, false);
        }
        Boolean realmGet$optinForSpotlight = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForSpotlight();
        if (realmGet$optinForSpotlight != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForSpotlightIndex, rowIndex, realmGet$optinForSpotlight, false);
        }
        Boolean realmGet$optinForPartnerCrossSell = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForPartnerCrossSell();
        if (realmGet$optinForPartnerCrossSell != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForPartnerCrossSellIndex, rowIndex, realmGet$optinForPartnerCrossSell, false);
        }
        Boolean realmGet$optInForFlyBy = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optInForFlyBy();
        if (realmGet$optInForFlyBy != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.optInForFlyByIndex, rowIndex, realmGet$optInForFlyBy, false);
        }
        Boolean realmGet$enableImVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$enableImVisibility();
        if (realmGet$enableImVisibility != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableImVisibilityIndex, rowIndex, realmGet$enableImVisibility, false);
        }
        Boolean realmGet$discloseLocation = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$discloseLocation();
        if (realmGet$discloseLocation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.discloseLocationIndex, rowIndex, realmGet$discloseLocation, false);
        }
        Number realmGet$profileVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$profileVisibility();
        if (realmGet$profileVisibility != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.profileVisibilityIndex, rowIndex, realmGet$profileVisibility.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are fetched once and reused for
     * every object. An object already in the cache is skipped entirely, so a duplicate within the
     * iterator yields one row. A managed object on the same path is recorded with its existing row
     * index and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MissedConnectionSettings.class);
        long tableNativePtr = table.getNativePtr();
        MissedConnectionSettingsColumnInfo columnInfo = (MissedConnectionSettingsColumnInfo) realm.getSchema().getColumnInfo(MissedConnectionSettings.class);
        // Declared outside the loop and reassigned for each element. The cast throws
        // ClassCastException if the iterator yields another model type.
        MissedConnectionSettings object = null;
        while (objects.hasNext()) {
            object = (MissedConnectionSettings) objects.next();
            // Checking the cache first also skips objects that an earlier call sharing this map
            // has already written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Creates one row per unseen object. The fields below follow the same
                // null-skipping rule as the single insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$receiveEmailAlertsForWinkReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForWinkReceived();
                if (realmGet$receiveEmailAlertsForWinkReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForWinkReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForWinkReceived, false);
                }
                Boolean realmGet$receiveEmailAlertsForFavoriteReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForFavoriteReceived();
                if (realmGet$receiveEmailAlertsForFavoriteReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForFavoriteReceived, false);
                }
                Boolean realmGet$receiveEmailAlertsForEventInvitationReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForEventInvitationReceived();
                if (realmGet$receiveEmailAlertsForEventInvitationReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForEventInvitationReceived, false);
                }
                Number realmGet$receiveMatchesEmailFrequency = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveMatchesEmailFrequency();
                if (realmGet$receiveMatchesEmailFrequency != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.receiveMatchesEmailFrequencyIndex, rowIndex, realmGet$receiveMatchesEmailFrequency.longValue(), false);
                }
                Boolean realmGet$receiveEmailForDailyMatches = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForDailyMatches();
                if (realmGet$receiveEmailForDailyMatches != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForDailyMatchesIndex, rowIndex, realmGet$receiveEmailForDailyMatches, false);
                }
                Boolean realmGet$receiveEmailForNewsletter = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForNewsletter();
                if (realmGet$receiveEmailForNewsletter != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForNewsletterIndex, rowIndex, realmGet$receiveEmailForNewsletter, false);
                }
                Boolean realmGet$receiveEmailForOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForOffers();
                if (realmGet$receiveEmailForOffers != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForOffersIndex, rowIndex, realmGet$receiveEmailForOffers, false);
                }
                Boolean realmGet$receiveEmailForPartnerOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForPartnerOffers();
                if (realmGet$receiveEmailForPartnerOffers != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForPartnerOffersIndex, rowIndex, realmGet$receiveEmailForPartnerOffers, false);
                }
                Boolean realmGet$receiveEmailForEvents = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForEvents();
                if (realmGet$receiveEmailForEvents != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForEventsIndex, rowIndex, realmGet$receiveEmailForEvents, false);
                }
                Boolean realmGet$optinForSpotlight = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForSpotlight();
                if (realmGet$optinForSpotlight != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForSpotlightIndex, rowIndex, realmGet$optinForSpotlight, false);
                }
                Boolean realmGet$optinForPartnerCrossSell = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForPartnerCrossSell();
                if (realmGet$optinForPartnerCrossSell != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForPartnerCrossSellIndex, rowIndex, realmGet$optinForPartnerCrossSell, false);
                }
                Boolean realmGet$optInForFlyBy = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optInForFlyBy();
                if (realmGet$optInForFlyBy != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.optInForFlyByIndex, rowIndex, realmGet$optInForFlyBy, false);
                }
                Boolean realmGet$enableImVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$enableImVisibility();
                if (realmGet$enableImVisibility != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.enableImVisibilityIndex, rowIndex, realmGet$enableImVisibility, false);
                }
                Boolean realmGet$discloseLocation = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$discloseLocation();
                if (realmGet$discloseLocation != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.discloseLocationIndex, rowIndex, realmGet$discloseLocation, false);
                }
                Number realmGet$profileVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$profileVisibility();
                if (realmGet$profileVisibility != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.profileVisibilityIndex, rowIndex, realmGet$profileVisibility.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a null field is written as an explicit null instead of being skipped. The
     * schema declares no primary key, so no existing row is looked up. A new row is created each
     * time, except for a managed object on the same path, whose row index is returned.
     */
    public static long insertOrUpdate(Realm realm, MissedConnectionSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MissedConnectionSettings.class);
        long tableNativePtr = table.getNativePtr();
        MissedConnectionSettingsColumnInfo columnInfo = (MissedConnectionSettingsColumnInfo) realm.getSchema().getColumnInfo(MissedConnectionSettings.class);
        long rowIndex = OsObject.createRow(table);
        // As in insert, the mapping is stored before any field write, and this single-object form
        // does not read the cache.
        cache.put(object, rowIndex);
        Boolean realmGet$receiveEmailAlertsForWinkReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForWinkReceived();
        if (realmGet$receiveEmailAlertsForWinkReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForWinkReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForWinkReceived, false);
        } else {
            // Null is written explicitly rather than left to whatever the new row holds, which is
            // the one difference from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailAlertsForWinkReceivedIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailAlertsForFavoriteReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForFavoriteReceived();
        if (realmGet$receiveEmailAlertsForFavoriteReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForFavoriteReceived, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailAlertsForEventInvitationReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForEventInvitationReceived();
        if (realmGet$receiveEmailAlertsForEventInvitationReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForEventInvitationReceived, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, rowIndex, false);
        }
        Number realmGet$receiveMatchesEmailFrequency = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveMatchesEmailFrequency();
        if (realmGet$receiveMatchesEmailFrequency != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.receiveMatchesEmailFrequencyIndex, rowIndex, realmGet$receiveMatchesEmailFrequency.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveMatchesEmailFrequencyIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailForDailyMatches = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForDailyMatches();
        if (realmGet$receiveEmailForDailyMatches != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForDailyMatchesIndex, rowIndex, realmGet$receiveEmailForDailyMatches, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForDailyMatchesIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailForNewsletter = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForNewsletter();
        if (realmGet$receiveEmailForNewsletter != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForNewsletterIndex, rowIndex, realmGet$receiveEmailForNewsletter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForNewsletterIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailForOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForOffers();
        if (realmGet$receiveEmailForOffers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForOffersIndex, rowIndex, realmGet$receiveEmailForOffers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForOffersIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailForPartnerOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForPartnerOffers();
        if (realmGet$receiveEmailForPartnerOffers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForPartnerOffersIndex, rowIndex, realmGet$receiveEmailForPartnerOffers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForPartnerOffersIndex, rowIndex, false);
        }
        Boolean realmGet$receiveEmailForEvents = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForEvents();
        if (realmGet$receiveEmailForEvents != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForEventsIndex, rowIndex, realmGet$receiveEmailForEvents, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForEventsIndex, rowIndex, false);
        }
        Boolean realmGet$optinForSpotlight = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForSpotlight();
        if (realmGet$optinForSpotlight != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForSpotlightIndex, rowIndex, realmGet$optinForSpotlight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optinForSpotlightIndex, rowIndex, false);
        }
        Boolean realmGet$optinForPartnerCrossSell = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForPartnerCrossSell();
        if (realmGet$optinForPartnerCrossSell != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForPartnerCrossSellIndex, rowIndex, realmGet$optinForPartnerCrossSell, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optinForPartnerCrossSellIndex, rowIndex, false);
        }
        Boolean realmGet$optInForFlyBy = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optInForFlyBy();
        if (realmGet$optInForFlyBy != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.optInForFlyByIndex, rowIndex, realmGet$optInForFlyBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optInForFlyByIndex, rowIndex, false);
        }
        Boolean realmGet$enableImVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$enableImVisibility();
        if (realmGet$enableImVisibility != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableImVisibilityIndex, rowIndex, realmGet$enableImVisibility, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enableImVisibilityIndex, rowIndex, false);
        }
        Boolean realmGet$discloseLocation = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$discloseLocation();
        if (realmGet$discloseLocation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.discloseLocationIndex, rowIndex, realmGet$discloseLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discloseLocationIndex, rowIndex, false);
        }
        Number realmGet$profileVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$profileVisibility();
        if (realmGet$profileVisibility != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.profileVisibilityIndex, rowIndex, realmGet$profileVisibility.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileVisibilityIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It skips cached objects and handles same-path managed objects
     * in the same way as the bulk insert, and writes nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MissedConnectionSettings.class);
        long tableNativePtr = table.getNativePtr();
        MissedConnectionSettingsColumnInfo columnInfo = (MissedConnectionSettingsColumnInfo) realm.getSchema().getColumnInfo(MissedConnectionSettings.class);
        MissedConnectionSettings object = null;
        while (objects.hasNext()) {
            object = (MissedConnectionSettings) objects.next();
            // A source already in the cache is not written again, so repeated entries in the
            // iterator produce one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object always gets a fresh row, as in the single-object form.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$receiveEmailAlertsForWinkReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForWinkReceived();
                if (realmGet$receiveEmailAlertsForWinkReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForWinkReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForWinkReceived, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailAlertsForWinkReceivedIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailAlertsForFavoriteReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForFavoriteReceived();
                if (realmGet$receiveEmailAlertsForFavoriteReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForFavoriteReceived, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailAlertsForFavoriteReceivedIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailAlertsForEventInvitationReceived = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailAlertsForEventInvitationReceived();
                if (realmGet$receiveEmailAlertsForEventInvitationReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, rowIndex, realmGet$receiveEmailAlertsForEventInvitationReceived, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailAlertsForEventInvitationReceivedIndex, rowIndex, false);
                }
                Number realmGet$receiveMatchesEmailFrequency = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveMatchesEmailFrequency();
                if (realmGet$receiveMatchesEmailFrequency != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.receiveMatchesEmailFrequencyIndex, rowIndex, realmGet$receiveMatchesEmailFrequency.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveMatchesEmailFrequencyIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailForDailyMatches = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForDailyMatches();
                if (realmGet$receiveEmailForDailyMatches != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForDailyMatchesIndex, rowIndex, realmGet$receiveEmailForDailyMatches, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForDailyMatchesIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailForNewsletter = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForNewsletter();
                if (realmGet$receiveEmailForNewsletter != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForNewsletterIndex, rowIndex, realmGet$receiveEmailForNewsletter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForNewsletterIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailForOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForOffers();
                if (realmGet$receiveEmailForOffers != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForOffersIndex, rowIndex, realmGet$receiveEmailForOffers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForOffersIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailForPartnerOffers = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForPartnerOffers();
                if (realmGet$receiveEmailForPartnerOffers != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForPartnerOffersIndex, rowIndex, realmGet$receiveEmailForPartnerOffers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForPartnerOffersIndex, rowIndex, false);
                }
                Boolean realmGet$receiveEmailForEvents = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$receiveEmailForEvents();
                if (realmGet$receiveEmailForEvents != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveEmailForEventsIndex, rowIndex, realmGet$receiveEmailForEvents, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveEmailForEventsIndex, rowIndex, false);
                }
                Boolean realmGet$optinForSpotlight = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForSpotlight();
                if (realmGet$optinForSpotlight != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForSpotlightIndex, rowIndex, realmGet$optinForSpotlight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optinForSpotlightIndex, rowIndex, false);
                }
                Boolean realmGet$optinForPartnerCrossSell = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optinForPartnerCrossSell();
                if (realmGet$optinForPartnerCrossSell != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.optinForPartnerCrossSellIndex, rowIndex, realmGet$optinForPartnerCrossSell, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optinForPartnerCrossSellIndex, rowIndex, false);
                }
                Boolean realmGet$optInForFlyBy = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$optInForFlyBy();
                if (realmGet$optInForFlyBy != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.optInForFlyByIndex, rowIndex, realmGet$optInForFlyBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optInForFlyByIndex, rowIndex, false);
                }
                Boolean realmGet$enableImVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$enableImVisibility();
                if (realmGet$enableImVisibility != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.enableImVisibilityIndex, rowIndex, realmGet$enableImVisibility, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enableImVisibilityIndex, rowIndex, false);
                }
                Boolean realmGet$discloseLocation = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$discloseLocation();
                if (realmGet$discloseLocation != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.discloseLocationIndex, rowIndex, realmGet$discloseLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discloseLocationIndex, rowIndex, false);
                }
                Number realmGet$profileVisibility = ((MissedConnectionSettingsRealmProxyInterface) object).realmGet$profileVisibility();
                if (realmGet$profileVisibility != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.profileVisibilityIndex, rowIndex, realmGet$profileVisibility.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileVisibilityIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged object holding the current values of realmObject, with one copy per
     * source shared through the cache. It returns null for a null source or when currentDepth
     * exceeds maxDepth. For example, with maxDepth 0 a call at depth 0 copies and a call at depth
     * 1 returns null.
     */
    public static MissedConnectionSettings createDetachedCopy(MissedConnectionSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MissedConnectionSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MissedConnectionSettings();
            // The new instance is cached with the depth at which it was first met, before its
            // fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a deeper level: for example, cached at depth 1 and now
                // requested at depth 2, the existing copy is returned as it is.
                return (MissedConnectionSettings)cachedObject.object;
            }
            // Met again at a shallower level, say depth 0 after depth 2: the same instance is
            // reused, its minDepth lowered to 0, and its fields filled again below.
            unmanagedObject = (MissedConnectionSettings)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final MissedConnectionSettingsRealmProxyInterface unmanagedCopy = (MissedConnectionSettingsRealmProxyInterface) unmanagedObject;
        final MissedConnectionSettingsRealmProxyInterface realmSource = (MissedConnectionSettingsRealmProxyInterface) realmObject;
        // Each value is copied from the source at this moment. Boolean and Integer are immutable,
        // so later changes to the row do not reach the detached copy.
        unmanagedCopy.realmSet$receiveEmailAlertsForWinkReceived(realmSource.realmGet$receiveEmailAlertsForWinkReceived());
        unmanagedCopy.realmSet$receiveEmailAlertsForFavoriteReceived(realmSource.realmGet$receiveEmailAlertsForFavoriteReceived());
        unmanagedCopy.realmSet$receiveEmailAlertsForEventInvitationReceived(realmSource.realmGet$receiveEmailAlertsForEventInvitationReceived());
        unmanagedCopy.realmSet$receiveMatchesEmailFrequency(realmSource.realmGet$receiveMatchesEmailFrequency());
        unmanagedCopy.realmSet$receiveEmailForDailyMatches(realmSource.realmGet$receiveEmailForDailyMatches());
        unmanagedCopy.realmSet$receiveEmailForNewsletter(realmSource.realmGet$receiveEmailForNewsletter());
        unmanagedCopy.realmSet$receiveEmailForOffers(realmSource.realmGet$receiveEmailForOffers());
        unmanagedCopy.realmSet$receiveEmailForPartnerOffers(realmSource.realmGet$receiveEmailForPartnerOffers());
        unmanagedCopy.realmSet$receiveEmailForEvents(realmSource.realmGet$receiveEmailForEvents());
        unmanagedCopy.realmSet$optinForSpotlight(realmSource.realmGet$optinForSpotlight());
        unmanagedCopy.realmSet$optinForPartnerCrossSell(realmSource.realmGet$optinForPartnerCrossSell());
        unmanagedCopy.realmSet$optInForFlyBy(realmSource.realmGet$optInForFlyBy());
        unmanagedCopy.realmSet$enableImVisibility(realmSource.realmGet$enableImVisibility());
        unmanagedCopy.realmSet$discloseLocation(realmSource.realmGet$discloseLocation());
        unmanagedCopy.realmSet$profileVisibility(realmSource.realmGet$profileVisibility());

        // Returns the instance held in the cache, so other references to this source in the same
        // detach operation see the same object.
        return unmanagedObject;
    }

    /**
     * Renders every field in braces inside proxy[...], for example MissedConnectionSettings =
     * proxy[{receiveEmailAlertsForWinkReceived:true},{receiveEmailAlertsForFavoriteReceived:null},...].
     * An invalid object returns a fixed text first, so no getter runs against an unusable row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MissedConnectionSettings = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailAlertsForWinkReceived:");
        // A non-null field's getter runs twice, once for the test and once to append, so each such
        // field is read from the row twice.
        stringBuilder.append(realmGet$receiveEmailAlertsForWinkReceived() != null ? realmGet$receiveEmailAlertsForWinkReceived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailAlertsForFavoriteReceived:");
        stringBuilder.append(realmGet$receiveEmailAlertsForFavoriteReceived() != null ? realmGet$receiveEmailAlertsForFavoriteReceived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailAlertsForEventInvitationReceived:");
        stringBuilder.append(realmGet$receiveEmailAlertsForEventInvitationReceived() != null ? realmGet$receiveEmailAlertsForEventInvitationReceived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveMatchesEmailFrequency:");
        stringBuilder.append(realmGet$receiveMatchesEmailFrequency() != null ? realmGet$receiveMatchesEmailFrequency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailForDailyMatches:");
        stringBuilder.append(realmGet$receiveEmailForDailyMatches() != null ? realmGet$receiveEmailForDailyMatches() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailForNewsletter:");
        stringBuilder.append(realmGet$receiveEmailForNewsletter() != null ? realmGet$receiveEmailForNewsletter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailForOffers:");
        stringBuilder.append(realmGet$receiveEmailForOffers() != null ? realmGet$receiveEmailForOffers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailForPartnerOffers:");
        stringBuilder.append(realmGet$receiveEmailForPartnerOffers() != null ? realmGet$receiveEmailForPartnerOffers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receiveEmailForEvents:");
        stringBuilder.append(realmGet$receiveEmailForEvents() != null ? realmGet$receiveEmailForEvents() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("optinForSpotlight:");
        stringBuilder.append(realmGet$optinForSpotlight() != null ? realmGet$optinForSpotlight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("optinForPartnerCrossSell:");
        stringBuilder.append(realmGet$optinForPartnerCrossSell() != null ? realmGet$optinForPartnerCrossSell() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("optInForFlyBy:");
        stringBuilder.append(realmGet$optInForFlyBy() != null ? realmGet$optInForFlyBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("enableImVisibility:");
        stringBuilder.append(realmGet$enableImVisibility() != null ? realmGet$enableImVisibility() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("discloseLocation:");
        stringBuilder.append(realmGet$discloseLocation() != null ? realmGet$discloseLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("profileVisibility:");
        stringBuilder.append(realmGet$profileVisibility() != null ? realmGet$profileVisibility() : "null");
        stringBuilder.append("}");
        // Closes the list. The last field is not followed by a comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null for an instance whose realm$injectObjectContext has not yet run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index) rather than its field
     * values, consistent with equals. Two proxies for the same row therefore share a hash code,
     * while an unmanaged copy with identical values does not.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses 17/31 accumulation over the three identity parts, with a null name contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its high half, so row 5 contributes 5
        // and row 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, regardless of field values. The exact-class test means a plain
     * MissedConnectionSettings is never equal to a proxy, even one holding the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MissedConnectionSettingsRealmProxy aMissedConnectionSettings = (MissedConnectionSettingsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMissedConnectionSettings.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, and a null path never equals a non-null one. The
        // table-name check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMissedConnectionSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but different row indexes are different objects, even if every field
        // matches.
        if (proxyState.getRow$realm().getIndex() != aMissedConnectionSettings.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
