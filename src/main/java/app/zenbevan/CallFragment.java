/*
 * Video call screen layered on VideoCallFragment2 that adapts the base call lifecycle. When the
 * call starts, it sizes the top spacer and drops the host MiLiveActivity's backableFragment. It
 * gates the call on the is_wait argument. On termination it shows toasts, logs failed connections
 * and prompts for notifications. Prices come from UnitPriceManager. A purchase completed during
 * the call hands control back to the owning ZenbeVanFragment through callListener.
 */
package app.zenbevan;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import account.SessionManager;
import account.UnitPriceManager;

import analytics.EventLogger;

import app.live.util.CallState;
import app.live.util.LiveUtils;

import app.dispatch2.CallEndCallback;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.live.MiLiveActivity;
import app.videocall.VideoCallFragment2;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.utility.UIHelper;

import app.ui.toast.ToastFactory;
import androidx.fragment.app.FragmentTransaction;

public class CallFragment extends VideoCallFragment2 {
    /**
     * Set by ZenbeVanFragment.createCallFragment. onPurchaseComplete expects it to be a
     * CallEndCallback.
     */
    public CallListener callListener;

    public interface CallListener {
    }

    public final void showCallControls() {
    }

    @Override
    public final void showAnchorTip(String tip) {
    }

    @Override
    public final void onCallStarted() {
        super.onCallStarted();
        // The spacer takes the status bar inset as its height.
        int insetStatusBarHeight = UIHelper.getInsetStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = this.binding.bottomBar.spacer.getLayoutParams();
        layoutParams.height = insetStatusBarHeight;
        this.binding.bottomBar.spacer.setLayoutParams(layoutParams);
        if (getActivity() instanceof MiLiveActivity) {
            MiLiveActivity miLiveActivity = (MiLiveActivity) getActivity();
            // The field is cleared after removal so a later call start does not try to remove it
            // again.
            if (miLiveActivity.backableFragment != null) {
                FragmentManager supportFragmentManager = miLiveActivity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.remove(miLiveActivity.backableFragment);
                transaction.commit();
                miLiveActivity.backableFragment = null;
            }
        }
    }

    @Override
    public final boolean canStartCall() {
        // With no arguments the call may start. Otherwise it is blocked only when is_wait is true,
        // a flag ZenbeVanFragment copies from its waiting state.
        return getArguments() == null || !getArguments().getBoolean("is_wait");
    }

    @Override
    public final void handleTerminate(String reason) {
        // A "rejected" reason shows the busy toast; every other reason shows the generic
        // call-ended tip.
        if (TextUtils.equals(reason, "rejected")) {
            MiApp app = MiApp.instance;
            ToastFactory.createToast(app, app.getResources().getString(R.string.toast_busy_title), MiApp.instance.getResources().getString(R.string.toast_busy_desc)).show();
        } else {
            LBEToast.createToast(MiApp.instance, R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
        }
        // Failure events are logged only if the call never reached CONVERSATION. Both events carry
        // the time since connectedAt in milliseconds.
        if (this.callState.getValue() != CallState.CONVERSATION) {
            EventLogger.logVideochatConnectFailed(this.matchSource, reason, "call", getPeerJid(), getCallPhoneSource(), getPrice(), "", System.currentTimeMillis() - this.connectedAt, getRoot());
            String peerJid = getPeerJid();
            String callId = getCallPhoneSource();
            EventLogger.logVideochatConnectResult(System.currentTimeMillis() - this.connectedAt, peerJid, callId, "call", getPrice(), reason, getCurrentSid(), this.matchSource, false);
        }
        // After a timeout or rejection, the peer's avatar and name are stored on the session
        // notifier before the notification prompt is shown. super.handleTerminate runs last, after
        // all of this.
        if (TextUtils.equals(reason, "local_timeout") || TextUtils.equals(reason, "rejected")) {
            if (this.userProfile3 != null) {
                SessionManager.getInstance().notifier.avatarUrl = this.userProfile3.avatarUrl;
                SessionManager.getInstance().notifier.name = this.userProfile3.name;
            }
            NotificationHelper.showNotificationPrompt(getActivity());
        }
        super.handleTerminate(reason);
    }

    @Override
    public final void initViews() {
        super.initViews();
        if (getArguments() != null) {
            this.matchSource = getArguments().getString("source");
        }
    }

    @Override
    public final void onPurchaseComplete() {
        CallListener listener = this.callListener;
        if (listener != null) {
            ((ZenbeVanFragment) ((CallEndCallback) listener).registry).startCall();
        }
    }

    @Override
    public final void startCall() {
        try {
            // If the price lookup or the level check throws, the exception is swallowed and
            // super.startCall still runs. An unlocked level first clears the recharge flags
            // through onFreeCall.
            if (LiveUtils.isLevelUnlocked(UnitPriceManager.getInstance().getPrice(getPeerJid()).priceValue)) {
                onFreeCall();
            }
        } catch (Exception e) {
            // the call starts even when the price is not known
        }
        super.startCall();
    }

    @Override
    public final String getPrice() {
        // A price value of 60 gives "60coin".
        return UnitPriceManager.getInstance().getPrice(getPeerJid()).priceValue + "coin";
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared call state to NORMAL after the base teardown.
        this.callState.setValue(CallState.NORMAL);
    }

    /**
     * The step before a call the balance covers: no recharge is pending any more, so a retry after a
     * recharge is over and a later shortfall opens the recharge dialog again.
     */
    public final void onFreeCall() {
        this.purchasePending = false;
        this.isRetryingCall = false;
    }
}
