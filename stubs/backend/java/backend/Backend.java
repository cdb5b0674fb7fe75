package backend;

/**
 * Backend stand-in (stands for the app's server API): what a test or run holds of a started
 * stand-in, in a child JVM ({@link #startProcess()}: what Robolectric tests use) or in this JVM
 * ({@link #start()}: not under Robolectric).
 * To point the app at it: ServerConfig.setCustomHost(getHost()) and environment 6 in Realm's AppData
 * (AppEnvironment.saveEnvironment(6)), then MatchApiClient.getInstance().reset() if the client was
 * already made; to trust it: System property javax.net.ssl.trustStore = getTrustStorePath(), set
 * before the app's OkHttpClient is built (it is read for each new client, Conscrypt included).
 */
public interface Backend {

    int getPort();

    /** The "host:port" that ServerConfig.setCustomHost takes. */
    default String getHost() {
        return "127.0.0.1:" + getPort();
    }

    /** The plain-http port that serves the photos (/photos/, and /pictures/ as the app's pictures host). */
    int getPhotoPort();

    String getTrustStorePath();

    /** Test-only: sets an account (by email or handle) paid or unpaid; accounts start unpaid. */
    void setPaid(String email, boolean paid);

    /** Test-only: the account (by email or handle) holds reply for free or not; accounts start without. */
    void setReplyForFree(String email, boolean replyForFree);

    /** Test-only: the account (by email or handle) holds the phone-calling add-on or not; accounts start without. */
    void setMatchPhone(String email, boolean matchPhone);

    /** Test-only: one member (by email or handle) leaves another a voicemail of this many seconds, as their call would. */
    void leaveVoicemail(String from, String to, int seconds);

    /** Test-only: the account (by email or handle) last logged in this many days ago. */
    void setLastLogin(String email, int daysAgo);

    /** Sets the variant ("control", "test1" ...) of an A/B test for every account; "none" removes it. */
    void setAbTest(String name, String variant);

    /** Test-only: makes an account that can log in (as a sign-up would). */
    void addAccount(String email, String handle, String password);

    /** Test-only: the last message the server sent to this email or phone number (as the member would read it). */
    String lastMessageTo(String to);

    void stop();

    static BackendServer start() throws Exception {
        return BackendServer.start(0);
    }

    static BackendProcess startProcess() throws Exception {
        return BackendProcess.start();
    }
}
