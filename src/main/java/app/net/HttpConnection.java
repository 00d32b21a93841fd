/*
 * Opens a connection to a URL string and reports its HTTP status code.
 */
package app.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnection implements ResponseCodeProvider {
    public final URLConnection connection;

    public static final class ConnectionTag {
    }

    public HttpConnection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        // A malformed string makes the URL constructor throw MalformedURLException, an
        // IOException; openConnection does not connect yet.
        this.connection = url.openConnection();
    }

    public final int getResponseCode() throws IOException, ArrayIndexOutOfBoundsException {
        URLConnection urlConnection = this.connection;
        if (urlConnection instanceof HttpURLConnection) {
            return ((HttpURLConnection) urlConnection).getResponseCode();
        }
        // Non-HTTP connections, such as file URLs, report 0 instead of a status code.
        return 0;
    }
}
