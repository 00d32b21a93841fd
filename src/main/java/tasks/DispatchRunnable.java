/*
 * Runs one of two UI-side jobs chosen by kind, casting owner and value to the types that kind
 * expects. Kind 7 rebuilds a head view's tabs from a list of titles. Kind 10 detaches a frame
 * listener from the call manager's preview renderer. A wrong kind fails with IllegalStateException
 * when the task runs, and a wrong owner or value fails with ClassCastException.
 */
package tasks;

import app.live.util.OnceFrameListener;
import app.live.util.VideoCallManager;

import com.lanreto.livechat.ui.widgets.HeadViewMessage;
import com.lanreto.livechat.ui.widgets.HeadViewMessageAdapterObserver;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

import java.util.List;

/**
 * A task posted to a view's or the call manager's queue; kind picks what it does.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DispatchRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // The pager's data changed and the tab layout rebuilt its tabs from the adapter:
                // the titled custom tabs are put back.
                HeadViewMessage headView = ((HeadViewMessageAdapterObserver) owner).headViewMessage;
                List<String> titles = (List<String>) value;
                // All tabs are removed first so the titles are not appended after the old ones; an
                // empty list leaves the layout with no tabs.
                headView.mBinding.tabLayout.removeAllTabs();
                for (String title : titles) {
                    headView.mBinding.tabLayout.addTab(headView.createTab(title));
                }
                return;
            }
            case 10: {
                // The first frame has been handed on; the listener is taken off the preview
                // renderer here, on the main thread, not on the render thread that delivered it.
                VideoCallManager manager = ((OnceFrameListener) owner).manager;
                SurfaceViewRenderer renderer = manager.previewRenderer;
                // A null renderer is skipped, leaving nothing to detach.
                if (renderer != null) {
                    renderer.removeFrameListener((EglRenderer.FrameListener) value);
                }
                return;
            }
            default:
                throw new IllegalStateException("DispatchRunnable: no task for kind " + kind);
        }
    }
}
