/*
 * Mapping step that turns a download request into a local file path. apply returns localPath, and
 * first fetches url into it through FileDownloader.downloadFile only when no file exists there. A
 * cached file is therefore reused, and a failed fetch throws out of apply.
 */
package app.download;

import file.util.FileDeleter;

import mapping.AbstractFunction;

public final class DownloadFunction extends AbstractFunction {
    public final FileDownloader owner;
    public final String localPath;
    public final String url;

    public DownloadFunction(FileDownloader owner, String localPath, String url) {
        super();
        this.owner = owner;
        this.localPath = localPath;
        this.url = url;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String input = (String) obj;
        String path = this.localPath;
        if (!FileDeleter.fileExists(path)) {
            this.owner.getClass();
            FileDownloader.downloadFile(this.url, path);
        }
        return path;
    }
}
