/*
 * Immutable response summary whose count arrives as a string and is parsed in the constructor.
 */
package app.model2;

public final class ResponseInfo {

    public final String title;
    public final String subtitle;
    public final int count;
    public final String url;

    public ResponseInfo(String title, String subtitle, String count, String url) {
        this.title = title;
        this.subtitle = subtitle;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric count such as
        // "12a", so construction fails.
        this.count = Integer.valueOf(count);
        this.url = url;
    }

}
