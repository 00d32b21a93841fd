/*
 * Lazily created singleton that holds helper objects (player, downloader, message bus, factory,
 * recorder), each built by its getter on first request and reused afterwards, plus the currently
 * open thread session. isCurrentMessageThread and isCurrentThread compare a message's or thread's
 * entity ID with that session's thread, and return false whenever either side is missing.
 */
package app.chat.message;

import android.text.TextUtils;

import api.request.ChatItem;

import app.audio.AudioPlayer;
import app.audio.VoiceRecorder;
import app.contact.ChatContact;
import app.download.FileDownloader;

public final class TranslateSessionHolder {
    public static TranslateSessionHolder instance;
    public AudioPlayer chatHelper;
    public FileDownloader contactManager;
    /**
     * Assigned from outside; isCurrentThread reads it to decide which thread is open.
     */
    public ChatContact currentThreadSession;
    /**
     * Holds the listeners list that TranslateManager.updateTranslateState walks.
     */
    public MessageBus adHelper;
    public MessageListHelper mediaHelper;
    public MessageFactory pageHelper;
    public VoiceRecorder roomHelper;
    public boolean translateEnabled = true;

    public static synchronized TranslateSessionHolder getInstance() {
        TranslateSessionHolder translateSessionHolder;
        synchronized (TranslateSessionHolder.class) {
            if (instance == null) {
                synchronized (TranslateSessionHolder.class) {
                    if (instance == null) {
                        instance = new TranslateSessionHolder();
                    }
                }
            }
            translateSessionHolder = instance;
        }
        return translateSessionHolder;
    }

    /**
     * Each getter follows the same pattern: it creates the helper when the field is null and then
     * returns the stored instance.
     */
    public final FileDownloader getContactManager() {
        if (this.contactManager == null) {
            this.contactManager = new FileDownloader();
        }
        return this.contactManager;
    }

    public final MessageBus getAdHelper() {
        if (this.adHelper == null) {
            this.adHelper = new MessageBus();
        }
        return this.adHelper;
    }

    public final MessageFactory getPageHelper() {
        if (this.pageHelper == null) {
            this.pageHelper = new MessageFactory();
        }
        return this.pageHelper;
    }

    public final AudioPlayer getChatHelper() {
        if (this.chatHelper == null) {
            this.chatHelper = new AudioPlayer();
        }
        return this.chatHelper;
    }

    public final VoiceRecorder getRoomHelper() {
        if (this.roomHelper == null) {
            this.roomHelper = new VoiceRecorder();
        }
        return this.roomHelper;
    }

    public final synchronized boolean isCurrentMessageThread(ChatItem message) {
        if (!(message == null || message.getMessage() == null)) {
            // Delegates to isCurrentThread using the thread of the wrapped message.
            return isCurrentThread(message.getMessage().getThread());
        }
        return false;
    }

    public final synchronized boolean isCurrentThread(co.weldania.core.dao.Thread thread) {
        if (thread == null) {
            return false;
        }
        ChatContact session = this.currentThreadSession;
        if (session != null && session.getThread() != null) {
            // Compared by entity ID, not object identity; TextUtils.equals treats two null IDs as
            // equal.
            return TextUtils.equals(thread.getEntityID(), this.currentThreadSession.getThread().getEntityID());
        }
        return false;
    }
}
