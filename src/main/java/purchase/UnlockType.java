/*
 * Maps the integer codes 1, 2, 3 and 6 to unlock kinds and back; a static block indexes each
 * constant by its code in a SparseArray when the enum loads.
 */
package purchase;

import android.util.SparseArray;

public enum UnlockType {
    COINS_STORE(1),
    SUBSCRIBE(2),
    FIRST_RECHARGE(3),
    MESSAGE_UNLOCK(6);

    private static SparseArray<UnlockType> map = new SparseArray<>();
    private final int value;

    private UnlockType(int value) {
        this.value = value;
    }

    static {
        UnlockType[] types = values();
        for (UnlockType type : types) {
            map.put(type.value, type);
        }
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Returns null for a code with no constant, such as 4 or 5, because SparseArray.get yields
     * null for a missing key.
     */
    public static UnlockType fromValue(int key) {
        return map.get(key);
    }

    /** The key of this placement's group in the SKU item maps. */
    public final Integer getKey() {
        return this.value;
    }
}
