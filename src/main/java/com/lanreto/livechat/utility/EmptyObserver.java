package com.lanreto.livechat.utility;

public final class EmptyObserver implements ni.e_2 {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSubscribe(qi.b_2 d) {
    }
}
