/*
 * Shows a non-cancelable "coming soon" maintenance notice whose confirm button closes the hosting
 * activity. During view setup it fills two text views from the arguments, logs a show event with
 * the user's jid, and sets comingSoonActive on the shared MaintenanceState while holding that
 * object's lock. onCreateDialog builds a transparent, padded, full-width window that the back key
 * and outside taps cannot close.
 */
package app.maintenance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import fragment.BaseDialogFragment;
import app.databinding.ButtonDialogBinding;
import account.SessionManager;
import analytics.EventLogger;
import params.EventParams;

public class ComingSoonDialog extends BaseDialogFragment<ButtonDialogBinding> implements View.OnClickListener {
    public static final int defaultFlag = 0;

    @Override // base.BaseDialogFragment
    public final int getLayoutId() {
        return R.layout.fragment_maintanance_prepare_dialog;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void dismiss() {
        try {
            // Absorbs the IllegalStateException the fragment manager can throw, such as when
            // dismissal comes after state is saved, so a late dismiss does not crash.
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    @Override // base.BaseDialogFragment
    public final void initViews() {
        this.binding.setClickListener(this);
        Bundle bundle = getArguments();
        // Requires arguments with "title" and "desc" keys; "title" is shown in subtitleView and
        // "desc" in titleView.
        String subTitle = bundle.getString("title");
        String title = bundle.getString("desc");
        this.binding.subtitleView.setText(subTitle);
        this.binding.titleView.setText(title);
        EventParams analyticsParams = EventLogger.createParams();
        analyticsParams.put("user_jid", SessionManager.getSelfJid());
        EventLogger.sendEvent("event_coming_soon_system_maintenance_dialog_show", analyticsParams);
        MaintenanceState instance = MaintenanceState.getInstance();
        // Locks the same instance that MaintenanceDialog locks when it sets maintenanceActive.
        synchronized (instance) {
            instance.comingSoonActive.set(true);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            Activity activity = getActivity();
            // The activity is finished only when UIHelper reports it valid; otherwise the tap does
            // nothing.
            if (UIHelper.isValidActivity(activity)) {
                activity.finish();
            }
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
        // The listener consumes the back key, so together with the two calls above, neither back,
        // outside taps nor cancel close the dialog.
        dialog.setOnKeyListener(new BackKeyDismissListener());
        // Shown before sizing so the window attributes below apply to a live window; any failure
        // while sizing is ignored and the dialog keeps its default size.
        dialog.show();
        try {
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            int padding = DimensionUtils.dpToPx(30);
            decorView.setPadding(padding, 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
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
    public final void onResume() {
        super.onResume();
    }
}
