package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's client (OkHttp 3.8.1, default TLS set-up, under Robolectric) trusts the backend
 * stand-in through javax.net.ssl.trustStore alone, and the stand-in signs up, logs in and refuses a
 * wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTlsTest {

    private Backend backend;
    private OkHttpClient client;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", backend.getTrustStorePath());
        client = new OkHttpClient();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signUpThenLogInAndRefuseAWrongPassword() throws Exception {
        Response signUp = post("/rest/user/json/sitecode=1/LogPageCode=false", null, new FormBody.Builder()
                .add("handle", "ana").add("password", "secret1").add("email", "ana@example.com")
                .add("gender", "2").add("seeking", "1").add("bday", "3/5/1990").add("postal", "10001").build());
        assertEquals(200, signUp.code());
        signUp.close();

        String session = json(post("/rest/session/sitecode=1", null, new FormBody.Builder().add("mobileid", "m").build()))
                .getAsJsonObject("Payload").get("Token").getAsString();
        String login = "/rest/login/sitecode=1/logpagecode=false/isautologin=false";
        JsonObject user = json(post(login, session, new FormBody.Builder()
                .add("handle", "ana@example.com").add("password", "secret1").build())).getAsJsonObject("Payload");
        assertEquals("ana", user.get("Handle").getAsString());
        assertTrue(user.get("AuthToken").getAsString().length() > 0);

        Response wrong = post(login, session, new FormBody.Builder()
                .add("handle", "ana@example.com").add("password", "secret2").build());
        // A refused login is a 2xx answer with error number 1000 and no account (the app's LoginResponseEvent).
        assertEquals(200, wrong.code());
        JsonObject refused = json(wrong);
        assertEquals(1000, refused.getAsJsonObject("Error").get("Number").getAsInt());
        assertFalse(refused.has("Payload"));
    }

    private Response post(String path, String token, FormBody form) throws Exception {
        Request.Builder request = new Request.Builder().url("https://" + backend.getHost() + path).post(form);
        if (token != null) {
            request.header("Authorization", token + ",CLIENT_KEY_PLACEHOLDER,13,55");
        }
        return client.newCall(request.build()).execute();
    }

    private static JsonObject json(Response response) throws Exception {
        try {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            response.close();
        }
    }
}
