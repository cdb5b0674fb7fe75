/*
 * Plain holder for a user's account, search and profile settings, with no serialization
 * annotations. Every setter stores its value as given, with no validation or range checks.
 */
package com.zentafen.android.networklib.model;

public class UserSettings {

    /**
     * Contact details and opt-in flags. The booleans default to false and the strings to null
     * until they are set.
     */
    private String email;
    private String city;
    private String phoneNumber;
    private boolean emailOptIn;
    private boolean smsOptIn;
    private boolean swarmOptIn;
    private String deviceToken;
    /**
     * Search preferences held as plain ints that default to 0. Nothing here keeps minAge at or
     * below maxAge, or the height and weight minimums below their maximums, so callers that need
     * ordered ranges must check them.
     */
    private int minAge;
    private int maxAge;
    private int searchRadius;
    private int heightMin;
    private int heightMax;
    private int weightMin;
    private int weightMax;
    /**
     * Gender, seeking gender and religion are integer ids, and 0 is the default before a setter
     * runs.
     */
    private int genderId;
    private int seekingGenderId;
    private int religionId;

    /**
     * Paging and display options. pageSize is an int with no lower bound, so 0 or a negative value
     * can be stored, and sortOrder and language are free-form strings.
     */
    private String searchTypeName;
    private int pageSize;
    private String sortOrder;
    private String language;

    /**
     * Locale and location strings, kept exactly as the caller passes them, with no format check on
     * the zip, country code, time zone or currency.
     */
    private String zipCode;
    private String countryCode;
    private String timeZone;
    private String currency;

    /**
     * These dates are strings, not Date objects, so comparing or parsing them is left to the
     * caller.
     */
    private String lastSeenDate;
    private String createdDate;
    private String profileUrl;
    private String avatarUrl;
    private String bio;
    private String headline;
    private String sessionId;
    private String status;
    /**
     * The count defaults to 0 and accepts any int, including negative values.
     */
    private int notificationCount;

    public String getLastSeenDate() {
        return lastSeenDate;
    }

    /**
     * Replaces the stored value outright; passing null clears it.
     */
    public void setLastSeenDate(String lastSeenDate) {
        this.lastSeenDate = lastSeenDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * The session id is stored like any other setting; this class neither refreshes nor checks it.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    /**
     * Overwrites the count rather than adding to it, so a caller increments it by reading, adding
     * and setting.
     */
    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isEmailOptIn() {
        return emailOptIn;
    }

    public void setEmailOptIn(boolean emailOptIn) {
        this.emailOptIn = emailOptIn;
    }

    public boolean isSmsOptIn() {
        return smsOptIn;
    }

    public void setSmsOptIn(boolean smsOptIn) {
        this.smsOptIn = smsOptIn;
    }

    public boolean isSwarmOptIn() {
        return swarmOptIn;
    }

    public void setSwarmOptIn(boolean swarmOptIn) {
        this.swarmOptIn = swarmOptIn;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Stores the token as given, so an empty or null token replaces any earlier one.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getMinAge() {
        return minAge;
    }

    /**
     * Setting minAge does not adjust maxAge, so set both when changing the range.
     */
    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getSearchRadius() {
        return searchRadius;
    }

    /**
     * The search radius is a plain int with no unit attached here; its unit is whatever the caller
     * uses consistently.
     */
    public void setSearchRadius(int searchRadius) {
        this.searchRadius = searchRadius;
    }

    public int getHeightMin() {
        return heightMin;
    }

    public void setHeightMin(int heightMin) {
        this.heightMin = heightMin;
    }

    public int getHeightMax() {
        return heightMax;
    }

    public void setHeightMax(int heightMax) {
        this.heightMax = heightMax;
    }

    public int getWeightMin() {
        return weightMin;
    }

    public void setWeightMin(int weightMin) {
        this.weightMin = weightMin;
    }

    public int getWeightMax() {
        return weightMax;
    }

    public void setWeightMax(int weightMax) {
        this.weightMax = weightMax;
    }

    public int getGenderId() {
        return genderId;
    }

    /**
     * The two gender ids are independent: setting genderId leaves seekingGenderId unchanged.
     */
    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    public int getReligionId() {
        return religionId;
    }

    public void setReligionId(int religionId) {
        this.religionId = religionId;
    }

    public int getSeekingGenderId() {
        return seekingGenderId;
    }

    public void setSeekingGenderId(int seekingGenderId) {
        this.seekingGenderId = seekingGenderId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The simple class name, computed once when the class loads.
     */
    public static final String TAG = UserSettings.class.getSimpleName();
}
