/*
 * Data holder that Gson fills from a member-profile JSON object, and that implements Serializable
 * so an instance can also go through Java object serialization. Each annotated field accepts
 * either its capitalised key or the lower-camel alternate, except the fields from
 * PrimaryPhotoLiked through matchMeRatingDate, which match one spelling only. A key missing from
 * the JSON leaves an int at 0, a boolean at false and a reference at null, so a caller cannot tell
 * an absent number from a real zero. Most values are read-only after decoding. Setters exist only
 * for a subset, such as the block flags, favourite, wink, photo count, visibility, religion,
 * several essays, similarities, stories and match phone status, and they change this instance in
 * memory alone.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Profile implements Serializable {

    // When one JSON object carries both "Age" and "age", Gson assigns the field for each key it
    // meets, so the one appearing later wins.
    @SerializedName(value = "Age", alternate = "age")
    private int age;

    // Kept as the raw response string with no check against a fixed set of values; seeking below
    // is stored the same way.
    @SerializedName(value = "Gender", alternate = "gender")
    private String gender;

    @SerializedName(value = "Seeking", alternate = "seeking")
    private String seeking;

    // State name, city name and StateAbv are three independent strings; nothing keeps the
    // abbreviation consistent with the name.
    @SerializedName(value = "StateName", alternate = "stateName")
    private String stateName;

    @SerializedName(value = "CityName", alternate = "cityName")
    private String cityName;

    @SerializedName(value = "StateAbv", alternate = "stateAbv")
    private String stateAbv;

    // The U-prefixed age and the three height ints are decoded one by one and no unit is derived
    // from another, so uHeightCm stays 0 when only the In and Ft keys arrive.
    @SerializedName(value = "UAge", alternate = "uAge")
    private int uAge;

    @SerializedName(value = "UHeightIn", alternate = "uHeightIn")
    private int uHeightIn;

    @SerializedName(value = "UHeightFt", alternate = "uHeightFt")
    private int uHeightFt;

    @SerializedName(value = "UHeightCm", alternate = "uHeightCm")
    private int uHeightCm;

    // The L-prefixed group mirrors the U-prefixed one; no ordering between the two groups' values
    // is enforced, and neither group has setters.
    @SerializedName(value = "LAge", alternate = "lAge")
    private int lAge;

    @SerializedName(value = "LHeightIn", alternate = "lHeightIn")
    private int lHeightIn;

    @SerializedName(value = "LHeightFt", alternate = "lHeightFt")
    private int lHeightFt;

    @SerializedName(value = "LHeightCm", alternate = "lHeightCm")
    private int lHeightCm;

    // Every Seek* preference is a String, while the matching own attributes further down (drink,
    // smoke, job, education and others) are ints, so comparing the two needs a conversion this
    // class does not provide.
    @SerializedName(value = "SeekHaveKids", alternate = "seekHaveKids")
    private String seekHaveKids;

    @SerializedName(value = "SeekWantKids", alternate = "seekWantKids")
    private String seekWantKids;

    @SerializedName(value = "SeekIncome", alternate = "seekIncome")
    private String seekIncome;

    @SerializedName(value = "SeekMarital", alternate = "seekMarital")
    private String seekMarital;

    @SerializedName(value = "SeekEthnic", alternate = "seekEthnic")
    private String seekEthnic;

    @SerializedName(value = "SeekEyeColor", alternate = "seekEyeColor")
    private String seekEyeColor;

    @SerializedName(value = "SeekBodyType", alternate = "seekBodyType")
    private String seekBodyType;

    @SerializedName(value = "SeekReligion", alternate = "seekReligion")
    private String seekReligion;

    @SerializedName(value = "SeekDrink", alternate = "seekDrink")
    private String seekDrink;

    @SerializedName(value = "SeekSmoke", alternate = "seekSmoke")
    private String seekSmoke;

    @SerializedName(value = "SeekJob", alternate = "seekJob")
    private String seekJob;

    @SerializedName(value = "SeekEducation", alternate = "seekEducation")
    private String seekEducation;

    @SerializedName(value = "SeekLanguages", alternate = "seekLanguages")
    private String seekLanguages;

    @SerializedName(value = "SeekHairColor", alternate = "seekHairColor")
    private String seekHairColor;

    @SerializedName(value = "SeekLocation", alternate = "seekLocation")
    private String seekLocation;

    // The numeric id and encryptedUserId come from separate keys; neither is computed from the
    // other here.
    @SerializedName(value = "UserId", alternate = "userId")
    private int userId;

    // photoCount has a setter and pendingPhotoCount does not, so changing one never adjusts the
    // other.
    @SerializedName(value = "PhotoCount", alternate = "photoCount")
    private int photoCount;

    @SerializedName(value = "PendingPhotoCount", alternate = "pendingPhotoCount")
    private int pendingPhotoCount;

    @SerializedName(value = "EncryptedUserId", alternate = "encryptedUserId")
    private String encryptedUserId;

    // imageUrl has a setter while primaryPhotoGuid and photoID do not, so replacing the URL leaves
    // those two holding whatever was decoded.
    @SerializedName(value = "Handle", alternate = "handle")
    private String handle;

    @SerializedName(value = "ImageUrl", alternate = "imageUrl")
    private String imageUrl;

    // The field is named isFavorite, so its setter comes out as setIsFavorite while the getter is
    // isFavorite().
    @SerializedName(value = "IsFavorite", alternate = "isFavorite")
    private boolean isFavorite;

    @SerializedName(value = "IsViewerPrivateModeSubscriber", alternate = "isViewerPrivateModeSubscriber")
    private boolean isViewerPrivateModeSubscriber;

    @SerializedName(value = "PrimaryPhotoGuid", alternate = "primaryPhotoGuid")
    private String primaryPhotoGuid;

    // Status is a String and CoachingStatus an int code; both are read-only after decoding.
    @SerializedName(value = "Status", alternate = "status")
    private String status;

    @SerializedName(value = "CoachingStatus", alternate = "coachingStatus")
    private int coachingStatus;

    // profileOn is read-only, but the two block flags below can be changed through their setters.
    @SerializedName(value = "ProfileOn", alternate = "profileOn")
    private boolean profileOn;

    @SerializedName(value = "BlockedFromContact", alternate = "blockedFromContact")
    private boolean blockedFromContact;

    @SerializedName(value = "BlockedFromSearch", alternate = "blockedFromSearch")
    private boolean blockedFromSearch;

    // The display string and heightCm are independent; neither has a setter and no conversion
    // links them.
    @SerializedName(value = "DisplayHeight", alternate = "displayHeight")
    private String displayHeight;

    @SerializedName(value = "HeightCm", alternate = "heightCm")
    private int heightCm;

    @SerializedName(value = "PhotoID", alternate = "photoID")
    private int photoID;

    // The essay and free-text fields from here on are plain Strings; the hot spots, favourite
    // things, for fun, education, job, pets, ethnic and religion essays have setters, the rest do
    // not.
    @SerializedName(value = "FavoriteHotSpots", alternate = "favoriteHotSpots")
    private String favoriteHotSpots;

    @SerializedName(value = "FavoriteThings", alternate = "favoriteThings")
    private String favoriteThings;

    @SerializedName(value = "ForFun", alternate = "forFun")
    private String forFun;

    @SerializedName(value = "MyEducation", alternate = "myEducation")
    private String myEducation;

    @SerializedName(value = "JobEssay", alternate = "jobEssay")
    private String jobEssay;

    @SerializedName(value = "PetsEssay", alternate = "petsEssay")
    private String petsEssay;

    @SerializedName(value = "EthnicEssay", alternate = "ethnicEssay")
    private String ethnicEssay;

    @SerializedName(value = "ReligionEssay", alternate = "religionEssay")
    private String religionEssay;

    // An int code, like bodyType, drink, education and the other own attributes below; the class
    // holds the number only and does not translate it.
    @SerializedName(value = "AstrologicalSign", alternate = "astrologicalSign")
    private int astrologicalSign;

    @SerializedName(value = "BodyType", alternate = "bodyType")
    private int bodyType;

    @SerializedName(value = "BucketList", alternate = "bucketList")
    private String bucketList;

    @SerializedName(value = "CollegeAttended", alternate = "collegeAttended")
    private String collegeAttended;

    @SerializedName(value = "CommonInterests", alternate = "commonInterests")
    private String commonInterests;

    // DaysAgo arrives as text and is stored unparsed, as is lastRead below.
    @SerializedName(value = "DaysAgo", alternate = "daysAgo")
    private String daysAgo;

    @SerializedName(value = "Drink", alternate = "drink")
    private int drink;

    @SerializedName(value = "Education", alternate = "education")
    private int education;

    @SerializedName(value = "EssayText", alternate = "essayText")
    private String essayText;

    // Unlike most own attributes, which are int codes, Ethnic is kept as a String.
    @SerializedName(value = "Ethnic", alternate = "ethnic")
    private String ethnic;

    @SerializedName(value = "ExerciseHabits", alternate = "exerciseHabits")
    private String exerciseHabits;

    @SerializedName(value = "EyeColor", alternate = "eyeColor")
    private int eyeColor;

    @SerializedName(value = "HairColor", alternate = "hairColor")
    private int hairColor;

    @SerializedName(value = "HaveKids", alternate = "haveKids")
    private int haveKids;

    @SerializedName(value = "HavePets", alternate = "havePets")
    private String havePets;

    @SerializedName(value = "Income", alternate = "income")
    private int income;

    @SerializedName(value = "Interests", alternate = "interests")
    private String interests;

    @SerializedName(value = "Job", alternate = "job")
    private int job;

    @SerializedName(value = "Languages", alternate = "languages")
    private String languages;

    @SerializedName(value = "LastRead", alternate = "lastRead")
    private String lastRead;

    @SerializedName(value = "Marital", alternate = "marital")
    private int marital;

    // A count rather than a code; it stays 0 when absent, which reads the same as a reported zero.
    @SerializedName(value = "NumKids", alternate = "numKids")
    private int numKids;

    @SerializedName(value = "PoliticalView", alternate = "politicalView")
    private int politicalView;

    // One of the int fields a caller can change after decoding; religion and photoCount are the
    // others.
    @SerializedName(value = "ProfileVisibility", alternate = "profileVisibility")
    private int profileVisibility;

    @SerializedName(value = "Religion", alternate = "religion")
    private int religion;

    @SerializedName(value = "ReligionAttitude", alternate = "religionAttitude")
    private String religionAttitude;

    @SerializedName(value = "Smoke", alternate = "smoke")
    private int smoke;

    @SerializedName(value = "SportsAndExercise", alternate = "sportsAndExercise")
    private String sportsAndExercise;

    @SerializedName(value = "WantKids", alternate = "wantKids")
    private int wantKids;

    // Only the exact key "PrimaryPhotoLiked" matches; a lower-camel primaryPhotoLiked key is
    // ignored by Gson and the field stays false.
    @SerializedName(value = "PrimaryPhotoLiked")
    private boolean primaryPhotoLiked;

    // Decoded with Similarities' own mapping from the lowercase key only; null when the key is
    // absent or null.
    @SerializedName(value = "similarities")
    private Similarities similarities;

    @SerializedName(value = "userStories")
    private UserStories userStories;

    // The match fields use lowercase keys with no alternates, and the two date fields below keep
    // their text as sent, with no parsing.
    @SerializedName(value = "matchMeStatus")
    private String matchMeStatus;

    @SerializedName(value = "matchPhoneStatus")
    private String matchPhoneStatus;

    @SerializedName(value = "matchMeCreateDate")
    private String matchMeCreateDate;

    @SerializedName(value = "matchMeRatingDate")
    private String matchMeRatingDate;

    public int getAge() {
        return age;
    }

    public int getAstrologicalSign() {
        return astrologicalSign;
    }

    public boolean isBlockedFromContact() {
        return blockedFromContact;
    }

    // Changes only this in-memory object; nothing in this class sends the new value anywhere,
    // which holds for every setter here.
    public void setBlockedFromContact(boolean blockedFromContact) {
        this.blockedFromContact = blockedFromContact;
    }

    public boolean isBlockedFromSearch() {
        return blockedFromSearch;
    }

    public void setBlockedFromSearch(boolean blockedFromSearch) {
        this.blockedFromSearch = blockedFromSearch;
    }

    public int getBodyType() {
        return bodyType;
    }

    public String getBucketList() {
        return bucketList;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCollegeAttended() {
        return collegeAttended;
    }

    public String getCommonInterests() {
        return commonInterests;
    }

    public String getDaysAgo() {
        return daysAgo;
    }

    public String getDisplayHeight() {
        return displayHeight;
    }

    public int getDrink() {
        return drink;
    }

    public int getEducation() {
        return education;
    }

    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public String getEssayText() {
        return essayText;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getEthnicEssay() {
        return ethnicEssay;
    }

    public void setEthnicEssay(String ethnicEssay) {
        this.ethnicEssay = ethnicEssay;
    }

    public String getExerciseHabits() {
        return exerciseHabits;
    }

    public int getEyeColor() {
        return eyeColor;
    }

    public String getFavoriteHotSpots() {
        return favoriteHotSpots;
    }

    public void setFavoriteHotSpots(String favoriteHotSpots) {
        this.favoriteHotSpots = favoriteHotSpots;
    }

    public String getFavoriteThings() {
        return favoriteThings;
    }

    public void setFavoriteThings(String favoriteThings) {
        this.favoriteThings = favoriteThings;
    }

    public String getForFun() {
        return forFun;
    }

    public void setForFun(String forFun) {
        this.forFun = forFun;
    }

    public String getGender() {
        return gender;
    }

    public int getHairColor() {
        return hairColor;
    }

    // Returns the decoded Handle string, or null when it was absent; there is no setter.
    public String getHandle() {
        return handle;
    }

    // Declared among the accessors but mapped like the other fields, with "HasSentWink" or
    // "hasSentWink" as its key.
    @SerializedName(value = "HasSentWink", alternate = "hasSentWink")
    private boolean hasSentWink;

    // The method shares the field's name; Java keeps methods and fields in separate namespaces, so
    // both compile side by side.
    public boolean hasSentWink() {
        return hasSentWink;
    }

    public void setHasSentWink(boolean hasSentWink) {
        this.hasSentWink = hasSentWink;
    }

    public int getHaveKids() {
        return haveKids;
    }

    public String getHavePets() {
        return havePets;
    }

    // Returns the int field, 0 when absent, regardless of what displayHeight says.
    public int getHeightCm() {
        return heightCm;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIncome() {
        return income;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isViewerPrivateModeSubscriber() {
        return isViewerPrivateModeSubscriber;
    }

    public void setIsViewerPrivateModeSubscriber(boolean isViewerPrivateModeSubscriber) {
        this.isViewerPrivateModeSubscriber = isViewerPrivateModeSubscriber;
    }

    public int getJob() {
        return job;
    }

    public String getJobEssay() {
        return jobEssay;
    }

    public void setJobEssay(String jobEssay) {
        this.jobEssay = jobEssay;
    }

    public int getLAge() {
        return lAge;
    }

    public int getLHeightCm() {
        return lHeightCm;
    }

    public int getLHeightFt() {
        return lHeightFt;
    }

    public int getLHeightIn() {
        return lHeightIn;
    }

    public String getLanguages() {
        return languages;
    }

    public String getLastRead() {
        return lastRead;
    }

    // Accepts any string, including null; no format is checked.
    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getMarital() {
        return marital;
    }

    public String getMyEducation() {
        return myEducation;
    }

    public void setMyEducation(String myEducation) {
        this.myEducation = myEducation;
    }

    public int getNumKids() {
        return numKids;
    }

    public int getPendingPhotoCount() {
        return pendingPhotoCount;
    }

    public String getPetsEssay() {
        return petsEssay;
    }

    public void setPetsEssay(String petsEssay) {
        this.petsEssay = petsEssay;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getPhotoID() {
        return photoID;
    }

    public int getPoliticalView() {
        return politicalView;
    }

    public String getPrimaryPhotoGuid() {
        return primaryPhotoGuid;
    }

    // No setter exists, so this reflects the decoded value for the life of the object.
    public boolean isProfileOn() {
        return profileOn;
    }

    public int getProfileVisibility() {
        return profileVisibility;
    }

    // Stores any int with no range check.
    public void setProfileVisibility(int profileVisibility) {
        this.profileVisibility = profileVisibility;
    }

    public int getReligion() {
        return religion;
    }

    public void setReligion(int religion) {
        this.religion = religion;
    }

    public String getReligionEssay() {
        return religionEssay;
    }

    public void setReligionEssay(String religionEssay) {
        this.religionEssay = religionEssay;
    }

    public String getSeekBodyType() {
        return seekBodyType;
    }

    public String getSeekDrink() {
        return seekDrink;
    }

    public String getSeekEducation() {
        return seekEducation;
    }

    public String getSeekEthnic() {
        return seekEthnic;
    }

    public String getSeekEyeColor() {
        return seekEyeColor;
    }

    public String getSeekHairColor() {
        return seekHairColor;
    }

    // Returns the raw preference string; an absent key yields null, not an empty string.
    public String getSeekHaveKids() {
        return seekHaveKids;
    }

    public String getSeekIncome() {
        return seekIncome;
    }

    public String getSeekJob() {
        return seekJob;
    }

    public String getSeekLanguages() {
        return seekLanguages;
    }

    public String getSeekLocation() {
        return seekLocation;
    }

    public String getSeekMarital() {
        return seekMarital;
    }

    public String getSeekReligion() {
        return seekReligion;
    }

    public String getSeekSmoke() {
        return seekSmoke;
    }

    public String getSeekWantKids() {
        return seekWantKids;
    }

    public String getSeeking() {
        return seeking;
    }

    public int getSmoke() {
        return smoke;
    }

    public String getSportsAndExercise() {
        return sportsAndExercise;
    }

    public String getStateAbv() {
        return stateAbv;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStatus() {
        return status;
    }

    public int getCoachingStatus() {
        return coachingStatus;
    }

    // Plain field read; the U and L accessors return independent values with no cross-check.
    public int getUAge() {
        return uAge;
    }

    public int getUHeightCm() {
        return uHeightCm;
    }

    public int getUHeightFt() {
        return uHeightFt;
    }

    public int getUHeightIn() {
        return uHeightIn;
    }

    public int getUserId() {
        return userId;
    }

    public int getWantKids() {
        return wantKids;
    }

    public String getReligionAttitude() {
        return religionAttitude;
    }

    // Stays false unless the exact PrimaryPhotoLiked key was decoded or the setter was called.
    public boolean isPrimaryPhotoLiked() {
        return primaryPhotoLiked;
    }

    public void setPrimaryPhotoLiked(boolean primaryPhotoLiked) {
        this.primaryPhotoLiked = primaryPhotoLiked;
    }

    // Returns null when the response had no similarities object and setSimilarities was never
    // called, so callers need a null check.
    public Similarities getSimilarities() {
        return similarities;
    }

    public void setSimilarities(Similarities similarities) {
        this.similarities = similarities;
    }

    public void setUserStories(UserStories userStories) {
        this.userStories = userStories;
    }

    // Same null rule as getSimilarities: null unless decoded or set.
    public UserStories getUserStories() {
        return userStories;
    }

    // Raw text from the lowercase matchMeStatus key, or null.
    public String getMatchMeStatus() {
        return matchMeStatus;
    }

    public String getMatchPhoneStatus() {
        return matchPhoneStatus;
    }

    // matchPhoneStatus is the only match field with a setter; matchMeStatus and the two dates stay
    // as decoded.
    public void setMatchPhoneStatus(String matchPhoneStatus) {
        this.matchPhoneStatus = matchPhoneStatus;
    }

    // Returned as the unparsed string; any date handling happens in the caller.
    public String getMatchMeCreateDate() {
        return matchMeCreateDate;
    }

    public String getMatchMeRatingDate() {
        return matchMeRatingDate;
    }
}
