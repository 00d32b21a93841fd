/*
 * Handles a purchase deal response for VideoCallFragment2. Only a non-null response with result
 * code 1 counts as success: the returned account info goes into the session, the emoji bar
 * refreshes and a success toast shows. Anything else shows an unlock-failed toast.
 */
package app.videocall;

import account.SessionManager;
import android.widget.Toast;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealResponse;
import com.lanreto.livechat.ui.widgets.LBEToast;
import io.reactivex.functions.Consumer;

public final class PurchaseResultHandler implements Consumer {
    public final VideoCallFragment2 host;

    public PurchaseResultHandler(VideoCallFragment2 host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj)throws Exception{
        VCProto$VPBDealResponse response = (VCProto$VPBDealResponse) obj;
        if (response != null&&response.resultCode == 1) {
            // The account info is applied first, so the emoji view refresh runs after the session
            // holds it.
            SessionManager.getInstance().applyAccountInfo(response.accountInfo);
            this.host.binding.bottomBar.emojisView.updateView();
            LBEToast.createToast(this.host.getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
        } else {
            LBEToast.createToast(this.host.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
