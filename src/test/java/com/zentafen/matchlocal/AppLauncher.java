package com.zentafen.matchlocal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import backend.Backend;

import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.matchlocal.testing.HostTunnel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: plays the device for the app. It starts the backend stand-in, lets
 * the manifest create the application, points the app's custom host at the stand-in (as the
 * debug menu does), starts the launcher activity, prints what the screen shows and saves a
 * screenshot. Not a test (surefire runs it only when named: mvn test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startProcess();
        // Read by every OkHttpClient the app builds, so the stand-in's certificate is trusted.
        System.setProperty("javax.net.ssl.trustStore", backend.getTrustStorePath());
        // The app's pictures host (ImageUtils.toPictureUrl) reaches the stand-in's photo port.
        HostTunnel.route("pictures.example", backend::getPhotoPort);
        System.out.println("backend stand-in: https://" + backend.getHost());
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void openTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());

        // The custom host: environment 6 of ServerConfig.
        AppPreferences.setCustomIpOrHost(backend.getHost());
        ServerConfig.setCustomHost(AppPreferences.getCustomIpOrHost());
        AppEnvironment.saveEnvironment(6);
        MatchApiClient.getInstance().reset();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("screen: " + launcher.getSimpleName());
        View root = activity.getWindow().getDecorView();
        printVisible(root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start-screen.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printVisible(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "button" : "text";
            System.out.println("  " + kind + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printVisible(group.getChildAt(i));
            }
        }
    }
}
