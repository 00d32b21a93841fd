/*
 * Finds positions in an ascending long array by binary search. When the value is present, it walks
 * forward past the run of equal values, so duplicates always resolve to one end of that run.
 * Either result can be clamped into the array's index range.
 */
package util;

import java.util.Arrays;

/**
 * Binary searches over sorted long arrays that also settle runs of equal values.
 */
public final class ArraySearch {

    private ArraySearch() {
    }

    /**
     * Index of the first value greater than value (or equal to it, when inclusive). When none is
     * greater, array.length, or the last index when stayInBounds.
     */
    public static int searchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        // Arrays.binarySearch may land on any member of a run of equal values, which is why the
        // scans below are needed. When the value is absent it returns -(insertion point) - 1.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // ~index equals -index - 1, the insertion point, which is the first element greater
            // than value. Example: [1,3,5] with 4 gives -3, so index 2.
            index = ~index;
        } else {
            // Stops one past the run of equal values. For [1,3,3,5] with 3 it stops at 3, and
            // inclusive then steps back to 2, the last equal value rather than the first.
            while (++index < array.length && array[index] == value) {
            }
            if (inclusive) {
                index--;
            }
        }
        // When no value is greater, index is array.length, and clamping gives the last index. For
        // an empty array the clamp yields -1.
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /**
     * Index of the last value not greater than value. When every value is greater, -1, or 0 when
     * stayInBounds.
     */
    public static int searchFloor(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // -(index + 2) is the insertion point minus one, the last smaller element. Example:
            // [1,3,5] with 4 gives -3, so index 1 (value 3); with 0 it gives -1.
            index = -(index + 2);
        } else {
            // Equal values: the last of the run.
            while (++index < array.length && array[index] == value) {
            }
            index--;
        }
        // A result of -1 becomes 0 when stayInBounds is set.
        return stayInBounds ? Math.max(0, index) : index;
    }
}
