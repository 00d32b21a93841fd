package com.bumptech.glide.manager;

/**
 * The activity entry's shown-state, shared by its controllers: a, the first card has been shown;
 * b, the result page has loaded.
 */
public final class a_2 {
    public volatile boolean a;
    public volatile boolean b;

    /**
     * Called after a flag is set. The flags are volatile, so the write is already visible to the
     * other controllers; there is nothing further to record.
     */
    public static void f(a_2 manager) {
    }
}
