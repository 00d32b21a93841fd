/*
 * An Observable that is also its own ObservableOnSubscribe: subscribing runs
 * Observable.create(this), which calls subscribe with a new emitter. Only one source is used,
 * checked in this order: source, then action, then the kind switch on target. Each public
 * constructor sets exactly one of these, and the others pass -1 as kind. Every subscription runs
 * the chosen code again, so each observer triggers its own run.
 */
package emitters;

import events.ConnectionStateEvent;

/**
 * An Observable made from emitting code: an ObservableOnSubscribe (the code is handed a
 * FileEmitter), or an action run when subscribed that then completes. Built with a target and a
 * case it is itself such emitting code (one case per caller).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FileEmitterProvider<T> extends io.reactivex.Observable<T> implements io.reactivex.ObservableOnSubscribe<T> {
    public final io.reactivex.ObservableOnSubscribe<T> source;
    public final io.reactivex.functions.Action action;
    public final Object target;
    public final int kind;

    public FileEmitterProvider(io.reactivex.ObservableOnSubscribe<T> source) {
        this(source, null, null, -1);
    }

    public FileEmitterProvider(io.reactivex.functions.Action action) {
        this(null, action, null, -1);
    }

    public FileEmitterProvider(Object target, int kind) {
        this(null, null, target, kind);
    }

    private FileEmitterProvider(io.reactivex.ObservableOnSubscribe<T> source, io.reactivex.functions.Action action, Object target, int kind) {
        this.source = source;
        this.action = action;
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super T> observer) {
        // Going through Observable.create means an exception thrown in subscribe, such as a
        // failing action, reaches the observer as onError. It also means emissions after disposal
        // are dropped.
        io.reactivex.Observable.create(this).subscribe(observer);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<T> emitter) throws Exception {
        if (source != null) {
            // The emitting code gets a FileEmitter around the create emitter. An emitter that is
            // already a FileEmitter is passed as it is, so it is not wrapped twice.
            source.subscribe(emitter instanceof FileEmitter ? emitter : new FileEmitter<>(emitter));
            return;
        }
        if (action != null) {
            // The action emits no items: the stream completes after it returns. If it throws,
            // onComplete is never reached and the error goes to the observer.
            action.run();
            emitter.onComplete();
            return;
        }
        switch (kind) {
            case 17: {
                // A call message: its peer's jid, for opening or recording the call.
                ConnectionStateEvent event = (ConnectionStateEvent) target;
                emitter.onNext((T) event.message.getPeerJid());
                emitter.onComplete();
                return;
            }
            default:
                // An unknown case fails through the emitter rather than by throwing, so each
                // subscriber gets onError.
                emitter.onError(new IllegalStateException("FileEmitterProvider: no source for case " + kind));
        }
    }

    /**
     * The emitter handed to emitting code; it passes everything on to the stream's own emitter.
     */
    public static class FileEmitter<T> implements app.network.ImageFileEmitter<T> {
        public final io.reactivex.ObservableEmitter<T> emitter;

        public FileEmitter(io.reactivex.ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void setDisposable(io.reactivex.disposables.Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(io.reactivex.functions.Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public io.reactivex.ObservableEmitter<T> serialize() {
            // Returns this wrapper itself, so emissions keep going straight to the wrapped emitter
            // with nothing added.
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }
    }
}
