/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): a list column of one row,
 * holding the indices of the linked rows.
 */
package io.realm.internal;

import java.util.List;

public class OsList {

    private final Row row;
    private final long columnIndex;

    public OsList(Row row, long columnIndex) {
        this.row = row;
        this.columnIndex = columnIndex;
    }

    @SuppressWarnings("unchecked")
    private List<Long> links() {
        return (List<Long>) row.getTable().getValue(columnIndex, row.getIndex());
    }

    public long size() {
        return links().size();
    }

    public long getUncheckedRowIndex(long pos) {
        return links().get((int) pos);
    }

    public void addRow(long rowIndex) {
        links().add(rowIndex);
        row.getTable().touch();
    }

    public void insertRow(long pos, long rowIndex) {
        links().add((int) pos, rowIndex);
        row.getTable().touch();
    }

    public void setRow(long pos, long rowIndex) {
        links().set((int) pos, rowIndex);
        row.getTable().touch();
    }

    public void remove(long pos) {
        links().remove((int) pos);
        row.getTable().touch();
    }

    public void removeAll() {
        links().clear();
        row.getTable().touch();
    }
}
