// Stand-in for the GarriMex customer-support SDK's agent FAQ list (the SDK is not served): a tapped question goes to the adapter's listener.
package net.garrimex.ui.adapter.cs.agent;

import android.view.View;

import net.garrimex.data.model.rpa.bot.Faq;

public class AgentFaqAdapter {
    /** Receives the FAQ entry the user tapped. */
    public interface OnFaqClickListener {
        void onFaqClick(Faq.FaqData faq);
    }

    public OnFaqClickListener listener;

    /** The click of one FAQ row: hands the entry to the listener, if one is set. */
    public static void a(AgentFaqAdapter adapter, Faq.FaqData faq, View view) {
        OnFaqClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onFaqClick(faq);
        }
    }
}
