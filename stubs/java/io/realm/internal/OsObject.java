/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): row creation.
 */
package io.realm.internal;

public class OsObject {

    public static long createRow(Table table) {
        return table.addEmptyRow();
    }
}
