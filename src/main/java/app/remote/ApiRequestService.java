package app.remote;

import io.reactivex.Observable;

import rest.GET;
import rest.Streaming;
import rest.Tag;
import rest.Url;

/**
 * Streams the body of an arbitrary URL, passing a tag with the request.
 */
public interface ApiRequestService {
    @GET
    @Streaming
    Observable<okhttp3.d0_2> fetchUrl(@Url String str, @Tag String str2);
}
