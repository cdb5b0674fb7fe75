package com.zentafen.android.networklib.model;

import io.realm.GenericIceBreakerRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm copy of a GenericIceBreaker (see its toRealm): each string list holds RealmString
 * entries in the response's order.
 */
public class GenericIceBreakerRealm extends RealmObject implements GenericIceBreakerRealmRealmProxyInterface {

    private String interestName;
    private String interestId;
    private RealmList<RealmString> iceBreakerQuestions;
    private RealmList<RealmString> commonalityMessaging;
    private RealmList<RealmString> instructionalCopy;

    public GenericIceBreakerRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setInterestName(String interestName) {
        realmSet$interestName(interestName);
    }

    public void setInterestId(String interestId) {
        realmSet$interestId(interestId);
    }

    public void setIceBreakerQuestions(RealmList<RealmString> iceBreakerQuestions) {
        realmSet$iceBreakerQuestions(iceBreakerQuestions);
    }

    public void setCommonalityMessaging(RealmList<RealmString> commonalityMessaging) {
        realmSet$commonalityMessaging(commonalityMessaging);
    }

    public void setInstructionalCopy(RealmList<RealmString> instructionalCopy) {
        realmSet$instructionalCopy(instructionalCopy);
    }

    @Override
    public String realmGet$interestName() {
        return interestName;
    }

    @Override
    public void realmSet$interestName(String value) {
        this.interestName = value;
    }

    @Override
    public String realmGet$interestId() {
        return interestId;
    }

    @Override
    public void realmSet$interestId(String value) {
        this.interestId = value;
    }

    @Override
    public RealmList<RealmString> realmGet$iceBreakerQuestions() {
        return iceBreakerQuestions;
    }

    @Override
    public void realmSet$iceBreakerQuestions(RealmList<RealmString> value) {
        this.iceBreakerQuestions = value;
    }

    @Override
    public RealmList<RealmString> realmGet$commonalityMessaging() {
        return commonalityMessaging;
    }

    @Override
    public void realmSet$commonalityMessaging(RealmList<RealmString> value) {
        this.commonalityMessaging = value;
    }

    @Override
    public RealmList<RealmString> realmGet$instructionalCopy() {
        return instructionalCopy;
    }

    @Override
    public void realmSet$instructionalCopy(RealmList<RealmString> value) {
        this.instructionalCopy = value;
    }
}
