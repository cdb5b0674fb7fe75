/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): a query over the stored rows
 * of one model class. Conditions are joined by "and" unless or() comes between them; beginGroup and
 * endGroup bracket them. The "async" finds run at once and tell the listeners once loaded.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    /** A condition on one row. */
    interface Condition {
        boolean matches(long rowIndex);
    }

    /** Conditions in "or" of "and" lists. */
    private static final class Group {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        boolean matches(long rowIndex) {
            for (List<Condition> all : alternatives) {
                boolean matches = true;
                for (Condition condition : all) {
                    if (!condition.matches(rowIndex)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(final String fieldName, Object value) {
        checkField(fieldName);
        final Object expected = normalize(value);
        groups.peek().add(new Condition() {
            @Override
            public boolean matches(long rowIndex) {
                Object actual = normalize(valueOf(rowIndex, fieldName));
                return expected == null ? actual == null : expected.equals(actual);
            }
        });
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        final Group group = groups.pop();
        groups.peek().add(new Condition() {
            @Override
            public boolean matches(long rowIndex) {
                return group.matches(rowIndex);
            }
        });
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, Collections.<String>emptyList(), Collections.<Sort>emptyList(), false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this, Collections.<String>emptyList(), Collections.<Sort>emptyList(), true);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sorted(false, fieldName, sortOrder);
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sorted(false, fieldName1, sortOrder1, fieldName2, sortOrder2);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sorted(true, fieldName1, sortOrder1, fieldName2, sortOrder2);
    }

    private RealmResults<E> sorted(boolean async, Object... fieldsAndOrders) {
        List<String> fields = new ArrayList<>();
        List<Sort> orders = new ArrayList<>();
        for (int i = 0; i < fieldsAndOrders.length; i += 2) {
            checkField((String) fieldsAndOrders[i]);
            fields.add((String) fieldsAndOrders[i]);
            orders.add((Sort) fieldsAndOrders[i + 1]);
        }
        return new RealmResults<>(realm, this, fields, orders, async);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Long> rows = rowIndices(Collections.<String>emptyList(), Collections.<Sort>emptyList());
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0), false, Collections.<String>emptyList());
    }

    Class<E> getModelClass() {
        return clazz;
    }

    Table getTable() {
        return table;
    }

    /** The matching rows, in insertion order or sorted (nulls first when ascending). */
    List<Long> rowIndices(final List<String> sortFields, final List<Sort> sortOrders) {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        List<Long> rows = new ArrayList<>();
        // another thread's open transaction is not seen half done (Realm reads a committed version)
        realm.store.writeLock.lock();
        try {
            for (Long rowIndex : table.getRowIndices()) {
                if (groups.peek().matches(rowIndex)) {
                    rows.add(rowIndex);
                }
            }
        } finally {
            realm.store.writeLock.unlock();
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(rows, new Comparator<Long>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(Long a, Long b) {
                    for (int i = 0; i < sortFields.size(); i++) {
                        Comparable x = (Comparable) normalize(valueOf(a, sortFields.get(i)));
                        Comparable y = (Comparable) normalize(valueOf(b, sortFields.get(i)));
                        int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                        if (order != 0) {
                            return sortOrders.get(i) == Sort.DESCENDING ? -order : order;
                        }
                    }
                    return 0;
                }
            });
        }
        return rows;
    }

    private void checkField(String fieldName) {
        if (table.isPlain() ? PlainProxySupport.findField(clazz, fieldName) == null : !table.hasColumn(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
    }

    private Object valueOf(long rowIndex, String fieldName) {
        if (table.isPlain()) {
            return PlainProxySupport.readField(table.getObject(rowIndex), fieldName);
        }
        return table.getValue(table.getColumnIndex(fieldName), rowIndex);
    }

    /** Whole numbers compare as Long, so an int field matches an Integer or a Long value. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
