/*
 * Receiver that ignores the object passed to accept and calls c() on the stored
 * OnBackPressedDispatcher, but only when VersionCheck.isLatestApi() returns true.
 */
package androidx.activity;

import callbacks.Receiver;

import compat.VersionCheck;

public final class k_2 implements Receiver {
    public final OnBackPressedDispatcher a;

    public k_2(OnBackPressedDispatcher dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public final void accept(Object o) {
        if (VersionCheck.isLatestApi()) {
            a.c();
        }
    }
}
