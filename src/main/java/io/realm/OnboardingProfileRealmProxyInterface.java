/*
 * Declares seventy-two realmGet$/realmSet$ pairs that Realm uses to hold a profile in progress:
 * the user's own attributes, what they seek, progress markers, and links to a photo and a URI.
 * Each getter returns the type its setter takes, and on a managed object Realm requires setters to
 * run in a write transaction. Several names and types differ from the Noti list interfaces, so
 * values moved between them need conversion.
 */
package io.realm;

/**
 * The attribute codes such as bodyType, marital, smoke and drink are ints, while their seek
 * counterparts are Strings, so the two sides are not directly comparable.
 */
public interface OnboardingProfileRealmProxyInterface {
    /**
     * An int primitive, so an unset page reads as 0 rather than null.
     */
    public int realmGet$currentPageNumber();
    public void realmSet$currentPageNumber(int value);
    public int realmGet$uAge();
    public void realmSet$uAge(int value);
    public int realmGet$lAge();
    public void realmSet$lAge(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * Height is kept in three int pairs at once, feet, inches and centimetres. Nothing here keeps
     * them consistent, so a caller that sets one should set the others too.
     */
    public int realmGet$heightFt();
    public void realmSet$heightFt(int value);
    public int realmGet$heightIn();
    public void realmSet$heightIn(int value);
    public int realmGet$heightCm();
    public void realmSet$heightCm(int value);
    public String realmGet$essayText();
    public void realmSet$essayText(String value);
    /**
     * The u- and l-prefixed height pairs repeat the same feet, inches and centimetre split,
     * paralleling uAge and lAge.
     */
    public int realmGet$uHeightFt();
    public void realmSet$uHeightFt(int value);
    public int realmGet$uHeightIn();
    public void realmSet$uHeightIn(int value);
    public int realmGet$uHeightCm();
    public void realmSet$uHeightCm(int value);
    public int realmGet$lHeightFt();
    public void realmSet$lHeightFt(int value);
    public int realmGet$lHeightIn();
    public void realmSet$lHeightIn(int value);
    public int realmGet$lHeightCm();
    public void realmSet$lHeightCm(int value);
    public String realmGet$handle();
    public void realmSet$handle(String value);
    /**
     * gender is a String here, while the Noti list interfaces store gender as an int.
     */
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * location is a String here, not the linked Location object used by the Noti list interfaces.
     */
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * userId is an int here, while the Noti list interfaces store it as a long.
     */
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$income();
    public void realmSet$income(int value);
    /**
     * interests, ethnic and languages are single Strings, so any multi-value content must be
     * packed and parsed by the caller.
     */
    public String realmGet$interests();
    public void realmSet$interests(String value);
    public String realmGet$ethnic();
    public void realmSet$ethnic(String value);
    public String realmGet$languages();
    public void realmSet$languages(String value);
    public int realmGet$bodyType();
    public void realmSet$bodyType(int value);
    public int realmGet$marital();
    public void realmSet$marital(int value);
    public int realmGet$hairColor();
    public void realmSet$hairColor(int value);
    public int realmGet$job();
    public void realmSet$job(int value);
    public int realmGet$drink();
    public void realmSet$drink(int value);
    public int realmGet$smoke();
    public void realmSet$smoke(int value);
    public int realmGet$religion();
    public void realmSet$religion(int value);
    public int realmGet$haveKids();
    public void realmSet$haveKids(int value);
    public int realmGet$wantKids();
    public void realmSet$wantKids(int value);
    public int realmGet$education();
    public void realmSet$education(int value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public String realmGet$postalCode();
    public void realmSet$postalCode(String value);
    /**
     * country, cityCode and stateCode are int codes, kept beside the String postalCode.
     */
    public int realmGet$country();
    public void realmSet$country(int value);
    public int realmGet$cityCode();
    public void realmSet$cityCode(int value);
    public int realmGet$stateCode();
    public void realmSet$stateCode(int value);
    /**
     * A primitive boolean flag, so it reads false until it is set.
     */
    public boolean realmGet$avoidOnboardingForNext();
    public void realmSet$avoidOnboardingForNext(boolean value);
    public String realmGet$facebookId();
    public void realmSet$facebookId(String value);
    public boolean realmGet$facebookUser();
    public void realmSet$facebookUser(boolean value);
    /**
     * Each seek preference is stored as a String rather than a typed list or code.
     */
    public String realmGet$seekLanguages();
    public void realmSet$seekLanguages(String value);
    public String realmGet$seekEthnic();
    public void realmSet$seekEthnic(String value);
    public String realmGet$seekSmoke();
    public void realmSet$seekSmoke(String value);
    public String realmGet$seekWantKids();
    public void realmSet$seekWantKids(String value);
    public String realmGet$seekIncome();
    public void realmSet$seekIncome(String value);
    public String realmGet$seekDrink();
    public void realmSet$seekDrink(String value);
    public String realmGet$seekMarital();
    public void realmSet$seekMarital(String value);
    public String realmGet$seekJob();
    public void realmSet$seekJob(String value);
    public String realmGet$seekHairColor();
    public void realmSet$seekHairColor(String value);
    public String realmGet$seekHaveKids();
    public void realmSet$seekHaveKids(String value);
    public String realmGet$seekEducation();
    public void realmSet$seekEducation(String value);
    public String realmGet$seekBodyType();
    public void realmSet$seekBodyType(String value);
    /**
     * The Weight pairs are Strings that accompany the seek preferences of the same name, for
     * example seekDrinkWeight alongside seekDrink.
     */
    public String realmGet$seekDrinkWeight();
    public void realmSet$seekDrinkWeight(String value);
    public String realmGet$seekEthnicWeight();
    public void realmSet$seekEthnicWeight(String value);
    public String realmGet$seekFaithWeight();
    public void realmSet$seekFaithWeight(String value);
    public String realmGet$seekWantChildrenWeight();
    public void realmSet$seekWantChildrenWeight(String value);
    public String realmGet$seekHaveKidsWeight();
    public void realmSet$seekHaveKidsWeight(String value);
    public String realmGet$seekSmokeWeight();
    public void realmSet$seekSmokeWeight(String value);
    public String realmGet$seekHairColorWeight();
    public void realmSet$seekHairColorWeight(String value);
    public String realmGet$seekMaritalWeight();
    public void realmSet$seekMaritalWeight(String value);
    public String realmGet$seekBodyTypeWeight();
    public void realmSet$seekBodyTypeWeight(String value);
    /**
     * This is a primitive boolean, separate from avoidOnboardingForNext, so the two flags can be
     * set independently.
     */
    public boolean realmGet$onboardingAbandoned();
    public void realmSet$onboardingAbandoned(boolean value);
    public String realmGet$headline();
    public void realmSet$headline(String value);
    public String realmGet$seekEducationWeight();
    public void realmSet$seekEducationWeight(String value);
    /**
     * primaryPhotoUploaded is stored as a flag only, apart from the String primaryOnboardingUri
     * below.
     */
    public boolean realmGet$primaryPhotoUploaded();
    public void realmSet$primaryPhotoUploaded(boolean value);
    /**
     * An int count, so it cannot be null and defaults to 0.
     */
    public int realmGet$numberOfWowProfiles();
    public void realmSet$numberOfWowProfiles(int value);
    public String realmGet$seeking();
    public void realmSet$seeking(String value);
    public String realmGet$seekReligion();
    public void realmSet$seekReligion(String value);
    /**
     * numberOfKids is an int count, stored separately from the int haveKids code.
     */
    public int realmGet$numberOfKids();
    public void realmSet$numberOfKids(int value);
    /**
     * A String, which may be null when no URI is stored.
     */
    public String realmGet$primaryOnboardingUri();
    public void realmSet$primaryOnboardingUri(String value);
    public String realmGet$sportsAndExercise();
    public void realmSet$sportsAndExercise(String value);
    /**
     * exerciseHabits and sportsAndExercise are both free Strings, with no int code behind either
     * of them.
     */
    public String realmGet$exerciseHabits();
    public void realmSet$exerciseHabits(String value);
}
