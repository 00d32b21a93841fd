/*
 * Removes blocked users from the captured response. apply ignores its string input and rebuilds
 * response.items without any item whose id RequestHelper reports as blocked. It returns the same
 * response object, changed in place.
 */
package app.zenbevan;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import app.remote.RequestHelper;

public final class MatchListFilter implements Function {
    public final MatchAnchorViewModel viewModel;
    public final VCProto$MatchAnchorListResponse response;

    public MatchListFilter(MatchAnchorViewModel viewModel, VCProto$MatchAnchorListResponse response) {
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String value = (String) obj;
        VCProto$MatchAnchorListResponse response = this.response;
        // A null response or null item array is returned as is. Otherwise order is kept: items a,
        // b, c with b blocked become a, c, and an empty array stays empty.
        if (!(response == null || response.items == null)) {
            ArrayList list = new ArrayList<>();
            for (VCProto$MatchAnchorItem item : response.items) {
                if (!RequestHelper.isUserBlocked(item.id)) {
                    list.add(item);
                }
            }
            response.items = (VCProto$MatchAnchorItem[]) list.toArray(new VCProto$MatchAnchorItem[list.size()]);
        }
        return response;
    }
}
