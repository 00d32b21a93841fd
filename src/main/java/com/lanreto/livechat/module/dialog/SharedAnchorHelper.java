/*
 * Entry points for the shared-anchor flow. When the chat connection is up, checkClipboard runs
 * ClipboardFriendInviteHandler once over a single empty value. That handler may call back into
 * showSharedAnchorDialog, which loads the user's profile asynchronously and then shows
 * SharedAnchorDialog in the calling activity.
 */
package com.lanreto.livechat.module.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;
import com.lanreto.livechat.module.upgrade.migrate.ClipboardHelper;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Objects;

import io.reactivex.Observable;
import app.remote.ErrorConsumer;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.remote.ResultCallback;
import app.remote.UserConsumer;
import app.remote.UserErrorConsumer;
import app.remote.UserLoader;
import app.remote.RequestHelper;

public final class SharedAnchorHelper {

    public static void checkClipboard(Context context) {
        // Splash and live screens never trigger the check.
        if (context instanceof MiSplashActivity || context instanceof MiLiveActivity) return;
        // The check also needs a connected, authenticated XMPP session; otherwise it returns
        // without touching the clipboard.
        if (XMPPManager.shared().getConnection() == null || !XMPPManager.shared().isConnectedAndAuthenticated())
            return;

        ClipboardHelper clipboardHelper = new ClipboardHelper(context);
        // The empty string is only a trigger; the handler reads the clipboard itself and ignores
        // this value.
        Observable source = Observable.just("");
        ClipboardFriendInviteHandler handler = new ClipboardFriendInviteHandler(clipboardHelper, context);
        RequestHelper.subscribe(new ObservableMap<>(source, handler), new com.facebook.StreamChecks(15), new ErrorConsumer(17));
    }

    public static void showSharedAnchorDialog(Context context, String userId) {
        // Load errors are ignored, so nothing is shown when the user cannot be fetched.
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onError(String s) {
            }

            @Override
            public final void onSuccess(Object obj) {
                User user = (User) obj;
                Objects.toString(user);
                // The context is checked when the result arrives, because the activity may have
                // closed during the load. Other kinds of context get no dialog.
                if (context instanceof FragmentActivity && UIHelper.isValidActivity(context)) {
                    UserProfile profile = UserProfile.fromUser(user);
                    int dialogFlag = SharedAnchorDialog.DEFAULT_VALUE;
                    Bundle bundle = new Bundle();
                    // The profile is passed to the dialog as a parcelable under EXTRA_USER.
                    bundle.putParcelable("EXTRA_USER", profile);
                    SharedAnchorDialog dialog = new SharedAnchorDialog();
                    dialog.setArguments(bundle);
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "SharedAnchorDialog");
                }
            }
        };
        Observable source = Observable.just(userId);
        UserLoader loader = new UserLoader();
        RequestHelper.subscribe(new ObservableMap<>(source, loader), new UserConsumer(callback),
                new UserErrorConsumer(callback));
    }
}
