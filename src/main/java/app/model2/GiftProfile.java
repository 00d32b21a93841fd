package app.model2;

/**
 * Defaults to an unknown role at level 0.
 */
public final class GiftProfile {

    public GiftRole role;
    public int level;

    public enum GiftRole {
        giver,
        charming,
        unknown
    }

    public GiftProfile() {
        this.role = GiftRole.unknown;
        this.level = 0;
    }

}
