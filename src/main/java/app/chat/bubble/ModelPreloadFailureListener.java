/*
 * Serves two unrelated roles. As an item linker, it maps every ReplyMessage to
 * ReceiverManagerBinder. As a Play Services task failure listener, it logs the exception at error
 * level under the MobileVisionBase tag.
 */
package app.chat.bubble;

import com.google.android.gms.tasks.OnFailureListener;
import android.util.Log;

import app.list.ItemClassLinker;

import app.message.ReplyMessage;

import chat.item3.ReceiverManagerBinder;

public final class ModelPreloadFailureListener implements ItemClassLinker, OnFailureListener {

    public static final ModelPreloadFailureListener INSTANCE = new ModelPreloadFailureListener();

    public ModelPreloadFailureListener() {
    }

    @Override
    public final Class link(Object item) {
        ReplyMessage msg = (ReplyMessage) item;
        return ReceiverManagerBinder.class;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("MobileVisionBase",
                "Error preloading model resource", e);
    }
}
