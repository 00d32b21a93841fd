/*
 * On every broadcast it runs a one-item RxJava chain with no scheduler, so the chain runs on the
 * receiving thread. VideoUpdateFunction gets the intent, VideoRefreshConsumer gets the result, and
 * errors go to IgnoreErrorConsumer.
 */
package com.lanreto.livechat.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * The private video tab's listener for "action_purchase_video_success": the bought video replaces
 * its locked entry in the list, then the list is refreshed.
 */
public final class VideoPurchaseReceiver extends BroadcastReceiver {
    public static final int defaultCode = 0;

    public final DetailVideoFragment fragment;

    public VideoPurchaseReceiver(DetailVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Observable.just("").map(new VideoUpdateFunction(this, intent))
                .subscribe(new VideoRefreshConsumer(this), new IgnoreErrorConsumer());
    }
}
