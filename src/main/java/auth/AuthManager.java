/*
 * Facade over the networking adapter. Most static methods read one handler from
 * NetworkHub.instance.adapter at the moment of the call and return it, often under several alias
 * names, so callers always get the adapter installed at that time. The signed-in-user helpers add
 * null and empty checks on top of those handlers. A single shared instance, registered by its
 * constructor, forwards thread, anchor, upload, user and event calls to the same static handlers.
 */
package auth;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import app.chat.api.AnchorService;
import app.chat.api.AuthService;
import app.chat.api.BlockService;
import app.chat.api.ContactService;
import app.chat.api.EventSourceService;
import app.chat.api.FileUploadService;
import app.chat.api.MessageThreadService;
import app.chat.api.PushChannelService;
import app.chat.api.UserService;
import app.model2.MessageDraft;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import core.NetworkAdapter;
import core.NetworkHub;

import events.ConnectionStateEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import upload.UploadResult;
import uploadapi.ProgressListener;

/**
 * The chat SDK's front: static access to the handlers of the installed network adapter (see
 * NetworkHub, XMPPModule), and one instance that forwards the common calls to them.
 */
public class AuthManager {

    /**
     * Set from the main info (enableFeatureC); true when the main info is cleared.
     */
    public static boolean forReview;

    /**
     * The first AuthManager ever constructed, set only in the constructor and never cleared; later
     * constructions make objects that are not registered.
     */
    private static AuthManager instance;

    /**
     * Any construction registers itself if no instance exists yet; the lock makes concurrent
     * constructors agree on a single winner.
     */
    public AuthManager() {
        synchronized (AuthManager.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    /**
     * On first use a new object is built only for its side effect: the constructor stores it in
     * instance, which is then returned.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            new AuthManager();
        }
        return instance;
    }

    public static AuthManager instance() {
        return getInstance();
    }

    /**
     * Read on every call and never cached, so every accessor follows the adapter the hub holds
     * now; a null hub or adapter throws NullPointerException here.
     */
    private static NetworkAdapter adapter() {
        return NetworkHub.instance.adapter;
    }

    // Handlers

    public static UserService core() {
        return adapter().core;
    }

    /**
     * Alias of core(); this and the next seven methods all return the same UserService object.
     */
    public static UserService coreHandler() {
        return core();
    }

    public static UserService getCore() {
        return core();
    }

    public static UserService userManager() {
        return core();
    }

    public static UserService userService() {
        return core();
    }

    public static UserService users() {
        return core();
    }

    public static UserService userStore() {
        return core();
    }

    public static UserService getConnectionManager() {
        return core();
    }

    public static UserService getSession() {
        return core();
    }

    public static AuthService auth() {
        return adapter().auth;
    }

    /**
     * Alias of auth(), as is session(); both return adapter().auth.
     */
    public static AuthService authentication() {
        return auth();
    }

    public static AuthService session() {
        return auth();
    }

    public static MessageThreadService thread() {
        return adapter().thread;
    }

    /**
     * Alias of thread(), as are messageSender and getService; all return adapter().thread.
     */
    public static MessageThreadService threadHandler() {
        return thread();
    }

    public static MessageThreadService messageSender() {
        return thread();
    }

    public static MessageThreadService getService() {
        return thread();
    }

    public static FileUploadService upload() {
        return adapter().upload;
    }

    /**
     * Alias of upload(), as is getUploadApi().
     */
    public static FileUploadService uploadService() {
        return upload();
    }

    public static FileUploadService getUploadApi() {
        return upload();
    }

    public static PushChannelService push() {
        return adapter().push;
    }

    public static ContactService contact() {
        return adapter().contact;
    }

    public static BlockService blocking() {
        return adapter().blocking;
    }

    public static EventSourceService events() {
        return adapter().events;
    }

    /**
     * Alias of events(); eventBus, getEventBus, getMessageService, eventHandler and messageApi all
     * return the same EventSourceService.
     */
    public static EventSourceService eventBus() {
        return events();
    }

    public static EventSourceService getEventBus() {
        return events();
    }

    public static EventSourceService getMessageService() {
        return events();
    }

    public static EventSourceService eventHandler() {
        return events();
    }

    public static EventSourceService messageApi() {
        return events();
    }

    public static AnchorService getApi() {
        return adapter().anchor;
    }

    /**
     * Alias of getApi(), as is pushApi(); both return adapter().anchor.
     */
    public static AnchorService getMonitorApi() {
        return getApi();
    }

    public static AnchorService pushApi() {
        return getApi();
    }

    // The signed-in user

    public static User currentUser() {
        // Yields null instead of throwing when the adapter has no user handler.
        UserService core = core();
        return core == null ? null : core.currentUserModel();
    }

    public static User getCurrentUser() {
        return currentUser();
    }

    public static User getUser() {
        return currentUser();
    }

    /** The contacts are kept by the signed-in user. */
    public static User contactStore() {
        return currentUser();
    }

    public static boolean isSelf(String jid) {
        User user = currentUser();
        // False with no signed-in user or an empty JID, so two empty ids never match; otherwise an
        // exact, case-sensitive comparison with the user's entity id.
        return user != null && !TextUtils.isEmpty(jid) && TextUtils.equals(user.getEntityID(), jid);
    }

    /** True when the signed-in user has blocked the given JID. */
    public static boolean isRestricted(String jid) {
        BlockService blocking = blocking();
        // False when there is no block service or the JID is empty; the service is asked only
        // otherwise.
        return blocking != null && !TextUtils.isEmpty(jid) && blocking.isBlocked(jid);
    }

    // The instance's calls

    public User currentUserModel() {
        // Unlike the static currentUser, these forwarding methods call the handler without a null
        // check, so a missing handler throws NullPointerException.
        return core().currentUserModel();
    }

    public User loadUserFromJid(String jid) {
        return core().loadUserFromJid(jid);
    }

    public boolean isAuthenticated() {
        UserService core = core();
        // Yields false rather than an exception when no user handler is installed.
        return core != null && core.isAuthenticated();
    }

    public PublishSubject<ConnectionStateEvent> source() {
        // Hands out the event service's subject itself, so any holder can also push connection
        // events into it with onNext.
        return events().source();
    }

    public Observable<ConnectionStateEvent> sourceOnMain() {
        return events().sourceOnMain();
    }

    public Single<List<Message>> loadMoreMessagesForThread(Message fromMessage, int numberOfMessages, Thread thread) {
        return thread().loadMoreMessagesForThread(fromMessage, numberOfMessages, thread);
    }

    public Single<Thread> createThread(String name, List<User> users) {
        return thread().createThread(name, users);
    }

    public Completable deleteThread(Thread thread) {
        return thread().deleteThread(thread);
    }

    public Completable deleteMessage(Thread thread, Message message) {
        return thread().deleteMessage(thread, message);
    }

    public Observable<List<AnchorVideoInfo>> getAnchorVideo(String jid) {
        return getApi().getAnchorVideo(jid);
    }

    public Completable getQueryReportMonitorIQ() {
        return getApi().getQueryReportMonitorIQ();
    }

    public Observable<UploadResult> uploadFile(byte[] data, String fileName, String mimeType) {
        return upload().uploadFile(data, fileName, mimeType);
    }

    public Observable<MessageDraft> uploadFile(File file, ProgressListener progress) {
        return upload().uploadFile(file, progress);
    }

    public Observable<MessageDraft> uploadFile2(File file, ProgressListener progress, String thumbnailPath) {
        return upload().uploadFile2(file, progress, thumbnailPath);
    }
}
