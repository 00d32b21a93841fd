/*
 * Maps an endpoint URL to the shared ApiService's translate call, building the request body from
 * the held params under the name "translate".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class TranslateMapper implements Function {
    /**
     * Kept by reference and read only in apply, so edits made before the stream runs are sent.
     */
    public final RequestParams params;

    public TranslateMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.translate(str, RequestBuilder.buildRequest(this.params, "translate"));
    }
}
