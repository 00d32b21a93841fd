// Stand-in for the GarriMex customer-support SDK's pay-help entry (the SDK is not served): the request is kept, no support screen opens.
package garrimex;

public final class GarriMexNotifier {
    /** The last pay-help request: the user's jid, where it came from, and its topic. */
    public static String lastJid;
    public static String lastSource;
    public static String lastType;

    private GarriMexNotifier() {
    }

    public static void showPayHelp(String jid, String source, String type) {
        lastJid = jid;
        lastSource = source;
        lastType = type;
    }
}
