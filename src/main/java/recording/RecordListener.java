/*
 * A finished recording arrives as a BannerItem, while a cancel reports only that it happened.
 */
package recording;

import app.shop.catalog.BannerItem;

/**
 * The voice recorder view's outcome: the finger entered or left the cancel area, the recording
 * was cancelled, or it was finished.
 */
public interface RecordListener {
    void onCancelStateChanged(boolean cancel);

    void onRecordCanceled();

    void onRecordFinished(BannerItem voiceInfo);
}
