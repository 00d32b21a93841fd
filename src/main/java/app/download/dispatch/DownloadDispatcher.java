/*
 * Routes download snapshots to a callback. Immediate snapshots reach the listener directly on the
 * calling thread; others are queued on one flow of the pool. A snapshot goes to the flow that
 * still holds its id, so snapshots of one download run in order on that flow's single thread until
 * DispatchTask removes the id. Choosing the flow and adding the id both happen under the pool's
 * flows lock.
 */
package app.download.dispatch;

import com.lanreto.livechat.module.download.message.MessageSnapshot;

import java.util.Iterator;

import downloader.DownloadCallback;

/**
 * Dispatches download callbacks to corresponding listeners
 */

public final class DownloadDispatcher {

    public volatile FlowPool flowPool;
    public volatile DownloadListener listener;

    /**
     * Sends callback to listeners
     */
    public final void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof ImmediateSnapshot) {
            if (this.listener != null) {
                ((DownloadCallback) this.listener).onSnapshot(snapshot);
            }
        } else if (this.flowPool != null) { // dispatch within flow
            // Copied to a local so the lock, the search and the task all use one pool even if the
            // volatile field changes meanwhile.
            FlowPool pool = this.flowPool;
            FlowPool.Flow flow = null;
            try {
                synchronized (pool.flows) {
                    int id = snapshot.id;
                    // snapshots of one download stay on the flow that already handles it
                    for (FlowPool.Flow candidate : pool.flows) {
                        if (candidate.ids.contains(id)) {
                            flow = candidate;
                            break;
                        }
                    }
                    if (flow == null) {
                        // otherwise take an idle flow, or else the least loaded one
                        Iterator<FlowPool.Flow> iterator = pool.flows.iterator();
                        // Zero means no size recorded yet; a later flow replaces the pick only
                        // when it holds fewer ids. Example: sizes 3, 2, 2 pick the second flow,
                        // since the third is not smaller.
                        int smallest = 0;
                        while (iterator.hasNext()) {
                            FlowPool.Flow candidate = iterator.next();
                            if (candidate.ids.size() <= 0) {
                                flow = candidate;
                                break;
                            }
                            if (smallest != 0 && candidate.ids.size() >= smallest) {
                                continue;
                            }
                            smallest = candidate.ids.size();
                            flow = candidate;
                        }
                    }
                    flow.ids.add(Integer.valueOf(id));
                }
            } finally {
                // Queued from finally, after the lock is released, onto the chosen flow's
                // executor.
                flow.executor.execute(new DispatchTask(flow, snapshot));
            }
        }
    }

    public interface DownloadListener {

    }

    // Lazy singleton holder
    public static final class DispatcherHolder {
        public static final DownloadDispatcher instance = new DownloadDispatcher();
    }
}
