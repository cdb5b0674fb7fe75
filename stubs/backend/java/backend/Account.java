package backend;

import backend.handlers.Dates;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stands for the app's server API): a member account in the in-memory store.
 * Other areas keep their own data for an account in their Store area, keyed by {@link #userId}.
 */
public final class Account {

    public final int userId;
    public final String encryptedUserId;
    public String handle;
    public String email;
    public String password;
    /** 1 = male, 2 = female, as the app sends them (InterestHelper, ConversationItem). */
    public int gender;
    public int seeking;
    public int lowerAge;
    public int upperAge;
    public LocalDate birthDate;
    public int countryCode;
    public int stateCode;
    public int cityCode;
    public String postal;
    public int urlCode;
    public int brandId;
    public int siteCode;
    public String facebookId;
    public boolean emailAlerts;
    public boolean smsAlerts;
    public boolean discloseLocation;
    public String mobile;
    /** Set only by a test's own call (BackendServer.setPaid); billing answers unpaid otherwise. */
    public volatile boolean paid;
    /** Reply for free: members may answer this member's messages without paying. Set only by a test's own call. */
    public volatile boolean replyForFree;
    /** The phone-calling add-on (Match Phone): held only when a test's own call gives it; billing answers unpaid otherwise. */
    public volatile boolean matchPhone;
    /** NeverSubmitted until the profile is submitted (the values the app compares against); see {@link #profileStatus()}. */
    public String profileStatus = "NeverSubmitted";
    /** When moderation approves the submitted profile (millis; 0 while none waits). */
    public long approvalDue;
    /** The times (millis) of the last login and the one before it; null before any. */
    public Long lastLoginDate;
    public Long previousLoginDate;
    public String latitude;
    public String longitude;
    /** This account's A/B test variants, over the store's defaults: name to variant. */
    public final Map<String, String> abTests = new LinkedHashMap<>();
    /** The user settings (GET/PATCH /api/usersettings): JSON key to value. */
    public final Map<String, Object> settings = new LinkedHashMap<>();

    Account(int userId, String encryptedUserId) {
        this.userId = userId;
        this.encryptedUserId = encryptedUserId;
        settings.put("receiveEmailAlertsForWinkReceived", true);
        settings.put("receiveEmailAlertsForFavoriteReceived", true);
        settings.put("receiveEmailAlertsForEventInvitationReceived", true);
        settings.put("receiveMatchesEmailFrequency", 1);
        settings.put("receiveEmailForDailyMatches", true);
        settings.put("receiveEmailForNewsletter", true);
        settings.put("receiveEmailForOffers", true);
        settings.put("receiveEmailForPartnerOffers", false);
        settings.put("receiveEmailForEvents", true);
        settings.put("optinForSpotlight", true);
        settings.put("optinForPartnerCrossSell", false);
        settings.put("optInForFlyBy", false);
        settings.put("enableImVisibility", true);
        settings.put("discloseLocation", true);
        settings.put("profileVisibility", 1);
    }

    public int age() {
        return birthDate == null ? 0 : Period.between(birthDate, LocalDate.now()).getYears();
    }

    /** The profile status, a pending one approved once moderation's delay has passed. */
    public synchronized String profileStatus() {
        if (profileStatus.endsWith("Pending") && approvalDue != 0 && System.currentTimeMillis() >= approvalDue) {
            profileStatus = "Approved";
            approvalDue = 0;
        }
        return profileStatus;
    }

    public static String genderName(int gender) {
        return gender == 1 ? "Male" : gender == 2 ? "Female" : null;
    }

    /**
     * The account as the app's UserAccount reads it (its @SerializedName keys). host is this server's
     * (the request's Host): FreeTrialLink is the rate card on it, whose host the add-on purchase pages
     * take (PurchasePagesHandler). SubscriptionConfirmationPage is what the app reads as the member's
     * own id (CurrentUser.getUserId: compared with an encrypted user id, and contained in the URL of a
     * purchase's success page), so it is the encrypted user id. matchPhoneStatus is the member's own
     * phone-calling status (MatchTalkApiHandler.matchPhoneStatus), which the app reads from the profile
     * made of this payload.
     */
    public Map<String, Object> toUserAccount(String host, String authToken, List<Map<String, Object>> tests,
                                             String matchPhoneStatus) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("AuthToken", authToken);
        json.put("Handle", handle);
        json.put("UserId", userId);
        json.put("EncryptedUserId", encryptedUserId);
        json.put("Email", email);
        json.put("Age", age());
        json.put("Gender", genderName(gender));
        json.put("SeekingGender", genderName(seeking));
        json.put("LAge", lowerAge);
        json.put("UAge", upperAge);
        json.put("CityCode", cityCode);
        json.put("StateCode", stateCode);
        json.put("UrlCode", urlCode);
        json.put("BrandId", brandId);
        json.put("SiteCode", siteCode);
        json.put("Postal", postal);
        json.put("IsSubscribed", paid);
        json.put("PreviousLoginDate", previousLoginDate == null ? null : Dates.json(previousLoginDate));
        json.put("FreeTrialLink", "https://" + host + "/subscribe/subscribe.aspx?lid=2"
                + (authToken == null ? "" : "&MobileToken=" + authToken));
        json.put("SubscriptionConfirmationPage", encryptedUserId);
        json.put("ProfileStatus", profileStatus());
        json.put("SmsAlerts", smsAlerts);
        json.put("EmailAlerts", emailAlerts);
        json.put("Mobile", mobile);
        json.put("Tests", tests == null ? new ArrayList<>() : tests);
        json.put("matchPhoneStatus", matchPhoneStatus);
        return json;
    }
}
