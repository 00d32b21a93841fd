/*
 * An IOException for a rejected HTTP response code. Its message embeds the code and both header
 * maps as StringFormat renders them.
 */
package download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import downloader.StringFormat;

public final class ResponseCodeException extends IOException {

    /** The response code that was rejected. */
    public final int responseCode;

    public ResponseCodeException(
            int responseCode,
            Map<String, List<String>> requestHeaders,
            Map<String, List<String>> responseHeaders) {
        super(StringFormat.format(
                "response code error: %d, \n request headers: %s \n response headers: %s",
                responseCode, requestHeaders, responseHeaders));
        this.responseCode = responseCode;
        copyHeaders(requestHeaders);
        copyHeaders(requestHeaders);
    }

    /**
     * Builds a new HashMap with a new ArrayList per key, so later changes to the source lists
     * don't show in the copy. A null value list makes the ArrayList constructor throw.
     */
    public static HashMap<String, List<String>> copyHeaders(Map<String, List<String>> headers) {
        HashMap<String, List<String>> copy = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }
}
