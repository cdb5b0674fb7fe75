/*
 * Deserializes four ice-breaker lists and converts them into a Realm-storable
 * IceBreakersResultRealm. Gson fills the interest and generic ice-breaker objects plus two plain
 * string lists. toRealm then builds one RealmList per field, converting each ice-breaker through
 * its own toRealm and wrapping each string in RealmString. It sets all four lists on a new realm
 * object. Each list starts empty, so absent keys convert to empty RealmLists.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.GenericIceBreaker;
import com.zentafen.android.networklib.model.GenericIceBreakerRealm;
import com.zentafen.android.networklib.model.InterestIceBreaker;
import com.zentafen.android.networklib.model.InterestIceBreakerRealm;
import com.zentafen.android.networklib.model.RealmString;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class IceBreakersResult extends MatchResult {
    @SerializedName("interestIceBreakers")
    private List<InterestIceBreaker> interestIceBreakers = new ArrayList();
    @SerializedName("interestDefaultInstructionalCopy")
    private List<String> interestDefaultInstructionalCopy = new ArrayList();
    @SerializedName("genericIceBreakers")
    private List<GenericIceBreaker> genericIceBreakers = new ArrayList();
    @SerializedName("genericDefaultIceBreakerQuestions")
    private List<String> genericDefaultIceBreakerQuestions = new ArrayList();

    /**
     * Items are appended in source order, so each realm list keeps the response's ordering; a list
     * field set to null by an explicit JSON null makes its for-each loop throw
     * NullPointerException.
     */
    public IceBreakersResultRealm toRealm() {
        IceBreakersResultRealm iceBreakersResultRealm = new IceBreakersResultRealm();
        RealmList<InterestIceBreakerRealm> interestIceBreakerList = new RealmList<>();
        RealmList<RealmString> instructionalCopyList = new RealmList<>();
        RealmList<GenericIceBreakerRealm> genericIceBreakerList = new RealmList<>();
        RealmList<RealmString> defaultQuestionList = new RealmList<>();
        for (InterestIceBreaker interestIceBreaker : this.interestIceBreakers) {
            interestIceBreakerList.add(interestIceBreaker.toRealm());
        }
        // Each String becomes a RealmString because the target lists are typed
        // RealmList<RealmString>.
        for (String copy : this.interestDefaultInstructionalCopy) {
            instructionalCopyList.add(new RealmString(copy));
        }
        for (GenericIceBreaker genericIceBreaker : this.genericIceBreakers) {
            genericIceBreakerList.add(genericIceBreaker.toRealm());
        }
        for (String question : this.genericDefaultIceBreakerQuestions) {
            defaultQuestionList.add(new RealmString(question));
        }
        iceBreakersResultRealm.setInterestIceBreakers(interestIceBreakerList);
        iceBreakersResultRealm.setInterestDefaultInstructionalCopy(instructionalCopyList);
        iceBreakersResultRealm.setGenericIceBreakers(genericIceBreakerList);
        iceBreakersResultRealm.setGenericDefaultIceBreakerQuestions(defaultQuestionList);
        return iceBreakersResultRealm;
    }
}
