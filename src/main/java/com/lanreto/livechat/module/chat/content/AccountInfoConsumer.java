/*
 * Receives an account service response from an RxJava stream. When the result code is 1, it stores
 * the first returned account info on the message fragment and then calls the fragment's
 * onAccountInfoLoaded with that same object.
 */
package com.lanreto.livechat.module.chat.content;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import io.reactivex.functions.Consumer;

public final class AccountInfoConsumer implements Consumer {
    public final MiAbsMessageFragment fragment;

    public AccountInfoConsumer(MiAbsMessageFragment miAbsMessageFragment) {
        this.fragment = miAbsMessageFragment;
    }

    @Override
    public final void accept(Object result) throws Exception {
        VCProto$AccountServiceResponse accountServiceResponse = (VCProto$AccountServiceResponse) result;
        // A null response, or any result code other than 1, is ignored and the fragment keeps its
        // previous account info.
        if (accountServiceResponse != null && accountServiceResponse.resultCode == 1) {
            VCProto$AccountInfo accountInfo = accountServiceResponse.accountInfos[0];
            MiAbsMessageFragment miAbsMessageFragment = this.fragment;
            miAbsMessageFragment.accountInfo = accountInfo;
            miAbsMessageFragment.onAccountInfoLoaded(accountInfo);
        }
    }
}
