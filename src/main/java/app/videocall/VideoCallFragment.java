/*
 * Runs the caller side of a one-to-one paid video call screen. onActivityCreated logs the page,
 * registers block, recharge and account listeners, and requests camera and microphone permissions.
 * onRequestPermissionsResult then places the call through startCall, or opens a recharge dialog
 * when coins don't cover coinPrice. A later recharge re-enters startCall through rechargeListener
 * or onResume. Gift taps, peer gift demands and emoji unlocks are checked against the balance and
 * go to the presenter or the coin store. The initialized flag makes the exit event log once,
 * whether the user hangs up or the fragment is destroyed.
 */
package app.videocall;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;
import com.lanreto.livechat.module.billing.ui.coinstore.LiveRechargeDialogFragment;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.module.dialog.BlockDialogManager;
import com.lanreto.livechat.module.live.present.AnchorCallPresenter;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.module.live.view.AbsWidgetView;
import com.lanreto.livechat.module.live.view.CountDownView;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.ui.widgets.video.VideoPlayer;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.UIHelper;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import account.UnitPriceManager;
import analytics.EventLogger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import api.request.ChatItem;
import api.request.MessageType;
import app.config3.ActivityPermissions;
import app.config3.AppConstants;
import auth.AuthManager;
import com.trello.rxlifecycle3.RxLifecycle;
import app.databinding.LiveRoomBinding;
import di.components.DispatchingCallback;
import params.EventParams;
import friend.FriendManager;
import gift.GiftUtils;
import imaging.ImageTarget;
import ui.callback.Countable;
import ui.callback.InputDialogListener;
import com.trello.rxlifecycle3.android.FragmentEvent;
import app.live.util.CallState;
import app.live.util.DialogHelper;
import app.live.util.LiveUtils;
import app.live.util.VideoCallManager;
import app.live.util.VideoHistoryNotifier;
import app.message.ChatMessageInfo;
import permission.PermissionHelper;
import app.config2.ConfigurationStore;
import app.model2.PresenceStatus;
import fragment.FriendStatus;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.VpbDealMapper;
import com.facebook.ScreenTasks;
import app.ui.toast.ToastFactory;
import app.image.FastBlurTransformation;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;

import java.util.ArrayList;

public class VideoCallFragment extends VideoChatFragment
        implements CountDownView.CountDownListener,
        BlockDialogManager.DialogListener, RechargeStatusNotifier.ResultListener,
        AccountInfoListener, VideoPlayer.OnCompletionListener {
    public static final int ZERO_VALUE = 0;
    /**
     * Per-call price for the peer, read in initViews. getPrice formats it, and
     * onRequestPermissionsResult, onResume and the page events pass it to
     * LiveUtils.isLevelUnlocked.
     */
    public int coinPrice;
    /**
     * stopVideo cancels these animators and strips their listeners.
     */
    public final ArrayList<ValueAnimator> animators = new ArrayList<>();
    /**
     * Last peer profile from onUserLoaded. handleTerminate copies its avatar and name to the
     * session notifier before the notification prompt.
     */
    public UserProfile userProfile2;
    /**
     * True while the waiting preview video plays. It gates pause in onPause, restart in
     * resumeVideo and playback stop in stopVideo, which clears it.
     */
    public boolean videoPlaying;
    /**
     * hasCheckedCoins starts as the account's verified state, and onChange latches it to true once
     * the account is verified or blocked. pendingPurchase is set when the recharge dialog closes
     * with a reward ready. onResume consumes it once to retry the call or close the screen.
     */
    public boolean hasCheckedCoins, pendingPurchase;

    /**
     * The peer's latest gift-demand message, set by showGiftDemand and null until the first
     * demand. GiftSendClickListener logs its type, content and sender, and GiftSendCallback marks
     * it read.
     */
    public ChatMessageInfo chatMessage;
    /**
     * Lets startCall act only once, although the permission result, the recharge callback and
     * onResume can each call it.
     */
    public boolean callStarted = false;

    //coin store dialog callback
    public final CoinStoreCallback rechargeListener = new CoinStoreCallback() {
        // A true state from the recharge dialog places the call; false is ignored here.
        @Override
        public void onStateChanged(boolean ready) {
            if (ready) {
                startCall();
            }
        }

        // Runs when the recharge dialog closes. With a reward ready, the reward recharge dialog
        // opens and pendingPurchase makes onResume retry the call. Otherwise noCoinsTask closes
        // the screen 200 ms later. Nothing happens once the activity is no longer valid.
        @Override
        public void onCloseRequested() {
            if (UIHelper.isValidActivity(getActivity())) {
                if (RechargeStatusNotifier.getInstance().isReady()) {
                    RewardCountDownManager.getInstance().showRechargeDialog(getActivity());
                    pendingPurchase = true;
                    RechargeStatusNotifier.getInstance().setStatus(257);
                } else {
                    handler.postDelayed(noCoinsTask, 200L);
                }
            }
        }
    };

    /**
     * Closes the call screen for lack of coins. It records error_reason so the exit event logged
     * later in onDestroy or on hangup carries it. The activity is checked again because this runs
     * delayed.
     */
    public final Runnable noCoinsTask = new Runnable() {
        @Override
        public void run() {
            if (UIHelper.isValidActivity(getActivity())) {
                eventParams.put("error_reason", "no_enough_coins");
                getActivity().finish();
            }
        }
    };

    /**
     * Opens the recharge dialog without the price argument. onDestroy removes it from handler in
     * case it is still queued.
     */
    public final Runnable rechargeTask = new Runnable() {
        @Override
        public void run() {
            showRecharge(false);
        }
    };

    /**
     * Recharge button in the gift panel. hideView reports whether it started a hide animation
     * carrying a FeatureCallback. When it did not, the coin store opens here directly with the
     * same video_recharge source.
     */
    public final Callback<Boolean> rechargeClickListener = new Callback<Boolean>() {
        @Override
        public void onResult(Boolean value) {
            boolean animated = binding.bottomBar.giftsView.
                    hideView(new FeatureCallback(VideoCallFragment.this,
                            "video_recharge"), true);
            if (!animated) {
                showCoinStore(null, "video_recharge");
            }
        }
    };

    public final OnItemClickListener<VCProto$VPBProp> giftItemClickListener = new OnItemClickListener<VCProto$VPBProp>() {
        @Override
        public void onItemClick(VCProto$VPBProp vpbProp) {
            sendGift(VideoCallFragment.this, vpbProp);
        }
    };

    /**
     * Shared send path for gift-panel taps and input from the live view. When
     * LiveUtils.checkVerifiedAccount rejects the prop's priority, nothing happens. With enough
     * coins the gift goes out and the panel closes. Otherwise the panel closes toward the coin
     * store and an insufficient-coins event is logged.
     */
    public static void sendGift(VideoCallFragment fragment, VCProto$VPBProp vpbProp) {
        if (!LiveUtils.checkVerifiedAccount(vpbProp.priority))
            return;
        //check if user has enough coins
        if (LiveUtils.hasReachedLevel(vpbProp.type)) {
            // isTargetJid decides whether this is the gift the peer requested. Such a gift waits
            // for the fragment to be visible and is sent through SendPropCallback, and its log
            // source becomes star_ask_for_gifts instead of gift_button.
            boolean isStarAskGifts = fragment.isTargetJid(vpbProp.name);
            if (isStarAskGifts) {
                fragment.runWhenVisible(
                        new SendPropCallback(fragment, vpbProp));
            } else {
                fragment.presenter.sendPropMessage(vpbProp, fragment.getCallSid(), fragment.getPhoneSourceLabel());
            }
            fragment.binding.bottomBar.giftsView.hideView();
            EventLogger.logGiftEvent("event_send_gift", fragment.getPeerJid(), "video",
                    vpbProp, fragment.getPhoneSourceLabel(), isStarAskGifts ? "star_ask_for_gifts " : "gift_button", fragment.getCallPhoneSource());
        } else {
            // As in rechargeClickListener, if hiding the panel started no animation, the coin
            // store opens directly with the video_send_gift source.
            boolean animated = fragment.binding.bottomBar.giftsView.
                    hideView(new FeatureCallback(fragment,
                            "video_send_gift"), true);
            if (!animated) {
                fragment.showCoinStore(null, "video_send_gift");
            }
            EventLogger.logGiftEvent("event_click_gift_insufficient", fragment.getPeerJid(), "video",
                    vpbProp, fragment.getPhoneSourceLabel(), "", fragment.getCallPhoneSource());
        }
    }

    /**
     * Unlocks an emoji category. presenter.isInsufficient(category.count) decides whether the
     * balance covers it. When it does not and the activity is valid, a reminder dialog with
     * UnlockEmojiTask takes over and no request is made.
     */
    public final OnItemClickListener<VCProto$MaterialCategory> unlockClickListener = new OnItemClickListener<VCProto$MaterialCategory>() {
        @Override
        public void onItemClick(VCProto$MaterialCategory category) {
            boolean isInsufficient = presenter.isInsufficient(category.count);
            boolean reminderShown = false;
            if (isInsufficient && UIHelper.isValidActivity(getActivity())) {
                DialogHelper.showReminderDialog(getActivity(), new UnlockEmojiTask(VideoCallFragment.this));
                reminderShown = true;
            }
            // unlock through the server unless the reminder dialog took over
            if (!reminderShown) {
                // The vpb_deal request carries action set to AppConstants.modeFull and id set to
                // the category id. The subscription is kept in callbackSet, and
                // PurchaseSuccessHandler and PurchaseErrorHandler receive the outcome.
                RequestParams params = new RequestParams();
                params.putValue(AppConstants.modeFull, "action");
                params.putValue(String.valueOf(category.categoryId), "id");
                callbackSet.add(RequestHelper.subscribe(
                        RemoteRequests.fetchWith("vpb_deal", new VpbDealMapper(params)),
                        new PurchaseSuccessHandler(VideoCallFragment.this),
                        new PurchaseErrorHandler(VideoCallFragment.this),
                        new NoOpAction()));
            }
        }
    };

    /**
     * Gives up on a call that never connected. It logs event_user_connect_failed and shows an
     * offline or busy toast chosen by anchorStatus. It then releases resources, reports the call
     * finished and closes the activity. Hangup and onDestroy remove it from the handlers.
     */
    public final Runnable connectFailedTask = new Runnable() {
        @Override
        public void run() {
            if (UIHelper.isValidActivity(getActivity())) {
                String peerJid = getPeerJid();
                // anchorStatus here still means the field, because the local of that name is
                // declared below. A null status becomes the text null in reason but unknown in
                // anchor_status.
                String earlyCancel = String.valueOf(anchorStatus);
                long waitTimeMillis = LiveUtils.getElapsedSeconds(connectedAt);
                long realConnectTimeMillis = LiveUtils.getElapsedSeconds(connectStartTime);
                // Without arguments the source defaults to star_video. With arguments it is
                // whatever string the source key holds, which may be null.
                String source = getArguments() == null ?
                        "star_video" : getArguments().getString("source");
                String anchorStatus = VideoCallFragment.this.anchorStatus == null ?
                        "unknown" : String.valueOf(VideoCallFragment.this.anchorStatus);
                String root = getRoot();
                EventParams eventParams = androidx.appcompat.widget.EventParamHelpers.twoEntries("star_jid", peerJid, "reason", earlyCancel);

                eventParams.put("source", source);
                eventParams.put("wait_time_millis", String.valueOf(waitTimeMillis));
                eventParams.put("real_connecting_time", String.valueOf(realConnectTimeMillis));
                eventParams.put("anchor_status", anchorStatus);
                eventParams.put("root", root);
                EventLogger.sendEvent("event_user_connect_failed", eventParams);

                LBEToast.createToast(getActivity(),
                        VideoCallFragment.this.anchorStatus == PresenceStatus.offline ? R.string.star_is_offline : R.string.host_is_busy, Toast.LENGTH_SHORT).show();
                releaseResources();
                onCallFinished();
                if (UIHelper.isValidActivity(getActivity())) {
                    getActivity().finish();
                }
            }
        }
    };

    /**
     * Runs when the block dialog is dismissed. It logs the block with the seconds since
     * presenter.startTime, marks error_reason as block for the exit event, then hangs up.
     */
    @Override
    public final void onDismissed() {
        String peerJid = getPeerJid();
        EventLogger.logVideoChatUserBlocked(LiveUtils.getElapsedSeconds(presenter.startTime), peerJid);
        eventParams.put("error_reason", "block");
        hangUp();
    }

    /**
     * Sets the fragment up as the caller in the CALL state and shows the waiting screen. The
     * blurred background loads asynchronously, so the target reads binding only when the bitmap
     * arrives and skips it if the view is gone. coinPrice is taken from the peer's unit price.
     */
    @Override
    public final void initViews() {
        isCaller = true;
        callState.setValue(CallState.CALL);
        binding.liveInfo.loadingImage.setVisibility(View.VISIBLE);
        binding.liveInfo.loadingImage.setImageResource(R.drawable.bg_flow);
        binding.topBar.lottieView.setVisibility(View.GONE);
        binding.ripple.setVisibility(View.GONE);
        if (getContext() != null) {
            Context context = getContext();
            ImageTarget<Bitmap> target = new ImageTarget<Bitmap>() {
                @Override
                public void onLoaded(Bitmap resource) {
                    LiveRoomBinding binding = VideoCallFragment.this.binding;
                    if (binding != null)
                        binding.liveInfo.backgroundImage.setImageBitmap(resource);
                }
            };
            Glide.with(context).asBitmap()
                    .load(R.drawable.bg_waiting)
                    .apply(GiftPayChecker.imageOptions())
                    .transform(new FastBlurTransformation(4, 5))
                    .into(target);
        }
        ConfigurationStore.getInstance().readBoolean("blur_switcher");

        binding.bottomBar.giftsView.setOnRechargeClickListener(rechargeClickListener);
        binding.countDown.setCountDownListener(this);
        coinPrice = UnitPriceManager.getInstance().getPrice(getPeerJid()).priceValue;
        if (getArguments() != null)
            matchSource = getArguments().getString("source");
    }

    @Override
    public final LivePresentPresenter createPresenter() {
        return new AnchorCallPresenter(getActivity(), this);
    }

    /**
     * With the blur switch on, the video renderers in the target container are removed: the gift
     * layout when giftWindow is true, else the video layout. A full-size image replaces them,
     * first showing the default background and then the current user's avatar loaded at size 80.
     * With no current user the avatar URL is empty. With the switch off, the base layout applies.
     */
    @Override
    public final void updateLayoutForInput(boolean giftWindow) {
        if (ConfigurationStore.getInstance().readBoolean("blur_switcher")
                && UIHelper.isValidActivity(getActivity())) {
            ViewGroup container = giftWindow ? binding.giftLayout : binding.videoLayout;
            //first step, clear all renderer
            VideoCallManager.INSTANCE.removeView(container);
            //second step, replace fake ui to current container.
            final ImageView backgroundView = new ImageView(getActivity());
            backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            LiveUtils.fadeInImage(backgroundView,
                    getDefaultBackground(), getDefaultBackground());

            User user = AuthManager.getInstance().currentUserModel();
            GiftPayChecker.loadBitmapWithSize(getActivity(),
                    user == null ? "" : user.getAvatarURL(), 80,
                    new ImageTarget<Bitmap>() {
                        @Override
                        public void onLoaded(Bitmap resource) {
                            LiveUtils.fadeInImage(backgroundView, resource, resource);
                        }
                    });
            container.addView(backgroundView);
        } else {
            super.updateLayoutForInput(giftWindow);
        }
    }

    @Override
    public final void onCountDownStart() {
    }

    /**
     * Opens the reward recharge dialog only if the recharge notifier reports ready.
     */
    @Override
    public final void onResult() {
        if (RechargeStatusNotifier.getInstance().isReady()) {
            RewardCountDownManager.getInstance().showRechargeDialog(getActivity());
        }
    }

    /**
     * Price label for the P2P, connect and cancel logs; for example, coinPrice 60 gives 60coin.
     */
    @Override
    public final String getPrice() {
        return coinPrice + "coin";
    }

    /**
     * Places the call once. If the session is terminated or no call exists, only a failure is
     * logged, and callStarted stays set, so later calls do nothing. Otherwise the call is tagged
     * with the friend and review flags and the invite is sent. The state recheck is then
     * scheduled, attribution is uploaded for anchor peers outside sight mode, and a local
     * broadcast announces the P2P call.
     */
    public final void startCall() {
        if (callStarted) return;
        callStarted = true;
        LiveUtils.playRingtone();
        SystemClock.elapsedRealtime();
        PresenceStatus status = anchorStatus;
        if (terminated.get() || call == null) {
            EventLogger.logP2pCall("Failure", terminated.get(), call, status, getRoot(), source, getPeerJid(), getPrice());
        } else {
            EventLogger.logP2pCall("Success", terminated.get(), call, status, getRoot(), source, getPeerJid(), getPrice());
            connectStartTime = SystemClock.elapsedRealtime();
            initAction = "start_call";
            // The friend flag and the review flag must be set on the call before sendCallInvite
            // transmits it.
            call.putTransmitParam("isFriend", String.valueOf(UIHelper.isFriend(contactJid)));
            call.setSpecialCall(SessionManager.getInstance().isForReview());
            XMPPCallManager.shared().sendCallInvite(call);
            scheduleStateRecheck();
            if (SessionManager.isAnchorId(contactJid) && !SessionManager.isSight()) {
                LiveUtils.uploadAttribution(contactJid, UIHelper.getRoot(getContext()), matchSource);
            }
            LocalBroadcastManager.getInstance(getActivity())
                    .sendBroadcast(new Intent("com.lanreto.live.chat.send_p2p_call"));
        }
        // For an anchor peer, the online status of that one jid is requested whether or not the
        // invite went out. The request is bound to end at fragment DESTROY, and its result reaches
        // this fragment through DispatchingCallback.
        String targetId = getPeerJid();
        if (SessionManager.isAnchorId(targetId)) {
            RequestHelper.subscribe(
                    RequestFactory.multiOnlineStatus(null, new String[]{targetId}, 0),
                    RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY),
                    new DispatchingCallback(this, 12),
                    new com.facebook.StreamChecks(20)
            );
        }
    }

    @Override
    public final void updateAccountBadge(VCProto$AccountInfo accountInfo) {
        super.updateAccountBadge(accountInfo);
        // The friend price is the goddess account's field 1 (level), the other its field 3
        // (charmValue).
        if (friendStatus == FriendStatus.FRIEND) {
            presenter.elapsedDivisor = accountInfo.goddessAccount.level;
        } else {
            presenter.elapsedDivisor = accountInfo.goddessAccount.charmValue;
        }
    }

    /**
     * Called with the remaining time as credit runs low. It sets presenter.canSendNext to false
     * until onChange sets it back, and offers a recharge dialog whose action opens the coin store
     * with source video_insufficient.
     */
    @Override
    public final void onProgressChanged(int remainTime) {
        if (!UIHelper.isValidActivity(getActivity()))
            return;
        presenter.canSendNext = false;
        DialogHelper.showRechargeDialog(getActivity(), remainTime,
                new Runnable() {
                    @Override
                    public void run() {
                        showRechargeWithSource("video_insufficient");
                    }
                });
    }

    /**
     * Ends the call when the countdown runs out. In a review session it sets shouldLaunchActions.
     * It records count_down_finish for the exit event, logs a hangup with reason coin_insufficient
     * and the elapsed seconds, then hangs up. The call is read once into a local, so the null
     * check and getPhoneSource see the same object.
     */
    @Override
    public final void onCountDownFinish() {
        if (SessionManager.getInstance().isForReview()) {
            shouldLaunchActions = true;
        }
        eventParams.put("error_reason", "count_down_finish");
        Call call = this.call;
        EventLogger.logVideoHangup(getPeerJid(), "coin_insufficient", LiveUtils.getElapsedSeconds(presenter.startTime),
                anchorStatus, matchSource,
                call == null ? "" : call.getPhoneSource(),
                getCurrentSid(), getRoot());
        hangUp();
    }

    /**
     * The live input view treats the entered text as a prop id. The click is logged even when no
     * prop matches, and only a found prop goes through sendGift. getCount always reports zero and
     * cancelling does nothing.
     */
    @Override
    public final Countable createLiveView() {
        return new InputDialogListener() {
            @Override
            public void onInput(String text) {
                VCProto$VPBProp vpbProp = LiveUtils.findPropById(text);
                EventLogger.logActivitySuspendClick(vpbProp, "video", getPeerJid());
                if (vpbProp != null)
                    sendGift(VideoCallFragment.this, vpbProp);
            }


            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Attaches the gift and emoji panel listeners after the base bindings.
     */
    @Override
    public final void bindListeners() {
        super.bindListeners();
        binding.bottomBar.giftsView.setOnItemClickListener(giftItemClickListener);
        binding.bottomBar.emojisView.setOnUnlockClickListener(unlockClickListener);
    }

    /**
     * Handles the call ending with reason arg: rejected shows the busy toast, and any other reason
     * shows the generic end toast. If the call never reached CONVERSATION, it is logged as a
     * failed connection with the milliseconds since connectedAt. For local_timeout or rejected,
     * the notifier gets the peer's avatar and name, if the profile loaded, before the notification
     * prompt. The base handling runs last.
     */
    @Override
    public final void handleTerminate(String arg) {
        if (TextUtils.equals(arg, "rejected")) {
            MiApp app = MiApp.instance;
            ToastFactory.createToast(app,
                    app.getResources().getString(R.string.toast_busy_title),
                    MiApp.instance.getResources().getString(R.string.toast_busy_desc)
            ).show();
        } else {
            LBEToast.createToast(MiApp.instance, R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
        }
        if (callState.getValue() != CallState.CONVERSATION) {
            EventLogger.logVideochatConnectFailed(matchSource, arg, "call",
                    getPeerJid(), getCallPhoneSource(), getPrice(), "",
                    System.currentTimeMillis() - connectedAt, getRoot());
            EventLogger.logVideochatConnectResult(System.currentTimeMillis() - connectedAt,
                    getPeerJid(), getCallPhoneSource(), "call", getPrice(), arg, getCurrentSid(),
                    matchSource, false);
        }
        if (TextUtils.equals(arg, "local_timeout")
                || TextUtils.equals(arg, "rejected")) {
            if (userProfile2 != null) {
                SessionManager.getInstance().notifier.avatarUrl = userProfile2.avatarUrl;
                SessionManager.getInstance().notifier.name = userProfile2.name;
            }
            //show enable notification prompt here.
            NotificationHelper.showNotificationPrompt(getActivity());
        }
        super.handleTerminate(arg);
    }

    /**
     * Stores the profile and loads the peer avatar into both the small avatar and the background.
     * As caller it also posts a ScreenTasks job to the container. The bitmap callback checks
     * binding because it can arrive after the view is destroyed.
     */
    @Override
    public final void onUserLoaded(UserProfile userProfile) {
        super.onUserLoaded(userProfile);

        if (isCaller) {
            binding.container.post(new ScreenTasks(11, this, userProfile));
        }
        this.userProfile2 = userProfile;
        GiftPayChecker.loadImageInto(binding.liveInfo.backgroundAvatar,
                SessionManager.getProfileAvatar(userProfile));
        if (getContext() != null) {
            GiftPayChecker.loadBitmap(
                    getContext(), SessionManager.getProfileAvatar(userProfile2),
                    new ImageTarget<Bitmap>() {
                        @Override
                        public void onLoaded(Bitmap resource) {
                            LiveRoomBinding binding = VideoCallFragment.this.binding;
                            if (binding != null)
                                binding.liveInfo.backgroundImage.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * Runs when account info changes. It latches hasCheckedCoins once the account is verified or
     * blocked and refreshes the coin display. If the presenter's elapsed count lets it present, it
     * sets canSendNext and, outside review sessions, cancels the low-credit countdown.
     */
    @Override
    public final void onChange(VCProto$AccountInfo info) {
        if (!hasCheckedCoins) {
            VCProto$UserAccount account;
            if (AccountHelper.getInstance().isVerified()
                    || ((account = AccountHelper.getInstance().getUserAccount()) != null && account.isBlocked)) {
                hasCheckedCoins = true;
            }
        }
        binding.bottomBar.giftsView.updateCoins(AccountHelper.getInstance().getBalance(), true);
        if (LivePresentPresenter.canPresent(presenter.getElapsedCount())) {
            presenter.canSendNext = true;
            if (!SessionManager.getInstance().isForReview()) {
                binding.countDown.cancel();
            }
        }
    }

    @Override
    public final void onCallBlur(String jid, boolean blur) {
    }

    /**
     * Uses the first album entry as the subtitle. It returns null for no profile, no albums or an
     * empty list.
     */
    @Override
    public final String getUserSubtitle(UserProfile profile) {
        if (profile != null && profile.albums != null && profile.albums.size() > 0) {
            return profile.albums.get(0);
        }
        return null;
    }

    /**
     * Back is handed to hiding the input, gift and emoji panels with no callback, and that result
     * is returned. It returns false when the view is already gone.
     */
    @Override
    public final boolean onBackPressed() {
        if (binding == null)
            return false;
        return LiveUtils.hideViews(false, null, new AbsWidgetView[]{
                binding.bottomBar.inputView, binding.bottomBar.giftsView,
                binding.bottomBar.emojisView});
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoPlaying && binding != null)
            binding.liveInfo.videoView.pause();
    }

    /**
     * Resumes the preview video, then consumes pendingPurchase once. If coins now cover coinPrice
     * the call starts. Otherwise noCoinsTask is posted with no delay and closes the screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        resumeVideo();
        if (pendingPurchase) {
            pendingPurchase = false;
            if (LiveUtils.isLevelUnlocked(coinPrice)) {
                startCall();
            } else {
                handler.postDelayed(noCoinsTask, 0L);
            }
        }
    }

    /**
     * Hides the first child of the video layout and starts the preview video. onCompletion calls
     * this again, so the preview loops.
     */
    public final void resumeVideo() {
        if (videoPlaying && binding != null) {
            if (binding.videoLayout.getChildCount() > 0) {
                binding.videoLayout.getChildAt(0).setVisibility(View.INVISIBLE);
            }
            binding.liveInfo.videoView.start();
        }
    }

    @Override
    public final void onCompletion(VideoPlayer videoPlayer) {
        resumeVideo();
    }

    /**
     * Updates the coin display with the two received values and sets the recharge notifier status
     * to 257, as onCloseRequested does.
     */
    @Override
    public final void onSeekComplete(long isAndroid, boolean isIOS) {
        binding.bottomBar.giftsView.updateCoins(isAndroid, isIOS);
        RechargeStatusNotifier.getInstance().setStatus(257);
    }

    /**
     * Runs once connected. It logs a successful connect result, lets the base class start and
     * stops the waiting video. If the blur switch is on, it checks the follow box and sends blur
     * state true. It records the phone source label as presenter.liveId.
     */
    @Override
    public final void onCallStarted() {
        EventLogger.logVideochatConnectResult(
                System.currentTimeMillis() - connectedAt, getPeerJid(),
                getCallPhoneSource(), "call", getPrice(), "", getCurrentSid(),
                matchSource, true);
        super.onCallStarted();
        stopVideo();

        if (ConfigurationStore.getInstance().readBoolean("blur_switcher")) {
            if (binding != null)
                binding.bottomBar.followCheck.setChecked(true);
            sendBlurState(true);
        }
        presenter.liveId = getPhoneSourceLabel();
    }

    @Override
    public final void cancelCall() {
        super.cancelCall();
    }

    /**
     * Clears isConnected after the base class finishes the call.
     */
    @Override
    public final void onCallFinished() {
        super.onCallFinished();
        if (isConnected) {
            isConnected = false;
        }
    }

    /**
     * Stops the loading ripple through a RippleStopTask posted to the main handler.
     */
    @Override
    public final void onFirstFrameRendered() {
        Runnable stopLoading = new RippleStopTask(this);
        LiveUtils.getMainHandler().removeCallbacks(stopLoading);
        LiveUtils.getMainHandler().postDelayed(stopLoading, 0L);
    }

    /**
     * Tears the waiting preview down; onCallStarted and onDestroy both call it. Animator and
     * playback errors are swallowed so the remaining teardown still runs, and the binding checks
     * cover a destroyed view. After the first run videoPlaying is false, so a later run skips
     * stopping playback but still releases and hides the player.
     */
    public final void stopVideo() {
        try {
            for (ValueAnimator ani : animators) {
                if (ani != null) {
                    ani.removeAllListeners();
                    ani.cancel();
                }
            }
        } catch (Exception e) {
        }
        if (videoPlaying && binding != null) {
            if (binding.videoLayout.getChildCount() > 0) {
                binding.videoLayout.getChildAt(0).setVisibility(View.VISIBLE);
            }
            try {
                binding.liveInfo.videoView.stopPlayback();
            } catch (Exception e) {
            }
        }

        videoPlaying = false;
        if (binding != null) {
            binding.liveInfo.videoView.setOnCompletionListener(null);
            binding.liveInfo.videoView.release();
            binding.liveInfo.videoView.setVisibility(View.GONE);
            binding.liveInfo.loadingImage.setVisibility(View.GONE);
            binding.topBar.connectingAnimation.cancelAnimation();
        }
    }

    /**
     * Exceptions from the base onDestroy are printed and swallowed so the local teardown still
     * happens. The exit event is logged here only if the hangup path has not done it, since
     * initialized flips on the first getAndSet. Handler tasks are removed and the three listeners
     * added in onActivityCreated are unregistered.
     */
    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopVideo();
        LiveUtils.getMainHandler().removeCallbacks(connectFailedTask);
        if (!initialized.getAndSet(true)) {
            long startTimestamp = timestamps[0];
            long endTimestamp = timestamps[1];
            EventLogger.logExitCall(matchSource, getCallSid(), initAction, isActive,
                    eventParams, getRoot(), anchorStatus);
        }
        if (handler != null) {
            handler.removeCallbacks(noCoinsTask);
            handler.removeCallbacks(rechargeTask);
        }
        BlockDialogManager.getInstance().removeListener(this);
        RechargeStatusNotifier.getInstance().removeListener(this);
        SessionManager.getInstance().removeAccountListener(this);
    }

    /**
     * Logs event_user_connect_page, registers the block, recharge and account listeners that
     * onDestroy removes, and seeds hasCheckedCoins. It then logs event_video_chat_connect_page
     * with the price and whether coins suffice. friend_type is goddess or user for friends and
     * empty otherwise.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.topBar.connectingAnimation.setVisibility(View.GONE);
        binding.topBar.closeView.setOnClickListener(this);
        binding.bottomBar.signature.setText(R.string.gift_demand_desc);

        String jid = getPeerJid();
        String source = getArguments() == null ? "star_video" :
                getArguments().getString("source");
        EventParams params = EventLogger.createParams();
        params.put("star_jid", jid);
        params.put("source", source);

        EventLogger.sendEvent("event_user_connect_page", params);

        BlockDialogManager.getInstance().addListener(this);
        RechargeStatusNotifier.getInstance().addListener(this);
        hasCheckedCoins = AccountHelper.getInstance().isVerified();
        SessionManager.getInstance().addAccountListener(this);
        String jid2 = getPeerJid();
        String source2 = matchSource;
        String callPhoneSource = getCallPhoneSource();
        String price = getPrice();
        boolean coinRequirement = LiveUtils.isLevelUnlocked(coinPrice);
        String callSid = getCurrentSid();
        EventParams params2 = androidx.appcompat.widget.EventParamHelpers.twoEntries("target_jid", jid2, "call_in_source", "other");
        params2.put("is_goddess", String.valueOf(UIHelper.isAnchor(jid2)));
        params2.put("source", source2);
        params2.put("price", price);
        params2.put("friend_state", UIHelper.isFriend(jid2) ? "friend" : "noFriend");
        params2.put("friend_type", UIHelper.isFriend(jid2) ? UIHelper.isAnchor(jid2)
                ? "goddess" : "user" : "");
        params2.put("phone_type", "call");
        params2.put("phone_source", callPhoneSource);
        params2.put("coins_enough", String.valueOf(coinRequirement));
        params2.put("call_sid", callSid);
        EventLogger.sendEvent("event_video_chat_connect_page", params2);
        // The call is placed once the camera and microphone are granted (onRequestPermissionsResult).
        PermissionHelper.requestPermissions(this, 0, ActivityPermissions.REQUIRED_PERMISSIONS);
    }

    /**
     * Handles a hangup tap. It logs the cancel with the milliseconds since callStartTime, cancels
     * the call and saves a history entry of type 4 whose start and end are both now. It then stops
     * the connect-failed timer, logs the exit event if not yet logged and closes the activity. The
     * base onClick runs for every view, this one included.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_hangup) {
            long elapsedTime = System.currentTimeMillis() - callStartTime;
            String jid = getPeerJid();
            String source = matchSource;
            String callPhoneSource = getCallPhoneSource();
            String price = getPrice();
            boolean coinRequirement = LiveUtils.isLevelUnlocked(coinPrice);
            EventLogger.logVideoChatConnectClickCancel(elapsedTime, jid, source, "call", callPhoneSource, price,
                    getRoot(), getCurrentSid(), coinRequirement);
            EventLogger.logVideochatConnectResult(System.currentTimeMillis() - connectedAt,
                    getPeerJid(), getCallPhoneSource(), "call", getPrice(),
                    "hangup", getCurrentSid(), matchSource, false);
            super.cancelCall();
            if (getOrCreateHistoryInfo() != null) {
                getOrCreateHistoryInfo().setVideoStartTime(System.currentTimeMillis());
                getOrCreateHistoryInfo().setVideoEndTime(System.currentTimeMillis());
                getOrCreateHistoryInfo().setVideoType(4);
                getOrCreateHistoryInfo().setSource(GiftPayChecker.normalizeSource(getCallPhoneSource()));
                VideoHistoryNotifier.INSTANCE.saveVideoHistory(getOrCreateHistoryInfo());
            }
            long waitConnectDurationMilliSecond = LiveUtils.getElapsedSeconds(connectStartTime);
            EventLogger.logUserConnectClickCancel(getPeerJid(), LiveUtils.getElapsedSeconds(connectedAt),
                    waitConnectDurationMilliSecond, anchorStatus, getRoot(),
                    this.source);

            handler.removeCallbacks(connectFailedTask);
            FriendManager.getInstance().removeListener(this);

            if (!initialized.getAndSet(true)) {
                long startTimestamp = timestamps[0];
                long endTimestamp = timestamps[1];
                EventLogger.logExitCall(matchSource, getCallSid(), initAction, isActive,
                        eventParams, getRoot(), anchorStatus);
            }
            if (UIHelper.isValidActivity(getActivity())) {
                getActivity().finish();
            }
        }
        super.onClick(v);
    }

    /**
     * Starts the low-credit countdown with the given time.
     */
    @Override
    public final void onPlaybackTime(long i) {
        binding.countDown.start(i);
    }


    /**
     * Runs when the blur switch is toggled. It stores the choice under blur_switcher, logs it and
     * shows a tip; turning it off also restores beauty settings. The state is then sent and, with
     * a valid activity, the layout is rebuilt for the current gift-panel state, so
     * updateLayoutForInput takes the blurred or normal path.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigurationStore.getInstance().putBoolean2("blur_switcher", isChecked);
        String jid = getPeerJid();
        EventParams params = EventLogger.createParams();
        params.put("star_jid", jid);
        params.put("blur_status", String.valueOf(isChecked));
        EventLogger.sendEvent("event_video_blur_status", params);
        if (isChecked) {
            try {
                LBEToast.createToast(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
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
     * Acts only when the fragment is attached and all required permissions are granted; otherwise
     * nothing happens here. An anchor peer whose price the coins don't cover gets the recharge
     * dialog with the price shown. Any other peer is called at once.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getContext() != null && isAdded()
                && PermissionHelper.hasPermissions(getContext(), ActivityPermissions.REQUIRED_PERMISSIONS)) {
            if (UIHelper.isAnchor(getPeerJid())
                    && !LiveUtils.isLevelUnlocked(coinPrice)) {
                showRecharge(true);
            } else
                startCall();
        }
    }

    /**
     * Records recharge as the init action and shows the recharge dialog. With fromSource, the
     * arguments are built here and include price text from coinPrice under extra_prices; otherwise
     * newInstance builds them without it. Either way rechargeListener is attached, so a ready
     * state starts the call and closing can end the screen.
     */
    public final void showRecharge(boolean fromSource) {
        initAction = "recharge";
        LiveRechargeDialogFragment rechargeDialog;
        if (fromSource) {
            String random = MiApp.instance.getString(R.string.video_chat_price, coinPrice);
            String jid = getPeerJid();
            String source = this.source;
            String root = getRoot();
            String storyId = this.storyId;
            String step = String.valueOf(storyStep);
            String sid = getCallSid();
            String sourceType = getSourceTypeOrEmpty();
            rechargeDialog = new LiveRechargeDialogFragment();
            Bundle args = new Bundle();
            args.putString("source", source);
            args.putString("EXTRA_JID", jid);
            args.putString("extra_prices", random);
            args.putString("root", root);
            args.putString("step", step);
            args.putString("story_id", storyId);
            args.putString("sid", sid);
            args.putString("source_type", sourceType);
            rechargeDialog.setArguments(args);
        } else {
            rechargeDialog = LiveRechargeDialogFragment.
                    newInstance(getPeerJid(),
                            source,
                            getRoot(),
                            storyId,
                            String.valueOf(storyStep),
                            getCallSid(),
                            getSourceTypeOrEmpty());
        }
        rechargeDialog.rechargeCallback = rechargeListener;
        rechargeDialog.show(getChildFragmentManager(), "tag_video_chat");
    }

    /**
     * Closes the three bottom panels before opening the coin store with the given source. When
     * hiding starts no animation, the store opens right away instead of from the callback.
     */
    public final void showRechargeWithSource(final String source) {
        if (UIHelper.isValidActivity(getActivity())) {
            boolean animated = LiveUtils.hideViews(true, new Callback<Boolean>() {
                @Override
                public void onResult(Boolean value) {
                    showCoinStore(null, source);
                }
            }, new AbsWidgetView[]{binding.bottomBar.inputView,
                    binding.bottomBar.giftsView,
                    binding.bottomBar.emojisView});
            if (!animated) {
                showCoinStore(null, source);
            }
        }
    }

    /**
     * Handles a gift demand from the peer, whose message content is the prop id, stored in
     * chatMessage and targetJid. For a known prop it shows the prop text and overwrites the
     * message's sender and type with the prop's group and type, which GiftSendClickListener later
     * logs. It then makes the info area send that prop on tap and plays its animation. An unknown
     * id is logged as not_found.
     */
    public final void showGiftDemand(ChatItem chatItem) {
        VCProto$VPBProp vp = LiveUtils.
                findPropById(targetJid = (chatMessage = (ChatMessageInfo) chatItem).content);
        if (vp != null) {
            binding.bottomBar.signature.setText(LiveUtils.getPropDesc(vp));
            ChatMessageInfo chatMessage = this.chatMessage;
            chatMessage.sender = vp.group;
            chatMessage.msgType = vp.type;
            binding.bottomBar.infoLayout.setOnClickListener(new GiftSendClickListener(this, vp));
            EventLogger.logVideoChatGiftMessageShow(this.chatMessage, getPeerJid(), true, "", getPeerJid());
            revealAndShow(GiftUtils.getAnimationPath(vp));
        } else {
            EventLogger.logVideoChatGiftMessageShow(this.chatMessage, getPeerJid(), false, "not_found", getPeerJid());
        }
    }

    /**
     * Shows a long toast when loading fails and closes the activity if it is valid.
     */
    @Override
    public final void onLoadError(Throwable e) {
        e.getMessage();
        Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_LONG).show();
        Activity activity = getActivity();
        if (UIHelper.isValidActivity(activity)) {
            activity.finish();
        }
    }

    /**
     * Only demand-gift messages are taken here; all others go to the base handler.
     */
    @Override
    public final void onMessageReceived(ChatItem chatItem) {
        if (chatItem.type == MessageType.ReceivedDemandGift) {
            showGiftDemand(chatItem);
        } else {
            super.onMessageReceived(chatItem);
        }
    }

    /**
     * After the base class handles an ICE state update, the connecting text and animation are
     * shown, posted to handler, whatever the state.
     */
    @Override
    public final void onUpdateIce(String state) {
        super.onUpdateIce(state);
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.topBar.connectingText.setText(R.string.connecting);
                binding.topBar.connectingAnimation.setVisibility(View.VISIBLE);
                binding.topBar.connectingAnimation.playAnimation();
            }
        });
    }
}
