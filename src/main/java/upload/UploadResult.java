/*
 * A plain holder filled by one constructor call; its fields stay public and mutable, so holders
 * can change them after creation.
 */
package upload;

/**
 * The outcome of one file upload: the file's name and type, the key the server stored it under
 * and the URL it can be fetched from.
 */
public class UploadResult {
    public String name;
    public String mimeType;
    public String key;
    public String url;

    public UploadResult(String name, String mimeType, String key, String url) {
        this.name = name;
        this.mimeType = mimeType;
        this.key = key;
        this.url = url;
    }
}
