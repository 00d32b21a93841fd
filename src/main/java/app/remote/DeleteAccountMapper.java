/*
 * Maps an endpoint URL to the shared ApiService's applyDeleteAccount call, with a body built from
 * the held params under "apply_delete_account".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class DeleteAccountMapper implements Function {
    public final RequestParams params;

    public DeleteAccountMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        // The input must be the String URL, or this cast throws ClassCastException.
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.applyDeleteAccount(str, RequestBuilder.buildRequest(this.params, "apply_delete_account"));
    }
}
