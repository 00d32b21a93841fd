/*
 * Maps an endpoint URL to the shared ApiService's updateUserLanguage call, building the request
 * body from the held params under "update_user_language".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class UpdateLanguageMapper implements Function {
    /**
     * Kept by reference and read only in apply, so edits made before the stream runs are sent.
     */
    public final RequestParams params;

    public UpdateLanguageMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.updateUserLanguage(str, RequestBuilder.buildRequest(this.params, "update_user_language"));
    }
}
