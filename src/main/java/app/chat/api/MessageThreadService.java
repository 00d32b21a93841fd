/*
 * Declares thread and message operations for RxJava callers. Loading and thread creation return
 * Single, which emits exactly one value or an error. The sendMessageWith methods return Observable
 * streams of MessageDraft. sendMessage and the membership and deletion calls return Completable,
 * which signals only completion or failure. Image, record and video sends take a ProgressListener
 * for upload progress.
 */
package app.chat.api;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import java.util.List;

import meta.MessageMeta;
import app.model2.MessageDraft;
import io.reactivex.Observable;
import uploadapi.ProgressListener;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Thread and message operations; sends return drafts through Observable, while other mutations
 * return Observable.
 */
public interface MessageThreadService {

    /**
     * The Single emits one list or fails; fromMessage, numberOfMessages and thread are passed
     * together to choose the batch.
     */
    Single<List<Message>> loadMoreMessagesForThread(Message fromMessage, int numberOfMessages, Thread thread);

    Completable sendMessage(Message message);

    /**
     * Text and gift sends take a receiver and chatType, and gift sends add a separate
     * realReceiver; sticker sends take chatType but no receiver.
     */
    Observable<MessageDraft> sendMessageWithText(String text, Thread thread, String receiver, int chatType, MessageMeta messageMeta);

    Observable<MessageDraft> sendMessageWithImage(String filePath, String type, Thread thread, ProgressListener uploadProgress, boolean isOriginal, int transferState, final String unuse);

    Observable<MessageDraft> sendMessageWithSticker(String identifier, String path, String type, Thread thread, final String unuse, int chatType);

    Observable<MessageDraft> sendMessageWithGift(long giftId, boolean hideName, boolean silence, String iconUrl, int use, Thread thread, final String unuse, String receiver, String realReceiver, int chatType);

    Observable<MessageDraft> sendMessageWithRecord(String filePath, long duration, Thread thread, ProgressListener uploadProgress, final String unuse);

    Observable<MessageDraft> sendMessageWithVideo(String filePath, String type, Thread thread, ProgressListener uploadProgress, boolean isOriginal, int transferState, final String unuse);

    Single<Thread> createThread(String name, List<User> userList);

    Completable addUsersToThread(Thread thread, List<User> users);

    Completable removeUsersFromThread(Thread thread, List<User> users);

    Completable deleteThread(Thread thread);

    Completable deleteMessage(Thread thread, Message message);
}
