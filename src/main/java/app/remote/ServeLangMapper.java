package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

/**
 * Maps a resolved URL to a get_anchor_servelangs request using the stored params.
 */
public final class ServeLangMapper implements Function {
    public final RequestParams context;

    public ServeLangMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.anchorLanguages(url, RequestBuilder.buildRequest(this.context, "get_anchor_servelangs"));
    }
}
