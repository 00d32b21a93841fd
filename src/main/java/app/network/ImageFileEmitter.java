package app.network;

import io.reactivex.ObservableEmitter;

/**
 * The emitter that emitting code (a ResultEmitter) is handed; FileEmitterProvider.FileEmitter is
 * the one the streams make.
 */
public interface ImageFileEmitter<T> extends ObservableEmitter<T> {
}
