/*
 * Collects WebRTC log lines to files. onLogMessage formats each line and, when logging is enabled
 * and a handler exists, posts it to the handler as a message. flushToFile appends the in-memory
 * buffer to logFile and empties it. zipLogFolder packs a log directory into a sibling zip and then
 * deletes the directory.
 */
package app.live.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionProperty;
import com.lanreto.livechat.utility.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.zip.ZipOutputStream;

import org.webrtc.Loggable;
import org.webrtc.Logging;

import file.util.FileDeleter;

public final class WebrtcFileLogger implements Loggable {

    public final StringBuilder buffer = new StringBuilder();

    private static final int MESSAGE_TYPE_FLUSH = 0x10;

    public LogHandler handler;
    public File logDir;
    public File logFile;
    public File statsFile;

    public File zipFile;
    public VCProto$WebrtcLogCollectionProperty collectionProperty;
    public boolean enabled;


    public static SharedPreferences getPreferences() {
        return MiApp.instance.getSharedPreferences("LiveLogger", Context.MODE_PRIVATE);
    }

    public static void flushToFile(final WebrtcFileLogger logger) {
        try {
            // Nothing is written until logFile is set, and the buffer is kept for a later call.
            if (logger.logFile == null || logger.buffer == null) {
                return;
            }

            if (logger.buffer.length() > 0) {
                try {
                    Writer writer = new FileWriter(logger.logFile, true);
                    writer.append(logger.buffer.toString());
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs after the write attempt whether or not it succeeded, so each flush empties
                // the buffer.
                logger.buffer.delete(0, logger.buffer.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void zipLogFolder(String logDir) {
        File originFolder = new File(logDir);
        // For example, the folder a/logs is zipped to a/logs.zip.
        File zipFile = new File(logDir + ".zip");

        ZipOutputStream zipOutputStream = null;

        try {

            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1024 * 1024));

            IoUtils.addToZip(originFolder, zipOutputStream, "");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(zipOutputStream);
        }

        // The folder is deleted even if zipping threw, since the catch does not return.
        FileDeleter.deleteRecursively(originFolder);

        zipFile.length();
    }

    @Override
    public void onLogMessage(String msg, Logging.Severity severity, String tag) {
        // For example, severity LS_INFO, tag "PC" and message "ok" give "[LS_INFO] (PC) ok".
        final String content = "[" + severity + "] (" + tag + ") " + msg;

        try {
            // When logging is disabled or there is no handler, the line is dropped.
            if (enabled && handler != null) {
                final Message newMsg = Message.obtain();
                newMsg.what = MESSAGE_TYPE_FLUSH;
                newMsg.obj = content;

                handler.sendMessage(newMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
