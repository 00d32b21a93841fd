package runnables;

import com.lanreto.livechat.ui.widgets.HeadViewMessage;
import com.lanreto.livechat.ui.widgets.HeadViewMessageAdapterObserver;

import java.util.List;

/**
 * A task posted to a view's queue; kind picks what it does.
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
                headView.mBinding.tabLayout.removeAllTabs();
                for (String title : titles) {
                    headView.mBinding.tabLayout.addTab(headView.createTab(title));
                }
                return;
            }
            default:
                throw new IllegalStateException("DispatchRunnable: no task for kind " + kind);
        }
    }
}
