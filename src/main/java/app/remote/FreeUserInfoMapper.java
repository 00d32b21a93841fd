/*
 * Maps an endpoint URL to the shared ApiService's freeUserInfoV2 call; the body is built as
 * "free_call_info_v2" with null params, so this mapper holds no state.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class FreeUserInfoMapper implements Function {
    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.freeUserInfoV2(str, RequestBuilder.buildRequest(null, "free_call_info_v2"));
    }
}
