package cache.file;

import app.svga.c_2;
import app.svga.d_2;
import app.svga.f_2;
import app.svga.m_2;

import media.ImageRequest;

import app.network.x_2;

public final class CacheCallback implements f_2.b_2 {
    public final x_2 callback;

    public CacheCallback(cj.a_2.a_3 emitter) {
        super();
        this.callback = emitter;
    }

    @Override
    public final void a() {
        IllegalArgumentException ex = new IllegalArgumentException();
        ((cj.a_2.a_3) callback).a(ex);
    }

    @Override
    public final void b(m_2 s) {
        c_2 bdw = new c_2(s, new d_2());
        ImageRequest imageRequest = new ImageRequest(bdw, s);
        ((cj.a_2.a_3) callback).c(imageRequest);
    }
}
