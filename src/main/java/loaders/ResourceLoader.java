/*
 * Serves as the source of an RxJava Single. subscribe picks the load by kind, and only kind 3 has
 * one: a blocking image download whose cached file becomes the success value.
 */
package loaders;

import android.app.Activity;

import com.bumptech.glide.Glide;

import java.io.File;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Loads a resource for an activity; kind picks which. Kind 3 downloads an entry's image through
 * the image cache and hands on the cached file.
 */
public final class ResourceLoader implements SingleOnSubscribe<File> {
    /**
     * Only 3 is handled, and any other value ends the Single with an IllegalStateException.
     */
    public final int kind;
    public final Activity activity;
    public final String url;

    public ResourceLoader(int kind, Activity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(SingleEmitter<File> emitter) throws Exception {
        switch (kind) {
            case 3:
                try {
                    // Blocks until the download ends, so this must run off the main thread.
                    File file = Glide.with(activity.getApplicationContext()).downloadOnly().load(url).submit().get();
                    emitter.onSuccess(file);
                } catch (Exception e) {
                    // tryOnError drops the error instead of sending it to the global RxJava
                    // handler when the subscriber has already disposed, as after a cancelled
                    // download.
                    emitter.tryOnError(e);
                }
                // Returning here keeps the success path from falling through into the default
                // error.
                return;
            default:
                emitter.tryOnError(new IllegalStateException("ResourceLoader: no loader for kind " + kind));
        }
    }
}
