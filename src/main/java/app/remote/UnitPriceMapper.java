/*
 * Maps an endpoint URL to the shared ApiService's unitPrice call; the body is built as
 * "unit_price" with null params, so the mapper holds no state.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class UnitPriceMapper implements Function {
    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.unitPrice(str, RequestBuilder.buildRequest(null, "unit_price"));
    }
}
