/*
 * A one-method interface whose getResponseCode may throw IOException while it obtains the code.
 */
package app.net;

import java.io.IOException;

/**
 * Something that answers a request with an HTTP status code (0 when there is none).
 */
public interface ResponseCodeProvider {
    int getResponseCode() throws IOException;
}
