/*
 * Builds and holds, as a process-wide singleton, the Retrofit service proxies used to reach the
 * backend. create constructs the one instance, which picks an http or https scheme from the build
 * type and runs initClients. initClients sets up one shared OkHttp builder with timeouts, optional
 * TLS 1.2 support and HeaderInterceptor, then builds Retrofit clients for three hosts that
 * ServerConfig supplies for the environment stored in Realm. bindServices fills the service fields
 * from the main client, and the getters hand them out. The tokens set here are read by the
 * interceptor on each request, which also rewrites the {sitecode} path segment and adds device,
 * language and activity headers.
 */
package com.zentafen.android.networklib.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.api.ActivityTrackingApi;
import com.zentafen.android.networklib.api.AlertApi;
import com.zentafen.android.networklib.api.ConnectionsApi;
import com.zentafen.android.networklib.api.DailyPicksApi;
import com.zentafen.android.networklib.api.DeviceTrackingApi;
import com.zentafen.android.networklib.api.DiscountApi;
import com.zentafen.android.networklib.api.FacebookAuthApi;
import com.zentafen.android.networklib.api.FavoriteListApi;
import com.zentafen.android.networklib.api.FavoritesApi;
import com.zentafen.android.networklib.api.FilteredConnectionsApi;
import com.zentafen.android.networklib.api.IcebreakersApi;
import com.zentafen.android.networklib.api.InteractionCountsApi;
import com.zentafen.android.networklib.api.LatamUserApi;
import com.zentafen.android.networklib.api.LikesApi;
import com.zentafen.android.networklib.api.LocationApi;
import com.zentafen.android.networklib.api.MatchTalkApi;
import com.zentafen.android.networklib.api.MessagesApi;
import com.zentafen.android.networklib.api.PasswordApi;
import com.zentafen.android.networklib.api.PhotoService;
import com.zentafen.android.networklib.api.PhotoStreamService;
import com.zentafen.android.networklib.api.PushNotificationsApi;
import com.zentafen.android.networklib.api.RenewalUpsellApi;
import com.zentafen.android.networklib.api.ReportApi;
import com.zentafen.android.networklib.api.ReservedApi;
import com.zentafen.android.networklib.api.SearchBlockApi;
import com.zentafen.android.networklib.api.SearchImpressionApi;
import com.zentafen.android.networklib.api.SessionApi;
import com.zentafen.android.networklib.api.SpotlightApi;
import com.zentafen.android.networklib.api.SubscriptionApi;
import com.zentafen.android.networklib.api.TopSpotApi;
import com.zentafen.android.networklib.api.TrackingService;
import com.zentafen.android.networklib.api.UserApi;
import com.zentafen.android.networklib.api.UserAuthApi;
import com.zentafen.android.networklib.api.UserProfileService;
import com.zentafen.android.networklib.api.UserSettingsApi;
import com.zentafen.android.networklib.api.UserStoriesApi;
import com.zentafen.android.networklib.api.VisitTrackingApi;
import com.zentafen.android.networklib.api.WatchPartyApi;
import com.zentafen.android.networklib.api.WinkApi;
import com.zentafen.android.networklib.api.WowApi;
import com.zentafen.android.networklib.api.ProfileApi;
import com.zentafen.android.networklib.model.AppData;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.LocaleManager;
import com.zentafen.android.networklib.util.SiteUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public final class MatchApiClient {

    // region Variables
    private static String          baseUrl        = "https:/" + "/";
    /**
     * Set once by create and never cleared; getInstance returns null until then.
     */
    private static MatchApiClient  instance;

    /**
     * Both tokens start empty rather than null so getActiveToken and the interceptor work before
     * login; the setters ignore empty strings, so only clearTokens returns them to empty.
     */
    private String                      authToken       = "";
    private String                      sessionToken    = "";
    private com.zentafen.android.networklib.api.AbTestApi loginApi;
    private SpotlightApi chatApi;
    private ConnectionsApi pollApi;
    private WinkApi feedApi;
    private PasswordApi gifApi;
    private MatchTalkApi matchTalkApi;
    private LatamUserApi rewardApi;

    private UserApi photoApi;

    private Retrofit retrofit;
    private Retrofit.Builder retrofitBuilder;
    private MessagesApi searchResultApi;

    private UserAuthApi userApi;
    private SessionApi messageApi;
    private TrackingService videoApi;
    private SearchImpressionApi audioApi;
    private ActivityTrackingApi clipApi;
    private SubscriptionApi emojiApi;
    private WowApi sharingApi;
    private FavoriteListApi inboxApi;
    private FavoritesApi galleryApi;
    private FacebookAuthApi matchApi;
    private com.zentafen.android.networklib.api.EventTrackingApi reportApi;
    private DailyPicksApi contactApi;
    private VisitTrackingApi streamApi;
    private AlertApi eventApi;
    private ReportApi searchApi;
    private UserStoriesApi stickerSearchApi;
    private com.zentafen.android.networklib.api.AgeVerificationApi authApi;
    private SearchBlockApi promoApi;
    private UserSettingsApi billingApi;
    private InteractionCountsApi billingHistoryApi;
    private LocationApi accountApi;
    private DiscountApi profileApi;
    private PushNotificationsApi settingsApi;
    private WatchPartyApi themeApi;
    private TopSpotApi mediaApi;
    private LikesApi tagApi;
    private PhotoService statsApi;
    private RenewalUpsellApi trendingApi;
    private UserProfileService sessionApi;
    /**
     * Same interface as sessionApi but bound by initTokenClient to the buildApiUrl host instead of
     * the main host.
     */
    private UserProfileService secondarySessionApi;
    private DeviceTrackingApi cursorApi;
    private IcebreakersApi notificationApi;
    /**
     * Filled first by bindServices from the main client, then replaced at the end of initClients
     * by a proxy on the legacy host.
     */
    private ReservedApi analyticsApi;
    private final Context context;
    /**
     * Sent as the UMID header on each request the interceptor handles.
     */
    private String deviceUuid;

    /**
     * Static, so it can be set before create runs; the interceptor sends it only when it is
     * non-empty.
     */
    private static String userEventActivityId;

    // endregion

    // region Constructor

    private MatchApiClient(Context context, String buildType, UUID uuid) {
        // A null uuid throws here before any client is built.
        this.context = context;
        this.deviceUuid = uuid.toString();

        // The scheme goes into the static baseUrl used by buildBaseUrl and buildLegacyUrl;
        // contains is case-sensitive, so "Debug" keeps https.
        if ( buildType.contains("debug") ) {
            baseUrl = "http:/" + "/";
        } else {
            baseUrl = "https:/" + "/";
        }

        // A setup failure is only printed; create still stores and returns the instance, with its
        // service fields left null.
        try {
            initClients();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region Methods - Static

    private static Request replacePathParam(Request request, String pathParamName, String newValue) {
        // A null or empty name returns the request unchanged.
        if (TextUtils.isEmpty(pathParamName))
            return request;

        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        List<String> urlSegments = request.url().pathSegments();
        // Example: name "sitecode" gives the pattern "{sitecode}", so path /v2/{sitecode}/users
        // with value "7" becomes /v2/7/users; each segment containing the pattern is rewritten, so
        // "x{sitecode}" becomes "x7".
        String searchPattern = String.format("{%s}", pathParamName);

        // Iterate over all url segments and replace found matches with value provided
        for (int segmentIndex = 0; segmentIndex < urlSegments.size(); segmentIndex++) {
            String segmentValue = urlSegments.get(segmentIndex);
            if (segmentValue.contains(searchPattern)) {
                urlBuilder.setPathSegment(segmentIndex, segmentValue.replace(searchPattern, newValue));
            }
        }

        return request.newBuilder().url(urlBuilder.build()).build();
    }

    private static Request addHeader(Request request, String key, String value){
        Request.Builder builder = request.newBuilder();
        // Appends rather than replaces, so a header the caller already set stays and a second
        // value is added; addAuthorization checks first to avoid that.
        builder.addHeader(key, value);
        request = builder.build();
        return request;
    }

    private static Request removeHeader(Request request, String key) {
        // The request is rebuilt only when the header is present; otherwise the same object is
        // returned.
        if( request.header(key) != null) {
            Request.Builder builder = request.newBuilder();
            builder.removeHeader(key);
            request = builder.build();
        }
        return request;
    }

    // endregion

    // region Methods

    public static MatchApiClient getInstance() {
        return instance;
    }

    /**
     * Only the first call constructs; later calls return that instance and ignore their context,
     * build type and uuid.
     */
    public static MatchApiClient create(Context context, String buildType, UUID uuid) {
        if ( instance == null ) {
            instance = new MatchApiClient(context, buildType, uuid);
        }

        return instance;
    }

    private static String getLanguageTag(Request request) {
        String languageTag = null;
        String deviceLanguage = null;
        // LanguageFromUrlCode is a per-request switch: "true" in any case takes the language from
        // LocaleManager; an absent header or any other value uses the JVM default locale.
        if( Boolean.parseBoolean(request.header("LanguageFromUrlCode")) ) {
            deviceLanguage = LocaleManager.getInstance().getLocale().getLanguage().toLowerCase();
        } else {
            deviceLanguage = Locale.getDefault().getLanguage();
        }

        // Worked cases: a regional site with "pt" gives "pt-BR", with "es" gives "es-US", and with
        // anything else gives "en-US". Otherwise site code 1 gives "en-US", and another site with
        // default locale fr_CA gives "fr-CA". The country always comes from the default locale,
        // even when the language came from LocaleManager.
        if (FeatureToggle.isAnyRegionalSite()) {
            if (deviceLanguage.equals("pt")) {
                languageTag = "pt-BR";
            } else if (deviceLanguage.equals("es")) {
                languageTag = "es-US";
            } else {
                languageTag = "en-US";
            }
        } else if (SiteUtils.getSiteCode() != 1) {
            languageTag = String.format(Locale.US, "%s-%s", deviceLanguage, Locale.getDefault().getCountry());
        } else {
            languageTag = "en-US";
        }

        return languageTag;
    }

    private Request addAuthorization(Request request) {
        // A caller-supplied Authorization is kept untouched. Otherwise authToken, even when empty,
        // is passed through appendAppInfo and added; a session token on its own is not used here.
        if (request.header("Authorization") == null) {
            request = addHeader(request, "Authorization", UserAgentBuilder.appendAppInfo(getAuthToken()));
        }
        return request;
    }

    public UserAuthApi getUserApi() {
        return userApi;
    }

    public LocationApi getAccountApi() {
        return accountApi;
    }

    public UserProfileService getSessionApi() {
        return sessionApi;
    }

    public UserProfileService getSecondarySessionApi() {
        return secondarySessionApi;
    }

    public WinkApi getFeedApi() {
        return feedApi;
    }

    public DiscountApi getProfileApi() {
        return profileApi;
    }

    public ReportApi getSearchApi() {
        return searchApi;
    }

    public PasswordApi getGifApi() {
        return gifApi;
    }

    public FavoritesApi getGalleryApi() {
        return galleryApi;
    }

    public FacebookAuthApi getMatchApi() {
        return matchApi;
    }

    public DailyPicksApi getContactApi() {
        return contactApi;
    }

    public UserApi getPhotoApi() {
        return photoApi;
    }

    public FavoriteListApi getInboxApi() {
        return inboxApi;
    }

    public PhotoService getStatsApi() { return statsApi; }

    public UserStoriesApi getStickerSearchApi() { return stickerSearchApi; }

    public WatchPartyApi getThemeApi() {
        return themeApi;
    }

    public ConnectionsApi getPollApi() {
        return pollApi;
    }

    public SessionApi getMessageApi() {
        return messageApi;
    }

    public TrackingService getVideoApi() {
        return videoApi;
    }

    public SearchImpressionApi getAudioApi() {
        return audioApi;
    }

    public ActivityTrackingApi getClipApi() {
        return clipApi;
    }

    public SubscriptionApi getEmojiApi() {
        return emojiApi;
    }

    public com.zentafen.android.networklib.api.AbTestApi getLoginApi() { return loginApi; }

    public LikesApi getTagApi() {
        return tagApi;
    }

    public SpotlightApi getChatApi() {
        return chatApi;
    }

    public TopSpotApi getMediaApi() {
        return mediaApi;
    }

    public WowApi getSharingApi() { return sharingApi; }

    public IcebreakersApi getNotificationApi() { return notificationApi; }

    public com.zentafen.android.networklib.api.AgeVerificationApi getAuthApi() { return authApi; }

    public RenewalUpsellApi getTrendingApi() { return trendingApi; }

    public MatchTalkApi getRatingApi() { return matchTalkApi; }

    public LatamUserApi getRewardApi() { return rewardApi; }

    public String getAuthToken() {
        return authToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Prefers the auth token: with authToken "" and sessionToken "s1" it returns "s1"; once
     * authToken is "a1" it returns "a1".
     */
    public String getActiveToken() {
        return TextUtils.isEmpty(authToken) ? sessionToken : authToken;
    }

    public UserSettingsApi getBillingApi() {
        return billingApi;
    }

    public InteractionCountsApi getBillingHistoryApi() {
        return billingHistoryApi;
    }

    public SearchBlockApi getPromoApi() {
        return promoApi;
    }

    public com.zentafen.android.networklib.api.EventTrackingApi getReportApi() {
        return reportApi;
    }

    public VisitTrackingApi getStreamApi() {
        return streamApi;
    }

    public DeviceTrackingApi getDeviceTrackingApi() { return cursorApi; }

    public AlertApi getEventApi() { return eventApi; }

    public PushNotificationsApi getSettingsApi() { return settingsApi; }

    /**
     * Unlike the cached fields, these three getters create a new proxy from the main Retrofit
     * client on each call, so they follow whichever client the latest initClients built.
     */
    public PhotoStreamService getBlockApi() {
        return retrofit.create(PhotoStreamService.class);
    }

    public ProfileApi getTokenApi() {
        return retrofit.create(ProfileApi.class);
    }

    public FilteredConnectionsApi getCardApi() {
        return retrofit.create(FilteredConnectionsApi.class);
    }

    public MessagesApi getSearchResultApi() {
        return searchResultApi;
    }

    public void setAuthToken(final String token) {
        Log.d("ApiClient", "setAuthToken");
        // An empty token is ignored and the earlier one survives; a null token throws on isEmpty.
        if( !token.isEmpty() ) {
            this.authToken = token;
        }
    }

    public void setSessionToken(final String token) {
        Log.d("ApiClient", "setSessionToken");

        if( !token.isEmpty() ) {
            this.sessionToken = token;
        }
    }

    public void clearTokens() {
        authToken = "";
        sessionToken = "";
    }

    /**
     * Sets every proxy field except secondarySessionApi from the one client passed in, which is
     * the main-host client; a null client leaves the fields unchanged.
     */
    private void bindServices(Retrofit retrofit) {
        if (retrofit != null) {
            userApi = retrofit.create(UserAuthApi.class);
            accountApi = retrofit.create(LocationApi.class);
            sessionApi = retrofit.create(UserProfileService.class);
            matchApi = retrofit.create(FacebookAuthApi.class);
            contactApi = retrofit.create(DailyPicksApi.class);
            photoApi = retrofit.create(UserApi.class);
            statsApi = retrofit.create(PhotoService.class);
            inboxApi = retrofit.create(FavoriteListApi.class);
            reportApi = retrofit.create(com.zentafen.android.networklib.api.EventTrackingApi.class);
            messageApi = retrofit.create(SessionApi.class);
            pollApi = retrofit.create(ConnectionsApi.class);

            videoApi = retrofit.create(TrackingService.class);
            audioApi = retrofit.create(SearchImpressionApi.class);
            clipApi = retrofit.create(ActivityTrackingApi.class);
            emojiApi = retrofit.create(SubscriptionApi.class);

            settingsApi = retrofit.create(PushNotificationsApi.class);
            feedApi = retrofit.create(WinkApi.class);
            searchApi = retrofit.create(ReportApi.class);
            galleryApi = retrofit.create(FavoritesApi.class);
            streamApi = retrofit.create(VisitTrackingApi.class);
            cursorApi = retrofit.create(DeviceTrackingApi.class);
            eventApi = retrofit.create(AlertApi.class);
            loginApi = retrofit.create(com.zentafen.android.networklib.api.AbTestApi.class);
            tagApi = retrofit.create(LikesApi.class);
            chatApi = retrofit.create(SpotlightApi.class);
            mediaApi = retrofit.create(TopSpotApi.class);
            sharingApi = retrofit.create(WowApi.class);
            notificationApi = retrofit.create(IcebreakersApi.class);
            trendingApi = retrofit.create(RenewalUpsellApi.class);
            profileApi = retrofit.create(DiscountApi.class);
            authApi = retrofit.create(com.zentafen.android.networklib.api.AgeVerificationApi.class);
            gifApi = retrofit.create(PasswordApi.class);
            promoApi = retrofit.create(SearchBlockApi.class);
            billingApi = retrofit.create(UserSettingsApi.class);
            billingHistoryApi = retrofit.create(InteractionCountsApi.class);
            analyticsApi = retrofit.create(ReservedApi.class);
            searchResultApi = retrofit.create(MessagesApi.class);
            stickerSearchApi = retrofit.create(UserStoriesApi.class);
            themeApi = retrofit.create(WatchPartyApi.class);
            matchTalkApi = retrofit.create(MatchTalkApi.class);
            rewardApi = retrofit.create(LatamUserApi.class);
        }
    }

    private void initClients() {
        // Timeouts are 90 s for connect and write and 10 s for read; each build() below makes a
        // separate OkHttpClient from this same builder.
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder()
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS);

        // TLS 1.2 compatibility is applied only for regional sites on API 16 through 20.
        final OkHttpClient.Builder clientBuilder = FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? FeatureToggle.enableTls12Compat(okHttpClientBuilder) : okHttpClientBuilder;

        // When the TLS branch is not taken, the interceptor is added to clientBuilder itself, so
        // the main, token and legacy clients built from it all send the same headers. It must come
        // before any build(), because a built OkHttpClient does not see interceptors added to its
        // builder later.
        addHeaderInterceptor(clientBuilder);

        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(buildBaseUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(clientBuilder.build());
        retrofit = retrofitBuilder.build();
        bindServices(this.retrofit);

        // Builds secondarySessionApi for the buildApiUrl host from the same builder.
        initTokenClient(clientBuilder);

        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(buildApiUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(clientBuilder.build());

        // After initClients, retrofitBuilder holds this legacy-host builder, while retrofit holds
        // the main-host client.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(buildLegacyUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(clientBuilder.build());

        // Replaces the main-host proxy that bindServices put in analyticsApi with one on the
        // legacy host.
        analyticsApi = retrofitBuilder.build().create(ReservedApi.class);
    }

    private void initTokenClient(OkHttpClient.Builder clientBuilder){
        // The shared builder goes through the same TLS check again; when the check is false it is
        // the shared builder itself, already carrying HeaderInterceptor.
        final OkHttpClient.Builder okHttpClientBuilder = FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? FeatureToggle.enableTls12Compat(clientBuilder) : clientBuilder;

        secondarySessionApi = new Retrofit.Builder()
                .baseUrl(buildApiUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(UserProfileService.class);
    }

    private void addHeaderInterceptor(OkHttpClient.Builder clientBuilder) {
        final OkHttpClient.Builder okHttpClientBuilder = FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? FeatureToggle.enableTls12Compat(clientBuilder) : clientBuilder;

        // true makes the interceptor add Authorization to each request that lacks one.
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor(true));
    }

    /**
     * Rebuilds all clients for the current stored environment, but the scheme in the static
     * baseUrl stays the one chosen at construction; unlike the constructor, it lets setup
     * exceptions reach the caller.
     */
    public void reset() throws Exception {
        this.retrofitBuilder = null;
        this.retrofit = null;
        initClients();
    }

    private String buildBaseUrl() {
        return baseUrl + ServerConfig.getInstance().getHost(getEnvironment()) + "/";
    }

    private String buildApiUrl() {
        // Ignores the build-type scheme: environment 4 uses http and every other value uses https.
        String scheme = getEnvironment() == 4 ? "http:/" + "/" : "https:/" + "/";

        return scheme + ServerConfig.getInstance().getNbeHost(getEnvironment()) + "/";
    }

    private String buildLegacyUrl() {
        return baseUrl + ServerConfig.getInstance().getRecorderHost(getEnvironment()) + "/";
    }

    /**
     * Opens the default Realm on every call and closes it before returning, and returns 0 when no
     * AppData row exists; initClients calls it for each URL it builds.
     */
    public int getEnvironment() {
        int environment = 0;
        Realm realm = Realm.getDefaultInstance();
        AppData appData = realm.where(AppData.class).findFirst();
        if( appData != null ) {
            environment = appData.getEnvironment();
        }
        realm.close();
        return environment;
    }

    public static String getUserEventActivityId(){
        return userEventActivityId;
    }

    public static void setUserEventActivityId(String id){

        MatchApiClient.userEventActivityId = id;
    }

    public static String getStaticHost() {
        // Requires create to have run first, because getInstance returns null until then.
        return ServerConfig.getInstance().getLoginUrl(getInstance().getEnvironment());
    }

    public static String getStaticUrl() {
        return ServerConfig.getInstance().getSiteUrl(getInstance().getEnvironment());
    }

    // endregion

    // region Types - Private

    private class HeaderInterceptor implements Interceptor {

        private final boolean addAuthHeader;

        private HeaderInterceptor(boolean addAuthHeader) {
            this.addAuthHeader = addAuthHeader;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The steps run in a fixed order: rewrite {sitecode}, add User-Agent, UMID, the
            // optional activity id and Authorization, read the language while the
            // LanguageFromUrlCode marker is still present, then strip that marker so it is never
            // sent.
            String siteCode = String.valueOf(SiteUtils.getSiteCode());
            Request requestWithHeaders = replacePathParam(chain.request(), "sitecode", siteCode);
            requestWithHeaders = addHeader(requestWithHeaders, "User-Agent",
                    UserAgentBuilder.getUserAgent(context));
            requestWithHeaders = addHeader(requestWithHeaders, "UMID", deviceUuid);

            if (!TextUtils.isEmpty(MatchApiClient.getUserEventActivityId())) {
                requestWithHeaders = addHeader(requestWithHeaders, "UserEventActivityId", MatchApiClient.getUserEventActivityId());
            }

            if ( addAuthHeader ) {
                requestWithHeaders = addAuthorization(requestWithHeaders);
            }

            String languageFromHeader = getLanguageTag(requestWithHeaders);

            if( languageFromHeader != null ) {
                requestWithHeaders = addHeader(requestWithHeaders, "Accept-Language", languageFromHeader);
            }
            requestWithHeaders = removeHeader(requestWithHeaders, "LanguageFromUrlCode");
            return chain.proceed(requestWithHeaders);

        }
    }

    // endregion

}
