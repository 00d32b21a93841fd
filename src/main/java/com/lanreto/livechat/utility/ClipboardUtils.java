/*
 * Two static helpers: one puts plain text on the system clipboard and confirms it with a short
 * toast, and the other tests whether a string holds any non-whitespace character.
 */
package com.lanreto.livechat.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.lanreto.live.chat.R;

public final class ClipboardUtils {

    public final static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);

        // When the clipboard service is unavailable, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null, "" and "   " all give false; any string with at least one non-whitespace character
     * gives true.
     */
    public final static boolean isNotBlank(String str) {
        return !(str == null || str.trim().length() == 0);
    }
}
