/*
 * Appends each stats string from a successful SignalCallback to the shared logger's statsFile,
 * creating the file first if it is missing. Failures are ignored, and nothing happens while
 * statsFile is null.
 */
package app.live.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.signal.SignalCallback;

public final class FileLogWriter implements SignalCallback<String> {
    public final WebrtcFileLogger logger;

    public FileLogWriter(final WebrtcFileLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onFailure(final Exception ex) {
    }

    @Override
    public final void onSuccess(final String s) {
        File statsFile = logger.statsFile;
        if (statsFile != null) {
            if (!statsFile.exists()) {
                try {
                    logger.statsFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            statsFile = logger.statsFile;
            try {
                // The writer is opened in append mode and closed on every call, so each result
                // goes to the end of the file and no writer stays open between callbacks.
                FileWriter fw = new FileWriter(statsFile, true);
                fw.append(s);
                fw.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

}
