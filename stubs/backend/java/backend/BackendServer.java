package backend;

import backend.handlers.AbTestApiHandler;
import backend.handlers.AlertApiHandler;
import backend.handlers.PasswordApiHandler;
import backend.handlers.PurchasePagesHandler;
import backend.handlers.SubscriptionApiHandler;
import backend.handlers.DiscountApiHandler;
import backend.handlers.ConnectionsApiHandler;
import backend.handlers.InteractionCountsApiHandler;
import backend.handlers.MessagesApiHandler;
import backend.handlers.ActivityTrackingApiHandler;
import backend.handlers.DeviceTrackingApiHandler;
import backend.handlers.GiphyApiHandler;
import backend.handlers.FacebookGraphHandler;
import backend.handlers.EventTrackingApiHandler;
import backend.handlers.FacebookAuthApiHandler;
import backend.handlers.LocationApiHandler;
import backend.handlers.MatchTalkApiHandler;
import backend.handlers.SessionApiHandler;
import backend.handlers.PhotoStreamServiceHandler;
import backend.handlers.SearchBlockApiHandler;
import backend.handlers.LikesApiHandler;
import backend.handlers.SpotlightApiHandler;
import backend.handlers.DailyPicksApiHandler;
import backend.handlers.TopSpotApiHandler;
import backend.handlers.SearchImpressionApiHandler;
import backend.handlers.TrackingServiceHandler;
import backend.handlers.UserAuthApiHandler;
import backend.handlers.UserApiHandler;
import backend.handlers.PhotoServiceHandler;
import backend.handlers.UserStoriesApiHandler;
import backend.handlers.ReportApiHandler;
import backend.handlers.WinkApiHandler;
import backend.handlers.FavoritesApiHandler;
import backend.handlers.UserProfileServiceHandler;
import backend.handlers.WowApiHandler;
import backend.handlers.UserSettingsApiHandler;
import backend.handlers.VisitTrackingApiHandler;
import backend.handlers.PushNotificationsApiHandler;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Provider;
import java.security.Security;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend stand-in: a small working replacement of the app's server API (the endpoints of the
 * Retrofit interfaces in com.zentafen.android.networklib.api that the app's jobs call), which can't
 * be had here. It serves https on a free loopback port of 127.0.0.1 with a certificate made at start
 * (see Tls), from an in-memory Store, one request at a time; the photos' bytes (/photos/, and
 * /pictures/ where the app's pictures host reaches them) also over
 * plain http on a second free loopback port, where the photo URLs it gives out point (as the app's
 * ImageUtils.toPictureUrl takes only "http:" URLs whole).
 * Each API interface's endpoints are one class in backend.handlers, listed in HANDLERS below.
 */
public final class BackendServer implements Backend {

    /** The one place where handlers are registered: one per API interface, and the billing pages. */
    static List<ApiHandler> handlers() {
        return Arrays.asList(
                new SessionApiHandler(),
                new UserAuthApiHandler(),
                new FacebookAuthApiHandler(),
                new UserProfileServiceHandler(),
                new WowApiHandler(),
                new AbTestApiHandler(),
                new DeviceTrackingApiHandler(),
                new VisitTrackingApiHandler(),
                new PushNotificationsApiHandler(),
                new EventTrackingApiHandler(),
                new ActivityTrackingApiHandler(),
                new TrackingServiceHandler(),
                new LocationApiHandler(),
                new UserSettingsApiHandler(),
                new MessagesApiHandler(),
                new ConnectionsApiHandler(),
                new InteractionCountsApiHandler(),
                new GiphyApiHandler(),
                new FacebookGraphHandler(),
                new MatchTalkApiHandler(),
                new PhotoStreamServiceHandler(),
                new SearchBlockApiHandler(),
                new LikesApiHandler(),
                new SpotlightApiHandler(),
                new DailyPicksApiHandler(),
                new TopSpotApiHandler(),
                new SearchImpressionApiHandler(),
                new UserApiHandler(),
                new PhotoServiceHandler(),
                new UserStoriesApiHandler(),
                new ReportApiHandler(),
                new WinkApiHandler(),
                new FavoritesApiHandler(),
                new SubscriptionApiHandler(),
                new DiscountApiHandler(),
                new PasswordApiHandler(),
                new AlertApiHandler(),
                new PurchasePagesHandler()
        );
    }

    private final Store store = new Store();
    private final Tls tls;
    private final HttpsServer server;
    private final HttpServer photoServer;
    private final ExecutorService executor;

    private BackendServer(Tls tls, HttpsServer server, HttpServer photoServer, ExecutorService executor) {
        this.tls = tls;
        this.server = server;
        this.photoServer = photoServer;
        this.executor = executor;
    }

    /**
     * Starts on this port of 127.0.0.1 (0: a free one). Not under Robolectric: there Conscrypt is the
     * first security provider, and the JDK's TLS server fails on its EC parameters (use
     * BackendProcess, a child JVM, instead).
     */
    public static BackendServer start(int port) throws Exception {
        Provider[] providers = Security.getProviders();
        if (providers.length > 0 && providers[0].getName().startsWith("Conscrypt")) {
            throw new IllegalStateException("Conscrypt is the first security provider here (Robolectric):"
                    + " start the backend with Backend.startProcess()");
        }
        Tls tls = Tls.make();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls.context));
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-requests");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        HttpServer photoServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        photoServer.setExecutor(executor);
        BackendServer backend = new BackendServer(tls, server, photoServer, executor);
        Router router = new Router(backend.store);
        for (ApiHandler handler : handlers()) {
            handler.register(router);
        }
        server.createContext("/", router);
        photoServer.createContext("/photos/", router);
        photoServer.createContext("/pictures/", router);
        backend.store.area(PhotoServiceHandler.Photos.class, PhotoServiceHandler.Photos::new)
                .servedAt("127.0.0.1:" + photoServer.getAddress().getPort());
        server.start();
        photoServer.start();
        return backend;
    }

    public Store getStore() {
        return store;
    }

    @Override
    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public int getPhotoPort() {
        return photoServer.getAddress().getPort();
    }

    @Override
    public String getTrustStorePath() {
        return tls.trustStore.toString();
    }

    @Override
    public void setPaid(String email, boolean paid) {
        store.setPaid(email, paid);
    }

    @Override
    public void setReplyForFree(String email, boolean replyForFree) {
        store.setReplyForFree(email, replyForFree);
    }

    @Override
    public void setMatchPhone(String email, boolean matchPhone) {
        store.setMatchPhone(email, matchPhone);
    }

    @Override
    public void leaveVoicemail(String from, String to, int seconds) {
        Account caller = store.findByLogin(from);
        Account callee = store.findByLogin(to);
        if (caller == null || callee == null) {
            throw new IllegalArgumentException("No account " + (caller == null ? from : to));
        }
        store.area(MatchTalkApiHandler.Phonebook.class, MatchTalkApiHandler.Phonebook::new)
                .leaveVoicemail(caller.userId, callee.userId, seconds);
    }

    @Override
    public void setLastLogin(String email, int daysAgo) {
        store.setLastLogin(email, daysAgo);
    }

    @Override
    public void setAbTest(String name, String variant) {
        store.setAbTestDefault(name, "none".equals(variant) ? null : variant);
    }

    @Override
    public void addAccount(String email, String handle, String password) {
        try {
            Account account = store.newAccount(email, handle);
            account.password = password;
            account.gender = 1;
            account.seeking = 2;
            account.lowerAge = 25;
            account.upperAge = 40;
            account.birthDate = LocalDate.now().minusYears(30);
            account.countryCode = 1;
        } catch (ApiError e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    @Override
    public String lastMessageTo(String to) {
        List<String> mails = store.mailsSent();
        for (int i = mails.size() - 1; i >= 0; i--) {
            if (mails.get(i).startsWith(to + ": ")) {
                return mails.get(i).substring(to.length() + 2);
            }
        }
        throw new IllegalArgumentException("No message to " + to);
    }

    @Override
    public void stop() {
        server.stop(0);
        photoServer.stop(0);
        executor.shutdownNow();
        tls.delete();
    }
}
