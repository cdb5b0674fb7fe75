package com.zentafen.matchlocal.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.StoryItem;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Publishing a story (job D6) through the app's uploader against the backend stand-in: the upload
 * request, the PUT of the video and the confirmation make the story show on the member's profile,
 * and a video that can't be read ends in the failure callback.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    private TestBackend backend;
    private String encryptedUserId;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        JsonObject user = backend.addMember("ana@example.com", "ana", "secret1");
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
        return TestBackend.await(result::get);
    }
}
