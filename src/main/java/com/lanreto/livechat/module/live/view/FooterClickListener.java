/*
 * Sends a click on a footer view to one of two static VideoChatFooter handlers, picked by the
 * action code fixed at construction.
 */
package com.lanreto.livechat.module.live.view;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {

    public final int action;
    public final VideoChatFooter footer;

    public FooterClickListener(VideoChatFooter footer, int action) {
        this.action = action;
        this.footer = footer;
    }

    public final void onClick(View view) {
        // Action 0 selects the input-type handler; every other value, not only 1, falls through to
        // the emoji handler.
        switch(this.action){
            case  0:
                VideoChatFooter.handleInputTypeClick(this.footer, view);
                return;
            default:
                VideoChatFooter.handleEmojiClick(this.footer,view);
        }
    }
}
