/*
 * Handles the delete-account result for the fragment. On error, it logs a failure event, hides the
 * loading state and shows a toast. On success, it logs the event, cancels notifications, clears
 * the session, resets the login channel to "visitor" and opens the login screen.
 */
package app.account;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;

import analytics.EventLogger;

import app.config2.ConfigurationStore;

import app.remote.ResultCallback;

public final class LogoutCallback implements ResultCallback {
  public final DeleteAccountFragment fragment;

  public LogoutCallback(DeleteAccountFragment deleteAccountFragment) {
    this.fragment = deleteAccountFragment;
  }

  @Override
  public final void onError(String str) {

    EventLogger.logAccountDeletionReport("fail");
    DeleteAccountFragment fragment = this.fragment;
    fragment.hideLoading();
    UIHelper.showToast(fragment.getString(R.string.log_out_failed));
  }

  @Override
  public final void onSuccess(Object obj) {
    // The success payload carries no data, so it is only cast.
    Void result = (Void) obj;
    int code = DeleteAccountFragment.defaultCode;
    DeleteAccountFragment fragment = this.fragment;
    fragment.hideLoading();
    EventLogger.logAccountDeletionReport("success");
    NotificationHelper.cancelAll();
    SessionManager.getInstance().clearSession();
    ConfigurationStore.getInstance().putString2("login_channel", "visitor");
    // If the fragment is detached, the session is still cleared, but no login screen opens.
    if (fragment.getActivity() != null) {
      MiLoginActivity.startFromSource(fragment.getActivity(), "signout");
    }
  }
}
