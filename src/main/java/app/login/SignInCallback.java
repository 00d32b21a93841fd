/*
 * Callback wrapper that shows a failure toast before forwarding errors: sign_in_failed when signIn
 * is true, visitor_login_failed otherwise. Success is forwarded as null with no toast.
 */
package app.login;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.UIHelper;

import app.remote.ResultCallback;

public final class SignInCallback implements ResultCallback<Void> {
    public final ResultCallback callback;
    /**
     * Chooses which failure message onError shows.
     */
    public final boolean signIn;


    public SignInCallback(ResultCallback callback, boolean signIn) {
        this.callback = callback;
        this.signIn = signIn;
    }

    @Override
    public final void onError(String error) {
        if (signIn) {
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.sign_in_failed));
        } else {
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.visitor_login_failed));
        }
        callback.onError(error);
    }

    @Override
    public final void onSuccess(Void aVoid) {
        callback.onSuccess(null);
    }
}
