/*
 * Adapts the call screen that BaseCallFragment shows: it hides the top bar, reads the source
 * argument and uses its own busy toast. After a purchase it tells the owning BaseCallFragment to
 * accept and start the call again. When the call starts, it removes any back-handling fragment
 * held by MiLiveActivity.
 */
package app.videocall;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.ui.widgets.LBEToast;

import di.components.DispatchingCallback;
import androidx.fragment.app.FragmentTransaction;

public class CallFragment extends VideoCallFragment2 {

    /**
     * BaseCallFragment.initView sets this to a DispatchingCallback whose payload is that
     * BaseCallFragment, and onPurchaseComplete relies on that cast.
     */
    public CallListener listener;

    @Override public final boolean isCallbackEnabled() {
        return false;
    }

    @Override public final void onPurchaseComplete() {
        // callAccepted is set before startCall, so from this point a destroy no longer ends the
        // call as a reject.
        if (listener != null) {
            ((BaseCallFragment) ((DispatchingCallback) listener).payload).callAccepted = true;
            ((BaseCallFragment) ((DispatchingCallback) listener).payload).startCall();
        }
    }

    @Override public final void initViews() {
        super.initViews();
        binding.topBar.getRoot().setVisibility(View.GONE);
        if (getArguments() != null) {
            source = getArguments().getString("source");
        }
    }

    @Override public final void showBusyToast() {
        LBEToast.createToast(getActivity(), R.string.video_chat_caller_cancel, Toast.LENGTH_LONG).show();
    }

    @Override public final void onCallStarted() {
        super.onCallStarted();
        if (getActivity() instanceof MiLiveActivity) {
            MiLiveActivity miLiveActivity = (MiLiveActivity) getActivity();
            // The reference is cleared after the removal is committed, so a later start does not
            // try to remove the same fragment again.
            if (miLiveActivity.backableFragment != null) {
                FragmentManager fragmentManager = miLiveActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(miLiveActivity.backableFragment);
                transaction.commit();
                miLiveActivity.backableFragment = null;
            }
        }
    }

    public interface CallListener {

    }
}
