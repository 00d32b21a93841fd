/*
 * Chat screen that hosts one message fragment for the target jid passed in the intent. startChat
 * packs the jid, source and root into the intent, and init reads them back. init puts a
 * PayHelpFragment in place for the user's own jid or the pay-help service, and a
 * MiMessageUserFragment otherwise. It then logs a page-show event when a source is given and
 * uploads attribution for anchor targets. onNewIntent swaps in the new intent and runs init again,
 * replacing the fragment. Permission results go through PermissionHelper, whose callbacks land
 * back on this activity.
 */
package com.lanreto.livechat.module.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import co.weldania.xmpp.XMPPManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;

import analytics.EventLogger;

import app.chat.message.TranslateSessionHolder;

import app.live.util.LiveUtils;

import app.databinding.ContainerBinding;

import params.EventParams;

import app.permission.PermissionDialog;

import com.lanreto.livechat.module.chat.content.user.PayHelpFragment;

import permission.PermissionHelper;

import settings.AppSettings;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

public class MiMessageChatActivity extends MiVideoChatActivity<ContainerBinding>
        implements PermissionHelper.PermissionCallback {
    public MiAbsMessageFragment fragment;
    public static final int REQUEST_NONE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    public final void init() {
        String jid = getIntent().getStringExtra("TARGET_JID");
        // Both the user's own jid and the pay-help service name open the pay-help fragment.
        if (TextUtils.equals(AppSettings.instance.getJid(), jid)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), jid)) {
            fragment = new PayHelpFragment();
        } else {
            fragment = new MiMessageUserFragment();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.chat_content, fragment, fragment.getClass().getName());
        transaction.commit();
        // Runs the replace transaction immediately, so the fragment is attached before init
        // continues.
        getSupportFragmentManager().executePendingTransactions();

        String source = getIntent().getStringExtra("SOURCE");
        // The event is only sent when a source was passed. It records whether the target is an
        // anchor and whether it is a friend.
        if (!TextUtils.isEmpty(source)) {
            String targetJid = getIntent().getStringExtra("TARGET_JID");
            EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("source", source, "target_jid", targetJid);
            params.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
            params.put("friend_state", UIHelper.isFriend(targetJid) ? "friend" :
                    "noFriend");

            EventLogger.sendEvent("event_chatroom_page_show", params);
        }


        // Attribution is uploaded only for anchor targets, and only when SessionManager.isSight()
        // is false.
        if (SessionManager.isAnchorId(jid) && !SessionManager.isSight()) {
            LiveUtils.uploadAttribution(jid, rootName, source);
        }
    }

    /**
     * Extra keys must match the ones init reads, so TARGET_JID and SOURCE are shared between the
     * two methods.
     */
    public static void startChat(Context context, String jid, String source, String rootName) {
        Intent intent = new Intent(context, MiMessageChatActivity.class);
        intent.putExtra("TARGET_JID", jid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", rootName);
        context.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void finish() {
        super.finish();
        // Clears the shared voice replay callbacks once the chat closes.
        VoiceLineReplayView.RecessionCache.recessionFuncs.clear();
        TranslateSessionHolder.getInstance();
    }

    @Override
    public final void onBackPressed() {
        // When the fragment reports it cannot go back, the press is swallowed and the activity
        // stays open.
        if (fragment.canGoBack()) {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onResume() {
        super.onResume();
        // Download subscription on the contact manager is requested again on every resume.
        TranslateSessionHolder.getInstance().getContactManager().subscribeDownloads();
    }

    /**
     * 更新intent
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init, so init reads the new jid and source rather than the
        // old ones.
        setIntent(intent);
        init();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper maps the result to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        PermissionHelper.handleResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(ArrayList<String> arrayList) {

    }

    @Override
    public final void onPermissionsDenied(ArrayList<String> arrayList) {
        // The settings dialog is shown only for permissions the system will not ask for again.
        if (PermissionHelper.isPermanentlyDenied(this, arrayList.toArray(new String[0]))) {
            PermissionDialog.show(this, arrayList, "");
        }
    }
}
