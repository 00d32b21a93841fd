/*
 * Serves as the error callback for request subscriptions, such as the vpb_deal unlock request.
 */
package com.lanreto.livechat.module.chat.footer.sticker;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {

    public ErrorConsumer() {
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Errors are ignored.
    }
}
