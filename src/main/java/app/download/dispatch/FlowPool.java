/*
 * Keeps five flows, each with its own single-thread executor, plus the callback their tasks report
 * to. Each flow's ids list records download ids queued on it; DownloadDispatcher reads and adds to
 * it and DispatchTask removes from it, both under the flows list lock.
 */
package app.download.dispatch;

import app.download.dispatch.DownloadDispatcher.DownloadListener;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import downloader.DownloadCallback;

import io.reactivex.internal.schedulers.RxThreadFactory;

public final class FlowPool {

    public final ArrayList<Flow> flows;
    public final DownloadListener listener;

    public FlowPool(DownloadCallback listener) {
        this.listener = listener;
        this.flows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Flow flow = new Flow(i);
            this.flows.add(flow);
        }
    }

    public final class Flow {

        public final ThreadPoolExecutor executor;
        public final ArrayList<Integer> ids = new ArrayList<>();
        // enclosing pool, read by DispatchTask to reach the listener
        final FlowPool outer = FlowPool.this;

        public Flow(int i) {
            String name = "Flow-" + i;
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            // One core and one maximum thread run tasks one at a time in queue order; with core
            // timeout allowed, the thread exits after 5 idle seconds.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
                    5, TimeUnit.SECONDS, queue,
                    new RxThreadFactory(name)
            );
            executor.allowCoreThreadTimeOut(true);
            this.executor = executor;
        }
    }
}
