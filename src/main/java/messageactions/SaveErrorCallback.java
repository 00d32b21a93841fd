/*
 * Consumes the error of a failed picture download by showing the not-saved message; the error
 * itself is not inspected.
 */
package messageactions;

import io.reactivex.functions.Consumer;

/**
 * The download of a picture to save failed: reports that it was not saved.
 */
public final class SaveErrorCallback implements Consumer<Throwable> {
    public final SaveImageTask task;

    public SaveErrorCallback(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) {
        SaveImageTask.start(false);
    }
}
