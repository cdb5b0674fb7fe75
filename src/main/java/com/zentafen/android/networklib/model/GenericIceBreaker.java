/*
 * Gson fills an interest id, an interest name and three string lists from JSON, and toRealm copies
 * them into a new GenericIceBreakerRealm for storage by Realm. The lists start as empty
 * ArrayLists, so a JSON object without those keys still converts to empty RealmLists.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class GenericIceBreaker {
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
     * Each call builds a fresh, unmanaged Realm object, and id and name pass through as they are,
     * null included. Each string is wrapped in its own RealmString in list order, so questions
     * ["a","b"] become a RealmList of two RealmStrings, "a" then "b".
     */
    public GenericIceBreakerRealm toRealm() {
        final GenericIceBreakerRealm genericIceBreakerRealm = new GenericIceBreakerRealm();

        genericIceBreakerRealm.setInterestId(interestId);
        genericIceBreakerRealm.setInterestName(interestName);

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

        genericIceBreakerRealm.setCommonalityMessaging(commonalityMessagingRealmList);
        genericIceBreakerRealm.setIceBreakerQuestions(iceBreakerQuestionsRealmList);
        genericIceBreakerRealm.setInstructionalCopy(instructionalCopyRealmList);

        return genericIceBreakerRealm;
    }
}
