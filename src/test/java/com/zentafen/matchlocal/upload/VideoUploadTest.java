package com.zentafen.matchlocal.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.StoryItem;
import com.zentafen.android.networklib.model.response.ProfileListResponse;

import backend.Backend;

import io.realm.Realm;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Publishing a story (job D6) through the app's uploader against the backend stand-in: the upload
 * request, the PUT of the video and the confirmation make the story show on the member's profile,
 * and a video that can't be read ends in the failure callback.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    private Backend backend;
    private String encryptedUserId;

    @Before
    public void signIn() throws Exception {
        backend = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", backend.getTrustStorePath());
        backend.addAccount("ana@example.com", "ana", "secret1");

        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        AppEnvironment.saveEnvironment(6);
        ServerConfig.setCustomHost(backend.getHost());
        MatchApiClient.create(context, "release", UUID.randomUUID()).reset();

        OkHttpClient http = new OkHttpClient();
        String base = "https://" + backend.getHost();
        String session = body(http.newCall(new Request.Builder().url(base + "/rest/session/sitecode=1")
                .post(new FormBody.Builder().add("mobileid", "m").build()).build()).execute())
                .getAsJsonObject("Payload").get("Token").getAsString();
        com.google.gson.JsonObject user = body(http.newCall(new Request.Builder()
                .url(base + "/rest/login/sitecode=1/logpagecode=false/isautologin=false")
                .header("Authorization", session + ",CLIENT_KEY_PLACEHOLDER,13,55")
                .post(new FormBody.Builder().add("handle", "ana@example.com").add("password", "secret1").build())
                .build()).execute()).getAsJsonObject("Payload");
        encryptedUserId = user.get("EncryptedUserId").getAsString();
        MatchApiClient.getInstance().setAuthToken(user.get("AuthToken").getAsString());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void uploadedStoryShowsOnTheProfile() throws Exception {
        File video = File.createTempFile("story", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});

        assertEquals("success", upload(video.getPath()));

        Profile profile = ((ProfileListResponse) MatchApiClient.getInstance().getPhotoApi()
                .getUserProfileByEncryptedId(encryptedUserId).execute().body()).getProfiles().get(0);
        StoryItem story = profile.getUserStories().getItems().get(0);
        assertTrue(story.getUrl(), story.getUrl().endsWith(".mp4"));
    }

    @Test
    public void aVideoThatCannotBeReadReportsFailure() throws Exception {
        assertEquals("failure", upload(new File("/no/such/story.mp4").getPath()));
    }

    /** Runs the upload, letting the main looper deliver Retrofit's callbacks, until one arrives. */
    private static String upload(String path) throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        new VideoUpload(path).setListener(new VideoUpload.UploadCallback() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    private static com.google.gson.JsonObject body(Response response) throws Exception {
        try {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            response.close();
        }
    }
}
