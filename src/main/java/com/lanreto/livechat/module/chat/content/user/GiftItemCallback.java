/*
 * Treats the string entered in an input dialog as a prop id. It looks the prop up, logs the click
 * with the fragment's source, and hands a found prop to the fragment's gifts view as an activity
 * gift click. Cancel does nothing, and getCount always reports 1.
 */
package com.lanreto.livechat.module.chat.content.user;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import analytics.EventLogger;
import app.databinding.ChatFragmentBinding;
import ui.callback.InputDialogListener;
import app.live.util.LiveUtils;

public final class GiftItemCallback implements InputDialogListener {
    public final MiMessageUserFragment fragment;

    public GiftItemCallback(MiMessageUserFragment miMessageUserFragment) {
        this.fragment = miMessageUserFragment;
    }

    @Override  // ui.callback.InputDialogListener
    public final void onCancel() {
    }

    @Override  // ui.callback.InputDialogListener
    public final int getCount() {
        return 1;
    }

    @Override  // ui.callback.InputDialogListener
    public final void onInput(String str) {
        VCProto$VPBProp findPropById = LiveUtils.findPropById(str);
        int i = MiMessageUserFragment.INIT_MARKER;
        MiMessageUserFragment miMessageUserFragment = this.fragment;
        // Logging happens before the null check, so an unknown id is still logged, with a null
        // prop.
        EventLogger.logActivitySuspendClick(findPropById, "chatroom_connect_video", miMessageUserFragment.source);
        if (findPropById != null) {
            ViewDataBinding viewDataBinding = miMessageUserFragment.binding;
            // The binding or gifts view can be missing, for example after the fragment's view is
            // gone, and then the prop is not used.
            if (viewDataBinding != null && ((ChatFragmentBinding) viewDataBinding).giftsView != null) {
                ((ChatFragmentBinding) viewDataBinding).giftsView.onActivityGiftItemClick(findPropById);
            }
        }
    }
}
