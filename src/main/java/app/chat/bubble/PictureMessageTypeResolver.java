/*
 * Serves two roles. As an item linker, it sends a CountedMessage of type SentPicture to
 * SendPictureHolder and every other type to PictureReceiverHolder.
 */
package app.chat.bubble;

import com.android.billingclient.api.ReferenceCleaner;

import api.request.MessageType;

import app.chat.holder.PictureReceiverHolder;
import app.chat.holder.SendPictureHolder;

import app.list.ItemClassLinker;

import app.message.CountedMessage;

import di.components.ComponentFactory;
import di.components.StreamCloser;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import mlkit.task.CleanupReference;
import mlkit.task.ResourceHolder;

public final class PictureMessageTypeResolver implements ComponentFactory, ItemClassLinker {

    public static final PictureMessageTypeResolver INSTANCE = new PictureMessageTypeResolver();

    public PictureMessageTypeResolver() {
    }

    /**
     * Each call builds a new ResourceHolder and adds a CleanupReference to the holder's own
     * reference set, built with the holder's queue and that same set. It then starts a
     * ReferenceCleaner thread over the queue and set. The holder is returned after the thread has
     * started.
     */
    @Override
    public final Object create(StreamCloser container) {
        ResourceHolder resourceHolder = new ResourceHolder();
        ReferenceQueue queueRef = resourceHolder.queue;
        Set morgueSet = resourceHolder.references;
        morgueSet.add(
                new CleanupReference(
                        resourceHolder,
                        queueRef,
                        morgueSet
                )
        );
        ReferenceCleaner cleanerRunnable = new ReferenceCleaner(
                1, queueRef, morgueSet
        );
        Thread cleanerThread = new Thread(cleanerRunnable, "");
        // The thread is a daemon so it does not keep the process alive at exit. A new cleaner
        // thread is started for every create call.
        cleanerThread.setDaemon(true);
        cleanerThread.start();

        return resourceHolder;
    }

    @Override
    public final Class link(Object msg) {
        CountedMessage message = (CountedMessage) msg;
        return message.type == MessageType.SentPicture
                ? SendPictureHolder.class
                : PictureReceiverHolder.class;
    }
}
