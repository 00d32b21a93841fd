/*
 * Drives the callee side of a video call while it rings and after it connects, on top of
 * VideoChatFragment. onActivityCreated starts the ringing UI, the ringtone and a looping
 * vibration, and logs the show events. onClick either answers, which sends the accept and stops
 * ringing, or hangs up, which saves a history record, broadcasts a reject and finishes the
 * activity. Gift picks from the gifts view, the item listeners and the suspended-activity dialog
 * all go to sendGift, which checks the account and level before sending or opening the coin store.
 * callBlurred and blurEnabled share one check in updateLayoutForMode, which swaps the live preview
 * for an avatar image view.
 */
package app.videocall;

import app.model2.PresenceStatus;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.chat.message.TranslateSessionHolder;
import app.contact.ChatContact;
import app.live.util.CallState;
import app.live.util.LiveUtils;
import app.live.util.VideoCallManager;
import app.live.util.VideoHistoryNotifier;
import account.SessionManager;
import analytics.EventLogger;
import jalrito.FaceState;
import api.request.ChatItem;
import app.message.ChatMessageInfo;
import app.message.TranslatableMessage;
import ui.callback.Countable;
import ui.callback.InputDialogListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import helpers.GiftPayChecker;
import imaging.ImageTarget;
import params.EventParams;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.live.present.ConfirmingPresenter;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.module.live.view.AbsWidgetView;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.UIHelper;

public class RingCallFragment extends VideoChatFragment implements OnItemClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Fetched lazily in onActivityCreated and set back to null whenever vibration is cancelled on
     * answer or in onStop, so a later onActivityCreated fetches it again.
     */
    public Vibrator vibrator;

    /**
     * Set in onCallStarted from the call, or to the string "null" when there is no call; it is
     * reported in the insufficient-coins gift event.
     */
    public String gPhoneType;

    /**
     * Set from the remote blur signal in onCallBlur; this flag or blurEnabled makes
     * updateLayoutForMode take the avatar-view path.
     */
    public boolean callBlurred = false;

    /**
     * Set from the local blur toggle in onCheckedChanged.
     */
    public boolean blurEnabled = false;

    public final FaceState faceState = new FaceState();

    /**
     * Starts true; onFaceIgnore acts only while this is false, and then sets it back to true.
     */
    public boolean faceIgnored = true;

    public final Callback rechargeListener = new Callback() {
        @Override
        public final void onResult(Object value) {
            // The Boolean result is cast but not consulted, so every recharge click hides the
            // gifts view and opens the coin store tagged gift_recharge.
            Boolean success = (Boolean) value;
            // When hideView returns false, the store opens at once; otherwise opening is left to
            // the RechargeCallback passed to hideView.
            if (!binding.bottomBar.giftsView.hideView(new RechargeCallback(RingCallFragment.this, "gift_recharge"), true)) {
                showCoinStore(null, "gift_recharge");
            }
        }
    };

    /**
     * Sends the picked gift through sendGift, as the fragment's own onItemClick does, so the gifts
     * view behaves the same whichever of the two is registered last.
     */
    public final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public final void onItemClick(Object item) {
            VCProto$VPBProp prop = (VCProto$VPBProp) item;
            RingCallFragment.this.sendGift(prop);
        }
    };

    @Override
    public final LivePresentPresenter createPresenter() {
        return new ConfirmingPresenter(this.getActivity(), this);
    }

    @Override
    public final void onPlaybackTime(long time) {
    }

    @Override
    public final void onMessageReceived(ChatItem item) {
        // ChatMessageInfo items are dropped here and never reach the parent handler.
        if (!(item instanceof ChatMessageInfo)) {
            super.onMessageReceived(item);
            // A translatable message whose text matches the peer jid clears the pending
            // visible-task, calls UIHelper.dispose(null) and zeroes the gifts countdown.
            if (item instanceof TranslatableMessage && this.isTargetJid(((TranslatableMessage) item).text)) {
                this.runWhenVisible(null);
                UIHelper.dispose(null);
                this.binding.bottomBar.giftsView.setCountDown(0L);
            }
        }
    }

    @Override
    public final void initViews() {
        // Always starts as the callee in the RING state, with the gifts panel flagged as shown.
        this.isCallee = true;
        this.callState.setValue(CallState.RING);
        this.isShowingGifts = true;
        // INVISIBLE, so the info layout keeps its space while ringing.
        this.binding.bottomBar.infoLayout.setVisibility(View.INVISIBLE);
        this.binding.bottomBar.giftsView.setOnRechargeClickListener(this.rechargeListener);
        this.binding.bottomBar.giftsView.setOnItemClickListener(this.itemClickListener);
        // getArguments() must be set; a missing "source" key leaves matchSource null, and that
        // null then reaches the connect events.
        this.matchSource = this.getArguments().getString("source");
    }

    @Override
    public final void onMatchStart() {
    }

    @Override
    public final void updateLayoutForMode(boolean showingGifts) {
        // The avatar-view path runs only with a blur flag set and a valid activity; otherwise the
        // parent's layout is used.
        if ((this.callBlurred || this.blurEnabled) && UIHelper.isValidActivity(this.getActivity())) {
            // The avatar view goes into the gift layout while gifts are shown, and into the video
            // layout otherwise.
            ViewGroup container = showingGifts ? this.binding.giftLayout : this.binding.videoLayout;
            VideoCallManager manager = VideoCallManager.INSTANCE;
            View preview = manager.previewRenderer;
            // The shared preview renderer is detached from its parent so it stops showing; a View
            // can have only one parent.
            if (preview != null && preview.getParent() != null) {
                ((ViewGroup) manager.previewRenderer.getParent()).removeView(manager.previewRenderer);
            }

            final ImageView blurView = new ImageView(this.getActivity());
            blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            blurView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The default background shows first and is replaced once the avatar loads.
            LiveUtils.fadeInImage(blurView, this.getDefaultBackground(), this.getDefaultBackground());
            FragmentActivity activity = this.getActivity();
            ChatContact contact = TranslateSessionHolder.getInstance().currentThreadSession;
            UserProfile profile;
            // With no current thread session or no profile, loadBitmap gets a null URL.
            if (contact == null) {
                profile = null;
            } else {
                profile = contact.profile;
            }

            GiftPayChecker.loadBitmap(activity, profile != null ? SessionManager.getProfileAvatar(profile) : null, 80, new ImageTarget<Bitmap>() {
                @Override
                public final void onLoaded(Bitmap loaded) {
                    // Once the avatar is in place, the ripple is stopped and faded out by a task
                    // posted to the main handler.
                    LiveUtils.fadeInImage(blurView, loaded, loaded);
                    RippleStopTask task = new RippleStopTask(RingCallFragment.this);
                    LiveUtils.getMainHandler().removeCallbacks(task);
                    LiveUtils.getMainHandler().postDelayed(task, 0L);
                }
            });
            // Each pass down this path adds a fresh ImageView to the container.
            container.addView(blurView);
        } else {
            super.updateLayoutForMode(showingGifts);
        }

    }

    public final void sendGift(VCProto$VPBProp prop) {
        // When checkVerifiedAccount fails, nothing happens at all, not even a log.
        if (LiveUtils.checkVerifiedAccount(prop.priority)) {
            // A failed hasReachedLevel check is handled as the insufficient-coins case: the gifts
            // view hides and the coin store opens with the tag gift_recharge_insufficient.
            if (LiveUtils.hasReachedLevel(prop.type)) {
                // A prop whose name is the peer jid counts as requested by the peer and is sent
                // through runWhenVisible; any other prop goes straight through the presenter.
                boolean askedByTarget = this.isTargetJid(prop.name);
                if (this.isTargetJid(prop.name)) {
                    this.runWhenVisible(new RingGiftSendCallback(this, prop));
                } else {
                    this.presenter.sendPropMessage(prop, this.getCallSid(), this.getPhoneSourceLabel());
                }

                this.binding.bottomBar.giftsView.hideView();
                // The gift source is logged as star_ask_for_gifts for requested props and as
                // gift_button otherwise.
                EventLogger.logGiftEvent("event_send_gift", this.getPeerJid(), "video", prop, this.getPhoneSourceLabel(), askedByTarget ? "star_ask_for_gifts " : "gift_button", this.getCallPhoneSource());
            } else {
                if (!this.binding.bottomBar.giftsView.hideView(new RechargeCallback(this, "gift_recharge_insufficient"), true)) {
                    this.showCoinStore(null, "gift_recharge_insufficient");
                }

                // gPhoneType stays null until onCallStarted, so gifts chosen while ringing log a
                // null phone type.
                EventLogger.logGiftEvent("event_click_gift_insufficient", this.getPeerJid(), "video", prop, this.gPhoneType, "", this.getCallPhoneSource());
            }

        }
    }

    @Override
    public final Countable createLiveView() {
        // Dialog listener for suspended-activity gift prompts; it always reports a count of 0.
        return new InputDialogListener() {
            @Override
            public final void onCancel() {
            }

            @Override
            public final int getCount() {
                return 0;
            }

            @Override
            public final void onInput(String propId) {
                VCProto$VPBProp prop = LiveUtils.findPropById(propId);
                // The click is logged even when the id matches no prop; only a prop that was found
                // is sent.
                EventLogger.logActivitySuspendClick(prop, "video", RingCallFragment.this.getPeerJid());
                if (prop != null) {
                    RingCallFragment.this.sendGift(prop);
                }

            }
        };
    }

    @Override
    public final String getCallSourceType() {
        return null;
    }

    @Override
    public final String getPrice() {
        // Matches the 0coin price used in the ring, answer and connect events.
        return "0coin";
    }

    @Override
    public final boolean onBackPressed() {
        AbsWidgetView[] views = new AbsWidgetView[]{this.binding.bottomBar.inputView, this.binding.bottomBar.emojisView, this.binding.bottomBar.giftsView};
        // Back first tries to hide the input, emoji and gift panels, and hideViews' result is
        // returned as-is.
        return LiveUtils.hideViews(false, null, views);
    }

    @Override
    public final String getUserSubtitle(UserProfile profile) {
        return SessionManager.getProfileAvatar(profile);
    }

    @Override
    public final void onProgressChanged(int progress) {
    }

    @Override
    public final void handleTerminate(String reason) {
        // A call that ends before CONVERSATION is logged as a failed ring connect, with elapsed
        // time measured from connectedAt; the parent handles termination in every case.
        if (this.callState.getValue() != CallState.CONVERSATION) {
            EventLogger.logVideochatConnectFailed(this.matchSource, reason, "ring", this.getPeerJid(), this.call == null ? "" : this.call.getPhoneSource(), "0coin", null, System.currentTimeMillis() - this.connectedAt, this.getRoot());
            EventLogger.logVideochatConnectResult(System.currentTimeMillis() - this.connectedAt,
                    this.getPeerJid(), this.getCallPhoneSource(), "ring", "0coin", reason, this.getCurrentSid(), this.matchSource, false);
        }

        super.handleTerminate(reason);
    }

    @Override
    public final void onSeekComplete(long coins, boolean animate) {
        this.binding.bottomBar.giftsView.updateCoins(coins, animate);
        // Publishes status 257 to the recharge notifier after the coin count has been updated.
        RechargeStatusNotifier.getInstance().setStatus(257);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The top bar shows the ringing animation and the close view, and both report clicks to
        // this fragment's onClick.
        this.binding.topBar.getRoot().setVisibility(View.VISIBLE);
        this.binding.topBar.lottieView.setOnClickListener(this);
        this.binding.topBar.closeView.setOnClickListener(this);
        this.binding.bottomBar.signature.setText(R.string.ask_gift_anchor);
        this.binding.bottomBar.nickname.setVisibility(View.GONE);
        // Registers the fragment itself on the gifts view; the itemClickListener set in initViews
        // does the same work.
        this.binding.bottomBar.giftsView.setOnItemClickListener(this);
        this.binding.topBar.lottieView.playAnimation();
        this.requestAccountInfo();
        LiveUtils.playRingtone();
        if (this.vibrator == null) {
            this.vibrator = (Vibrator) MiApp.instance.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (this.vibrator != null && this.vibrator.hasVibrator()) {
            // Under Vibrator.vibrate(pattern, repeat), this waits 1000 ms, vibrates for 1000 ms,
            // and with repeat index 0 loops until cancel() is called in onClick or onStop.
            long[] pattern = new long[]{1000L, 1000L};
            this.vibrator.vibrate(pattern, 0);
        }

        String peerJid = this.getPeerJid();
        String root = this.getRoot();
        EventParams ringParams = EventLogger.createParams();
        // Logs the ring screen as shown, then logs the star connect page view, each with fixed
        // friend and price values.
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(ringParams, "jid", "target_jid", peerJid);
        ringParams.put("phone_source", "friend");
        ringParams.put("friend_state", "friend");
        ringParams.put("friend_type", "user");
        ringParams.put("price", "0coin");
        ringParams.put("root", root);
        EventLogger.sendEvent("event_video_chat_ring_show", ringParams);
        String targetJid = this.getPeerJid();
        String callSource = LiveUtils.getCallSource(this.call);
        EventParams pageParams = EventLogger.createParams();
        pageParams.put("target_jid", targetJid);
        pageParams.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        pageParams.put("source", "star_video");
        pageParams.put("call_source", callSource);
        EventLogger.sendEvent("event_star_connect_page", pageParams);
    }

    @Override
    public final void onFaceDetect(String jid, boolean detected) {
    }

    @Override
    public final void onFaceIgnore(String jid) {
        // The flag update, the posted task and the face-detect send happen only while the view
        // binding exists.
        if (this.binding != null) {
            if (!this.faceIgnored) {
                this.faceIgnored = true;
                this.handler.post(new androidx.core.widget.MinorTasks(this, 14));
                XMPPCallManager.shared().sendFaceDetect(this.call, true);
            }
        }

        Call callerCall = this.call;
        // A missing call gives empty caller and callee ids; the close event is sent on every call,
        // even when the block above was skipped.
        String callerJid = callerCall == null ? "" : callerCall.getCaller();
        Call calleeCall = this.call;
        String calleeJid = calleeCall != null ? calleeCall.getCallee() : "";
        String targetJid = this.getPeerJid();
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("caller_jid", callerJid, "callee_jid", calleeJid);
        params.put("match_type", "match_goddess");
        params.put("user_jid", SessionManager.getSelfJid());
        params.put("target_jid", targetJid);
        EventLogger.sendEvent("event_videochat_face_distinguish_receive_close", params);
    }

    @Override
    public final void onCallBlur(String jid, final boolean blurred) {
        // The new blur state is applied on the main thread because updateLayoutForMode changes
        // views; blurred is captured from the arguments.
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                RingCallFragment.this.callBlurred = blurred;
                RingCallFragment.this.updateLayoutForMode(RingCallFragment.this.isShowingGifts);
            }
        };
        LiveUtils.getMainHandler().removeCallbacks(task);
        LiveUtils.getMainHandler().postDelayed(task, 0L);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        String source = this.source;
        String targetJid = this.getPeerJid();
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("source", source, "target_jid", targetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        params.put("blur_status", String.valueOf(checked));
        EventLogger.sendEvent("event_anchor_blur_user", params);
        // The toggle event is logged before the flag changes; updateLayoutForMode then chooses the
        // avatar path or the parent layout.
        this.blurEnabled = checked;
        this.updateLayoutForMode(this.isShowingGifts);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.view_answer) {
            // Waiting time is the ring duration in ms; for example, answering 4200 ms after
            // callStartTime gives 4200.
            long waitingTime = System.currentTimeMillis() - this.callStartTime;
            String peerJid = this.getPeerJid();
            String callSource = this.matchSource;
            Call currentCall = this.call;
            String phoneSource;
            if (currentCall == null) {
                phoneSource = "";
            } else {
                phoneSource = currentCall.getPhoneSource();
            }
            String root = this.getRoot();

            EventParams params = EventLogger.createParams();
            params.put("waiting_time", String.valueOf(waitingTime));
            params.put("target_jid", peerJid);
            params.put("price", "0coin");
            params.put("is_goddess", String.valueOf(UIHelper.isAnchor(peerJid)));
            params.put("source", callSource);
            // friend_type is goddess or user for friends, and empty for everyone else.
            params.put("friend_state", UIHelper.isFriend(peerJid) ? "friend" : "noFriend");
            if (UIHelper.isFriend(peerJid)) {
                params.put("friend_type", UIHelper.isAnchor(peerJid) ? "goddess" : "user");
            } else {
                params.put("friend_type", "");
            }
            params.put("phone_type", "ring");
            params.put("phone_source", phoneSource);
            params.put("root", root);
            EventLogger.sendEvent("event_videochat_connect_click_answer", params);
            // Swaps the ringing animation for the connecting one while the accept goes out.
            this.binding.topBar.connectingText.setText(this.getResources().getString(R.string.connecting));
            this.binding.topBar.connectingAnimation.setVisibility(View.VISIBLE);
            this.binding.topBar.connectingAnimation.playAnimation();
            this.binding.topBar.lottieView.cancelAnimation();
            this.binding.topBar.lottieView.setVisibility(View.GONE);
            if (this.call != null) {
                // Without a call there is nothing to accept, but the UI still switches and ringing
                // still stops.
                XMPPCallManager.shared().sendCallAccept(this.call.getSid());
            }

            // Vibration and ringtone stop on answer; vibrator is nulled so onStop does not cancel
            // it again.
            if (this.vibrator != null && this.vibrator.hasVibrator()) {
                this.vibrator.cancel();
                this.vibrator = null;
            }

            LiveUtils.releaseRingtone();
        }

        // A separate check, so an answer click skips this block; super.onClick runs for every
        // click at the end.
        if (view.getId() == R.id.view_hangup) {
            EventLogger.logVideoChatConnectClickCancel(System.currentTimeMillis() - this.callStartTime, this.getPeerJid(), this.matchSource, "ring", this.getCallPhoneSource(), "0coin", this.getRoot(), this.getCurrentSid(), true);
            // The parent cancels the call first; then a history entry is saved with type 5 and
            // equal start and end times, which gives a zero-length record.
            super.cancelCall();
            if (this.getOrCreateHistoryInfo() != null) {
                this.getOrCreateHistoryInfo().setVideoStartTime(System.currentTimeMillis());
                this.getOrCreateHistoryInfo().setVideoEndTime(System.currentTimeMillis());
                this.getOrCreateHistoryInfo().setVideoType(5);
                this.getOrCreateHistoryInfo().setSource(GiftPayChecker.convertSource(this.getCallPhoneSource()));
                VideoHistoryNotifier.INSTANCE.saveVideoHistory(this.getOrCreateHistoryInfo());
                // The reject broadcast stays inside this app and goes out only when the history
                // info exists and contactJid is non-empty.
                if (!TextUtils.isEmpty(this.contactJid)) {
                    Intent intent = new Intent("com.lanreto.live.chat.ACTION_CALL_REJECT");
                    intent.putExtra("jid", this.contactJid);
                    intent.putExtra("videoTime", System.currentTimeMillis());
                    LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
                }
            }

            // Elapsed seconds are measured from connectStartTime and from connectedAt
            // respectively.
            long connectSeconds = LiveUtils.getElapsedSeconds(this.connectStartTime);
            long connectedSeconds = LiveUtils.getElapsedSeconds(this.connectedAt);
            String peerJid = this.getPeerJid();
            PresenceStatus anchorStatus = this.anchorStatus;
            String root = this.getRoot();
            String source = this.source;
            EventLogger.logUserConnectClickCancel(peerJid, connectedSeconds, connectSeconds, anchorStatus, root, source);
            // The activity finishes only if UIHelper judges it valid.
            if (UIHelper.isValidActivity(this.getActivity())) {
                this.getActivity().finish();
            }
        }

        super.onClick(view);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clears any notifications for this peer once the fragment starts.
        NotificationHelper.getInstance().cancelNotifications(this.getPeerJid());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops a ring vibration that is still running once the fragment stops.
        if (this.vibrator != null && this.vibrator.hasVibrator()) {
            this.vibrator.cancel();
            this.vibrator = null;
        }

    }

    @Override
    public final void onCallReady() {
        super.onCallReady();
        if (this.call != null) {
            this.call.getGPhoneType();
        }

    }

    @Override
    public final void onCallStarted() {
        super.onCallStarted();
        String peerJid = this.getPeerJid();
        String phoneSource = this.getCallPhoneSource();
        EventLogger.logVideochatConnectResult(System.currentTimeMillis() - this.connectedAt, peerJid, phoneSource, "ring", "0coin", "", this.getCurrentSid(), this.matchSource, true);
        this.binding.topBar.connectingAnimation.cancelAnimation();
        Call currentCall = this.call;
        String phoneType;
        if (currentCall == null) {
            phoneType = "null";
        } else {
            phoneType = currentCall.getGPhoneType();
        }

        // Stored for later gift events; the literal string "null" marks the case with no call.
        this.gPhoneType = phoneType;
        // Gives the presenter the phone source label as its live id.
        this.presenter.liveId = this.getPhoneSourceLabel();
    }

    @Override
    public final void onCallFinished() {
        super.onCallFinished();
        // Clears the connected flag after the parent has done its own handling.
        if (this.isConnected) {
            this.isConnected = false;
        }

    }

    @Override
    public final void onDestroyView() {
        // Clears the gifts countdown while the binding is still valid, before the parent tears the
        // view down.
        UIHelper.dispose(null);
        this.binding.bottomBar.giftsView.setCountDown(0L);
        super.onDestroyView();
    }

    @Override
    public final void onItemClick(Object item) {
        // Any item that is not a VCProto$VPBProp throws ClassCastException here.
        this.sendGift((VCProto$VPBProp) item);
    }
}
