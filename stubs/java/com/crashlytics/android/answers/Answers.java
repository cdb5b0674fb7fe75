package com.crashlytics.android.answers;

/**
 * Stand-in for Fabric Answers (analytics, not served). Custom events are accepted and dropped:
 * there is no analytics service here.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
