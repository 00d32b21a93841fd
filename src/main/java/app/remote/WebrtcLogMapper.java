/*
 * Maps an endpoint URL to the shared ApiService's webrtcLogCollection call, building the request
 * body from the held params under "collect_webrtc_log".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class WebrtcLogMapper implements Function {
    /**
     * Kept by reference and read only in apply, so edits made before the stream runs are sent.
     */
    public final RequestParams params;

    public WebrtcLogMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.webrtcLogCollection(str, RequestBuilder.buildRequest(this.params, "collect_webrtc_log"));
    }
}
