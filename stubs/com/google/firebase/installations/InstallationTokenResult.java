// Stand-in for Firebase Installations' auth token result (firebase-installations, not served here): the token a request carries in its X-Goog-Firebase-Installations-Auth header.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    /** The installation's auth token. */
    public abstract String getToken();
}
