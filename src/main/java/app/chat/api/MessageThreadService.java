package app.chat.api;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import java.util.List;

import meta.MessageMeta;
import app.model2.MessageDraft;
import app.network.CallbackSingle;
import app.network.MessageService;
import io.reactivex.Observable;
import upload.UploadProgressListener;

/**
 * Thread and message operations; sends return drafts through MessageService, while other mutations
 * return Observable.
 */
public interface MessageThreadService {

    /**
     * Pages older history starting from fromMessage, at most numberOfMessages per call.
     */
    CallbackSingle<List<Message>> loadMoreMessagesForThread(Message fromMessage, int numberOfMessages, Thread thread);

    Observable sendMessage(Message message);

    MessageService<MessageDraft> sendMessageWithText(String text, Thread thread, String receiver, int chatType, MessageMeta messageMeta);

    /**
     * Image, video and recording sends take an UploadProgressListener, since the file is uploaded
     * before the message goes out.
     */
    MessageService<MessageDraft> sendMessageWithImage(String filePath, String type, Thread thread, UploadProgressListener uploadProgress, boolean isOriginal, int transferState, final String unuse);

    MessageService<MessageDraft> sendMessageWithSticker(String identifier, String path, String type, Thread thread, final String unuse, int chatType);

    /**
     * A gift message names both receiver and realReceiver, which may differ, along with display
     * flags hideName and silence.
     */
    MessageService<MessageDraft> sendMessageWithGift(long giftId, boolean hideName, boolean silence, String iconUrl, int use, Thread thread, final String unuse, String receiver, String realReceiver, int chatType);

    MessageService<MessageDraft> sendMessageWithRecord(String filePath, long duration, Thread thread, UploadProgressListener uploadProgress, final String unuse);

    MessageService<MessageDraft> sendMessageWithVideo(String filePath, String type, Thread thread, UploadProgressListener uploadProgress, boolean isOriginal, int transferState, final String unuse);

    /**
     * Creates a thread from a name and its initial member list.
     */
    CallbackSingle<Thread> createThread(String name, List<User> userList);

    Observable addUsersToThread(Thread thread, List<User> users);

    Observable removeUsersFromThread(Thread thread, List<User> users);

    Observable deleteThread(Thread thread);

    Observable deleteMessage(Thread thread, Message message);
}
