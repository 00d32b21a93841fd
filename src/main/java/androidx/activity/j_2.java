package androidx.activity;

import callbacks.Receiver;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class j_2 {
    public Receiver<Boolean> c;
    /**
     * Copy-on-write, so iteration is not disturbed by adds or removes made during it.
     */
    public final CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();
    public boolean a = false;

    public abstract void a();
}
