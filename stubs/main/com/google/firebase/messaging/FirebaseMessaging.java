// Stand-in for Firebase Cloud Messaging (not served by any registry): topics are not subscribed.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Subscribes to nothing. FirebaseMessaging registers the device for the topic.
     */
    public void subscribeToTopic(String topic) {
    }
}
