package cache.file;

import app.svga.c_2;
import app.svga.d_2;
import app.svga.f_2;
import app.svga.m_2;

import media.ImageRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

public final class CacheCallback implements f_2.b_2 {
    public final SingleEmitter callback;

    public CacheCallback(SingleEmitter emitter) {
        super();
        this.callback = emitter;
    }

    @Override
    public final void a() {
        IllegalArgumentException ex = new IllegalArgumentException();
        callback.onError(ex);
    }

    @Override
    public final void b(m_2 s) {
        c_2 bdw = new c_2(s, new d_2());
        ImageRequest imageRequest = new ImageRequest(bdw, s);
        callback.onSuccess(imageRequest);
    }
}
