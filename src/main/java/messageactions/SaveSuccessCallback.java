/*
 * Receives a downloaded file's path, copies it to savePath and reports the result.
 */
package messageactions;

import file.util.FileDeleter;
import io.reactivex.functions.Consumer;

/**
 * A received picture has been downloaded (its local path arrives): copies it to the save path and
 * reports the outcome.
 */
public final class SaveSuccessCallback implements Consumer<Object> {
    public final SaveImageTask task;
    public final String savePath;

    public SaveSuccessCallback(SaveImageTask task, String savePath) {
        this.task = task;
        this.savePath = savePath;
    }

    @Override
    public void accept(Object downloadedPath) {
        // The value must be a String path or the cast throws; copyFile's boolean result picks the
        // saved or not-saved toast.
        SaveImageTask.start(FileDeleter.copyFile((String) downloadedPath, savePath, new SaveProgressCallback()));
    }
}
