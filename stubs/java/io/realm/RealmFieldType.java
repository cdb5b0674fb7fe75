/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the column types that the
 * generated proxies declare.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
