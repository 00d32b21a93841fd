/*
 * Adds a repeating one-minute tick to the live present presenter and preloads prop material after
 * each prop message is sent. start() runs the first tick. Each tick posts message code 2 on the
 * inherited handler one minute ahead, and handleMessage runs the tick again when that message
 * arrives. release() removes the pending message, which ends the loop. It also loads up to five
 * images and hands them to a consumer as one list.
 */
package com.lanreto.livechat.module.live.present;

import android.graphics.Bitmap;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.live.view.PlaybackListener;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;

import helpers.GiftPayChecker;

import material.MaterialCache;

import gift.GiftUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AnchorCallPresenter extends LivePresentPresenter {
    public AnchorCallPresenter(FragmentActivity fragmentActivity, PlaybackListener playbackListener) {
        super(fragmentActivity, playbackListener);
    }

    /**
     * Returns at once for props GiftUtils marks as skipped. For other props it preloads the
     * material under the resolved key, but only when GiftUtils reports that prop as not cached
     * yet.
     */
    public static void reportProp(VCProto$VPBProp prop) {
        if (GiftUtils.isSkipped(prop)) {
            return;
        }
        if (!GiftUtils.isCached(prop)) {
            String resolveKey = GiftUtils.resolveKey(prop);
            MaterialCache.getInstance().getClass();
            MaterialCache.preload(resolveKey);
        }
    }

    @Override
    public final void release() {
        super.release();
        // Without removing the queued code-2 message, the handler would keep calling tickCountdown
        // after release, and each call would schedule another tick.
        this.handler.removeMessages(2);
    }

    @Override
    public final void start() {
        super.start();
        // Only the first tick is called directly; every later tick comes from the delayed message
        // that this tick posts.
        tickCountdown();
    }

    @Override
    public final boolean handleMessage(Message message) {
        super.handleMessage(message);
        // The base class has already seen the message. Only code 2 is consumed here, and any other
        // code returns false.
        if (message.what != 2) {
            return false;
        }
        // Drops any other queued code-2 message before tickCountdown posts a new one, so at most
        // one tick stays pending.
        this.handler.removeMessages(2);
        tickCountdown();
        return true;
    }

    @Override
    public final void sendPropMessage(VCProto$VPBProp prop, String str, String str2) {
        super.sendPropMessage(prop, str, str2);
        // Preloading runs after the base class has sent the message.
        reportProp(prop);
    }

    @Override
    public final void sendPropMessageWithCallback(VCProto$VPBProp prop, String str, String str2, String str3) {
        super.sendPropMessageWithCallback(prop, str, str2, str3);
        reportProp(prop);
    }

    public final void tickCountdown() {
        if (this.canSendNext) {
            int elapsedCount = getElapsedCount();
            // Progress is reported only when all four checks pass. The elapsed count is passed on
            // as minutes, so a count of 3 gives 180000 ms of playback time.
            if (!LivePresentPresenter.canPresent(elapsedCount) && !SessionManager.isSight() && UIHelper.isAnchor(this.targetJid)) {
                PlaybackListener playbackListener = this.view;
                playbackListener.onProgressChanged(elapsedCount);
                playbackListener.onPlaybackTime(TimeUnit.MINUTES.toMillis(elapsedCount));
            }
        }
        // Check again in one minute.
        this.handler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1L));
    }

    public final void loadBitmaps(List<String> list, Consumer<List<Bitmap>> consumer) {
        // At most the first five URLs are loaded. The one-element array is shared by every
        // callback, so all of them count down the same number. An empty list creates no callbacks,
        // so the consumer is never called.
        int min = Math.min(list.size(), 5);
        int[] remaining = {min};
        ArrayList bitmaps = new ArrayList();
        for (int i = 0; i < min; i++) {
            String url = list.get(i);
            BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(remaining, consumer, bitmaps, url);
            GiftPayChecker.loadImage(this.context, url, bitmapLoadCallback);
        }
    }
}
