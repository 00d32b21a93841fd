/*
 * RxJava consumer that branches on kind. Kind 0 treats the target as a ViolationActivity and the
 * value as a User: it hides loading and opens the report dialog with the user's name, or an empty
 * string for a null user. Any other kind treats them as a DeleteAccountFragment and an
 * account-deletion response.
 */
package violation;

import android.content.Context;
import android.widget.Toast;

import auth.AuthManager;

import app.account.DeleteAccountFragment;
import app.account.LogoutCallback;
import app.login.SyncThenNotifyCallback;
import app.remote.RequestHelper;

import com.trello.rxlifecycle3.LifecycleTransformer;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ApplyDeleteAccountResponse;
import com.lanreto.livechat.module.violation.ViolationActivity;

import analytics.EventLogger;

import io.reactivex.functions.Consumer;

public final class ViolationResultConsumer implements Consumer {
    /**
     * Its type must match kind, or the cast in accept throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ViolationResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object res_) {
        switch (kind) {
            case 0:
                ViolationActivity activity = (ViolationActivity) target;
                User user = (User) res_;
                activity.hideLoading();
                activity.showReportDialog(user == null ? "" : user.getName());
                break;
            default:
                DeleteAccountFragment self = (DeleteAccountFragment) target;
                VCProto$ApplyDeleteAccountResponse res = (VCProto$ApplyDeleteAccountResponse) res_;
                // A null response or any result code other than 1 falls through to the failure
                // handling below.
                if (res != null) {
                    if (res.resultCode == 1) {
                        // A result of 1 disables push, with the request bound until the fragment
                        // is destroyed. The fragment registers the LogoutCallback, which is
                        // wrapped in SyncThenNotifyCallback.
                        LifecycleTransformer context = self.bindUntilDestroy();
                        LogoutCallback callback = new LogoutCallback(self);
                        self.addSubscription(callback);
                        SyncThenNotifyCallback syncCallback = new SyncThenNotifyCallback(context, callback);
                        RequestHelper.subscribe(context, AuthManager.getApi().disEnablePush(), syncCallback);
                        // Returning here skips the failure steps, so loading stays visible on this
                        // path.
                        return;
                    }
                }

                self.hideLoading();
                EventLogger.logAccountDeletionReport("fail");
                // The application instance supplies the context, so the toast does not need the
                // fragment's own.
                Context appContext = MiApp.instance;
                Toast.makeText(appContext, appContext.getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
