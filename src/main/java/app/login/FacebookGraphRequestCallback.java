/*
 * Holds the login activity and a callback for a graph request; only the constructor and the two
 * fields are defined.
 */
package app.login;

import com.facebook.GraphRequest;
import com.lanreto.livechat.module.login.MiLoginActivity;

public final class FacebookGraphRequestCallback implements GraphRequest.d_2 {
    public final com.facebook.login.u_2 callback;
    public final MiLoginActivity activity;


    public FacebookGraphRequestCallback(MiLoginActivity activity, com.facebook.login.u_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
