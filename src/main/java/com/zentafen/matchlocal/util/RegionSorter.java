/*
 * Filters and reorders lists of Region by their iso2 code. The two filter methods build their
 * allowed-code sets on the first call and keep them in static fields, so the feature toggles are
 * read only at that point. Each filter returns a new list sorted by iso2 and leaves the input
 * untouched, while indexOfCountry and moveCountryToTop work on the given list in place.
 */
package com.zentafen.matchlocal.util;

import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.logging.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RegionSorter {

    public static final String logTag = RegionSorter.class.getSimpleName();

    public static final String[] supportedCountryCodes = new String[]{"AR", "BR", "CR", "CL", "CO", "EC", "GT", "MX", "PE", "US", "VE"};
    public static final String[] priorityCountryCodes = new String[]{"AR", "MX"};
    private static Set<String> filteredCountryCodes;
    private static Set<String> filteredPriorityCodes;

    /**
     * Returns the index of the first region whose iso2 equals the given code, or -1. iso2 must not
     * be null.
     */
    public static int indexOfCountry(String iso2, List<Region> regions) {
        for (int i = 0; i < regions.size(); i++) {
            if (iso2.equals(regions.get(i).getIso2())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the first match to index 0 and shifts the regions before it one place back, so [AR,
     * BR, MX] with MX becomes [MX, AR, BR]. An unknown code leaves the list unchanged.
     */
    public static void moveCountryToTop(String iso2, List<Region> regions) {
        AppLogger.debug(logTag, "moveCountryToTopWithIso2: " + iso2);
        int index = indexOfCountry(iso2, regions);
        if (index != -1) {
            Region region = regions.remove(index);
            if (region != null) {
                regions.add(0, region);
            }
        }
    }

    public static List<Region> filterSupportedCountries(List<Region> regionList) {
        List<Region> results = new ArrayList<>();
        // Check filter
        if (filteredCountryCodes == null) {
            filteredCountryCodes = new HashSet<>();
            for (String code : supportedCountryCodes) {
                if (FeatureToggle.isUsExcludedFromCountryList() && code.equals("US")) {
                    continue;
                }
                filteredCountryCodes.add(code);
            }
        }

        // Filter
        for (int i = 0; i < regionList.size(); i++) {
            Region region = regionList.get(i);
            if (filteredCountryCodes.contains(region.getIso2())) {
                results.add(region);
            }
            // Stops scanning once as many matches as allowed codes have been collected. Duplicate
            // iso2 entries in the input count toward that limit.
            if (results.size() == filteredCountryCodes.size()) {
                break;
            }
        }

        // Sort countries by iso2 alphabetically
        if (results != null && results.size() > 1) {
            // Sorts by iso2 in ascending order, so the input order is not kept.
            Collections.sort(results, (region, t1) -> region.getIso2().compareTo(t1.getIso2()));
        }

        return results;
    }

    /**
     * Same steps as filterSupportedCountries, using the priority codes and its own cached set.
     */
    public static List<Region> filterPriorityCountries(List<Region> regionList) {
        List<Region> results = new ArrayList<>();
        // Check filter
        if (filteredPriorityCodes == null) {
            filteredPriorityCodes = new HashSet<>();
            for (String code : priorityCountryCodes) {
                if (FeatureToggle.isOurtimeLatam() && code.equals("US")) {
                    continue;
                }
                filteredPriorityCodes.add(code);
            }
        }

        // Filter
        for (int i = 0; i < regionList.size(); i++) {
            Region region = regionList.get(i);
            if (filteredPriorityCodes.contains(region.getIso2())) {
                results.add(region);
            }
            if (results.size() == filteredPriorityCodes.size()) {
                break;
            }
        }

        // Sort countries by iso2 alphabetically
        if (results != null && results.size() > 1) {
            Collections.sort(results, (region, t1) -> region.getIso2().compareTo(t1.getIso2()));
        }

        return results;
    }
}
