/*
 * Keeps one pool of free framebuffers per GL thread, grouped by size, because GL objects belong to
 * the context current on that thread. obtainFrameBuffer reuses a free framebuffer of the exact
 * size or creates a new one. release runs after a filter draws: it removes that filter from the
 * consumers of each framebuffer it read and returns any framebuffer left with none. clear deletes
 * only the free framebuffers.
 */
package ab;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;

import app.beauty.GPUFilter;

/**
 * The framebuffer pool of one GL thread: filters draw into framebuffers taken from it, and a
 * framebuffer comes back once every filter that reads it has drawn.
 */
public final class RotationUtils {
    private static final ThreadLocal<RotationUtils> POOLS = new ThreadLocal<>();

    /** Free framebuffers by size (width << 16 | height). */
    private final SparseArray<ArrayList<FrameBuffer>> free = new SparseArray<>();

    /** The pool of the calling GL thread. */
    public static RotationUtils obtain() {
        RotationUtils pool = POOLS.get();
        if (pool == null) {
            pool = new RotationUtils();
            POOLS.set(pool);
        }
        return pool;
    }

    public static RotationUtils getInstance() {
        return obtain();
    }

    public FrameBuffer obtainFrameBuffer(int width, int height) {
        ArrayList<FrameBuffer> list = free.get(key(width, height));
        if (list != null && !list.isEmpty()) {
            // Takes from the end of the list, so the most recently freed framebuffer is reused
            // first and no elements shift.
            return list.remove(list.size() - 1);
        }
        // Creating a framebuffer makes GL calls, so a context must be current on the calling
        // thread.
        return new FrameBuffer(width, height);
    }

    /** The filter has drawn: the framebuffers it read lose it as a consumer. */
    public void release(GPUFilter filter) {
        for (int i = 0; i < filter.textures.size(); i++) {
            TextureBase texture = filter.textures.valueAt(i);
            if (texture instanceof FrameBuffer) {
                FrameBuffer fb = (FrameBuffer) texture;
                if (fb.consumers.remove(filter) && fb.consumers.isEmpty()) {
                    recycle(fb);
                }
            }
        }
    }

    private void recycle(FrameBuffer fb) {
        int key = key(fb.width, fb.height);
        ArrayList<FrameBuffer> list = free.get(key);
        if (list == null) {
            list = new ArrayList<>();
            free.put(key, list);
        }
        // Keeps each framebuffer in its list at most once, so it cannot be handed out twice.
        if (!list.contains(fb)) {
            list.add(fb);
        }
    }

    /** Deletes the free framebuffers. */
    public void clear() {
        for (int i = 0; i < free.size(); i++) {
            for (Iterator<FrameBuffer> it = free.valueAt(i).iterator(); it.hasNext(); ) {
                it.next().recycle();
            }
        }
        free.clear();
    }

    private static int key(int width, int height) {
        // Packs the size into one int, so 720 by 1280 gives 720 << 16 | 1280 = 47187200. Keys stay
        // distinct while both sides are below 65536.
        return (width << 16) | (height & 0xffff);
    }
}
