/*
 * Runs the unlock flow for one paid private video. start reads the contact, video info and source
 * from the arguments, draws the view, and registers for purchase broadcasts and account changes;
 * release undoes those registrations and disposes pending requests. unlockVideo either opens the
 * coin store, which calls purchase back on success, or calls purchase directly. A successful
 * purchase stores the returned URL in videoInfo.b and broadcasts it, so every presenter showing
 * the same video (matched on c) refreshes. start must run first, because the other methods
 * dereference videoInfo.
 */
package com.lanreto.livechat.module.live.present;

import auth.AuthManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.AccountInfoListener;
import account.SessionManager;

import analytics.EventLogger;

import app.live.util.LiveUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.live.view.ChatActionListener;
import com.lanreto.livechat.ui.widgets.LBEToast;

import app.remote.RequestHelper;

import params.EventParams;

import java.io.File;
import java.util.HashSet;

import io.reactivex.functions.Consumer;

public final class VideoPresent implements AccountInfoListener {

    public final Activity activity;
    public final ChatActionListener view;
    public final FragmentManager fragmentManager;
    /**
     * Collects the request subscriptions made by purchase so that release can dispose any still
     * pending when the screen goes away.
     */
    public final HashSet disposables = new HashSet<>();

    public String starJid;
    public AnchorVideoInfo videoInfo;
    public String source;
    public boolean visible = false;

    public VideoPresent(FragmentActivity activity, ChatActionListener view, FragmentManager fragmentManager) {
        this.activity = activity;
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    public final void purchase() {
        // The request sends starJid and videoInfo.c, so it needs start to have run. An empty URL
        // in the reply is reported as a failure, the same as an error.
        disposables.add(RequestHelper.subscribe(AuthManager.getApi().purchaseVideo(starJid, videoInfo.c),
                new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        if (!TextUtils.isEmpty(url)) {
                            LBEToast.createToast(activity, R.string.successfully_unlocked,
                                    Toast.LENGTH_SHORT).show();
                            // b is set before the broadcast so the intent carries the URL; this
                            // presenter's own purchaseReceiver also receives it and calls
                            // refreshView.
                            videoInfo.b = url;
                            Intent intent = new Intent("action_purchase_video_success");
                            intent.putExtra("video_info", videoInfo);
                            LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
                            SessionManager.getInstance().loadTargetUser(null);
                            reportUnlockResult(VideoPresent.this, "Success", "");
                        } else {
                            LBEToast.createToast(activity, R.string.purchase_failed,
                                    Toast.LENGTH_SHORT).show();
                            reportUnlockResult(VideoPresent.this, "Failure", "no_reason");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LBEToast.createToast(activity, R.string.purchase_failed,
                                Toast.LENGTH_SHORT).show();
                        // The failure reason logged here is the whole stack trace, while an empty
                        // reply logs "no_reason".
                        reportUnlockResult(VideoPresent.this, "Failure",
                                Log.getStackTraceString(throwable));
                    }
                }));
    }

    /**
     * Static and given the presenter so the anonymous consumers in purchase can reuse it; it reads
     * starJid and source from that presenter.
     */
    public static void reportUnlockResult(VideoPresent present, String result, String reason) {
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", present.starJid,
                "source", present.source);
        params.put("type", "coins");
        params.put("result", result);
        params.put("reason", reason);
        EventLogger.sendEvent("event_unlock_private_video_paid_result", params);
    }

    public final void start(Bundle arguments) {
        starJid = arguments.getString("EXTRA_CONTACT");
        videoInfo = arguments.getParcelable("video_info");
        source = arguments.getString("source");
        refreshView();
        // LocalBroadcastManager keeps one instance per application, so registering through the
        // activity still receives broadcasts sent through MiApp.instance in purchase.
        LocalBroadcastManager.getInstance(activity).registerReceiver(purchaseReceiver, new IntentFilter(
                "action_purchase_video_success"));
        SessionManager.getInstance().addAccountListener(this);
    }

    /**
     * Besides undoing start's registrations, this also tells the view to close.
     */
    public final void release() {
        LiveUtils.disposeAll(disposables);
        view.onCloseClick();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(purchaseReceiver);
        SessionManager.getInstance().removeAccountListener(this);
    }

    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "action_purchase_video_success")) {
                AnchorVideoInfo info = intent.getParcelableExtra("video_info");
                // Only a broadcast whose c equals this video's c is applied, so unlocking another
                // video leaves this one untouched; only the URL in b is copied.
                if (info != null && TextUtils.equals(info.c, videoInfo.c)) {
                    videoInfo.b = info.b;
                    refreshView();
                }
            }
        }
    };

    /**
     * When shown and already unlocked, the view is closed. When shown and still locked, the
     * page-show event is logged once per presenter, since unlockPageShown is never reset. When
     * hidden, the view gets onSendClick.
     */
    public final void setVisible(boolean isVisible) {
        visible = isVisible;
        if(visible) {
            if(!TextUtils.isEmpty(videoInfo.b)) {
                view.onCloseClick();
            }
            if(visible && TextUtils.isEmpty(videoInfo.b) && !unlockPageShown) {
                EventParams eventParams = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", starJid, "source", source);
                eventParams.put("check_sum", videoInfo.c);
                EventLogger.sendEvent("event_unlock_privatevideo_page_show", eventParams);
                unlockPageShown = true;
            }
        } else {
            view.onSendClick();
        }
    }

    public boolean unlockPageShown = false;

    public final void unlockVideo() {
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", starJid, "source", source);
        params.put("type", "coins");
        EventLogger.sendEvent("event_unlock_private_video_paid", params);
        // When hasReachedLevel(videoInfo.d) is false, the coin store opens with purchaseCallback
        // and purchase waits for it to report success; otherwise the purchase starts at once.
        if (!LiveUtils.hasReachedLevel(videoInfo.d)) {
            CoinStoreFragment coins = CoinStoreFragment.newInstance(
                    "unlock_private_video",
                    starJid);
            coins.rechargeCallback = purchaseCallback;
            coins.show(fragmentManager, "CoinStoreFragment");
            return;
        }
        purchase();
    }

    public final void refreshView() {
        // The toggle receives true while the video is still locked, meaning b is empty.
        view.onTranslateToggled(TextUtils.isEmpty(videoInfo.b));
        String path = videoInfo.b;

        if (!TextUtils.isEmpty(path)) {
            // Prefer a locally cached copy of the video when it still exists
            try {
                String localPath = MiApp.instance.getSharedPreferences("localVideo.sp",
                        Context.MODE_PRIVATE).getString(path, "");
                if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                    path = "file://" + localPath;
                }
            } catch (Exception e) {
                // If the preferences lookup fails, path keeps the remote URL from b.
                e.printStackTrace();
            }
        } else {
            // A locked video yields no path, so nothing is passed to the view below.
            path = null;
        }

        if(!TextUtils.isEmpty(path)) {
            // The resolved path goes to the view first, and the view is closed afterwards.
            view.onTextSubmitted(path);
            if(!TextUtils.isEmpty(videoInfo.b)) {
                view.onCloseClick();
            }
        }
    }

    @Override
    public void onChange(VCProto$AccountInfo account) {
    }

    /**
     * The coin store reports its outcome here: purchase runs only when success is true, and a
     * close request does nothing.
     */
    private final class UnlockCallback implements CoinStoreCallback {
        @Override
        public void onStateChanged(boolean success) {
            if (success) {
                purchase();
            }
        }

        @Override
        public void onCloseRequested() {
        }
    }

    /**
     * This single instance is handed to every coin store opened by unlockVideo.
     */
    public final UnlockCallback purchaseCallback = new UnlockCallback();
}
