/*
 * A single-method interface, so a lambda can serve as this listener.
 */
package account;

import com.lanreto.livechat.model.UserProfile;

/**
 * Told by SessionManager when the signed-in user's profile is replaced.
 */
public interface ProfileListener {
    void onChange(UserProfile profile);
}
