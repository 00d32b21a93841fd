package com.lanreto.livechat.utility;

public final class ResultConsumer implements si.f_2 {
    @Override
    public final void accept(Object result) throws Exception {
    }
}
