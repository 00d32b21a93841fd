/*
 * Callbacks for chat panel actions: send, close, submitted text, translation toggle and gift.
 */
package com.lanreto.livechat.module.live.view;

public interface ChatActionListener {
    void onSendClick();

    void onCloseClick();

    void onTextSubmitted(String text);

    void onTranslateToggled(boolean enabled);

    void onGiftClick();
}
