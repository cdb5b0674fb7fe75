/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the marker of a model class.
 */
package io.realm;

public interface RealmModel {
}
