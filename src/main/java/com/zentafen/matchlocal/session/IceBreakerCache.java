/*
 * Stores one set of ice-breaker questions in the default Realm and builds tagged question lists
 * from it. saveIceBreakers replaces the stored result, and the getters read the first stored
 * result through a Realm the caller owns. Each getter wraps question strings in a TaggedValue
 * whose flag is true for interest-specific questions and false for generic ones. Questions for
 * shared interests are listed before generic ones, or one random question is picked per interest.
 */
package com.zentafen.matchlocal.session;

import android.text.TextUtils;

import com.zentafen.android.networklib.model.InterestIceBreakerRealm;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.RealmString;
import com.zentafen.android.networklib.model.TaggedValue;
import com.zentafen.android.networklib.model.response.IceBreakersResultRealm;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class IceBreakerCache {

    private final static String TAG = IceBreakerCache.class.getSimpleName();

    /**
     * Delete and copy run in one transaction, so other readers see either the old result or the
     * new one, never an empty store in between.
     */
    public static void saveIceBreakers(IceBreakersResultRealm iceBreakersResultRealm) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(IceBreakersResultRealm.class);
        realm.copyToRealm(iceBreakersResultRealm);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns an empty list when nothing is stored. Otherwise it lists, in stored order, the
     * questions of each interest whose id appears among the profile's common interests, followed
     * by all generic questions. For example, common interests "12,40" with stored interests 12 and
     * 7 give interest 12's questions tagged true, then the generic questions tagged false.
     */
    public static List<TaggedValue> getIceBreakersForProfile(Profile profile, Realm realm) {
        final List<TaggedValue> iceBreakerQuestions = new ArrayList<TaggedValue>();
        final IceBreakersResultRealm iceBreakerResults = getIceBreakersResult(realm);
        final String commonInterestsStr = profile.getCommonInterests();
        List<String> commonInterests;
        // With no common interests the list stays empty, so only generic questions are returned.
        if (TextUtils.isEmpty(commonInterestsStr)) {
            commonInterests = new ArrayList<String>();
        } else {
            // Splits on bare commas without trimming, so "12, 40" yields " 40", which matches no
            // interest id exactly.
            String[] commonInterestsArray = commonInterestsStr.split(",");
            commonInterests = new ArrayList<String>(Arrays.asList(commonInterestsArray));
        }

        // Nothing stored yet
        if (iceBreakerResults == null) {
            return iceBreakerQuestions;
        }

        // Add any response specific to a common interest
        if (commonInterests.size() > 0) {
            for (InterestIceBreakerRealm interestIceBreakerRealm : iceBreakerResults.getInterestIceBreakers()) {
                if (commonInterests.contains(interestIceBreakerRealm.getInterestId())) {
                    for (RealmString _response : interestIceBreakerRealm.getIceBreakerQuestions()) {
                        iceBreakerQuestions.add(new TaggedValue(_response.getValue(), true));
                    }
                }
            }
        }

        // Add the generic responses
        for (RealmString _response : iceBreakerResults.getGenericDefaultIceBreakerQuestions()) {
            iceBreakerQuestions.add(new TaggedValue(_response.getValue(), false));
        }
        return iceBreakerQuestions;
    }


    /**
     * Any exception from the query is printed and treated as no stored result, so null is
     * returned.
     */
    private static IceBreakersResultRealm getIceBreakersResult(Realm realm) {
        IceBreakersResultRealm iceBreakersResultRealm = null;
        try {
            iceBreakersResultRealm = realm.where(IceBreakersResultRealm.class).findFirst();
        }catch( Exception e ) {
            e.printStackTrace();
        }
        return iceBreakersResultRealm;
    }

    /**
     * Maps each interest id to one question chosen at random from its list. Interests with a null
     * or empty list are left out, and a repeated interest id keeps the later pick. Returns an
     * empty map when nothing is stored.
     */
    public static Map<String, TaggedValue> getRandomIceBreakersByInterest(Realm realm) {
        final Map<String, TaggedValue> iceBreakerQuestions = new HashMap<>();
        final IceBreakersResultRealm iceBreakerResults = getIceBreakersResult(realm);
        if( iceBreakerResults != null ) {
            for( InterestIceBreakerRealm interestIceBreakerRealm : iceBreakerResults.getInterestIceBreakers() ) {
                final String interestId = interestIceBreakerRealm.getInterestId();
                final RealmList<RealmString> questions = interestIceBreakerRealm.getIceBreakerQuestions();
                if( questions != null && questions.size() > 0 ) {
                    // nextInt(size) returns 0 to size minus 1, so 3 questions give index 0, 1 or
                    // 2. A new Random is created for each interest.
                    final RealmString icebreaker = questions.get( new Random().nextInt( questions.size() ) );
                    iceBreakerQuestions.put( interestId, new TaggedValue( icebreaker.getValue(), true ) );
                }
            }
        }
        return iceBreakerQuestions;
    }

    /**
     * Returns only the generic questions, each tagged false and in stored order, or an empty list
     * when nothing is stored.
     */
    public static List<TaggedValue> getGenericIceBreakers(Realm realm) {
        final List<TaggedValue> iceBreakers = new ArrayList<>();
        final IceBreakersResultRealm iceBreakerResults = getIceBreakersResult(realm);
        if( iceBreakerResults != null ) {
            for (RealmString _response : iceBreakerResults.getGenericDefaultIceBreakerQuestions()) {
                iceBreakers.add(new TaggedValue( _response.getValue(), false ) );
            }
        }
        return iceBreakers;
    }
}
