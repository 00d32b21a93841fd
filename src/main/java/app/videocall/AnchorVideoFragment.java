/*
 * Plays an anchor's video in a fragment and can lay a locked cover over it that offers unlocking
 * or a VIP coin-store purchase. The VideoPresent made in onActivityCreated drives it through the
 * ChatActionListener callbacks: onTextSubmitted sets up and starts the player, onTranslateToggled
 * fades the cover in or out, and onPrepared logs the first play once. Visibility follows the
 * lifecycle, since pause and resume pass it to the presenter. onDestroy releases the presenter and
 * the player and removes the recharge listener that onActivityCreated added.
 */
package app.videocall;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.live.present.VideoPresent;
import com.lanreto.livechat.module.live.view.ChatActionListener;
import com.lanreto.livechat.ui.widgets.video.VideoPlayer;
import com.lanreto.livechat.utility.AnimationHelper;

import analytics.EventLogger;
import fragment.BaseFragment;
import app.databinding.RelativeRowBinding;
import app.databinding.VideoMessageBinding;
import helpers.GiftPayChecker;
import params.EventParams;

public class AnchorVideoFragment extends BaseFragment<VideoMessageBinding> implements ChatActionListener, View.OnClickListener, VideoPlayer.OnCompletionListener, VideoPlayer.OnPreparedListener {

    public static final int UNUSED_FLAG = 0;

    /**
     * Set by the first onPrepared. AvatarLoadCallback reads it so the cover icon is not faded in
     * once playback is ready.
     */
    public boolean prepared = false;
    /**
     * Keeps the play event to one per fragment instance, even if the player prepares again.
     */
    public boolean playReported = false;

    public VideoPresent presenter;
    /**
     * Inflated on the first onTranslateToggled(true) and kept after that. Null means the cover was
     * never shown, and both the avatar callback and the hide branch check for it.
     */
    public RelativeRowBinding lockedBinding;

    /**
     * A single held instance lets onDestroy remove from RechargeStatusNotifier the same object
     * that onActivityCreated added.
     */
    public final BillingUpgradeListener billingListener = new BillingUpgradeListener(this);

    @Override public final void initView() {
    }

    @Override public final void onSendClick() {
        binding.videoView.pause();
    }

    @Override public final void onGiftClick() {
        binding.videoView.stopPlayback();
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    /**
     * Resumes only when the presenter exists and is marked visible. onCompletion also lands here,
     * so a finished video starts again while the fragment is visible.
     */
    @Override public final void onCloseClick() {
        if (presenter != null && presenter.visible) {
            binding.videoView.start();
        }
    }

    /**
     * The presenter is created here rather than in initView, so it is null until the activity
     * exists. Code that runs earlier must check it.
     */
    @Override public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new VideoPresent(getActivity(), this, getChildFragmentManager());
        presenter.start(getArguments());
        // The avatar loads asynchronously, and its callback applies it only if the locked cover
        // has been inflated by then.
        GiftPayChecker.loadBitmap(getContext(), presenter.videoInfo.a, new AvatarLoadCallback(this));
        RechargeStatusNotifier.getInstance().addListener(billingListener);
    }

    @Override public void onClick(View v) {
        // Both views on the locked cover use this fragment as their click listener, so the view id
        // picks the action.
        int id = v.getId();
        if (id == R.id.ll_buy) {
            presenter.unlockVideo();
        } else if (id == R.id.ll_subscribe_vip) {
            String starJid = presenter.starJid;
            // The store opens through the presenter's fragment manager, which is the child
            // fragment manager handed over in onActivityCreated.
            CoinStoreFragment.newInstance("unlock_private_video", starJid).show(presenter.fragmentManager, "CoinStoreFragment");
            EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", starJid, "source", presenter.source);
            params.put("type", "vip");
            EventLogger.sendEvent("event_unlock_private_video_paid", params);
        }
    }

    @Override public final void onTranslateToggled(boolean translated) {
        if (translated) {
            // Inflating only once means later toggles reuse the binding and never add the click
            // listeners or the cover child a second time.
            if (lockedBinding == null) {
                lockedBinding = (RelativeRowBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_anchor_video_locked, null, false);
                lockedBinding.rootLayout.setOnClickListener(this);
                lockedBinding.contentLayout.setOnClickListener(this);
                // Clearing coverFrame first leaves the locked layout as its only child.
                binding.coverFrame.removeAllViews();
                binding.coverFrame.addView(lockedBinding.getRoot());
            }
            AnimationHelper.fadeView(binding.coverFrame, true);
        } else if (lockedBinding != null) {
            AnimationHelper.fadeView(binding.coverFrame, false);
        }
    }

    /**
     * The prepared and completion listeners are set before prepare and start so both events reach
     * this fragment. The loading bar shown here is faded out again in onPrepared.
     */
    @Override public final void onTextSubmitted(String text) {
        binding.videoView.initPlayer();
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        binding.videoView.prepare(text);
        binding.videoView.start();
        AnimationHelper.fadeView(binding.loadingBar, true);
    }

    @Override public final void onPrepared(VideoPlayer mp) {
        prepared = true;
        AnimationHelper.fadeView(binding.loadingBar, false);
        AnimationHelper.fadeView(binding.thumbnailImage, false);
        if (!playReported) {
            AnchorVideoInfo videoInfo = presenter.videoInfo;
            // When videoInfo.g is true the play is logged as event_star_video_play, otherwise as
            // event_star_video_privatevideo_play. Both carry star_jid, source and videoInfo.b as
            // url.
            if (videoInfo.g) {
                String starJid = presenter.starJid;
                String source = presenter.source;
                String url = videoInfo.b;
                EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", starJid, "source", source);
                params.put("url", url);
                EventLogger.sendEvent("event_star_video_play", params);
            } else {
                String starJid = presenter.starJid;
                String source = presenter.source;
                String url = videoInfo.b;
                EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", starJid, "source", source);
                params.put("url", url);
                EventLogger.sendEvent("event_star_video_privatevideo_play", params);
            }

            playReported = true;
        }
    }

    @Override public final void onCompletion(VideoPlayer mp) {
        onCloseClick();
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        try {
            // presenter is null if the fragment is destroyed before onActivityCreated. The catch
            // absorbs that, or any failure in release, so the player cleanup and listener removal
            // below still run.
            presenter.release();
        } catch (Exception ignored) {
        }
        if (binding != null && binding.videoView != null) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
        }
        RechargeStatusNotifier.getInstance().removeListener(billingListener);
    }

    @Override public final void onPause() {
        super.onPause();
        // With visible false, onCloseClick and onCompletion do not restart playback while the
        // fragment is paused.
        presenter.visible = false;

        presenter.view.onSendClick();
    }

    @Override public final void onResume() {
        super.onResume();
        // After resume, visibility follows the user-visible hint rather than being forced to true.
        presenter.setVisible(getUserVisibleHint());
    }

    @Override public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive while presenter is still null, in which case the change is not
        // passed on.
        if (presenter != null) {
            String url = presenter.videoInfo.b;
            presenter.setVisible(isVisibleToUser);
        }
    }
}
