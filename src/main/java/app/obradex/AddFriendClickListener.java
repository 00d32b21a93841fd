package app.obradex;

import android.view.View;

import account.SessionManager;

import analytics.EventLogger;

import app.callback.DispatchCallback;
import app.remote.ResultMapper;

import bj.e0_2;
import bj.e_2;
import bj.i_2;

import call.CallEndCallback;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;

import di.components.DispatchingCallback;

import java.util.concurrent.atomic.AtomicReference;

import listener.CoinStoreObserver;

import app.network.p_2;
import app.network.v_2;

import vi.g_2;

/**
 * Add-all button: logs the click, sends the request for the shown anchors in the background, then
 * closes the dialog.
 */
public final class AddFriendClickListener implements View.OnClickListener {
    public final ObraDexDialog dialog;
    public final VCProto$AnchorInfo[] infos;

    public AddFriendClickListener(ObraDexDialog dialog, VCProto$AnchorInfo[] anchors) {
        this.dialog = dialog;
        this.infos = anchors;
    }

    @Override
    public void onClick(View v) {

        p.b_2 params = EventLogger.createParams();
        params.put("jid", SessionManager.getSelfJid());
        EventLogger.getTracker().track("event_recommend_friends_click_add", params);

        // Holds a string value that the mapper and the two result handlers share.
        AtomicReference<String> reference = new AtomicReference<>("");
        DispatchCallback supplier = new DispatchCallback(this.infos, 18);
        bj.c_2 deferred = new bj.c_2<>(supplier);
        p_2 source = new e_2<>(deferred);
        v_2 io = mj.a_2.c;
        // The request is built and mapped on the I/O scheduler.
        bj.v_2 mapped = source.n(io).f(new ResultMapper(1)).k(io);
        DispatchingCallback mapper = new DispatchingCallback(reference, 0);
        ui.b_2.b(2, "prefetch");
        p_2 result;
        // a single known value skips the concatenating operator
        if ((Object) mapped instanceof g_2) {
            // A null value means there is nothing to emit, so the empty source is used.
            Object value = ((g_2) (Object) mapped).call();
            result = value == null ? i_2.a : new e0_2.b_2<>(mapper, value);
        } else {
            // General path: each result is mapped with a prefetch of 2.
            result = new bj.b_2<>(mapped, mapper, 2, hj.d_2.IMMEDIATE);
        }
        // Results are observed on a different scheduler from the one that built them.
        result.k(pi.a_2.a()).l(new CoinStoreObserver(reference, 16), new CallEndCallback(reference, 12), ui.a_2.c);

        // The dialog closes right away without waiting for the request; losing state is allowed if
        // it closes after the state is saved.
        this.dialog.dismissAllowingStateLoss();
    }
}
