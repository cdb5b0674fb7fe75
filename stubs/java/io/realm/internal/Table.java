/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the rows of one model class,
 * held in memory for the life of the process. A row is an array of column values (a link is the index
 * of the linked row, a list column a list of such indices); a row index is never reused. A class whose
 * proxy declares no column is "plain": each row holds the managed model object itself, which keeps its
 * values in its own fields. The "native pointer" is this table's key in a registry.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table {

    private static final Map<Long, Table> BY_POINTER = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private final long nativePtr = NEXT_POINTER.getAndIncrement();
    private final OsObjectSchemaInfo schema;
    /** Every table of the same Realm, by class name: links into this table are cut on delete. */
    private final Map<String, Table> realmTables;
    private final LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private final Map<Long, Object> objects = new LinkedHashMap<>();
    private long nextRowIndex;
    private long version;

    public Table(OsObjectSchemaInfo schema, Map<String, Table> realmTables) {
        this.schema = schema;
        this.realmTables = realmTables;
        realmTables.put(schema.getClassName(), this);
        BY_POINTER.put(nativePtr, this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return schema.getClassName();
    }

    public boolean isPlain() {
        return schema.getProperties().isEmpty();
    }

    public long getVersion() {
        return version;
    }

    /** Marks the table changed, for the change listeners. */
    public void touch() {
        version++;
    }

    public synchronized long addEmptyRow() {
        List<OsObjectSchemaInfo.Property> properties = schema.getProperties();
        Object[] values = new Object[properties.size()];
        for (int i = 0; i < values.length; i++) {
            OsObjectSchemaInfo.Property property = properties.get(i);
            if (property.type == RealmFieldType.LIST) {
                values[i] = new ArrayList<Long>();
            } else if (property.isRequired && property.type == RealmFieldType.INTEGER) {
                values[i] = 0L;
            } else if (property.isRequired && property.type == RealmFieldType.BOOLEAN) {
                values[i] = false;
            }
        }
        long rowIndex = nextRowIndex++;
        rows.put(rowIndex, values);
        touch();
        return rowIndex;
    }

    public synchronized boolean hasRow(long rowIndex) {
        return rows.containsKey(rowIndex);
    }

    /** The row indices in insertion order. */
    public synchronized List<Long> getRowIndices() {
        return new ArrayList<>(rows.keySet());
    }

    public Row getUncheckedRow(long rowIndex) {
        return new Row(this, rowIndex);
    }

    /** The managed object of a row of a plain table. */
    public synchronized Object getObject(long rowIndex) {
        return objects.get(rowIndex);
    }

    public synchronized void setObject(long rowIndex, Object object) {
        objects.put(rowIndex, object);
    }

    public synchronized Object getValue(long columnIndex, long rowIndex) {
        return values(rowIndex)[(int) columnIndex];
    }

    public synchronized void setValue(long columnIndex, long rowIndex, Object value) {
        values(rowIndex)[(int) columnIndex] = value;
        touch();
    }

    public long getColumnIndex(String name) {
        return schema.getColumnIndex(name);
    }

    public boolean hasColumn(String name) {
        for (OsObjectSchemaInfo.Property property : schema.getProperties()) {
            if (property.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public String getLinkTarget(long columnIndex) {
        return schema.getProperties().get((int) columnIndex).linkedClassName;
    }

    Table getLinkTargetTable(long columnIndex) {
        return realmTables.get(getLinkTarget(columnIndex));
    }

    private Object[] values(long rowIndex) {
        Object[] values = rows.get(rowIndex);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return values;
    }

    /** Deletes a row and cuts every link to it from the tables of the same Realm. */
    public void removeRow(long rowIndex) {
        synchronized (this) {
            rows.remove(rowIndex);
            objects.remove(rowIndex);
            touch();
        }
        for (Table table : realmTables.values()) {
            table.unlink(getName(), rowIndex);
        }
    }

    public void clear() {
        for (Long rowIndex : getRowIndices()) {
            removeRow(rowIndex);
        }
    }

    private synchronized void unlink(String targetClassName, long targetRow) {
        List<OsObjectSchemaInfo.Property> properties = schema.getProperties();
        for (int column = 0; column < properties.size(); column++) {
            if (!targetClassName.equals(properties.get(column).linkedClassName)) {
                continue;
            }
            for (Object[] values : rows.values()) {
                if (values[column] instanceof List) {
                    Iterator<?> links = ((List<?>) values[column]).iterator();
                    while (links.hasNext()) {
                        if (((Long) links.next()) == targetRow) {
                            links.remove();
                            touch();
                        }
                    }
                } else if (values[column] != null && (Long) values[column] == targetRow) {
                    values[column] = null;
                    touch();
                }
            }
        }
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(columnIndex, rowIndex, null);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    private static Table byPointer(long nativeTablePtr) {
        return BY_POINTER.get(nativeTablePtr);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, null);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, null);
    }
}
