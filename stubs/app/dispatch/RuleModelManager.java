// Stand-in for the Facebook SDK's model manager (the SDK's on-device models are not served): the tasks that wait for a model and its rule file.
package app.dispatch;

import java.io.File;

import download.AssetDownloadTask;

public final class RuleModelManager {

    public static final class ModelTask {
        public final String name;
        public final int version;
        public final String source;
        public RuleModel payload;
        public File file;
        public Runnable onReady;

        public ModelTask(String name, int version, String source) {
            this.name = name;
            this.version = version;
            this.source = source;
        }

        public static final class Downloader {
            public static void download(String uri, String name, AssetDownloadTask.Callback callback) {
                AssetDownloadTask.download(uri, name, callback);
            }
        }
    }
}
