/*
 * Stream map step that looks for a shared-anchor invite on the system clipboard and sends it to
 * the right dialog. The incoming value is ignored and returned as is, and all the work is a side
 * effect. Clipboard text that splits on '#' into at least three parts counts as an invite. The
 * clipboard is then cleared, the second part is Base64-decoded into an id, and an anchor jid is
 * built from it. A known friend gets the shared-anchor dialog at once; otherwise the friend
 * relation is queried first, off the main thread.
 */
package com.lanreto.livechat.module.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import co.weldania.xmpp.XMPPManager;

import com.lanreto.livechat.module.upgrade.migrate.ClipboardHelper;
import com.lanreto.livechat.utility.UIHelper;
import friend.FriendManager;
import io.reactivex.functions.Function;
import mainthread.MainThreadScheduler;
import schedulers.Schedulers;
import functions.RxConsumers;

public final class ClipboardFriendInviteHandler implements Function {
    public final ClipboardHelper migrateHelper;
    public final Context context;

    public ClipboardFriendInviteHandler(ClipboardHelper migrateHelper, Context context) {
        this.migrateHelper = migrateHelper;
        this.context = context;
    }

    @Override
    public final Object apply(Object s) {
        String clipboardTxt = (String) s;
        ClipboardHelper me = migrateHelper;
        ClipboardManager clipboardManager = me.clipboardManager;
        String clip = null;
        // Any exception while reading the clip is swallowed, which leaves clip null, so the method
        // does nothing.
        try {
            if (clipboardManager.hasPrimaryClip()) {
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                if (item.getText() != null) {
                    clip = item.getText().toString();
                }
            }
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(clip)) {
            // The second '#'-separated part holds the Base64-encoded anchor id
            String[] parts = clip.split("#");
            // Text with fewer than three parts, such as "a#b", is not treated as an invite, and
            // the clipboard is left as it was.
            if (parts.length >= 3) {
                // Replacing the clip with empty text means a later call finds nothing and does not
                // open the same invite twice.
                ClipData clipData = ClipData.newPlainText("text_label", "");
                me.clipboardManager.setPrimaryClip(clipData);
                String partsB64 = parts[1];
                String decodedUserID = null;
                try {
                    byte[] decodedBytes = partsB64.getBytes("UTF-8");
                    decodedUserID = new String(Base64.decode(decodedBytes, Base64.DEFAULT));
                } catch (Exception ignored) {
                }
                String anchorId = "anchor_" + decodedUserID + "@" + XMPPManager.shared().serviceName;
                if (UIHelper.isFriend(anchorId)) {
                    SharedAnchorHelper.showSharedAnchorDialog(context, anchorId);
                } else {
                    FriendManager.getInstance().checkFriendRelation(anchorId).subscribeOn(Schedulers.io)
                            .observeOn(MainThreadScheduler.get())
                            .subscribe(new com.facebook.login.MessageCallbacks(5, context, anchorId), new com.facebook.StreamSteps(14),
                                    RxConsumers.EMPTY_ACTION);
                }
            }
        }
        // Returning the input unchanged lets the map stage pass the trigger value downstream.
        return s;
    }
}
