/*
 * One object serving two callers: as an ObservableOnSubscribe it emits the material cache path and
 * completes, and as a Consumer it tells the DiscoveryFragment in a to refresh. Neither method
 * branches on kind, so each caller must use only its own interface.
 */
package k5;

import com.lanreto.livechat.module.discovery.DiscoveryFragment;

import material.MaterialCache;

/**
 * The app's stream steps, one case per caller: the material cache directory as a one-item source
 * (13, io.reactivex ObservableOnSubscribe) and DiscoveryFragment's tab handler (12, Consumer).
 */
@SuppressWarnings("rawtypes")
public final class CachePathAndTabSteps implements io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer {
    public final Object a;
    public final int kind;

    public CachePathAndTabSteps(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Case 13: emits the cache path once, then completes.
        String cachePath = MaterialCache.getCachePath();
        // With no cache path the stream completes without an item.
        if (cachePath != null) {
            emitter.onNext(cachePath);
        }
        // Completes after at most one item, so subscribers always get a finite stream.
        emitter.onComplete();
    }

    /**
     * The received item is ignored, and a must be a DiscoveryFragment or the cast throws.
     */
    @Override
    public final void accept(Object item) {
        // Case 12: a language tab was chosen (its language is already set): the list reloads.
        ((DiscoveryFragment) a).refresh();
    }
}
