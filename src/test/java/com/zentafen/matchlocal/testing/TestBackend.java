package com.zentafen.matchlocal.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.subscribers.AuthorizationController;

import backend.Backend;

import io.realm.Realm;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Test helper shared by the job tests: starts the backend stand-in in its own process, points the
 * app at it the way a run does (trust store, environment 6, custom host, the pictures host through a
 * HostTunnel to its photo port), makes members, signs one
 * in to the app, calls the backend as another member would, and waits on the main looper.
 */
public final class TestBackend {

    public final Backend backend;
    private final HostTunnel pictures;
    private final OkHttpClient http = new OkHttpClient();

    private TestBackend(Backend backend, HostTunnel pictures) {
        this.backend = backend;
        this.pictures = pictures;
    }

    /** Starts the stand-in and points the app (under Robolectric) at it. */
    public static TestBackend start() throws Exception {
        Backend backend = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", backend.getTrustStorePath());
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.init(context);
        Realm.init(context);
        AppEnvironment.saveEnvironment(6);
        ServerConfig.setCustomHost(backend.getHost());
        MatchApiClient.create(context, "release", UUID.randomUUID()).reset();
        // the app's pictures host (ImageUtils.toPictureUrl) is the stand-in's photo port
        return new TestBackend(backend, HostTunnel.route("pictures.example", backend::getPhotoPort));
    }

    public void stop() {
        try {
            pictures.close();
        } catch (IOException closed) {
            // already shut
        }
        backend.stop();
    }

    /** Makes an account and logs it in on the backend; returns the login payload (AuthToken, EncryptedUserId...). */
    public JsonObject addMember(String email, String handle, String password) throws Exception {
        backend.addAccount(email, handle, password);
        return logIn(email, password);
    }

    public JsonObject logIn(String email, String password) throws Exception {
        String session = json(http.newCall(new Request.Builder().url(url("/rest/session/sitecode=1"))
                .post(new FormBody.Builder().add("mobileid", "m").build()).build()).execute())
                .getAsJsonObject("Payload").get("Token").getAsString();
        return json(http.newCall(new Request.Builder()
                .url(url("/rest/login/sitecode=1/logpagecode=false/isautologin=false"))
                .header("Authorization", session + ",CLIENT_KEY_PLACEHOLDER,13,55")
                .post(new FormBody.Builder().add("handle", email).add("password", password).build())
                .build()).execute()).getAsJsonObject("Payload");
    }

    /** Signs a logged-in member in to the app: its token, current user and profile, as a login stores them. */
    public static void signInApp(JsonObject member) {
        Context context = RuntimeEnvironment.getApplication();
        AuthorizationController.initialize(context);
        AuthorizationController.setAuthToken(member.get("AuthToken").getAsString());
        CurrentUser.saveCurrentUser(new Gson().fromJson(member, UserAccount.class));
        AppPreferences.setCurrentUserProfile(new Gson().fromJson(member, Profile.class));
    }

    /** GET as a member; the reply's JSON object. */
    public JsonObject get(JsonObject who, String path) throws Exception {
        return json(http.newCall(request(who, path).build()).execute());
    }

    /** Calls the backend as a member (method "POST", "PUT", "DELETE"...); returns the HTTP code. */
    public int call(JsonObject who, String method, String path, RequestBody body) throws Exception {
        try (Response response = http.newCall(request(who, path).method(method, body).build()).execute()) {
            return response.code();
        }
    }

    /** Uploads a PNG of this size as the member's photo (her primary one when it is her first). */
    public void uploadPhoto(JsonObject who, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        assertEquals(200, call(who, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "p.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                .build()));
    }

    private Request.Builder request(JsonObject who, String path) {
        return new Request.Builder().url(url(path))
                .header("Authorization", who.get("AuthToken").getAsString() + ",CLIENT_KEY_PLACEHOLDER,13,55");
    }

    private String url(String path) {
        return "https://" + backend.getHost() + path;
    }

    private static JsonObject json(Response response) throws Exception {
        try {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            response.close();
        }
    }

    /** Polls, letting the main looper run the bus and Retrofit callbacks, until a value comes (20 s at most). */
    public static <T> T await(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while (value == null && System.currentTimeMillis() < end) {
            idle();
            value = check.call();
            if (value == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("timed out", value);
        return value;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
