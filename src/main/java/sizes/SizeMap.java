/*
 * Holds camera sizes bucketed by aspect ratio; SizeMap itself has no members beyond the Entries
 * type.
 */
package sizes;

import com.lanreto.livechat.ui.widgets.camera.base.AspectRatio;

import java.util.SortedSet;
import java.util.TreeSet;

import camera.config.Size2;

/**
 * A camera's sizes grouped by aspect ratio: each Entries holds one ratio and its sizes, smallest
 * first.
 */
public final class SizeMap {

    public static final class Entries {
        public final AspectRatio ratio;
        /**
         * A TreeSet keeps Size2's natural ordering and drops any size that compares equal to one
         * already present.
         */
        public final SortedSet<Size2> sizes = new TreeSet<>();

        public Entries(AspectRatio ratio) {
            this.ratio = ratio;
        }
    }
}
