package com.zentafen.android.networklib;

import android.util.SparseArray;

/**
 * Lazily built holder of per-environment server addresses, keyed by server id. getInstance creates
 * the object and fills the shared static SparseArrays on first use. setCustomHost clears the
 * instance so the next getInstance refills them, putting the new custom host under id 6. The
 * getters read those arrays, so getInstance must run before any lookup returns data.
 */
public class ServerConfig {

    // Each map is keyed by server id
    public static SparseArray<String> hostNames = new SparseArray<String>();
    public static SparseArray<String> labels = new SparseArray<String>();
    public static SparseArray<String> loginUrls = new SparseArray<String>();
    public static SparseArray<String> apiHosts = new SparseArray<String>();
    public static SparseArray<String> siteUrls = new SparseArray<String>();

    /**
     * Not synchronized; getInstance and setCustomHost are expected to run on one thread.
     */
    static ServerConfig instance = null;
    private static String customHost = null;

    private ServerConfig() {
        // intentionally blank
    }

    public static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();

            instance.populate();
        }

        return instance;
    }

    public static void setCustomHost(String host){
        customHost = host;
        // The custom host is only written into the arrays when getInstance runs next. Repeated
        // filling overwrites existing keys, because SparseArray.append acts as put for keys that
        // are not above the last one.
        instance = null;
    }

    /**
     * Ids 0 to 6 exist for host names, labels and API hosts, but only ids 0 to 3 exist for login
     * and site URLs.
     */
    private void populate() {

        hostNames.append(0, "api.site.example");
        hostNames.append(1, "api.qa1.site.example");
        hostNames.append(2, "api.qa2.site.example");
        hostNames.append(3, "api.qa3.site.example");
        hostNames.append(4, "api.dev.internal.example");
        hostNames.append(5, "api.p1.site.example");
        hostNames.append(6, customHost);

        labels.append(0, "Production");
        labels.append(1, "QA1");
        labels.append(2, "QA2");
        labels.append(3, "QA3");
        labels.append(4, "api.dev.internal.example");
        labels.append(5, "Staging");
        labels.append(6, "Custom IP or host");

        loginUrls.append(0, "http://www.site.example/login/forgotemail_mobileapp");
        loginUrls.append(1, "http://qa1.internal.example/login/forgotemail_mobileapp");
        loginUrls.append(2, "http://qa2.internal.example/login/forgotemail_mobileapp");
        loginUrls.append(3, "http://qa3.internal.example/login/forgotemail_mobileapp");

        siteUrls.append(0, "http://www.site.example");
        siteUrls.append(1, "http://qa1.site.example");
        siteUrls.append(2, "http://qa2.site.example");
        siteUrls.append(3, "http://qa3.site.example");

        apiHosts.append(0, "secure.regional.example");
        apiHosts.append(1, "secure.regional.example");
        apiHosts.append(2, "10.230.8.139");
        apiHosts.append(3, "10.230.8.140");
        apiHosts.append(4, "10.223.64.55");
        apiHosts.append(5, "secure.regional.example");
        apiHosts.append(6, customHost);
    }

    public String getHost(int serverId) {
        // Returns null for an unknown id, and for id 6 until a custom host is set.
        return hostNames.get(serverId);
    }

    public String getApiHost(int serverId) {
        return apiHosts.get(serverId);
    }

    public String getLoginUrl(int serverId) {
        // Any id outside 0 to 3, including the custom id 6, falls back to the id 0 entry.
        if(serverId != 0 && serverId != 1 && serverId != 2 && serverId != 3)
            serverId = 0;

        return loginUrls.get(serverId);
    }

    public String getSiteUrl(int serverId) {
        if(serverId != 0 && serverId != 1 && serverId != 2 && serverId != 3)
            serverId = 0;

        return siteUrls.get(serverId);
    }

    public String getNbeHost(int serverId) {
        // Ids 0 to 5 each get their own host; every other id, including 6, gets the last host in
        // the chain.
        return (serverId== 0 ? "events.site.example" : (serverId == 4 ? "events.dev.internal.example" : (serverId == 1 ? "events.qa1.site.example" : (serverId == 2 ? "events.qa2.site.example" : (serverId == 3 ? "events.qa3.site.example" : (serverId  == 5 ? "events.p1.site.example" : "devhost.internal.example" ))))));
    }

    public String getRecorderHost(int serverId) {
        // The server id is ignored; the same recorder host and port are returned for every
        // environment.
        return "recorder.site.example:9555";
    }
}
