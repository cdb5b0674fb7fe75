/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the sort order of a query.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
