/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the SMS sync ApiService call, building
 * the request from the captured parameters under the name sync_sms.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class SyncSmsMapper implements Function {
    public final RequestParams context;

    public SyncSmsMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.smsSync(url, RequestBuilder.buildRequest(this.context, "sync_sms"));
    }
}
