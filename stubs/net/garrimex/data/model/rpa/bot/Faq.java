// Stand-in for the GarriMex customer-support SDK's FAQ model (the SDK is not served): one FAQ entry of the support bot.
package net.garrimex.data.model.rpa.bot;

public final class Faq {
    private Faq() {
    }

    /** One question of the support bot's FAQ list. */
    public static class FaqData {
    }
}
