/*
 * Handles a purchase deal response for VideoCallFragment. On success it applies the returned
 * account info to the session, refreshes the emoji bar and shows a success toast. Otherwise it
 * shows an unlock-failed toast.
 */
package app.videocall;

import account.SessionManager;
import android.widget.Toast;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealResponse;
import com.lanreto.livechat.ui.widgets.LBEToast;
import io.reactivex.functions.Consumer;

public final class PurchaseSuccessHandler implements Consumer {
    public final VideoCallFragment fragment;

    public PurchaseSuccessHandler(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj)throws Exception{
        VCProto$VPBDealResponse response = (VCProto$VPBDealResponse) obj;
        // A null response, or any code other than 1 such as 0, takes the failure path.
        if (response == null || response.resultCode != 1) {
            LBEToast.createToast(this.fragment.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
        } else {
            SessionManager.getInstance().applyAccountInfo(response.accountInfo);
            this.fragment.binding.bottomBar.emojisView.updateView();
            LBEToast.createToast(this.fragment.getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
        }
    }
}
