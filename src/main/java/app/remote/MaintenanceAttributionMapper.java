/*
 * Rx mapping step that takes a resolved endpoint URL string and returns a service call. Mode 0
 * requests maintenance status, built from the stored params under "maintenance_status". Every
 * other mode requests the attribution result under "get_attribution".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class MaintenanceAttributionMapper implements Function {
    public final int mode;
    public final RequestParams params;

    public MaintenanceAttributionMapper(RequestParams requestParams, int i) {
        this.mode = i;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        RequestParams requestParams = this.params;
        // Only mode 0 is special; any other value, for example 1, takes the attribution branch.
        switch (i) {
            case 0: {
                String str = (String) obj;
                ApiService apiService = ApiClientFactory.getApiService();
                int signType = RequestFactory.DEFAULT_TYPE;
                return apiService.maintenanceStatus(str, RequestBuilder.buildRequest(requestParams, "maintenance_status"));
            }
            default: {
                String str = (String) obj;
                ApiService apiService = ApiClientFactory.getApiService();
                int signType = RequestFactory.DEFAULT_TYPE;
                return apiService.getAttributionResult(str, RequestBuilder.buildRequest(requestParams, "get_attribution"));
            }
        }
    }
}
