// Stand-in for the Facebook SDK's model file download task (the SDK's on-device models are not served): a download finds the named file in the model directory, where an earlier run or a test left it; no model server is reachable here.
package download;

import java.io.File;

public final class AssetDownloadTask {
    public interface Callback {
        void onDownloaded(File file);
    }

    /** Where downloaded model and rule files are kept; null until the app sets it. */
    public static File directory;

    public static void download(String uri, String name, Callback callback) {
        File dir = directory;
        if (dir == null || uri == null || name == null) {
            return;
        }
        File file = new File(dir, name);
        if (file.isFile()) {
            callback.onDownloaded(file);
        }
    }
}
