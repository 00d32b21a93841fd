/*
 * Bit flags for thread types, meant to be combined with OR and tested with AND.
 */
package threadtypes;

/**
 * The type bits of a stored thread: a private group, a one-to-one chat, the help service (8) and
 * the pay-help service (16).
 */
public final class ThreadTypes {
    public static final int PRIVATE_GROUP = 1;
    public static final int PRIVATE_1TO1 = 2;
    /**
     * 1 | 2 = 3, so a test against PRIVATE matches either private kind.
     */
    public static final int PRIVATE = PRIVATE_GROUP | PRIVATE_1TO1;
    public static final int HELP = 8;
    public static final int PAY_HELP = 16;

    /** The thread types that the conversation list shows. */
    public static final Integer[] QUERY_TYPES = {PRIVATE_GROUP, PRIVATE_1TO1, HELP, PAY_HELP};

    private ThreadTypes() {
    }
}
