/*
 * Supplies the copy callback for a target that already exists, and does nothing in that case.
 */
package messageactions;

import file.util.FileDeleter;

/**
 * The copy of a picture into the saved pictures' folder; a picture saved before stays as it is.
 */
public final class SaveProgressCallback implements FileDeleter.FileCallback {
    @Override
    public void onTargetExists() {
    }
}
