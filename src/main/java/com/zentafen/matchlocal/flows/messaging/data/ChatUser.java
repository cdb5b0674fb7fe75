/*
 * Holds the display data for the other person in a chat, built through a fluent Builder that
 * collects values and hands itself to the private constructor, which copies each one across.
 * Static factories map the network profile, search, daily and conversation models onto the
 * Builder, and each fills only the fields its source offers. Fields a factory leaves out keep Java
 * defaults (null, 0 or false). The class is Serializable and holds only Strings, ints and
 * booleans; setters let gender, score and image URL change after construction.
 */
package com.zentafen.matchlocal.flows.messaging.data;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.SearchProfile;
import com.zentafen.android.networklib.model.conversations.ConversationItem;

import java.io.Serializable;

public class ChatUser implements Serializable {

    /**
     * Only userId is required. Every other value keeps its default until a with-method sets it,
     * and each with-method returns the same Builder, so calls chain in any order. Score has no
     * with-method here, so built users start with score 0 until setScore is called.
     */
    public static final class Builder {
        private String userId;
        private String handle;
        private String imageUrl;
        private int age;
        private String location;
        private String aboutText;
        private String lastActive;
        private int score;
        private boolean male;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder withHandle(String handle) {
            this.handle = handle;
            return this;
        }

        public Builder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder withAge(int age) {
            this.age = age;
            return this;
        }

        public Builder withLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder withAboutText(String aboutText){
            this.aboutText = aboutText; return this;
        }

        public Builder withLastActive(String lastActive) {
            this.lastActive = lastActive;
            return this;
        }

        /**
         * Each call makes a new ChatUser from the Builder's current values, so one Builder can
         * produce several independent users.
         */
        public ChatUser build() {
            return new ChatUser(this);
        }


        public Builder withMale(boolean male) {
            this.male = male;
            return this;
        }
    }

    private String userId;
    private String handle;
    private String imageUrl;
    private int age;
    private String locationName;
    private String aboutText;
    private String lastActive;
    private int score;
    private boolean male;

    /**
     * Private, so instances come only through Builder or the factories; the builder's location
     * value is stored as locationName.
     */
    private ChatUser(Builder builder) {
        this.userId = builder.userId;
        this.handle = builder.handle;
        this.imageUrl = builder.imageUrl;
        this.age = builder.age;
        this.locationName = builder.location;
        this.aboutText = builder.aboutText;
        this.lastActive = builder.lastActive;
        this.score = builder.score;
        this.male = builder.male;
    }

    /**
     * Fills the most fields of any factory. Gender maps to male only on an exact, case-sensitive
     * match with "Male", so a null, "male" or "Female" value gives false.
     */
    public static ChatUser fromProfile(Profile profile) {
        return new Builder(profile.getEncryptedUserId())
                .withAge(profile.getAge())
                .withLocation(profile.getCityName())
                .withAboutText(profile.getStateAbv())
                .withLastActive(profile.getDaysAgo())
                .withHandle(profile.getHandle())
                .withMale("Male".equals(profile.getGender()))
                .withImageUrl(profile.getImageUrl())
                .build();
    }

    /**
     * Daily profiles supply only id, age, last-active text, handle and image. Location and about
     * text stay null and male stays false.
     */
    public static ChatUser fromDailyProfile(DailyProfile dailyProfile) {
        return new Builder(dailyProfile.getEncryptedUserId())
                .withAge(dailyProfile.getAge())
                .withLastActive(dailyProfile.getDaysAgo())
                .withHandle(dailyProfile.getHandle())
                .withImageUrl(dailyProfile.getImageUrl())
                .build();
    }

    /**
     * Yields a user carrying just the id: the string getters return null, getAge and getScore
     * return 0, and isMale returns false.
     */
    public static ChatUser fromUserId(String userId) {
        return new Builder(userId).build();
    }

    /**
     * Maps the same five fields as fromDailyProfile, so users built from search and daily results
     * look alike.
     */
    public static ChatUser fromSearchProfile(SearchProfile searchProfile) {
        return new Builder(searchProfile.getEncryptedUserId())
                .withAge(searchProfile.getAge())
                .withLastActive(searchProfile.getDaysAgo())
                .withHandle(searchProfile.getHandle())
                .withImageUrl(searchProfile.getImageUrl())
                .build();
    }

    /**
     * Uses the conversation's other-participant id and primary photo. Age stays 0 and last-active
     * stays null.
     */
    public static ChatUser fromConversation(ConversationItem conversation) {
        return new Builder(conversation.getOtherUserId())
                .withHandle(conversation.getHandle())
                .withImageUrl(conversation.getPrimaryPhotoUri())
                .build();
    }

    public boolean isMale() {
        return male;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public String getAboutText() {
        return aboutText;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUserId() {
        return userId;
    }

    public String getHandle() {
        return handle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getAge() {
        return age;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLastActive() {
        return lastActive;
    }
}
