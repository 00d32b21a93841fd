/*
 * Process-wide loader that produces sticker payloads through StickerLoadFunction and publishes
 * them as Resource values. Each load carries a request id. A result or error is delivered only if
 * that id still matches currentRequestId, so an older request that finishes late cannot overwrite
 * a newer one. Observers subscribe through the lifecycle-aware load overload.
 */
package app.live.util;

import data.resource.AsyncLoader;
import data.resource.Resource;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import app.consumers.ActionConsumer;
import app.remote.ErrorConsumer;
import model.StickerCategoryPayload;
import operators.ObservableSubscriber;
import app.remote.RequestHelper;

public final class StickerLoader extends AsyncLoader<StickerCategoryPayload> {
    public static StickerLoader instance;

    @Override
    public final void load(final int requestId) {
        RequestHelper.subscribe(
                new ObservableSubscriber<>(Observable.just(requestId), new StickerLoadFunction()),
                new ActionConsumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        StickerCategoryPayload response = (StickerCategoryPayload) o;
                        Resource<StickerCategoryPayload> result = new Resource<>(Resource.Status.SUCCESS, response, null);
                        AtomicInteger currentRequest = StickerLoader.this.currentRequestId;
                        // only the latest request may deliver its result
                        if (currentRequest.get() == requestId) {
                            StickerLoader.this.deliverResult(result);
                        } else {
                            currentRequest.get();
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // Errors become an ERROR Resource carrying only the message, and they pass
                        // the same latest-request check.
                        String message = throwable.getMessage();
                        Resource<StickerCategoryPayload> result = new Resource<>(Resource.Status.ERROR, null, message);
                        AtomicInteger currentRequest = StickerLoader.this.currentRequestId;
                        if (currentRequest.get() == requestId) {
                            StickerLoader.this.deliverResult(result);
                        } else {
                            currentRequest.get();
                        }
                    }
                }
        );
    }

    /**
     * Checks again inside the lock, so two threads arriving together do not each create an
     * instance.
     */
    public static StickerLoader getInstance() {
        if (instance == null) {
            synchronized (StickerLoader.class) {
                if (instance == null) {
                    instance = new StickerLoader();
                }
            }
        }
        return instance;
    }

    /** Delivers the sticker categories to the observer while the owner is active, loading them anew. */
    public final void load(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super Resource<StickerCategoryPayload>> observer) {
        // Registering the observer first means a result delivered by the refresh can reach it.
        observe(owner, observer);
        refresh();
    }
}
