/*
 * Base for a one-to-one chat screen: it keeps the list of chat items, loads pages of history, adds
 * live messages with time dividers, follows each send and starts video calls with the peer.
 * initView reads the peer jid and source from the intent before anything else. setupRecyclerView
 * must run after that, because the adapter is built with targetJid, and before any load or append,
 * which use messageAdapter and messageList without null checks. subscribeThreadUpdates loads the
 * thread on the io scheduler and hands the result back on the main thread; loadHistory then fills
 * the list, replacing it on the first page and passing later pages to a delayed runnable.
 * messageAdapter.items is changed directly and each change is followed by the matching notify
 * call, so positions stay in step with the view. firstLoad, pendingDisposable and the story fields
 * (connectType, step, storyId) are shared between the load path, onResume and the call path.
 */
package com.lanreto.livechat.module.chat.content;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import settings.AppSettings;

import analytics.EventLogger;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fragment.BaseFragment;

import di.components.DispatchingCallback;

import app.chat.message.LoadMessagesAndMarkFailed;
import app.chat.message.LoadMoreMessagesOnSubscribe;
import app.chat.message.MarkThreadReadSubscriber;
import app.chat.message.MessageConverter;
import app.chat.message.MessageListHelper;
import app.chat.message.TranslateListener;
import app.chat.message.TranslateSessionHolder;

import app.chat.bubble.ChatListAdapter;

import app.store.ViewClickListener;

import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.chat.content.user.FriendCallReminderDialog;
import com.lanreto.livechat.module.display.MiDisplayPictureActivity;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.mine.MiVideoActivity;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.ChatTimeFormatter;
import com.lanreto.livechat.utility.UIHelper;

import app.config3.ActivityPermissions;
import app.config3.AppConstants;

import auth.AuthManager;

import app.contact.ChatContact;

import app.dispatch.CompletionListener;


import emitters.FileEmitterProvider;

import app.remote.ErrorConsumer;

import friend.FriendManager;

import io.reactivex.functions.Consumer;

import gift.GiftUtils;

import api.request.ChatItem;
import api.request.MessageStatus;
import api.request.MessageType;

import java.util.ArrayList;
import java.util.List;

import app.live.util.CallState;
import app.live.util.LiveUtils;

import mainthread.MainThreadScheduler;

import material.MaterialCache;

import app.message.CountedMessage;
import app.message.IndexedMessage;
import app.message.PlaceholderMessage;
import app.message.SilentMessage;
import app.message.TimedMessage;
import app.message.TimestampedMessage;
import app.message.TokenMessage;
import app.message.TranslatableMessage;
import app.message.TranslationMessage;

import meta.MessageMeta;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.single.SingleMap;

import params.EventParams;

import permission.PermissionHelper;

import app.prop.display.PropActionListener;
import app.prop.display.PropImageLoader;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.remote.RequestFactory;
import app.remote.RequestParams;

import app.remote.RequestHelper;

import schedulers.Schedulers;

import chat.scroll.ChatViewHost;
import chat.scroll.LoadMoreScrollListener;


import app.eventstore.CoinStoreObserver;

import story.CallContent;

import io.reactivex.disposables.Disposable;

/**
 * Base chat message fragment.
 *
 * @param <T> view binding type
 */
public abstract class MiAbsMessageFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements ChatViewHost, LoadMoreScrollListener.Host, PropActionListener, TranslateListener,
               AccountInfoListener, FriendManager.FriendListener {

  public static final int UNSET_VALUE = 0;
  public static final int DEFAULT_INT = 0;

  /**
   * Built when the fragment is constructed, so it posts to that thread's looper; loadHistory uses
   * it to delay adding a later page by 400 ms.
   */
  public final Handler handler = new Handler();

  /**
   * readIntentArgs gives it the peer jid; onSendStatus reports each send outcome through it.
   */
  public final ChatReportHelper eventTracker = new ChatReportHelper();
  public String selfJid;
  public RecyclerView messageList;
  public SilentMessage statusItem;
  /**
   * Read by every call path for the price; when null, startVideoChat reports source_type "friends"
   * and the reminder dialog gets sync_account=true.
   */
  public VCProto$AccountInfo accountInfo;
  /**
   * Set by startVideoChat; once it is true, each onResume after the first load reloads messages.
   */
  public boolean videoCallStarted;
  public ChatListAdapter messageAdapter;
  /**
   * Turned on only when the last loaded page held at least 30 items.
   */
  public LoadMoreScrollListener scrollListener;
  public String targetJid;
  /**
   * Default source of a call started from a call message; checkStoryMessage switches it to
   * "story".
   */
  public String connectType = "chatroom_connect_video";
  public int statusBarHeight;

  public String loginJid;
  // Source of the view
  public String source = "";
  // Last story message info, passed on to the video call
  public int step = -1;
  /**
   * Stays empty unless checkStoryMessage finds a story item; startVideoChat passes it in the call
   * intent.
   */
  public String storyId = "";
  /**
   * While true, the next loaded page replaces the whole list and onResume does not reload;
   * loadHistory clears it on the first result.
   */
  public boolean firstLoad = true;
  /**
   * Only the most recent load subscription is kept here, and onDestroy disposes it.
   */
  public Disposable pendingDisposable;
  /**
   * Registered in initView for the close-system-dialogs broadcast and unregistered in onDestroy; a
   * home or recent-apps press hides the loader.
   */
  public final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
          // Home
          hideLoader();
        } else if ("recentapps".equals(reason)) {
          // Recent
          hideLoader();
        }
      }
    }
  };
  // Target Profile
  public final ChatContact chatSession = new ChatContact();

  @Override public final void onMessageAdded(String entityID, String threadID) {

  }

  /**
   * A changed message is taken out of the list rather than redrawn; a message that is not listed
   * is ignored.
   */
  @Override public final void onMessageChanged(ChatItem message) {
    if (messageAdapter.indexOf(message) != -1) {
      int position = messageAdapter.indexOf(message);
      messageAdapter.items.remove(position);
      messageAdapter.notifyItemRemoved(position);
    }
  }

  @Override public final boolean isHandled(String threadID) {
    return false;
  }

  /**
   * Closes the screen when the removed contact is the peer of this chat.
   */
  @Override public final void onRemoved(String jid) {
    if (TextUtils.equals(jid, targetJid)) {
      finishActivity();
    }
  }

  /**
   * Reacts only while the activity is valid and only for this chat's peer: it shows a toast and
   * then redraws every row.
   */
  @Override public void onRelationChanged(String targetJid, String relation) {
    if (!UIHelper.isValidActivity(getActivity())) {
      return;
    }
    if (TextUtils.equals(targetJid, this.targetJid)) {
      // The toast uses an empty name when the profile has not loaded yet.
      String userName = chatSession != null && chatSession.profile != null ? chatSession.profile.name : "";
      String toastStr = MiApp.instance.getResources().getString(R.string.friend_toast, userName);
      Toast.makeText(MiApp.instance, toastStr, Toast.LENGTH_SHORT).show();
      if (messageAdapter != null) {
        messageAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Ignores messages for other threads. A translatable message is first given its prop details;
   * while translateEnabled is false (onResume sets it false, onPause sets it true), its prop is
   * shown over the avatar and any resource not yet ready is preloaded.
   */
  @Override public void onThreadMessage(co.weldania.core.dao.Thread thread, ChatItem message) {
    if (isCurrentThread(thread)) {
      if (message instanceof TranslatableMessage) {
        message = LiveUtils.fillPropDetails((TranslatableMessage) message);
        if (!TranslateSessionHolder.getInstance().translateEnabled) {
          VCProto$VPBProp prop = LiveUtils.findPropById(((TranslatableMessage) message).text);
          bindPropView(prop);
          if (!GiftUtils.isResourceReady(prop)) {
            MaterialCache.getInstance().preload(GiftUtils.getResourceUrl(prop));
          }
        }
      }
      appendMessage(message);
      // Each incoming message in the open thread marks the thread read through a file emitter
      // subscription.
      RequestHelper.subscribe(new FileEmitterProvider<>(new MarkThreadReadSubscriber(message.getMessage().getThread())));
    }
  }

  /**
   * Adds a divider before the message when the list is empty, or when the last item is more than
   * 60000 ms away from the new send time. The gap is checked only when lastPosition - 1 > 0, that
   * is with at least 3 items: with 2 items (divider and one message) lastPosition is 1, so no
   * divider is added. With 3 items and a 90 s gap, 90000 > 60000 and a divider goes in. The
   * message is then added at the end and the list scrolls to it.
   */
  public final void appendMessage(ChatItem message) {
    long sendTime = message.getMessage().getDate().getMillis();
    int lastPosition = messageAdapter.getSize();
    if (messageAdapter.getSize() == 0) {
      TokenMessage divider = createDateDivider(sendTime);
      int dividerPosition = messageAdapter.getSize();
      messageAdapter.items.add(divider);
      messageAdapter.notifyItemInserted(dividerPosition);
    } else {
      lastPosition--;
      if (lastPosition - 1 > 0) {
        ChatItem lastMsg = messageAdapter.getItem(lastPosition);
        if (lastMsg.getMessage() != null && lastMsg.getMessage().getDate() != null) {
          // A gap of exactly 60 s does not add a divider.
          boolean timeDuring = Math.abs(lastMsg.getMessage().getDate().getMillis() - sendTime) > 60000;
          if (timeDuring) {
            TokenMessage divider = createDateDivider(sendTime);
            int dividerPosition = messageAdapter.getSize();
            messageAdapter.items.add(divider);
            messageAdapter.notifyItemInserted(dividerPosition);
          }
        }
      }
    }
    int insertPosition = messageAdapter.getSize();
    messageAdapter.items.add(message);
    messageAdapter.notifyItemInserted(insertPosition);
    messageList.scrollToPosition(messageAdapter.items.size() - 1);
  }

  /**
   * Returns the last item only when the list holds more than one item, so a list holding just a
   * divider gives null; any exception also gives null.
   */
  public static ChatItem getLastMessageItem(MiAbsMessageFragment baseFragment) {
    try {
      if (baseFragment.messageAdapter != null
          && baseFragment.messageAdapter.items != null
          && baseFragment.messageAdapter.items.size() > 1) {
        return baseFragment.messageAdapter.getItem(baseFragment.messageAdapter.items.size() - 1);
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * A divider is a TokenMessage whose text is the relative time of sendTime, typed
   * MessageType.Divider.
   */
  public static TokenMessage createDateDivider(long sendTime) {
    String timeStr = ChatTimeFormatter.formatRelativeTime(sendTime, ChatTimeFormatter.DATE_TIME_FORMATTER);
    TokenMessage timeItem = new TokenMessage(timeStr);
    timeItem.type = MessageType.Divider;
    return timeItem;
  }

  // Inserts a time divider before the first message and wherever two messages are more than a minute apart
  public static ArrayList addTimeDividers(MiAbsMessageFragment baseFragment, List<ChatItem> list) {
    // Null items, items with no message and messages of type 400 are dropped; each divider is
    // placed at the index its message now holds in timeList.
    ArrayList<ChatItem> timeList = new ArrayList<>();
    ArrayList<ChatItem> temp = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      ChatItem item = list.get(i);
      if (item == null || item.getMessage() == null) {
        continue;
      }
      if (item.getMessage().getType().intValue() != 400) {
        temp.add(item);
      }
    }
    timeList.addAll(temp);
    long date = 0;
    if (baseFragment.messageAdapter != null && baseFragment.messageAdapter.items != null && !baseFragment.messageAdapter.items.isEmpty()) {
      for (Object o : baseFragment.messageAdapter.items) {
        if (o instanceof ChatItem) {
          ChatItem item = (ChatItem) o;
          if (item.getMessage() != null && item.getMessage().getDate() != null) {
            date = item.getMessage().getDate().getMillis();
            break;
          }
        }
      }
    }
    // Each message is compared with the one before it, not with the last divider. For messages at
    // 0 s, 30 s and 150 s, a divider goes before the first, none before the second (30 s gap) and
    // one before the third (120 s gap).
    for (int i = 0; i < temp.size(); i++) {
      if (i == 0) {
        date = temp.get(i).getMessage().getDate().getMillis();
        timeList.add(timeList.indexOf(temp.get(i)), createDateDivider(date));
      } else {
        long newDate = temp.get(i).getMessage().getDate().getMillis();
        boolean timeDuring = Math.abs(date - newDate) > 60000;
        if (timeDuring) {
          timeList.add(timeList.indexOf(temp.get(i)), createDateDivider(newDate));
        }
        date = newDate;
      }
    }
    return timeList;
  }

  /**
   * Hook that onSendStatus calls for a translatable message with count >= 0 once it has finally
   * succeeded or failed.
   */
  public void onSendResult(boolean success, TranslatableMessage item) {

  }

  /**
   * Redraws the row only if the item is still listed.
   */
  @Override public final void onTranslateStateChanged(ChatItem translateInfo) {
    int position = messageAdapter.indexOf(translateInfo);
    if (messageAdapter.items.contains(translateInfo) && position != -1) {
      messageAdapter.notifyItemChanged(messageAdapter.indexOf(translateInfo));
    }
  }

  @Override public void onChange(VCProto$AccountInfo info) {
  }

  /**
   * Scans from the newest item to the oldest; the first item with localId 1 whose date is a
   * CallContent sets connectType to "story", copies its step and storyId, and ends the scan.
   */
  public void checkStoryMessage(List<ChatItem> items) {
    int size = items.size();
    for (int i = size - 1; i >= 0; i--) {
      ChatItem chatItem = items.get(i);
      if (chatItem.localId == 1 && chatItem.date instanceof CallContent) {
        connectType = "story";
        try {
          step = ((CallContent) chatItem.date).step;
          storyId = ((CallContent) chatItem.date).storyId;
          return;
        } catch (Exception ignored) {
          return;
        }
      }
    }
  }

  /**
   * The adapter receives targetJid here, so readIntentArgs must already have run.
   */
  public final void setupRecyclerView(MessageChatRecycleView rv) {
    messageList = rv;
    messageAdapter = new ChatListAdapter(this, targetJid);
    scrollListener = new LoadMoreScrollListener();
    scrollListener.host = this;

    // With no item animator, inserts and changes show at once without animation.
    rv.setItemAnimator(null);
    rv.setAdapter(messageAdapter);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    rv.addOnScrollListener(scrollListener);
  }

  /**
   * Matches by thread entity ID; false when either thread is missing.
   */
  public final boolean isCurrentThread(co.weldania.core.dao.Thread thread) {
    if (thread == null) {
      return false;
    }
    ChatContact chatContact = chatSession;
    if (chatContact == null || chatContact.getThread() == null) {
      return false;
    }
    return TextUtils.equals(thread.getEntityID(), chatContact.getThread().getEntityID());
  }

  /**
   * When the fragment becomes visible and the peer is not the logged-in user, requests the peer's
   * account info with AppConstants.modeDouble; the reply goes to AccountInfoConsumer and errors go
   * to ErrorConsumer.
   */
  public final void onFragmentVisible(boolean isVisible) {
    if (!isAdded() || !UIHelper.isValidActivity(getActivity())) return;

    if (isVisible) {
      if (!TextUtils.equals(loginJid, targetJid)) {
        if (chatSession != null && !TextUtils.isEmpty(chatSession.jid)) {
          String jid = chatSession.jid;
          RequestParams requestParams = new RequestParams();
          requestParams.putValue(new String[] { jid }, "targetJid");
          requestParams.putValue(AppConstants.modeDouble, "action");
          RequestHelper.subscribe(
              RequestFactory.accountInfo(requestParams), new AccountInfoConsumer(this),
              new ErrorConsumer());
        }
      }
    }
  }

  @Override public final void onLazyInit() {
  }

  /**
   * Reads the intent first, so targetJid and source are set before any later step needs them; it
   * then clears notifications and registers the home-key receiver.
   */
  @Override public final void initView() {
    readIntentArgs();
    dismiss();
    NotificationHelper.cancelAll();
    IntentFilter localIntentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    getContext().registerReceiver(homeKeyReceiver, localIntentFilter);
  }

  @Override public final void initData() {
    super.initData();
    refresh();
  }

  /**
   * These two listeners are removed again in onDestroy.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    SessionManager.getInstance().addAccountListener(this);
    FriendManager.getInstance().addListener(this);
  }

  /**
   * Disposes the last load, unregisters the receiver (errors are caught and printed, as
   * unregistering a receiver that is not registered throws), detaches the adapter from the list
   * and removes the listeners.
   */
  @Override public void onDestroy() {
    super.onDestroy();

    if (pendingDisposable != null) {
      pendingDisposable.dispose();
    }

    if (getContext() != null) {
      try {
        getContext().unregisterReceiver(homeKeyReceiver);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (messageList != null) {
      messageList.setAdapter(null);
      messageList.removeAllViews();
    }

    SessionManager.getInstance().removeAccountListener(this);
    TranslateSessionHolder.getInstance();

    FriendManager.getInstance().removeListener(this);
  }

  @Override public void onPause() {
    super.onPause();
    TranslateSessionHolder.getInstance().translateEnabled = true;
  }

  /**
   * Blocks prop display in onThreadMessage only while the screen is not resumed. After the first
   * load, if a video call was started from here, it reloads the thread's messages into
   * MessagesLoadedConsumer, creating the shared MessageListHelper if it does not exist yet.
   */
  @Override public final void onResume() {
    super.onResume();
    TranslateSessionHolder.getInstance().translateEnabled = false;
    NotificationHelper.cancelAll();

    if (!firstLoad) {
      if (videoCallStarted) {
        TranslateSessionHolder holder = TranslateSessionHolder.getInstance();
        if (holder.mediaHelper == null) {
          holder.mediaHelper = new MessageListHelper();
        }
        MessageListHelper helper = holder.mediaHelper;
        co.weldania.core.dao.Thread thread = chatSession.getThread();
        pendingDisposable = RequestHelper.subscribe(
            new FileEmitterProvider<>(new LoadMoreMessagesOnSubscribe(helper, thread)),
            new MessagesLoadedConsumer(this));
      }
    }
  }

  /**
   * Stops the shared chat helper when it exists.
   */
  @Override public final void onStop() {
    super.onStop();
    if (TranslateSessionHolder.getInstance().getChatHelper() != null) {
      TranslateSessionHolder.getInstance().getChatHelper().stop();
    }
  }

  /**
   * targetJid and source come from the TARGET_JID and SOURCE extras and are null when an extra is
   * missing.
   */
  public void readIntentArgs() {
    SessionManager.getInstance().getUserInfo();
    loginJid = AppSettings.instance.getJid();

    statusBarHeight = UIHelper.getStatusBarHeight(getContext());
    targetJid = getActivity().getIntent().getStringExtra("TARGET_JID");
    selfJid = SessionManager.getSelfJid();
    source = getActivity().getIntent().getStringExtra("SOURCE");
    eventTracker.targetJid = targetJid;
  }

  /**
   * Uses the earliest real message in the list, skipping dividers, silent and placeholder items,
   * as the anchor of the page to load; with an empty list the anchor is null. The shared
   * MessageListHelper is created on first use.
   */
  public final void loadHistory() {
    TranslateSessionHolder holder = TranslateSessionHolder.getInstance();
    if (holder.mediaHelper == null) {
      holder.mediaHelper = new MessageListHelper();
    }
    MessageListHelper mediaHelper = holder.mediaHelper;
    Message earliest = null;
    if (messageAdapter.getSize() > 0) {
      int index = 0;
      int count = messageAdapter.getItemCount();
      while (index < count) {
        ChatItem value = messageAdapter.getItem(index);
        if (!(value instanceof TokenMessage) && !(value instanceof SilentMessage)
            && !(value instanceof PlaceholderMessage)) {
          earliest = value.getMessage();
          break;
        }
        index++;
      }
    }
    pendingDisposable = RequestHelper.subscribe(new FileEmitterProvider<>(new LoadMessagesAndMarkFailed(mediaHelper, earliest, chatSession.getThread(), selfJid)), new Consumer<List<ChatItem>>() {
      @Override public void accept(List<ChatItem> messages) throws Exception {
        if (!UIHelper.isValidActivity(getActivity())) {
          return;
        }

        // A page of fewer than 30 items turns off load-more on scroll.
        scrollListener.enabled = messages.size() >= 30;

        // The first page replaces the list with dividers added, scrolls to the bottom, records any
        // story context and calls onHistoryLoaded. Later pages go to PrependMessagesRunnable after
        // 400 ms.
        if (firstLoad) {
          firstLoad = false;
          checkStoryMessage(messages);
          ArrayList timeList = addTimeDividers(MiAbsMessageFragment.this, messages);
          messageAdapter.items.clear();
          messageAdapter.items.addAll(timeList);
          messageAdapter.notifyDataSetChanged();
          messageList.scrollToPosition(messageAdapter.items.size() - 1);
          onHistoryLoaded();
        } else {
          handler.postDelayed(new PrependMessagesRunnable(MiAbsMessageFragment.this, messages), 400);
        }
      }
    });
  }

  public void onHistoryLoaded() {
  }

  /**
   * Builds the thread request for targetJid, maps it with ChatResultMapper on the io scheduler and
   * delivers on the main thread. bindUntilDestroy wraps the stream; success goes to
   * DispatchingCallback and errors to CoinStoreObserver.
   */
  @SuppressLint("CheckResult")
  public final void subscribeThreadUpdates() {
    Scheduler io = Schedulers.io;
    Single request = new SingleMap<>(
        TranslateSessionHolder.getInstance().getPageHelper().createRequest(targetJid).observeOn(io),
        new ChatResultMapper(this, 0)).subscribeOn(io).observeOn(MainThreadScheduler.get());
    bindUntilDestroy().apply(request)
        .subscribe(new ConsumerSingleObserver<>(new DispatchingCallback(this, 4), new CoinStoreObserver(this, 8)));
  }

  /**
   * Hooks run by SendMessageSubscriber.onComplete in this order: onPostSend, onMessageSent,
   * onMessageSendFinished.
   */
  public void onPostSend() {
  }

  public void onMessageSent(ChatItem message) {
  }

  public void onMessageSendFinished() {
  }

  public void onAccountInfoLoaded(VCProto$AccountInfo accountInfo) {
  }

  /**
   * The options sheet appears only when the peer is neither the logged-in user nor the pay help
   * service. Its content depends on the message class; any other message gets a Delete button, a
   * spacer and a Cancel button that closes the sheet.
   */
  @Override public final void onPropAction(ChatItem message, View v) {
    boolean aiHelper = !TextUtils.equals(AppSettings.instance.getJid(), targetJid) && !TextUtils
        .equals(XMPPManager.shared().getPayHelpServiceName(), targetJid);
    if (aiHelper) {
      BottomSheetOptionsDialog.OnSheetCreatedListener listener = null;
      if (message instanceof TranslationMessage) {
        listener = new com.facebook.login.MessageCallbacks(3, this, message);
      } else if (message instanceof CountedMessage) {
        listener = new com.google.firebase.messaging.OptionSheetCallbacks(3, this, message);
      } else if (message instanceof TimestampedMessage) {
        listener = new CompletionListener(4, this, message);
      } else {
        final ChatItem item = message;
        listener = sheet -> {
          sheet.addBoldAccentButton(getString(R.string.delete), new MessageClickListener(this, item, 1));
          sheet.addSpacer();
          sheet.addCancelButton(getString(R.string.cancel), cancel -> sheet.dismissAllowingStateLoss());
        };
      }

      BottomSheetOptionsDialog dialog = BottomSheetOptionsDialog.newInstance();
      dialog.listener = listener;
      dialog.show(getFragmentManager(), "BottomSelectDialog");
    }
  }

  /**
   * A picture message opens the picture viewer from its sent or received image view, and a call
   * message starts a call with connectType as source. A translatable message replays its prop and
   * an indexed message opens the video player. Any other message is ignored.
   */
  @Override public void onPropLongClick(ChatItem message, View v) {
    if (!(message instanceof CountedMessage)) {
      if (message instanceof TimedMessage) {
        onVideoCallClick(connectType);
      } else if (message instanceof TranslatableMessage) {
        VCProto$VPBProp prop = LiveUtils.findPropById(((TranslatableMessage) message).text);
        bindPropView(prop);
        if (!GiftUtils.isResourceReady(prop)) {
          MaterialCache.getInstance().preload(GiftUtils.getResourceUrl(prop));
        }
      } else if (message instanceof IndexedMessage) {
        AnchorVideoInfo video = MessageConverter.buildVideoInfo((IndexedMessage) message);
        MiVideoActivity.start(getContext(), video, targetJid, "message", getRoot());
      }
    } else {
      CountedMessage msg = (CountedMessage) message;
      View image = v.findViewById(
          msg.type == MessageType.SentPicture ? R.id.sned_pic : R.id.receiver_picture);
      MiDisplayPictureActivity.start(getContext(), image, msg.secondText);
    }
  }

  /**
   * Logs the confirm event with the peer, its anchor flag and price, then starts the call if the
   * activity is still valid.
   */
  public static void onFriendCallPayConfirm(MiAbsMessageFragment fragment, String source) {
    String goddessID = fragment.targetJid;
    long cost = AccountHelper.getRequiredLevel(goddessID, fragment.accountInfo);
    EventParams params = EventLogger.createParams();
    params.put("target_jid", goddessID);
    params.put("is_goddess", String.valueOf(UIHelper.isAnchor(goddessID)));
    params.put("price", String.valueOf(cost));
    EventLogger.sendEvent("event_friendcall_pay_click_confirm", params);

    if (UIHelper.isValidActivity(fragment.getActivity())) {
      fragment.startVideoChat(source);
    }
  }

  /**
   * Logs the click first, with friend_type set only for friends. Missing permissions are requested
   * with request code 0 and no call follows. With no profile loaded nothing more happens. An
   * anchor peer, outside sight and review modes, gets the priced reminder dialog, whose listener
   * carries source onward; any other peer is called at once.
   */
  public final void onVideoCallClick(String source) {
    FragmentActivity activity = getActivity();
    if (!UIHelper.isValidActivity(activity)) {
      return;
    }

    String anchorJid = targetJid;
    int cost = AccountHelper.getRequiredLevel(anchorJid, accountInfo);
    EventParams params = EventLogger.createParams();
    params.put("jid", SessionManager.getSelfJid());
    params.put("target_jid", anchorJid);
    if (UIHelper.isFriend(anchorJid)) {
      params.put("friend_type",
          UIHelper.isAnchor(anchorJid) ? "goddess" : "user");
    } else {
      params.put("friend_type", "");
    }
    params.put("friend_state",
        UIHelper.isFriend(anchorJid) ? "friend"
            : "noFriend");
    params.put("is_goddess", String.valueOf(UIHelper.isAnchor(anchorJid)));
    params.put("price", String.valueOf(cost));
    EventLogger.sendEvent("event_chatroom_click_video_call", params);

    String[] permissions = ActivityPermissions.VIDEO_CALL;
    if (!PermissionHelper.hasPermissions(activity, permissions)) {
      PermissionHelper.requestPermissions(activity, 0, permissions);
    } else if (chatSession != null && chatSession.profile != null) {
      if (UIHelper.isAnchor(chatSession.profile.entityId) && !SessionManager.isSight()
          && !SessionManager.getInstance().isForReview()) {
        int targetCost = AccountHelper.getRequiredLevel(targetJid, accountInfo);
        // The dialog is told to sync the account when account info has not loaded yet.
        boolean syncInfo = accountInfo == null;
        if (UIHelper.isValidActivity(getActivity())) {
          String dialogJid = targetJid;
          ViewClickListener clickListener = new ViewClickListener(2, this, source);
          FriendCallReminderDialog paFragment = new FriendCallReminderDialog();
          Bundle bundle = new Bundle();
          bundle.putInt("price", targetCost);
          bundle.putString("targetJid", dialogJid);
          bundle.putBoolean("sync_account", syncInfo);
          paFragment.setArguments(bundle);
          paFragment.clickListener = clickListener;
          paFragment.show(getActivity().getSupportFragmentManager(), "FriendCallReminderFragment");
          String jid = targetJid;
          long price = AccountHelper.getRequiredLevel(jid, accountInfo);
          EventParams pageParams = EventLogger.createParams();
          pageParams.put("target_jid", jid);
          pageParams.put("is_goddess", String.valueOf(UIHelper.isAnchor(jid)));
          pageParams.put("price", String.valueOf(price));
          EventLogger.sendEvent("event_friendcall_pay_page_show", pageParams);
        }
      } else {
        startVideoChat(source);
      }
    }
  }

  /**
   * Sets videoCallStarted before anything else. source_type is "normal" only for accountType 1; a
   * null or any other type gives "friends". Without authentication only a toast is shown.
   * Otherwise MiLiveActivity starts in a new task with the price and the story id and step, which
   * default to "" and -1.
   */
  public final void startVideoChat(String source) {
    videoCallStarted = true;
    androidx.activity.EventHelpers.sendEvent("root", getRoot(), "event_user_click_video_chat");
    String contact;
    if (accountInfo == null) {
      contact = "friends";
    } else if (accountInfo.accountType == 1) {
      contact = "normal";
    } else {
      contact = "friends";
    }
    Context context = getActivity();
    VCProto$UserInfo info = SessionManager.getInstance().getUserInfo();
    String userAccount = info == null ? "" : info.jid;
    String host = targetJid;
    String root = getRoot();
    int targetCost = AccountHelper.getRequiredLevel(targetJid, accountInfo);
    String story = storyId;
    int storyStep = step;
    if (!AuthManager.getInstance().isAuthenticated()) {
      Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection),
          Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent(context, MiLiveActivity.class);
      intent.putExtra("EXTRA_ACCOUNT", userAccount);
      intent.putExtra("EXTRA_CONTACT", host);
      intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
      intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
      intent.putExtra("source", source);
      intent.putExtra("source_type", contact);
      intent.putExtra("root", root);
      intent.putExtra("extra_prices", targetCost);
      intent.putExtra("story_id", story);
      intent.putExtra("step", storyStep);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /**
   * Any exception while loading the prop image hides the avatar view.
   */
  public final void bindPropView(VCProto$VPBProp prop) {
    try {
      PropImageLoader.loadPropImage(getAvatarView(), prop, new VpbPropCallback());
    } catch (Exception e) {
      e.printStackTrace();
      getAvatarView().setVisibility(View.GONE);
    }
  }

  /**
   * Tracks one send. The item that was last in the list when the subscriber was built tells
   * whether the reply answers a story. The int constructor marks a retry, and the String
   * constructor records a trace id that is used for gift reports.
   */
  public final class SendMessageSubscriber implements Observer {

    public final ChatItem previousMessage;
    public final boolean previousIsStory;
    public ChatItem sentMessage;
    public boolean retry;
    public String traceId;

    public SendMessageSubscriber() {
      retry = false;
      previousMessage = getLastMessageItem(MiAbsMessageFragment.this);
      previousIsStory = previousMessage != null && previousMessage.localId == 1 && previousMessage.date instanceof CallContent;
    }

    public SendMessageSubscriber(int retryMarker) {
      retry = false;
      previousMessage = getLastMessageItem(MiAbsMessageFragment.this);
      previousIsStory = previousMessage != null && previousMessage.localId == 1 && previousMessage.date instanceof CallContent;
      retry = true;
    }

    public SendMessageSubscriber(String trace) {
      retry = false;
      previousMessage = getLastMessageItem(MiAbsMessageFragment.this);
      previousIsStory = previousMessage != null && previousMessage.localId == 1 && previousMessage.date instanceof CallContent;
      traceId = trace;
    }

    @Override public final void onSubscribe(Disposable d) {

    }

    /**
     * When an item with the same entityId is already listed, only its status is updated; otherwise
     * the message is appended with any needed divider.
     */
    @Override public final void onNext(Object message) {
      sentMessage = (ChatItem) message;
      ChatItem curMsg = null;
      // Check if contains
      for (int i = 0; i < messageAdapter.getSize(); i++) {
        curMsg = messageAdapter.getItem(i);
        if (TextUtils.equals(curMsg.entityId, sentMessage.entityId)) {
          break;
        } else {
          curMsg = null;
        }
      }
      if (curMsg == null) {
        appendMessage((ChatItem) message);
      } else {
        onSendStatus(sentMessage.status, null);
      }
    }

    @Override public final void onError(Throwable e) {
      onSendStatus(MessageStatus.SendFailed, e);
    }

    /**
     * Marks the send successful, runs the three hooks, logs a story reply when the previous item
     * was a story, and logs a word event for a translation flag. Flag 3 is checked before flag 2,
     * so only one of the two events is sent.
     */
    @Override public final void onComplete() {
      onSendStatus(MessageStatus.SendSuccess, null);
      onPostSend();
      onMessageSent(sentMessage);
      onMessageSendFinished();
      if (previousIsStory) {
        String userJid = targetJid;
        String title = ((CallContent) previousMessage.date).storyId;
        EventLogger.logFalseStoryReply(((CallContent) previousMessage.date).step, userJid, title, "true_news");
      }
      if (sentMessage instanceof TranslationMessage) {
        MessageMeta replyPrice = ((TranslationMessage) sentMessage).translation;
        if (replyPrice != null) {
          if (replyPrice.hasFlag(3)) {
            String word = ((TranslationMessage) sentMessage).originalText;
            String userJid = targetJid;

            EventParams paParam = EventLogger.createParams();
            androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(paParam, "user_jid", "target_jid", userJid);
            paParam.put("text", word);
            EventLogger.sendEvent("event_send_sexyword_show", paParam);
          } else if (((TranslationMessage) sentMessage).translation.hasFlag(2)) {
            String word = ((TranslationMessage) sentMessage).originalText;
            String userJid = targetJid;

            EventParams paParam = EventLogger.createParams();
            androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(paParam, "user_jid", "target_jid", userJid);
            paParam.put("text", word);
            EventLogger.sendEvent("event_send_tradeword_show", paParam);
          }
        }
      }
    }

    /**
     * Acts only if the sent item is still listed: it sets the status, redraws the row and passes
     * the item to setMessage. The gift report is used only with a non-empty traceId, no retry and
     * a type index of 72; every other case uses the generic report with the retry flag.
     */
    public final void onSendStatus(MessageStatus status, Throwable throwable) {
      int position = messageAdapter.indexOf(sentMessage);
      if (position != -1) {
        ChatItem mMessage = messageAdapter.getItem(position);
        mMessage.status = status;
        messageAdapter.notifyItemChanged(position);

        setMessage(mMessage);

        ChatReportHelper tracker = eventTracker;
        String errString;
        if (status == MessageStatus.SendFailed) {
          if (!TextUtils.isEmpty(traceId) && !retry && mMessage.type.getIndex() == 72) {
            String giftError = throwable != null ? throwable.getMessage() : null;
            tracker.reportGiftMessage("Failure", giftError, (TranslatableMessage) mMessage, traceId);
          } else {
            errString = throwable != null ? throwable.getMessage() : null;
            tracker.reportMessage("Failure", errString, mMessage, retry);
          }
        } else if (status == MessageStatus.SendSuccess) {
          if (!TextUtils.isEmpty(traceId) && !retry && mMessage.type.getIndex() == 72) {
            tracker.reportGiftMessage("Success", null, (TranslatableMessage) mMessage, traceId);
          } else {
            tracker.reportMessage("Success", null, mMessage, retry);
          }
        }
        if (sentMessage instanceof TranslatableMessage
            && ((TranslatableMessage) sentMessage).count >= 0) {
          if (status == MessageStatus.SendFailed || status == MessageStatus.SendSuccess) {
            onSendResult(status == MessageStatus.SendSuccess, (TranslatableMessage) sentMessage);
          }
        }
      }
    }
  }

  /** Whether a back press may close the chat; a subclass first closes what is open over it. */
  public boolean canGoBack() {
    return true;
  }

  /**
   * Called once the chat's thread is attached (DispatchingCallback case 4, after the thread load of
   * subscribeThreadUpdates): true loads the newest page of messages.
   */
  public final void showProgress(boolean show) {
    if (show && chatSession.getThread() != null) {
      loadHistory();
    }
  }
}
