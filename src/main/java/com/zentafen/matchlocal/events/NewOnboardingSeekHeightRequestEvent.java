package com.zentafen.matchlocal.events;

/**
 * Fetches the height range to seek, from the member's height and gender code.
 */
public class NewOnboardingSeekHeightRequestEvent extends MatchRequestEvent<NewOnboardingSeekHeightResponseEvent> {
    private final int userId;
    private final int heightCm;
    private final String gender;

    public NewOnboardingSeekHeightRequestEvent(int userId, int heightCm, String gender) {
        this.userId = userId;
        this.heightCm = heightCm;
        this.gender = gender;
    }

    public int getUserId() {
        return userId;
    }

    public int getHeightCm() {
        return heightCm;
    }

    public String getGender() {
        return gender;
    }
}
