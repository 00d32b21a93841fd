package app.model2;

/**
 * Defaults to an unknown role at level 0.
 */
public final class GiftProfile {

    public GiftRole role;
    public int level;
    /** Which ranking was reached: 1 or 2 (2 opens the ranking tab's second page). */
    public int rankType;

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
