/*
 * Immutable holder for a web view page-load failure's code and description, with a toString that
 * prints both fields.
 */
package web;

/**
 * A page load failure reported by the web view: its error code and description.
 */
public final class WebError {
    public final int code;
    public final String description;

    public WebError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "WebError{code=" + code + ", description='" + description + "'}";
    }
}
