/*
 * Stream helpers: quiet closing, and a recursive routine that writes a file or a whole directory
 * tree into an open ZipOutputStream, naming each entry by its path below the starting parent.
 */
package com.lanreto.livechat.utility;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final public class IoUtils {

    /**
     * Any IOException from close is dropped silently.
     */
    public final static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try{
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public final static void closeStream(InputStream is) {
        if (is != null) {
            closeQuietly(is);
        }
    }

    public final static void addToZip(File file, ZipOutputStream stream, String parent) throws FileNotFoundException, IOException {
        // A parent "logs" and a file "a.txt" give "logs/a.txt" where the separator is "/". An
        // empty or whitespace-only parent adds no separator, and parent must be non-null.
        String name = parent + (parent.trim().length() == 0 ? "" : File.separator) + file.getName();

        // Directories get no entry of their own, so an empty directory adds nothing to the
        // archive.
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                addToZip(f, stream, name);
            }
        } else {
            InputStream is = null;
            // A fresh 1 MB buffer is allocated for each file copied.
            final byte[] buffer = new byte[1024 * 1024]; // for 1MB

            try {
                is = new BufferedInputStream(new FileInputStream(file),
                        buffer.length);

                stream.putNextEntry(new ZipEntry(name));

                int count;
                while ((count = is.read(buffer)) != -1) {
                    stream.write(buffer, 0, count);
                }
            } finally {
                closeStream(is);
            }

            stream.flush();
            // Each entry is closed before the next begins; the ZipOutputStream itself stays open
            // for the caller to finish.
            stream.closeEntry();
        }
    }

}
