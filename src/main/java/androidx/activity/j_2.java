/*
 * Abstract base holding a boolean flag, a copy-on-write list of Cancellable entries and a Boolean
 * consumer, plus one abstract hook.
 */
package androidx.activity;

import androidx.core.util.Consumer;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class j_2 {
    public Consumer<Boolean> c;
    public final CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();
    public boolean a = false;

    public abstract void a();
}
