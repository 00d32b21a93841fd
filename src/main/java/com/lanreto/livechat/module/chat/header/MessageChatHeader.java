/*
 * Top bar of a chat screen. It shows the target's name, cover image and online status, and routes
 * taps by view id. The back icon finishes the activity. A root tap opens the target's user detail
 * unless the target is a service account. The report badge, once enabled by showReport, opens a
 * bottom sheet with block, report and cancel. Blocking asks for confirmation first, then sends the
 * block request with the jid captured at that moment. Report opens ReportDialog with the stored
 * cover URL. As an OnlineStatusTarget, it exposes getJid and recolors its status row through
 * setOnlineStatus. The context is expected to be a MiVideoChatActivity for finishing and for
 * showing dialogs.
 */
package com.lanreto.livechat.module.chat.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import co.weldania.xmpp.XMPPManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.module.mine.BlockDialog;
import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.UIHelper;

import helpers.GiftPayChecker;

import app.databinding.LanguageItemBinding;

import analytics.EventLogger;

import app.remote.DeleteConversationCallback;
import app.remote.RequestHelper;
import app.remote.ResultCallback;

import account.SessionManager;

import chat.status.OnlineStatusTarget;

import settings.AppSettings;
import auth.AuthManager;

import com.trello.rxlifecycle3.LifecycleTransformer;

public class MessageChatHeader extends FrameLayout implements View.OnClickListener, OnlineStatusTarget {
    /**
     * Public so subclasses such as ActivityViewHeader can compare clicked view ids against its
     * views.
     */
    public LanguageItemBinding mChatHeaderBinding;
    public String targetJid;
    /**
     * Set by setIcon and passed to ReportDialog; it stays empty until an icon is shown.
     */
    private String url = "";
    /**
     * The value "detail" makes a root tap finish this screen instead of opening another user
     * detail screen.
     */
    private String source = "";
    private int onlineStatus;

    public MessageChatHeader(Context context) {
        super(context);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mChatHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_header, this, true);
        // Only the icon and root get this listener here; showReport adds the badge later.
        mChatHeaderBinding.icon.setOnClickListener(this);
        mChatHeaderBinding.root.setOnClickListener(this);
        setBackgroundColor(getResources().getColor(R.color.dark_blue_191722));
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getTargetJid() {
        return targetJid;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mChatHeaderBinding.icon.getId()) {
            ((MiVideoChatActivity) getContext()).finish();
        } else if (v.getId() == mChatHeaderBinding.root.getId()) {
            // Requires a non-empty jid that matches none of the service number, the work info
            // title, or the pay help service name, so those accounts never open a user detail
            // screen.
            if (getContext() != null && !TextUtils.isEmpty(targetJid) && !TextUtils.equals(targetJid, AppSettings.instance
                    .getServiceNumber()) && !TextUtils.equals(targetJid, SessionManager.getInstance().getWorkInfoTitle()) && !TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())) {
                if (TextUtils.equals(getSource(), "detail")) {
                    ((MiVideoChatActivity) getContext()).finish();
                } else {
                    MiUserDetailActivity.start(getContext(), targetJid, "chatroom", UIHelper.getRoot(getContext()));
                }
            }

        } else if(v.getId() == R.id.report){
            // The sheet is shown only for a valid MiVideoChatActivity, whose fragment manager
            // hosts it.
            Activity activity = UIHelper.getActivityFromView(this);
            if(UIHelper.isValidActivity(activity) && activity instanceof MiVideoChatActivity){
                BottomSheetOptionsDialog dialog = BottomSheetOptionsDialog.newInstance();
                // The sheet calls back into invokeBottomDialog to add its buttons.
                dialog.listener = optionsDialog -> invokeBottomDialog(activity, optionsDialog);
                dialog.show(((MiVideoChatActivity) activity).getSupportFragmentManager(), "BottomSelectDialog");
            }
        }
    }

    public void setIcon(String iconUrl) {
        mChatHeaderBinding.cover.setVisibility(VISIBLE);
        GiftPayChecker.loadImage(mChatHeaderBinding.cover, iconUrl);
        url = iconUrl;
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
        // The status is stored at once so getOnlineStatus reflects it immediately. The view update
        // is posted to the UI thread. Codes: 0 is grey and offline with the container hidden, 1 is
        // green and online, and 2 is orange and busy. Any other code only hides the container and
        // leaves the avatar and text as they were.
        this.onlineStatus = onlineStatus;
        post(() -> {
            switch (onlineStatus) {
                case 0:
                    int offlineColor = MiApp.instance.getResources().getColor(R.color.grey_8d8d8d);
                    ColorDrawable offline = new ColorDrawable(offlineColor);
                    mChatHeaderBinding.avatar.setImageDrawable(offline);
                    mChatHeaderBinding.nameText.setTextColor(offlineColor);
                    mChatHeaderBinding.nameText.setText(R.string.status_offline);
                    mChatHeaderBinding.container.setVisibility(View.GONE);
                    break;
                case 1:
                    int onlineColor = MiApp.instance.getResources().getColor(R.color.green_0fcb0c);
                    ColorDrawable online = new ColorDrawable(onlineColor);
                    mChatHeaderBinding.avatar.setImageDrawable(online);
                    mChatHeaderBinding.nameText.setTextColor(onlineColor);
                    mChatHeaderBinding.nameText.setText(R.string.status_online);
                    mChatHeaderBinding.container.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    int busyColor = MiApp.instance.getResources().getColor(R.color.orange_ff5c28);
                    ColorDrawable busy = new ColorDrawable(busyColor);
                    mChatHeaderBinding.avatar.setImageDrawable(busy);
                    mChatHeaderBinding.nameText.setTextColor(busyColor);
                    mChatHeaderBinding.nameText.setText(R.string.status_busy);
                    mChatHeaderBinding.container.setVisibility(VISIBLE);
                    break;
                default:
                    mChatHeaderBinding.container.setVisibility(View.GONE);
                    break;
            }
        });
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public void setTargetName(String name) {
        mChatHeaderBinding.setLabel(name);
    }

    private static void invokeDismissDialog(BottomSheetOptionsDialog listener, View root_view) {
        // Allowing state loss lets the sheet close even after the activity has saved its state.
        listener.dismissAllowingStateLoss();
    }

    private void invokeBottomDialog(Activity context, BottomSheetOptionsDialog dialog) {
        // Adds block with a rounded top, then a divider, report with a rounded bottom, a spacer,
        // and cancel.
        dialog.addColoredButton(MiApp.instance.getResources().getString(R.string.block), view -> invokeBlockConfirm(context, view), R.color.selector_black_tint, R.drawable.dialog_bg_corner_16dp_top);
        dialog.addDivider();
        String reportStr = MiApp.instance.getResources().getString(R.string.report);
        dialog.addAccentButton(R.drawable.dialog_bg_corner_16dp_bottom, view -> invokeShowReport(context, view), reportStr);
        dialog.addSpacer();
        dialog.addCancelButton(MiApp.instance.getResources().getString(R.string.cancel), view -> invokeDismissDialog(dialog, view));
    }

    @Override
    public String getJid() {
        return targetJid;
    }

   private void invokeBlockConfirm(Activity context, View root_view){
        BlockDialog dialog = new BlockDialog();
        dialog.setArguments(new Bundle());
        dialog.clickListener = view -> invokeBlockUser(context, view);
        // The confirm dialog's click calls invokeBlockUser; the page-show event is logged each
        // time the dialog opens.
        dialog.show(((MiVideoChatActivity) context).getSupportFragmentManager(), "BlockConfirmDialog");
        EventLogger.logBlackPageShow(targetJid, "chatroom");
    }

    private void invokeBlockUser(Activity context, View root_view) {
        // An empty jid does nothing. The jid is copied so a later setTargetJid cannot change which
        // user the pending request blocks.
        if (!TextUtils.isEmpty(targetJid)) {
            EventLogger.logBlackConfirmClick(targetJid, "chatroom");
            // Binds the request to the activity's lifetime, so its callbacks stop after destroy.
            LifecycleTransformer chatContext = ((MiVideoChatActivity) context).bindUntilDestroy();
            String jid = targetJid;
            ResultCallback<Void> callBack = new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void entity) {
                    if (null != mChatHeaderBinding) {
                        // The toast names the user by the label last set through setTargetName.
                        String name = mChatHeaderBinding.label;
                        Toast.makeText(MiApp.instance, MiApp.instance.getResources().getString(R.string.block_success, name), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String message) {

                }
            };
            DeleteConversationCallback resultCallback = new DeleteConversationCallback(callBack, jid);
            RequestHelper.subscribeAndHandle(chatContext, AuthManager.blocking().blockUser(jid), resultCallback);
        }
    }

    private void invokeShowReport(Activity context, View view) {
        String targetFrom = "chatroom";
        ReportDialog reportDialog = ReportDialog.newInstance(targetJid, targetFrom, url);
        reportDialog.show(((MiVideoChatActivity) context).getSupportFragmentManager(), ReportDialog.class.getName());
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return this.source;
    }

    public void showReport() {
        // Makes the badge visible and sends its clicks to onClick.
        mChatHeaderBinding.badge.setOnClickListener(this);
        mChatHeaderBinding.badge.setVisibility(VISIBLE);
    }

    /** Fills the header's bottom sheet, for a sheet-created listener outside the header. */
    public static void invokeBottomDialog(MessageChatHeader header, Activity context, BottomSheetOptionsDialog dialog) {
        // Exposes the private sheet builder so callers outside the header get the same buttons and
        // actions.
        header.invokeBottomDialog(context, dialog);
    }

    /** The report option of the header's bottom sheet, routed through a shared click listener. */
    public static void onReportClick(MessageChatHeader header, Activity context, View view) {
        header.invokeShowReport(context, view);
    }
}
