package com.zentafen.android.networklib.model;

import io.realm.OnboardingProfileRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The answers collected during sign-up and onboarding, kept in one Realm row until they are sent.
 */
public class OnboardingProfile extends RealmObject implements OnboardingProfileRealmProxyInterface {

    private int currentPageNumber;
    private int uAge;
    private int lAge;
    private String email;
    private int heightFt;
    private int heightIn;
    private int heightCm;
    private String essayText;
    private int uHeightFt;
    private int uHeightIn;
    private int uHeightCm;
    private int lHeightFt;
    private int lHeightIn;
    private int lHeightCm;
    private String handle;
    private String gender;
    private String location;
    private int userId;
    private int income;
    private String interests;
    private String ethnic;
    private String languages;
    private int bodyType;
    private int marital;
    private int hairColor;
    private int job;
    private int drink;
    private int smoke;
    private int religion;
    private int haveKids;
    private int wantKids;
    private int education;
    private String birthday;
    private String postalCode;
    private int country;
    private int cityCode;
    private int stateCode;
    private boolean avoidOnboardingForNext;
    private String facebookId;
    private boolean facebookUser;
    private String seekLanguages;
    private String seekEthnic;
    private String seekSmoke;
    private String seekWantKids;
    private String seekIncome;
    private String seekDrink;
    private String seekMarital;
    private String seekJob;
    private String seekHairColor;
    private String seekHaveKids;
    private String seekEducation;
    private String seekBodyType;
    private String seekDrinkWeight;
    private String seekEthnicWeight;
    private String seekFaithWeight;
    private String seekWantChildrenWeight;
    private String seekHaveKidsWeight;
    private String seekSmokeWeight;
    private String seekHairColorWeight;
    private String seekMaritalWeight;
    private String seekBodyTypeWeight;
    private boolean onboardingAbandoned;
    private String headline;
    private String seekEducationWeight;
    private boolean primaryPhotoUploaded;
    private int numberOfWowProfiles;
    private String seeking;
    private String seekReligion;
    private int numberOfKids;
    private String primaryOnboardingUri;
    private String sportsAndExercise;
    private String exerciseHabits;

    public OnboardingProfile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public int getBodyType() {
        return realmGet$bodyType();
    }

    public int getCityCode() {
        return realmGet$cityCode();
    }

    public int getCountry() {
        return realmGet$country();
    }

    public int getCurrentPageNumber() {
        return realmGet$currentPageNumber();
    }

    public int getDrink() {
        return realmGet$drink();
    }

    public int getEducation() {
        return realmGet$education();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getEssayText() {
        return realmGet$essayText();
    }

    public String getEthnic() {
        return realmGet$ethnic();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public int getHaveKids() {
        return realmGet$haveKids();
    }

    public String getHeadline() {
        return realmGet$headline();
    }

    public int getHeightCm() {
        return realmGet$heightCm();
    }

    public int getHeightFt() {
        return realmGet$heightFt();
    }

    public int getHeightIn() {
        return realmGet$heightIn();
    }

    public int getIncome() {
        return realmGet$income();
    }

    public String getInterests() {
        return realmGet$interests();
    }

    public int getMarital() {
        return realmGet$marital();
    }

    public int getNumberOfWowProfiles() {
        return realmGet$numberOfWowProfiles();
    }

    public String getPostalCode() {
        return realmGet$postalCode();
    }

    public String getPrimaryOnboardingUri() {
        return realmGet$primaryOnboardingUri();
    }

    public int getReligion() {
        return realmGet$religion();
    }

    public String getSeekBodyType() {
        return realmGet$seekBodyType();
    }

    public String getSeekDrink() {
        return realmGet$seekDrink();
    }

    public String getSeekEducation() {
        return realmGet$seekEducation();
    }

    public String getSeekEthnic() {
        return realmGet$seekEthnic();
    }

    public String getSeekHaveKids() {
        return realmGet$seekHaveKids();
    }

    public String getSeekIncome() {
        return realmGet$seekIncome();
    }

    public String getSeekMarital() {
        return realmGet$seekMarital();
    }

    public String getSeekReligion() {
        return realmGet$seekReligion();
    }

    public String getSeekSmoke() {
        return realmGet$seekSmoke();
    }

    public String getSeekWantKids() {
        return realmGet$seekWantKids();
    }

    public String getSeeking() {
        return realmGet$seeking();
    }

    public int getSmoke() {
        return realmGet$smoke();
    }

    public int getStateCode() {
        return realmGet$stateCode();
    }

    public int getWantKids() {
        return realmGet$wantKids();
    }

    public int getlAge() {
        return realmGet$lAge();
    }

    public int getlHeightCm() {
        return realmGet$lHeightCm();
    }

    public int getuAge() {
        return realmGet$uAge();
    }

    public int getuHeightCm() {
        return realmGet$uHeightCm();
    }

    public boolean isFacebookUser() {
        return realmGet$facebookUser();
    }

    public boolean isOnboardingAbandoned() {
        return realmGet$onboardingAbandoned();
    }

    public boolean isPrimaryPhotoUploaded() {
        return realmGet$primaryPhotoUploaded();
    }

    public void setAvoidOnboardingForNext(boolean avoidOnboardingForNext) {
        realmSet$avoidOnboardingForNext(avoidOnboardingForNext);
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public void setBodyType(int bodyType) {
        realmSet$bodyType(bodyType);
    }

    public void setCityCode(int cityCode) {
        realmSet$cityCode(cityCode);
    }

    public void setCountry(int country) {
        realmSet$country(country);
    }

    public void setCurrentPageNumber(int currentPageNumber) {
        realmSet$currentPageNumber(currentPageNumber);
    }

    public void setDrink(int drink) {
        realmSet$drink(drink);
    }

    public void setEducation(int education) {
        realmSet$education(education);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setEssayText(String essayText) {
        realmSet$essayText(essayText);
    }

    public void setEthnic(String ethnic) {
        realmSet$ethnic(ethnic);
    }

    public void setFacebookUser(boolean facebookUser) {
        realmSet$facebookUser(facebookUser);
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public void setHandle(String handle) {
        realmSet$handle(handle);
    }

    public void setHaveKids(int haveKids) {
        realmSet$haveKids(haveKids);
    }

    public void setHeadline(String headline) {
        realmSet$headline(headline);
    }

    public void setHeightCm(int heightCm) {
        realmSet$heightCm(heightCm);
    }

    public void setHeightFt(int heightFt) {
        realmSet$heightFt(heightFt);
    }

    public void setHeightIn(int heightIn) {
        realmSet$heightIn(heightIn);
    }

    public void setIncome(int income) {
        realmSet$income(income);
    }

    public void setInterests(String interests) {
        realmSet$interests(interests);
    }

    public void setMarital(int marital) {
        realmSet$marital(marital);
    }

    public void setNumberOfWowProfiles(int numberOfWowProfiles) {
        realmSet$numberOfWowProfiles(numberOfWowProfiles);
    }

    public void setOnboardingAbandoned(boolean onboardingAbandoned) {
        realmSet$onboardingAbandoned(onboardingAbandoned);
    }

    public void setPostalCode(String postalCode) {
        realmSet$postalCode(postalCode);
    }

    public void setPrimaryOnboardingUri(String primaryOnboardingUri) {
        realmSet$primaryOnboardingUri(primaryOnboardingUri);
    }

    public void setPrimaryPhotoUploaded(boolean primaryPhotoUploaded) {
        realmSet$primaryPhotoUploaded(primaryPhotoUploaded);
    }

    public void setReligion(int religion) {
        realmSet$religion(religion);
    }

    public void setSeekBodyType(String seekBodyType) {
        realmSet$seekBodyType(seekBodyType);
    }

    public void setSeekDrink(String seekDrink) {
        realmSet$seekDrink(seekDrink);
    }

    public void setSeekEducation(String seekEducation) {
        realmSet$seekEducation(seekEducation);
    }

    public void setSeekEthnic(String seekEthnic) {
        realmSet$seekEthnic(seekEthnic);
    }

    public void setSeekHaveKids(String seekHaveKids) {
        realmSet$seekHaveKids(seekHaveKids);
    }

    public void setSeekIncome(String seekIncome) {
        realmSet$seekIncome(seekIncome);
    }

    public void setSeekMarital(String seekMarital) {
        realmSet$seekMarital(seekMarital);
    }

    public void setSeekReligion(String seekReligion) {
        realmSet$seekReligion(seekReligion);
    }

    public void setSeekSmoke(String seekSmoke) {
        realmSet$seekSmoke(seekSmoke);
    }

    public void setSeekWantKids(String seekWantKids) {
        realmSet$seekWantKids(seekWantKids);
    }

    public void setSeeking(String seeking) {
        realmSet$seeking(seeking);
    }

    public void setSmoke(int smoke) {
        realmSet$smoke(smoke);
    }

    public void setStateCode(int stateCode) {
        realmSet$stateCode(stateCode);
    }

    public void setWantKids(int wantKids) {
        realmSet$wantKids(wantKids);
    }

    public void setlAge(int lAge) {
        realmSet$lAge(lAge);
    }

    public void setlHeightCm(int lHeightCm) {
        realmSet$lHeightCm(lHeightCm);
    }

    public void setlHeightFt(int lHeightFt) {
        realmSet$lHeightFt(lHeightFt);
    }

    public void setlHeightIn(int lHeightIn) {
        realmSet$lHeightIn(lHeightIn);
    }

    public void setuAge(int uAge) {
        realmSet$uAge(uAge);
    }

    public void setuHeightCm(int uHeightCm) {
        realmSet$uHeightCm(uHeightCm);
    }

    public void setuHeightFt(int uHeightFt) {
        realmSet$uHeightFt(uHeightFt);
    }

    public void setuHeightIn(int uHeightIn) {
        realmSet$uHeightIn(uHeightIn);
    }

    @Override
    public int realmGet$currentPageNumber() {
        return currentPageNumber;
    }

    @Override
    public void realmSet$currentPageNumber(int value) {
        this.currentPageNumber = value;
    }

    @Override
    public int realmGet$uAge() {
        return uAge;
    }

    @Override
    public void realmSet$uAge(int value) {
        this.uAge = value;
    }

    @Override
    public int realmGet$lAge() {
        return lAge;
    }

    @Override
    public void realmSet$lAge(int value) {
        this.lAge = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public int realmGet$heightFt() {
        return heightFt;
    }

    @Override
    public void realmSet$heightFt(int value) {
        this.heightFt = value;
    }

    @Override
    public int realmGet$heightIn() {
        return heightIn;
    }

    @Override
    public void realmSet$heightIn(int value) {
        this.heightIn = value;
    }

    @Override
    public int realmGet$heightCm() {
        return heightCm;
    }

    @Override
    public void realmSet$heightCm(int value) {
        this.heightCm = value;
    }

    @Override
    public String realmGet$essayText() {
        return essayText;
    }

    @Override
    public void realmSet$essayText(String value) {
        this.essayText = value;
    }

    @Override
    public int realmGet$uHeightFt() {
        return uHeightFt;
    }

    @Override
    public void realmSet$uHeightFt(int value) {
        this.uHeightFt = value;
    }

    @Override
    public int realmGet$uHeightIn() {
        return uHeightIn;
    }

    @Override
    public void realmSet$uHeightIn(int value) {
        this.uHeightIn = value;
    }

    @Override
    public int realmGet$uHeightCm() {
        return uHeightCm;
    }

    @Override
    public void realmSet$uHeightCm(int value) {
        this.uHeightCm = value;
    }

    @Override
    public int realmGet$lHeightFt() {
        return lHeightFt;
    }

    @Override
    public void realmSet$lHeightFt(int value) {
        this.lHeightFt = value;
    }

    @Override
    public int realmGet$lHeightIn() {
        return lHeightIn;
    }

    @Override
    public void realmSet$lHeightIn(int value) {
        this.lHeightIn = value;
    }

    @Override
    public int realmGet$lHeightCm() {
        return lHeightCm;
    }

    @Override
    public void realmSet$lHeightCm(int value) {
        this.lHeightCm = value;
    }

    @Override
    public String realmGet$handle() {
        return handle;
    }

    @Override
    public void realmSet$handle(String value) {
        this.handle = value;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(String value) {
        this.gender = value;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String value) {
        this.location = value;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int value) {
        this.userId = value;
    }

    @Override
    public int realmGet$income() {
        return income;
    }

    @Override
    public void realmSet$income(int value) {
        this.income = value;
    }

    @Override
    public String realmGet$interests() {
        return interests;
    }

    @Override
    public void realmSet$interests(String value) {
        this.interests = value;
    }

    @Override
    public String realmGet$ethnic() {
        return ethnic;
    }

    @Override
    public void realmSet$ethnic(String value) {
        this.ethnic = value;
    }

    @Override
    public String realmGet$languages() {
        return languages;
    }

    @Override
    public void realmSet$languages(String value) {
        this.languages = value;
    }

    @Override
    public int realmGet$bodyType() {
        return bodyType;
    }

    @Override
    public void realmSet$bodyType(int value) {
        this.bodyType = value;
    }

    @Override
    public int realmGet$marital() {
        return marital;
    }

    @Override
    public void realmSet$marital(int value) {
        this.marital = value;
    }

    @Override
    public int realmGet$hairColor() {
        return hairColor;
    }

    @Override
    public void realmSet$hairColor(int value) {
        this.hairColor = value;
    }

    @Override
    public int realmGet$job() {
        return job;
    }

    @Override
    public void realmSet$job(int value) {
        this.job = value;
    }

    @Override
    public int realmGet$drink() {
        return drink;
    }

    @Override
    public void realmSet$drink(int value) {
        this.drink = value;
    }

    @Override
    public int realmGet$smoke() {
        return smoke;
    }

    @Override
    public void realmSet$smoke(int value) {
        this.smoke = value;
    }

    @Override
    public int realmGet$religion() {
        return religion;
    }

    @Override
    public void realmSet$religion(int value) {
        this.religion = value;
    }

    @Override
    public int realmGet$haveKids() {
        return haveKids;
    }

    @Override
    public void realmSet$haveKids(int value) {
        this.haveKids = value;
    }

    @Override
    public int realmGet$wantKids() {
        return wantKids;
    }

    @Override
    public void realmSet$wantKids(int value) {
        this.wantKids = value;
    }

    @Override
    public int realmGet$education() {
        return education;
    }

    @Override
    public void realmSet$education(int value) {
        this.education = value;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public void realmSet$birthday(String value) {
        this.birthday = value;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public void realmSet$postalCode(String value) {
        this.postalCode = value;
    }

    @Override
    public int realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(int value) {
        this.country = value;
    }

    @Override
    public int realmGet$cityCode() {
        return cityCode;
    }

    @Override
    public void realmSet$cityCode(int value) {
        this.cityCode = value;
    }

    @Override
    public int realmGet$stateCode() {
        return stateCode;
    }

    @Override
    public void realmSet$stateCode(int value) {
        this.stateCode = value;
    }

    @Override
    public boolean realmGet$avoidOnboardingForNext() {
        return avoidOnboardingForNext;
    }

    @Override
    public void realmSet$avoidOnboardingForNext(boolean value) {
        this.avoidOnboardingForNext = value;
    }

    @Override
    public String realmGet$facebookId() {
        return facebookId;
    }

    @Override
    public void realmSet$facebookId(String value) {
        this.facebookId = value;
    }

    @Override
    public boolean realmGet$facebookUser() {
        return facebookUser;
    }

    @Override
    public void realmSet$facebookUser(boolean value) {
        this.facebookUser = value;
    }

    @Override
    public String realmGet$seekLanguages() {
        return seekLanguages;
    }

    @Override
    public void realmSet$seekLanguages(String value) {
        this.seekLanguages = value;
    }

    @Override
    public String realmGet$seekEthnic() {
        return seekEthnic;
    }

    @Override
    public void realmSet$seekEthnic(String value) {
        this.seekEthnic = value;
    }

    @Override
    public String realmGet$seekSmoke() {
        return seekSmoke;
    }

    @Override
    public void realmSet$seekSmoke(String value) {
        this.seekSmoke = value;
    }

    @Override
    public String realmGet$seekWantKids() {
        return seekWantKids;
    }

    @Override
    public void realmSet$seekWantKids(String value) {
        this.seekWantKids = value;
    }

    @Override
    public String realmGet$seekIncome() {
        return seekIncome;
    }

    @Override
    public void realmSet$seekIncome(String value) {
        this.seekIncome = value;
    }

    @Override
    public String realmGet$seekDrink() {
        return seekDrink;
    }

    @Override
    public void realmSet$seekDrink(String value) {
        this.seekDrink = value;
    }

    @Override
    public String realmGet$seekMarital() {
        return seekMarital;
    }

    @Override
    public void realmSet$seekMarital(String value) {
        this.seekMarital = value;
    }

    @Override
    public String realmGet$seekJob() {
        return seekJob;
    }

    @Override
    public void realmSet$seekJob(String value) {
        this.seekJob = value;
    }

    @Override
    public String realmGet$seekHairColor() {
        return seekHairColor;
    }

    @Override
    public void realmSet$seekHairColor(String value) {
        this.seekHairColor = value;
    }

    @Override
    public String realmGet$seekHaveKids() {
        return seekHaveKids;
    }

    @Override
    public void realmSet$seekHaveKids(String value) {
        this.seekHaveKids = value;
    }

    @Override
    public String realmGet$seekEducation() {
        return seekEducation;
    }

    @Override
    public void realmSet$seekEducation(String value) {
        this.seekEducation = value;
    }

    @Override
    public String realmGet$seekBodyType() {
        return seekBodyType;
    }

    @Override
    public void realmSet$seekBodyType(String value) {
        this.seekBodyType = value;
    }

    @Override
    public String realmGet$seekDrinkWeight() {
        return seekDrinkWeight;
    }

    @Override
    public void realmSet$seekDrinkWeight(String value) {
        this.seekDrinkWeight = value;
    }

    @Override
    public String realmGet$seekEthnicWeight() {
        return seekEthnicWeight;
    }

    @Override
    public void realmSet$seekEthnicWeight(String value) {
        this.seekEthnicWeight = value;
    }

    @Override
    public String realmGet$seekFaithWeight() {
        return seekFaithWeight;
    }

    @Override
    public void realmSet$seekFaithWeight(String value) {
        this.seekFaithWeight = value;
    }

    @Override
    public String realmGet$seekWantChildrenWeight() {
        return seekWantChildrenWeight;
    }

    @Override
    public void realmSet$seekWantChildrenWeight(String value) {
        this.seekWantChildrenWeight = value;
    }

    @Override
    public String realmGet$seekHaveKidsWeight() {
        return seekHaveKidsWeight;
    }

    @Override
    public void realmSet$seekHaveKidsWeight(String value) {
        this.seekHaveKidsWeight = value;
    }

    @Override
    public String realmGet$seekSmokeWeight() {
        return seekSmokeWeight;
    }

    @Override
    public void realmSet$seekSmokeWeight(String value) {
        this.seekSmokeWeight = value;
    }

    @Override
    public String realmGet$seekHairColorWeight() {
        return seekHairColorWeight;
    }

    @Override
    public void realmSet$seekHairColorWeight(String value) {
        this.seekHairColorWeight = value;
    }

    @Override
    public String realmGet$seekMaritalWeight() {
        return seekMaritalWeight;
    }

    @Override
    public void realmSet$seekMaritalWeight(String value) {
        this.seekMaritalWeight = value;
    }

    @Override
    public String realmGet$seekBodyTypeWeight() {
        return seekBodyTypeWeight;
    }

    @Override
    public void realmSet$seekBodyTypeWeight(String value) {
        this.seekBodyTypeWeight = value;
    }

    @Override
    public boolean realmGet$onboardingAbandoned() {
        return onboardingAbandoned;
    }

    @Override
    public void realmSet$onboardingAbandoned(boolean value) {
        this.onboardingAbandoned = value;
    }

    @Override
    public String realmGet$headline() {
        return headline;
    }

    @Override
    public void realmSet$headline(String value) {
        this.headline = value;
    }

    @Override
    public String realmGet$seekEducationWeight() {
        return seekEducationWeight;
    }

    @Override
    public void realmSet$seekEducationWeight(String value) {
        this.seekEducationWeight = value;
    }

    @Override
    public boolean realmGet$primaryPhotoUploaded() {
        return primaryPhotoUploaded;
    }

    @Override
    public void realmSet$primaryPhotoUploaded(boolean value) {
        this.primaryPhotoUploaded = value;
    }

    @Override
    public int realmGet$numberOfWowProfiles() {
        return numberOfWowProfiles;
    }

    @Override
    public void realmSet$numberOfWowProfiles(int value) {
        this.numberOfWowProfiles = value;
    }

    @Override
    public String realmGet$seeking() {
        return seeking;
    }

    @Override
    public void realmSet$seeking(String value) {
        this.seeking = value;
    }

    @Override
    public String realmGet$seekReligion() {
        return seekReligion;
    }

    @Override
    public void realmSet$seekReligion(String value) {
        this.seekReligion = value;
    }

    @Override
    public int realmGet$numberOfKids() {
        return numberOfKids;
    }

    @Override
    public void realmSet$numberOfKids(int value) {
        this.numberOfKids = value;
    }

    @Override
    public String realmGet$primaryOnboardingUri() {
        return primaryOnboardingUri;
    }

    @Override
    public void realmSet$primaryOnboardingUri(String value) {
        this.primaryOnboardingUri = value;
    }

    @Override
    public String realmGet$sportsAndExercise() {
        return sportsAndExercise;
    }

    @Override
    public void realmSet$sportsAndExercise(String value) {
        this.sportsAndExercise = value;
    }

    @Override
    public String realmGet$exerciseHabits() {
        return exerciseHabits;
    }

    @Override
    public void realmSet$exerciseHabits(String value) {
        this.exerciseHabits = value;
    }
}
