/*
 * Keeps a shared status code and a set of result listeners for the recharge flow. Listeners are
 * kept free of duplicates and are all called on notifyResult. Status changes are accepted only
 * while RewardCountDownManager has a countdown running.
 */
package com.lanreto.livechat.module.billing.util;

import java.util.ArrayList;

public final class RechargeStatusNotifier {

    public interface ResultListener {
        void onResult();
    }

    public static RechargeStatusNotifier instance;
    public final ArrayList listeners;
    public int status;

    public static RechargeStatusNotifier getInstance()
    {
        if (instance == null)
        {
            synchronized (RechargeStatusNotifier.class)
            {
                if (instance == null)
                {
                    instance = new RechargeStatusNotifier();
                }
            }
        }
        return instance;
    }

    public RechargeStatusNotifier() {
        this.listeners = new ArrayList<>();
    }

    public final void addListener(ResultListener listener) {
        // Adding the same listener twice keeps one entry, so it is notified once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final boolean isReady() {
        // The status starts at 0 and only setStatus changes it, so this stays false until 258 is
        // stored.
        return this.status == 258;
    }

    public final void notifyResult(String param) {
        // With no listeners the call returns at once, and the argument is never read.
        if (listeners.isEmpty()) return;
        for (ResultListener listener : (ArrayList<ResultListener>) listeners) {
            listener.onResult();
        }
    }

    public final void removeListener(ResultListener listener) {
        if (listeners.indexOf(listener) != -1) {
            listeners.remove(listener);
        }
    }

    public final void setStatus(int status) {
        // Outside a running countdown the call is dropped and the previous status stays in place.
        if (!RewardCountDownManager.getInstance().isCountingDown()) return;
        this.status = status;
    }
}
