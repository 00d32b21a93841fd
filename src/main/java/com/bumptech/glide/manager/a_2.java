package com.bumptech.glide.manager;

/**
 * The activity entry's shown-state, shared by its controllers: a, the first card has been shown;
 * b, the result page has loaded.
 */
public final class a_2 {
    public volatile boolean a;
    public volatile boolean b;

    /** Publishes the manager's flags to the other controllers' threads. */
    public static void f(a_2 manager) {
        synchronized (manager) {
            boolean shown = manager.a;
            boolean loaded = manager.b;
            manager.a = shown;
            manager.b = loaded;
        }
    }
}
