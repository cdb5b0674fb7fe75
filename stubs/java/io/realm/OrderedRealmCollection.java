/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): a list of model objects
 * that a Realm keeps (RealmResults, RealmList).
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    boolean isManaged();

    boolean isValid();

    void deleteFromRealm(int location);

    boolean deleteAllFromRealm();
}
