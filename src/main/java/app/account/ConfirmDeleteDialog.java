/*
 * A confirmation dialog for deleting the account. A "no" tap just closes it. A "yes" tap closes
 * it, then either shows a no-network toast or starts the delete-account request for the
 * DeleteAccountFragment held by its listener. The owner must set listener to a ListenerImpl before
 * showing the dialog. The window is made transparent, full width with side padding, and wraps its
 * content in height.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;

import app.remote.RequestHelper;

import app.databinding.DialogActionBinding;

import app.remote.RequestFactory;

import violation.ViolationResultConsumer;

import app.callback.DispatchCallback;

import fragment.BaseDialogFragment;

public class ConfirmDeleteDialog extends BaseDialogFragment<DialogActionBinding> implements View.OnClickListener {

    /**
     * Must hold a ListenerImpl, because onClick casts it to reach the fragment. If it is null, a
     * "yes" tap only closes the dialog.
     */
    public Listener listener;


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_delete_confirm;
    }

    @Override
    public final void dismiss() {
        // Any exception from the base dismiss is caught and dropped, so callers never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void initViews() {
        // Routes the layout's click bindings to onClick below, which tells the buttons apart by
        // view id.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_no) {
            dismiss();
        } else if (v.getId() == R.id.tv_yes) {
            // The dialog closes before the network check, so it goes away whether or not the
            // request is sent.
            dismiss();
            if (listener != null) {
                // The listener carries the fragment that runs the deletion request
                DeleteAccountFragment fragment = ((ListenerImpl) listener).fragment;
                // Connectivity is checked against the fragment's activity, while the toast uses
                // the application instance as its context.
                if (!DimensionUtils.isNetworkAvailable(fragment.getActivity())) {
                    Context context = MiApp.instance;
                    Toast.makeText(context, context.getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                } else {
                    fragment.showLoading();
                    // The same fragment is handed to both callbacks, so the request's outcome is
                    // handled on the screen that started it.
                    RequestHelper.subscribe(RequestFactory.applyDeleteAccount(false), new ViolationResultConsumer(fragment, 1), new DispatchCallback(fragment, 26));
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back key can cancel the dialog, but taps outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        try {

            Window window = dialog.getWindow();

            // 设置左右边距和初始高度属性
            window.getDecorView().setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
        }

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Exceptions from the base show are caught and dropped, so a failed show leaves the caller
     * running.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    public interface Listener {
    }


}
