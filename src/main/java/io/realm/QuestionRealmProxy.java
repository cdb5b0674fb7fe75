/*
 * Maps the Question model onto a Realm table of 19 columns. The nested column-info class resolves
 * each field name to a column index, and the realmGet$/realmSet$ accessors read and write the
 * current row through a ProxyState that realm$injectObjectContext fills from the thread's object
 * context. Setters take one path while the object is still under construction, where they honour
 * the accept-default flag and excluded fields, and another once construction is finished, where
 * they validate the Realm first. Static helpers build the expected schema, create objects from
 * JSON objects or streams, copy unmanaged graphs in (copyOrUpdate, copy, insert, insertOrUpdate)
 * and copy managed ones out (createDetachedCopy), threading a cache map so shared or cyclic
 * Attribute and Answer references resolve to one row or copy. Identity in equals and hashCode is
 * the Realm path, the table name and the row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

public class QuestionRealmProxy extends com.zentafen.android.networklib.model.Question
    implements RealmObjectProxy, QuestionRealmProxyInterface {

  /**
   * Holds the column index of every Question field as resolved from the live schema, so accessors
   * use plain long indexes instead of looking up names on each call. Every accessor and static
   * writer in this class reads its indexes from an instance of this class.
   */
  static final class QuestionColumnInfo extends ColumnInfo {
    /**
     * Each index field is filled once by the schema constructor or copied by copy(ColumnInfo,
     * ColumnInfo); none is computed anywhere else.
     */
    long attributeIndex;
    long detailTextIndex;
    long directionIndex;
    long formKeyIndex;
    long questionIdIndex;
    long activeIndex;
    long requiredIndex;
    long questionTypeIndex;
    long sequenceIndex;
    long questionTextIndex;
    long multipleChoiceIndex;
    long maximumLengthIndex;
    long minimumLengthIndex;
    long displayTitleIndex;
    long answerListIndex;
    long attributeIdIndex;
    long rangeMaximumIndex;
    long rangeMinimumIndex;
    long dealBreakerIndex;

    /**
     * Resolves all 19 indexes by name from the "Question" object schema, and super(19) sizes the
     * base class for that many columns. Adding a field means raising this count and adding a
     * matching addColumnDetails line here, an assignment in copy, a FIELD_NAMES entry and a schema
     * builder entry.
     */
    QuestionColumnInfo(OsSchemaInfo schemaInfo) {
      super(19);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Question");
      this.attributeIndex = addColumnDetails("attribute", objectSchemaInfo);
      this.detailTextIndex = addColumnDetails("detailText", objectSchemaInfo);
      this.directionIndex = addColumnDetails("direction", objectSchemaInfo);
      this.formKeyIndex = addColumnDetails("formKey", objectSchemaInfo);
      this.questionIdIndex = addColumnDetails("questionId", objectSchemaInfo);
      this.activeIndex = addColumnDetails("active", objectSchemaInfo);
      this.requiredIndex = addColumnDetails("required", objectSchemaInfo);
      this.questionTypeIndex = addColumnDetails("questionType", objectSchemaInfo);
      this.sequenceIndex = addColumnDetails("sequence", objectSchemaInfo);
      this.questionTextIndex = addColumnDetails("questionText", objectSchemaInfo);
      this.multipleChoiceIndex = addColumnDetails("multipleChoice", objectSchemaInfo);
      this.maximumLengthIndex = addColumnDetails("maximumLength", objectSchemaInfo);
      this.minimumLengthIndex = addColumnDetails("minimumLength", objectSchemaInfo);
      this.displayTitleIndex = addColumnDetails("displayTitle", objectSchemaInfo);
      this.answerListIndex = addColumnDetails("answerList", objectSchemaInfo);
      this.attributeIdIndex = addColumnDetails("attributeId", objectSchemaInfo);
      this.rangeMaximumIndex = addColumnDetails("rangeMaximum", objectSchemaInfo);
      this.rangeMinimumIndex = addColumnDetails("rangeMinimum", objectSchemaInfo);
      this.dealBreakerIndex = addColumnDetails("dealBreaker", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
     * copy(src, this) brings over the 19 index fields that the base class does not hold.
     */
    QuestionColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new instance with the same indexes; the mutable flag is passed to the base class
     * unchanged.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new QuestionColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to QuestionColumnInfo, so column info of another model class fails
     * with ClassCastException. Any index field left out of this list would stay at Java's default
     * of 0 in the copy.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final QuestionColumnInfo src = (QuestionColumnInfo) rawSrc;
      final QuestionColumnInfo dst = (QuestionColumnInfo) rawDst;
      dst.attributeIndex = src.attributeIndex;
      dst.detailTextIndex = src.detailTextIndex;
      dst.directionIndex = src.directionIndex;
      dst.formKeyIndex = src.formKeyIndex;
      dst.questionIdIndex = src.questionIdIndex;
      dst.activeIndex = src.activeIndex;
      dst.requiredIndex = src.requiredIndex;
      dst.questionTypeIndex = src.questionTypeIndex;
      dst.sequenceIndex = src.sequenceIndex;
      dst.questionTextIndex = src.questionTextIndex;
      dst.multipleChoiceIndex = src.multipleChoiceIndex;
      dst.maximumLengthIndex = src.maximumLengthIndex;
      dst.minimumLengthIndex = src.minimumLengthIndex;
      dst.displayTitleIndex = src.displayTitleIndex;
      dst.answerListIndex = src.answerListIndex;
      dst.attributeIdIndex = src.attributeIdIndex;
      dst.rangeMaximumIndex = src.rangeMaximumIndex;
      dst.rangeMinimumIndex = src.rangeMinimumIndex;
      dst.dealBreakerIndex = src.dealBreakerIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Field names in the same order as the column-info constructor and the schema builder; wrapped
   * unmodifiable so callers of getFieldNames cannot change the shared list.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>(19);
    fieldNames.add("attribute");
    fieldNames.add("detailText");
    fieldNames.add("direction");
    fieldNames.add("formKey");
    fieldNames.add("questionId");
    fieldNames.add("active");
    fieldNames.add("required");
    fieldNames.add("questionType");
    fieldNames.add("sequence");
    fieldNames.add("questionText");
    fieldNames.add("multipleChoice");
    fieldNames.add("maximumLength");
    fieldNames.add("minimumLength");
    fieldNames.add("displayTitle");
    fieldNames.add("answerList");
    fieldNames.add("attributeId");
    fieldNames.add("rangeMaximum");
    fieldNames.add("rangeMinimum");
    fieldNames.add("dealBreaker");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Set only by realm$injectObjectContext, from the column info held in the thread's object
   * context.
   */
  private QuestionColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the accept-default flag and the excluded-field list for this object.
   * Every accessor dereferences it, so it must be injected before the constructor body or any
   * accessor runs.
   */
  private ProxyState<com.zentafen.android.networklib.model.Question> proxyState;
  /**
   * Caches the RealmList wrapper built on the first realmGet$answerList call, so later calls
   * return the same instance.
   */
  private RealmList<com.zentafen.android.networklib.model.Answer> answerListRealmList;

  /**
   * Marks construction finished, after which every setter takes its managed branch. proxyState
   * must already be non-null here, and only realm$injectObjectContext sets it.
   */
  QuestionRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Runs at most once: a second call finds proxyState set and returns, so the column info and row
   * taken on the first call are kept. Example: if the context described row 7 at injection, a
   * later call while the context points at another row still leaves row 7 in place.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The object context comes from a thread-local, so injection must happen on the thread that
    // prepared it and while it still describes this object.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (QuestionColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<com.zentafen.android.networklib.model.Question>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Returns null for an empty link; otherwise asks the Realm for a managed Attribute bound to the
   * linked row index, with no excluded fields.
   */
  @SuppressWarnings("cast")
  public com.zentafen.android.networklib.model.Attribute realmGet$attribute() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.attributeIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(com.zentafen.android.networklib.model.Attribute.class, proxyState.getRow$realm().getLink(columnInfo.attributeIndex), false, Collections.<String>emptyList());
  }

  /**
   * Under construction, the write is skipped if defaults are refused or "attribute" is excluded,
   * and an unmanaged Attribute is first copied into the Realm because a link can only point at an
   * existing row index. After construction, the Realm is checked and the link is set or cleared
   * directly on the row.
   */
  public void realmSet$attribute(com.zentafen.android.networklib.model.Attribute value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("attribute")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // copyToRealm is only on Realm, so this cast needs the proxy to belong to a Realm rather
        // than another BaseRealm subtype.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.attributeIndex);
      } else {
        proxyState.checkValidObject(value);
        // During construction the link is set through the table with a final true argument rather
        // than through the row, in the same way as the other construction-time writes in this
        // class.
        row.getTable().setLink(columnInfo.attributeIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.attributeIndex);
      } else {
        proxyState.checkValidObject(value);
        // Nothing is copied in on this path, so the value must already be a managed proxy for the
        // cast to RealmObjectProxy and the row lookup to succeed.
        proxyState.getRow$realm().setLink(columnInfo.attributeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * The column is declared nullable in createExpectedObjectSchemaInfo, so the result may be null.
   */
  public String realmGet$detailText() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.detailTextIndex);
  }

  /**
   * String setters map null to setNull and any other value to setString in both branches. The
   * construction branch skips the write entirely when defaults are refused and, unlike the link
   * setters, does not consult the excluded-field list.
   */
  public void realmSet$detailText(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.detailTextIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.detailTextIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.detailTextIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.detailTextIndex, value);
      }
    }
  }

  /**
   * Integer columns are stored as long and the cast keeps only the low 32 bits, so a stored value
   * outside int range wraps. Example: a stored 4294967297 reads back as 1.
   */
  public int realmGet$direction() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.directionIndex);
  }

  /**
   * Setters for required int and boolean columns have no null case; the int widens to long on
   * write, so every int value round-trips exactly.
   */
  public void realmSet$direction(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.directionIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.directionIndex, value);
    }
  }

  public String realmGet$formKey() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.formKeyIndex);
  }

  public void realmSet$formKey(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.formKeyIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.formKeyIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.formKeyIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.formKeyIndex, value);
      }
    }
  }

  /**
   * questionId is declared as an ordinary required integer column, not a primary key, so nothing
   * here stops two rows from holding the same id.
   */
  public int realmGet$questionId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.questionIdIndex);
  }

  public void realmSet$questionId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.questionIdIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.questionIdIndex, value);
    }
  }

  public boolean realmGet$active() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
  }

  /**
   * Boolean setters follow the same two-branch pattern as the int setters, writing through the
   * table during construction and through the row afterwards.
   */
  public void realmSet$active(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.activeIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }
  }

  public boolean realmGet$required() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.requiredIndex);
  }

  public void realmSet$required(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.requiredIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.requiredIndex, value);
    }
  }

  public int realmGet$questionType() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.questionTypeIndex);
  }

  public void realmSet$questionType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.questionTypeIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.questionTypeIndex, value);
    }
  }

  public int realmGet$sequence() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.sequenceIndex);
  }

  public void realmSet$sequence(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.sequenceIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.sequenceIndex, value);
    }
  }

  public String realmGet$questionText() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.questionTextIndex);
  }

  public void realmSet$questionText(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.questionTextIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.questionTextIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.questionTextIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.questionTextIndex, value);
      }
    }
  }

  public boolean realmGet$multipleChoice() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.multipleChoiceIndex);
  }

  public void realmSet$multipleChoice(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.multipleChoiceIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.multipleChoiceIndex, value);
    }
  }

  /**
   * maximumLength and minimumLength are separate required columns; no relation between them, such
   * as the minimum not exceeding the maximum, is checked in this class.
   */
  public int realmGet$maximumLength() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.maximumLengthIndex);
  }

  public void realmSet$maximumLength(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.maximumLengthIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.maximumLengthIndex, value);
    }
  }

  public int realmGet$minimumLength() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.minimumLengthIndex);
  }

  public void realmSet$minimumLength(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.minimumLengthIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.minimumLengthIndex, value);
    }
  }

  public String realmGet$displayTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.displayTitleIndex);
  }

  public void realmSet$displayTitle(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.displayTitleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.displayTitleIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.displayTitleIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.displayTitleIndex, value);
      }
    }
  }

  /**
   * Builds the RealmList wrapper over the row's native list once and caches it, so repeated calls
   * return the same list object, which reads from the stored list rather than from a snapshot.
   */
  public RealmList<com.zentafen.android.networklib.model.Answer> realmGet$answerList() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (answerListRealmList != null) {
      return answerListRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerListIndex);
      answerListRealmList = new RealmList<com.zentafen.android.networklib.model.Answer>(com.zentafen.android.networklib.model.Answer.class, osList, proxyState.getRealm$realm());
      return answerListRealmList;
    }
  }

  /**
   * Under construction, returns early when defaults are refused or "answerList" is excluded, and
   * replaces an unmanaged list by a new list of managed items. Unlike the scalar setters, this
   * branch then falls through to the same write path used after construction.
   */
  public void realmSet$answerList(RealmList<com.zentafen.android.networklib.model.Answer> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("answerList")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<com.zentafen.android.networklib.model.Answer> original = value;
        value = new RealmList<com.zentafen.android.networklib.model.Answer>();
        for (com.zentafen.android.networklib.model.Answer item : original) {
          // Null entries and already managed answers are kept as they are; only unmanaged answers
          // are copied into the Realm, so an answer already stored is linked, not duplicated.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both branches meet here: the Realm is checked and the native list is made to match value.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerListIndex);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.zentafen.android.networklib.model.Answer linkedObject = value.get(i);
        // Each element is validated before its row index is read, and the cast requires it to be a
        // proxy.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // The list is cleared before the null check, so setting null leaves an empty stored list
      // rather than the old contents.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.zentafen.android.networklib.model.Answer linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * attributeId is stored in its own integer column, separately from the attribute link; nothing
   * in this class keeps the two in step.
   */
  public int realmGet$attributeId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.attributeIdIndex);
  }

  public void realmSet$attributeId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.attributeIdIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.attributeIdIndex, value);
    }
  }

  /**
   * rangeMaximum and rangeMinimum are written independently; no ordering between them is enforced
   * here.
   */
  public int realmGet$rangeMaximum() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.rangeMaximumIndex);
  }

  public void realmSet$rangeMaximum(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.rangeMaximumIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.rangeMaximumIndex, value);
    }
  }

  public int realmGet$rangeMinimum() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.rangeMinimumIndex);
  }

  public void realmSet$rangeMinimum(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.rangeMinimumIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.rangeMinimumIndex, value);
    }
  }

  /**
   * Like every boolean getter here, reads a required column, so there is no null case to map.
   */
  public boolean realmGet$dealBreaker() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dealBreakerIndex);
  }

  public void realmSet$dealBreaker(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.dealBreakerIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.dealBreakerIndex, value);
    }
  }

  /**
   * Declares the layout Realm expects for the "Question" table: 19 persisted properties and no
   * computed ones, in the same order as FIELD_NAMES. The three flags after the type are primary
   * key, indexed and required, so all four string columns are nullable, every int and boolean
   * column is required, and the two link properties point at the Attribute and Answer tables.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Question", 19, 0);
    builder.addPersistedLinkProperty("attribute", RealmFieldType.OBJECT, "Attribute");
    builder.addPersistedProperty("detailText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("direction", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("formKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("questionId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("required", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("questionType", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("sequence", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("questionText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("multipleChoice", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("maximumLength", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("minimumLength", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("displayTitle", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("answerList", RealmFieldType.LIST, "Answer");
    builder.addPersistedProperty("attributeId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("rangeMaximum", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("rangeMinimum", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("dealBreaker", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load; every call gets the same object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static QuestionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new QuestionColumnInfo(schemaInfo);
  }

  /**
   * The class name used for this table, matching the name looked up in the QuestionColumnInfo
   * constructor.
   */
  public static String getSimpleClassName() {
    return "Question";
  }

  /**
   * Returns the shared unmodifiable list, so attempts to add to or remove from it throw
   * UnsupportedOperationException.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Creates one new Question row and fills it from the JSON object key by key: absent keys leave
   * the constructed value, and present null keys clear nullable fields or throw
   * IllegalArgumentException for required ones. Nested attribute and answers go through their own
   * proxies' JSON helpers with the same update flag. The row is created before any key is
   * examined, so a failure part way leaves that row holding whatever was set before the failing
   * key.
   */
  public static com.zentafen.android.networklib.model.Question createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update)
      throws JSONException {
    // Keys present in the JSON are listed as excluded, so the link setters skip construction-time
    // values for fields the JSON will set anyway. Example: JSON with "answerList" but no
    // "attribute" excludes only "answerList".
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("attribute")) {
      excludeFields.add("attribute");
    }
    if (json.has("answerList")) {
      excludeFields.add("answerList");
    }
    // The true argument accepts construction-time defaults for this row, subject to excludeFields.
    com.zentafen.android.networklib.model.Question obj = realm.createObjectInternal(com.zentafen.android.networklib.model.Question.class, true, excludeFields);

    final QuestionRealmProxyInterface objProxy = (QuestionRealmProxyInterface) obj;
    if (json.has("attribute")) {
      if (json.isNull("attribute")) {
        objProxy.realmSet$attribute(null);
      } else {
        // A nested JSON object becomes its own Attribute through the Attribute proxy, and the
        // returned object is linked here.
        com.zentafen.android.networklib.model.Attribute attributeObj = AttributeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attribute"), update);
        objProxy.realmSet$attribute(attributeObj);
      }
    }
    if (json.has("detailText")) {
      if (json.isNull("detailText")) {
        objProxy.realmSet$detailText(null);
      } else {
        // getString returns the string form of whatever value is there, so a JSON number 12 is
        // stored as "12".
        objProxy.realmSet$detailText((String) json.getString("detailText"));
      }
    }
    // Required columns reject an explicit JSON null with IllegalArgumentException; a missing key
    // leaves the value as constructed.
    if (json.has("direction")) {
      if (json.isNull("direction")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'direction' to null.");
      } else {
        // org.json coerces numeric strings, so a value such as "5" is accepted as 5.
        objProxy.realmSet$direction((int) json.getInt("direction"));
      }
    }
    if (json.has("formKey")) {
      if (json.isNull("formKey")) {
        objProxy.realmSet$formKey(null);
      } else {
        objProxy.realmSet$formKey((String) json.getString("formKey"));
      }
    }
    if (json.has("questionId")) {
      if (json.isNull("questionId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'questionId' to null.");
      } else {
        objProxy.realmSet$questionId((int) json.getInt("questionId"));
      }
    }
    if (json.has("active")) {
      if (json.isNull("active")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
      } else {
        objProxy.realmSet$active((boolean) json.getBoolean("active"));
      }
    }
    if (json.has("required")) {
      if (json.isNull("required")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
      } else {
        objProxy.realmSet$required((boolean) json.getBoolean("required"));
      }
    }
    if (json.has("questionType")) {
      if (json.isNull("questionType")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'questionType' to null.");
      } else {
        objProxy.realmSet$questionType((int) json.getInt("questionType"));
      }
    }
    if (json.has("sequence")) {
      if (json.isNull("sequence")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
      } else {
        objProxy.realmSet$sequence((int) json.getInt("sequence"));
      }
    }
    if (json.has("questionText")) {
      if (json.isNull("questionText")) {
        objProxy.realmSet$questionText(null);
      } else {
        objProxy.realmSet$questionText((String) json.getString("questionText"));
      }
    }
    if (json.has("multipleChoice")) {
      if (json.isNull("multipleChoice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'multipleChoice' to null.");
      } else {
        objProxy.realmSet$multipleChoice((boolean) json.getBoolean("multipleChoice"));
      }
    }
    if (json.has("maximumLength")) {
      if (json.isNull("maximumLength")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'maximumLength' to null.");
      } else {
        objProxy.realmSet$maximumLength((int) json.getInt("maximumLength"));
      }
    }
    if (json.has("minimumLength")) {
      if (json.isNull("minimumLength")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'minimumLength' to null.");
      } else {
        objProxy.realmSet$minimumLength((int) json.getInt("minimumLength"));
      }
    }
    if (json.has("displayTitle")) {
      if (json.isNull("displayTitle")) {
        objProxy.realmSet$displayTitle(null);
      } else {
        objProxy.realmSet$displayTitle((String) json.getString("displayTitle"));
      }
    }
    if (json.has("answerList")) {
      if (json.isNull("answerList")) {
        objProxy.realmSet$answerList(null);
      } else {
        // The managed list is emptied first, so the JSON array replaces the current answers rather
        // than appending to them; an empty array leaves the list empty.
        objProxy.realmGet$answerList().clear();
        JSONArray array = json.getJSONArray("answerList");
        for (int i = 0; i < array.length(); i++) {
          // Each element must be a JSON object; getJSONObject throws JSONException for anything
          // else, after the earlier elements have already been added.
          com.zentafen.android.networklib.model.Answer item = AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$answerList().add(item);
        }
      }
    }
    if (json.has("attributeId")) {
      if (json.isNull("attributeId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'attributeId' to null.");
      } else {
        objProxy.realmSet$attributeId((int) json.getInt("attributeId"));
      }
    }
    if (json.has("rangeMaximum")) {
      if (json.isNull("rangeMaximum")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'rangeMaximum' to null.");
      } else {
        objProxy.realmSet$rangeMaximum((int) json.getInt("rangeMaximum"));
      }
    }
    if (json.has("rangeMinimum")) {
      if (json.isNull("rangeMinimum")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'rangeMinimum' to null.");
      } else {
        objProxy.realmSet$rangeMinimum((int) json.getInt("rangeMinimum"));
      }
    }
    if (json.has("dealBreaker")) {
      if (json.isNull("dealBreaker")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'dealBreaker' to null.");
      } else {
        objProxy.realmSet$dealBreaker((boolean) json.getBoolean("dealBreaker"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged Question, then copies it into the
   * Realm in one step at the end and returns the managed copy. Unknown keys are skipped. A null
   * for a required field is consumed and then rejected with IllegalArgumentException before
   * copyToRealm is reached, so no Question row is created for that object.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static com.zentafen.android.networklib.model.Question createUsingJsonStream(Realm realm,
      JsonReader reader) throws IOException {
    // No row exists for this object until copyToRealm at the end; all the setters below act on the
    // unmanaged instance.
    final com.zentafen.android.networklib.model.Question obj = new com.zentafen.android.networklib.model.Question();
    final QuestionRealmProxyInterface objProxy = (QuestionRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("attribute")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token must be consumed before continuing, otherwise the next nextName call
          // would meet a value instead of a name.
          reader.skipValue();
          objProxy.realmSet$attribute(null);
        } else {
          // The nested helper is handed the same reader, so it must consume exactly the Attribute
          // object for this loop to resume at the next key.
          com.zentafen.android.networklib.model.Attribute attributeObj = AttributeRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$attribute(attributeObj);
        }
      } else if (name.equals("detailText")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$detailText(null);
        } else {
          // nextString also accepts a number token and returns its text, so a numeric value is
          // stored as a string.
          objProxy.realmSet$detailText((String) reader.nextString());
        }
      } else if (name.equals("direction")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'direction' to null.");
        } else {
          // nextInt also accepts a quoted number and throws NumberFormatException for a value that
          // does not fit an int, such as 2.5 or 3000000000.
          objProxy.realmSet$direction((int) reader.nextInt());
        }
      } else if (name.equals("formKey")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$formKey(null);
        } else {
          objProxy.realmSet$formKey((String) reader.nextString());
        }
      } else if (name.equals("questionId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'questionId' to null.");
        } else {
          objProxy.realmSet$questionId((int) reader.nextInt());
        }
      } else if (name.equals("active")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
        } else {
          objProxy.realmSet$active((boolean) reader.nextBoolean());
        }
      } else if (name.equals("required")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
        } else {
          objProxy.realmSet$required((boolean) reader.nextBoolean());
        }
      } else if (name.equals("questionType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'questionType' to null.");
        } else {
          objProxy.realmSet$questionType((int) reader.nextInt());
        }
      } else if (name.equals("sequence")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
        } else {
          objProxy.realmSet$sequence((int) reader.nextInt());
        }
      } else if (name.equals("questionText")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$questionText(null);
        } else {
          objProxy.realmSet$questionText((String) reader.nextString());
        }
      } else if (name.equals("multipleChoice")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'multipleChoice' to null.");
        } else {
          objProxy.realmSet$multipleChoice((boolean) reader.nextBoolean());
        }
      } else if (name.equals("maximumLength")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'maximumLength' to null.");
        } else {
          objProxy.realmSet$maximumLength((int) reader.nextInt());
        }
      } else if (name.equals("minimumLength")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'minimumLength' to null.");
        } else {
          objProxy.realmSet$minimumLength((int) reader.nextInt());
        }
      } else if (name.equals("displayTitle")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$displayTitle(null);
        } else {
          objProxy.realmSet$displayTitle((String) reader.nextString());
        }
      } else if (name.equals("answerList")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$answerList(null);
        } else {
          // A fresh list is set before reading, so the answers are appended to an empty list; the
          // array brackets are consumed here around the element loop.
          objProxy.realmSet$answerList(new RealmList<com.zentafen.android.networklib.model.Answer>());
          reader.beginArray();
          while (reader.hasNext()) {
            com.zentafen.android.networklib.model.Answer item = AnswerRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$answerList().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("attributeId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'attributeId' to null.");
        } else {
          objProxy.realmSet$attributeId((int) reader.nextInt());
        }
      } else if (name.equals("rangeMaximum")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'rangeMaximum' to null.");
        } else {
          objProxy.realmSet$rangeMaximum((int) reader.nextInt());
        }
      } else if (name.equals("rangeMinimum")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'rangeMinimum' to null.");
        } else {
          objProxy.realmSet$rangeMinimum((int) reader.nextInt());
        }
      } else if (name.equals("dealBreaker")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'dealBreaker' to null.");
        } else {
          objProxy.realmSet$dealBreaker((boolean) reader.nextBoolean());
        }
      } else {
        // Keys not in the model are skipped along with their whole value so the loop can continue
        // with the next key.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm creates the managed row from the filled object; the managed instance it returns
    // is what callers get, not obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns the object itself when it already belongs to a Realm at the same path, throws
   * IllegalArgumentException for an object from a Realm on another thread, and returns the cached
   * copy when this object was already copied in this operation; otherwise it delegates to copy.
   */
  public static com.zentafen.android.networklib.model.Question copyOrUpdate(Realm realm,
      com.zentafen.android.networklib.model.Question object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // The thread check comes before the path check, so even an object from the same Realm file
      // opened on another thread is rejected.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // An object managed by a Realm at a different path on this thread is not returned as is; it
      // falls through and is copied like an unmanaged one.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object already handled in this operation to its managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.zentafen.android.networklib.model.Question) cachedRealmObject;
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new Question row, registers it in the cache at once and copies each field.
   * Registering before any link is followed means a cycle back to this question resolves to the
   * row already created instead of recursing without end. Nested Attribute and Answer objects are
   * taken from the cache or copied through their own copyOrUpdate with the same update flag.
   */
  public static com.zentafen.android.networklib.model.Question copy(Realm realm,
      com.zentafen.android.networklib.model.Question newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.zentafen.android.networklib.model.Question) cachedRealmObject;
    }
    // false refuses construction-time defaults, so the values copied below are the only ones
    // written to the new row.
    com.zentafen.android.networklib.model.Question realmObject = realm.createObjectInternal(com.zentafen.android.networklib.model.Question.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    QuestionRealmProxyInterface realmObjectSource = (QuestionRealmProxyInterface) newObject;
    QuestionRealmProxyInterface realmObjectCopy = (QuestionRealmProxyInterface) realmObject;

    com.zentafen.android.networklib.model.Attribute attributeObj = realmObjectSource.realmGet$attribute();
    if (attributeObj == null) {
      realmObjectCopy.realmSet$attribute(null);
    } else {
      com.zentafen.android.networklib.model.Attribute cached = (com.zentafen.android.networklib.model.Attribute) cache.get(attributeObj);
      if (cached != null) {
        realmObjectCopy.realmSet$attribute(cached);
      } else {
        realmObjectCopy.realmSet$attribute(AttributeRealmProxy.copyOrUpdate(realm, attributeObj, update, cache));
      }
    }
    realmObjectCopy.realmSet$detailText(realmObjectSource.realmGet$detailText());
    realmObjectCopy.realmSet$direction(realmObjectSource.realmGet$direction());
    realmObjectCopy.realmSet$formKey(realmObjectSource.realmGet$formKey());
    realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
    realmObjectCopy.realmSet$active(realmObjectSource.realmGet$active());
    realmObjectCopy.realmSet$required(realmObjectSource.realmGet$required());
    realmObjectCopy.realmSet$questionType(realmObjectSource.realmGet$questionType());
    realmObjectCopy.realmSet$sequence(realmObjectSource.realmGet$sequence());
    realmObjectCopy.realmSet$questionText(realmObjectSource.realmGet$questionText());
    realmObjectCopy.realmSet$multipleChoice(realmObjectSource.realmGet$multipleChoice());
    realmObjectCopy.realmSet$maximumLength(realmObjectSource.realmGet$maximumLength());
    realmObjectCopy.realmSet$minimumLength(realmObjectSource.realmGet$minimumLength());
    realmObjectCopy.realmSet$displayTitle(realmObjectSource.realmGet$displayTitle());

    // A null source list leaves the new row's list untouched; otherwise the list is cleared and
    // rebuilt in source order, with duplicate entries kept.
    RealmList<com.zentafen.android.networklib.model.Answer> answerListList = realmObjectSource.realmGet$answerList();
    if (answerListList != null) {
      RealmList<com.zentafen.android.networklib.model.Answer> answerListRealmList = realmObjectCopy.realmGet$answerList();
      answerListRealmList .clear();
      for (int i = 0; i < answerListList.size(); i++) {
        com.zentafen.android.networklib.model.Answer answerListItem = answerListList.get(i);
        com.zentafen.android.networklib.model.Answer cacheanswerList = (com.zentafen.android.networklib.model.Answer) cache.get(answerListItem);
        if (cacheanswerList != null) {
          answerListRealmList.add(cacheanswerList);
        } else {
          answerListRealmList.add(AnswerRealmProxy.copyOrUpdate(realm, answerListItem, update, cache));
        }
      }
    }
    realmObjectCopy.realmSet$attributeId(realmObjectSource.realmGet$attributeId());
    realmObjectCopy.realmSet$rangeMaximum(realmObjectSource.realmGet$rangeMaximum());
    realmObjectCopy.realmSet$rangeMinimum(realmObjectSource.realmGet$rangeMinimum());
    realmObjectCopy.realmSet$dealBreaker(realmObjectSource.realmGet$dealBreaker());
    return realmObject;
  }

  /**
   * Writes an unmanaged Question straight into a new table row through native setters and returns
   * its row index. An object already managed by a Realm at the same path is not written again, and
   * its existing index is returned. Unlike copy, no proxy object is built for the new row.
   */
  public static long insert(Realm realm, com.zentafen.android.networklib.model.Question object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The table, its native pointer and the column info are looked up on each call here; the batch
    // overload does this once for all of its objects.
    Table table = realm.getTable(com.zentafen.android.networklib.model.Question.class);
    long tableNativePtr = table.getNativePtr();
    QuestionColumnInfo columnInfo = (QuestionColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.Question.class);
    // createRow adds an empty row and returns its index; every later write in this method targets
    // that index.
    long rowIndex = OsObject.createRow(table);
    // The row index is cached before links are followed, so a reference back to this object reuses
    // this row instead of inserting another.
    cache.put(object, rowIndex);
    com.zentafen.android.networklib.model.Attribute attributeObj = ((QuestionRealmProxyInterface) object).realmGet$attribute();
    if (attributeObj != null) {
      Long cacheattribute = cache.get(attributeObj);
      if (cacheattribute == null) {
        cacheattribute = AttributeRealmProxy.insert(realm, attributeObj, cache);
      }
      // Links are set by row index, using the cached index when this Attribute was already
      // inserted in the same operation.
      Table.nativeSetLink(tableNativePtr, columnInfo.attributeIndex, rowIndex, cacheattribute, false);
    }
    // A null string is not written, so the new row keeps its initial value for that column;
    // insertOrUpdate writes an explicit null instead.
    String realmGet$detailText = ((QuestionRealmProxyInterface) object).realmGet$detailText();
    if (realmGet$detailText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailTextIndex, rowIndex, realmGet$detailText, false);
    }
    // Integer and boolean fields are written unconditionally, since their columns are required and
    // the getters return primitives.
    Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$direction(), false);
    String realmGet$formKey = ((QuestionRealmProxyInterface) object).realmGet$formKey();
    if (realmGet$formKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionId(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$active(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$required(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.questionTypeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionType(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$sequence(), false);
    String realmGet$questionText = ((QuestionRealmProxyInterface) object).realmGet$questionText();
    if (realmGet$questionText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$multipleChoice(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.maximumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$maximumLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.minimumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$minimumLength(), false);
    String realmGet$displayTitle = ((QuestionRealmProxyInterface) object).realmGet$displayTitle();
    if (realmGet$displayTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
    }

    RealmList<com.zentafen.android.networklib.model.Answer> answerListList = ((QuestionRealmProxyInterface) object).realmGet$answerList();
    if (answerListList != null) {
      // Answers are appended in source order without clearing; those already inserted in this
      // operation are linked by their cached index, others are inserted first. A null source list
      // writes nothing.
      OsList answerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerListIndex);
      for (com.zentafen.android.networklib.model.Answer answerListItem : answerListList) {
        Long cacheItemIndexanswerList = cache.get(answerListItem);
        if (cacheItemIndexanswerList == null) {
          cacheItemIndexanswerList = AnswerRealmProxy.insert(realm, answerListItem, cache);
        }
        answerListOsList.addRow(cacheItemIndexanswerList);
      }
    }

    Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$attributeId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.rangeMaximumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMaximum(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.rangeMinimumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMinimum(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.dealBreakerIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$dealBreaker(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert. Objects already in the cache are skipped, and objects already managed by
   * a Realm at the same path are only recorded with their existing index. Example: iterating a, b,
   * a inserts a and b and skips the second a.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.zentafen.android.networklib.model.Question.class);
    long tableNativePtr = table.getNativePtr();
    QuestionColumnInfo columnInfo = (QuestionColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.Question.class);
    com.zentafen.android.networklib.model.Question object = null;
    while (objects.hasNext()) {
      object = (com.zentafen.android.networklib.model.Question) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Recording the existing index lets later objects in the same batch link to that row
          // without inserting it again.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com.zentafen.android.networklib.model.Attribute attributeObj = ((QuestionRealmProxyInterface) object).realmGet$attribute();
        if (attributeObj != null) {
          Long cacheattribute = cache.get(attributeObj);
          if (cacheattribute == null) {
            cacheattribute = AttributeRealmProxy.insert(realm, attributeObj, cache);
          }
          // Here the link goes through table.setLink rather than Table.nativeSetLink as in the
          // single-object insert; both set the link column by row index.
          table.setLink(columnInfo.attributeIndex, rowIndex, cacheattribute, false);
        }
        String realmGet$detailText = ((QuestionRealmProxyInterface) object).realmGet$detailText();
        if (realmGet$detailText != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.detailTextIndex, rowIndex, realmGet$detailText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$direction(), false);
        String realmGet$formKey = ((QuestionRealmProxyInterface) object).realmGet$formKey();
        if (realmGet$formKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$required(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.questionTypeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$sequence(), false);
        String realmGet$questionText = ((QuestionRealmProxyInterface) object).realmGet$questionText();
        if (realmGet$questionText != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$multipleChoice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maximumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$maximumLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minimumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$minimumLength(), false);
        String realmGet$displayTitle = ((QuestionRealmProxyInterface) object).realmGet$displayTitle();
        if (realmGet$displayTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
        }

        RealmList<com.zentafen.android.networklib.model.Answer> answerListList = ((QuestionRealmProxyInterface) object).realmGet$answerList();
        if (answerListList != null) {
          OsList answerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerListIndex);
          for (com.zentafen.android.networklib.model.Answer answerListItem : answerListList) {
            Long cacheItemIndexanswerList = cache.get(answerListItem);
            if (cacheItemIndexanswerList == null) {
              cacheItemIndexanswerList = AnswerRealmProxy.insert(realm, answerListItem, cache);
            }
            answerListOsList.addRow(cacheItemIndexanswerList);
          }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$attributeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rangeMaximumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMaximum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rangeMinimumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMinimum(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dealBreakerIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$dealBreaker(), false);
      }
    }
  }

  /**
   * Same walk as insert, but every nullable field is written even when null: links are nullified,
   * strings are set to null, and the answer list is rewritten to match the source. The row itself
   * is still a new one from OsObject.createRow, and nested Attribute and Answer objects go through
   * their own insertOrUpdate.
   */
  public static long insertOrUpdate(Realm realm,
      com.zentafen.android.networklib.model.Question object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.zentafen.android.networklib.model.Question.class);
    long tableNativePtr = table.getNativePtr();
    QuestionColumnInfo columnInfo = (QuestionColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.Question.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    com.zentafen.android.networklib.model.Attribute attributeObj = ((QuestionRealmProxyInterface) object).realmGet$attribute();
    if (attributeObj != null) {
      Long cacheattribute = cache.get(attributeObj);
      if (cacheattribute == null) {
        cacheattribute = AttributeRealmProxy.insertOrUpdate(realm, attributeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.attributeIndex, rowIndex, cacheattribute, false);
    } else {
      // Explicit nullify, where insert would leave the link column untouched.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.attributeIndex, rowIndex);
    }
    String realmGet$detailText = ((QuestionRealmProxyInterface) object).realmGet$detailText();
    if (realmGet$detailText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailTextIndex, rowIndex, realmGet$detailText, false);
    } else {
      // Writes null explicitly so the column never keeps a value other than the source's.
      Table.nativeSetNull(tableNativePtr, columnInfo.detailTextIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$direction(), false);
    String realmGet$formKey = ((QuestionRealmProxyInterface) object).realmGet$formKey();
    if (realmGet$formKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.formKeyIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionId(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$active(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$required(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.questionTypeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionType(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$sequence(), false);
    String realmGet$questionText = ((QuestionRealmProxyInterface) object).realmGet$questionText();
    if (realmGet$questionText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.questionTextIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$multipleChoice(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.maximumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$maximumLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.minimumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$minimumLength(), false);
    String realmGet$displayTitle = ((QuestionRealmProxyInterface) object).realmGet$displayTitle();
    if (realmGet$displayTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, false);
    }

    // The new row's native list is opened before the source list is read so the sizes can be
    // compared: equal sizes are overwritten in place with setRow, otherwise the list is emptied
    // and rebuilt. Example: a source of 2 against a stored list of 0 clears and adds two rows; two
    // empty lists run the loop zero times.
    OsList answerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerListIndex);
    RealmList<com.zentafen.android.networklib.model.Answer> answerListList = ((QuestionRealmProxyInterface) object).realmGet$answerList();
    if (answerListList != null && answerListList.size() == answerListOsList.size()) {
      int objectCount = answerListList.size();
      for (int i = 0; i < objectCount; i++) {
        com.zentafen.android.networklib.model.Answer answerListItem = answerListList.get(i);
        Long cacheItemIndexanswerList = cache.get(answerListItem);
        if (cacheItemIndexanswerList == null) {
          cacheItemIndexanswerList = AnswerRealmProxy.insertOrUpdate(realm, answerListItem, cache);
        }
        answerListOsList.setRow(i, cacheItemIndexanswerList);
      }
    } else {
      answerListOsList.removeAll();
      if (answerListList != null) {
        for (com.zentafen.android.networklib.model.Answer answerListItem : answerListList) {
          Long cacheItemIndexanswerList = cache.get(answerListItem);
          if (cacheItemIndexanswerList == null) {
            cacheItemIndexanswerList = AnswerRealmProxy.insertOrUpdate(realm, answerListItem, cache);
          }
          answerListOsList.addRow(cacheItemIndexanswerList);
        }
      }
    }

    Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$attributeId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.rangeMaximumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMaximum(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.rangeMinimumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMinimum(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.dealBreakerIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$dealBreaker(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, sharing one table lookup across all objects and applying the
   * same skip rules as the batch insert: cached objects are passed over and same-path managed ones
   * are only recorded.
   */
  public static void insertOrUpdate(Realm realm,
      Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.zentafen.android.networklib.model.Question.class);
    long tableNativePtr = table.getNativePtr();
    QuestionColumnInfo columnInfo = (QuestionColumnInfo) realm.getSchema().getColumnInfo(com.zentafen.android.networklib.model.Question.class);
    com.zentafen.android.networklib.model.Question object = null;
    while (objects.hasNext()) {
      object = (com.zentafen.android.networklib.model.Question) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com.zentafen.android.networklib.model.Attribute attributeObj = ((QuestionRealmProxyInterface) object).realmGet$attribute();
        if (attributeObj != null) {
          Long cacheattribute = cache.get(attributeObj);
          if (cacheattribute == null) {
            cacheattribute = AttributeRealmProxy.insertOrUpdate(realm, attributeObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.attributeIndex, rowIndex, cacheattribute, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.attributeIndex, rowIndex);
        }
        String realmGet$detailText = ((QuestionRealmProxyInterface) object).realmGet$detailText();
        if (realmGet$detailText != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.detailTextIndex, rowIndex, realmGet$detailText, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.detailTextIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$direction(), false);
        String realmGet$formKey = ((QuestionRealmProxyInterface) object).realmGet$formKey();
        if (realmGet$formKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.formKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.questionIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$required(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.questionTypeIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$questionType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$sequence(), false);
        String realmGet$questionText = ((QuestionRealmProxyInterface) object).realmGet$questionText();
        if (realmGet$questionText != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.questionTextIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$multipleChoice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maximumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$maximumLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minimumLengthIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$minimumLength(), false);
        String realmGet$displayTitle = ((QuestionRealmProxyInterface) object).realmGet$displayTitle();
        if (realmGet$displayTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, realmGet$displayTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.displayTitleIndex, rowIndex, false);
        }

        // Same list rule as the single-object insertOrUpdate: overwrite in place on equal size,
        // otherwise clear and append, with a null source leaving the list empty.
        OsList answerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerListIndex);
        RealmList<com.zentafen.android.networklib.model.Answer> answerListList = ((QuestionRealmProxyInterface) object).realmGet$answerList();
        if (answerListList != null && answerListList.size() == answerListOsList.size()) {
          int objectCount = answerListList.size();
          for (int i = 0; i < objectCount; i++) {
            com.zentafen.android.networklib.model.Answer answerListItem = answerListList.get(i);
            Long cacheItemIndexanswerList = cache.get(answerListItem);
            if (cacheItemIndexanswerList == null) {
              cacheItemIndexanswerList = AnswerRealmProxy.insertOrUpdate(realm, answerListItem, cache);
            }
            answerListOsList.setRow(i, cacheItemIndexanswerList);
          }
        } else {
          answerListOsList.removeAll();
          if (answerListList != null) {
            for (com.zentafen.android.networklib.model.Answer answerListItem : answerListList) {
              Long cacheItemIndexanswerList = cache.get(answerListItem);
              if (cacheItemIndexanswerList == null) {
                cacheItemIndexanswerList = AnswerRealmProxy.insertOrUpdate(realm, answerListItem, cache);
              }
              answerListOsList.addRow(cacheItemIndexanswerList);
            }
          }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$attributeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rangeMaximumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMaximum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rangeMinimumIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$rangeMinimum(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dealBreakerIndex, rowIndex, ((QuestionRealmProxyInterface) object).realmGet$dealBreaker(), false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed Question, following links down to maxDepth. It returns
   * null past maxDepth or for a null input. The cache maps each source object to its copy and the
   * shallowest depth it was reached at, so a shared or cyclic object yields a single copy that is
   * refilled only when reached at a shallower depth.
   */
  public static com.zentafen.android.networklib.model.Question createDetachedCopy(com.zentafen.android.networklib.model.Question realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.zentafen.android.networklib.model.Question unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.zentafen.android.networklib.model.Question();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reaching the object again at the same or a deeper depth reuses the existing copy
      // unchanged; a shallower visit refills the same instance so that more of its links get
      // copied. Example: first seen at depth 2 with maxDepth 2, then at depth 1, it is refilled
      // and its answers are copied at depth 2.
      if (currentDepth >= cachedObject.minDepth){
        return (com.zentafen.android.networklib.model.Question) cachedObject.object;
      }
      // The recorded depth is lowered before refilling, so later visits compare against the new,
      // shallower depth.
      unmanagedObject = (com.zentafen.android.networklib.model.Question) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    QuestionRealmProxyInterface unmanagedCopy = (QuestionRealmProxyInterface) unmanagedObject;
    QuestionRealmProxyInterface realmSource = (QuestionRealmProxyInterface) realmObject;
    // The Attribute is copied by its own helper one level deeper, sharing the same cache and
    // maxDepth.
    unmanagedCopy.realmSet$attribute(AttributeRealmProxy.createDetachedCopy(realmSource.realmGet$attribute(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$detailText(realmSource.realmGet$detailText());
    unmanagedCopy.realmSet$direction(realmSource.realmGet$direction());
    unmanagedCopy.realmSet$formKey(realmSource.realmGet$formKey());
    unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());
    unmanagedCopy.realmSet$active(realmSource.realmGet$active());
    unmanagedCopy.realmSet$required(realmSource.realmGet$required());
    unmanagedCopy.realmSet$questionType(realmSource.realmGet$questionType());
    unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());
    unmanagedCopy.realmSet$questionText(realmSource.realmGet$questionText());
    unmanagedCopy.realmSet$multipleChoice(realmSource.realmGet$multipleChoice());
    unmanagedCopy.realmSet$maximumLength(realmSource.realmGet$maximumLength());
    unmanagedCopy.realmSet$minimumLength(realmSource.realmGet$minimumLength());
    unmanagedCopy.realmSet$displayTitle(realmSource.realmGet$displayTitle());

    // At the depth limit the copy's answerList is null, not an empty list, which sets it apart
    // from a copied list that simply has no items. Example: with maxDepth 0 only the top-level
    // call runs, so answerList is null.
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$answerList(null);
    } else {
      RealmList<com.zentafen.android.networklib.model.Answer> managedanswerListList = realmSource.realmGet$answerList();
      // The new unmanaged list is attached before it is filled, and each answer is copied at
      // currentDepth + 1 with the shared cache.
      RealmList<com.zentafen.android.networklib.model.Answer> answerListRealmList = new RealmList<com.zentafen.android.networklib.model.Answer>();
      unmanagedCopy.realmSet$answerList(answerListRealmList);
      int nextDepth = currentDepth + 1;
      int size = managedanswerListList.size();
      for (int i = 0; i < size; i++) {
        com.zentafen.android.networklib.model.Answer item = AnswerRealmProxy.createDetachedCopy(managedanswerListList.get(i), nextDepth, maxDepth, cache);
        answerListRealmList.add(item);
      }
    }

    unmanagedCopy.realmSet$attributeId(realmSource.realmGet$attributeId());
    unmanagedCopy.realmSet$rangeMaximum(realmSource.realmGet$rangeMaximum());
    unmanagedCopy.realmSet$rangeMinimum(realmSource.realmGet$rangeMinimum());
    unmanagedCopy.realmSet$dealBreaker(realmSource.realmGet$dealBreaker());

    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" instead of reading the row when the object is no longer valid. The
   * attribute is shown only as the word Attribute or null and the answer list only by its size, so
   * the output never walks into linked objects. Example: with no attribute and a null detailText
   * the output begins Question = proxy[{attribute:null},{detailText:null},{direction:.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Question = proxy[");
    stringBuilder.append("{attribute:");
    stringBuilder.append(realmGet$attribute() != null ? "Attribute" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{detailText:");
    stringBuilder.append(realmGet$detailText() != null ? realmGet$detailText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{direction:");
    stringBuilder.append(realmGet$direction());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{formKey:");
    stringBuilder.append(realmGet$formKey() != null ? realmGet$formKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionId:");
    stringBuilder.append(realmGet$questionId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{active:");
    stringBuilder.append(realmGet$active());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{required:");
    stringBuilder.append(realmGet$required());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionType:");
    stringBuilder.append(realmGet$questionType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sequence:");
    stringBuilder.append(realmGet$sequence());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionText:");
    stringBuilder.append(realmGet$questionText() != null ? realmGet$questionText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{multipleChoice:");
    stringBuilder.append(realmGet$multipleChoice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maximumLength:");
    stringBuilder.append(realmGet$maximumLength());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{minimumLength:");
    stringBuilder.append(realmGet$minimumLength());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{displayTitle:");
    stringBuilder.append(realmGet$displayTitle() != null ? realmGet$displayTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{answerList:");
    // Reads the size through realmGet$answerList, which also builds and caches the list wrapper on
    // its first use.
    stringBuilder.append("RealmList<Answer>[").append(realmGet$answerList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{attributeId:");
    stringBuilder.append(realmGet$attributeId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rangeMaximum:");
    stringBuilder.append(realmGet$rangeMaximum());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rangeMinimum:");
    stringBuilder.append(realmGet$rangeMinimum());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dealBreaker:");
    stringBuilder.append(realmGet$dealBreaker());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the injected state; link setters read a linked object's row index through this method,
   * as realmSet$attribute does for an Attribute.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, table name and row index with the usual multiply-by-31 scheme, so two
   * proxies for the same row hash alike. The long index is folded to an int by XOR of its high and
   * low halves; for row 5 that term is 5.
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

  /**
   * Two proxies are equal only when they are of this same class and point at the same Realm path,
   * table name and row index. Field values are never compared, so two rows with identical contents
   * are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    QuestionRealmProxy aQuestion = (QuestionRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aQuestion.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aQuestion.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aQuestion.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
