/*
 * Bridges the SVGA parser's completion callback to an RxJava single. A parsed video entity is
 * wrapped in a drawable and emitted as an ImageRequest. A parse failure is emitted as an
 * IllegalArgumentException with no message.
 */
package cache.file;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import media.ImageRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

public final class CacheCallback implements SVGAParser.ParseCompletion {
    public final SingleEmitter callback;

    public CacheCallback(SingleEmitter emitter) {
        super();
        this.callback = emitter;
    }

    @Override
    public final void onError() {
        IllegalArgumentException ex = new IllegalArgumentException();
        callback.onError(ex);
    }

    @Override
    public final void onComplete(SVGAVideoEntity s) {
        // A fresh, empty SVGADynamicEntity means the drawable has no dynamic replacements applied.
        SVGADrawable bdw = new SVGADrawable(s, new SVGADynamicEntity());
        ImageRequest imageRequest = new ImageRequest(bdw, s);
        callback.onSuccess(imageRequest);
    }
}
