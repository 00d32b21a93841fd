package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.ControlCenter;

import mm.Body;
import mm.POST;
import mm.Url;
import io.reactivex.Observable;

/**
 * Retrofit endpoint that POSTs a GetApis request to a full URL supplied at call time.
 */
public interface ControlCenterApi {
    @POST
    Observable<ControlCenter.GetApisResponse> getApis(@Url String str, @Body ControlCenter.GetApisRequest getApisRequest);
}
