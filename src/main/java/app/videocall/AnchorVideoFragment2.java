/*
 * Plays an anchor's video inside a fragment driven by a VideoPresent presenter, which receives
 * this fragment as its view. The presenter is built and started in onActivityCreated, and a
 * recharge listener is registered there and removed in onDestroy. The ChatActionListener methods
 * control the VideoPlayer and a locked cover whose buttons open the coin store or unlock. Player
 * callbacks hide the loading views and send one play event, and completion feeds back into the
 * resume logic. onResume, onPause and setUserVisibleHint pass visibility to the presenter, which
 * gates resuming.
 */
package app.videocall;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.RelativeRowBinding;
import app.databinding.VideoMessageBinding;

import analytics.EventLogger;
import fragment.BaseFragment;
import co.weldania.core.types.AnchorVideoInfo;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.live.present.VideoPresent;
import com.lanreto.livechat.module.live.view.ChatActionListener;
import com.lanreto.livechat.ui.widgets.video.VideoPlayer;
import com.lanreto.livechat.utility.AnimationHelper;
import helpers.GiftPayChecker;
import params.EventParams;

public class AnchorVideoFragment2 extends BaseFragment<VideoMessageBinding> implements ChatActionListener,
        View.OnClickListener, VideoPlayer.OnPreparedListener, VideoPlayer.OnCompletionListener {
    public VideoPresent presenter;
    public RelativeRowBinding lockedBinding;

    /**
     * Per fragment instance; it stays true after the first onPrepared, so replays and later
     * sources send no further play event.
     */
    public boolean statsSent = false;

    public static final int DEFAULT_FLAG = 0;
    /**
     * One instance, so the object added in onActivityCreated is the same one onDestroy removes.
     */
    public final BillingListener billingListener = new BillingListener();
    public boolean prepared;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onResume and onPause use presenter without a null check, so they rely on this step
        // running first in the fragment lifecycle.
        presenter = new VideoPresent(getActivity(), this, getChildFragmentManager());
        presenter.start(getArguments());

        // Reads the presenter's videoInfo, so it must come after start has received the fragment
        // arguments.
        GiftPayChecker.loadInfo(getContext(), this.presenter.videoInfo.a, new AvatarLoadCallback2(this));

        RechargeStatusNotifier.getInstance().addListener(billingListener);
    }

    @Override
    public void onTextSubmitted(String src) {
        // Listeners are attached before prepare so that onPrepared and onCompletion reach this
        // fragment for this source; the loading bar shown below stays until onPrepared hides it.
        binding.videoView.initPlayer();
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        binding.videoView.prepare(src);
        binding.videoView.start();

        AnimationHelper.fadeView(binding.loadingBar, true);
    }

    @Override
    public void onSendClick() {
        binding.videoView.pause();
    }

    @Override
    public void onCloseClick() {
        // onCompletion also routes here, so a finished video is started again only while the
        // presenter is marked visible.
        if (null != presenter && presenter.visible) {
            binding.videoView.start();
        }
    }

    @Override
    public void onClick(View v) {
        int cmd = v.getId();
        switch (cmd) {
            // Opens the coin store with the "unlock_private_video" label and the star id, then
            // logs a paid-unlock event tagged with type vip.
            case R.id.ll_subscribe_vip: {
                CoinStoreFragment.newInstance("unlock_private_video", presenter.starJid)
                        .show(presenter.fragmentManager, "CoinStoreFragment");
                EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", presenter.starJid, "source",
                        presenter.source);
                params.put("type", "vip");
                EventLogger.sendEvent("event_unlock_private_video_paid", params);
                break;
            }
            // Unlocking is handed to the presenter; no event is sent from here.
            case R.id.ll_buy: {
                presenter.unlockVideo();
                break;
            }
        }
    }

    @Override
    public void onGiftClick() {
        binding.videoView.stopPlayback();
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        prepared = true;
        AnimationHelper.fadeView(binding.loadingBar, false);
        AnimationHelper.fadeView(binding.thumbnailImage, false);

        // Playback is reported only once per fragment
        if (!statsSent){
            AnchorVideoInfo info = presenter.videoInfo;
            // The flag picks the event name: true sends event_star_video_play and false sends
            // event_star_video_privatevideo_play. Both carry star_jid, source and the url from
            // info.b.
            if (info.g) {
                EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", presenter.starJid, "source",
                        presenter.source);
                params.put("url", info.b);
                EventLogger.sendEvent("event_star_video_play", params);
            } else {
                EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", presenter.starJid, "source",
                        presenter.source);
                params.put("url", info.b);
                EventLogger.sendEvent("event_star_video_privatevideo_play", params);
            }
            statsSent = true;
        }
    }

    @Override
    public void onTranslateToggled(boolean show) {
        if (show) {
            // The locked layout is inflated once and reused, and coverFrame is emptied first so it
            // holds only this view; later shows just fade the cover in.
            if (lockedBinding == null) {
                lockedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_anchor_video_locked, null, false);
                lockedBinding.rootLayout.setOnClickListener(AnchorVideoFragment2.this);
                lockedBinding.contentLayout.setOnClickListener(AnchorVideoFragment2.this);
                binding.coverFrame.removeAllViews();
                binding.coverFrame.addView(lockedBinding.getRoot());
            }

            AnimationHelper.fadeView(binding.coverFrame, true);
        } else {
            // Hiding before any show does nothing, since no cover has been built yet.
            if (lockedBinding != null) {
                AnimationHelper.fadeView(binding.coverFrame, false);
            }
        }
    }

    @Override
    public void onCompletion(VideoPlayer player) {
        onCloseClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            presenter.release();
        } catch (Exception ex) {
        }

        // The player is released and its listeners cleared only when the binding and view exist.
        if (null != binding && null != binding.videoView) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
        }

        // Pairs with the addListener call in onActivityCreated.
        RechargeStatusNotifier.getInstance().removeListener(billingListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls made before onActivityCreated find presenter null and are skipped; onResume later
        // applies getUserVisibleHint.
        if (null != presenter) {
            String url = this.presenter.videoInfo.b;
            presenter.setVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.setVisible(getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing visible before pausing means a completion that arrives while paused will not
        // restart playback through onCloseClick.
        presenter.visible = false;
        presenter.view.onSendClick();
    }
}
