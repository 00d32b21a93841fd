/*
 * Maps stored chat Message rows onto ChatItem view models and back. toViewModel picks a ChatItem
 * subclass from the message's numeric type code, then, when a sender is present, fills that
 * subclass from the message's key-value fields, its date, its send status and its played flag;
 * MessageListHelper and MessageConvertAction call it. getPreviewText turns a finished item into a
 * one-line summary by its MessageType, and saveMessage copies user-changed fields back onto the
 * same Message and updates it through the DAO. The small parsers getPayPrice, getFlag and
 * isSyncFromServer fall back to 0 or false when a value cannot be read.
 */
package app.chat.message;

import android.content.res.Resources;
import android.text.TextUtils;

import api.request.ChatItem;
import api.request.ChatTextItem;
import api.request.MessageStatus;
import api.request.MessageType;
import app.message.BlankMessage;
import app.message.ChatMessageInfo;
import app.message.CountedMessage;
import app.message.FlaggedMessage;
import app.message.IndexedMessage;
import app.message.MediaMessage;
import app.message.NoticeMessage;
import app.message.PayInfoMessage;
import app.message.ProfileMessage;
import app.message.ReplyMessage;
import app.message.SingleMessage;
import app.message.StoryQuestionMessage;
import app.message.TimedMessage;
import app.message.TimestampedMessage;
import app.message.TitledMessage;
import app.message.TranslatableMessage;
import app.message.TranslateState;
import app.message.TranslationMessage;
import io.reactivex.Observable;
import story.CallContent;
import app.consumers.ActionConsumer;
import app.remote.ErrorConsumer;
import date.DateValue;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.remote.RequestHelper;
import meta.MessageMeta;
import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.support.mvvm.utility.TextHelper;
import com.lanreto.livechat.utility.ClipboardUtils;

import java.io.File;

public final class MessageConverter {

    /**
     * The type code is tested twice, first to pick the subclass and again to fill it, and the two
     * chains must stay in step or the casts below throw ClassCastException. A null message gives
     * null, and a message without a sender gives a bare item of the chosen class with no fields,
     * date or status set. Code 23 and any unlisted code share the TranslationMessage class with
     * non-pay code 0.
     */
    public static ChatItem toViewModel(Message message) {
        if (message == null) {
            return null;
        }
        ChatItem ChatItem;
        if (message.getType().intValue() == 0) {
            // Code 0 splits on pay-type: a non-blank value gives a pay-info item, anything else
            // plain text; the fill pass repeats this exact test so its casts match.
            if (ClipboardUtils.isNotBlank((String) message.valueForKey("pay-type"))) {
                ChatItem = new PayInfoMessage();
            } else {
                ChatItem = new TranslationMessage();
            }
        } else if (message.getType().intValue() == 6) {
            ChatItem = new MediaMessage();
        } else if (message.getType().intValue() == 3) {
            ChatItem = new TimestampedMessage();
        } else if (message.getType().intValue() == 2) {
            ChatItem = new CountedMessage();
        } else if (message.getType().intValue() == 16) {
            ChatItem = new IndexedMessage();
        } else if (message.getType().intValue() == 10
                || message.getType().intValue() == 11
                || message.getType().intValue() == 12) {
            // Codes 10, 11 and 12 share one class; the fill pass tells them apart through count.
            ChatItem = new TimedMessage();
        } else if (message.getType().intValue() == 13) {
            ChatItem = new TranslatableMessage();
        } else if (message.getType().intValue() == 17) {
            ChatItem = new NoticeMessage();
        } else if (message.getType().intValue() == 18) {
            ChatItem = new ReplyMessage();
        } else if (message.getType().intValue() == 19) {
            ChatItem = new ChatMessageInfo();
        } else if (message.getType().intValue() == 22) {
            ChatItem = new SingleMessage();
        } else if (message.getType().intValue() == 401) {
            ChatItem = new TitledMessage();
        }else if(message.getType().intValue() == 23){
            ChatItem = new TranslationMessage();
        } else if (message.getType().intValue() == 20){
            ChatItem = new FlaggedMessage();
        } else if (message.getType().intValue() == 36){
            ChatItem = new StoryQuestionMessage();
        } else if (message.getType().intValue() == 46){
            ChatItem = new BlankMessage();
        } else if (message.getType().intValue() == 302){
            ChatItem = new ProfileMessage();
        } else {
            ChatItem = new TranslationMessage();
        }
        if (message.getSender() != null) {
            int categoryId = 0;
            // categoryId stays 0 when getCategoryID throws, and localId is then left untouched; a
            // category of 1, for example, sets localId to 1 and picks CallContent below.
            try {
                categoryId = message.getCategoryID();
                ChatItem.localId = categoryId;
            } catch (Exception e) {

            }
            DateValue creation;
            // The extra depends on the category: 1 is a story question; 100 (sent here) and any
            // other value carry none.
            switch (categoryId) {
                case 1:
                    creation = new CallContent();
                    break;
                case 100:
                    creation = new DateValue();
                    break;
                default:
                    creation = new DateValue();
                    break;
            }
            // The object chosen by category is bound to this message before it becomes the item's
            // date.
            creation.bind(message);
            ChatItem.date = creation;

            // isMe picks the Sent or Received MessageType in most branches and decides below
            // whether the stored status code is read at all.
            boolean isMe = message.getSender().isMe();
            if (message.getType().intValue() == 0) {
                if (ClipboardUtils.isNotBlank((String) message.valueForKey("pay-type"))) {
                    ((PayInfoMessage) ChatItem).type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                    ((PayInfoMessage) ChatItem).originalText = (String) message.valueForKey("text");
                    ((PayInfoMessage) ChatItem).payType = (String) message.valueForKey("pay-type");
                    ((PayInfoMessage) ChatItem).payInfo = (String) message.valueForKey("pay-info");
                } else {
                    ((TranslationMessage) ChatItem).type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                    ((TranslationMessage) ChatItem).originalText = (String) message.valueForKey("text");
                    ((TranslationMessage) ChatItem).translatedText = message.getTranslateText_sns();
                    // A stored translation that is not blank marks the item as already translated;
                    // otherwise it starts untranslated.
                    if (ClipboardUtils.isNotBlank(((TranslationMessage) ChatItem).translatedText)) {
                        ((TranslationMessage) ChatItem).translateState = TranslateState.TranslateSuccess;
                    } else {
                        ((TranslationMessage) ChatItem).translateState = TranslateState.NoTranslate;
                    }
                    ((TranslationMessage) ChatItem).sourceLang = (String) message.valueForKey("text-action");
                    ((TranslationMessage) ChatItem).targetLang = (String) message.valueForKey("text-jid");
                    // A failure reading or parsing this JSON is swallowed; getPreviewText uses
                    // translation only when it is non-null and reports itself valid.
                    try {
                        String did = (String) message.valueForKey("sensitive_info");
                        ((TranslationMessage) ChatItem).translation = new Gson().fromJson(did, MessageMeta.class);
                    } catch (Exception e) {

                    }
                }
            } else if (message.getType().intValue() == 6) {
                ((MediaMessage) ChatItem).body = (String) message.valueForKey("sticker-url");
                ((MediaMessage) ChatItem).header = (String) message.valueForKey("res-id");
                ((MediaMessage) ChatItem).type = isMe ? MessageType.SentSticker : MessageType.ReceivedSticker;
                ((MediaMessage) ChatItem).footer = (String) message.valueForKey("text");
            } else if (message.getType().intValue() == 3) {
                ((TimestampedMessage) ChatItem).type = isMe ? MessageType.SentVoice : MessageType.ReceivedVoice;
                // A missing or non-numeric "audio-length" leaves the length at 0.
                long length = 0;
                try {
                    length = Long.parseLong((String) message.valueForKey("audio-length"));
                } catch (NumberFormatException e) {

                }
                ((TimestampedMessage) ChatItem).timestamp = length;
                ((TimestampedMessage) ChatItem).seen = false;
                ((TimestampedMessage) ChatItem).firstText = message.getResourcesPath();
                ((TimestampedMessage) ChatItem).secondText = message.valueForKey("audio-url") + "";
            } else if (message.getType().intValue() == 2) {
                ((CountedMessage) ChatItem).type = isMe ? MessageType.SentPicture : MessageType.ReceivedPicture;
                ((CountedMessage) ChatItem).thirdText = message.getThumbnailResourcesPath();
                ((CountedMessage) ChatItem).fourthText = message.valueForKey("thumbnail-url") + "";
                ((CountedMessage) ChatItem).firstText = message.getResourcesPath();
                ((CountedMessage) ChatItem).secondText = message.valueForKey("image-url") + "";
                ((CountedMessage) ChatItem).selected2 = message.isNeedPay();
                ((CountedMessage) ChatItem).index = getPayPrice(message);
            } else if (message.getType().intValue() == 16) {
                ((IndexedMessage) ChatItem).type = (isMe) ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                ((IndexedMessage) ChatItem).thirdText = message.getThumbnailResourcesPath();
                ((IndexedMessage) ChatItem).fourthText = message.valueForKey("thumbnail-url") + "";
                ((IndexedMessage) ChatItem).firstText = message.getResourcesPath();
                ((IndexedMessage) ChatItem).secondText = message.valueForKey("video-url") + "";
                ((IndexedMessage) ChatItem).checked = message.isNeedPay();
                ((IndexedMessage) ChatItem).position = getPayPrice(message);
            } else if (message.getType().intValue() == 10
                    || message.getType().intValue() == 11
                    || message.getType().intValue() == 12) {
                ((TimedMessage) ChatItem).type = isMe ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                // Code 10 stores its text, a number, as lastSeen: blank text leaves lastSeen
                // unchanged and text that does not parse sets it to 0. Code 11 sets count 1 and
                // code 12 sets 2 or 3.
                if (message.getType().intValue() == 10) {
                    ((TimedMessage) ChatItem).count = 0;
                    try {
                        String ts = message.getText();
                        if (ClipboardUtils.isNotBlank(ts)) {
                            long dateTime = Long.parseLong(ts);
                            ((TimedMessage) ChatItem).lastSeen = dateTime;
                        }
                    } catch (Exception e) {
                        ((TimedMessage) ChatItem).lastSeen = 0;
                    }
                } else if (message.getType().intValue() == 11) {
                    ((TimedMessage) ChatItem).count = 1;
                } else if (message.getType().intValue() == 12) {
                    // parseBoolean gives true only for text equal to true ignoring case, so a
                    // missing rejected value gives count 2, which getPreviewText reports as a
                    // missed call; rejected true gives 3.
                    boolean endCall = Boolean.parseBoolean((String) message.valueForKey("rejected"));
                    ((TimedMessage) ChatItem).count = endCall ? 3 : 2;
                }
            } else if (message.getType().intValue() == 13) {
                ((TranslatableMessage) ChatItem).text = (String) message.valueForKey("gift-id");
                ((TranslatableMessage) ChatItem).count = isMe ? (int) message.valueForKey("gift-price") : 0;
                ((TranslatableMessage) ChatItem).pinned = isMe ? (boolean) message.valueForKey("gift-vip") : false;
                // visible is set only when the stored value is a Boolean, so a missing or
                // differently typed value keeps the default.
                if(message.valueForKey("message-gift-isaskfor") instanceof Boolean){
                    ((TranslatableMessage) ChatItem).visible = (Boolean) message.valueForKey("message-gift-isaskfor");
                }
                ((TranslatableMessage) ChatItem).label = (String) message.valueForKey("gift_source");
                ((TranslatableMessage) ChatItem).source = (String) message.valueForKey("sid");
                ((TranslatableMessage) ChatItem).type = isMe ? MessageType.SentGift : MessageType.ReceivedGift;
                // The gift's picture (which the gift bubbles load) and description from the catalog,
                // as the chat screen fills a gift that arrives while it is open.
                app.live.util.LiveUtils.fillPropDetails((TranslatableMessage) ChatItem);
                // for-msg-id may be stored as a Long or as other values read through their text: a
                // Long 42, an Integer 42 or the text 42 all give 42, while text that does not
                // parse keeps -1 and prints the trace.
                long forMsgId = -1;
                try {
                    Object value = message.valueForKey("for-msg-id");
                    if (value instanceof Long) {
                        forMsgId = (Long) value;
                    } else if (value != null) {
                        forMsgId = Long.parseLong(value.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TranslatableMessage) ChatItem).expiresAt = forMsgId;
            } else if (message.getType().intValue() == 17) {
                // Code 17 takes its notice text from app resources; only the received form fills
                // the sender's display name into its format string.
                MiApp app = MiApp.instance;
                Resources res = app.getResources();
                String chatUser = TextHelper.getDisplayUserName(message.getSender());
                ((NoticeMessage) ChatItem).noticeText = isMe ? res.getString(R.string.invite_video_chat_sent_text) : res.getString(R.string.invite_video_chat_received_text, chatUser);
                ((NoticeMessage) ChatItem).type = isMe ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
            } else if (message.getType().intValue() == 18) {
                // Code 18 is typed ManagerMsg whether or not the sender is the current user, and
                // deleted changes only when message-pop holds a Boolean.
                ReplyMessage notice = (ReplyMessage) ChatItem;
                notice.type = MessageType.ManagerMsg;
                notice.replyText = (String) message.valueForKey("text");
                notice.replyTo = (String) message.valueForKey("message-title");
                notice.replyId = (String) message.valueForKey("text-action");
                if (message.valueForKey("message-pop") instanceof Boolean) {
                    notice.deleted = (Boolean) message.valueForKey("message-pop");
                }
            } else if (message.getType().intValue() == 19) {
                ChatMessageInfo chatMessageInfo = (ChatMessageInfo) ChatItem;
                chatMessageInfo.extra = message.getTextString();
                chatMessageInfo.content = (String) message.valueForKey("gift-id");
                chatMessageInfo.type = isMe ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                getFlag("is_activity", message);
                // read comes from message-reply, accepting a Boolean or text and falling back to
                // false.
                chatMessageInfo.read = getFlag("message-reply", message);
                // Here gift-price is read as text and parsed, unlike code 13, which casts it to
                // int; a missing or non-numeric value leaves msgType unchanged.
                try {
                    chatMessageInfo.msgType = Integer.parseInt((String) message.valueForKey("gift-price"));
                } catch (Exception e) {

                }
            } else if (message.getType().intValue() == 22) {
                SingleMessage singleMessage = (SingleMessage) ChatItem;
                singleMessage.value = (String) message.valueForKey("text");
                String jid = (String) message.valueForKey("jid");
                String liveId = (String) message.valueForKey("liveId");
                String sid = (String) message.valueForKey("sid");
            } else if (message.getType().intValue() == 401) {
                TitledMessage titledMessage = (TitledMessage) ChatItem;
                titledMessage.title = (String) message.valueForKey("text");
                titledMessage.type = MessageType.FriendsAction;
                titledMessage.subtitle = (String) message.valueForKey("name");
            }else if (message.getType().intValue() == 23) {
                ((TranslationMessage) ChatItem).type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                ((TranslationMessage) ChatItem).originalText = (String) message.valueForKey("text");
                ((TranslationMessage) ChatItem).translatedText = message.getTranslateText_sns();
                // Code 23 fills the same text fields as plain code 0 but leaves the language and
                // meta fields unset.
                if (ClipboardUtils.isNotBlank(((TranslationMessage) ChatItem).translatedText)) {
                    ((TranslationMessage) ChatItem).translateState = TranslateState.TranslateSuccess;
                } else {
                    ((TranslationMessage) ChatItem).translateState = TranslateState.NoTranslate;
                }
            }else if (message.getType().intValue() == 20) {
                FlaggedMessage flaggedMessage = (FlaggedMessage) ChatItem;
                message.getTextString();
                // Code 20 is always typed as received, whoever sent it.
                flaggedMessage.type = MessageType.ReceivedPicAskforGift;
                flaggedMessage.thirdText = message.getThumbnailResourcesPath();
                // String concatenation turns a missing value into the text null, so these URL
                // fields are never null references.
                flaggedMessage.fourthText = message.valueForKey("thumbnail-url") + "";
                flaggedMessage.firstText = message.getResourcesPath();
                // enabled comes from message-reply, with false when it is absent or unreadable.
                flaggedMessage.enabled = getFlag("message-reply", message);
                flaggedMessage.secondText = message.valueForKey("image-url") + "";
                flaggedMessage.url = message.valueForKey("gift-id") + "";
            }else if (message.getType().intValue() == 36) {
                StoryQuestionMessage remoteMessage = (StoryQuestionMessage) ChatItem;
                remoteMessage.type = MessageType.StoryQuestion;
                // This question id is also what getPreviewText shows for StoryQuestion items.
                remoteMessage.questionId = (String) message.valueForKey("text");
            }else if (message.getType().intValue() == 46) {
                ((BlankMessage) ChatItem).type = MessageType.StoryCall;
            }else if(message.getType().intValue() == 302){
                ProfileMessage profileMessage = (ProfileMessage) ChatItem;
                profileMessage.type = MessageType.WebJumpMsg;
                // String.valueOf turns an absent key into the text null; getPreviewText shows
                // nickname for these WebJumpMsg items.
                profileMessage.link = String.valueOf(message.valueForKey("webUrl"));
                profileMessage.title = String.valueOf(message.valueForKey("imageUrl"));
                profileMessage.imageUrl = String.valueOf(message.valueForKey("messageTitle"));
                profileMessage.nickname = String.valueOf(message.valueForKey("messageText"));
            } else {
                // Unknown types are shown as plain text
                ((TranslationMessage) ChatItem).type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                ((TranslationMessage) ChatItem).originalText = (String) message.valueForKey("text");
                ((TranslationMessage) ChatItem).translatedText = message.getTranslateText_sns();
                if (ClipboardUtils.isNotBlank(((TranslationMessage) ChatItem).translatedText)) {
                    ((TranslationMessage) ChatItem).translateState = TranslateState.TranslateSuccess;
                } else {
                    ((TranslationMessage) ChatItem).translateState = TranslateState.NoTranslate;
                }
            }

            isSyncFromServer(message);
            ChatItem.entityId = message.getEntityID();
            // The item keeps the source Message itself, so later status or field changes can be
            // written back to that row.
            ChatItem.message = message;
            // sequence is the message date in epoch milliseconds, the same value
            // MessageDateComparator sorts by.
            ChatItem.sequence = message.getDate().getMillis();
            long sequence = message.getDate().getMillis();
            MessageStatus status = MessageStatus.Nil;
            if (isMe) {
                // A null stored status leaves Nil. Codes 0 and 2 both count as sent,
                // and any other code leaves Nil. A status of 1 is later turned to failed by
                // markFailedSending.
                switch (message.getStatusOrNull() == null ? -1 : message.getStatusOrNull()) {
                    case 0:
                        status = MessageStatus.SendSuccess;
                        break;
                    case 1:
                        status = MessageStatus.Sending;
                        break;
                    case 2:
                        status = MessageStatus.SendSuccess;
                        break;
                    case 3:
                        status = MessageStatus.SendFailed;
                        break;
                }
            } else {
                // Every received message is ReceiveSuccess, whatever its stored code.
                status = MessageStatus.ReceiveSuccess;
            }
            ChatItem.status = status;
            // selected mirrors the played flag; saveMessage writes it back through
            // setIsPlayed_sns.
            ChatItem.selected = message.wasPlayed_sns();
        }
        return ChatItem;
    }

    /**
     * Wraps the model in a one-item Observable and runs it through TranslatedMessageMapper; the
     * mapping happens only once RequestHelper.subscribe subscribes, with the lifecycle transformer
     * and both callbacks passed along.
     */
    public static void loadAndSubscribe(ChatTextItem model, LifecycleTransformer context, ActionConsumer onAction, ErrorConsumer onError) {

        ObservableSource upstream = Observable.just(model);

        TranslatedMessageMapper operator = new TranslatedMessageMapper();

        ObservableSubscriber mapped = new ObservableSubscriber<>(upstream, operator);

        RequestHelper.subscribe(mapped, context, onAction, onError);
    }

    /**
     * Gives a one-line summary from the item's MessageType; a null model, sent types and every
     * type without a case fall through to an empty string. The casts rely on toViewModel pairing
     * each MessageType with the class used here.
     */
    public static String getPreviewText(ChatItem model) {
        if (model != null) {
            switch (model.type) {
                case ReceivedText:
                    // The translated text wins only when translation exists and reports itself
                    // valid; otherwise the original text is shown.
                    TranslationMessage result = (TranslationMessage) model;
                    return result.translation != null && result.translation.isValid()
                            ? result.translation.translatedText
                            : result.originalText;

                case ReceivedVoice:
                    return MiApp.instance.getResources().getString(R.string.voice_message);

                case ReceivedShortVideo:
                    return MiApp.instance.getResources().getString(R.string.short_video_message);

                case ReceivedVideoCall:
                    // Only count 2, a code-12 call whose rejected flag is false, reads as a missed
                    // call; counts 0, 1 and 3 read as a video message.
                    return model instanceof TimedMessage && ((TimedMessage) model).count == 2
                            ? MiApp.instance.getResources().getString(R.string.notify_anchor_missed_call)
                            : MiApp.instance.getResources().getString(R.string.video_message);

                case WebJumpMsg:
                    return ((ProfileMessage) model).nickname;
                case ReceivedSticker:
                    return MiApp.instance.getResources().getString(R.string.sticker_message);

                case ReceivedPicture:
                case ReceivedPicAskforGift:
                    return MiApp.instance.getResources().getString(R.string.image_message);

                case ReceivedGift:
                    return MiApp.instance.getResources().getString(R.string.gift_message);

                case ReceivedInviteVideoChat:
                    return MiApp.instance.getResources().getString(R.string.invite_video_chat_message);
                case ManagerMsg:
                    return ((ReplyMessage) model).replyText;
                case ReceivedDemandGift:
                    return MiApp.instance.getResources().getString(R.string.gift_demand_desc);
                case StoryQuestion:
                    return ((StoryQuestionMessage) model).questionId;
                case StoryCall:
                    return MiApp.instance.getResources().getString(R.string.notify_anchor_missed_call);
            }
        }
        return "";
    }

    /**
     * An Integer is used directly and anything else is parsed from its text, so 15 or the text 15
     * gives 15; a missing value or text such as abc throws inside the try and gives 0 after
     * printing the trace.
     */
    public static int getPayPrice(Message message) {
        int result = 0;
        try {
            Object value = message.valueForKey("pay-price");
            if (value instanceof Integer) {
                result = (Integer) value;
            } else {
                result = Integer.parseInt(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike getFlag, a missing value is not checked first: its null reaches toString, the
     * exception is caught and printed, and the result is false.
     */
    public static boolean isSyncFromServer(Message message) {
        boolean result = false;
        try {
            Object value = message.valueForKey("message-sync-from-Server");
            if (value instanceof Boolean) {
                result = (Boolean) value;
            } else {
                result = Boolean.parseBoolean(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A Boolean is returned as is, other values are parsed from their text, and a missing value
     * gives false without printing anything.
     */
    public static boolean getFlag(String key, Message message) {
        boolean result = false;
        try {
            Object value = message.valueForKey(key);
            if (value instanceof Boolean) {
                result = (Boolean) value;
            } else if (value != null) {
                result = Boolean.parseBoolean(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * For both thumbnail and video, the local path in thirdText or firstText is used only when it
     * is non-empty and the file exists; otherwise the remote URL in fourthText or secondText is
     * used, matching how the code-16 branch of toViewModel fills them.
     */
    public static AnchorVideoInfo buildVideoInfo(IndexedMessage item) {
        String thumbnailUrl = TextUtils.isEmpty(item.thirdText) == false && new File(item.thirdText).exists() ?
                item.thirdText : item.fourthText;
        String videoUrl = TextUtils.isEmpty(item.firstText) == false && new File(item.firstText).exists() ?
                item.firstText : item.secondText;
        return new AnchorVideoInfo(thumbnailUrl, videoUrl, null, 0);
    }

    /**
     * Copies the fields a user can change back onto the item's stored Message and updates that row
     * through the message DAO; an item without a Message writes nothing.
     */
    public static void saveMessage(ChatItem item) {
        Message message = item.getMessage();
        if (message != null) {
            message.setIsPlayed_sns(item.selected);
            if (item instanceof TranslationMessage) {
                message.setTranslateText_sns(((TranslationMessage) item).translatedText);
            }
            if (item instanceof ChatTextItem) {
                message.setResourcesPath(((ChatTextItem) item).firstText);
                message.setThumbnailResourcesPath(((ChatTextItem) item).thirdText);
            }
            // Both paid-media classes write the same needPay value that toViewModel reads into
            // selected2 or checked.
            if(item instanceof CountedMessage){
                message.setNeedPay(((CountedMessage) item).selected2);
            }
            if (item instanceof IndexedMessage) {
                message.setNeedPay(((IndexedMessage) item).checked);
            }
        }
        if (message != null) {
            DaoCore.daoSession.getMessageDao().update(message);
        }
    }

}
