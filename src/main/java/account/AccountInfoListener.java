/*
 * A single-method interface, so a lambda can serve as the listener, and it must accept a null
 * argument.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;

/**
 * Told by SessionManager whenever the account info changes (null after logout).
 */
public interface AccountInfoListener {
    void onChange(VCProto$AccountInfo accountInfo);
}
