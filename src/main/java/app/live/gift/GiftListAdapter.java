/*
 * Refreshes rows of a RecyclerView list as material downloads progress, finish or fail. Attaching
 * to a RecyclerView creates a main-looper Handler, adds downloadListener to
 * MaterialCache.listeners and watches the view's window attachment. Each download callback whose
 * URL is a key of positions posts a message carrying that URL. handleMessage looks that URL up and
 * calls notifyItemChanged on its row, and on failure it also shows a toast. Detaching from the
 * RecyclerView, or the RecyclerView leaving its window, runs release, which unregisters the
 * listener, drops queued messages and clears positions.
 */
package app.live.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.utility.Marker;

import java.util.HashMap;

import adapter.ChatThreadState;
import download.DownloadListener;
import download.DownloadTask;
import material.MaterialCache;
import download.MaterialDownloadTask;

public final class GiftListAdapter extends ChatThreadState implements Marker, Handler.Callback {
    public RecyclerView recyclerView;
    /**
     * Maps a download URL to the adapter position of its row. Only URLs in this map produce
     * messages, and handleMessage reads the Integer stored for a URL.
     */
    public final HashMap positions = new HashMap();
    /**
     * Created in onAttachedToRecyclerView on the main looper, with this adapter as its callback;
     * release uses it, so release must come after an attach.
     */
    public Handler handler;

    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public final void onViewAttachedToWindow(View v) {
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            // The listener removes itself first so it does not fire again until the next attach,
            // and the view reference is dropped before release runs.
            GiftListAdapter.this.recyclerView.removeOnAttachStateChangeListener(this);
            GiftListAdapter.this.recyclerView = null;
            GiftListAdapter.this.release();
        }
    };

    // Message codes: 1049 progress, 1050 finished, 1051 failed
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public final void onProgress(DownloadTask task, int receivedBytes, int totalBytes) {
            // Whatever thread the download runs on, the row update is handed to the main-looper
            // handler as a message whose obj is the URL.
            if (positions.containsKey(((MaterialDownloadTask) task).url)) {
                handler.sendMessage(handler.obtainMessage(1049, ((MaterialDownloadTask) task).url));
            }
        }

        @Override
        public final void onComplete(DownloadTask task) {
            if (positions.containsKey(((MaterialDownloadTask) task).url)) {
                handler.sendMessage(handler.obtainMessage(1050, ((MaterialDownloadTask) task).url));
            }
        }

        @Override
        public final void onFailure(DownloadTask task, Throwable th) {
            if (positions.containsKey(((MaterialDownloadTask) task).url)) {
                handler.sendMessage(handler.obtainMessage(1051, ((MaterialDownloadTask) task).url));
            }
        }
    };

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A new Handler is made on each attach, so messages are processed on the main thread,
        // where adapter notifications belong.
        this.handler = new Handler(Looper.getMainLooper(), this);
        MaterialCache.getInstance();
        DownloadListener downloadListener = this.downloadListener;
        if (downloadListener != null) {
            // The listener list is changed under the MaterialCache class lock, the same lock
            // release takes to remove it.
            synchronized (MaterialCache.class) {
                MaterialCache.listeners.add(downloadListener);
            }
        }
        // Covers the RecyclerView being detached from its window; both this path and
        // onDetachedFromRecyclerView end in release.
        recyclerView.addOnAttachStateChangeListener(this.attachListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(this.attachListener);
        this.recyclerView = null;
        release();
    }

    public final void release() {
        MaterialCache.getInstance();
        DownloadListener downloadListener = this.downloadListener;
        if (downloadListener != null) {
            synchronized (MaterialCache.class) {
                MaterialCache.listeners.remove(downloadListener);
            }
        }
        // Progress, completion and failure messages still queued are dropped here, so none is
        // delivered after its URL is gone from positions.
        this.handler.removeMessages(1049);
        this.handler.removeMessages(1050);
        this.handler.removeMessages(1051);
        this.positions.clear();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int i = msg.what;
        // 1049 has an empty branch and falls through, like 1050, to the refresh at the end. Codes
        // other than 1049 to 1051 return false so the Handler's own handling can run.
        if (i == 1049) {
        } else {
            if (i != 1050) {
                if (i == 1051) {
                    int intValue = ((Integer) this.positions.get(msg.obj)).intValue();
                    // Positions outside the current list are skipped: with 3 items, a stored
                    // position of 5 gives no notify.
                    if (intValue >= 0 && intValue < getItemCount()) {
                        notifyItemChanged(intValue);
                    }
                    // The toast is shown even when the position was out of range.
                    LBEToast.createToast(MiApp.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        }
        int intValue2 = ((Integer) this.positions.get(msg.obj)).intValue();
        if (intValue2 >= 0 && intValue2 < getItemCount()) {
            notifyItemChanged(intValue2);
        }
        return true;
    }
}
