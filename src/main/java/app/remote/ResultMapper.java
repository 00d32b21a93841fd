/*
 * Chooses one of three stream steps by variant. Variant 0 issues the web jump info request for a
 * URL with no parameters. Variant 1 expands an anchor info array into one emission per element.
 * Other variants copy flags from a login response into ConfigurationStore and apply its user
 * status before passing the response on.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;

import java.util.Objects;

import accountstatus.AppConfigHelper;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import livechat.request.RequestBuilder;
import app.config2.ConfigurationStore;

public final class ResultMapper implements Function {
    public final int variant;

    public ResultMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            case 0: {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = RequestFactory.DEFAULT_TYPE;
                return apiService.webJumpInfo(url, RequestBuilder.buildRequest(null, "web_jump_info"));
            }
            case 1:
                // Intended for flatMap; an empty array yields an observable that completes without
                // emitting anything.
                return Observable.fromArray((VCProto$AnchorInfo[]) object);
            default: {
                VCProto$LoginResponse response = (VCProto$LoginResponse) object;
                // A null response is passed on without touching the store.
                if (response != null) {
                    ConfigurationStore.getInstance().putBoolean2("is_sight", response.firstLogin);
                    ConfigurationStore.getInstance().putBoolean2("is_show_vip", response.forceUpdate);
                    // putInt2 takes the value first and the key second, the reverse of the
                    // putBoolean2 calls above.
                    ConfigurationStore.getInstance().putInt2(response.timeout, "home_tab_order");
                    AppConfigHelper.applyUserStatus(response.userStatus);
                }
                Objects.toString(response != null ? Boolean.valueOf(response.forceUpdate) : "response is null");
                return response;
            }
        }
    }
}
