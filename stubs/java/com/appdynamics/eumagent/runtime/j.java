package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Stand-in for the AppDynamics runtime's instrumentation hooks (the real runtime is not served).
 * The listener calls set the listener on the view, as the instrumented code expects; the activity
 * lifecycle and network hooks record nothing.
 */
public final class j {

    private j() {
    }

    public static void a(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Any other listener kind the code hands in: item clicks and focus changes. */
    public static void a(View view, Object listener) {
        if (view instanceof AdapterView) {
            ((AdapterView<?>) view).setOnItemClickListener((AdapterView.OnItemClickListener) listener);
        } else {
            view.setOnFocusChangeListener((View.OnFocusChangeListener) listener);
        }
    }

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void e(Activity activity) {
    }

    public static void f(Activity activity) {
    }

    public static void g(Activity activity) {
    }

    public static void a(URLConnection connection) {
    }

    public static void b(URLConnection connection) {
    }

    public static void a(URLConnection connection, IOException error) {
    }

    public static InputStream d(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
