package app.network;

import emitters.FileEmitterProvider;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emitting code of an Observable (Observable.create, FileEmitterProvider): it is handed an
 * ImageFileEmitter, so implementations can reach the FileEmitter the stream made.
 */
public interface ResultEmitter<T> extends ObservableOnSubscribe<T> {

    void subscribe(ImageFileEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(emitter instanceof ImageFileEmitter ? (ImageFileEmitter<T>) emitter : new FileEmitterProvider.FileEmitter<>(emitter));
    }
}
