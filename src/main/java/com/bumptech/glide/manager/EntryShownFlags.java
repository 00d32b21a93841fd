/*
 * Holds two flags that the entry's controllers set and read directly, with no lock.
 */
package com.bumptech.glide.manager;

/**
 * The activity entry's shown-state, shared by its controllers: firstShown, the first card has been shown;
 * pageLoaded, the result page has loaded.
 */
public final class EntryShownFlags {
    /**
     * Both flags start false, and nothing here resets them.
     */
    public volatile boolean firstShown;
    public volatile boolean pageLoaded;

    /**
     * Called after a flag is set. The flags are volatile, so the write is already visible to the
     * other controllers; there is nothing further to record.
     */
    public static void flagSet(EntryShownFlags manager) {
    }
}
