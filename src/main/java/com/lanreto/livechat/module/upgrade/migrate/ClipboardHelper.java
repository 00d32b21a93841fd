/*
 * Holds the system clipboard service looked up from a given context, so callers set clips through
 * one shared reference.
 */
package com.lanreto.livechat.module.upgrade.migrate;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper {
    public final ClipboardManager clipboardManager;

    public ClipboardHelper(Context context) {
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
