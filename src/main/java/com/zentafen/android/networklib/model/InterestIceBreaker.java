/*
 * Reads the same JSON shape as GenericIceBreaker, an interest id and name plus three string lists,
 * but toRealm turns it into an InterestIceBreakerRealm. The empty ArrayList defaults mean that
 * list keys left out of the JSON still produce empty RealmLists when converted.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class InterestIceBreaker {
    @SerializedName("interestId")
    private String interestId;
    @SerializedName("interestName")
    private String interestName;
    @SerializedName("commonalityMessaging")
    private List<String> commonalityMessaging = new ArrayList<>();
    @SerializedName("iceBreakerQuestions")
    private List<String> iceBreakerQuestions = new ArrayList<>();
    @SerializedName("instructionalCopy")
    private List<String> instructionalCopy = new ArrayList<>();

    /**
     * Each call makes a new unmanaged InterestIceBreakerRealm, which the caller still has to write
     * to Realm. Strings are wrapped one by one into RealmString entries in the same order, so two
     * commonality messages give a two-entry list; id and name are copied as is, null included.
     */
    public InterestIceBreakerRealm toRealm() {
        final InterestIceBreakerRealm interestIceBreakerRealm = new InterestIceBreakerRealm();

        interestIceBreakerRealm.setInterestId(interestId);
        interestIceBreakerRealm.setInterestName(interestName);

        RealmList<RealmString> commonalityMessagingRealmList = new RealmList<>();
        RealmList<RealmString> iceBreakerQuestionsRealmList = new RealmList<>();
        RealmList<RealmString> instructionalCopyRealmList = new RealmList<>();

        for (String string : commonalityMessaging) {
            commonalityMessagingRealmList.add(new RealmString(string));
        }
        for (String string : iceBreakerQuestions) {
            iceBreakerQuestionsRealmList.add(new RealmString(string));
        }
        for (String string : instructionalCopy) {
            instructionalCopyRealmList.add(new RealmString(string));
        }

        interestIceBreakerRealm.setCommonalityMessaging(commonalityMessagingRealmList);
        interestIceBreakerRealm.setIceBreakerQuestions(iceBreakerQuestionsRealmList);
        interestIceBreakerRealm.setInstructionalCopy(instructionalCopyRealmList);

        return interestIceBreakerRealm;
    }
}
