/*
 * Shows a blocking system-maintenance notice that sends the user to the home screen and rechecks
 * maintenance status on every resume. During setup it fills two text views from the arguments,
 * logs a show event with the user's jid, and sets maintenanceActive on the shared MaintenanceState
 * under its lock. The status reply is fetched on the io scheduler and delivered on the main thread
 * to a callback bound to this dialog until the fragment is destroyed.
 */
package app.maintenance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.internal.operators.observable.ObservableDetach;

import com.facebook.StreamChecks;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;

import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import di.components.DispatchingCallback;
import functions.RxConsumers;
import io.reactivex.Observable;
import fragment.BaseDialogFragment;
import payment.dialog.KeyListenerFactory;
import app.databinding.ConfirmDialogBinding2;
import account.SessionManager;
import app.remote.RequestFactory;
import analytics.EventLogger;
import params.EventParams;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class MaintenanceDialog extends BaseDialogFragment<ConfirmDialogBinding2> implements View.OnClickListener {
    public static final int defaultFlag = 0;

    @Override // base.BaseDialogFragment
    public final int getLayoutId() {
        return R.layout.fragment_maintanance_dialog;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void dismiss() {
        try {
            // Swallows the IllegalStateException from the fragment manager, for example when
            // dismissal lands after state was saved.
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    @Override // base.BaseDialogFragment
    public final void initViews() {
        this.binding.setClickListener(this);
        Bundle bundle = getArguments();
        // Needs arguments with "title" and "desc" keys; "title" goes into messageText and "desc"
        // into titleText.
        String objTitle = bundle.getString("title");
        String objDesc = bundle.getString("desc");
        this.binding.messageText.setText(objTitle);
        this.binding.titleText.setText(objDesc);
        EventParams analyticsParams = EventLogger.createParams();
        analyticsParams.put("user_jid", SessionManager.getSelfJid());
        EventLogger.sendEvent("event_system_maintenance_dialog_show", analyticsParams);
        MaintenanceState instance = MaintenanceState.getInstance();
        synchronized (instance) {
            instance.maintenanceActive.set(true);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // This neither dismisses the dialog nor finishes the activity, so the dialog is still
            // up when the app returns to the front and onResume rechecks the status.
            Intent startMain = new Intent("android.intent.action.MAIN");
            startMain.addCategory("android.intent.category.HOME");
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps cannot cancel this dialog because of the two calls above; key
        // events also pass through KeyListenerFactory(1).
        dialog.setOnKeyListener(new KeyListenerFactory(1));
        // Shown before sizing so the attribute changes act on the live window; a sizing failure is
        // ignored, leaving the default size.
        dialog.show();
        try {
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            int padding = DimensionUtils.dpToPx(30);
            decorView.setPadding(padding, 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width minus the 30dp side padding, with height fitting the content.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception ignored) {
        }
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"CheckResult"})
    public final void onResume() {
        super.onResume();
        // Runs on each resume, such as after the user comes back from the home screen, so a fresh
        // status is fetched every time.
        Observable request = RequestFactory.maintenanceStatus().subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get());
        // ObservableDetach drops its references to upstream and downstream on dispose or
        // termination, so a pending request does not keep this fragment reachable.
        Observable observable = new ObservableDetach<>(request);
        // Disposing at DESTROY rather than PAUSE lets a request started here finish while the
        // dialog is in the background.
        FragmentEvent event = FragmentEvent.DESTROY;
        observable.compose(bindUntilEvent(event)).subscribe(new DispatchingCallback(this, 16), new StreamChecks(21), RxConsumers.EMPTY_ACTION);
    }
}
