/*
 * Keeps one process-wide instance that registers a single media-store image observer on the main
 * looper. On any change under the images collection it makes every registered view visible. Views
 * come in through register or registerContentObserver, the latter also starting the observer;
 * destroy unregisters the observer and drops all views. Nothing in this class hides the views
 * again.
 */
package com.lanreto.livechat.utility;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.lanreto.livechat.MiApp;

import java.util.ArrayList;

/**
 * Watches the media store while a payment screen is open: when a new image (a screenshot of the
 * payment) is added, the support entries that the open screens registered are shown.
 */
public final class ContentObserverManager {

    /**
     * INSTANCE is built when getInstance first touches Holder, and class loading makes that happen
     * once.
     */
    public static final class Holder {
        public static final ContentObserverManager INSTANCE = new ContentObserverManager();
    }

    public final ArrayList<View> views = new ArrayList<>();
    public ContentObserver observer;

    public static ContentObserverManager getInstance() {
        return Holder.INSTANCE;
    }

    /** Starts watching the media store (once). */
    public final void init() {
        if (observer != null) {
            return;
        }
        // A main-looper handler means onChange, and so every setVisibility call, runs on the UI
        // thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                showViews();
            }
        };
        try {
            ContentResolver resolver = MiApp.instance.getContentResolver();
            // true also reports changes under descendant URIs of the images collection.
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        } catch (Exception e) {
            // If registration throws, the observer is cleared so that a later init tries again.
            observer = null;
        }
    }

    /** Stops watching and forgets the registered views. */
    public final void destroy() {
        if (observer != null) {
            try {
                MiApp.instance.getContentResolver().unregisterContentObserver(observer);
            } catch (Exception ignored) {
            }
            observer = null;
        }
        // Views are cleared even when no observer was registered.
        views.clear();
    }

    public final void register(View view) {
        // Null and repeated views are ignored, so a view registered twice is still listed once.
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    public final void unregister(View view) {
        views.remove(view);
    }

    public final void registerContentObserver(View view) {
        init();
        register(view);
    }

    public final void unregisterContentObserver(View view) {
        unregister(view);
    }

    public final void showViews() {
        // Iterates over a copy so the list can change during the loop without a
        // ConcurrentModificationException.
        for (View view : new ArrayList<>(views)) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
