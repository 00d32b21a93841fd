/*
 * A single-method interface, so a lambda can serve as the listener, and it must accept a null
 * argument.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

/**
 * Told by SessionManager whenever the main info changes (null when it is cleared).
 */
public interface MainInfoListener {
    void onChange(VCProto$MainInfoResponse mainInfo);
}
