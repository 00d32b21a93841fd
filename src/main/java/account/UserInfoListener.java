/*
 * A single-method interface, so a lambda can serve as this listener.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

/**
 * Told by SessionManager whenever the signed-in user's info changes.
 */
public interface UserInfoListener {
    void onUserInfoChanged(VCProto$UserInfo userInfo);
}
