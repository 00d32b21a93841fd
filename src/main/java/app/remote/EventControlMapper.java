/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the event control ApiService call,
 * building the request from the captured parameters under the name get_event_control.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class EventControlMapper implements Function {
    public final RequestParams context;

    public EventControlMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.eventsControl(url, RequestBuilder.buildRequest(this.context, "get_event_control"));
    }
}
