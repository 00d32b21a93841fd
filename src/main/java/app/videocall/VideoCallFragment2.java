/*
 * Runs the video call screen for the calling user and adds paid features over the base video chat:
 * sending gifts, unlocking emoji, recharge dialogs and a countdown tied to coins. startCall checks
 * the peer's price against the unlocked level. If the check passes it sends the call invite; if
 * not, it posts a recharge dialog or a finish to the handler. Closing a recharge can set
 * purchasePending, which onResume turns into a retried startCall, and a second shortfall then
 * finishes the activity. Listeners are registered in onActivityCreated and removed in onDestroy,
 * and the exit event is logged at most once through the initialized flag shared by cancelCall and
 * onDestroy.
 */
package app.videocall;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;
import com.lanreto.livechat.module.billing.ui.coinstore.LiveRechargeDialogFragment;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.module.dialog.BlockDialogManager;
import com.lanreto.livechat.module.live.present.AnchorCallPresenter;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.module.live.view.AbsWidgetView;
import com.lanreto.livechat.module.live.view.CountDownView;
import com.lanreto.livechat.module.live.view.GiftsView;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.VpbDealMapper;
import app.model2.PresenceStatus;
import app.message.ChatMessageInfo;
import api.request.ChatItem;
import api.request.MessageType;
import app.config2.ConfigurationStore;
import app.config3.AppConstants;
import app.remote.RequestHelper;
import analytics.EventLogger;
import app.live.util.CallState;
import app.live.util.DialogHelper;
import app.live.util.LiveUtils;
import app.live.util.VideoCallManager;
import app.live.util.VideoHistoryNotifier;
import account.AccountHelper;
import account.AccountInfoListener;
import account.UnitPriceManager;
import account.SessionManager;
import helpers.GiftPayChecker;
import auth.AuthManager;
import com.trello.rxlifecycle3.RxLifecycle;
import app.dispatch2.CallEndCallback;
import gift.GiftUtils;
import app.ui.toast.ToastFactory;
import imaging.ImageTarget;
import com.trello.rxlifecycle3.android.FragmentEvent;
import params.EventParams;
import ui.callback.Countable;
import ui.callback.InputDialogListener;

/**
 * Receives countdown, block-dialog, recharge-status and account-info callbacks. The countdown
 * listener is set in initViews and cleared in onCallFinished; the other three are registered in
 * onActivityCreated.
 */
public class VideoCallFragment2 extends VideoChatFragment implements
        CountDownView.CountDownListener,
        BlockDialogManager.DialogListener,
        RechargeStatusNotifier.ResultListener, AccountInfoListener {
    /**
     * Holds the last received demand-gift message; onMessageReceived overwrites its sender and
     * msgType from the matched prop.
     */
    public ChatMessageInfo giftDemand;
    /**
     * Starts from the verified flag in onActivityCreated; after that only onChange changes it, and
     * only to true.
     */
    public boolean isVipUser;
    /**
     * Set when the recharge dialog is shown from the close path of rechargeListener; onResume
     * clears it and retries the call.
     */
    public boolean purchasePending;
    /**
     * Set by onResume just before the retry, so that a second failed level check in startCall
     * finishes the activity instead of offering recharge again.
     */
    public boolean isRetryingCall;
    public UserProfile userProfile3;
    /**
     * Guards the pause, resume and stop calls on the intro video view; stopAnimations resets it to
     * false.
     */
    public boolean isVideoPlaying;
    /**
     * Animators cancelled by stopAnimations; null entries are skipped and the list itself is not
     * cleared.
     */
    public final ArrayList<ValueAnimator> animators = new ArrayList<>();
    /**
     * Source label logged by sendGift when a gift click fails for lack of coins.
     */
    public final String matchTag = "match";

    /**
     * Shared by the coin store and the live recharge dialog, so closing or finishing either one
     * feeds back into the call flow.
     */
    public final CoinStoreCallback rechargeListener = new CoinStoreCallback() {
        @Override
        public final void onStateChanged(boolean show) {
            // A true state counts as a completed purchase, and onPurchaseComplete retries
            // startCall.
            if (show) {
                onPurchaseComplete();
            }
        }

        // If the recharge notifier is ready, the reward recharge dialog is shown and the purchase
        // is marked pending so onResume retries the call. If it is not ready, the activity is
        // finished 200 ms later for lack of coins. Nothing happens while the activity is not
        // valid.
        @Override
        public final void onCloseRequested() {
            if (UIHelper.isValidActivity(getActivity())) {
                if (RechargeStatusNotifier.getInstance().isReady()) {
                    RewardCountDownManager.getInstance().showRechargeDialog(getActivity());
                    purchasePending = true;
                    RechargeStatusNotifier.getInstance().setStatus(257);
                } else {
                    if (null != handler) {
                        handler.postDelayed(noCoinsFinisher, 200);
                    }
                }
            }
        }
    };

    /**
     * Stores no_enough_coins in eventParams, the map that logExitCall later receives from
     * cancelCall or onDestroy, and then finishes the activity.
     */
    public final Runnable noCoinsFinisher = new Runnable() {
        @Override
        public void run() {
            if (UIHelper.isValidActivity(getActivity())) {
                eventParams.put("error_reason", "no_enough_coins");
                getActivity().finish();
            }
        }
    };

    /**
     * Posted 200 ms after the first failed level check in startCall; onDestroy removes it so it
     * cannot fire after teardown.
     */
    public final Runnable rechargeRunnable = new Runnable() {
        @Override
        public void run() {
            showRechargeDialog();
        }
    };

    /**
     * Recharge button in the gifts panel. When hideView returns false, the coin store opens here
     * with source video_recharge; otherwise opening is left to the callback handed to hideView.
     */
    public final Callback<Boolean> rechargeClickListener = new Callback<Boolean>() {
        @Override
        public final void onResult(Boolean data) {
            String scenario = "video_recharge";
            if (!binding.bottomBar.giftsView.hideView(new SendMessageCallback(VideoCallFragment2.this, scenario), true)) {
                showCoinStore(scenario);
            }
        }
    };

    public final OnItemClickListener<VCProto$VPBProp> giftClickListener = new OnItemClickListener<VCProto$VPBProp>() {
        @Override
        public final void onItemClick(VCProto$VPBProp prop) {
            sendGift(prop);
        }
    };

    /**
     * Unlocks an emoji category only when the balance covers its coin count. For example, balance
     * 50 and count 30 goes ahead, while balance 20 or a count of 0 shows the reminder dialog. That
     * dialog's UnlockEmojiRunnable opens billing with unlock_emoji.
     */
    public final OnItemClickListener<VCProto$MaterialCategory> unlockClickListener = new OnItemClickListener<VCProto$MaterialCategory>() {
        @Override
        public final void onItemClick(VCProto$MaterialCategory category) {
            int count = category.count;
            AccountHelper.getInstance().getClass();
            long balance = AccountHelper.getBalance();
            // Stays true whenever the balance check fails, so an invalid activity in that case
            // means neither the dialog nor the request happens.
            boolean blockAction = true;
            // Not enough coins: offer a recharge instead of unlocking.
            if (!(balance > 0 && count > 0 && balance >= count) && UIHelper.isValidActivity(getActivity())) {
                DialogHelper.showReminderDialog(getActivity(), new UnlockEmojiRunnable(VideoCallFragment2.this));
            } else {
                blockAction = false;
            }
            if (!blockAction) {
                // Reached only when the balance covers the count; the vpb_deal request pairs
                // AppConstants.modeFull with action and the category id with id.
                RequestParams params = new RequestParams();
                params.putValue(AppConstants.modeFull, "action");
                params.putValue(String.valueOf(category.categoryId), "id");
                // The subscription is kept in callbackSet. A failure shows the unlock failed toast.
                callbackSet.add(RequestHelper.subscribe(RemoteRequests.fetchWith("vpb_deal", new VpbDealMapper(params)),
                        new PurchaseResultHandler(VideoCallFragment2.this), new PurchaseFailureHandler(VideoCallFragment2.this), new NoOpCompletion()));
            }
        }
    };

    /**
     * Block-dialog callback. It records block as the exit reason, logs the block with the seconds
     * elapsed since the presenter's start time, then hangs up.
     */
    @Override
    public final void onDismissed() {
        eventParams.put("error_reason", "block");
        String targetJID = getPeerJid();
        EventLogger.logVideoChatUserBlocked(LiveUtils.getElapsedSeconds(presenter.startTime), targetJID);
        hangUp();
    }

    @Override
    public final LivePresentPresenter createPresenter() {
        // Supplies the AnchorCallPresenter bound to this fragment and its activity.
        return new AnchorCallPresenter(getActivity(), this);
    }

    @Override
    public final void onPlaybackTime(long position) {
        binding.countDown.start(position);
    }

    /**
     * A demand-gift message stores its content as targetJid and looks up a prop by that id. A
     * found prop fills the bottom bar with its description, makes infoLayout open that gift on
     * click, logs a successful show and reveals the gift resource. A missing prop is logged with
     * not_found. Every other message type goes to the base handler.
     */
    @Override
    public final void onMessageReceived(ChatItem chatItem) {
        if (chatItem.type == MessageType.ReceivedDemandGift) {
            giftDemand = (ChatMessageInfo) chatItem;
            // sendGift compares prop names against this value through isTargetJid to decide
            // whether a gift was asked for.
            targetJid = giftDemand.content;
            VCProto$VPBProp prop = LiveUtils.findPropById(targetJid);
            if (null != prop) {
                binding.bottomBar.signature.setText(LiveUtils.getPropDesc(prop));
                binding.bottomBar.nickname.setVisibility(View.VISIBLE);
                giftDemand.sender = prop.group;
                giftDemand.msgType = prop.type;
                binding.bottomBar.infoLayout.setOnClickListener(new VideoGiftClickListener(this, prop));
                EventLogger.logVideoChatGiftMessageShow(giftDemand, getPeerJid(), true, "", getPeerJid());
                revealAndShow(GiftUtils.getGiftResource(prop));
            } else {
                EventLogger.logVideoChatGiftMessageShow(giftDemand, getPeerJid(), false, "not_found", getPeerJid());
            }
        } else {
            super.onMessageReceived(chatItem);
        }
    }

    /**
     * Adds gift-item and emoji-unlock clicks on top of the base listeners.
     */
    @Override
    public final void bindListeners() {
        super.bindListeners();
        binding.bottomBar.giftsView.setOnItemClickListener(giftClickListener);
        binding.bottomBar.emojisView.setOnUnlockClickListener(unlockClickListener);
    }

    @Override
    public void initViews() {
        binding.bottomBar.giftsView.setOnRechargeClickListener(rechargeClickListener);
        binding.countDown.setCountDownListener(this);
    }

    /**
     * With blur on, the local renderer is detached from the target layout and replaced by a
     * full-size, center-cropped image. That image shows the default background until the current
     * user's avatar bitmap, requested with size 80, loads and fades in. hidden picks giftLayout
     * when true and videoLayout when false. With blur off, or an invalid activity, the base layout
     * logic runs instead.
     */
    @Override
    public final void updateLayoutForInput(boolean hidden) {
        if (ConfigurationStore.getInstance().readBoolean("blur_switcher") && UIHelper.isValidActivity(getActivity())) {
            ViewGroup localViewTarget = hidden ? binding.giftLayout : binding.videoLayout;
            VideoCallManager manager = VideoCallManager.INSTANCE;
            if (null != localViewTarget) {
                View blurView = manager.localRenderer;
                // Removes the renderer only if it is a direct child of this target, so a renderer
                // parented elsewhere stays where it is.
                if (null != blurView && blurView.getParent() == localViewTarget) {
                    localViewTarget.removeView(manager.localRenderer);
                }
            }
            final ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LiveUtils.fadeInImage(imageView, getDefaultBackground(), getDefaultBackground());
            FragmentActivity activity = getActivity();
            User user = AuthManager.getInstance().currentUserModel();
            // With no current user the avatar request gets an empty URL, and the default
            // background stays.
            String url = user == null ? "" : user.getAvatarURL();
            GiftPayChecker.loadBitmap(activity, url, 80, new ImageTarget<Bitmap>() {
                @Override
                public final void onLoaded(Bitmap resource) {
                    LiveUtils.fadeInImage(imageView, resource, resource);
                }
            });
            // Added right after the load request, so the default background is visible until
            // onLoaded swaps in the avatar.
            localViewTarget.addView(imageView);
        } else {
            super.updateLayoutForInput(hidden);
        }
    }

    /**
     * Does nothing unless the account check on the prop's priority passes. If the prop's level is
     * reached, an asked-for gift is deferred until the view is visible and other gifts go straight
     * through the presenter; the panel then closes and the send is logged. If the level is not
     * reached, the coin store opens as it does for recharge, and the insufficient click is logged
     * with matchTag.
     */
    public final void sendGift(VCProto$VPBProp prop) {
        if (!LiveUtils.checkVerifiedAccount(prop.priority)) return;
        if (LiveUtils.hasReachedLevel(prop.type)) {
            boolean fromTJ = isTargetJid(prop.name);
            if (fromTJ) {
                runWhenVisible(new SendGiftCallback(this, prop));
            } else {
                String callId = getCallSid();
                String source = getPhoneSourceLabel();
                presenter.sendPropMessageWithCallback(prop, callId, source, "video_send_gift");
            }
            binding.bottomBar.giftsView.hideView();
            String peerJid = getPeerJid();
            String matchSource = getPhoneSourceLabel();
            String callPhoneSource = getCallPhoneSource();
            // The logged source tells apart gifts the anchor asked for from ones sent with the
            // gift button.
            String source = fromTJ ? "star_ask_for_gifts " : "gift_button";
            EventLogger.logGiftEvent("event_send_gift", peerJid, "video", prop, matchSource, source, callPhoneSource);
        } else {
            if (!binding.bottomBar.giftsView.hideView(new SendMessageCallback(this, "video_send_gift"), true)) {
                showCoinStore("video_send_gift");
            }
            String peerJid = getPeerJid();
            String callPhoneSource = getCallPhoneSource();
            EventLogger.logGiftEvent("event_click_gift_insufficient", peerJid, "video",
                    prop, matchTag, "", callPhoneSource);
        }
    }

    /**
     * Gates the call on the peer's unit price. If the check passes, the ringtone plays when
     * canStartCall allows it. A terminated fragment, a missing call or an offline anchor is logged
     * as a failure; otherwise the invite is sent. On a failed level check, the handler finishes
     * the activity when this is a retry, or shows recharge, in both cases after 200 ms.
     */
    public void startCall() {
        if (LiveUtils.isLevelUnlocked(UnitPriceManager.getInstance().getPrice(getPeerJid()).priceValue)) {
            if (canStartCall()) {
                LiveUtils.playRingtone();
            }
            long timestamp = SystemClock.elapsedRealtime();
            PresenceStatus status = anchorStatus;
            if (terminated.get() || null == call) {
                // Checked first, so a missing call never reaches putTransmitParam or
                // sendCallInvite below.
                EventLogger.logP2pCall("Failure", terminated.get(), call, status, getRoot(), source, getPeerJid(), getPrice());
            } else if (status == PresenceStatus.offline) {
                EventLogger.logP2pCall("Failure", terminated.get(), call, status, getRoot(), source, getPeerJid(), getPrice());
                if (anchorStatus == PresenceStatus.offline) {
                    LBEToast.createToast(getActivity(), R.string.star_is_offline, Toast.LENGTH_SHORT).show();
                } else {
                    String title = MiApp.instance.getResources().getString(R.string.toast_busy_title);
                    String content = MiApp.instance.getResources().getString(R.string.toast_busy_desc);
                    ToastFactory.createToast(MiApp.instance, title, content).show();
                }
            } else {
                // Records start_call as the action that logExitCall reports when the screen exits.
                initAction = "start_call";
                EventLogger.logP2pCall("Success", terminated.get(), call, status, getRoot(), source, getPeerJid(), getPrice());
                // Starts the connecting interval that cancelCall converts to seconds and logs.
                connectStartTime = SystemClock.elapsedRealtime();
                // Sent as the string true or false, depending on whether the contact is a friend.
                call.putTransmitParam("isFriend", String.valueOf(UIHelper.isFriend(contactJid)));
                boolean forReview = SessionManager.getInstance().isForReview();
                call.setSpecialCall(forReview);
                XMPPCallManager.shared().sendCallInvite(call);
                // Uploads attribution only for anchor contacts, and only when isSight is false.
                if (SessionManager.isAnchorId(contactJid)) {
                    if (!SessionManager.isSight()) {
                        LiveUtils.uploadAttribution(contactJid, UIHelper.getRoot(getContext()), matchSource);
                    }
                }
            }
            String count = getPeerJid();
            // Runs whatever branch was taken above. The single-jid online-status request is bound
            // to the fragment's DESTROY event through RxLifecycle, so its result is dropped after
            // destroy.
            if (SessionManager.isAnchorId(count)) {
                FragmentEvent event = FragmentEvent.DESTROY;
                RequestHelper.subscribe(RequestFactory.multiOnlineStatus(null, new String[]{count}, 0), RxLifecycle.bindUntilEvent(lifecycleSubject, event), new CallEndCallback(this, 16), new com.facebook.StreamErrorHandlers(18));
            }
        } else if (null != handler) {
            if (isRetryingCall) {
                handler.postDelayed(noCoinsFinisher, 200);
            } else {
                handler.postDelayed(rechargeRunnable, 200);
            }
        }
    }

    /**
     * Opens the coin store as a child fragment carrying story, contact and call context. It
     * attaches rechargeListener so a purchase or a close returns into startCall or the recharge
     * path. It then logs the billing show with the source and the current coin balance as a
     * string.
     */
    public final void showCoinStore(String source) {
        CoinStoreFragment fragment = CoinStoreFragment.newInstanceWithArgs(source, storyId, String.valueOf(storyStep), contactJid, getCallSid(), getSourceTypeOrEmpty());
        fragment.rechargeCallback = rechargeListener;
        fragment.show(getChildFragmentManager(), "CoinStoreFragment");
        AccountHelper.getInstance().getClass();
        long balance = AccountHelper.getBalance();
        EventParams eventParams = EventLogger.createParams();
        eventParams.put("source", source);
        eventParams.put("my_coins", String.valueOf(balance));
        EventLogger.sendEvent("event_video_billing_show", eventParams);
    }

    /**
     * Cancels each animator, then stops the intro video if it is playing. Exceptions from
     * stopPlayback are swallowed so that teardown continues, and isVideoPlaying ends false either
     * way.
     */
    public final void stopAnimations() {
        if (null != animators && animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                if (null != animator) {
                    animator.cancel();
                }
            }
        }
        if (isVideoPlaying) {
            if (null != binding) {
                try {
                    binding.liveInfo.videoView.stopPlayback();
                } catch (Exception ignored) {
                }
            }
        }
        isVideoPlaying = false;
    }

    /**
     * Not final, so subclasses can change what a completed purchase does; here it retries
     * startCall.
     */
    public void onPurchaseComplete() {
        startCall();
    }

    /**
     * In the shown code it only decides whether startCall plays the ringtone, and here it always
     * allows it.
     */
    public boolean canStartCall() {
        return true;
    }

    @Override
    public final void onCountDownStart() {
    }

    /**
     * Posts the tip task to the container only when this side placed the call.
     */
    public void showAnchorTip(String title) {
        if (isCaller) {
            binding.container.post(new com.facebook.ScreenTasks(10, this, title));
        }
    }

    /**
     * Recharge-status callback; it shows the reward recharge dialog only when the notifier reports
     * ready.
     */
    @Override
    public final void onResult() {
        if (!RechargeStatusNotifier.getInstance().isReady()) return;
        RewardCountDownManager.getInstance().showRechargeDialog(getActivity());
    }

    public final void showRechargeDialog() {
        // Set before the activity check, so the exit log reports recharge even if the dialog is
        // never shown.
        initAction = "recharge";
        if (UIHelper.isValidActivity(getActivity())) {
            LiveRechargeDialogFragment dialog = LiveRechargeDialogFragment.newInstance(getPeerJid(), source, getRoot(), storyId, String.valueOf(storyStep), getCallSid(), getSourceTypeOrEmpty());
            dialog.rechargeCallback = rechargeListener;
            try {
                // Exceptions from show are swallowed, and the call screen stays as it is.
                dialog.show(getChildFragmentManager(), "tag_video_chat");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Closes the input, gifts and emoji panels first. If hideViews returns false, the coin store
     * opens at once with the given action; otherwise opening is left to the callback passed in.
     */
    public final void showBillingForWidgets(final String action) {
        if (UIHelper.isValidActivity(getActivity())) {
            Callback<Boolean> callback = new Callback<Boolean>() {
                @Override
                public final void onResult(Boolean data) {
                    showCoinStore(action);
                }
            };
            if (!LiveUtils.hideViews(true, callback, new AbsWidgetView[]{binding.bottomBar.inputView, binding.bottomBar.giftsView, binding.bottomBar.emojisView})) {
                showCoinStore(action);
            }
        }
    }

    /**
     * Shares its toast text with the busy branch in startCall; handleTerminate uses it when a call
     * is rejected.
     */
    public void showBusyToast() {
        String title = MiApp.instance.getResources().getString(R.string.toast_busy_title);
        String content = MiApp.instance.getResources().getString(R.string.toast_busy_desc);
        ToastFactory.createToast(MiApp.instance, title, content).show();
    }

    /**
     * After the base cancel, it saves a history entry of type 4 whose start and end are both set
     * to the current time. It logs the connecting and stay durations, logs the exit at most once,
     * then finishes the activity.
     */
    @Override
    public final void cancelCall() {
        super.cancelCall();
        if (null != getOrCreateHistoryInfo()) {
            getOrCreateHistoryInfo().setVideoStartTime(System.currentTimeMillis());
            getOrCreateHistoryInfo().setVideoEndTime(System.currentTimeMillis());
            getOrCreateHistoryInfo().setVideoType(4);
            String source = getCallPhoneSource();
            String history = GiftPayChecker.toSourceLabel(source);
            getOrCreateHistoryInfo().setSource(history);
            VideoHistoryNotifier.INSTANCE.saveVideoHistory(getOrCreateHistoryInfo());
        }
        // Both durations are seconds computed by getElapsedSeconds from connectStartTime and
        // connectedAt.
        long connectingDuration = LiveUtils.getElapsedSeconds(connectStartTime);
        long stayDuration = LiveUtils.getElapsedSeconds(connectedAt);
        EventLogger.logUserConnectClickCancel(getPeerJid(), stayDuration, connectingDuration, anchorStatus, getRoot(), source);
        // initialized is shared with onDestroy, so whichever of the two runs first logs the exit
        // and the other skips it.
        if (!initialized.getAndSet(true)) {
            String matchSource = this.matchSource;
            String callId = getCallSid();
            String initAction = this.initAction;
            boolean isActive = this.isActive;
            ConcurrentHashMap eventParams = this.eventParams;
            String root = getRoot();
            PresenceStatus anchorStatus = this.anchorStatus;
            long[] timestamps = this.timestamps;
            long pubRTC = timestamps[0];
            long loadRTC = timestamps[1];
            EventLogger.logExitCall(matchSource, callId, initAction, isActive, eventParams, root, anchorStatus);
        }
        if (UIHelper.isValidActivity(getActivity())) {
            getActivity().finish();
        }
    }

    /**
     * Stops the presenter from sending further items while the recharge dialog shows the remaining
     * value. The dialog's action opens billing with video_insufficient, and onChange can turn
     * sending back on.
     */
    @Override
    public final void onProgressChanged(int remaining) {
        if (!UIHelper.isValidActivity(getActivity())) return;
        presenter.canSendNext = false;
        DialogHelper.showRechargeDialog(getActivity(), remaining, new Runnable() {
            @Override
            public void run() {
                showBillingForWidgets("video_insufficient");
            }
        });
    }

    @Override
    public void handleTerminate(String reason) {
        // A rejected call shows the busy toast; any other reason shows the call-ended toast.
        if (TextUtils.equals(reason, "rejected")) {
            showBusyToast();
        } else {
            int resId = R.string.video_call_end_tips;
            Context context = MiApp.instance;
            LBEToast.createToast(context, resId, Toast.LENGTH_SHORT).show();
        }
        // Failure events are logged only if the call never reached CONVERSATION, so a call that
        // ends after connecting is not counted as a failed connect.
        if (callState.getValue() != CallState.CONVERSATION) {
            String matchSource = this.matchSource;
            String target = getPeerJid();
            Call currentCall = call;
            String callPhoneSource = null == currentCall ? "" : currentCall.getPhoneSource();
            // The duration is wall-clock milliseconds since connectedAt.
            EventLogger.logVideochatConnectFailed(matchSource, reason, "call", target, callPhoneSource, getPrice(), "", System.currentTimeMillis() - connectedAt, getRoot());
            target = getPeerJid();
            String callSource = getCallPhoneSource();
            EventLogger.logVideochatConnectResult(System.currentTimeMillis() - connectedAt, target, callSource, "call", getPrice(), reason, getCurrentSid(), this.matchSource, false);
        }
        super.handleTerminate(reason);
    }

    /**
     * Refreshes the gift panel's coins with the given balance and recover flag before updating the
     * recharge status.
     */
    @Override
    public final void onSeekComplete(long balance, boolean recover) {
        binding.bottomBar.giftsView.updateCoins(balance, recover);
        RechargeStatusNotifier.getInstance().setStatus(257);
    }

    /**
     * Registers with the block-dialog, recharge-status and account registries that onDestroy
     * leaves, and sets the starting isVipUser value from the verified flag.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BlockDialogManager.getInstance().addListener(this);
        RechargeStatusNotifier.getInstance().addListener(this);
        AccountHelper.getInstance().getClass();
        isVipUser = AccountHelper.isVerified();
        SessionManager.getInstance().addAccountListener(this);
    }

    /**
     * Back counts as handled only when hideViews returns true for the three panels; with no
     * binding it is never handled.
     */
    @Override
    public final boolean onBackPressed() {
        if (null == binding) return false;
        return LiveUtils.hideViews(false, null, new AbsWidgetView[]{binding.bottomBar.inputView, binding.bottomBar.giftsView, binding.bottomBar.emojisView});
    }

    @Override
    public final void onCallBlur(String contactJid, boolean blurred) {
    }

    /**
     * Turns isVipUser on when the account is verified or its isBlocked flag is set; a null account
     * leaves it unchanged. It then refreshes the coins from the balance. When canPresent accepts
     * the presenter's elapsed count, sending is re-enabled, and outside review mode the countdown
     * is cancelled.
     */
    @Override
    public final void onChange(VCProto$AccountInfo info) {
        if (!isVipUser) {
            AccountHelper.getInstance().getClass();
            if (!AccountHelper.isVerified()) {
                AccountHelper.getInstance().getClass();
                VCProto$UserAccount account = AccountHelper.getUserAccount();
                if (account == null ? false : account.isBlocked) {
                    isVipUser = true;
                }
            } else {
                isVipUser = true;
            }
        }
        GiftsView giftsView = binding.bottomBar.giftsView;
        AccountHelper.getInstance().getClass();
        giftsView.updateCoins(AccountHelper.getBalance(), true);
        if (LivePresentPresenter.canPresent(presenter.getElapsedCount())) {
            presenter.canSendNext = true;
            if (!SessionManager.getInstance().isForReview()) {
                binding.countDown.cancel();
            }
        }
    }

    /**
     * Saves the blur switch and logs its new state. It shows the open or close tip, and toast
     * failures are printed and ignored. Turning blur off also restores beauty. Then it sends the
     * blur state and lays out again for the current gift mode, so updateLayoutForInput reads the
     * value just saved.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int resId;
        ConfigurationStore.getInstance().putBoolean2("blur_switcher", isChecked);
        String target = getPeerJid();
        EventParams eventParams = EventLogger.createParams();
        eventParams.put("star_jid", target);
        eventParams.put("blur_status", String.valueOf(isChecked));
        EventLogger.sendEvent("event_video_blur_status", eventParams);
        if (isChecked) {
            VideoCallManager.INSTANCE.getClass();
            resId = R.string.blur_open_tips;
            try {
                LBEToast.createToast(getActivity(), resId, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LBEToast.createToast(getActivity(), R.string.close_blur_tip, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.restoreBeauty();
        }
        sendBlurState(isChecked);
        if (UIHelper.isValidActivity(getActivity())) {
            updateLayoutForInput(isShowingGifts);
            updateLayoutForMode(isShowingGifts);
        }
    }

    /**
     * The hang-up view cancels the call first; the base click handling still runs for every view,
     * including that one.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.view_hangup) {
            cancelCall();
        }
        super.onClick(view);
    }

    /**
     * Exceptions from the base teardown are printed so the cleanup below still runs. The pending
     * 200 ms runnables are removed so they cannot finish the activity or show dialogs after
     * destroy. The exit log is skipped if cancelCall already wrote it.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopAnimations();
        if (!initialized.getAndSet(true)) {
            String matchSource = this.matchSource;
            String callId = getCallSid();
            String initAction = this.initAction;
            boolean isActive = this.isActive;
            ConcurrentHashMap eventParams = this.eventParams;
            String root = getRoot();
            PresenceStatus anchorStatus = this.anchorStatus;
            long[] timestamps = this.timestamps;
            long pubRTC = timestamps[0];
            long loadRTC = timestamps[1];
            EventLogger.logExitCall(matchSource, callId, initAction, isActive, eventParams, root, anchorStatus);
        }
        if (null != handler) {
            handler.removeCallbacks(noCoinsFinisher);
            handler.removeCallbacks(rechargeRunnable);
        }
        BlockDialogManager.getInstance().removeListener(this);
        RechargeStatusNotifier.getInstance().removeListener(this);
        SessionManager.getInstance().removeAccountListener(this);
    }

    /**
     * Clears any matching ripple-stop task from the main handler, then posts one with zero delay,
     * so the ripple stops on the main thread once the first frame shows.
     */
    @Override
    public final void onFirstFrameRendered() {
        RippleStopTask stopTask = new RippleStopTask(this);
        LiveUtils.getMainHandler().removeCallbacks(stopTask);
        LiveUtils.getMainHandler().postDelayed(stopTask, 0);
    }

    /**
     * Pauses the intro video only while it is marked as playing and the binding exists.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (isVideoPlaying) {
            if (null != binding) {
                binding.liveInfo.videoView.pause();
            }
        }
    }

    /**
     * Restarts the intro video if it was playing. A pending purchase becomes exactly one retried
     * startCall: the flag is cleared first and the retry marker is set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (isVideoPlaying) {
            if (null != binding) {
                binding.liveInfo.videoView.start();
            }
        }
        if (purchasePending) {
            purchasePending = false;
            isRetryingCall = true;
            startCall();
        }
    }

    @Override
    public final void onUpdateIce(String address) {
        super.onUpdateIce(address);
    }

    /**
     * Keeps the profile, and posts the anchor tip with its entityId unless this fragment is a
     * CallFragment.
     */
    @Override
    public final void onUserLoaded(UserProfile userProfile) {
        super.onUserLoaded(userProfile);
        userProfile3 = userProfile;
        if (!(VideoCallFragment2.this instanceof CallFragment)) {
            showAnchorTip(userProfile.entityId);
        }
    }

    /**
     * Stops the intro animations and video. If blur is saved as on, it checks the follow switch
     * and sends blur on before the base start runs, then sets the presenter's liveId from the
     * source label.
     */
    @Override
    public void onCallStarted() {
        stopAnimations();
        if (ConfigurationStore.getInstance().readBoolean("blur_switcher")) {
            if (null != binding) {
                binding.bottomBar.followCheck.setChecked(true);
            }
            sendBlurState(true);
        }
        super.onCallStarted();
        presenter.liveId = getPhoneSourceLabel();
    }

    /**
     * Detaches and cancels the countdown, so a finished call no longer reaches onCountDownFinish
     * through it.
     */
    @Override
    public final void onCallFinished() {
        super.onCallFinished();
        if (null != binding) {
            binding.countDown.setCountDownListener(null);
            binding.countDown.cancel();
        }
    }

    /**
     * The countdown reaching zero is treated as running out of coins. It records
     * count_down_finish, logs a coin_insufficient hang-up with the call's elapsed seconds and
     * source details, then hangs up. In review mode it also sets shouldLaunchActions.
     */
    @Override
    public final void onCountDownFinish() {
        if (SessionManager.getInstance().isForReview()) {
            shouldLaunchActions = true;
        }
        eventParams.put("error_reason", "count_down_finish");
        String peer = getPeerJid();
        long callDuration = LiveUtils.getElapsedSeconds(presenter.startTime);
        PresenceStatus status = anchorStatus;
        String source = matchSource;
        String sourceLabel = null == call ? "" : call.getPhoneSource();
        String feature = getCurrentSid();
        String sourcePrefix = getRoot();
        EventLogger.logVideoHangup(peer, "coin_insufficient", callDuration, status, source, sourceLabel, feature, sourcePrefix);
        hangUp();
    }

    /**
     * Returns an input listener whose text is used as a prop id. The click is logged even when no
     * prop matches, and only a match is sent through sendGift with all of its checks.
     */
    @Override
    public final Countable createLiveView() {
        return new InputDialogListener() {
            @Override
            public final void onCancel() {
            }

            @Override
            public final int getCount() {
                return 0;
            }

            @Override
            public final void onInput(String content) {
                VCProto$VPBProp prop = LiveUtils.findPropById(content);
                EventLogger.logActivitySuspendClick(prop, "video", getPeerJid());
                if (null != prop) {
                    sendGift(prop);
                }
            }
        };
    }

    /**
     * Uses the first album entry as the subtitle, or null when the user or album list is missing
     * or empty.
     */
    @Override
    public final String getUserSubtitle(UserProfile user) {
        return null != user && null != user.albums && user.albums.size() > 0 ? user.albums.get(0) : null;
    }
}
