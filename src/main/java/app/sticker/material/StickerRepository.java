/*
 * Holds one static, mutable reference to a repository instance.
 */
package app.sticker.material;

public final class StickerRepository {

    public static StickerRepository instance;
}
