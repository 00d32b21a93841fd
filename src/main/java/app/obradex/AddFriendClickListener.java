/*
 * Click handler for the recommend dialog's add button. It logs a click event with the user's jid.
 * It then builds an RxJava chain that emits from the anchor array, flat-maps each result on the IO
 * scheduler, and concat-maps it through a mapper that shares one AtomicReference with the final
 * success and error handlers. Finally it dismisses the dialog without waiting for the chain to
 * finish.
 */
package app.obradex;

import android.view.View;

import account.SessionManager;

import analytics.EventLogger;

import app.callback.DispatchCallback;
import app.remote.ResultMapper;

import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import app.dispatch2.CallEndCallback;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;

import di.components.DispatchingCallback;

import java.util.concurrent.atomic.AtomicReference;

import app.eventstore.CoinStoreObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import androidx.collection.ArrayMap;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.util.ErrorMode;

public final class AddFriendClickListener implements View.OnClickListener {
    public final ObraDexDialog dialog;
    public final VCProto$AnchorInfo[] infos;

    public AddFriendClickListener(ObraDexDialog dialog, VCProto$AnchorInfo[] anchors) {
        this.dialog = dialog;
        this.infos = anchors;
    }

    @Override
    public void onClick(View v) {

        ArrayMap params = EventLogger.createParams();
        params.put("jid", SessionManager.getSelfJid());
        EventLogger.getTracker().track("event_recommend_friends_click_add", params);

        // Shared mutable string, starting empty, passed to the mapper and to both terminal
        // handlers so all three see the same value.
        AtomicReference<String> reference = new AtomicReference<>("");
        DispatchCallback supplier = new DispatchCallback(this.infos, 18);
        Observable deferred = new ObservableCreate<>(supplier);
        Observable source = new ObservableDetach<>(deferred);
        Scheduler io = Schedulers.io();
        Observable mapped = source.subscribeOn(io).flatMap(new ResultMapper(1)).observeOn(io);
        DispatchingCallback mapper = new DispatchingCallback(reference, 0);
        // Throws IllegalArgumentException for a prefetch that is not positive; 2 passes, and the
        // same 2 goes to the concat operator below.
        ObjectHelper.verifyPositive(2, "prefetch");
        Observable result;
        // a single known value skips the concatenating operator
        if ((Object) mapped instanceof ScalarCallable) {
            // A null scalar becomes an empty stream instead of passing null downstream.
            Object value = ((ScalarCallable) (Object) mapped).call();
            result = value == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(value, mapper);
        } else {
            // A prefetch of 2 buffers up to two upstream items; IMMEDIATE ends the stream on the
            // first error without waiting for the running inner source.
            result = new ObservableConcatMap<>(mapped, mapper, 2, ErrorMode.IMMEDIATE);
        }
        result.observeOn(AndroidSchedulers.mainThread()).subscribe(new CoinStoreObserver(reference, 16), new CallEndCallback(reference, 12), Functions.EMPTY_ACTION);

        // This runs right after subscribing, so the dialog closes while the request is still in
        // flight.
        this.dialog.dismissAllowingStateLoss();
    }
}
