/*
 * Builds the reactive pipeline that fetches online statuses for a list of contacts and writes them
 * back through an OnlineStatusMapper of type 0. The caller receives an Observable of the mapper's
 * Boolean result.
 */
package chat.status;

import emitters.FileEmitterProvider;
import operators.ObservableSubscriber;

import com.facebook.StreamSources;
import com.lanreto.livechat.module.home.ListMapper;

import java.util.List;

import app.eventstore.CoinStoreObserver;

import io.reactivex.Observable;

import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.schedulers.Schedulers;

import mainthread.MainThreadScheduler;

public final class OnlineStatusLoader {

    public static Observable<Boolean> loadOnlineStatuses(List<OnlineStatusTarget> contacts, LifecycleTransformer<Boolean> context) {

        // Null or empty contacts give an Observable that completes at once with no items, so no
        // request is built.
        if ((contacts == null) || (contacts.isEmpty()))
            return Observable.empty();

        Observable source = (new FileEmitterProvider<Object>((io.reactivex.ObservableOnSubscribe<Object>) new CoinStoreObserver(contacts, 23)))
                .flatMap(new ListMapper(contacts, 1));
        OnlineStatusMapper mapper = new OnlineStatusMapper(0, contacts);

        // The work is bound to the caller's lifecycle transformer, subscribed on the io scheduler
        // and delivered on the scheduler returned by MainThreadScheduler.get().
        return new ObservableSubscriber<Object, Boolean>(source, mapper)
                .compose(context)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.get());
    }
}
