/*
 * Drives the chat screen with one user. refresh builds the session and wires the header, footer,
 * gift, sticker and recorder views to nested helper objects. Those helpers hold this fragment,
 * call back into it and share its binding, chatSession and adapter. Each of them checks for a null
 * binding, because callbacks can arrive after the view is gone. Text, gifts, stickers and voice
 * are all sent as singles observed on the main thread and ending in a SendMessageSubscriber. Taps
 * on paid or gift-locked messages open dialogs whose success clears the lock, saves the message
 * and redraws the list.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.model.UnlockMessageModel;

import java.io.File;

import api.request.ChatItem;
import app.audio.AmplitudeListener;
import app.audio.RecordCallback;
import app.audio.VoiceRecorder;
import app.chat.bubble.ChatListAdapter;
import app.chat.message.AudioMessageMapper;
import app.chat.message.MessageConverter;
import app.chat.message.MessageFactory;
import app.chat.message.TranslateSessionHolder;
import app.databinding.ChatFragmentBinding;
import app.message.CountedMessage;
import app.message.FlaggedMessage;
import app.message.IndexedMessage;
import app.message.TranslationMessage;
import app.shop.catalog.BannerItem;
import auth.AuthManager;
import chat.scroll.FooterTouchListener;
import fragment.FriendStatus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import message.AdvancedTextMessage;
import recording.RecordListener;
import unlock.UnlockListener;

/**
 * The chat with another user (MiMessageChatActivity): the message list, the header with the
 * user, the input footer with its gift, sticker and voice panels, and the tips that slide in over
 * the list.
 */
public class MiMessageUserFragment extends MiAbsMessageFragment<ChatFragmentBinding> {
    public static final int INIT_MARKER = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_INDEX = 0;

    /** The list's adapter (the base's messageAdapter once the list is set up). */
    public ChatListAdapter adapter;
    /**
     * Created anew on each refresh; one instance serves as the list's touch-event listener and the
     * footer's input-state controller.
     */
    public InputController inputController;
    /** Set while the call tip slides in or out. */
    public boolean animating;
    /**
     * Timer for the call tip's slide-out; finishStartAnimation disposes and clears it, and
     * onDestroy disposes it.
     */
    public Disposable startDelayDisposable;
    /**
     * Timer for the hint tip; finishHintAnimation disposes and nulls it, so a second call only
     * hides the view again.
     */
    public Disposable hintDelayDisposable;
    /** Whether earlier messages with this user exist (null until checked). */
    public Boolean checkResult;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_content;
    }

    /** Sets up the list, header, footer and panels for the chat with targetJid. */
    @Override
    public void refresh() {
        // refresh can run before the view exists or after it is destroyed; without a binding there
        // is nothing to wire.
        if (binding == null) {
            return;
        }
        inputController = new InputController(this);
        setupRecyclerView(binding.recycleView);
        // Copied after setupRecyclerView so the helpers below can redraw through adapter.
        adapter = messageAdapter;
        binding.recycleView.setTouchEventListener(inputController);
        // The list gets two touch paths: the controller handles touches the footer blocks, and
        // FragmentTouchListener handles plain touches.
        binding.recycleView.setOnTouchListener(new FragmentTouchListener(this));
        // The session's jid is set before anything can send, because every send below reads
        // chatSession.getThread().
        chatSession.jid = targetJid;
        binding.chatHeader.setTargetJid(targetJid);
        binding.chatHeader.setSource(source);
        // The target first: bindUserUi applies the footer's state, which needs the jid.
        binding.chatFooter.setTargetJid(targetJid);
        binding.chatFooter.bindUserUi();
        binding.chatFooter.setStep(step);
        binding.chatFooter.setStoryId(storyId);
        // The footer gets the target's unit price from UnitPriceManager, after its UI is bound.
        binding.chatFooter.setAnchorInfo(account.UnitPriceManager.getInstance().getPrice(targetJid));
        binding.chatFooter.setInputStateController(inputController);
        // A callback with a null action, so a footer unlock runs nothing in this fragment.
        binding.chatFooter.setUnlockListener(new UnlockCallback(null));
        binding.giftsView.setTargetJid(targetJid);
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setICoinEnoughSendGiftListener(new GiftSender(this));
        binding.emojisView.setTargetJid(targetJid);
        binding.emojisView.setOnStickerClickListener(new StickerSender(this));
        binding.recorderView.setListener(new FragmentRecordListener(this));
        // The recorder forwards its touches to the footer.
        binding.recorderView.setTouchDispatcher(binding.chatFooter);
        // The contains check keeps repeated refresh calls from registering this fragment twice;
        // onDestroy removes it.
        if (!TranslateSessionHolder.getInstance().getAdHelper().listeners.contains(this)) {
            TranslateSessionHolder.getInstance().getAdHelper().listeners.add(this);
        }
        subscribeThreadUpdates();
    }

    @Override
    public void onDestroy() {
        // Removing the fragment keeps the shared helper's listener list from holding a destroyed
        // fragment.
        TranslateSessionHolder.getInstance().getAdHelper().listeners.remove(this);
        // Both tip timers are disposed so no tip step runs after destroy.
        if (startDelayDisposable != null) {
            startDelayDisposable.dispose();
        }
        if (hintDelayDisposable != null) {
            hintDelayDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public ImageView getAvatarView() {
        // Null before the view exists and after it is gone.
        return binding != null ? binding.iconImage : null;
    }

    /** A message's send state changed: the footer now knows there is a conversation. */
    @Override
    public void setMessage(ChatItem message) {
        if (binding != null) {
            // Any message state update switches the footer to has-message; nothing here sets it
            // back.
            binding.chatFooter.setHasMessage(true);
        }
    }

    @Override
    public void showError() {
        // Uses the application instance as context, so the toast does not need the fragment to be
        // attached.
        Toast.makeText(MiApp.instance, R.string.load_error_des, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideError() {
    }

    @Override
    public boolean isReady() {
        // Ready only while the view exists and the fragment is attached to its activity.
        return binding != null && isAdded();
    }

    /** Closes the panels over the list (gifts, stickers) and the footer's dialogs. */
    @Override
    public void dismiss() {
        if (binding == null) {
            return;
        }
        // frameLayout holds both panels; hiding it together with both leaves the next show call to
        // pick one.
        binding.giftsView.setVisibility(View.GONE);
        binding.emojisView.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.GONE);
    }

    /** A tap on a message's failed send state: a text is sent again. */
    @Override
    public void onPropClick(ChatItem item) {
        // Only a translation message with an original text is sent again, and the originalText is
        // sent as a new text message in the thread.
        if (item instanceof TranslationMessage && ((TranslationMessage) item).originalText != null) {
            MessageFactory.sendTextMessage(chatSession.getThread(), ((TranslationMessage) item).originalText, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendMessageSubscriber(1));
        }
    }

    /** Back closes an open gift or sticker panel before it closes the chat. */
    @Override
    public boolean canGoBack() {
        // Returning false tells the caller the back press was used to close the panels; true lets
        // the chat close.
        if (binding != null && binding.frameLayout.getVisibility() == View.VISIBLE) {
            dismiss();
            return false;
        }
        return true;
    }

    /** Loading the page's data failed. */
    public final void onLoadError() {
        // The hint tip is hidden before the error toast is shown.
        finishHintAnimation();
        showError();
    }

    /** A touch on the list closes the open panels. */
    public final void onContentTouched() {
        dismiss();
    }

    public final void onRecordStarted() {
        if (binding != null) {
            // hintText stays visible until the recording is canceled or finished, both of which
            // hide it.
            binding.hintText.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the tip shown by the hint animation. */
    public final void finishHintAnimation() {
        if (hintDelayDisposable != null) {
            hintDelayDisposable.dispose();
            hintDelayDisposable = null;
        }
        if (binding != null) {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    /** Slides the view in from above and runs the listener's end step. */
    public static void startAnimation(View view, Animator.AnimatorListener listener) {
        // The view is made visible and starts one full height above its place, e.g. a 48-px view
        // runs translationY from -48 to 0 over 300 ms.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0f);
        animator.setDuration(300L);
        animator.addListener(listener);
        animator.start();
    }

    /** Shown long enough: slides the call tip out again. */
    public static void onDelayedStart(MiMessageUserFragment fragment) {
        // Without a view, the flag is still reset so a later tip can start.
        if (fragment.binding == null) {
            fragment.animating = false;
            return;
        }
        View tip = fragment.binding.titleText;
        // The reverse slide: from 0 to minus the tip's height, e.g. 0 to -48 for a 48-px tip, over
        // 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tip, "translationY", 0f, -tip.getHeight());
        animator.setDuration(300L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only when the slide-out ends, so animating stays true for the whole 300 ms.
                finishStartAnimation(fragment);
            }
        });
        animator.start();
    }

    public static void finishStartAnimation(MiMessageUserFragment fragment) {
        // Clears the flag, drops the timer and hides the tip, so the next tip starts from a clean
        // state.
        fragment.animating = false;
        if (fragment.startDelayDisposable != null) {
            fragment.startDelayDisposable.dispose();
            fragment.startDelayDisposable = null;
        }
        if (fragment.binding != null) {
            fragment.binding.titleText.setVisibility(View.GONE);
        }
    }

    /** Redraws the list (after a delayed change of the messages' state). */
    public static void refreshMessages(MiMessageUserFragment fragment) {
        if (fragment.adapter != null) {
            // A full redraw, because the position of the changed message is not known here.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The footer's requests (panels, sending, the video call), the recorder's progress and the list's
     * touches while the footer is open.
     */
    public static final class InputController implements AmplitudeListener, RecordCallback, FooterTouchListener {
        public final MiMessageUserFragment fragment;

        public InputController(MiMessageUserFragment fragment) {
            this.fragment = fragment;
        }

        public final void showGiftPanel() {
            ChatFragmentBinding binding = fragment.binding;
            if (binding == null) {
                return;
            }
            // The gift and sticker panels share frameLayout; showing one hides the other so only
            // one panel is visible.
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.emojisView.setVisibility(View.GONE);
            binding.giftsView.setVisibility(View.VISIBLE);
        }

        public final void showStickerPanel() {
            ChatFragmentBinding binding = fragment.binding;
            if (binding == null) {
                return;
            }
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.giftsView.setVisibility(View.GONE);
            binding.emojisView.setVisibility(View.VISIBLE);
        }

        public final void showVoiceInputPanel() {
            // Voice input closes the panels; the recorder view takes over from there.
            fragment.dismiss();
        }

        /** The input field took the focus: the keyboard replaces the panels. */
        public final void setFocus() {
            fragment.dismiss();
        }

        public final void sendTextMessage(AdvancedTextMessage message) {
            // The text goes to the current session's thread, and each send gets a fresh
            // SendMessageSubscriber bound to this fragment.
            MessageFactory.sendTextMessage(fragment.chatSession.getThread(), message.data, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fragment.new SendMessageSubscriber());
        }

        public final void notifyVideoRequest() {
            fragment.onVideoCallClick(fragment.connectType);
        }

        public final void refreshFriendState(FriendStatus state) {
            if (fragment.adapter != null) {
                // A changed friend state redraws every bubble; the state value itself is not read.
                fragment.adapter.notifyDataSetChanged();
            }
        }

        public final void prepareRecord() {
            // The shared chat helper is stopped before a recording starts.
            TranslateSessionHolder.getInstance().getChatHelper().stop();
        }

        /** A press on the list while the footer blocks it closes the panels. */
        public final void onOutsideTouch() {
            fragment.dismiss();
        }

        @Override
        public void OnRecordProgress(int secondsLeft) {
            if (fragment.binding != null) {
                // Each recorder callback skips the UI once the view is gone, because the recorder
                // can report after the view is destroyed.
                fragment.binding.recorderView.onProgress(secondsLeft);
            }
        }

        @Override
        public void onForceEndRecording() {
            if (fragment.binding != null) {
                fragment.binding.recorderView.onTimeOut();
            }
        }

        @Override
        public void onCancel() {
            if (fragment.binding != null) {
                fragment.binding.hintText.setVisibility(View.GONE);
            }
        }
    }

    /** The recorder's outcome: a finished recording is sent as a voice message. */
    public static final class FragmentRecordListener implements RecordListener {
        public final MiMessageUserFragment fragment;

        public FragmentRecordListener(MiMessageUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCancelStateChanged(boolean cancel) {
        }

        @Override
        public void onRecordCanceled() {
            VoiceRecorder recorder = TranslateSessionHolder.getInstance().getRoomHelper();
            // Recording is stopped before the file is deleted, so a canceled recording leaves no
            // file behind.
            recorder.stopRecording();
            if (recorder.filePath != null) {
                new File(recorder.filePath).delete();
            }
            if (fragment.binding != null) {
                fragment.binding.hintText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRecordFinished(BannerItem voiceInfo) {
            VoiceRecorder recorder = TranslateSessionHolder.getInstance().getRoomHelper();
            recorder.stopRecording();
            if (fragment.binding != null) {
                fragment.binding.hintText.setVisibility(View.GONE);
            }
            // Measured from the recorder's start time to now, e.g. a start at 10 000 ms and a
            // finish at 13 500 ms gives 3 500 ms.
            long duration = System.currentTimeMillis() - recorder.startTime;
            // With no file, or less than one second (e.g. 800 ms), nothing is sent and the file is
            // left in place.
            if (recorder.filePath == null || duration < 1000L) {
                return;
            }
            // The duration is sent in whole seconds, rounded down, so 3 500 ms becomes 3.
            AuthManager.messageSender()
                    .sendMessageWithRecord(recorder.filePath, duration / 1000L, fragment.chatSession.getThread(), null, null)
                    .map(new AudioMessageMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fragment.new SendMessageSubscriber());
        }
    }

    /** Unlocking a locked message or the chat: runs the action once the unlock succeeded. */
    public static final class UnlockCallback implements UnlockListener, UnlockMessageDialog.UnlockListener {
        public final Runnable unlockAction;

        public UnlockCallback(Runnable unlockAction) {
            this.unlockAction = unlockAction;
        }

        @Override
        public void unlock() {
            // A null action makes unlock do nothing; the footer's callback is built this way.
            if (unlockAction != null) {
                unlockAction.run();
            }
        }
    }

    /**
     * The gift panel's receiver: a gift the balance covers is sent to the user as a gift message
     * (as the live screen sends one) and the panels close; on a recharge request the panel opens the
     * coin store itself.
     */
    public static final class GiftSender implements app.shop.catalog.ClickableReceiver {
        public final MiMessageUserFragment fragment;

        public GiftSender(MiMessageUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItem(app.shop.catalog.ListItem item) {
            // Anything other than a prop item with a prop is ignored, and the panels stay open.
            if (!(item instanceof app.shop.catalog.PropItem) || ((app.shop.catalog.PropItem) item).prop == null) {
                return;
            }
            fragment.dismiss();
            MessageFactory.sendGiftMessage(fragment.chatSession, ((app.shop.catalog.PropItem) item).prop, false, ((app.shop.catalog.PropItem) item).updatedAt, null, null, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fragment.new SendMessageSubscriber());
        }

        @Override
        public void onRechargeRequested() {
        }
    }

    /** The sticker panel's receiver: the tapped sticker is sent to the user as a sticker message and the panels close. */
    public static final class StickerSender implements app.shop.catalog.ItemReceiver {
        public final MiMessageUserFragment fragment;

        public StickerSender(MiMessageUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItem(app.shop.catalog.ListItem item) {
            // Anything other than a material item with a material is ignored, and the panels stay
            // open.
            if (!(item instanceof app.shop.catalog.MaterialItem) || ((app.shop.catalog.MaterialItem) item).material == null) {
                return;
            }
            com.lanreto.livechat.module.api.protocol.nano.VCProto$Material material = ((app.shop.catalog.MaterialItem) item).material;
            fragment.dismiss();
            // The sticker's id, url and name go with the message, and the mapper turns the send
            // result into a list message.
            AuthManager.messageSender()
                    .sendMessageWithSticker(material.id, material.url, material.name, fragment.chatSession.getThread(), null, 0)
                    .map(new app.chat.message.StickerMessageMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fragment.new SendMessageSubscriber());
        }
    }

    /**
     * A tap on a bubble: a paid picture or video not unlocked yet (need-pay, its pay-price) opens
     * the unlock dialog, whose paid unlock clears the flag and shows it; an anchor's picture that
     * asks for a gift, not given yet, opens the gift dialog; anything else opens as usual.
     */
    @Override
    public void onPropLongClick(ChatItem message, View v) {
        UnlockMessageModel model = new UnlockMessageModel();
        // The picture branch is checked first: price comes from index and the URL from secondText;
        // the video branch uses position and secondText.
        if (message instanceof CountedMessage && ((CountedMessage) message).selected2) {
            model.price = ((CountedMessage) message).index;
            model.category = "private_img";
            model.url = ((CountedMessage) message).secondText;
        } else if (message instanceof IndexedMessage && ((IndexedMessage) message).checked) {
            model.price = ((IndexedMessage) message).position;
            model.category = "private_video";
            model.url = ((IndexedMessage) message).secondText;
        } else if (message instanceof FlaggedMessage && !((FlaggedMessage) message).enabled) {
            UnlockGiftPicDialog giftDialog = new UnlockGiftPicDialog();
            giftDialog.propId = ((FlaggedMessage) message).url;
            // The gift task gets the fragment, the message and its id so it can mark the picture
            // as given once the gift is sent.
            giftDialog.callback = new UnlockGiftTask(this, (FlaggedMessage) message, message.getMessage().getId());
            giftDialog.show(getChildFragmentManager(), "UnlockGiftPicDialog");
            // The gift path returns here and never builds the unlock model.
            return;
        } else {
            super.onPropLongClick(message, v);
            return;
        }
        // entityId and the target jid tell the unlock dialog which message it is unlocking.
        model.messageId = message.entityId;
        model.targetJid = targetJid;
        UnlockMessageDialog dialog = new UnlockMessageDialog();
        Bundle args = new Bundle();
        args.putParcelable("unlock_message_model", model);
        dialog.setArguments(args);
        dialog.listener = new UnlockCallback(() -> {
            // Only the picture and video branches reach this point, so a message that is not a
            // CountedMessage is an IndexedMessage. The flag is cleared and the message saved
            // before the list is redrawn.
            if (message instanceof CountedMessage) {
                ((CountedMessage) message).selected2 = false;
            } else {
                ((IndexedMessage) message).checked = false;
            }
            MessageConverter.saveMessage(message);
            refreshMessages(this);
        });
        dialog.show(getChildFragmentManager(), "UnlockMessageDialog");
    }

    /**
     * A sent gift: the server took its price from the coins, so the balance is read again (as after a
     * call's gift). One sent for a picture that asked for it (the gift's for-msg-id, see
     * UnlockGiftTask) marks the picture given (message-reply), and it shows in the list.
     */
    @Override
    public void onSendResult(boolean success, app.message.TranslatableMessage item) {
        if (success) {
            // Every successful send reloads the target user with loadTargetUser(null), not only
            // gift sends.
            account.SessionManager.getInstance().loadTargetUser(null);
        }
        // Only successful items whose expiresAt is not -1 get this step. Its work runs on an io
        // thread and is delivered to MessageResultConsumer on the main thread; errors are only
        // printed.
        if (success && item.expiresAt != -1L) {
            io.reactivex.Single.create(new app.callback.DispatchCallback(item, 0))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageResultConsumer(this, 0), e -> ((Throwable) e).printStackTrace());
        }
    }
}
