/*
 * Retrofit interface for a streamed GET to a full URL supplied at call time, carrying a string tag
 * on the request.
 */
package app.remote;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface ApiRequestService {
    @GET
    @Streaming
    Observable<ResponseBody> fetchUrl(@Url String str, @Tag String str2);
}
