/*
 * Describes each market site as a locale, a numeric site code, a group code and three ids, with a
 * tracking query built at construction. forLocale resolves and caches a site per locale from the
 * static arrays, or through detectSite's FeatureToggle checks on regional builds. The public
 * currentSite, set by the setCurrent methods or inside detectSite, overrides that cache whenever a
 * Latam toggle is on. Static fields initialize in source order, so fallbackSite is computed after
 * the arrays and the cache exist.
 */
package com.zentafen.android.networklib.util;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SiteDetail {
    public final static SiteDetail siteAU;
    public final static SiteDetail siteIN;
    public final static SiteDetail siteID;
    public final static SiteDetail siteCN;
    public final static SiteDetail siteMY;
    public final static SiteDetail siteNZ;
    public final static SiteDetail sitePH;
    public final static SiteDetail siteSG;
    public final static SiteDetail siteZA;
    public final static SiteDetail siteTH;
    public final static SiteDetail siteVN;
    public final static SiteDetail siteJP;
    public final static SiteDetail siteCA;
    public final static SiteDetail siteKR;
    public final static SiteDetail siteHK;
    public final static SiteDetail siteTW;

    /**
     * Each element also assigns its named constant, so siteAU and asiaPacificSites[0] are the same
     * object.
     */
    public static final SiteDetail[] asiaPacificSites = new SiteDetail[]{
            siteAU = new SiteDetail(new Locale("en", "AU"), 2, "54", "1027348", "528920", "2878766"),
            siteIN = new SiteDetail(new Locale("en", "IN"), 2, "41", "1027349", "528921", "2878767"),
            siteID = new SiteDetail(new Locale("en", "ID"), 2, "40", "1027350", "528922", "2878768"),
            siteCN = new SiteDetail(new Locale("en", "CN"), 2, "120", "1027351", "528923", "2878770"),
            siteMY = new SiteDetail(new Locale("en", "MY"), 2, "55", "1027352", "528924", "2878771"),
            siteNZ = new SiteDetail(new Locale("en", "NZ"), 2, "56", "1027353", "528925", "2878772"),
            sitePH = new SiteDetail(new Locale("en", "PH"), 2, "42", "1027354", "528926", "2878773"),
            siteSG = new SiteDetail(new Locale("en", "SG"), 2, "57", "1027355", "528927", "2878774"),
            siteZA = new SiteDetail(new Locale("en", "ZA"), 2, "45", "1027356", "528928", "2878775"),
            siteTH = new SiteDetail(new Locale("en", "TH"), 2, "43", "1027357", "528929", "2878776"),
            siteVN = new SiteDetail(new Locale("en", "VN"), 2, "44", "1027358", "528930", "2878777"),
            siteJP = new SiteDetail(new Locale("ja", "JP"), 3, "94", "1027240", "528809", "2871384"),
            siteCA = new SiteDetail(new Locale("fr", "CA"), 4, "107", "1027359", "528931", "2878778"),
            siteKR = new SiteDetail(new Locale("ko", "KR"), 5, "114", "1028159", "529752", "3156018"),
            siteHK = new SiteDetail(new Locale("zh", "HK"), 6, "118", "1028157", "529750", "3156016"),
            siteTW = new SiteDetail(new Locale("zh", "TW"), 6, "115", "1028158", "529751", "3156017")
    };

    public final static SiteDetail siteAR;
    public final static SiteDetail siteMX;
    public final static SiteDetail siteCL;
    public final static SiteDetail siteCO;
    public final static SiteDetail sitePE;
    public final static SiteDetail siteVE;
    public final static SiteDetail siteCR;
    public final static SiteDetail siteEC;
    public final static SiteDetail siteGT;
    public final static SiteDetail siteBR;
    public final static SiteDetail siteUS;
    public final static SiteDetail siteES;

    /**
     * siteES, the last entry, is also detectSite's Latam fallback. This array is searched by
     * locale in setCurrentByCountry and by group code in setCurrentBySiteCode.
     */
    public static final SiteDetail[] spanishSites = new SiteDetail[]{siteAR= new SiteDetail(new Locale("es", "AR"), 8,"128", "1100275", "600275", "9263490"),
			 siteMX= new SiteDetail(new Locale("es", "MX"), 8,"129", "1100281", "600281", "9263496"), 
             siteCL= new SiteDetail(new Locale("es", "CL"), 8,"130", "1100277", "600277", "9263492"),
             siteCO= new SiteDetail(new Locale("es", "CO"), 8,"131", "1100276", "600276", "9263491"),
             sitePE= new SiteDetail(new Locale("es", "PE"), 8,"132", "1100282", "600282", "9263497"),
             siteVE= new SiteDetail(new Locale("es", "VE"), 8,"133", "1100283", "600283", "9263498"),
             siteCR= new SiteDetail(new Locale("es", "CR"), 8,"134", "1100278", "600278", "9263493"),
             siteEC= new SiteDetail(new Locale("es", "EC"), 8,"137", "1100279", "600279", "9263494"),
             siteGT= new SiteDetail(new Locale("es", "GT"), 8,"138", "1100280", "600280", "9263495"),
             siteBR= new SiteDetail(new Locale("pt", "BR"), 8,"127", "1100274", "600274", "9263489"),
             siteUS= new SiteDetail(new Locale("es", "US"), 8,"136", "1100284", "600284", "9263513"),
             siteES= new SiteDetail(new Locale("es", "ES"), 8,"135", "0", "0", "0")
    };

    public final static SiteDetail siteARAlt;
    public final static SiteDetail siteMXAlt;

    /**
     * These reuse the es_AR and es_MX locales with other group codes and ids, so one country
     * resolves to a different object depending on the array searched. equals still treats
     * siteARAlt and siteAR as equal.
     */
    public static final SiteDetail[] spanishAltSites = new SiteDetail[]{siteARAlt= new SiteDetail(new Locale("es", "AR"), 8,"180", "1101802", "601974", "9514862"),
            siteMXAlt= new SiteDetail(new Locale("es", "MX"), 8,"179", "1101803", "601975", "9514864")
    };

    private static final String TAG = SiteDetail.class.getSimpleName();
    /**
     * ConcurrentHashMap rejects null values; that holds because findByLocale and detectSite return
     * a site once fallbackSite is set. The arguments give initial capacity 10, load factor 0.9 and
     * concurrency level 1.
     */
    private static final Map<Locale, SiteDetail> siteByLocale = new ConcurrentHashMap<>(10, 0.9f, 1);

    /**
     * While this runs fallbackSite is still null, so a Latam search in detectSite with no locale
     * match gets null and its siteES fallback fills the gap. The non-regional default has a null
     * locale, which matchesLocale pairs only with another null.
     */
    public final static SiteDetail fallbackSite = FeatureToggle.isAnyRegionalSite() ? detectSite() : new SiteDetail(null, 1, "1", "1024636", "525952", "671501");

    private final Locale locale;
    private final int siteCode;
    private final String groupCode;
    private final String primaryId;
    private final String secondaryId;
    private final String tertiaryId;
    private final String trackingQuery;

    public SiteDetail(Locale locale, int siteCode, String groupCode, String primaryId, String secondaryId, String tertiaryId) {
        this.locale = locale;
        this.siteCode = siteCode;
        this.groupCode = groupCode;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
        // The tertiary id becomes utm_medium and the secondary id utm_campaign; for siteAU that
        // gives utm_medium=2878766&utm_campaign=528920.
        this.trackingQuery = buildTrackingQuery(this.tertiaryId, this.secondaryId);
    }

    public static SiteDetail getCurrent() {
        return forLocale(Locale.getDefault());
    }

    public static SiteDetail forLocale(Locale locale) {
        SiteDetail site = siteByLocale.get(locale);
        // The cache is returned directly only when no Latam toggle is on. With isAnyLatamSite,
        // isOurtimeLatam or isOurtimeLatamMx true, a non-null currentSite wins regardless of
        // locale.
        if (site != null && !FeatureToggle.isAnyLatamSite()) {
            return site;
        } else if( FeatureToggle.isAnyLatamSite() && (currentSite!=null) ) {
            return currentSite;
        } else if( FeatureToggle.isOurtimeLatam() && (currentSite!=null) ) {
            return currentSite;
        }else if( FeatureToggle.isOurtimeLatamMx() && (currentSite!=null) ) {
            return currentSite;
        }else {
            // The map is checked again under the lock, so concurrent misses store one site per
            // locale. With a Latam toggle on but currentSite still null, a site cached earlier is
            // returned here. Non-regional example: ja_JP caches siteJP, and fr_FR matches nothing
            // and caches fallbackSite.
            synchronized (siteByLocale) {
                site = siteByLocale.get(locale);
                if (site == null) {
                    if (FeatureToggle.isAnyRegionalSite()) {
                        // detectSite reads Locale.getDefault rather than this argument, so on
                        // regional builds every locale caches whatever it picks.
                        site = detectSite();
                    } else {
                        site = findByLocale(locale, asiaPacificSites);
                    }
                    siteByLocale.put(locale, site);
                }
                return site;
            }
        }
    }

    private static SiteDetail detectSite() {
        SiteDetail site;
        // The first true toggle decides. The Latam branches keep an existing currentSite, else
        // search by default locale and fall back to siteES. The rest build a new pt_BR site with
        // code 8 and group code from FeatureToggle.getSiteCodeString().
        if(FeatureToggle.isMatchLatam()) {
            Locale locale=Locale.getDefault();
            if( currentSite==null ) currentSite = findByLocale(locale, spanishSites);
            if( currentSite==null ) currentSite = siteES;
                site = currentSite;
            }
        else if(FeatureToggle.isOurtimeLatam()) {
            Locale locale=Locale.getDefault();
            if( currentSite==null ) currentSite = findByLocale(locale, spanishAltSites);
            if( currentSite==null ) currentSite = siteES;
            site = currentSite;
        }

        else if(FeatureToggle.isMatchLatino()) {
            // currentSite becomes siteUS, but the method returns a separate pt_BR site, so the two
            // differ on this branch.
            currentSite = siteUS;
            site = new SiteDetail(new Locale("pt", "BR"), 8,FeatureToggle.getSiteCodeString(), "1100188", "600173", "9059231");
        } else if (FeatureToggle.isSingleParentMeet()) {
            site = new SiteDetail(new Locale("pt", "BR"), 8, FeatureToggle.getSiteCodeString(), "1100229", "600217", "9133281");
        } else if (FeatureToggle.isDivinoAmor()) {
            site = new SiteDetail(new Locale("pt", "BR"), 8, FeatureToggle.getSiteCodeString(), "1100190", "600175", "9059233");
        } else if (FeatureToggle.isOurtimeBrazil()) {
            site = new SiteDetail(new Locale("pt", "BR"), 8, FeatureToggle.getSiteCodeString(),  "1100272", "600272", "9263487");

        } else if(FeatureToggle.isGEncontros()) {
            site = new SiteDetail(new Locale("pt", "BR"), 8,FeatureToggle.getSiteCodeString(), "1101141", "601174", "9379395");
        } else if(FeatureToggle.isFemme()) {
            site = new SiteDetail(new Locale("pt", "BR"), 8,FeatureToggle.getSiteCodeString(), "1101250", "601291", "9391487");
        } else{
            site = new SiteDetail(new Locale("pt", "BR"), 8,FeatureToggle.getSiteCodeString(), "1100188", "600173", "9059231");
        }
        return site;
    }

    private static SiteDetail findByLocale(Locale locale, SiteDetail[] sites) {
        for (SiteDetail site : sites) {
            if (site.matchesLocale(locale)) {
                return site;
            }
        }
        // No match, or a call made while fallbackSite is still being initialized, yields
        // fallbackSite's current value.
        return fallbackSite;
    }

    private static SiteDetail findBySiteCode(Integer siteCode, SiteDetail[] sites) {
        for (SiteDetail site : sites) {
            // Matches the group code string, not siteCode, since every spanish site has siteCode
            // 8: 129 finds siteMX, and 179 returns fallbackSite. A null siteCode throws.
            if (site.getGroupCode().equals(siteCode.toString())) {
                return site;
            }
        }
        return fallbackSite;
    }

    private static String buildTrackingQuery(String mid, String cid) {
        // Locale.US keeps the output independent of the device locale; the source text is an
        // argument, so its %20 is not read as a format specifier.
        return String.format(Locale.US, "utm_source=%s&utm_medium=%s&utm_campaign=%s", "Example%20Direct%20Domain", mid, cid);
    }

    public Locale getLocale() {
        return this.locale;
    }

    public int getSiteCode() {
        return this.siteCode;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public String getPrimaryId() {
        return this.primaryId;
    }

    public String getSecondaryId() {
        return this.secondaryId;
    }

    public String getTertiaryId() {return tertiaryId;}

    public boolean matchesLocale(Locale otherLocale) {
        return locale == otherLocale || (locale != null && locale.equals(otherLocale));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        SiteDetail that = (SiteDetail) other;

        // Group code and ids are ignored, so siteAR and siteARAlt compare equal; hashCode uses the
        // same two fields.
        return siteCode == that.siteCode && matchesLocale(that.locale);
    }

    @Override
    public int hashCode() {
        int result = locale != null ? locale.hashCode() : 0;
        result = 31 * result + siteCode;
        return result;
    }

    @Override
    public String toString() {
        return "SiteTrackingDetail{" +
                "mLocale=" + locale +
                ", mSiteCode=" + siteCode +
                '}';
    }

    /**
     * Public, mutable and not volatile; null until a setter or a Latam branch of detectSite
     * assigns it.
     */
    public static SiteDetail currentSite;
    public static void setCurrentByCountry(String country){
        // Only "BR" switches the language to pt, so "br" gives siteBR and "cl" gives siteCL. A
        // country with no entry, such as "FR", yields fallbackSite, and a null country throws.
        String language = "es";
        if("BR".equals(country.toUpperCase()))
            language = "pt";
        currentSite = findByLocale(new Locale(language, country.toUpperCase()), spanishSites);
    }

    public static void setCurrentAltByCountry(String country){
        // spanishAltSites holds only AR and MX, so any other country yields fallbackSite.
        String language = "es";
        if("BR".equals(country.toUpperCase()))
            language = "pt";
        currentSite = findByLocale(new Locale(language, country.toUpperCase()), spanishAltSites);
    }


    public static void setCurrentBySiteCode(Integer siteCode){
        // Looks up by group code, so 136 gives siteUS.
        currentSite = findBySiteCode(siteCode, spanishSites);
    }
}
