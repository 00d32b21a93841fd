/*
 * Dialog fragment that shows recommended anchors in a three-column grid. initViews reads a
 * RecommendFriendListResponse from the arguments under "Resp" and dismisses itself unless that
 * response holds at least one anchor. It then wires the add and icon buttons, fills the list,
 * raises a stored show counter and logs a popup event. onCreateDialog, configureWindow and onStart
 * shape the window, and onDismiss notifies an optional listener.
 */
package app.obradex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.friends.GridLayoutManagerWrapper;
import com.lanreto.livechat.utility.DimensionUtils;

import account.SessionManager;

import analytics.EventLogger;

import app.config2.ConfigurationStore;

import fragment.BaseDialogFragment;

import app.databinding.ShadowListBinding;

import java.util.ArrayList;
import java.util.Collections;

import adapter.ChatThreadState;
import androidx.collection.ArrayMap;

public class ObraDexDialog extends BaseDialogFragment<ShadowListBinding> {
    public static final int DEFAULT_INDEX = 0;

    public ObraDexDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_recommend_dialog;
    }

    @Override
    public void initViews() {
        // getDialog may still be null at this point, and configureWindow guards against that;
        // onStart sets the window size later.
        configureWindow();
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            this.dismissAllowingStateLoss();
            return;
        }

        // A bundle without the Resp key falls through to the dismiss at the end of this method.
        if (bundle.containsKey("Resp")) {
            VCProto$RecommendFriendListResponse resp = bundle.getParcelable("Resp");
            // A null response, null anchors or an empty array all lead to a dismiss, so the list
            // is never shown empty.
            if (resp == null || resp.anchors == null || resp.anchors.length <= 0) {
                this.dismissAllowingStateLoss();
                return;
            }

            if (this.binding != null) {
                this.binding.iconView.setOnClickListener(new BillingClickListener(this, 8));
                // The add listener gets the full anchor array, not a selection, along with this
                // dialog so that it can dismiss it.
                this.binding.shadowLayout.setOnClickListener(new AddFriendClickListener(this, resp.anchors));
            }

            if (this.binding != null) {
                // Each AnchorInfo item is drawn by RecommendItemBinder, three columns to a row.
                GridLayoutManagerWrapper layoutWrapper = new GridLayoutManagerWrapper(this.getContext(), 3);
                this.binding.listView.setLayoutManager(layoutWrapper);
                ChatThreadState adapter = new ChatThreadState();
                adapter.register(VCProto$AnchorInfo.class, new RecommendItemBinder());
                this.binding.listView.setAdapter(adapter);

                ArrayList<VCProto$AnchorInfo> data = new ArrayList<>();
                // The anchors are copied into a new list, so the adapter does not hold the
                // response's array.
                Collections.addAll(data, resp.anchors);
                adapter.setItems(data);

            }

            try {
                // This reads, changes and writes back the JSON prefs: for example
                // {"dialogShowCount":2} is stored back with 3. If parsing fails or yields null,
                // the exception is swallowed and nothing is written.
                String json = ConfigurationStore.getInstance().readString("friend_recommend_info");
                RecommendFriendPrefs prefs = new Gson().fromJson(json, RecommendFriendPrefs.class);
                prefs.dialogShowCount++;
                ConfigurationStore.getInstance().putString2("friend_recommend_info", new Gson().toJson(prefs));
            } catch (Exception ignored) {

            }
            ArrayMap params = EventLogger.createParams();
            params.put("jid", SessionManager.getSelfJid());
            EventLogger.getTracker().track("event_recommend_friends_popup", params);

            return;
        }

        this.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key cancels the dialog but a touch outside it does not; show is called here
        // before the dialog is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    public void configureWindow() {
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // 24dp of horizontal padding on the decor view with MATCH_PARENT width leaves a margin on
        // each side. Height follows the content, and any window error is ignored.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setGravity(Gravity.CENTER);
            try {
                Window window = this.getDialog().getWindow();
                window.getDecorView().setPadding(DimensionUtils.dpToPx(24), 0, DimensionUtils.dpToPx(24), 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            } catch (Exception ignored) {

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** Told when the dialog goes away, so the recommendation flow can move on. */
    public app.videocall.VideoChatDialog.DismissListener listener;

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; when none is set, dismissal only runs the base behaviour.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
