// Stand-in for Firebase Messaging's topics subscriber (not served here): topics are kept on the device by the FirebaseMessaging stand-in, so there is no server to sync them with.
package com.google.firebase.messaging;

public final class TopicsSubscriber {
    /**
     * Empty, unlike the SDK, which schedules pending topic operations.
     */
    public void startTopicsSyncIfNecessary() {
    }
}
