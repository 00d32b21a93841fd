/*
 * Collects Disposables in an open-addressed hash holder so they can be released together. Adding
 * after the container is disposed disposes the new item at once; dispose closes the container for
 * good, while clear releases the current items and keeps it usable. Every mutation checks the
 * volatile disposed flag before and again inside the monitor, and item dispose calls run only
 * after the monitor is released.
 */
package app.disposable;

import app.container.DisposableContainer;
import app.exceptions.CompositeException;
import app.remote.RequestHelper;
import app.util.DisposableHolder;
import app.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily by add and swapped to null by clear and dispose, so every reader must handle
     * null.
     */
    public DisposableHolder<Disposable> disposables;

    public volatile boolean disposed;

    /**
     * Removes, then disposes; an item that is not held is left undisposed and false is returned.
     */
    @Override
    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable item) {
        // Null is rejected before any state check, even on a disposed container.
        if (item == null) throw new NullPointerException("disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableHolder<Disposable> set = disposables;
                    if (set == null) {
                        set = new DisposableHolder<>();
                        disposables = set;
                    }
                    set.add(item);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so the item is released instead of being
        // dropped.
        item.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposables) {
        if (disposables == null) throw new NullPointerException("disposables is null");
        if (disposed) return false;
        synchronized (this) {
            if (disposed) return false;
            DisposableHolder<Disposable> set = this.disposables;
            if (set != null) {
                // open-addressing lookup: probe from the hashed slot until the entry or an empty slot is found
                Object[] keys = set.keys;
                int mask = set.mask;
                int hash = disposables.hashCode() * -1640531527;
                int pos = (hash ^ hash >>> 16) & mask;
                Object current = keys[pos];
                // The probe stops at the first empty slot, so an empty home slot means the item is
                // absent.
                if (current != null) {
                    if (current.equals(disposables)) {
                        set.removeEntry(pos, mask, keys);
                        return true;
                    }
                    while (true) {
                        pos = pos + 1 & mask;
                        current = keys[pos];
                        if (current == null) {
                            return false;
                        }
                        if (current.equals(disposables)) {
                            set.removeEntry(pos, mask, keys);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void clear() {
        if (disposed) return;
        DisposableHolder<Disposable> set;
        synchronized (this) {
            if (disposed) return;

            set = disposables;
            // Swapping under the lock and disposing outside it keeps item dispose calls from
            // running while this monitor is held.
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableHolder<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set inside the lock before detaching, so a concurrent add either lands in the set
            // disposed here or sees disposed and disposes its own item.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes each Disposable slot in the holder's key array, skips empty slots and keeps going
     * after a failure. Errors go through RequestHelper.throwIfFatal first; a single error is
     * rethrown via ExceptionHelper.wrapOrThrow, and two or more are thrown together as a
     * CompositeException.
     */
    public static void disposeAll( DisposableHolder<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys;
        for (Object element : array) {
            if (element instanceof Disposable) {
                try {
                    ((Disposable)element).dispose();
                } catch (Throwable ex) {
                    RequestHelper.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
