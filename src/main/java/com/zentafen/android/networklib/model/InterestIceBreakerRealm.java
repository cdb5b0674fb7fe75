package com.zentafen.android.networklib.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm copy of an InterestIceBreaker (see its toRealm): the ice breakers of one interest,
 * each string list holding RealmString entries in the response's order.
 */
public class InterestIceBreakerRealm extends RealmObject {

    private String interestName;
    private String interestId;
    private RealmList<RealmString> iceBreakerQuestions;
    private RealmList<RealmString> commonalityMessaging;
    private RealmList<RealmString> instructionalCopy;

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public String getInterestId() {
        return interestId;
    }

    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public RealmList<RealmString> getIceBreakerQuestions() {
        return iceBreakerQuestions;
    }

    public void setIceBreakerQuestions(RealmList<RealmString> iceBreakerQuestions) {
        this.iceBreakerQuestions = iceBreakerQuestions;
    }

    public void setCommonalityMessaging(RealmList<RealmString> commonalityMessaging) {
        this.commonalityMessaging = commonalityMessaging;
    }

    public void setInstructionalCopy(RealmList<RealmString> instructionalCopy) {
        this.instructionalCopy = instructionalCopy;
    }
}
