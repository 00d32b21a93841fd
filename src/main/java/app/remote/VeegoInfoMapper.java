/*
 * Maps a resolved endpoint URL string to a veegoInfo call, with the request built from null params
 * under "veegoInfo".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class VeegoInfoMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int signType = RequestFactory.DEFAULT_TYPE;
        return apiService.veegoInfo(str, RequestBuilder.buildRequest((RequestParams) null, "veegoInfo"));
    }
}
