// Stand-in for the Answers analytics kit (not served by any registry): logged events go nowhere.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    /**
     * Drops the event, which Answers would send.
     */
    public void logCustom(CustomEvent event) {
    }
}
