// Stand-in for Firebase's app object (firebase-common, kept off this build's class path: its SDKs here are stand-ins too): the default app, made by initializeApp with the application context (a new application object, as Robolectric makes for each test, is a new process and gets a new default app); an app here is never deleted.
package com.google.firebase;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final String name;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    /**
     * Always returns an app here, with or without Firebase options in the resources, while the
     * library's initializeApp(Context) returns null when it finds none.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (defaultApp == null || defaultApp.applicationContext != (applicationContext != null ? applicationContext : context)) {
            defaultApp = new FirebaseApp(applicationContext != null ? applicationContext : context, DEFAULT_APP_NAME);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    /** The app's name and application id, each URL-safe Base64 without padding (the package name stands for the id). */
    public String getPersistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(getName().getBytes(Charset.defaultCharset()), flags) + "+"
                + Base64.encodeToString(applicationContext.getPackageName().getBytes(Charset.defaultCharset()), flags);
    }

    /** Apps here are never deleted, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }
}
