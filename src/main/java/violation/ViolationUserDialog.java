/*
 * A non-cancellable dialog whose title is the live_violation_other_desc string filled with the
 * userName argument. Tapping the close icon finishes the host activity. On setup it sends an
 * analytics event with the jid, liveId and sid arguments. onCreateDialog makes the background
 * transparent, disables cancel by Back or outside tap, and installs a KeyListenerFactory(3) key
 * listener. It shows the dialog, then makes it full width and wrap-content height with 30 dp side
 * padding.
 */
package violation;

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

import app.databinding.ClickableTextBinding;

import analytics.EventLogger;

import fragment.BaseDialogFragment;

import payment.dialog.KeyListenerFactory;

import androidx.collection.ArrayMap;

public class ViolationUserDialog extends BaseDialogFragment<ClickableTextBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_violation_user_dialog;
    }

    @Override
    public void dismiss() {
        // A dismiss that the base class rejects with IllegalStateException is silently ignored
        // instead of crashing.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public void initViews() {
        // Layout clicks arrive at onClick below.
        binding.setClickListener(this);

        // Arguments are required, since a null bundle throws on the first read; absent keys give
        // null strings.
        Bundle bundle = getArguments();
        String jid = bundle.getString("jid");
        String liveId = bundle.getString("liveId");
        String sid = bundle.getString("sid");
        String userName = bundle.getString("userName");
        binding.titleView.setText(getString(R.string.live_violation_other_desc, userName));
        ArrayMap params = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "star_jid", "target_jid", jid);
        params.put("liveId", liveId);
        params.put("sid", sid);
        EventLogger.sendEvent("event_anchor_violation_system_dialog", params);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled, and any other view id does nothing.
        if (view.getId() == R.id.iv_close) {
            Activity activity = getActivity();
            // The activity is finished only if it is still valid, so a detached fragment does
            // nothing.
            if (UIHelper.isValidActivity(activity)) {
                activity.finish();
            }
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Turning off cancel stops Back and outside taps from closing the dialog through the
        // normal cancel path.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Key events go to the listener that KeyListenerFactory builds for the value 3.
        dialog.setOnKeyListener(new KeyListenerFactory(3));
        dialog.show();
        // The window is resized after show; if any step throws, the error is swallowed and the
        // default size stays.
        try {
            Window window = dialog.getWindow();
            // Leaves a 30 dp gap on the left and right, and none at the top or bottom.
            window.getDecorView().setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception ignore) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** The dialog kind's default value (read when KeyListenerFactory picks its branch). */
    public static final int DEFAULT_VALUE = 0;
}
