/*
 * Maps a greeting list response to its greeting array and caches the array and the jid in the
 * shared state.
 */
package jalrito;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToListResponse;

import io.reactivex.functions.Function;

public final class GreetListMapper implements Function {
    public final JalriToState state;
    public final String jid;

    public GreetListMapper(JalriToState state, String jid) {
        this.state = state;
        this.jid = jid;
    }

    @Override
    public final Object apply(Object value) {
        VCProto$MsgJalriToInfo[] greetInfoList;
        VCProto$MsgJalriToListResponse response = (VCProto$MsgJalriToListResponse) value;
        JalriToState state = this.state;
        // Only resultCode 1 counts as success. A null response or any other code returns null and
        // leaves the state unchanged.
        if (response == null || response.resultCode != 1) {
            return null;
        } else {
            state.jid = this.jid;
            greetInfoList = response.greetInfos;
            state.infos = greetInfoList;
            // The same array is cached and returned, so later changes to it show in both places.
            return greetInfoList;
        }
    }
}
