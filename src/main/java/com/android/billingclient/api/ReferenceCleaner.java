/*
 * Loops on a ReferenceQueue, blocking until the collector enqueues a reference. It then runs that
 * reference's cleanup, but only if the reference is still tracked.
 */
package com.android.billingclient.api;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

import mlkit.task.CleanupReference;

/**
 * The app's cleaner thread (case 1): while any tracked reference is left, takes each one the
 * collector enqueues, drops it from the set and runs its cleanup.
 */
@SuppressWarnings("rawtypes")
public final class ReferenceCleaner implements Runnable {
    /**
     * Only 1 is handled; run throws IllegalStateException for any other value.
     */
    public final int kind;
    public final ReferenceQueue b;
    public final Set c;

    public ReferenceCleaner(int kind, ReferenceQueue queue, Set references) {
        this.kind = kind;
        this.b = queue;
        this.c = references;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            throw new IllegalStateException("ReferenceCleaner: no task for case " + kind);
        }
        // The set is checked again after each reference, so the thread ends once the last tracked
        // reference has been cleaned.
        while (!c.isEmpty()) {
            try {
                // Blocks with no timeout until a reference arrives.
                Reference reference = b.remove();
                // Removing it from the set first means each reference is cleaned at most once. A
                // reference that is not in the set is passed over without cleanup.
                if (c.remove(reference)) {
                    reference.clear();
                    ((CleanupReference) reference).cleanup();
                }
            } catch (InterruptedException e) {
                // Keeps waiting; the thread is a daemon.
            }
        }
    }
}
