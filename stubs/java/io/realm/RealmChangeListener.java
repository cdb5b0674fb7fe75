/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): told after a commit that
 * changed what it observes.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
