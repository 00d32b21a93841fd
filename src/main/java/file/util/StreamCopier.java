/*
 * Copies an input stream into a file, reading bufferSize bytes at a time into a buffered output
 * stream. The target is made ready first. A missing file gets its parent directories and an empty
 * file created, while an existing path must be a regular file. It returns true only when
 * preparation and the whole copy succeed, and it closes both streams once copying has started.
 */
package file.util;

import helpers.GiftPayChecker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamCopier {
    public static final int bufferSize;

    static {
        System.getProperty("line.separator");
        bufferSize = 8192;
    }

    public static boolean copyToFile(final File file, final FileInputStream inputStream) {
        boolean b;
        if (!file.exists()) {
            final File parentFile = file.getParentFile();
            int n;
            // A file with no parent path cannot be created here, so n stays 0 and the method
            // returns false.
            if (parentFile == null) {
                n = 0;
            }
            else {
                if (parentFile.exists()) {
                    b = parentFile.isDirectory();
                }
                else {
                    b = parentFile.mkdirs();
                }
                if (b) {
                    n = 1;
                }
                else {
                    n = 0;
                }
            }
            if (n != 0) {
                try {
                    b = file.createNewFile();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                    b = false;
                }
            }
            else {
                b = false;
            }
        }
        else {
            b = file.isFile();
        }
        if (b) {
            OutputStream outputStream = null;
            try {
                // Opening without append truncates existing contents, so the file ends up holding
                // exactly the stream's bytes.
                outputStream = new BufferedOutputStream(new FileOutputStream(file, false));
                final byte[] array = new byte[bufferSize];
                while (true) {
                    final int read = inputStream.read(array, 0, bufferSize);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(array, 0, read);
                }
                b = true;
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
                b = false;
            }
            finally {
                // Both streams are closed on success and on error; outputStream may still be null
                // if opening the file threw.
                GiftPayChecker.closeQuietly(inputStream, outputStream);
            }
        }
        else {
            b = false;
        }
        return b;
    }
}
