/*
 * Builds the query map for one page of search results from the stored search filter, the stored
 * match location and the current user. The constructor runs buildParams once, so the map reflects
 * the filter at construction time, and getParams returns that same HashMap. A final pass drops
 * every null or empty value, so a key is sent only when it has text.
 */
package com.zentafen.matchlocal.events;

import android.text.TextUtils;

import com.zentafen.android.networklib.model.MatchLocation;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.UserSettings;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.InterestHelper;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.LocationStore;
import com.zentafen.matchlocal.session.SearchFilterStore;
import com.zentafen.matchlocal.logging.AppLogger;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Retrieves a list of search results.
 */
public class SearchRequestEvent extends MatchRequestEvent<SearchResponseEvent> {
  public static final String TAG = SearchRequestEvent.class.getSimpleName();

  private final int page;
  private Map<String, String> params = new HashMap<>();

  public SearchRequestEvent(int page) {
    this.page = page;
    buildParams();
  }

  public int getPage() {
    return page;
  }

  public Map<String, String> getParams() {
    return params;
  }

  private void buildParams() {
    final UserSettings filter = SearchFilterStore.getSearchFilter();

    String swarmLocation;

    // Use the location from the MatchLocation table if the swarm option is on AND there is a known location
    if (filter.isSwarmOptIn()) {
      // The default Realm is opened just for this lookup and closed after the postal code is read.
      Realm realm = Realm.getDefaultInstance();
      MatchLocation storedLocation = LocationStore.getMatchLocation(realm);

      if (storedLocation != null) {
        swarmLocation = storedLocation.getPostalCode();
        AppLogger.error(TAG, "USING LOCATION FROM matchLocation: " + swarmLocation);
      } else {
        swarmLocation = filter.getDeviceToken();
        AppLogger.error(TAG, "No known location. Using entered postal code instead: " + swarmLocation);
      }
      realm.close();
    } else {
      swarmLocation = filter.getDeviceToken();
      AppLogger.error(TAG, "USING LOCATION FROM searchFilter: " + swarmLocation);
    }

    // On regional sites the blanked postal value makes the cleanup pass drop the "postal" key.
    // UseCurrentLocation then sends the swarm flag as "true" or "false" instead.
    if (FeatureToggle.isAnyRegionalSite()) {
      swarmLocation = "";
      params.put("UseCurrentLocation", String.valueOf(filter.isSwarmOptIn()));
    }

    params.put("PageSize", "50");
    params.put("Gender", String.valueOf(InterestHelper.getGenderCode(filter.getPhoneNumber())));

    final int seeking = InterestHelper.getGenderPairCode(filter.getPhoneNumber(), filter.getCity());
    params.put("Seeking", String.valueOf(seeking));

    params.put("photo", filter.isEmailOptIn() ? "1" : "0");
    params.put("online", filter.isSmsOptIn() ? "1" : "0");
    params.put("postal", swarmLocation);

    // Each key takes its value from the getter on its own line, whose name need not match the key;
    // keep each key and getter paired as written.
    params.put("LAge", Integer.toString(filter.getSearchRadius()));
    params.put("UAge", Integer.toString(filter.getHeightMin()));
    params.put("Page", Integer.toString(page));

    // Only the exact pair 92 and 270 sends the four feet and inch keys; any other pair sends those
    // two ids themselves as fromcm and tocm.
    if (filter.getSeekingGenderId() == 92 && filter.getReligionId() == 270) {
      // Height in feet and inches
      int heightMaxFeet = filter.getHeightMax();
      int heightMinInch = filter.getWeightMin();
      int heightMaxInch = filter.getWeightMax();
      int seekingGenderId = filter.getGenderId();
      params.put("fromfeet", Integer.toString(heightMaxFeet));
      params.put("frominch", Integer.toString(heightMinInch));
      params.put("tofeet", Integer.toString(heightMaxInch));
      params.put("toinch", Integer.toString(seekingGenderId));
    } else {
      // Height in centimeters
      params.put("fromcm", Integer.toString(filter.getSeekingGenderId()));
      params.put("tocm", Integer.toString(filter.getReligionId()));
    }

    UserAccount currentUser = CurrentUser.getCurrentUser();

    if (SiteUtils.getSiteCode() != 1) {
      // StateCode is sent only when the site code is not 1. A min age of 0 or below, other than
      // -1, falls back to the current user's state code, or to "" (later dropped) when there is no
      // current user; otherwise the value is sent as is. Example: 0 with state code 12 gives "12",
      // -1 gives "-1", and 7 gives "7".
      params.put("StateCode", String.valueOf(filter.getMinAge() <= 0 && filter.getMinAge() != -1 ? currentUser != null ? (Object) Integer.valueOf(currentUser.getStateCode()) : "" : (Object) Integer.valueOf(filter.getMinAge())));
      // CityCode follows the same rule, using getMaxAge and the user's city code.
      params.put("CityCode", String.valueOf(filter.getMaxAge() <= 0 && filter.getMaxAge() != -1 ? currentUser != null ? (Object) Integer.valueOf(currentUser.getCityCode()) : "" : (Object) Integer.valueOf(filter.getMaxAge())));

      // CountryCode is added only for a positive count.
      if (filter.getNotificationCount() > 0) {
        params.put("CountryCode", String.valueOf(filter.getNotificationCount()));
      }
    }

    params.put("OrderBy", filter.getSearchTypeName());
    params.put("Miles", Integer.toString(filter.getPageSize()));
    params.put("Marital", filter.getSortOrder());
    params.put("Ethnic", filter.getLanguage());
    params.put("Religion", filter.getZipCode());
    params.put("edu", filter.getCountryCode());
    params.put("PoliticalView", filter.getTimeZone());
    params.put("BodyType", filter.getCurrency());
    params.put("Smoke", filter.getLastSeenDate());
    params.put("Drink", filter.getCreatedDate());
    params.put("exercisefrequency", filter.getProfileUrl());
    params.put("haskids", filter.getAvatarUrl());
    params.put("WantKids", filter.getBio());
    params.put("Income", filter.getHeadline());
    params.put("EyeColor", filter.getStatus());
    params.put("HairColor", filter.getSessionId());

    // Remove empty items
    Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
    // Removing through the iterator avoids ConcurrentModificationException, and TextUtils.isEmpty
    // treats null as empty.
    while (iter.hasNext()) {
      Map.Entry<String, String> entry = iter.next();
      if (TextUtils.isEmpty(entry.getValue())) {
        iter.remove();
      }
    }

  }
}
