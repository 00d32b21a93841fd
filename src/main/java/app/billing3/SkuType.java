/*
 * Two billing product kinds, each returning its lowercase key string from toString.
 */
package app.billing3;

public enum SkuType {
    INAPP("inapp"),
    SUBS("subs");

    private final String key;

    SkuType(String key) {
        this.key = key;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.key;
    }
}
