/*
 * Drives the screen of a one-to-one video call that subclasses specialise by supplying the
 * presenter, an extra live view and a subtitle for the peer. onCreateView inflates the layout,
 * reads the call state from the arguments, creates the presenter and wires the chat, emoji, gift
 * and keyboard panels to it. The peer-call callbacks then move the shared callState LiveData from
 * CONNECTING (onCallReady) to CONVERSATION (onCallStarted) to NORMAL (onCallFinished). Message
 * handling, snapshot reporting and panel switching only act while that state is CONVERSATION. The
 * fragment tracks the friend relation, slide-panel coordinates and a lazily built history record,
 * and onCallFinished saves that record, logs the exit once and tears the renderers down.
 */
package app.videocall;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorAccount;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.display.TransparentActionsActivity;
import com.lanreto.livechat.module.live.present.CameraFilterMapper;
import com.lanreto.livechat.module.live.present.FilterListConsumer;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.module.live.present.PresentInfoCallback;
import com.lanreto.livechat.module.live.present.StackTracePrinter;
import com.lanreto.livechat.module.live.present.ThreadAddingConsumer;
import com.lanreto.livechat.module.live.view.CountDownView;
import com.lanreto.livechat.module.live.view.PlaybackListener;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.module.notify.NotifyActionType;
import com.lanreto.livechat.ui.widgets.BackPressHandler;
import com.lanreto.livechat.ui.widgets.ProgressDialogHelper;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.ChatPanelEndListener;
import com.lanreto.livechat.utility.ChatTimeFormatter;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.PreDrawCallback;
import com.lanreto.livechat.utility.UIHelper;

import account.AccountHelper;
import account.MainInfoListener;
import account.SessionManager;
import app.live.gift.MessageAdapter;
import analytics.EventLogger;
import animation.AnimationEndListener;
import animation.Animation2;
import app.callback.DispatchCallback;
import app.callbacks.ResultDispatcher;
import app.chat.message.TranslateSessionHolder;
import app.chat.message.MessageFactory;
import app.config3.AppConstants;
import auth.AuthManager;
import com.trello.rxlifecycle3.RxLifecycle;
import app.databinding.AppearProfileBinding;
import app.databinding.LiveRoomBinding;
import app.databinding.OverlayBinding;
import app.databinding.ProfileChatBinding;
import app.databinding.TwoTextBaseBinding;
import app.dispatch.MultiCallback;
import entrytype.EntryType;
import fragment.FriendStatus;
import friend.FriendManager;
import ui.callback.Countable;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;
import app.live.util.AvatarImageLoader;
import app.live.util.CallState;
import app.live.util.ConfirmDismissListener;
import app.live.util.DismissOnlyListener;
import app.live.util.ImageCheckLoader;
import app.live.util.LiveUtils;
import app.live.util.SelectionListener;
import app.live.util.SnapshotFrameFilter;
import app.live.util.VideoCallManager;
import app.live.util.VideoHistoryNotifier;
import di.components.DispatchingCallback;
import download.DownloadListener;
import material.MaterialCache;
import cache.CachedFile;
import api.request.ChatItem;
import app.eventstore.CoinStoreObserver;
import app.remote.ErrorForwarder;
import app.remote.FriendRelativeConsumer;
import app.remote.FriendRelativeMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ResultCallback;
import app.config2.ConfigurationStore;
import livechat.request.RequestBuilder;
import animation.AnimationStarter;
import app.consumers.ActionConsumer;
import prefs.Preferences;
import app.remote.ErrorConsumer;
import violation.MessageSubscriber;
import app.tasks.CallbackAdapter;
import imaging.ImageLoader;

import java.util.HashMap;
import java.util.Set;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.lanreto.livechat.ui.widgets.circulareveal.widget.RevealViewGroup;
import io.reactivex.Single;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import androidx.collection.ArrayMap;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.single.SingleMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base fragment for active video call session.
 */
public abstract class VideoChatFragment extends BaseCallFragment2 implements BackPressHandler, View.OnClickListener,
    SnapshotFrameFilter.Callback, PlaybackListener, CompoundButton.OnCheckedChangeListener,
    MainInfoListener, FriendManager.FriendListener {

    public static final int NO_VALUE = 0;

    /**
     * Set from SystemClock.elapsedRealtime() in onActivityCreated, so it is a monotonic time since
     * boot, not wall-clock time.
     */
    public long connectedAt;
    /**
     * Created in onCallStarted and set back to null in onCallFinished; onMessageReceived and
     * replaceMessage check it for null before touching it.
     */
    public MessageAdapter messageAdapter;
    public OverlayBinding contentView;
    /** The emoji animation overlay (view_image_view), made on the first emoji shown. */
    public OverlayBinding emojiBinding;
    /**
     * Taken from the "source" argument in onCreateView; a missing or empty argument becomes
     * "no_source", so this is never empty once the view exists.
     */
    public String source;
    public LivePresentPresenter presenter;
    public LiveRoomBinding binding;
    public VideoHistoryInfo historyInfo;
    /**
     * Starts as the default ripple color resource, is replaced by any non-zero color found from
     * the peer's avatar in onUserLoaded, and is applied to the ripple in onCallStarted.
     */
    public Integer rippleColor;
    public SharedPreferences preferences;
    /**
     * Keeps sendVipChatExchangeInfo to a single send: onCallStarted sets it from the feature flag
     * and sends at once, and onChange only sends while it is still false.
     */
    public boolean vipExchangeSent;
    public boolean isVipSupported;
    public String targetJid;
    /**
     * Off-screen x of the info panel, derived in onCallStarted from visibleX and the panel width:
     * with visibleX 40 and width 200 it is -160 left-to-right and 240 right-to-left.
     */
    public int hiddenX;
    /**
     * Laid-out x of the info panel, read in onCallStarted; runWhenVisible and revealAndShow
     * compare the panel's current x to it exactly to tell whether it is showing.
     */
    public int visibleX;
    public boolean loaded;
    public String callSid;
    public RequestBuilder chatQueue;
    public Bitmap defaultBackground;
    public ProgressDialogHelper reportDialog;
    public String storyId;
    /**
     * Read with Bundle.getInt, so it is 0 when the "step" argument is absent.
     */
    public int storyStep;
    public boolean shouldLaunchActions;
    /**
     * Selects which of the two containers gets the local renderer and which gets the preview;
     * flipped by a tap on the video widget and reapplied by restoreBottomPanel in onStart.
     */
    public boolean isShowingGifts = false;
    /**
     * Wall-clock millis of the last report info sent from onSnapshotReady; the starting 0 means
     * the interval check passes on the first eligible frame after monitoring begins.
     */
    public long lastReportTime = 0L;
    /**
     * Holds the call-message subscription made in onCallStarted; its subscriptions are disposed in
     * onDestroy.
     */
    public final MessageSubscriber disposables = new MessageSubscriber("1v1");
    public boolean isConnected = false;
    public FriendStatus friendStatus = FriendStatus.NON_FRIEND;
    /**
     * Friend request direction: -1 unset, 1 sent, 2 received, 3 both. onMessageAdded moves 1 to 3
     * and anything else to 2, onRelationChanged turns it into the "send", "receive", "both" or
     * "none" label, and onCallFinished resets it to -1.
     */
    public int friendRequestState = -1;
    /** What last moved the call (start_call, call_connected, recharge, call_end), for the exit event. */
    public String initAction;
    /** Whether the call got connected, for the exit event. */
    public boolean isActive;
    /** Set once the exit event has been logged (it is logged at most once per screen). */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Given to the footer view as its show listener in bindListeners.
     */
    public final DispatchCallback onShowListener = new DispatchCallback(this, 22);
    /**
     * Given to the footer view as its send-message listener in bindListeners.
     */
    public final ResultDispatcher onSendMsgListener = new ResultDispatcher(this, 17);

    /**
     * Keeps the chat input above the emoji panel: showing it translates the footer input up by the
     * panel height, hiding it calls the footer's hideView with 2.
     */
    public final SelectionListener emojiVisionListener = new SelectionListener() {
        @Override
        public final void onItemToggled(int height, boolean show) {
            if (show) {
                ProfileChatBinding bottomBar = binding.bottomBar;
                // The negative value moves the input up; with an emoji panel 300 px tall the input
                // is translated to -300.
                bottomBar.footerView.translationInput(-bottomBar.emojisView.getEmojiHeight());
            } else {
                binding.bottomBar.footerView.hideView(2);
            }
        }
    };

    /**
     * Moves the footer and bottom panels with the soft keyboard; height is the keyboard height
     * passed by the input view.
     */
    public final SelectionListener keyboardVisionListener = new SelectionListener() {
        @Override
        public final void onItemToggled(int height, boolean show) {
            LiveRoomBinding currentBinding = binding;
            if (show) {
                int editTextHeight = currentBinding.bottomBar.inputView.binding.rootLayout.getHeight();
                ProfileChatBinding footerBinding = currentBinding.bottomBar;
                // A height of 0 means the input layout has not been measured yet, so the offset
                // cannot be computed from it now.
                if (editTextHeight == 0) {
                    // Wait until the input layout is measured before moving the panels
                    View editTextView = footerBinding.inputView.binding.rootLayout;
                    // The callback receives the same height, binding and show flag so the panels
                    // can be moved once the layout is measured.
                    PreDrawCallback preDrawListener = new PreDrawCallback(height, currentBinding, show);
                    UIHelper.onViewPreDrawCallback(editTextView, preDrawListener);
                } else {
                    // The offset comes from the binding and the keyboard height, is applied to the
                    // footer layout, and the bottom panels are then animated to their shown state.
                    int offset = AnimationHelper.computeBottomOffset(currentBinding, height);
                    AnimationHelper.translateViewsDown(offset, footerBinding.footerLayout);
                    AnimationHelper.animateBottomPanels(currentBinding, show);
                }
            } else {
                // Hiding puts the footer back at its untranslated position before the panels
                // animate back.
                AnimationHelper.translateViewsDown(0, currentBinding.bottomBar.footerLayout);
                AnimationHelper.animateBottomPanels(currentBinding, show);
            }
        }
    };

    /**
     * Same pattern as the emoji listener, using the gift panel height and hideView with 1 when the
     * panel closes.
     */
    public final SelectionListener giftVisionListener = new SelectionListener() {
        @Override
        public final void onItemToggled(int height, boolean show) {
            if (show) {
                ProfileChatBinding bottomBar = binding.bottomBar;
                bottomBar.footerView.translationInput(-bottomBar.giftsView.getGiftHeight());
            } else {
                binding.bottomBar.footerView.hideView(1);
            }
        }
    };

    /**
     * Applies only a response with resultCode 1 and a non-empty accountInfos array, and uses its
     * first entry; a null response, any other code or a null first entry leaves the badge as it
     * is.
     */
    public static void onAccountInfo(VideoChatFragment fragment, VCProto$AccountServiceResponse response) {
        if (response != null && response.resultCode == 1) {
            VCProto$AccountInfo[] list = response.accountInfos;
            if (list != null && list.length > 0) {
                VCProto$AccountInfo info = list[0];
                if (info != null) {
                    fragment.updateAccountBadge(info);
                }
            }
        }
    }

    /**
     * Drops the head of the presenter's prop queue, the item whose reveal just ended or failed. An
     * empty queue hides the ripple container, clears the flag image and returns false; otherwise
     * the presenter's showNextProp result is returned. The reveal listener fades the message list
     * back in only on false.
     */
    public static boolean pollPendingMessages(VideoChatFragment fragment) {
        boolean hisPeerQueueNotEmpty;
        fragment.presenter.propQueue.poll();
        if (fragment.presenter.propQueue.isEmpty()) {
            fragment.binding.rippleContainer.setVisibility(View.GONE);
            fragment.binding.flagImage.setImageDrawable(null);
            hisPeerQueueNotEmpty = false;
        } else {
            hisPeerQueueNotEmpty = fragment.presenter.showNextProp(true);
        }
        return hisPeerQueueNotEmpty;
    }

    /**
     * Falls back to "match" when there is no call. A source of "normal", "" or one containing
     * "match" becomes "match_" plus the filterType transmit parameter, for example "match_null"
     * when that parameter is missing. Other sources, including a null one, are returned unchanged.
     */
    public final String getPhoneSourceLabel() {
        if (call != null) {
            String source = call.getPhoneSource();
            if ((source != null && source.contains("match")) || TextUtils.equals(source, "normal") || TextUtils.equals(source, "")) {
                return "match_" + call.getTransmitParam().get("filterType");
            }
            return source;
        }
        return "match";
    }

    public final String getCallPhoneSource() {
        return call != null ? call.getPhoneSource() : "";
    }

    /**
     * Returns "" rather than null when there is no call, so event params and the coin store always
     * get a string.
     */
    public final String getCallSid() {
        return call != null ? call.getSid() : "";
    }

    /**
     * Built on first use with the peer jid, the profile id (0 when no profile is loaded yet) and
     * video type 2 for a caller or 1 otherwise. onUserLoaded and onCallFinished fill the record in
     * further, and onCallFinished sets the field back to null so the next call starts a new one.
     */
    public final VideoHistoryInfo getOrCreateHistoryInfo() {
        if (historyInfo == null) {
            VideoHistoryInfo.Builder builder = VideoHistoryInfo.Builder.newBuilder()
                .withJId(getPeerJid());
            UserProfile userProfile = this.userProfile;
            historyInfo = builder.withUserId(userProfile == null ? 0L : userProfile.id)
                .withVideoType(isCaller ? 2 : 1).build();
        }
        return historyInfo;
    }

    /**
     * When the info panel sits at visibleX it is slid out with animateSlide(hide=true) and the
     * callback runs when that animation ends; in every other position the callback runs at once
     * with null.
     */
    public final void runWhenVisible(Callback<Void> callback) {
        if (binding.bottomBar.infoLayout.getX() == visibleX) {
            animateSlide(callback, true);
        } else if (callback != null) {
            callback.onResult(null);
        }
    }

    public final void dismissPopup() {
        // Dismissing is skipped when the activity is no longer valid.
        if (UIHelper.isValidActivity(getActivity())) {
            try {
                ProgressDialogHelper reportDialog = this.reportDialog;
                if (reportDialog != null) {
                    reportDialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException dismiss) {
            }
        }
    }

    @Override
    public void onMessageReceived(ChatItem item) {
        // Messages are dropped unless the activity is valid, the adapter exists and the call is in
        // CONVERSATION.
        if (UIHelper.isValidActivity(getActivity()) && messageAdapter != null
            && callState.getValue() == CallState.CONVERSATION) {
            messageAdapter.items.add(item);
            MessageAdapter adapter = messageAdapter;
            // After the add, the new item is at count-1: with 4 earlier messages it is inserted
            // and scrolled to at index 4.
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
            binding.bottomBar.messageList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Needs the presenter, since it passes presenter and presenter.itemClickListener, so
     * onCreateView calls it only after createPresenter; the main-info listener added here is
     * removed in onDestroy.
     */
    public void bindListeners() {
        binding.bottomBar.footerView.setOnShowListener(onShowListener);
        binding.bottomBar.footerView.setOnSendMsgListener(onSendMsgListener);
        binding.bottomBar.inputView.setOnEmojiClickListener(this);
        binding.bottomBar.inputView.setInputTextEventsListener(presenter);
        binding.bottomBar.emojisView.setOnVisionChangeListener(emojiVisionListener);
        binding.bottomBar.inputView.setOnVisionChangeListener(keyboardVisionListener);
        binding.videoLayout.setOnClickListener(this);
        binding.bottomBar.emojisView.setOnItemClickListener(presenter.itemClickListener);
        binding.bottomBar.emojisView.setFragmentManager(getChildFragmentManager());
        binding.bottomBar.giftsView.setFragmentManager(getChildFragmentManager());
        binding.bottomBar.giftsView.setOnVisionChangeListener(giftVisionListener);
        binding.bottomBar.giftsView.isVideoView(true);
        SessionManager.getInstance().addMainInfoListener(this);
        binding.bottomBar.followCheck.setOnClickListener(this);
        binding.bottomBar.friendShipView.setClickEvent(new BillingClickListener(this, 9));
    }

    /**
     * Hook for subclasses, called from onCreateView before the presenter is created.
     */
    public void initViews() {
    }

    public final boolean isTargetJid(String jid) {
        // TextUtils.equals is null-safe, so two null jids count as equal.
        return TextUtils.equals(jid, targetJid);
    }

    /**
     * Requests the account info of the contact.
     */
    final void requestAccountInfo() {
        // Without arguments nothing is requested; with arguments but no "EXTRA_CONTACT" the
        // request is built with a one-element array holding null.
        if (getArguments() == null) {
            return;
        }
        String contact = getArguments().getString("EXTRA_CONTACT");
        RequestParams parameters = new RequestParams();
        parameters.putValue(new String[]{contact}, "targetJid");
        parameters.putValue(AppConstants.modeDouble, "action");
        // The response goes to CallbackAdapter and errors to ErrorConsumer.
        RequestHelper.subscribe(RequestFactory.accountInfo(parameters), new CallbackAdapter(this, 17), new ErrorConsumer());
    }

    /**
     * Hook for subclasses, run in onCallStarted only after the activity view has been shown for an
     * anchor peer.
     */
    public void onMatchStart() {
    }

    /**
     * Hiding animates the panel from visibleX to hiddenX and showing does the reverse over 500 ms;
     * with visibleX 40 and hiddenX -160, hide runs 40 to -160. The callback wrapper is attached to
     * the animator's end, so a null callback is passed in when nothing should follow.
     */
    public final void animateSlide(Callback callback, boolean hide) {
        int animStart = hide ? visibleX : hiddenX;
        int animEnd = hide ? hiddenX : visibleX;
        ValueAnimator animator = ValueAnimator.ofInt(animStart, animEnd);
        animator.addUpdateListener(new AlphaSlideUpdateListener(this));
        animator.addListener(new AnimatorEndCallback(callback));
        animator.setDuration(500L);
        animator.start();
    }

    @SuppressLint("CheckResult")
    public final boolean showUnlockDialog(CachedFile cachedFile) {
        // Returns true only when the activity is valid and the call is in CONVERSATION and the
        // load has been subscribed; otherwise nothing is loaded and false is returned.
        if (!UIHelper.isValidActivity(getActivity())) {
            return false;
        }
        LiveData callState = this.callState;
        if (callState != null && callState.getValue() == CallState.CONVERSATION) {
            FragmentActivity activity = getActivity();
            // RevealAnimationListener gets the loaded animation and plays it, or drains the prop
            // queue when loading fails.
            Single unlockTask = new ImageLoader(activity).load(cachedFile, new RevealAnimationListener(this));
            MultiCallback onSuccess = new MultiCallback(this, 19);
            com.facebook.StreamFilters onError = new com.facebook.StreamFilters(19);
            unlockTask.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
            return true;
        }
        return false;
    }

    /**
     * Fetches the friend relation with the peer.
     */
    public final void fetchFriendState() {
        // A peer already known locally as a friend is marked FRIEND at once, and the server is
        // asked in every case, so its answer can overwrite this.
        if (UIHelper.isFriend(getPeerJid())) {
            friendStatus = FriendStatus.FRIEND;
            refreshFriendCallState();
        }
        RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY);

        String myPeer = getPeerJid();
        ResultCallback listener = new FriendInfoCallback(this);
        RequestParams parameters = new RequestParams();
        parameters.putValue(myPeer, "targetJid");
        // The request goes out on the io scheduler and its answer is delivered on the main thread,
        // where FriendInfoCallback changes views.
        parameters.putValue(2, "action");
        RemoteRequests.fetchWith("friend_relative", new FriendRelativeMapper(parameters)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FriendRelativeConsumer(listener), new ErrorForwarder(listener), Functions.EMPTY_ACTION);
    }

    /**
     * Callback object for retrieving friend information.
     */
    private static final class FriendInfoCallback implements ResultCallback<VeegoProto$FriendRelativeResponse> {
        /**
         * Holds the fragment strongly until the request finishes.
         */
        private final VideoChatFragment fragment;

        private FriendInfoCallback(VideoChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(VeegoProto$FriendRelativeResponse response) {
            String bizLabel = response.toString();
            // Only code 1 is acted on; any other code, and every error, leaves the friend state
            // and views as they were.
            if (response.code == 1) {
                if (response.success) {
                    // Success marks the peer FRIEND and stores it locally; failure marks
                    // NON_FRIEND and removes it, and both write the new state into the call's
                    // transmit params.
                    fragment.friendStatus = FriendStatus.FRIEND;
                    UIHelper.addFriend(fragment.getPeerJid());
                    fragment.refreshFriendCallState();
                } else {
                    fragment.friendStatus = FriendStatus.NON_FRIEND;
                    fragment.refreshFriendCallState();
                    UIHelper.removeFriend(fragment.getPeerJid());
                    int total = response.total;
                }

                // Whatever the relation, the friendship view is shown for the peer with the new
                // status and the icon-shown event is logged.
                fragment.binding.bottomBar.friendShipView.setVisibility(View.VISIBLE);
                fragment.binding.bottomBar.friendShipView.setTargetJid(fragment.getPeerJid());
                fragment.binding.bottomBar.friendShipView.updateFriendRelationship(fragment.friendStatus);

                String jid = fragment.getPeerJid();
                String friendState = fragment.friendStatus.toString();

                ArrayMap params = EventLogger.createParams();
                params.put("target_jid", jid);
                params.put("friend_state", friendState);
                EventLogger.sendEvent("event_video_friend_icon_show", params);
            }
        }

        @Override
        public void onError(String reason) {
        }
    }

    /**
     * When the panel is showing it is first slid out, and ActivityResultCallback gets the source
     * to run after that; when it is hidden the avatar is labelled with the source and the panel
     * slides in.
     */
    public final void revealAndShow(String source) {
        if (binding.bottomBar.infoLayout.getX() == visibleX) {
            runWhenVisible(new ActivityResultCallback(this, source));
        } else {
            GiftPayChecker.setLabel(binding.bottomBar.avatar, source);
            animateSlide(null, false);
        }
    }

    public final void showCoinStore(Callback callback, String source) {
        // A coin store already visible under the same tag makes this a no-op, which also skips the
        // billing-show event.
        Fragment existing = getChildFragmentManager().findFragmentByTag("CoinStoreFragment");
        if (existing != null && existing.isVisible()) {
            return;
        }
        CoinStoreFragment coinStore = CoinStoreFragment.newInstanceWithArgs(source, storyId, String.valueOf(storyStep),
            contactJid, getCallSid(), getSourceTypeOrEmpty());
        // The purchase callback wraps the caller's callback so the fragment is involved when a
        // recharge finishes.
        coinStore.rechargeCallback = new PurchaseCallback(this, callback);
        coinStore.show(getChildFragmentManager(), "CoinStoreFragment");
        // The current balance is logged with the source in the billing-show event.
        long balanceCoins = AccountHelper.getInstance().getBalance();
        ArrayMap params = EventLogger.createParams();
        params.put("source", source);
        params.put("my_coins", String.valueOf(balanceCoins));
        EventLogger.sendEvent("event_video_billing_show", params);
    }

    public void restoreBottomPanel() {
        // Skipped while the fragment is hidden; called from onStart so the renderers return to the
        // layout chosen by isShowingGifts.
        if (!isHidden()) {
            updateBottomPanel(isShowingGifts);
        }
    }

    public final void updateBottomPanel(boolean gift) {
        if (!UIHelper.isValidActivity(getActivity())) {
            return;
        }
        // The gift layout's tag remembers the last applied mode as a Boolean.
        Object tag = binding.giftLayout.getTag();
        boolean isGift = tag != null && (Boolean) tag;
        // Rebuilds only when no mode is stored yet, the mode changes, or the gift layout has no
        // children; for example tag TRUE, gift true and one child does nothing.
        if (tag == null || (gift != isGift || binding.giftLayout.getChildCount() <= 0)) {
            isShowingGifts = gift;
            // Both containers are emptied first so each renderer can be re-attached to the other
            // container.
            binding.videoLayout.removeAllViews();
            binding.giftLayout.removeAllViews();
            binding.giftLayout.setTag(Boolean.valueOf(gift));

            updateLayoutForInput(gift);
            updateLayoutForMode(gift);
        }
    }

    /**
     * A non-zero flag animates the bottom panels to shown, zero to hidden, while the footer moves
     * by distance over 300 ms.
     */
    public final void slideInput(float distance, int flag) {
        binding.bottomBar.footerLayout.animate().translationY(distance)
            .setDuration(300L).start();
        AnimationHelper.animateBottomPanels(binding, flag != 0);
    }

    @Override
    public final void onRelationChanged(String targetJid, String reason) {
        // Changes for other peers are ignored.
        if (!TextUtils.equals(getPeerJid(), targetJid)) {
            return;
        }
        friendStatus = FriendStatus.FRIEND;
        String relation;
        // The label comes from the request direction recorded so far; -1 and any value outside 1
        // to 3 give "none".
        switch (friendRequestState) {
            case 1:
                relation = "send";
                break;
            case 2:
                relation = "receive";
                break;
            case 3:
                relation = "both";
                break;
            default:
                relation = "none";
                break;
        }
        refreshFriendCallState();
        Call call = this.call;
        String phoneSource = call == null ? "" : call.getPhoneSource();

        Call call2 = this.call;
        // Any call that is not of MATCH type, including no call at all, is logged as
        // "goddess_wall".
        String callType = "goddess_wall";
        if (call2 != null && call2.getCallType() == Call.CallType.MATCH) {
            callType = "match";
        }
        EventLogger.logBecomeFriend("video", targetJid, phoneSource, callType, reason, relation);
        // The level view's current text is put into the friend toast.
        String s = (String) binding.topBar.levelView.getText();
        String currentLevel = MiApp.instance.getResources().getString(R.string.friend_toast, s);
        Toast.makeText(MiApp.instance, currentLevel, Toast.LENGTH_SHORT).show();
        // The message list is redrawn and the bottom bar given the profile again so rows reflect
        // the new friend state.
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        UserProfile userProfile = this.userProfile;
        if (userProfile != null) {
            binding.bottomBar.setProfile(userProfile);
        }
    }

    void updateAccountBadge(VCProto$AccountInfo info) {
        VCProto$AnchorAccount anchorAccount = info.anchorAccount;
        // The VIP icon needs both an anchor account with a positive score and the session user
        // being VIP; any other case hides it.
        if (anchorAccount != null && anchorAccount.score > 0 && SessionManager.isVip()) {
            binding.bottomBar.vipIcon.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBar.vipIcon.setVisibility(View.GONE);
        }
    }

    public final void refreshFriendCallState() {
        // Looks the call up by sid in the shared call manager rather than using this.call; with no
        // match nothing is written.
        Call call = XMPPCallManager.shared().getCallById(getCallSid());
        if (call != null) {
            try {
                // Stores "true" or "false" under "isFriend"; any exception from the write is
                // ignored.
                call.getTransmitParam().put("isFriend", String.valueOf(friendStatus == FriendStatus.FRIEND));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * In gift mode the local renderer goes into the gift layout with false, otherwise into the
     * video layout with true; updateLayoutForMode puts the preview into the other container.
     */
    public void updateLayoutForInput(boolean g) {
        if (g) {
            VideoCallManager.INSTANCE.attachLocalView(binding.giftLayout, false);
        } else {
            VideoCallManager.INSTANCE.attachLocalView(binding.videoLayout, true);
        }
    }

    /**
     * Finds the item with List.indexOf, so matching uses equals; items not in the list, a null
     * adapter or a state other than CONVERSATION leave the list unchanged.
     */
    public final void replaceMessage(ChatItem item) {
        int index;
        MessageAdapter adapter = messageAdapter;
        if (adapter != null && callState.getValue() == CallState.CONVERSATION && (index = adapter.items.indexOf(item)) >= 0) {
            messageAdapter.items.set(index, item);
            messageAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Puts the preview renderer into the container that updateLayoutForInput left free.
     */
    public void updateLayoutForMode(boolean g) {
        if (g) {
            VideoCallManager.INSTANCE.attachPreview(binding.videoLayout, true);
        } else {
            VideoCallManager.INSTANCE.attachPreview(binding.giftLayout, false);
        }
    }

    @Override
    public final void onSnapshotReady() {
        // Runs only during CONVERSATION and when monitoring is on in local preferences or in the
        // remote config.
        if (callState.getValue() == CallState.CONVERSATION && (
            "on".equals(this.preferences.getString("report_monitor_status", "off")) ||
                "on".equals(ConfigurationStore.getInstance().readString("main_monitor_status")))) {
            int firstStartTime;
            int intervalTime;
            // When the remote config turns monitoring on, its first-frame and interval values
            // (seconds) are used; otherwise the preference strings are parsed.
            if ("on".equals(ConfigurationStore.getInstance().readString("main_monitor_status"))) {
                firstStartTime = ConfigurationStore.getInstance().readInt("main_monitor_firstframe");
                intervalTime = ConfigurationStore.getInstance().readInt("main_monitor_interval");
            } else {
                try {
                    // A value that does not parse as an integer falls back to 10 seconds.
                    firstStartTime = Integer.valueOf(this.preferences.getString("report_monitor_interval", "10"));
                } catch (Exception e) {
                    e.printStackTrace();
                    firstStartTime = 10;
                }

                try {
                    // A value that does not parse as an integer falls back to 30 seconds.
                    intervalTime = Integer.valueOf(this.preferences.getString("report_monitor_interval", "30"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    intervalTime = 30;
                }
            }

            String filterType;
            String matchId;
            // Repeat phase: after the first report, info is sent again whenever more than
            // intervalTime seconds have passed since the last one; with interval 30, reports
            // follow every 30 s or a little more, paced by frame arrival.
            if (this.isRetrying && System.currentTimeMillis() - this.lastReportTime > intervalTime * 1000
                && this.userProfile != null) {
                String reportMonitor;
                try {
                    // A missing main info throws inside the try and leaves the server message
                    // empty.
                    reportMonitor = SessionManager.getInstance().getMainInfo().serverMessage;
                } catch (Exception e) {
                    e.printStackTrace();
                    reportMonitor = "";
                }

                String phoneSource = this.call != null ? this.call.getPhoneSource() : "";
                filterType = this.call != null && this.call.getTransmitParam() != null ? this.call.getTransmitParam().get("filterType") : "";
                matchId = this.call != null && this.call.getTransmitParam() != null ? this.call.getTransmitParam().get("matchId") : "";
                VideoCallManager.INSTANCE.setReportInfo(this.userProfile.entityId, reportMonitor, null, phoneSource, filterType, matchId, this.call != null ? this.call.getSid() : "");
                this.lastReportTime = System.currentTimeMillis();
            }

            // First report: once firstStartTime seconds have passed since the call was
            // established; with first 10 and establishment at T, the first frame at or after T+10
            // s sends it. The repeat branch above was checked first while isRetrying was still
            // false, so one frame never sends twice.
            if (!this.isRetrying && System.currentTimeMillis() - this.callEstablishedTime >= firstStartTime * 1000
                && this.userProfile != null) {
                // Setting this moves every later frame to the repeat branch.
                this.isRetrying = true;

                String reportMonitor;
                try {
                    reportMonitor = SessionManager.getInstance().getMainInfo().serverMessage;
                } catch (Exception e) {
                    e.printStackTrace();
                    reportMonitor = "";
                }

                try {
                    String phoneSource = this.call != null ? this.call.getPhoneSource() : "";
                    filterType = this.call != null && this.call.getTransmitParam() != null ? this.call.getTransmitParam().get("filterType") : "";
                    matchId = this.call != null && this.call.getTransmitParam() != null ? this.call.getTransmitParam().get("matchId") : "";
                    VideoCallManager.INSTANCE.setReportInfo(this.userProfile.entityId, reportMonitor, null, phoneSource, filterType, matchId, this.call != null ? this.call.getSid() : "");
                    this.lastReportTime = System.currentTimeMillis();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onFriendRejected() {
    }

    @Override
    public final void onMessageAdded(String jidThread, String jid) {
        // Friend requests from anyone but this call's peer are ignored.
        if (!TextUtils.equals(getPeerJid(), jidThread)) {
            return;
        }
        String targetJid = getPeerJid();
        String source = getCallPhoneSource();
        Call call = this.call;
        String phoneSource;
        // Anything but a MATCH call, or no call, is logged as "goddess_wall".
        if (call != null && call.getCallType() == Call.CallType.MATCH) {
            phoneSource = "match";
        } else {
            phoneSource = "goddess_wall";
        }
        EventLogger.logReceivedAddfriendRequest("video", targetJid, source, phoneSource, jid);
        friendStatus = FriendStatus.RECEIVE_FRIEND_REQUEST;
        // A request already sent by us (1) plus this one makes both directions (3); otherwise the
        // peer is the only requester (2).
        if (friendRequestState == 1) {
            friendRequestState = 3;
        } else {
            friendRequestState = 2;
        }
    }

    @Override
    public final void onRemoved(String jidThread) {
        if (!TextUtils.equals(getPeerJid(), jidThread)) {
            return;
        }
        friendStatus = FriendStatus.NON_FRIEND;
        refreshFriendCallState();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs the presenter, so it relies on onCreateView having run before.
        super.onActivityCreated(savedInstanceState);
        presenter.targetJid = getPeerJid();
        VideoCallManager instance = VideoCallManager.INSTANCE;
        // The frame-listener set is changed under its own lock, as onDestroy does when removing.
        synchronized (instance.frameListeners) {
            instance.frameListeners.add(this);
        }
        instance.listeners.add(this);
        connectedAt = SystemClock.elapsedRealtime();
        // onSnapshotReady and onCallStarted read these preferences, so they must not run before
        // this.
        preferences = Preferences.store.sharedPreferences();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so back presses are never consumed here.
        return false;
    }

    @Override
    public final void onCallError(String sid, String reason, String error_message, long enter_time) {
        String callSource = LiveUtils.getCallSource(call);
        String targetJid = getPeerJid();
        String source = this.source;
        String root = getRoot();

        ArrayMap params = EventLogger.createParams();
        params.put("call_sid", sid);
        params.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
        params.put("error_reason", reason);
        params.put("error_detail", error_message);
        params.put("callee", targetJid);
        params.put("caller", SessionManager.getSelfJid());
        params.put("connect_time", String.valueOf(enter_time));
        params.put("call_source", callSource);
        params.put("match_type", "");
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        params.put("is_robot", String.valueOf(false));
        params.put("root", root);

        // The friend type is filled in only for friends, as "goddess" for anchor jids and "user"
        // otherwise.
        if (UIHelper.isFriend(targetJid)) {
            params.put("friend_type", UIHelper.isAnchor(targetJid) ? "goddess" : "user");
        } else {
            params.put("friend_type", "");
        }
        params.put("friend_state", UIHelper.isFriend(targetJid) ? "friend" : "noFriend");

        EventLogger.sendEvent("event_call_error", params);

        super.onCallError(sid, reason, error_message, enter_time);
    }

    @Override
    public final void onCallTerminate(String sid, long duration, String reason, String detail, long endTime) {
        super.onCallTerminate(sid, duration, reason, detail, endTime);
    }

    @Override
    public final void onChange(VCProto$MainInfoResponse mainInfo) {
        if (!vipExchangeSent && LiveUtils.isFeatureEnabled()) {
            vipExchangeSent = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        // Taps on the video widget, follow check, close, message, emoji, small-emoji and report
        // ids are handled; any other id does nothing.
        switch (v.getId()) {

            case R.id.video_widget:
                // Outside CONVERSATION the tap is ignored; inside it the flag is flipped first and
                // the new value passed on.
                if (callState.getValue() == CallState.CONVERSATION) {
                    updateBottomPanel(isShowingGifts = !isShowingGifts);
                    break;
                }
                return;

            case R.id.blur_enable:
                CheckedTextView followCheck = binding.bottomBar.followCheck;
                // The check box is toggled by hand and onCheckedChanged is called with a null
                // button, so overrides must not use that argument.
                followCheck.setChecked(!followCheck.isChecked());
                onCheckedChanged(null, binding.bottomBar.followCheck.isChecked());
                break;
            case R.id.iv_close:
                FragmentActivity activity = getActivity();
                // The close confirmation runs this task; nothing is shown when the activity is no
                // longer valid.
                InitiativeTask onConfirm = new InitiativeTask(this);
                if (!UIHelper.isValidActivity(activity)) {
                    break;
                }
                TwoTextBaseBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.dialog_video_chat_close, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                builder.setView(viewBinding.getRoot());
                final AlertDialog dialog = builder.create();
                // The secondary text confirms through the task, the primary text only dismisses.
                View.OnClickListener onConfirmListener = new ConfirmDismissListener(dialog, onConfirm);
                viewBinding.secondaryText.setOnClickListener(onConfirmListener);
                View.OnClickListener onCancelListener = new DismissOnlyListener(dialog);
                viewBinding.primaryText.setOnClickListener(onCancelListener);
                dialog.setCanceledOnTouchOutside(true);
                try {
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        // The dialog spans the width with 30 dp on the left and 24 dp on the
                        // right; any exception from showing or sizing it is ignored.
                        int leftPadding = DimensionUtils.dpToPx(30);
                        int rightPadding = DimensionUtils.dpToPx(24);
                        dialogWindow.getDecorView().setPadding(leftPadding, 0, rightPadding, 0);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        dialogWindow.setAttributes(lp);
                    }
                } catch (Exception ignored) {
                }
                break;
            case R.id.iv_message:
                binding.bottomBar.inputView.showView();
                break;
            case R.id.iv_emoji:
                binding.bottomBar.emojisView.showView();
                break;
            case R.id.iv_small_emoji:
                // The keyboard listener is detached before the input hides, so hiding the keyboard
                // does not run its panel reset while the emoji panel is coming up in
                // EmojiPanelShowCallback.
                binding.bottomBar.inputView.setOnVisionChangeListener(null);
                binding.bottomBar.inputView.hideView(new EmojiPanelShowCallback(this), true);
                break;
            case R.id.iv_report:
                String contactJid = this.contactJid;

                // The click is logged before any capture is tried.
                ArrayMap params = EventLogger.createParams();
                params.put("target_jid", contactJid);
                params.put("is_goddess", String.valueOf(UIHelper.isAnchor(contactJid)));
                EventLogger.sendEvent("event_report_btn_click", params);

                try {
                    // The progress dialog is created once and reused for later reports.
                    if (reportDialog == null) {
                        reportDialog = new ProgressDialogHelper(getContext());
                    }
                    reportDialog.show(true);
                    // reset bitmap cache
                    binding.bottomBar.getRoot().buildDrawingCache();
                    VideoCallManager instance = VideoCallManager.INSTANCE;
                    ScreenshotCallback screenshotCallback = new ScreenshotCallback(this);
                    SnapshotFrameFilter snapshotFilter = instance.frameSource;
                    // With no snapshot filter the dialog stays shown and no capture is made.
                    if (snapshotFilter != null) {
                        // The callback is attached only when a snapshot filter exists; the filter
                        // renders the next camera frame into a bitmap for it.
                        snapshotFilter.pendingCallback = screenshotCallback;
                    }
                } catch (Exception e) {
                    // Any failure while starting the capture closes the dialog and logs a capture
                    // failure.
                    dismissPopup();
                    EventLogger.logCaptureFail(this.contactJid, e.toString(), false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The message list gets a 6 dp spacing decoration on both sides of each item.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        binding.bottomBar.messageList.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        int divider = DimensionUtils.dpToPx(getActivity(), 6);
        SpacingItemDecoration itemSpace = new SpacingItemDecoration(divider, divider);
        binding.bottomBar.messageList.addItemDecoration(itemSpace);
        if (getArguments() != null) {
            storyId = getArguments().getString("story_id");
            storyStep = getArguments().getInt("step");
        }
        // A null or empty source becomes "no_source".
        String source = getArguments() == null ? null : getArguments().getString("source");
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        this.source = TextUtils.isEmpty(source) ? "no_source" : source;
        MutableLiveData callState = this.callState;

        // Requires arguments holding "EXTRA_CONVER_STATE"; the state decides isCaller (CALL) and
        // isCallee (RING), and both stay false for any other state.
        callState.setValue(
            (CallState) getArguments().getSerializable("EXTRA_CONVER_STATE"));
        isCaller = callState.getValue() == CallState.CALL;
        isCallee = callState.getValue() == CallState.RING;

        rippleColor = getResources().getColor(R.color.ripple_color_default);

        binding.bottomBar.giftIcon.setOnClickListener(this);
        binding.bottomBar.levelIcon.setOnClickListener(this);

        // initViews runs before the presenter exists, so subclass overrides must not use it.
        initViews();

        LivePresentPresenter createdPresenter = createPresenter();
        presenter = createdPresenter;
        MaterialCache.getInstance();
        DownloadListener downloadListener = createdPresenter.propUpdateListener;
        // The presenter's download listener is added to the shared MaterialCache list under the
        // class lock; onCallFinished removes it the same way.
        if (downloadListener != null) {
            synchronized (MaterialCache.class) {
                MaterialCache.listeners.add(downloadListener);
            }
        }
        SessionManager.getInstance().addAccountListener(createdPresenter);

        // Listeners are bound only now, since bindListeners needs the presenter.
        bindListeners();

        chatQueue = new RequestBuilder(0);

        LivePresentPresenter currentPresenter = presenter;
        // The beauty-filter subscription is stored in the presenter's set, so the presenter owns
        // its disposal.
        Set subscriptions = currentPresenter.chatThreads;
        Observable beautyIndex = Observable.just("selected_beauty_index");
        CameraFilterMapper mapper = new CameraFilterMapper();
        subscriptions.add(RequestHelper.subscribe(new ObservableMap<>(beautyIndex, mapper),
            new FilterListConsumer(currentPresenter), new ErrorConsumer()));
        // Main info is fetched asynchronously for the presenter.
        SessionManager.getInstance().getMainInfoAsync(new PresentInfoCallback(currentPresenter));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Views and presenter are released only if they were created; the fragment then leaves
        // both listener lists of the video call manager.
        super.onDestroy();
        LiveRoomBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.bottomBar.inputView.destroy();
            binding.bottomBar.giftsView.destroy();
            binding.bottomBar.footerView.release();
        }
        LivePresentPresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            currentPresenter.release();
        }
        VideoCallManager instance = VideoCallManager.INSTANCE;
        instance.listeners.remove(this);
        synchronized (instance.frameListeners) {
            instance.frameListeners.remove(this);
        }
        // The local renderer is detached from its parent before the manager is released; nothing
        // is released when there is no local renderer.
        View localView = instance.localRenderer;
        if (localView != null) {
            if (localView.getParent() != null) {
                ((ViewGroup) instance.localRenderer.getParent()).removeView(instance.localRenderer);
            }
            instance.release();
        }
        SessionManager.getInstance().removeMainInfoListener(this);
        UIHelper.fixInputMethodManagerLeak(getActivity());
        // Disposes the call-message subscription made in onCallStarted.
        disposables.subscriptions.dispose();
        ProgressDialogHelper reportDialog = this.reportDialog;
        if (reportDialog != null) {
            // The dialog is dismissed and its reference cleared along with the fragment's.
            reportDialog.dismiss();
            // Clearing the dialog drops its reference to the activity.
            reportDialog.dialog = null;
            this.reportDialog = null;
        }
    }

    @Override
    public void onFaceDetect(String jid, boolean hasFace) {
    }

    @Override
    public void onFaceIgnore(String jidThread) {
    }

    @Override
    public void onFirstFrameRendered() {
        // Posted to the main handler with no delay, so the ripple stops on the main thread after
        // the current work.
        RippleStopTask r = new RippleStopTask(this);
        LiveUtils.getMainHandler().removeCallbacks(r);
        LiveUtils.getMainHandler().postDelayed(r, 0L);
    }

    @Override
    public final void onRtcConnected(String sid) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the renderer layout and the beauty setting each time the screen becomes
        // visible.
        restoreBottomPanel();
        presenter.restoreBeauty();
        NotificationHelper.getInstance();
        // The notification id is the hash code of VIDEO_CHAT_CONTINUE's name; onCallFinished
        // cancels the same id.
        int hashCode = NotifyActionType.VIDEO_CHAT_CONTINUE.toString().hashCode();
        try {
            NotificationManager manager = NotificationHelper.getNotificationManager();
            if (manager != null) {
                manager.cancel(hashCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While a conversation is going and the peer's profile is loaded, leaving the screen posts
        // a notification titled with the peer's name.
        if (this.callState.getValue() == CallState.CONVERSATION && userProfile != null) {
            NotificationHelper.getInstance();
            String title = userProfile.name;
            String caller = getPeerJid();
            // No notification is posted when the name or peer jid is empty.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(caller)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("notify_title", title);
                map.put("notify_caller", caller);
                map.put("notify_context",
                    MiApp.instance.getResources().getString(R.string.notification_video_chat_desc));
                map.put("notify_action", NotifyActionType.VIDEO_CHAT_CONTINUE.toString());
                NotificationHelper.showNotification(map,
                    BitmapFactory.decodeResource(MiApp.instance.getResources(), R.mipmap.ic_launcher),
                    false, "com.lanreto.live.chat");
            }
        }
        // The ringtone is released on every stop, whether or not a notification was posted.
        LiveUtils.releaseRingtone();
    }

    @Override
    public final void onVipCall(String jidThread, Call.VipCallStatus vipStatus) {
    }

    @Override
    public final void onVipCallInfo(String jid, boolean supported) {
        // Stores whether the peer supports VIP chat and logs it next to the local feature flag.
        isVipSupported = supported;

        String targetJid = getPeerJid();
        String source = this.source;
        boolean targetSupport = isVipSupported;
        boolean isSupport = LiveUtils.isFeatureEnabled();

        ArrayMap params = androidx.appcompat.widget.EventParamHelpers.twoEntries("source", source, "target_jid", targetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        params.put("is_target_support", String.valueOf(targetSupport));
        params.put("is_support", String.valueOf(isSupport));
        EventLogger.sendEvent("event_vip_chat_support_check", params);
    }

    @Override
    public void onUserLoaded(UserProfile profile) {
        // Fills both bars and the room image from the profile; the top level view is capped at
        // screen width minus 100 dp and the balance text at screen width minus 200 dp.
        presenter.targetJid = getPeerJid();
        binding.topBar.setProfile(profile);
        binding.topBar.levelView.setMaxWidth(DimensionUtils.getScreenWidth() - DimensionUtils.dpToPx(100.0F));
        binding.bottomBar.setProfile(profile);
        binding.bottomBar.balanceText.setMaxWidth(DimensionUtils.getScreenWidth() - DimensionUtils.dpToPx(200.0F));
        LiveUtils.loadAvatar(profile, binding.bottomBar.roundAvatar);
        int age = 0;
        // Age comes from the server time and the profile birthday; no birthday, no main info or
        // any parse error leaves it at 0.
        try {
            if (profile != null && profile.birthday != null) {
                String formattedBirth = profile.birthday.format();
                UserProfile.Birthday birthday = UserProfile.Birthday.parse(formattedBirth);
                age = ChatTimeFormatter.calculateAge(SessionManager.getInstance().getMainInfo().serverTime, birthday);
            }
        } catch (Exception ignored) {
            age = 0;
        }
        TextView nameView = binding.topBar.nameView;
        // An age of 0 hides both age views instead of showing "0".
        if (age > 0) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(String.valueOf(age));
        } else {
            nameView.setVisibility(View.GONE);
        }
        TextView countText = binding.bottomBar.countText;
        if (age > 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(age));
        } else {
            countText.setVisibility(View.GONE);
        }

        LiveUtils.loadAvatar(profile, binding.roomImage);
        FragmentActivity activity = getActivity();
        String avatarLabel = getUserSubtitle(profile);
        ImageView avatarView = binding.topBar.badgeView;
        // The badge is loaded only when the subclass returns a non-empty subtitle.
        if (!TextUtils.isEmpty(avatarLabel)) {
            GiftPayChecker.loadAvatar(activity, avatarLabel, 8, new AvatarImageLoader(activity, avatarView));
        }

        FragmentActivity parentActivity = getActivity();
        String avatarUrl = SessionManager.getProfileAvatar(profile);
        Callback<Integer> rippleCallback = new Callback<Integer>() {
            @Override
            public final void onResult(Integer color) {
                // Only a non-null, non-zero color replaces rippleColor, so a missing avatar URL
                // (passed 0) keeps the default.
                if (color != null && color != 0) {
                    rippleColor = color;
                }
            }
        };
        if (TextUtils.isEmpty(avatarUrl)) {
            rippleCallback.onResult(0);
        } else {
            ImageCheckLoader onLoad = new ImageCheckLoader(rippleCallback);
            GiftPayChecker.loadBitmap(parentActivity, avatarUrl, onLoad);
        }

        // Entity id and jid of the history record are both set to the profile's entityId, with the
        // user id from the profile.
        getOrCreateHistoryInfo().setEntityID(profile.entityId);
        getOrCreateHistoryInfo().setJId(profile.entityId);
        getOrCreateHistoryInfo().setUserId(profile.id);
    }

    @Override
    public void onCallReady() {
        // Marks the call as connecting and records its start time before fetching friend and
        // account data.
        callState.setValue(CallState.CONNECTING);
        callStartTime = System.currentTimeMillis();
        fetchFriendState();
        // The friend listener registered here is removed in onCallFinished.
        FriendManager.getInstance().addListener(this);
        requestAccountInfo();
    }

    @Override
    public void onCallStarted() {
        LivePresentPresenter livePresenter = presenter;
        String peerJid = getPeerJid();
        // The message thread with the peer is loaded on the io scheduler, mapped by the presenter
        // and delivered on the main thread; an empty peer jid skips it.
        if (!TextUtils.isEmpty(peerJid)) {
            TranslateSessionHolder.getInstance().getPageHelper();
            Single threadQuery = MessageFactory.createRequest(peerJid);
            Scheduler ioScheduler = Schedulers.io();
            Single subscribedQuery = threadQuery.observeOn(ioScheduler);
            DispatchingCallback threadMapper = new DispatchingCallback(livePresenter, 2);
            Single mappedQuery = new SingleMap<>(subscribedQuery, threadMapper).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
            ThreadAddingConsumer onThread = new ThreadAddingConsumer(livePresenter);
            StackTracePrinter onError = new StackTracePrinter();
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onThread, onError);
            mappedQuery.subscribe(observer);
            // The observer is kept on the presenter so the presenter can dispose the query.
            livePresenter.disposable = observer;
        }
        // These flags mark the call as connected for the exit event and for onCallFinished.
        isConnected = true;
        isActive = true;
        initAction = "call_connected";

        // From here onMessageReceived, replaceMessage, video widget taps and snapshot reporting
        // act.
        callState.setValue(CallState.CONVERSATION);

        binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
        binding.noticeText.setVisibility(View.VISIBLE);
        binding.bottomBar.signature.setText(R.string.gift_demand_desc);
        binding.videoLayout.setVisibility(View.VISIBLE);
        AnimationHelper.fadeView(binding.noticeText, true);

        String avatar = SessionManager.getProfileAvatar(userProfile);

        // A new adapter is built per call with the peer's avatar, replacing any earlier list.
        messageAdapter = new MessageAdapter(avatar);
        binding.bottomBar.messageList.setAdapter(messageAdapter);
        getOrCreateHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        presenter.start();
        binding.ripple.setRippleColor(rippleColor);
        binding.ripple.initView();

        binding.avatar.setImageResource(SessionManager.isVipUser() ? R.drawable.cover_live_normal : R.drawable.cover_live_vip);
        binding.cover.setVisibility(SessionManager.isVipUser() ? View.VISIBLE : View.GONE);

        // The slide positions are computed here, after layout, and the panel starts hidden; with x
        // 40 and width 200 left-to-right it is moved to -160.
        int margin = binding.bottomBar.infoLayout.getWidth();
        visibleX = (int) binding.bottomBar.infoLayout.getX();
        hiddenX = DimensionUtils.isRtl() ? visibleX + margin : visibleX - margin;
        binding.bottomBar.infoLayout.setX(hiddenX);

        FragmentActivity activity = getActivity();
        LiveRoomBinding roomBinding = binding;
        if (UIHelper.isValidActivity(activity)) {
            int[] locations = new int[2];
            roomBinding.roomImage.getLocationInWindow(locations);
            // The ripple moves to 40% of the screen height minus half the ripple height: a 2000 px
            // screen and a 300 px ripple give 800 - 150 = 650.
            int rippleY = UIHelper.getScreenHeight(0.4F) - (int) (MiApp.instance.getResources()
                .getDimensionPixelSize(R.dimen.avatar_ripple_height) / 2 + 0.5);
            double leftMargin = locations[0];
            // The reveal centre is the room image's horizontal middle in the window: width 200 at
            // x 20 gives 100 + 0.5 + 20, cut to 120.
            int centerX = (int) (roomBinding.roomImage.getWidth() / 2 + 0.5 + leftMargin);
            int centerY = UIHelper.getScreenHeight(0.4F);
            AppearProfileBinding profileBinding = roomBinding.topBar;
            ObjectAnimator appearAnim = AnimationHelper.alphaAnimator(profileBinding.getRoot(), 600,
                new AccelerateDecelerateInterpolator(), 1.0F, 0.8F, 0.0F);
            // The reveal shrinks from the full screen height to a 60 dp radius around that centre.
            float startRadius = UIHelper.getScreenHeight();
            float endRadius = DimensionUtils.dpToPx(MiApp.instance, 60.0F);
            View backgroundView = profileBinding.rootLayout;
            // The reveal needs a RevealViewGroup parent; any other parent throws before any
            // animation starts.
            if (!(backgroundView.getParent() instanceof RevealViewGroup)) {
                throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
            }
            ((RevealViewGroup) backgroundView.getParent()).getViewRevealManager();
            Animator rippleAnim = ViewAnimationUtils.createCircularReveal(
                backgroundView, centerX, centerY, startRadius, endRadius);
            AccelerateDecelerateInterpolator interpolation = new AccelerateDecelerateInterpolator();
            float[] rippleAnimations = new float[2];
            View target = roomBinding.ripple;
            rippleAnimations[0] = target.getTranslationY();
            rippleAnimations[1] = rippleY;
            ObjectAnimator translateAnim = AnimationHelper.translationYAnimator(target, 600, interpolation, rippleAnimations);
            rippleAnim.addListener(new ChatPanelEndListener(roomBinding));
            rippleAnim.setDuration(600);
            // Reveal, fade and ripple move run together for 600 ms, and ChatPanelEndListener gets
            // the binding when the reveal ends.
            AnimationHelper.playTogetherSet(rippleAnim, appearAnim, translateAnim).start();
        }
        LiveUtils.releaseRingtone();

        // The report-monitor query is sent only when local preferences turn monitoring on; its
        // result and completion are not used here.
        if ("on".equals(preferences.getString("report_monitor_status", "off"))) {
            ErrorConsumer fallback = new ErrorConsumer();
            ReportMonitorTask onComplete = new ReportMonitorTask();
            RequestHelper.subscribe(AuthManager.getInstance().getQueryReportMonitorIQ().toObservable(),
                new ActionConsumer<>(), fallback, onComplete);
        }
        // Sent here when the feature is already on; otherwise onChange sends it later.
        vipExchangeSent = LiveUtils.isFeatureEnabled();
        if (vipExchangeSent) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }
        if (RequestHelper.activityConfig != null) {
            String jidThread = getPeerJid();
            EntryType mode = EntryType.ENTRY_TYPE_CHAT;
            ViewGroup container = (ViewGroup) binding.getRoot();
            Countable view = createLiveView();
            RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY);
            // The extra live view is shown only for an anchor peer, with the chat entry type
            // enabled and a root container.
            if (SessionManager.isAnchorId(jidThread) && RequestHelper.activityConfig.isEnabled(mode) && container != null) {
                RequestHelper.activityConfig.forType(mode).showIn(container, null, view);
                onMatchStart();
            }
        }

        // Stored so the sid stays readable after the call object is gone.
        callSid = getCallSid();
        // Subscribe to listen for call messages.
        disposables.subscribeMessages(new CoinStoreObserver(this, 18));

        Call currentCall = call;
        if (currentCall != null) {
            currentCall.getPhoneSource();
        }
        if (SessionManager.getInstance().isForReview()) {
            CountDownView countDown = binding.countDown;
            VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
            // In review mode a countdown runs for friendListLimit seconds from main info, or 60
            // seconds without it.
            countDown.start((mainInfo == null ? 60 : mainInfo.friendListLimit) * 1000);
        }
    }

    @Override
    public void onCallFinished() {
        // The countdown listener is removed before cancelling, so it does not fire during
        // teardown.
        LiveRoomBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.countDown.setCountDownListener(null);
            binding.countDown.cancel();
        }
        // Writes the last friend state into the call's params before the state is reset to
        // UNKNOWN.
        refreshFriendCallState();
        callState.setValue(CallState.NORMAL);
        friendStatus = FriendStatus.UNKNOWN;
        friendRequestState = -1;
        binding.bottomBar.getRoot().setVisibility(View.GONE);
        binding.topBar.getRoot().setVisibility(View.GONE);
        binding.noticeText.setVisibility(View.GONE);
        binding.countDown.setVisibility(View.GONE);
        binding.tipView.setVisibility(View.GONE);
        binding.videoLayout.setVisibility(View.VISIBLE);
        binding.videoLayout.setAlpha(1.0F);
        binding.videoLayout.setTranslationY(0.0F);
        binding.bottomBar.giftsView.setVisibility(View.GONE);
        binding.bottomBar.giftsView.setAlpha(0.0F);
        binding.bottomBar.giftsView.setTranslationY(0.0F);
        binding.bottomBar.emojisView.setVisibility(View.GONE);
        binding.bottomBar.emojisView.setAlpha(0.0F);
        binding.bottomBar.emojisView.setTranslationY(0.0F);
        binding.bottomBar.inputView.setVisibility(View.GONE);
        UIHelper.hideSystemKeyBoard(getActivity(), binding.getRoot());
        LivePresentPresenter livePresenter = presenter;
        // Stops pending messages of type 1 on the presenter's handler and removes it from the
        // translate session.
        livePresenter.handler.removeMessages(1);
        TranslateSessionHolder.getInstance().getAdHelper().listeners.remove(livePresenter);
        TranslateSessionHolder.getInstance().currentThreadSession = null;
        MaterialCache.getInstance();
        DownloadListener downloadListener = livePresenter.propUpdateListener;
        if (downloadListener != null) {
            synchronized (MaterialCache.class) {
                MaterialCache.listeners.remove(downloadListener);
            }
        }
        // Any props still waiting are dropped so no reveal follows the call.
        livePresenter.propQueue.clear();
        // A start time of 0 means the conversation never started: the start is set to now and the
        // type becomes 6 for a callee or 3 otherwise; a started call becomes 2 or 1.
        if (getOrCreateHistoryInfo().getVideoStartTime() == 0L) {
            getOrCreateHistoryInfo().setVideoStartTime(System.currentTimeMillis());
            getOrCreateHistoryInfo().setVideoType(isCallee ? 6 : 3);
        } else {
            getOrCreateHistoryInfo().setVideoType(isCallee ? 2 : 1);
        }
        getOrCreateHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        // A call that was neither placed nor rung is saved with source "quick_match"; the others
        // map the call's phone source.
        getOrCreateHistoryInfo().setSource(!isCallee && !isCaller ? "quick_match" : GiftPayChecker.mapSource(getCallPhoneSource()));
        VideoHistoryNotifier.INSTANCE.saveVideoHistory(getOrCreateHistoryInfo());
        initAction = "call_end";
        // getAndSet lets only the first caller log the exit event, even if this runs more than
        // once.
        if (!initialized.getAndSet(true)) {
            long[] times = timestamps;
            long startTime = times[0];
            long endTime = times[1];
            EventLogger.logExitCall(matchSource, getCallSid(), initAction, isActive, eventParams, getRoot(), anchorStatus);
        }
        messageAdapter = null;
        NotificationHelper.getInstance();
        int hashCode = NotifyActionType.VIDEO_CHAT_CONTINUE.toString().hashCode();
        try {
            NotificationManager manager = NotificationHelper.getNotificationManager();
            if (manager != null) {
                manager.cancel(hashCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A local broadcast tells other components in the app that the video ended.
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(new Intent("com.lanreto.live.chat.endVideo"));
        VideoCallManager instance = VideoCallManager.INSTANCE;
        View previewView = instance.previewRenderer;
        // The preview renderer is detached from whatever container holds it.
        if (previewView != null && previewView.getParent() != null) {
            ((ViewGroup) instance.previewRenderer.getParent()).removeView(instance.previewRenderer);
        }
        // The actions screen opens only after a connected call with an anchor peer, and only when
        // shouldLaunchActions is set.
        if (isActive && SessionManager.isAnchorId(getPeerJid()) && getActivity() != null) {
            Bundle bundle = new Bundle();
            if (shouldLaunchActions) {
                bundle.putString("target_jid", getPeerJid());
                bundle.putString("source", source);
                bundle.putString("root", getRoot());
                Context activity = getActivity();
                Intent intent = new Intent(activity, TransparentActionsActivity.class);
                intent.putExtra("Actions", 2);
                intent.putExtra("extra", bundle);
                activity.startActivity(intent);
            }
        }
        // Only placed or rung calls detach the local renderer and finish the activity.
        if (isCaller || isCallee) {
            instance.removeFrameListener(this);
            ViewGroup group = binding.giftLayout;
            if (group != null) {
                View localView = instance.localRenderer;
                if (localView != null && localView.getParent() == group) {
                    group.removeView(instance.localRenderer);
                }
            }
            View localView = instance.localRenderer;
            // With the local renderer detached, message 1002 is scheduled 1500 ms later on the
            // manager's handler, replacing any pending one so only one is queued.
            if (localView != null && localView.getParent() == null) {
                Handler handler = instance.handler;
                if (handler.hasMessages(1002)) {
                    handler.removeMessages(1002);
                }
                handler.sendMessageDelayed(handler.obtainMessage(1002), 1500);
            }
            if (UIHelper.isValidActivity(getActivity())) {
                getActivity().finish();
            }
        }
        // Cleared so the next call builds a new history record.
        historyInfo = null;
        FriendManager.getInstance().removeListener(this);
        // A visible coin store is removed, but only while the fragment is attached.
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("CoinStoreFragment");
            if (fragment != null && fragment.isVisible()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public final boolean isHandled(String jid) {
        // Claims events only for this call's peer jid.
        return TextUtils.equals(getPeerJid(), jid);
    }

    /**
     * Decoded once at half size in RGB_565 and decoded again if the cached bitmap was recycled: a
     * 1080x1920 drawable becomes 540x960 at 2 bytes per pixel, 1,036,800 bytes.
     */
    public final Bitmap getDefaultBackground() {
        Bitmap bitmap = defaultBackground;
        if (bitmap == null || bitmap.isRecycled()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            defaultBackground = BitmapFactory.decodeResource(getResources(), R.drawable.match_conn_default_bg,
                options);
        }
        return defaultBackground;
    }

    public final String getCurrentSid() {
        return (call != null) ? call.getSid() : "";
    }

    public final String getSourceTypeOrEmpty() {
        // Gives the call's source type only for an anchor contact with a call; otherwise "".
        return call != null && SessionManager.isAnchorId(contactJid) ? call.getSourceType() : "";
    }

    /**
     * Called once in onCreateView, after initViews and before bindListeners.
     */
    public abstract LivePresentPresenter createPresenter();

    /**
     * Called in onCallStarted only when an activity config exists.
     */
    public abstract Countable createLiveView();

    /**
     * Called in onUserLoaded; an empty result skips loading the badge.
     */
    public abstract String getUserSubtitle(UserProfile userProfile);

    /**
     * Completion action for the report-monitor query; it does nothing.
     */
    private static final class ReportMonitorTask implements Action {

        @Override
        public final void run() throws Exception {
        }
    }

    public static final class RevealAnimationListener implements AnimationStarter {
        /**
         * The fragment whose message list, ripple container and prop queue the reveal updates.
         */
        public final VideoChatFragment fragment;

        public RevealAnimationListener(VideoChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onLoaded(Animation2 animation) {
            // While the reveal plays, the message list fades out and the ripple container fades
            // in; the end callback is set before start so it is in place when the animation ends.
            VideoChatFragment fragment = this.fragment;
            AnimationHelper.fadeView(fragment.binding.bottomBar.messageList, false);
            AnimationHelper.fadeView(fragment.binding.rippleContainer, true);
            animation.setEndListener(new RevealFinishedCallback(this));
            animation.start();
        }

        @Override
        public final void onFailed() {
            // A failed load drains the queue like a finished one; the message list comes back only
            // when nothing is left to show.
            VideoChatFragment fragment = this.fragment;
            boolean hasMore = pollPendingMessages(fragment);
            if (!hasMore) {
                AnimationHelper.fadeView(fragment.binding.bottomBar.messageList, true);
            }
        }

        public static final class RevealFinishedCallback implements AnimationEndListener {
            public final RevealAnimationListener animationListener;

            public RevealFinishedCallback(RevealAnimationListener animationListener) {
                this.animationListener = animationListener;
            }

            @Override
            public final void onAnimationEnd() {
                // When the reveal ends the queue is polled, and the message list fades back in
                // only if no further prop is shown.
                RevealAnimationListener module = this.animationListener;
                VideoChatFragment fragment = module.fragment;
                boolean hisPeerQueueNotEmpty = pollPendingMessages(fragment);
                if (!hisPeerQueueNotEmpty) {
                    AnimationHelper.fadeView(fragment.binding.bottomBar.messageList, true);
                }
            }
        }
    }
}
