/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): one row of a Table.
 */
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public long getIndex() {
        return index;
    }

    public Table getTable() {
        return table;
    }

    public boolean isAttached() {
        return table.hasRow(index);
    }

    public boolean isNull(long columnIndex) {
        return table.getValue(columnIndex, index) == null;
    }

    public long getLong(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value == null ? 0 : (Long) value;
    }

    public boolean getBoolean(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value != null && (Boolean) value;
    }

    public String getString(long columnIndex) {
        return (String) table.getValue(columnIndex, index);
    }

    public void setLong(long columnIndex, long value) {
        table.setValue(columnIndex, index, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.setValue(columnIndex, index, value);
    }

    public void setString(long columnIndex, String value) {
        table.setValue(columnIndex, index, value);
    }

    public void setNull(long columnIndex) {
        table.setValue(columnIndex, index, null);
    }

    public long getLink(long columnIndex) {
        return (Long) table.getValue(columnIndex, index);
    }

    public boolean isNullLink(long columnIndex) {
        return table.getValue(columnIndex, index) == null;
    }

    public void setLink(long columnIndex, long value) {
        table.setValue(columnIndex, index, value);
    }

    public void nullifyLink(long columnIndex) {
        table.setValue(columnIndex, index, null);
    }

    public OsList getModelList(long columnIndex) {
        return new OsList(this, columnIndex);
    }
}
