/*
 * Connects two subscribe signatures so that an implementer writes only one. RxJava calls the plain
 * method, which reuses the emitter when it already is an ImageFileEmitter and otherwise wraps it
 * in a FileEmitterProvider.FileEmitter.
 */
package app.network;

import emitters.FileEmitterProvider;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emitting code of an Observable (Observable.create, FileEmitterProvider). An implementation
 * writes one of the two subscribe methods: the one taking an ImageFileEmitter (it can then reach
 * the FileEmitter the stream made) or the plain ObservableOnSubscribe one; each default hands
 * over to the other.
 */
public interface ResultEmitter<T> extends ObservableOnSubscribe<T> {

    /**
     * An implementation must override one of the two; with neither, these defaults call each other
     * without end.
     */
    default void subscribe(ImageFileEmitter<T> emitter) throws Exception {
        // The cast selects the ObservableEmitter overload; without it the call would resolve back
        // to this method.
        subscribe((ObservableEmitter<T>) emitter);
    }

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(emitter instanceof ImageFileEmitter ? (ImageFileEmitter<T>) emitter : new FileEmitterProvider.FileEmitter<>(emitter));
    }
}
