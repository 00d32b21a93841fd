/*
 * Declares a Retrofit endpoint that POSTs a GetApisRequest to a caller-given full URL and emits
 * the GetApisResponse as an RxJava Observable.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisRequest;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ControlCenterApi {
    @POST
    Observable<ControlCenter$GetApisResponse> getApis(@Url String str, @Body ControlCenter$GetApisRequest getApisRequest);
}
