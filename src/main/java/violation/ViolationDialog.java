/*
 * A non-cancellable dialog whose confirm button finishes the host activity. On setup it sends an
 * analytics event with the jid, liveId and sid taken from its arguments. onCreateDialog gives it a
 * transparent background, blocks Back and outside taps, and shows it. It then sizes the window to
 * full width with 30 dp side padding.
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

import app.databinding.ActionButtonBinding3;

import analytics.EventLogger;

import fragment.BaseDialogFragment;

import androidx.collection.ArrayMap;

public class ViolationDialog extends BaseDialogFragment<ActionButtonBinding3> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_violation_dialog;
    }

    @Override
    public void dismiss() {
        // An IllegalStateException from the base dismiss is dropped, so a dismiss at a moment the
        // fragment can't commit becomes a no-op rather than a crash.
        try {
            super.dismiss();
        }catch (IllegalStateException e){

        }
    }

    @Override
    public void initViews() {
        // Button clicks in the layout are routed to onClick below.
        binding.setClickHandler(this);

        // Arguments must be present or the reads below throw; a missing key yields a null string.
        Bundle bundle = getArguments();
        String jid = bundle.getString("jid");
        String liveId = bundle.getString("liveId");
        String sid = bundle.getString("sid");
        ArrayMap params = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "star_jid", "target_jid", jid);
        params.put("liveId", liveId);
        params.put("sid",  sid);
        EventLogger.sendEvent("event_goddess_violation_system_dialog", params);
    }

    @Override
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.btn_confirm){
            Activity activity = getActivity();
            // getActivity may be null or finishing when detached, so it is checked before finish.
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
        // With cancel disabled and Back consumed by BackKeyBlocker, the dialog leaves only through
        // code such as the confirm path.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyBlocker());
        dialog.show();
        // Sizing is applied after show; any failure here is ignored, and the dialog keeps its
        // default size.
        try {
            Window window = dialog.getWindow();
            // 30 dp of padding on each side, with none at the top or bottom.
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
}
