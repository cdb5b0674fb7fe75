/*
 * Turns a Profile into display rows. buildProfileHighlights and buildLookingForHighlights each
 * walk a fixed sequence of profile fields and resolve each answer to text through
 * InterestHelper.buildInterestText. They add a ProfileHighlight with a key string, the text and an
 * emphasis flag only when the text is non-empty. Emphasis comes from the profile's similarities:
 * answer ids gathered from their attributes go to every buildInterestText call along with a
 * BooleanFlag that is disabled before each call and read after it. getOwnWordPairs pairs localized
 * labels with essays, buildMissingLookingFor names seek fields that resolve to no text, and the
 * split methods break a resolved response string at ", ".
 */
package com.zentafen.android.networklib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.zentafen.android.networklib.R;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.ProfileAttribute;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Builds the highlight entries and texts shown for a profile.
 */
public class ProfileTextBuilder {
    /**
     * Returns an empty list for a null profile; otherwise rows appear in the order of the blocks
     * below, and a field whose text is empty adds no row, so the list length varies from profile
     * to profile.
     */
    public static ArrayList<ProfileHighlight> buildProfileHighlights(Profile profile, Context context) {
        ArrayList<ProfileHighlight> items = new ArrayList<>();

        if (profile != null) {

            boolean emphasizeAttributes = false;
            // One flag object is reused for every field, so each block must disable it before its
            // buildInterestText call; otherwise the emphasis left by an earlier field would carry
            // into the next row.
            final BooleanFlag emphasizeResponse = new BooleanFlag();
            // Holds every answer id from the "self" similarity attributes, gathered into one list
            // with duplicates kept. Each buildInterestText call below receives it to decide
            // whether that field's answer matched.
            List<Integer> matchedIds = new ArrayList<>();


            // When the similarities or their "self" part are absent, emphasizeAttributes stays
            // false and matchedIds stays empty, so no row built from them is emphasized.
            if (profile.getSimilarities() != null && profile.getSimilarities().getSelf() != null) {
                // This boolean only controls emphasis of the height row; the other rows take their
                // emphasis from the flag and the matched ids.
                emphasizeAttributes = profile.getSimilarities().getSelf().getHeight();
                if (profile.getSimilarities().getSelf().getAttributes() != null) {
                    for (ProfileAttribute attribute : profile.getSimilarities().getSelf().getAttributes()) {
                        matchedIds.addAll(attribute.getAnswerIds());
                    }
                }
            }

            CharSequence text;
            emphasizeResponse.disable();

            text = InterestHelper.buildInterestText(context, profile.getMarital(),
                    matchedIds, emphasizeResponse);
            // An empty or null result skips the row, because TextUtils.isEmpty treats both as
            // empty.
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue000", text, emphasizeResponse.isEnabled()));
            }

            // Reset to empty so that on the regional branch a height of zero or less leaves the
            // text empty and drops the height row, rather than reusing the marital text.
            text = "";
            if (FeatureToggle.isAnyRegionalSite()) {
                if (profile.getHeightCm() > 0) {
                    // Centimetres become metres with the default locale's number format, so 175
                    // gives 1.75, which prints as "1.75 m" or "1,75 m" depending on the locale's
                    // decimal separator.
                    text = DecimalFormat.getInstance(Locale.getDefault()).format(profile.getHeightCm() / 100.0) + " m";
                }
            } else {
                // Outside the regional sites the profile supplies a ready-made height string,
                // which is shown as is.
                text = profile.getDisplayHeight();
            }
            // When emphasizeAttributes is true the text is styled by highlightText and the row is
            // also marked emphasized; otherwise the plain text is used.
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue001",
                        emphasizeAttributes ? highlightText(text) : text, emphasizeAttributes));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getBodyType(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue002", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getEducation(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue003", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();

            // Must run before the religion text is built, because it may clear the religion value
            // that the next call reads. The change is made on the caller's Profile object and
            // stays there after this method returns.
            resetSentinelHeight(profile);

            text = InterestHelper.buildInterestText(context, profile.getReligion(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue004", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getReligionAttitude(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue004", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getSmoke(),
                    matchedIds, emphasizeResponse);
            // Under the isDivinoAmor toggle the smoke row is dropped even when text exists; the
            // drink block below follows the same rule.
            if (!TextUtils.isEmpty(text) && !FeatureToggle.isDivinoAmor()) {
                items.add(new ProfileHighlight("\ue005", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getDrink(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text) && !FeatureToggle.isDivinoAmor()) {
                items.add(new ProfileHighlight("\ue006", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getEthnic(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue007", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getHaveKids(),
                    matchedIds, emphasizeResponse);
            // The kids count is only looked up when the have-kids answer has text. The flag is not
            // disabled between the two calls, so whatever state either call leaves it in decides
            // emphasis for the combined row.
            if (!TextUtils.isEmpty(text)) {
                final CharSequence numberOfKids = InterestHelper.buildInterestText(context, profile.getNumKids(),
                        matchedIds, emphasizeResponse);
                String kidsNumber;
                // An empty count adds nothing; otherwise it is appended after a comma, for example
                // a have-kids text followed by ", 2" when the count resolves to "2".
                if (TextUtils.isEmpty(numberOfKids)) kidsNumber = "";
                else kidsNumber = ", " + numberOfKids;
                // Wrapping the text in a SpannableStringBuilder keeps any spans buildInterestText
                // put on it while the plain count string is appended.
                CharSequence kidDetails = new SpannableStringBuilder(text).append(kidsNumber);
                items.add(new ProfileHighlight("\ue008", kidDetails, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getWantKids(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue009", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getJob(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue010", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getIncome(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue011", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getLanguages(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue012", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getSportsAndExercise(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue013", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getExerciseHabits(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue014", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getPoliticalView(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue015", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getHairColor(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue017", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getEyeColor(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue018", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getHavePets(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue019", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            // College is taken straight from the profile without InterestHelper, and the flag was
            // just disabled, so this row is never marked emphasized.
            text = profile.getCollegeAttended();
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue020", text, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            text = InterestHelper.buildInterestText(context, profile.getAstrologicalSign(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue021", text, emphasizeResponse.isEnabled()));
            }

        }
        return items;
    }

    /**
     * Builds the "looking for" rows the same way as buildProfileHighlights, but reads the seek
     * answers and the "seek" part of the similarities. The first row, for age, gender and
     * location, is always added for a non-null profile, and the last row lists seek fields that
     * have no answer.
     */
    public static ArrayList<ProfileHighlight> buildLookingForHighlights(Profile profile, Context context) {

        ArrayList<ProfileHighlight> items = new ArrayList<>();

        if (profile != null) {

            // These three booleans start false, so when the similarities or their seek part are
            // missing, neither the height row nor the age/gender/location row is emphasized.
            boolean emphasizeHeight = false, emphasizeAgeAndGender = false, emphasizeCountry = false;
            final BooleanFlag emphasizeResponse = new BooleanFlag();
            List<Integer> matchedIds = new ArrayList<>();

            if (profile.getSimilarities() != null && profile.getSimilarities().getSeek() != null) {
                emphasizeHeight = profile.getSimilarities().getSeek().getHeight();
                // Age and gender only count together: both must be true for this to be true.
                emphasizeAgeAndGender = profile.getSimilarities().getSeek().getAge() && profile.getSimilarities().getSeek().getGender();
                emphasizeCountry = profile.getSimilarities().getSeek().getCountry();
                if (profile.getSimilarities().getSeek().getAttributes() != null) {
                    for (ProfileAttribute attribute : profile.getSimilarities().getSeek().getAttributes()) {
                        matchedIds.addAll(attribute.getAnswerIds());
                    }
                }
            }

            String text;

            // Only a case-insensitive "Male" selects the male label; any other seeking value,
            // including null, falls to the female label.
            String gender;
            if ("Male".equalsIgnoreCase(profile.getSeeking()))
                gender = context.getString(R.string.male);
            else
                gender = context.getString(R.string.female);

            // The two branches differ only in word order. With ages 25 and 35, the regional text
            // is "<gender> 25-35 <years old> <location>" and the other is "25-35 <years old>
            // <gender> <location>".
            if (FeatureToggle.isAnyRegionalSite()) {
                text = gender + " " + profile.getLAge() + "-" + profile.getUAge() + " "
                        + context.getString(R.string.profile_looking_years_old) + " " + profile.getSeekLocation();
            } else {
                text = profile.getLAge() + "-" + profile.getUAge() + " "
                        + context.getString(R.string.profile_looking_years_old) + " " + gender
                        + " " + profile.getSeekLocation();
            }

            // Emphasis of this row needs all three similarity flags, age, gender and country, to
            // be true at once.
            boolean emphasizeGenderAndLocation = emphasizeAgeAndGender && emphasizeCountry;
            items.add(new ProfileHighlight("\ue041", emphasizeGenderAndLocation
                    ? highlightText(text) : text, emphasizeGenderAndLocation));

            emphasizeResponse.disable();
            CharSequence resp = InterestHelper.buildInterestText(context, profile.getSeekMarital(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue000", resp, emphasizeResponse.isEnabled()));
            }

            // Reset so the regional branch leaves the text empty unless both height bounds are
            // positive, which drops the height row.
            text = "";
            if (FeatureToggle.isAnyRegionalSite()) {
                // Both bounds must be above zero. For example, 160 and 185 give "1.6 a 1.85 m" in
                // a locale that uses a dot as the decimal separator.
                if (profile.getLHeightCm() > 0 && profile.getUHeightCm() > 0) {
                    text = DecimalFormat.getInstance(Locale.getDefault()).format(profile.getLHeightCm() / 100.0) + " a "
                            + DecimalFormat.getInstance(Locale.getDefault()).format(profile.getUHeightCm() / 100.0) + " m";

                }
            } else {
                // This feet-and-inches string always contains its separators, so it is never empty
                // and the height row is always added on non-regional sites. For example, 5, 6, 6
                // and 0 give 5'6" to 6'0".
                text = profile.getLHeightFt() + "'" + profile.getLHeightIn() + "\" " + "to "
                        + profile.getUHeightFt() + "'" + profile.getUHeightIn() + "\"";
            }
            if (!TextUtils.isEmpty(text)) {
                items.add(new ProfileHighlight("\ue001",
                        emphasizeHeight ? highlightText(text) : text, emphasizeHeight));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekBodyType(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue002", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekReligion(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue004", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekSmoke(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp) && !FeatureToggle.isDivinoAmor()) {
                items.add(new ProfileHighlight("\ue005", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekDrink(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp) && !FeatureToggle.isDivinoAmor()) {
                items.add(new ProfileHighlight("\ue006", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekEthnic(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue007", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekHaveKids(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue008", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekWantKids(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue009", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekJob(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue010", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekIncome(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue011", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekLanguages(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue012", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekHairColor(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue017", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekEyeColor(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue018", resp, emphasizeResponse.isEnabled()));
            }

            emphasizeResponse.disable();
            resp = InterestHelper.buildInterestText(context, profile.getSeekEducation(),
                    matchedIds, emphasizeResponse);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue003", resp, emphasizeResponse.isEnabled()));
            }

            // The flag was just disabled and buildMissingLookingFor does not take it, so the
            // missing-fields row is never marked emphasized.
            emphasizeResponse.disable();
            resp = buildMissingLookingFor(profile, context);
            if (!TextUtils.isEmpty(resp)) {
                items.add(new ProfileHighlight("\ue053", resp, emphasizeResponse.isEnabled()));
            }
        }
        return items;
    }

    /**
     * Each essay with text becomes a pair of localized label and essay, in the fixed order below.
     * Empty or null essays are left out, and a null profile gives an empty list.
     */
    public static ArrayList<Pair<String, String>> getOwnWordPairs(Profile profile, Context context) {
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();

        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getForFun()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_for_fun), profile.getForFun()));

            if (!TextUtils.isEmpty(profile.getFavoriteHotSpots()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_hot_spots), profile.getFavoriteHotSpots()));

            if (!TextUtils.isEmpty(profile.getFavoriteThings()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_favorite_things), profile.getFavoriteThings()));

            if (!TextUtils.isEmpty(profile.getLastRead()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_last_read), profile.getLastRead()));

            if (!TextUtils.isEmpty(profile.getJobEssay()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_occupation), profile.getJobEssay()));

            if (!TextUtils.isEmpty(profile.getEthnicEssay()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_ethnic), profile.getEthnicEssay()));

            if (!TextUtils.isEmpty(profile.getReligionEssay()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_religion), profile.getReligionEssay()));

            if (!TextUtils.isEmpty(profile.getMyEducation()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_my_education), profile.getMyEducation()));

            if (!TextUtils.isEmpty(profile.getPetsEssay()))
                pairs.add(new Pair<>(context.getString(R.string.profile_ownwords_pets), profile.getPetsEssay()));
        }

        return pairs;
    }

    /**
     * Collects the localized names of seek fields that have no answer and joins them with ", ".
     * When nothing is missing the result is empty and the caller adds no row.
     */
    private static CharSequence buildMissingLookingFor(Profile profile, Context context) {
        List<String> missingDisplayNames = new ArrayList<>();

        // A null profile returns the join of the still-empty list, which is an empty string.
        if (profile == null)
            return TextUtils.join(", ", missingDisplayNames);

        final Resources resources = context.getResources();

        // Appending an empty string turns the seek value into its string form before
        // getResponseText resolves it. A field counts as missing when that lookup gives empty
        // text.
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekBodyType() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_body_type));
        // Under the isDivinoAmor toggle, drink is never reported as missing, just as its row is
        // never shown; smoke follows the same rule further down.
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekDrink() + "")) && !FeatureToggle.isDivinoAmor())
            missingDisplayNames.add(resources.getString(R.string.profile_looking_drink));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekEducation() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_education));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekEthnic() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_ethnicity));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekEyeColor() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_eyes));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekReligion() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_faith));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekHairColor() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_hair));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekHaveKids() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_has_kids));

        // Height is rebuilt the same way as in buildLookingForHighlights, so it is reported
        // missing exactly when that method would leave out the height row: only on regional sites
        // with a bound of zero or less.
        String text;
        if (FeatureToggle.isAnyRegionalSite()) {
            if (profile.getLHeightCm() > 0 && profile.getUHeightCm() > 0) {
                text = DecimalFormat.getInstance(Locale.getDefault()).format(profile.getLHeightCm() / 100.0) + " a "
                        + DecimalFormat.getInstance(Locale.getDefault()).format(profile.getUHeightCm() / 100.0) + " m";
            } else {
                text = "";
            }
        } else {
            text = profile.getLHeightFt() + "'" + profile.getLHeightIn() + "\" " + "to "
                    + profile.getUHeightFt() + "'" + profile.getUHeightIn() + "\"";
        }

        if (TextUtils.isEmpty(text))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_height));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekIncome() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_income));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekLanguages() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_languages));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekJob() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_occupation));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekMarital() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_relationships));
        // Seeking is checked on its raw value rather than through getResponseText, so any
        // non-empty string counts as present.
        if (TextUtils.isEmpty(profile.getSeeking()))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_seeking));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekSmoke() + "")) && !FeatureToggle.isDivinoAmor())
            missingDisplayNames.add(resources.getString(R.string.profile_looking_smoke));
        if (TextUtils.isEmpty(InterestHelper.getResponseText(context, profile.getSeekWantKids() + "")))
            missingDisplayNames.add(resources.getString(R.string.profile_looking_wants_kids));

        // Names follow the order of the checks above, for example "<body type>, <hair>" when only
        // those two fields resolve to empty text.
        return TextUtils.join(", ",missingDisplayNames);
    }

    /**
     * Resolves the common-interests value to one string and splits it at ", " into a modifiable
     * list. When that value is null the result is an empty list. The profile itself is read
     * without a null check, so the caller must pass a non-null profile.
     */
    public static List<String> splitInterests(Context context, Profile profile) {
        List<String> favoritesSplit = new ArrayList<>();
        if (profile.getCommonInterests() != null ) {
            String[] categories = InterestHelper.getResponseText(context,
                    profile.getCommonInterests()).split(", ");
            favoritesSplit = new ArrayList<>(Arrays.asList(categories));
        }
        return favoritesSplit;
    }



    /**
     * Works like splitInterests but reads the profile's interests value. A null value gives an
     * empty list, and a non-null profile is required.
     */
    public static List<String> splitFavorites(Context context, Profile profile) {
        List<String> favoritesSplit = new ArrayList<>();
        if (profile.getInterests() != null ) {
            String[] categories = InterestHelper.getResponseText(context,
                    profile.getInterests()).split(", ");
            favoritesSplit = new ArrayList<>(Arrays.asList(categories));
        }
        return favoritesSplit;
    }

    /*
    Clears the religion response 288 so it is not displayed when FeatureToggle.isDivinoAmor() is on.
     */
    private static void resetSentinelHeight(Profile profile) {
        // This only applies when the isDivinoAmor toggle is on and the religion is exactly 288;
        // the field is then set to 0 on the passed profile.
        if (FeatureToggle.isDivinoAmor() && profile.getReligion() == 288) {
            profile.setReligion(0);
        }
    }

    /**
     * Puts spans over the whole text, from 0 to its length, on a copy held in a new
     * SpannableStringBuilder. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start fall
     * inside the spans, while text appended at the end does not.
     */
    private static CharSequence highlightText(final CharSequence text) {
        SpannableStringBuilder highlightedText = new SpannableStringBuilder(text);
        final String highlightColor;
        // Only under the isEncontrosOrFemme toggle is the text also made bold, and that toggle
        // picks the other colour string.
        if (FeatureToggle.isEncontrosOrFemme()) {
            highlightColor = "#623673";
            highlightedText.setSpan(new StyleSpan(Typeface.BOLD), 0, highlightedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            highlightColor = "#1976d2";
        }
        // Color.parseColor turns the chosen hex string into a colour int. Both branches always set
        // the colour span, so every highlighted text gets a foreground colour, even though only
        // one branch adds bold.
        highlightedText.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), 0, highlightedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return highlightedText;
    }
}
