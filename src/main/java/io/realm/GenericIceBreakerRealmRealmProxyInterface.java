/*
 * Declares get and set accessors for an interest's name and id plus three lists of RealmString
 * entries (ice-breaker questions, commonality messaging, instructional copy).
 */
package io.realm;

import com.zentafen.android.networklib.model.RealmString;

public interface GenericIceBreakerRealmRealmProxyInterface {
    public String realmGet$interestName();
    public String realmGet$interestId();
    /**
     * The text lists hold RealmString elements rather than String.
     */
    public RealmList<RealmString> realmGet$iceBreakerQuestions();
    public RealmList<RealmString> realmGet$commonalityMessaging();
    public RealmList<RealmString> realmGet$instructionalCopy();
    public void realmSet$interestName(String value);
    public void realmSet$interestId(String value);
    public void realmSet$iceBreakerQuestions(RealmList<RealmString> value);
    public void realmSet$commonalityMessaging(RealmList<RealmString> value);
    public void realmSet$instructionalCopy(RealmList<RealmString> value);
}
