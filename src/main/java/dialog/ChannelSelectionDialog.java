/*
 * A DialogFragment with no window that bridges the channel flow and FillUserInfoActivity. onCreate
 * reads the channel from the payload argument and starts the activity for a result, and
 * onActivityResult turns that result into a single call on callback. callback is a plain field set
 * by the caller and is not written to the saved state. finish clears callback before calling it,
 * so a second finish does nothing but dismiss.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.userInfo.FillUserInfoActivity;

import app.purchase.ChannelBase;

/**
 * Asks for the payer's information before a channel that needs it: opens the channel's user-info
 * page (FillUserInfoActivity) and, when it comes back, confirms the payment if the page was
 * completed (or was optional) and cancels it otherwise. Shows no window of its own.
 */
public final class ChannelSelectionDialog extends DialogFragment {
    /**
     * The request code that links onActivityResult to this fragment's own launch.
     */
    public static final int REQUEST_USER_INFO = 0x3a1;

    public ChannelBase.ChannelCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        // On recreation the activity has already been started, so it is not launched again; its
        // result still arrives through onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = getArguments();
        VCProto$PaymentChannel channel = args != null ? (VCProto$PaymentChannel) args.getParcelable("payload") : null;
        // A missing channel, or a channel without a user-info config, cancels at once:
        // finish(false) calls onCancel and dismisses.
        if (channel == null || channel.fillUserInfoPageConfig == null) {
            finish(false);
            return;
        }
        Intent intent = new Intent(requireContext(), FillUserInfoActivity.class);
        intent.putExtra("payload", channel.fillUserInfoPageConfig);
        // The extras pass the sku, the channel name and code, and the caller's bundle through
        // unchanged.
        intent.putExtra("sku", args.getString("sku"));
        intent.putExtra("payment_channel", channel.channelName);
        intent.putExtra("channel_type", channel.channelCode);
        intent.putExtra("bundle", args.getBundle("bundle"));
        startActivityForResult(intent, REQUEST_USER_INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER_INFO) {
            // Any result other than RESULT_OK, including RESULT_CANCELED from a back press, counts
            // as a cancellation.
            finish(resultCode == Activity.RESULT_OK);
        }
    }

    private void finish(boolean confirmed) {
        ChannelBase.ChannelCallback callback = this.callback;
        // callback is cleared before it is called, so a repeated finish sees null and neither
        // method runs twice.
        this.callback = null;
        if (callback != null) {
            if (confirmed) {
                callback.onConfirm();
            } else {
                callback.onCancel();
            }
        }
        // The state-loss variant lets the dismiss go through even when the result arrives after
        // the state has been saved.
        dismissAllowingStateLoss();
    }
}
