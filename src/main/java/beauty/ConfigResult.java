/*
 * Two constants, each bound to a fixed int by its constructor; getType returns that int.
 */
package beauty;

/**
 * The kinds of server material categories; a category belongs to a kind when its sortOrder equals
 * the kind's type (face stickers use 0).
 */
public enum ConfigResult {
    STICKER(0),
    EMOJI(1);

    private final int type;

    ConfigResult(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
