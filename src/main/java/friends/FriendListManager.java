package friends;

import bj.b0_2;
import bj.c0_2;
import bj.e_2;
import bj.t_2;
import bj.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks.MigrateObserver;

import app.network.p_2;

import wi.j_2;

import app.remote.RequestFactory;

import data.resource.AsyncLoader;

import handlers.FriendListFunction;

import app.eventstore.CoinStoreObserver;

/**
 * 好友列表管理器，负责加载好友列表
 */
public final class FriendListManager extends AsyncLoader<List<String>> {

    /**
     * Holds the cursor from the last non-empty friend JID response. It starts as an empty string,
     * not null.
     */
    public String syncToken = "";
    public static FriendListManager instance = null;

    /**
     * This flag is not read or written anywhere in this class.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public j_2 loadDisposable;

    /**
     * Double-checked lazy creation. The field is not volatile, so the check relies on the
     * synchronized block.
     */
    public static FriendListManager getInstance() {
        if (instance == null) {
            synchronized (FriendListManager.class) {
                if (instance == null) {
                    instance = new FriendListManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void load(int param) {
        // 取消上一次未完成的加载
        if (loadDisposable != null) {
            ti.b_2.a(loadDisposable);
            loadDisposable = null;
        }

        // A fresh list for each call, shared by the loader, the response handler and the observer.
        // Results from different loads never mix.
        final ArrayList<String> friendJids = new ArrayList<>();

        t_2 paramsSource = p_2.j(new Object());
        RequestFactory requestFactory = new RequestFactory(this, 1);
        // The params source feeds the request factory, and each emitted params value is turned
        // into a friend JID request.
        p_2 friendJidSource = new u_2<>(paramsSource, requestFactory).f(new FriendJidLoader(this, friendJids));
        c0_2 wrappedSource = new c0_2<>(friendJidSource);
        FriendListFunction listFunction = new FriendListFunction(this, 22);
        b0_2 resultSource = new b0_2<>(wrappedSource, listFunction);
        // The chain is subscribed with three handlers: one for results, one for errors and one for
        // completion. The returned handle is kept so the next load can cancel it.
        loadDisposable = new e_2<>(resultSource)
                .n(mj.a_2.c)
                .k(pi.a_2.a())
                .l(new MigrateObserver(4, this, friendJids), new CoinStoreObserver(this, 22), ui.a_2.c);
    }
}
