/*
 * Runs download tasks on a fixed-size pool and keeps them in a SparseArray keyed by model id. For
 * multi-block downloads, submit restores the downloaded byte count from the stored blocks. It then
 * marks the task started, registers it and queues it. Once the counter reaches 600, the next
 * submit prunes inactive tasks and resets the counter.
 */
package download2;

import android.util.SparseArray;

import app.download.model.DownloadBlock;

import com.lanreto.livechat.module.download.model.DownloadingFileModel;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import task.DownloadTask;
import task.TaskState;

import io.reactivex.internal.schedulers.RxThreadFactory;

/**
 * 下载管理器
 */
public final class DownloadManager {
    public final ThreadPoolExecutor executor;
    public SparseArray<DownloadTask> tasks = new SparseArray<>();
    public int submittedCount = 0;

    public DownloadManager(int thread_count) {
        // Core and maximum sizes are both thread_count and the queue is unbounded, so extra tasks
        // wait instead of adding threads. Idle core threads end after 5 seconds.
        executor = new ThreadPoolExecutor(thread_count, thread_count, 5, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            new RxThreadFactory("Network"));
        executor.allowCoreThreadTimeOut(true);
    }

    public final void submit(DownloadTask task) {
        DownloadingFileModel model = task.model;
        if (model.blockCount > 1) {
            RdsBlockHelper dbHelper = task.store;
            List<DownloadBlock> blocks = dbHelper.getBlocks(model.id);
            // Each block adds currentOffset minus startOffset. For example, blocks 0..400 at
            // offset 250 and 400..800 at offset 500 give 250 + 100 = 350. If the stored block
            // count differs, the blocks are cleared and the count restarts at 0.
            if (model.blockCount == blocks.size()) {
                long downloadedBytes = 0;
                for (DownloadBlock block : blocks) {
                    downloadedBytes += (block.currentOffset - block.startOffset);
                }
                model.downloadedBytes = downloadedBytes;
            } else {
                model.downloadedBytes = 0;
                dbHelper.clearBlocks(model.id);
            }
        }
        TaskState state = task.state;
        DownloadingFileModel model1 = state.model;
        model1.status = 1;
        state.dbHelper.markStarted(model1.id);
        state.setState((byte) 1);
        synchronized (this) {
            tasks.put(task.model.id, task);
        }
        executor.execute(task);
        if (submittedCount >= 600) {
            removeCompleted();
            submittedCount = 0;
        } else {
            submittedCount++;
        }
    }

    public synchronized void removeCompleted() {
        SparseArray<DownloadTask> newTasks = new SparseArray<>();
        int count = tasks.size();
        for (int i = 0; i < count; i++) {
            int key = tasks.keyAt(i);
            DownloadTask task = tasks.get(key);
            if (task.isActive()) {
                newTasks.put(key, task);
            }
        }
        tasks = newTasks;
    }

}
