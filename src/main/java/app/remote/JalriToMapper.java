/*
 * Maps an endpoint URL to the shared ApiService's msgJalriToReply call, with a body built from the
 * held params under "user_msg_auto_greet"; RequestDispatcher routes this name there too.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class JalriToMapper implements Function {
    public final RequestParams params;

    public JalriToMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.msgJalriToReply(str, RequestBuilder.buildRequest(this.params, "user_msg_auto_greet"));
    }
}
