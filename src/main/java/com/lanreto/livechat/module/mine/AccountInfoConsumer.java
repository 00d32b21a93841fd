/*
 * Handles the account-info reply requested for the viewed user and sets the visibility of the
 * header's menu image. The menu image is shown only when result code is 1 and the first account
 * entry has an anchor account with a level above 0. Otherwise, when the code is 1, it is hidden. A
 * null reply or any other code leaves the image as it was.
 */
package com.lanreto.livechat.module.mine;

import android.view.View;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorAccount;


import io.reactivex.functions.Consumer;

public final class AccountInfoConsumer implements Consumer {
    public final DetailFragment fragment;

    public AccountInfoConsumer(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void accept(Object o) throws Exception {
        VCProto$AccountServiceResponse accountServiceResponse = (VCProto$AccountServiceResponse) o;
        // The image is only changed for result code 1, so a failed request keeps whatever
        // visibility the layout or an earlier reply set.
        if (accountServiceResponse != null && accountServiceResponse.resultCode == 1) {
            VCProto$AccountInfo accountInfo = accountServiceResponse.accountInfos[0];
            if (accountInfo != null) {
                VCProto$AnchorAccount anchorAccount = accountInfo.anchorAccount;
                // Level 0 or below counts the same as having no anchor account and falls through
                // to the hide branch.
                if (anchorAccount != null && anchorAccount.level > 0) {
                    int code = DetailFragment.defaultCode;
                    fragment.binding.headerInclude.menuImage.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached both when the first entry is null and when its anchor account is missing or
            // has a non-positive level.
            int code = DetailFragment.defaultCode;
            fragment.binding.headerInclude.menuImage.setVisibility(View.GONE);
        }
    }
}
