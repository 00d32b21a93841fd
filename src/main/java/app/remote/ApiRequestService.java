package app.remote;

import app.network.MessageService;

import rest.GET;
import rest.Streaming;
import rest.Tag;
import rest.Url;
import okhttp3.ResponseBody;

/**
 * Streams the body of an arbitrary URL, passing a tag with the request.
 */
public interface ApiRequestService {
    @GET
    @Streaming
    MessageService<ResponseBody> fetchUrl(@Url String str, @Tag String str2);
}
