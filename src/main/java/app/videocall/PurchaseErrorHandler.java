/*
 * RxJava Consumer for a failed purchase: it ignores the received value and shows a short
 * unlock-failed toast in the host fragment's activity.
 */
package app.videocall;

import android.widget.Toast;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.LBEToast;
import io.reactivex.functions.Consumer;

public final class PurchaseErrorHandler implements Consumer {
    public final VideoCallFragment fragment;

    public PurchaseErrorHandler(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj)throws Exception{
        LBEToast.createToast(this.fragment.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
    }
}
