package app.download.dispatch;

import com.lanreto.livechat.module.download.message.MessageSnapshot;

import downloader.DownloadCallback;

public final class DispatchTask implements Runnable {

    public final MessageSnapshot snapshot;
    public final FlowPool.Flow flow;

    public DispatchTask(FlowPool.Flow flow, MessageSnapshot snapshot) {
        this.flow = flow;
        this.snapshot = snapshot;
    }


    @Override
    public final void run() {
        ((DownloadCallback) this.flow.outer.listener).onSnapshot(snapshot);
        // Removing by Integer removes one occurrence of the id rather than treating it as an
        // index.
        // The dispatcher scans and adds to the ids under the pool's flows lock, so the remove
        // takes the same lock.
        synchronized (this.flow.outer.flows) {
            this.flow.ids.remove(Integer.valueOf(snapshot.id));
        }
    }
}
