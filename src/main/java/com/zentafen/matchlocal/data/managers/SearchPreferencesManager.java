package com.zentafen.matchlocal.data.managers;

import com.zentafen.android.networklib.model.SearchPreferences;
import com.zentafen.android.networklib.model.UserSettings;
import com.zentafen.matchlocal.session.SearchFilterStore;

/**
 * The search preferences as part of the stored search filter (SearchFilterStore), where the
 * online-now choice is kept in the smsOptIn field, as the filter dialog keeps it.
 */
public final class SearchPreferencesManager {

    private SearchPreferencesManager() {
    }

    public static SearchPreferences getSearchPreferences() {
        UserSettings searchFilter = SearchFilterStore.getSearchFilter();
        SearchPreferences searchPreferences = new SearchPreferences();
        searchPreferences.setOnlineNow(searchFilter.isSmsOptIn());
        return searchPreferences;
    }

    /**
     * Writes the choices into the search filter and saves it, so the next search uses them.
     */
    public static void saveSearchPreferences(SearchPreferences searchPreferences) {
        UserSettings searchFilter = SearchFilterStore.getSearchFilter();
        searchFilter.setSmsOptIn(searchPreferences.isOnlineNow());
        SearchFilterStore.saveSearchFilter(searchFilter);
    }
}
