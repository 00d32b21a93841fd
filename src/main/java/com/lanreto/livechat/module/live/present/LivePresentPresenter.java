/*
 * Drives a live video chat screen: incoming chat items, gifts (props), emoji animations, outgoing
 * text, stickers and gifts, beauty filters, balance display and an elapsed-time label. Incoming
 * items go from onThreadMessage to handleIncomingMessage, which dispatches them by type. Props
 * wait in propQueue, after a download if their file is not ready, and are shown one at a time in
 * an unlock dialog. Media messages become emoji items in emojiQueue, and the head item is
 * animated. Each outgoing send is watched by a MessageSendObserver, which either feeds the new
 * item back through handleIncomingMessage or updates its status and logs the result. start()
 * registers the download listener and begins a once-per-second label refresh, and release() undoes
 * both and clears the queues.
 */
package com.lanreto.livechat.module.live.present;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.internal.operators.observable.ObservableMap;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.live.view.PlaybackListener;
import com.lanreto.livechat.module.live.view.VideoChatInputView;
import com.lanreto.livechat.ui.widgets.BeautyView;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import account.UnitPriceManager;

import analytics.EventLogger;

import beauty.BeautyFilter;
import beauty.ConfigResult;

import cache.CachedFile;

import app.chat.message.MessageConverter;
import app.chat.message.MessageFactory;
import app.chat.message.StickerMessageMapper;
import app.chat.message.TranslateListener;
import app.chat.message.TranslateSessionHolder;

import app.live.gift.MessageAdapter;

import app.config2.ConfigurationStore;

import app.config3.AppConstants;

import app.contact.ChatContact;

import app.databinding.OverlayBinding;

import download.DownloadListener;
import download.DownloadTask;
import material.FileFormat;
import material.ImagePathBuilder;
import material.MaterialCache;
import download.MaterialDownloadTask;

import gift.GiftUtils;

import api.request.ChatItem;
import api.request.MessageStatus;

import app.live.util.LiveUtils;
import app.live.util.SnapshotFrameFilter;
import app.live.util.VideoCallManager;

import app.message.ChatMessageInfo;
import app.message.MediaMessage;
import app.message.TimedMessage;
import app.message.TranslatableMessage;
import app.message.TranslationMessage;

import io.reactivex.Observable;

import auth.AuthManager;

import app.shop.catalog.MaterialItem;

import com.lanreto.livechat.utility.ChatTimeFormatter;

import app.videocall.QueueAnimatorListener;
import app.videocall.VideoChatFragment;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import androidx.collection.ArrayMap;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One object serves as the translate listener, the text-send listener, the beauty slider listener,
 * the timer Handler.Callback and the account listener. Every view access casts view to
 * VideoChatFragment.
 */
public abstract class LivePresentPresenter
    implements TranslateListener, VideoChatInputView.TextRequestSendListener, BeautyView.GraduatedChangedListener, Handler.Callback, AccountInfoListener {

    public boolean canSendNext = true;
    /**
     * Live session id, reported with gift send results.
     */
    public String liveId;
    /**
     * The other party's jid; used for the unit price lookup and for every analytics event.
     */
    public String targetJid;
    public final Context context;
    public final PlaybackListener view;
    /**
     * Beauty filters indexed by slider position. FilterListConsumer fills it and applyFilter reads
     * it.
     */
    public final ArrayList filterList;
    /**
     * A pending subscription; release() disposes it if it is still live.
     */
    public ConsumerSingleObserver disposable;
    /**
     * Bound to the main looper with this presenter as callback; message 1 is the elapsed-time
     * tick.
     */
    public final Handler handler;
    /**
     * elapsedRealtime captured in start(). While it is 0, the label shows zero time.
     */
    public long startTime;
    /**
     * Disposed all together through LiveUtils.disposeAll in release().
     */
    public final LinkedHashSet chatThreads = new LinkedHashSet<>();
    /**
     * Maps a local file path to the prop waiting for that download. handleStickerMessage fills it
     * and propUpdateListener reads it.
     */
    public final HashMap propsByPath = new HashMap<>();
    /**
     * Holds the chat thread that all outgoing messages use and that the current-thread checks
     * compare against.
     */
    public final ChatContact chatThreadHolder = new ChatContact();
    /**
     * FIFO of props awaiting display. The head is the one being shown, and showNextProp does not
     * remove it.
     */
    public final ConcurrentLinkedQueue<VCProto$VPBProp> propQueue = new ConcurrentLinkedQueue<>();
    /**
     * Per-unit price override for getElapsedCount; -1 means look up the target's unit price
     * instead.
     */
    public int elapsedDivisor = -1;
    /**
     * FIFO of emoji items to animate. The head is the one playing; playNextEmojiAnimation reads it
     * without removing it.
     */
    public final ConcurrentLinkedQueue<MaterialItem> emojiQueue;
    public final OnItemClickListener itemClickListener;
    public final DownloadListener propUpdateListener;

    /**
     * Builds both listeners, binds the timer handler to the main looper, and pushes the current
     * balance to the view at once with the flag false. onChange pushes later updates with true.
     */
    public LivePresentPresenter(FragmentActivity activity, PlaybackListener view) {
        new AtomicBoolean(false);
        this.emojiQueue = new ConcurrentLinkedQueue<>();
        // Emoji picker click: logs the send, then sends the emoji as a sticker (url, id, name) on
        // the current chat thread. The result is mapped by StickerMessageMapper and tracked by an
        // untagged MessageSendObserver.
        this.itemClickListener = new OnItemClickListener() {
            @Override
            public final void onItemClick(Object item) {
                MaterialItem materialItem = (MaterialItem) item;
                LivePresentPresenter presenter = LivePresentPresenter.this;
                String jid = presenter.targetJid;
                ArrayMap params = androidx.appcompat.widget.EventParamHelpers.twoEntries("target_jid", jid, "emoji_name", materialItem.material.name);
                // Logged as the string "true" or "false", depending on whether the target jid is
                // an anchor.
                params.put("is_goddess", String.valueOf(UIHelper.isAnchor(jid)));
                EventLogger.sendEvent("event_send_emoji", params);
                MessageFactory pageHelper = TranslateSessionHolder.getInstance().getPageHelper();
                ChatContact holder = presenter.chatThreadHolder;
                VCProto$Material material = materialItem.material;
                String name = material.name;
                String id = material.id;
                String url = material.url;
                pageHelper.getClass();
                Observable observable = AuthManager.threadHandler().sendMessageWithSticker(url, id, name, holder.getThread(), null, 101);
                StickerMessageMapper mapper = new StickerMessageMapper();
                observable.getClass();
                new ObservableMap<>(observable, mapper).subscribe(presenter.new MessageSendObserver());
            }
        };
        // Runs for every finished material download, but acts only on paths that
        // handleStickerMessage recorded in propsByPath. The matching prop is then queued with its
        // local file path. The entry is not removed here.
        this.propUpdateListener = new DownloadListener() {
            @Override
            public final void onDownloadFinished(DownloadTask task) {
                LivePresentPresenter presenter = LivePresentPresenter.this;
                HashMap props = presenter.propsByPath;
                String path = ((MaterialDownloadTask) task).filePath;
                if (props.containsKey(path)) {
                    VCProto$VPBProp prop = (VCProto$VPBProp) presenter.propsByPath.get(path);
                    if (prop != null) {
                        presenter.enqueueProp(prop, GiftUtils.getLocalFile(prop));
                    }
                }
            }
        };
        this.view = view;
        // The main looper is used because updateElapsedTime, which the tick calls, sets text on a
        // view.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.context = activity;
        this.filterList = new ArrayList<>();
        AccountHelper.getInstance().getClass();
        // Seeds the balance display before any account change arrives.
        view.onSeekComplete(AccountHelper.getBalance(), false);
    }

    /**
     * Whether the balance falls short of the given coin count (also with no balance or a zero
     * count), as the emoji unlock checks it.
     */
    public final boolean isInsufficient(int count) {
        AccountHelper.getInstance().getClass();
        // Example: balance 50 and count 60 give true; balance 60 and count 60 give false; count 0
        // gives true for any balance.
        long balance = AccountHelper.getBalance();
        return !(balance > 0 && count > 0 && balance >= count);
    }

    /**
     * Review sessions always pass. Otherwise the price must be above 3, so 3 gives false and 4
     * gives true.
     */
    public static boolean canPresent(int price) {
        boolean forReview = SessionManager.getInstance().isForReview();
        boolean result = true;
        if (forReview) {
            return true;
        }
        if (price <= 3L) {
            result = false;
        }

        return result;
    }

    /**
     * Changes to an existing message need no action on this screen.
     */
    @Override
    public final void onMessageChanged(ChatItem message) {}

    /**
     * How many whole price units the balance covers. The price is elapsedDivisor when set,
     * otherwise the target's unit price. A price of 0 gives Integer.MAX_VALUE. Example: balance
     * 250 and price 60 give 4 (integer division), and balance 0 gives 0.
     */
    public final int getElapsedCount() {
        int price = this.elapsedDivisor;
        if (price == -1) {
            price = UnitPriceManager.getInstance().getPrice(this.targetJid).priceValue;
        }

        if (price == 0) {
            return Integer.MAX_VALUE;
        } else {
            AccountHelper.getInstance().getClass();
            long balance = AccountHelper.getBalance();
            return balance == 0L ? 0 : (int) (balance / (long) price);
        }
    }

    /**
     * Shows the prop message with its prop details filled in, then gets its file ready. A cached
     * file is queued at once. A local file that is not ready is recorded and downloaded, and
     * propUpdateListener queues it when done. A ready local file is queued at once. Props with no
     * match or an empty url are only displayed.
     */
    public void handleStickerMessage(TranslatableMessage message) {
        TranslatableMessage enhanced = LiveUtils.fillPropDetails(message);
        this.view.onMessageReceived(enhanced);
        VCProto$VPBProp prop = LiveUtils.findPropById(message.text);
        String path;
        if (prop != null && !TextUtils.isEmpty(prop.url)) {
            if (GiftUtils.hasCachedFile(prop)) {
                CachedFile cachedFile = GiftUtils.getCachedFile(prop);
                if (cachedFile != null) {
                    File file = cachedFile.file;
                    if (file != null) {
                        this.enqueueProp(prop, file.getAbsolutePath());
                    }
                }
            } else if (!GiftUtils.isLocalFileReady(prop)) {
                path = GiftUtils.getLocalFile(prop);
                if (!TextUtils.isEmpty(path)) {
                    // The path is recorded before the download starts, so a download that finishes
                    // quickly still finds its prop.
                    this.propsByPath.put(path, prop);
                    MaterialCache.getInstance().getClass();
                    MaterialCache.download(path);
                }
            } else {
                path = GiftUtils.getLocalFile(prop);
                this.enqueueProp(prop, path);
            }
        }
    }

    /**
     * Overwrites the message's sender and msgType with the matching prop's name and type before
     * logging. If no prop matches, the message's current values are logged. msgType is sent under
     * the "price" key, and the result is the status enum name.
     */
    public final void reportGiftResult(ChatMessageInfo message) {
        VCProto$VPBProp prop = LiveUtils.findPropById(message.content);
        if (prop != null) {
            message.sender = prop.name;
            message.msgType = prop.type;
        }

        String jid = this.targetJid;
        ArrayMap params = EventLogger.createParams();
        params.put("gift_id", message.content);
        params.put("gift_name", message.sender);
        params.put("price", String.valueOf(message.msgType));
        params.put("result", message.status.name());
        params.put("from_jid", SessionManager.getSelfJid());
        params.put("to_jid", jid);
        EventLogger.sendEvent("event_star_send_gift_message_result", params);
    }

    /**
     * Formats the time since start(), showing hours only from one hour up. For example, 75 s shows
     * as 01:15 and 3725 s as 1:02:05. Negative differences are clamped to 0.
     */
    public final void updateElapsedTime() {
        long start = this.startTime;
        long value = 0L;
        if (start > 0L) {
            value = Math.max(0L, SystemClock.elapsedRealtime() - start);
        }

        String text = value >= TimeUnit.HOURS.toMillis(1L)
            ? ChatTimeFormatter.format(value, "H:mm:ss")
            : ChatTimeFormatter.format(value, "mm:ss");
        ((VideoChatFragment) this.view).binding.noticeText.setText(text);
        // Refresh the elapsed-time label once per second.
        long delay = TimeUnit.SECONDS.toMillis(1L);
        Handler handler = this.handler;
        // Any pending tick is removed before a new one is posted, so at most one is queued even if
        // start() runs again while ticks are active.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }

    /**
     * Counterpart of start(): clears both queues and the pending-download map, stops the tick,
     * unregisters the account, download and translate listeners, clears the current thread session
     * and disposes the pending subscription.
     */
    public void release() {
        this.propQueue.clear();
        this.propsByPath.clear();
        this.emojiQueue.clear();
        LiveUtils.disposeAll(this.chatThreads);
        this.handler.removeMessages(1);
        SessionManager.getInstance().removeAccountListener((AccountInfoListener) this);
        MaterialCache cache = MaterialCache.getInstance();
        DownloadListener listener = this.propUpdateListener;
        cache.getClass();
        if (listener != null) {
            // Removal uses the same MaterialCache.class lock that start() uses when adding.
            synchronized (MaterialCache.class) {
                MaterialCache.listeners.remove(listener);
            }
        }
        TranslateSessionHolder.getInstance().getAdHelper().listeners.remove(this);
        TranslateSessionHolder.getInstance().currentThreadSession = null;
        ConsumerSingleObserver current = this.disposable;
        if (current != null && !current.isDisposed()) {
            ConsumerSingleObserver toDispose = this.disposable;
            toDispose.getClass();
            toDispose.dispose();
        }
    }

    /**
     * Null, empty or whitespace-only text shows a toast and returns false. Other text is sent
     * untrimmed on the current thread. true means the send was started, not delivered;
     * MessageSendObserver reports the outcome.
     */
    public final boolean sendTextMessage(String content) {
        if (content != null && !TextUtils.isEmpty(content.trim())) {
            MessageFactory pageHelper = TranslateSessionHolder.getInstance().getPageHelper();
            co.weldania.core.dao.Thread thread = this.chatThreadHolder.getThread();
            pageHelper.getClass();
            MessageFactory.sendTextMessage(thread, content, 101).subscribe(new MessageSendObserver());
            return true;
        }

        Toast.makeText(this.context, R.string.message_null, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Registers for download completions and starts the elapsed-time label. Pair each call with
     * release().
     */
    public void start() {
        MaterialCache cache = MaterialCache.getInstance();
        DownloadListener listener = this.propUpdateListener;
        cache.getClass();
        if (listener != null) {
            synchronized (MaterialCache.class) {
                MaterialCache.listeners.add(listener);
            }
        }
        // startTime is set before the first update, so the label starts at 00:00 and then ticks
        // every second.
        this.startTime = SystemClock.elapsedRealtime();
        this.updateElapsedTime();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        this.updateElapsedTime();
        return true;
    }

    /**
     * Callers pass whether the queue was empty before their offer, so a new emoji animates only
     * when none is playing. The head item is shown but not removed here; the animator set gets a
     * QueueAnimatorListener for the fragment. Returns false when the queue is empty or animate is
     * false.
     */
    public final boolean playNextEmojiAnimation(boolean animate) {
        ConcurrentLinkedQueue<MaterialItem> queue = this.emojiQueue;
        boolean empty = queue.isEmpty();
        boolean started = false;
        if (empty) {
            return false;
        }
        if (animate) {
            MaterialItem item = queue.element();
            VideoChatFragment fragment = (VideoChatFragment) this.view;
            if (item == null) {
                fragment.getClass();
            } else {
                // The overlay is inflated once per fragment, sized to the emoji icon dimension and
                // centred at the bottom. Its bottom margin is the emoji tab bar's height, or 224dp
                // when the bar is not laid out yet (height 0).
                if (fragment.emojiBinding == null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) (fragment.emojiBinding = (OverlayBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(),
                            R.layout.view_image_view, fragment.binding.rippleContainer, true)).container.getLayoutParams();
                    layoutParams.height = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
                    layoutParams.width = fragment.getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    int height = fragment.binding.bottomBar.emojisView.binding.tabContainer.getHeight();
                    layoutParams.bottomMargin = height == 0 ? DimensionUtils.dpToPx(MiApp.instance, 224) : height;
                    fragment.emojiBinding.container.setLayoutParams(layoutParams);
                    fragment.emojiBinding.container.setTag(AppConstants.EMOJI_VIEW_TAG);
                }
                Object tag;
                if (fragment.binding.rippleContainer.getChildCount() > 0) {
                    tag = fragment.binding.rippleContainer.getChildAt(0).getTag();
                } else {
                    tag = null;
                }
                // The ripple container is rebuilt only when its first child is not the emoji
                // overlay (checked by tag), so back-to-back emojis reuse the attached view.
                if (!(tag != null && tag instanceof Integer && ((Integer) tag) == AppConstants.EMOJI_VIEW_TAG)) {
                    fragment.binding.rippleContainer.removeAllViews();
                    fragment.binding.rippleContainer.addView(fragment.emojiBinding.getRoot());
                }
                fragment.binding.rippleContainer.setVisibility(View.VISIBLE);
                UIHelper.loadUrlOrPathImage(fragment.emojiBinding.icon, item.material.url, item.name, R.drawable.ic_emoji_default);
                View target = fragment.emojiBinding.getRoot();
                QueueAnimatorListener animatorListener = new QueueAnimatorListener(fragment);
                int animState = AnimationHelper.ANIM_STATE;
                AnimatorSet set = new AnimatorSet();
                String dimensionTag = DimensionUtils.TAG;
                // One third of the screen height, divided as int before widening. For example,
                // 2000 px gives 666.
                float offset = MiApp.instance.getResources().getDisplayMetrics().heightPixels / 3;
                target.setTranslationY(offset);
                target.setScaleX(0.0F);
                target.setScaleY(0.0F);
                // Entrance: after a 100 ms delay, the icon grows from 0 to full size, rises from
                // the offset to its resting place and fades in over 480 ms with overshoot.
                ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, offset),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)));
                showAnimator.setDuration(480L);
                showAnimator.setInterpolator(new OvershootInterpolator());
                showAnimator.setStartDelay(100L);
                // Exit: after a 1000 ms hold, the icon shrinks, rises further to minus the offset
                // and fades out over 600 ms.
                ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, -offset)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)));
                hideAnimator.setStartDelay(1000L);
                hideAnimator.setDuration(600L);
                hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(3.0F));
                // Played in sequence, so the exit waits for the entrance. One emoji takes about
                // 100 + 480 + 1000 + 600 = 2180 ms.
                set.playSequentially(showAnimator, hideAnimator);
                set.addListener(animatorListener);
                set.start();
                started = true;
            }
        }
        return started;
    }

    /**
     * Sends a gift on the current thread through an untagged observer, so the result is logged
     * through onTranslateStateChanged.
     */
    public void sendPropMessage(VCProto$VPBProp prop, String senderJid, String targetJid) {
        MessageFactory pageHelper = TranslateSessionHolder.getInstance().getPageHelper();
        ChatContact holder = this.chatThreadHolder;
        pageHelper.getClass();
        MessageFactory.sendGiftMessage(holder, prop, false, -1L, targetJid, senderJid, 101)
            .subscribe(new MessageSendObserver());
    }

    /**
     * Same as sendPropMessage, but sourceTag replaces "gift_button" as the logged source, unless
     * the fragment's isTargetJid matches the gift content.
     */
    public void sendPropMessageWithCallback(VCProto$VPBProp prop, String senderJid, String targetJid, String sourceTag) {
        MessageFactory pageHelper = TranslateSessionHolder.getInstance().getPageHelper();
        ChatContact holder = this.chatThreadHolder;
        pageHelper.getClass();
        MessageFactory.sendGiftMessage(holder, prop, false, -1L, targetJid, senderJid, 101)
            .subscribe(new MessageSendObserver(sourceTag));
    }

    /**
     * Shows the head prop's file in the unlock dialog without dequeuing it, and returns the
     * dialog's result. If loading the file throws, that prop is dropped and the next one is tried
     * recursively: two broken props ahead of a good one give two polls, then the dialog. Returns
     * false when not allowed or when the queue is empty.
     */
    public final boolean showNextProp(boolean canShowImmediately) {
        if (!canShowImmediately) {
            return false;
        }
        ConcurrentLinkedQueue<VCProto$VPBProp> queue = this.propQueue;
        if (queue.isEmpty()) {
            return false;
        }
        try {
            CachedFile cachedFile = GiftUtils.getPropFile(queue.element());
            return ((VideoChatFragment) this.view).showUnlockDialog(cachedFile);
        } catch (Exception e) {
            e.printStackTrace();
            queue.poll();
            return this.showNextProp(true);
        }
    }

    @Override
    public final void onGraduatedChanged(int index) {
        if (this.applyFilter(index)) {
            ConfigurationStore.getInstance().putInt2(index, "selected_beauty_index");
            ArrayList filters = this.filterList;
            if ((filters != null && index >= 0 && index < filters.size() ? (BeautyFilter) filters.get(index) : null) != null) {
                ArrayMap params = EventLogger.createParams();
                params.put("type", null);
                EventLogger.sendEvent("event_video_use_beauty", params);
            }
        }
    }

    /**
     * Does nothing while blur_switcher is on. Otherwise it re-applies the saved slider index, and
     * an index outside the current list applies nothing.
     */
    public final void restoreBeauty() {
        if (ConfigurationStore.getInstance().readBoolean("blur_switcher")) {
            return;
        }
        this.applyFilter(ConfigurationStore.getInstance().readInt("selected_beauty_index"));
    }

    /**
     * Resolves the filter at the index, or null when it is out of range or the list is empty.
     * event_use_filter is logged on every call, even for an invalid index. Returns whether a
     * filter was found.
     */
    public final boolean applyFilter(int index) {
        ArrayList filters = this.filterList;
        BeautyFilter filter;
        if (filters != null && index >= 0 && index < filters.size()) {
            filter = (BeautyFilter) filters.get(index);
        } else {
            filter = null;
        }

        ArrayMap params = EventLogger.createParams();
        params.put("filter_index", String.valueOf(index));
        EventLogger.sendEvent("event_use_filter", params);
        VideoCallManager manager = VideoCallManager.INSTANCE;
        SnapshotFrameFilter frameFilter = manager.frameSource;
        if (frameFilter != null && filter != null) {
            frameFilter.getClass();
            manager.frameSource.getClass();
            manager.frameSource.getClass();
            manager.frameSource.getClass();
            String filterName = filter.config.name;
        }
        return filter != null;
    }

    @Override
    public final void onChange(VCProto$AccountInfo accountInfo) {
        if (accountInfo != null) {
            AccountHelper.getInstance().getClass();
            long money = AccountHelper.getBalance();
            this.view.onSeekComplete(money, true);
        }
    }

    /**
     * Props with an empty path are dropped. A prop is shown right away only when the queue was
     * empty; for example, when two gifts arrive, the first shows and the second waits as the tail.
     */
    public final void enqueueProp(VCProto$VPBProp prop, String realPath) {
        if (TextUtils.isEmpty(realPath)) {
            return;
        }
        ConcurrentLinkedQueue<VCProto$VPBProp> queue = this.propQueue;
        boolean wasEmpty = queue.isEmpty();
        queue.offer(prop);
        this.showNextProp(wasEmpty);
    }

    @Override
    public final void onThreadMessage(co.weldania.core.dao.Thread thread, ChatItem message) {
        this.handleIncomingMessage(message);
        if (message != null && TranslateSessionHolder.getInstance().isCurrentMessageThread(message)) {
            this.view.getClass();
        }
    }

    /**
     * Drops messages from other threads and TimedMessage. The type checks run in this order, so an
     * item matching several types takes the first branch. Unknown types return without being
     * marked read or saved. Handled items are marked read and then saved.
     */
    public final void handleIncomingMessage(ChatItem message) {
        if (!TranslateSessionHolder.getInstance().isCurrentMessageThread(message)) {
            return;
        }
        if (message instanceof TimedMessage) {
            return;
        }

        PlaybackListener view = this.view;
        if (message instanceof TranslationMessage) {
            view.onMessageReceived((TranslationMessage) message);
        } else if (message instanceof TranslatableMessage) {
            this.handleStickerMessage((TranslatableMessage) message);
        } else if (message instanceof MediaMessage) {
            MediaMessage mediaMessage = (MediaMessage) message;
            view.onMessageReceived(mediaMessage);
            // Rebuilds the emoji material from the media message's fields: footer becomes the
            // name, header the id and body the url.
            VCProto$Material material = new VCProto$Material();
            material.name = mediaMessage.footer;
            material.id = mediaMessage.header;
            material.url = mediaMessage.body;
            MaterialItem.Builder itemBuilder = new MaterialItem.Builder();
            itemBuilder.type = 2;
            itemBuilder.material = material;
            // Looks for the material id across the emoji categories. On the first match, the icon
            // path is the category directory joined with the name, with the PNG extension. It
            // stays null when no category matches or when the directory or name is empty.
            ArrayList categories = LiveUtils.getMaterialsByType(ConfigResult.EMOJI);
            String iconPath = null;
            if (!categories.isEmpty()) {
                search:
                for (VCProto$MaterialCategory category : (ArrayList<VCProto$MaterialCategory>) categories) {
                    VCProto$Material[] materials = category.materials;
                    for (VCProto$Material candidate : materials) {
                        if (TextUtils.equals(candidate.id, material.id)) {
                            MaterialCache cache = MaterialCache.getInstance();
                            String description = category.description;
                            cache.getClass();
                            String categoryDir = MaterialCache.getCategoryDir(description);
                            String name = material.name;
                            if (!TextUtils.isEmpty(categoryDir) && !TextUtils.isEmpty(name)) {
                                iconPath = ImagePathBuilder.withExtension(ImagePathBuilder.join(categoryDir, name), FileFormat.PNG);
                            }
                            break search;
                        }
                    }
                }
            }
            itemBuilder.name = iconPath;
            MaterialItem item = new MaterialItem(itemBuilder);
            ConcurrentLinkedQueue<MaterialItem> queue = this.emojiQueue;
            // Emptiness is taken before the offer, so only the first emoji of a burst starts an
            // animation.
            boolean wasEmpty = queue.isEmpty();
            queue.offer(item);
            this.playNextEmojiAnimation(wasEmpty);
        } else {
            if (!(message instanceof ChatMessageInfo)) {
                return;
            }
            view.onMessageReceived((ChatMessageInfo) message);
        }

        if (message.getMessage() != null) {
            message.getMessage().setIsRead(Boolean.TRUE);
        }

        MessageConverter.saveMessage(message);
    }

    @Override
    public final void onTranslateStateChanged(ChatItem message) {
        if (message == null) {
            return;
        }
        if (!TranslateSessionHolder.getInstance().isCurrentThread(this.chatThreadHolder.getThread())) {
            return;
        }
        PlaybackListener view = this.view;
        if (message instanceof TranslatableMessage) {
            TranslatableMessage giftMessage = (TranslatableMessage) message;
            if (giftMessage.status == MessageStatus.SendSuccess) {
                SessionManager.getInstance().loadTargetUser(null);
            }

            String content = giftMessage.text;
            VideoChatFragment fragment = (VideoChatFragment) view;
            boolean isTarget = fragment.isTargetJid(content);
            String jid = this.targetJid;
            String id = this.liveId;
            String source = isTarget ? "star_ask_for_gifts " : "gift_button";
            String callSource = fragment.getCallPhoneSource();
            view.getClass();
            EventLogger.logSendGiftResult(jid, "video", giftMessage, id, source, callSource);
        } else if (message instanceof ChatMessageInfo) {
            this.reportGiftResult((ChatMessageInfo) message);
        }

        ((VideoChatFragment) view).replaceMessage(message);
        view.getClass();
    }

    /**
     * Tracks one outgoing send. onNext remembers the emitted item, adding it to the chat if it is
     * not listed yet. onComplete and onError set SendSuccess or SendFailed on the remembered item
     * and report it. Without a sourceTag the report goes through onTranslateStateChanged; with
     * one, it takes the same steps but logs the tag as the source.
     */
    public final class MessageSendObserver implements Observer {
        public ChatItem message;
        public String sourceTag;

        public MessageSendObserver() {}

        public MessageSendObserver(String sourceTag) {
            this.sourceTag = sourceTag;
        }

        /**
         * Does nothing until onNext has stored an item. The status is written to the item before
         * it is reported.
         */
        public final void updateStatus(MessageStatus status) {
            ChatItem current = this.message;
            if (current != null) {
                current.status = status;
                String tag = this.sourceTag;
                boolean empty = TextUtils.isEmpty(tag);
                LivePresentPresenter presenter = LivePresentPresenter.this;
                if (empty) {
                    presenter.onTranslateStateChanged(this.message);
                } else {
                    ChatItem sent = this.message;
                    presenter.getClass();
                    if (sent != null && TranslateSessionHolder.getInstance().isCurrentThread(presenter.chatThreadHolder.getThread())) {
                        PlaybackListener view = presenter.view;
                        if (sent instanceof TranslatableMessage) {
                            TranslatableMessage giftMessage = (TranslatableMessage) sent;
                            if (giftMessage.status == MessageStatus.SendSuccess) {
                                SessionManager.getInstance().loadTargetUser(null);
                            }
                            String content = giftMessage.text;
                            VideoChatFragment fragment = (VideoChatFragment) view;
                            String source = fragment.isTargetJid(content) ? "star_ask_for_gifts" : tag;
                            String jid = presenter.targetJid;
                            String id = presenter.liveId;
                            String callSource = fragment.getCallPhoneSource();
                            view.getClass();
                            EventLogger.logSendGiftResult(jid, "video", giftMessage, id, source, callSource);
                        } else if (sent instanceof ChatMessageInfo) {
                            presenter.reportGiftResult((ChatMessageInfo) sent);
                        }
                        ((VideoChatFragment) view).replaceMessage(sent);
                        view.getClass();
                    }
                }
            }
        }

        @Override
        public final void onComplete() {
            updateStatus(MessageStatus.SendSuccess);
        }

        @Override
        public final void onError(Throwable e) {
            updateStatus(MessageStatus.SendFailed);
        }

        /**
         * Searches the fragment's adapter items for an entry with the same entityId. With no
         * adapter or no items, the item counts as new.
         */
        @Override
        public final void onNext(Object value) {
            ChatItem item = (ChatItem) value;
            LivePresentPresenter presenter = LivePresentPresenter.this;
            VideoChatFragment fragment = (VideoChatFragment) presenter.view;
            MessageAdapter adapter = fragment.messageAdapter;
            ChatItem existing = null;
            // Look for a message with the same id already shown in the chat list.
            if ((adapter == null ? null : adapter.items) != null) {
                int i = 0;
                while (true) {
                    MessageAdapter currentAdapter = fragment.messageAdapter;
                    if (i >= (currentAdapter == null ? null : currentAdapter.items).size()) {
                        break;
                    }
                    MessageAdapter listAdapter = fragment.messageAdapter;
                    ChatItem candidate = (ChatItem) (listAdapter == null ? null : listAdapter.items).get(i);
                    if (TextUtils.equals(candidate.entityId, item.entityId)) {
                        existing = candidate;
                        break;
                    }
                    i++;
                }
            }
            // A new item is routed like an incoming one, which can queue emojis or props. A listed
            // item only has its status applied.
            if (existing == null) {
                presenter.handleIncomingMessage(item);
            } else {
                updateStatus(item.status);
            }
            // Stored after the lookup, so the terminal onComplete or onError acts on the last
            // emitted item.
            this.message = item;
        }

        /**
         * The Disposable is not stored, so release() has no handle on these sends.
         */
        @Override
        public final void onSubscribe(Disposable disposable) {}
    }
}
