/*
 * Maps an endpoint URL to the shared ApiService's paymentReport call, building the request body
 * from the held params under the name "payment_report".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class PaymentReportMapper implements Function {
    /**
     * Kept by reference and read only when apply runs, so later edits to it are sent.
     */
    public final RequestParams params;

    public PaymentReportMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.paymentReport(str, RequestBuilder.buildRequest(this.params, "payment_report"));
    }
}
