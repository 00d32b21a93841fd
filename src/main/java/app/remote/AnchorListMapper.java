/*
 * Maps an endpoint URL to the shared ApiService's anchorListHot call, building the body from the
 * held params under "anchor_list_hot"; RequestHelper.loadAnchorList supplies the language and
 * paging params.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class AnchorListMapper implements Function {
    public final RequestParams params;

    public AnchorListMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.anchorListHot(str, RequestBuilder.buildRequest(this.params, "anchor_list_hot"));
    }
}
