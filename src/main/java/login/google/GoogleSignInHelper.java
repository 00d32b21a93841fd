/*
 * Builds the Google sign-in client for an activity. Its sign-in options request an ID token for
 * the client ID held in string resources, plus the profile and email. The GoogleApiClient is
 * auto-managed, so Play services connects and disconnects it with the activity's lifecycle.
 * Connection failures go to a ConnectionFailedListener that wraps the callback.
 */
package login.google;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lanreto.live.chat.R;

public final class GoogleSignInHelper {
    public final FragmentActivity activity;

    /**
     * Only handed on to ConnectionFailedListener, so it must also be a MiLoginActivity.
     */
    public final SignInCallback listener;

    public final GoogleApiClient apiClient;

    public GoogleSignInHelper(FragmentActivity activity, SignInCallback listener) {
        this.activity = activity;
        this.listener = listener;
        final GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_service_client_id))
                .requestProfile()
                .requestEmail()
                .build();
        // enableAutoManage ties the client to this FragmentActivity's lifecycle. Because no client
        // id is given, a second auto-managed client on the same activity would clash.
        this.apiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, new ConnectionFailedListener(listener))
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();
    }

    public interface SignInCallback {

    }
}
