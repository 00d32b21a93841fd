/*
 * RxJava mapping function whose behaviour is chosen by kind. Kind 0 stores a recommendation pair
 * on an ObraDexController, kind 1 turns a list of OnlineStatusTarget into an online-status
 * request, and any other value converts sent gifts with a DetailGiftsView. source must be the type
 * that kind expects, or the cast throws.
 */
package com.lanreto.livechat.module.home;

import android.text.TextUtils;
import android.util.Pair;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$SentGift;
import com.lanreto.livechat.ui.widgets.DetailGiftsView;
import app.remote.RequestFactory;
import chat.status.OnlineStatusTarget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;

public final class ListMapper implements Function {
    public final int kind;
    public final Object source;

    public ListMapper(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(final Object val) {
        switch (kind) {
            case 0 -> {
                ObraDexController object = (ObraDexController) source;
                // ObraDexController.advanceState reads this pair later, in its state 4 branch.
                // Returning it unchanged passes it on to the subscriber.
                object.recommendPair = (Pair) val;
                return object.recommendPair;
            }
            case 1 -> {
                List value = (List) source;
                List onlineList = (List) val;
                ArrayList memberJids = new ArrayList();
                Iterator iter = value.iterator();
                while (iter.hasNext()) {
                    OnlineStatusTarget target = (OnlineStatusTarget) iter.next();
                    // Empty jids are skipped and the rest are grouped by substring. For example,
                    // "user_1" goes to the first array and "anchor_2" to the second, a jid
                    // containing both words lands in both, and one containing neither is dropped.
                    if (!(TextUtils.isEmpty(target.getJid())) && target.getJid().contains("user")) {
                        memberJids.add(target.getJid());
                    }
                }
                // The array is sized by the number of matching jids, so it holds exactly those
                // jids; for example, 2 jids give length 2.
                String[] iter2 = (String[]) memberJids.toArray(new String[memberJids.size()]);
                ArrayList accountJids = new ArrayList();
                Iterator iter3 = value.iterator();
                while (iter3.hasNext()) {
                    OnlineStatusTarget target = (OnlineStatusTarget) iter3.next();
                    if (!(TextUtils.isEmpty(target.getJid())) && target.getJid().contains("anchor")) {
                        accountJids.add(target.getJid());
                    }
                }
                String[] iter4 = (String[]) accountJids.toArray(new String[accountJids.size()]);
                // The two arrays are passed as separate arguments, user jids first; with no
                // matches both are empty.
                return RequestFactory.multiOnlineStatus(iter2, iter4, 0);
            }
            default -> {
                return ((DetailGiftsView) source).convert((VCProto$SentGift[]) val);
            }
        }
    }
}
