/*
 * The base for one entry's lifecycle. showIn checks hasContent, marks the entry shown, reports it
 * and then attaches its views, in that order, so shown is set and the report is sent before
 * attachEntry runs. The other hooks do nothing by default and onBackPressed returns false, so a
 * subclass overrides only what it supports. The static helpers act on the image cache: preload
 * fills it for a url, and deleteFile removes a cached file off the main thread.
 */
package entries;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanreto.livechat.MiApp;

import java.io.File;

import io.reactivex.schedulers.Schedulers;

/**
 * One activity entry of the loaded activity config: its data, the shown-state flags shared by the
 * config's entries, and the views it attaches to a host screen.
 */
public abstract class EntryController {
    public EntryData config;
    public final com.bumptech.glide.manager.EntryShownFlags glideManager;
    /** Set while the entry's views are loading or attached; the load callbacks clear it on failure. */
    public volatile boolean loading;
    /** Set once the entry has been put on screen or entered, so the home screen shows it only once. */
    public boolean shown;

    public EntryController(EntryData config, com.bumptech.glide.manager.EntryShownFlags glideManager) {
        this.config = config;
        this.glideManager = glideManager;
    }

    /** True when the data holds what attachEntry needs. */
    public abstract boolean hasContent();

    /** Builds the entry's views: container hosts its cards and pages, parent its icon. */
    public abstract void attachEntry(ViewGroup container, ViewGroup parent, Object host);

    /** Makes the attached entry visible again. */
    public void show() {
    }

    /** Hides the attached entry while something covers it. */
    public void hide() {
    }

    /** Drops the attached views. */
    public void release() {
    }

    /** Deletes the files that this entry downloaded. */
    public void cleanupCache() {
    }

    /** Called when the entry goes on screen. */
    public void reportShown() {
    }

    /** Closes the topmost page of the entry; false when none is open. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Final and simply returns hasContent, so this check always matches the one showIn uses.
     */
    public final boolean isActive() {
        return hasContent();
    }

    /** Shows the entry in a host screen when it has content. */
    public final void showIn(ViewGroup container, ViewGroup parent, Object host) {
        // Without content nothing changes: shown keeps its value and no report is sent.
        if (!hasContent()) {
            return;
        }
        shown = true;
        reportShown();
        attachEntry(container, parent, host);
    }

    /** The user opened the entry's page from elsewhere (the activity dialog). */
    public void markEntered() {
        shown = true;
    }

    /** Downloads url into the image cache so that showing the entry later finds it there. */
    public static void preload(String url) {
        // submit starts the download and its future is dropped, so the call neither waits nor
        // reports a failure.
        Glide.with(MiApp.instance).downloadOnly().load(url).submit();
    }

    /** Deletes the cached download of url, off the main thread; a url never cached is ignored. */
    public static void deleteFile(final String url) {
        // The lookup runs on an IO scheduler thread because get blocks until the cache answers.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // onlyRetrieveFromCache(true) makes the load fail instead of downloading, so
                    // an uncached url ends in the caught exception and nothing is fetched.
                    File file = Glide.with(MiApp.instance).downloadOnly().load(url)
                            .onlyRetrieveFromCache(true).submit().get();
                    if (file != null) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /** Result of loading an entry's resource. */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(Throwable th);
    }
}
