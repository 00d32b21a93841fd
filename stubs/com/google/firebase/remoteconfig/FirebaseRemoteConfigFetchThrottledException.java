// Stand-in for Firebase Remote Config's throttled-fetch error (not served here): a fetch the backend refused for now.
package com.google.firebase.remoteconfig;

/**
 * Keeps no throttle end time, unlike the SDK's exception.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
