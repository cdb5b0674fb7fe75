package io.realm;

public interface MissedConnectionSettingsRealmProxyInterface {
    public Boolean realmGet$receiveEmailAlertsForWinkReceived();
    public void realmSet$receiveEmailAlertsForWinkReceived(Boolean value);
    public Boolean realmGet$receiveEmailAlertsForFavoriteReceived();
    public void realmSet$receiveEmailAlertsForFavoriteReceived(Boolean value);
    public Boolean realmGet$receiveEmailAlertsForEventInvitationReceived();
    public void realmSet$receiveEmailAlertsForEventInvitationReceived(Boolean value);
    public Integer realmGet$receiveMatchesEmailFrequency();
    public void realmSet$receiveMatchesEmailFrequency(Integer value);
    public Boolean realmGet$receiveEmailForDailyMatches();
    public void realmSet$receiveEmailForDailyMatches(Boolean value);
    public Boolean realmGet$receiveEmailForNewsletter();
    public void realmSet$receiveEmailForNewsletter(Boolean value);
    public Boolean realmGet$receiveEmailForOffers();
    public void realmSet$receiveEmailForOffers(Boolean value);
    public Boolean realmGet$receiveEmailForPartnerOffers();
    public void realmSet$receiveEmailForPartnerOffers(Boolean value);
    public Boolean realmGet$receiveEmailForEvents();
    public void realmSet$receiveEmailForEvents(Boolean value);
    public Boolean realmGet$optinForSpotlight();
    public void realmSet$optinForSpotlight(Boolean value);
    public Boolean realmGet$optinForPartnerCrossSell();
    public void realmSet$optinForPartnerCrossSell(Boolean value);
    public Boolean realmGet$optInForFlyBy();
    public void realmSet$optInForFlyBy(Boolean value);
    public Boolean realmGet$enableImVisibility();
    public void realmSet$enableImVisibility(Boolean value);
    public Boolean realmGet$discloseLocation();
    public void realmSet$discloseLocation(Boolean value);
    public Integer realmGet$profileVisibility();
    public void realmSet$profileVisibility(Integer value);
}
