package app.download.model;

import android.content.ContentValues;

import downloader.StringFormat;

/**
 * One byte range of a download handled by a single connection.
 */
public final class DownloadBlock {

    /**
     * The block id.
     */
    public int blockId;

    /**
     * The connection index of the block
     */
    public int index;

    /**
     * The start position of the block
     */
    public long startOffset;

    /**
     * The current downloaded position of the block
     */
    public long currentOffset;

    /**
     * The end position of the block
     */
    public long endOffset;

    /**
     * Column names here must match the stored table's schema; renaming a key breaks persistence.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", blockId);
        values.put("connectionIndex", index);
        values.put("startOffset", startOffset);
        values.put("currentOffset", currentOffset);
        values.put("endOffset", endOffset);
        return values;
    }

    @Override
    public String toString() {
        // The range prints half-open: startOffset is included, endOffset is not.
        return StringFormat.format("id[%d] index[%d] range[%d, %d) current offset(%d)", blockId, index, startOffset, endOffset, currentOffset);
    }
}
