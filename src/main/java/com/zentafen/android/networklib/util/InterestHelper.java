/*
 * Turns comma-separated interest codes into display text and into lists of interest entries with
 * icons. Each code is an index into the R.array.responseCodes string array. buildInterestText and
 * getResponseText split the input, recurse on each part and join the results with ", ". The parse
 * helpers pair each code's text with a drawable from interestIcons. Codes that are not numbers,
 * fall outside the array or have no icon are dropped silently, because every lookup sits inside a
 * catch-all; the icon table is filled once at class load.
 */
package com.zentafen.android.networklib.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.zentafen.android.networklib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class InterestHelper {
    /**
     * Maps an interest code to its drawable resource and is written only by the static
     * initializer. For a code missing here, get returns null and intValue throws inside the parse
     * helpers, which drops that interest.
     */
    private static final HashMap<Integer, Integer> interestIcons = new HashMap();

    public static CharSequence buildInterestText(Context context, int interestCode, List<Integer> responseCodes, BooleanFlag flagHasCommonInterest) {
        // Integer.toString never yields a comma, so this always takes the single-code path of the
        // String overload; a negative code fails the array index and gives empty text.
        return buildInterestText(context, Integer.toString(interestCode), responseCodes, flagHasCommonInterest);
    }

    public static CharSequence buildInterestText(Context context, String interestCode, List<Integer> responseCodes, BooleanFlag flagHasCommonInterest) {
        // A null code becomes an empty array, which falls into the single-code branch where
        // Integer.valueOf(null) throws and the empty builder is returned.
        String[] strs = interestCode != null ? interestCode.split(",") : new String[0];
        if (strs.length > 1) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            String[] parts = strs;
            int count = strs.length;

            for(int index = 0; index < count; ++index) {
                String str = parts[index];
                // The separator is left out only while the builder is still empty. For "x,5" the
                // invalid first part adds nothing and the result is just the text for 5, while for
                // "5,x,6" the empty middle part still adds its ", ", giving "text5, , text6".
                if (TextUtils.isEmpty(sb)) {
                    sb.append(buildInterestText(context, str, responseCodes, flagHasCommonInterest));
                } else {
                    sb.append(", ").append(buildInterestText(context, str, responseCodes, flagHasCommonInterest));
                }
            }

            return sb;
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder();

            try {
                // Parts are not trimmed, so the " 5" from input "3, 5" fails to parse and that
                // part comes out empty. Any exception here, including an index outside
                // responseCodes, returns whatever was already appended and skips the styling.
                Integer intCode = Integer.valueOf(interestCode);
                sb.append(context.getResources().getStringArray(R.array.responseCodes)[intCode]);
                // The text was appended before this check, so a null responseCodes list throws
                // here and the plain, unstyled text is still returned without touching the flag.
                if (responseCodes.contains(intCode)) {
                    int selectorColor = 0;
                    if(FeatureToggle.isEncontrosOrFemme()) {
                        selectorColor = Color.parseColor("#623673");
                        //Encontros has a different font color and it is in bold
                        sb.setSpan(new StyleSpan(Typeface.BOLD),0,sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    else{
                        selectorColor = Color.parseColor("#1976d2");
                    }

                    // 17 is the value of Spannable.SPAN_INCLUSIVE_EXCLUSIVE, the same flag used
                    // for the bold span above.
                    sb.setSpan(new ForegroundColorSpan(selectorColor), 0, sb.length(), 17);
                    // The flag is only ever enabled here, never cleared, so a flag shared across
                    // several calls ends up enabled if any single code in any call was found in
                    // responseCodes.
                    flagHasCommonInterest.enable();
                }
            } catch (Exception ignored) {
                ;
            }

            return sb;
        }
    }

    public static String getResponseText(Context context, String responseCode) {
        // Same splitting and joining rules as buildInterestText, but it builds a plain String with
        // no styling. Null input yields "", and an unparseable or out-of-range part contributes ""
        // with the same separator behaviour.
        String[] strs = responseCode != null ? responseCode.split(",") : new String[0];
        String result = "";
        if (strs.length > 1) {
            String[] parts = strs;
            int count = strs.length;

            for(int index = 0; index < count; ++index) {
                String str = parts[index];
                if (result.isEmpty()) {
                    result = getResponseText(context, str);
                } else {
                    result = result + ", " + getResponseText(context, str);
                }
            }

            return result;
        } else {
            try {
                Integer intCode = Integer.valueOf(responseCode);
                result = context.getResources().getStringArray(R.array.responseCodes)[intCode];
            } catch (Exception ignored) {
                ;
            }

            return result;
        }
    }

    public static int getGenderCode(String gender) {
        // Null or empty gives 0, "Male" in any letter case gives 1, and any other non-empty value
        // gives 2, so "MALE" is 1 and "Female" is 2.
        return !TextUtils.isEmpty(gender) ? ("Male".equalsIgnoreCase(gender) ? 1 : 2) : 0;
    }

    public static int getGenderPairCode(String myGender, String partnerGender) {
        // Returns 0 when partnerGender is null or empty, otherwise 1 for male/male, 4 for
        // male/other, 2 for other/male and 3 for other/other. myGender is compared ignoring case
        // but partnerGender must equal "Male" exactly, so myGender "male" with partnerGender
        // "male" gives 4.
        return !TextUtils.isEmpty(partnerGender) ? ("Male".equalsIgnoreCase(myGender) ? ("Male".equals(partnerGender) ? 1 : 4) : ("Male".equals(partnerGender) ? 2 : 3)) : 0;
    }

    /**
     * Partner interests go in first, tagged with the inverse of hasCommonInterest, then the
     * caller's own interests are added tagged false. The LinkedHashSet keeps that order, and
     * whether a code present in both strings appears once depends on how CommonInterestMap defines
     * equality.
     */
    public static LinkedHashSet<CommonInterestMap> buildInterestSelections(Context context, String myInterests, String partnerInterests, boolean hasCommonInterest) {
        LinkedHashSet<CommonInterestMap> interestSelections = new LinkedHashSet();
        if (!TextUtils.isEmpty(partnerInterests)) {
            interestSelections.addAll(parseInterests(context, partnerInterests, !hasCommonInterest));
        }

        if (!TextUtils.isEmpty(myInterests)) {
            interestSelections.addAll(parseInterests(context, myInterests, false));
        }

        return interestSelections;
    }

    /**
     * Adds the caller's interests tagged true, then the fixed code list tagged false, and keeps
     * only entries whose isMyInterest is false, so entries from myInterests are never returned.
     * Whether a fixed code the caller already has survives depends on how MyInterestMap defines
     * equality, since the set ignores a duplicate add.
     */
    public static LinkedHashSet<MyInterestMap> getVisibleInterests(Context context, String myInterests) {
        LinkedHashSet<MyInterestMap> myVisibleInterests = new LinkedHashSet();
        if (!TextUtils.isEmpty(myInterests)) {
            myVisibleInterests.addAll(parseVisibleInterests(context, myInterests, true));
        }

        // Any of these codes missing from interestIcons under the current toggles is dropped by
        // parseVisibleInterests: 340 and 342 on regional sites, and 365 when isDivinoAmor is true.
        String interests = "340,341,342,343,344,345,346,347,348,349,350,351,352,353,354,355,356,357,358,359,360,361,362,363,364,365,700,701,702,703,704,705,706,707,708,709,710,711,712,713,714,715,716,717";
        if (!TextUtils.isEmpty(interests)) {
            myVisibleInterests.addAll(parseVisibleInterests(context, interests, false));
        }

        LinkedHashSet<MyInterestMap> inviVisibleInterests = new LinkedHashSet();
        Iterator iterator = myVisibleInterests.iterator();

        while(iterator.hasNext()) {
            MyInterestMap e = (MyInterestMap)iterator.next();
            if (!e.isMyInterest()) {
                inviVisibleInterests.add(e);
            }
        }

        return inviVisibleInterests;
    }

    /**
     * Each part is looked up on its own, so getResponseText always takes its single-code path
     * here. A non-numeric part or a code with no icon is skipped rather than failing the whole
     * list, so "104,999" gives only the 104 entry. A code with an icon but no entry in
     * responseCodes is kept with empty text.
     */
    private static ArrayList<CommonInterestMap> parseInterests(Context context, String interests, boolean commonInterest) {
        ArrayList<CommonInterestMap> maps = new ArrayList();
        String[] parts = interests.split(",");
        int count = parts.length;

        for(int index = 0; index < count; ++index) {
            String interest = parts[index];

            try {
                maps.add(new CommonInterestMap(getResponseText(context, interest), interestIcons.get(Integer.valueOf(interest)).intValue(), commonInterest, interest));
            } catch (Exception ignored) {
                ;
            }
        }

        return maps;
    }

    /**
     * Same parsing and skipping rules as parseInterests, but it builds MyInterestMap entries
     * tagged with isMyInterest.
     */
    private static ArrayList<MyInterestMap> parseVisibleInterests(Context context, String interests, boolean isMyInterest) {
        ArrayList<MyInterestMap> maps = new ArrayList();
        String[] parts = interests.split(",");
        int count = parts.length;

        for(int index = 0; index < count; ++index) {
            String interest = parts[index];

            try {
                maps.add(new MyInterestMap(getResponseText(context, interest), interestIcons.get(Integer.valueOf(interest)).intValue(), isMyInterest, interest));
            } catch (Exception ignored) {
                ;
            }
        }

        return maps;
    }

    static {
        // Runs once when the class loads, so the FeatureToggle checks below are read only then.
        // Codes they leave out are absent from the map, which makes both parse helpers drop them.
        interestIcons.put(Integer.valueOf(102), R.drawable.ic_interests_aerobics);
        interestIcons.put(Integer.valueOf(104), R.drawable.ic_interests_cycling);
        interestIcons.put(Integer.valueOf(105), R.drawable.ic_interests_dancing);
        interestIcons.put(Integer.valueOf(107), R.drawable.ic_interests_golf);
        interestIcons.put(Integer.valueOf(108), R.drawable.ic_interests_inline_skate);
        interestIcons.put(Integer.valueOf(109), R.drawable.ic_interests_martial_arts);
        interestIcons.put(Integer.valueOf(110), R.drawable.ic_interests_racquet_sports);
        interestIcons.put(Integer.valueOf(111), R.drawable.ic_interests_running);
        interestIcons.put(Integer.valueOf(112), R.drawable.ic_interests_swimming);
        interestIcons.put(Integer.valueOf(114), R.drawable.ic_interests_walking);
        interestIcons.put(Integer.valueOf(115), R.drawable.ic_interests_weights);
        interestIcons.put(Integer.valueOf(116), R.drawable.ic_interests_yoga);
        interestIcons.put(Integer.valueOf(117), R.drawable.ic_interests_other);
        if (!FeatureToggle.isAnyRegionalSite()) {
            interestIcons.put(Integer.valueOf(340), R.drawable.ic_interests_alumni_connections);
        }

        interestIcons.put(Integer.valueOf(341), R.drawable.ic_interests_business_networking);
        if (!FeatureToggle.isAnyRegionalSite()) {
            interestIcons.put(Integer.valueOf(342), R.drawable.ic_interests_book_club);
        }

        interestIcons.put(Integer.valueOf(343), R.drawable.ic_interests_camping);
        interestIcons.put(Integer.valueOf(344), R.drawable.ic_interests_coffee);
        interestIcons.put(Integer.valueOf(345), R.drawable.ic_interests_cooking);
        interestIcons.put(Integer.valueOf(346), R.drawable.ic_interests_dining);
        interestIcons.put(Integer.valueOf(347), R.drawable.ic_interests_fishing);
        interestIcons.put(Integer.valueOf(348), R.drawable.ic_interests_gardening);
        interestIcons.put(Integer.valueOf(349), R.drawable.ic_interests_hobbies);
        interestIcons.put(Integer.valueOf(350), R.drawable.ic_interests_movies);
        interestIcons.put(Integer.valueOf(351), R.drawable.ic_interests_museums);
        interestIcons.put(Integer.valueOf(352), R.drawable.ic_interests_music);
        interestIcons.put(Integer.valueOf(353), R.drawable.ic_interests_exploring);
        interestIcons.put(Integer.valueOf(354), R.drawable.ic_interests_nightclubs);
        interestIcons.put(Integer.valueOf(355), R.drawable.ic_interests_performing);
        interestIcons.put(Integer.valueOf(356), R.drawable.ic_interests_playing_cards);
        interestIcons.put(Integer.valueOf(357), R.drawable.ic_interests_sports);
        interestIcons.put(Integer.valueOf(358), R.drawable.ic_interests_politics);
        interestIcons.put(Integer.valueOf(359), R.drawable.ic_interests_religion);
        interestIcons.put(Integer.valueOf(360), R.drawable.ic_interests_shopping);
        interestIcons.put(Integer.valueOf(361), R.drawable.ic_interests_travel);
        interestIcons.put(Integer.valueOf(362), R.drawable.ic_interests_videogames);
        interestIcons.put(Integer.valueOf(363), R.drawable.ic_interests_volunteering);
        interestIcons.put(Integer.valueOf(364), R.drawable.ic_interests_watching_sports);
        if (!FeatureToggle.isDivinoAmor()) {
            interestIcons.put(Integer.valueOf(365), R.drawable.ic_interests_wine_tasting);
        }

        interestIcons.put(Integer.valueOf(403), R.drawable.ic_interests_racing);
        interestIcons.put(Integer.valueOf(404), R.drawable.ic_interests_baseball);
        interestIcons.put(Integer.valueOf(405), R.drawable.ic_interests_basketball);
        interestIcons.put(Integer.valueOf(406), R.drawable.ic_interests_billiards);
        interestIcons.put(Integer.valueOf(407), R.drawable.ic_interests_bowling);
        interestIcons.put(Integer.valueOf(408), R.drawable.ic_interests_football);
        interestIcons.put(Integer.valueOf(409), R.drawable.ic_interests_skiing);
        interestIcons.put(Integer.valueOf(410), R.drawable.ic_interests_soccer);
        interestIcons.put(Integer.valueOf(411), R.drawable.ic_interests_hockey);
        interestIcons.put(Integer.valueOf(412), R.drawable.ic_interests_volleyball);
        interestIcons.put(Integer.valueOf(691), R.drawable.ic_interests_handball);
        interestIcons.put(Integer.valueOf(692), R.drawable.ic_interests_horseback_riding);
        interestIcons.put(Integer.valueOf(693), R.drawable.ic_interests_free_flight);
        interestIcons.put(Integer.valueOf(694), R.drawable.ic_interests_climbing);
        interestIcons.put(Integer.valueOf(695), R.drawable.ic_interests_athletics);
        interestIcons.put(Integer.valueOf(696), R.drawable.ic_interests_gymnastics);
        interestIcons.put(Integer.valueOf(697), R.drawable.ic_interests_rugby);
        interestIcons.put(Integer.valueOf(700), R.drawable.ic_interests_sailing);
        interestIcons.put(Integer.valueOf(701), R.drawable.ic_interests_chess);
        interestIcons.put(Integer.valueOf(702), R.drawable.ic_interests_philately);
        interestIcons.put(Integer.valueOf(703), R.drawable.ic_interests_hamoperator);
        interestIcons.put(Integer.valueOf(704), R.drawable.ic_interests_puzzle_solving);
        interestIcons.put(Integer.valueOf(705), R.drawable.ic_interests_coin_collection);
        interestIcons.put(Integer.valueOf(706), R.drawable.ic_interests_phone_cards);
        interestIcons.put(Integer.valueOf(707), R.drawable.ic_interests_money_collection);
        interestIcons.put(Integer.valueOf(708), R.drawable.ic_interests_comic_books);
        interestIcons.put(Integer.valueOf(709), R.drawable.ic_interests_stickers);
        interestIcons.put(Integer.valueOf(710), R.drawable.ic_interests_calendars);
        interestIcons.put(Integer.valueOf(711), R.drawable.ic_interests_lps);
        interestIcons.put(Integer.valueOf(712), R.drawable.ic_interests_postcards);
        interestIcons.put(Integer.valueOf(713), R.drawable.ic_interests_embroider);
        interestIcons.put(Integer.valueOf(714), R.drawable.ic_interests_flower_arrangement);
        interestIcons.put(Integer.valueOf(715), R.drawable.ic_interests_environmental_decor);
        interestIcons.put(Integer.valueOf(716), R.drawable.ic_interests_computers);
        interestIcons.put(Integer.valueOf(717), R.drawable.ic_interests_read_and_write);
    }
}
