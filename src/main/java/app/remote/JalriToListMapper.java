/*
 * Maps an endpoint URL to the shared ApiService's msgJalriToList call, with a body built from the
 * held params under "msg_auto_greet_list"; RequestDispatcher routes the same name to the same
 * call.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class JalriToListMapper implements Function {
    public final RequestParams params;

    public JalriToListMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.msgJalriToList(str, RequestBuilder.buildRequest(this.params, "msg_auto_greet_list"));
    }
}
