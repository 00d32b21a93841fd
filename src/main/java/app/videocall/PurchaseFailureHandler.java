/*
 * RxJava Consumer for a failed purchase on VideoCallFragment2: it ignores the value and shows a
 * short unlock-failed toast in the host's activity.
 */
package app.videocall;

import android.widget.Toast;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.LBEToast;
import io.reactivex.functions.Consumer;

public final class PurchaseFailureHandler implements Consumer {
    public final VideoCallFragment2 host;

    public PurchaseFailureHandler(VideoCallFragment2 host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj)throws Exception{
        LBEToast.createToast(this.host.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
    }
}
