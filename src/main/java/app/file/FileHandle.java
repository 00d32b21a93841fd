/*
 * Opens a local file for reading and writing through RandomAccessFile, which throws
 * FileNotFoundException when it cannot be opened; close releases it.
 */
package app.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import storage.FileEvents;

public final class FileHandle {

    public final RandomAccessFile file;

    public FileHandle(File localFile) throws FileNotFoundException {
        file = new RandomAccessFile(localFile, "rw");
    }

    public void close() throws IOException {
        file.close();
    }

    public static final class DefaultFileHandleCallback implements FileEvents.Listener {
    }
}
