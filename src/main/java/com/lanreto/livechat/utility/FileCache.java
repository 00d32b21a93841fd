/*
 * A process-wide disk cache that maps each URL to a file in a "caches" folder under the app's
 * cache directory. getInstance lazily builds the single instance, and its constructor reads
 * MiApp.instance, so the application object must exist first. hashKey turns a URL into a hex
 * digest that serves as the file name, and openStream opens that file for reading. getFileName
 * applies the same hashing to keys that may be null.
 */
package com.lanreto.livechat.utility;

import android.content.Context;

import com.lanreto.livechat.MiApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileCache {
    public static FileCache instance;

    public final static FileCache getInstance() {
        // The check runs twice so that the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized(FileCache.class) {
                if (instance == null) {
                    instance = new FileCache();
                }
            }
        }

        return instance;
    }

    public final static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try{
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final File directory;

    public FileCache() {
        final Context context = MiApp.instance;

        directory = new File(context.getCacheDir(), "caches");
        // The folder is created up front; mkdirs returning false because the folder already exists
        // does no harm here.
        directory.mkdirs();
    }

    /**
     * A FileNotFoundException means nothing is stored under this URL. On success the caller owns
     * the stream and must close it.
     */
    public final FileInputStream openStream(String url) throws FileNotFoundException {
        String key = hashKey(url);
        File file = new File(directory, key);
        FileInputStream fis = new FileInputStream(file);

        return fis;
    }

    /** The cache file name for a key; a null key (no server config yet) has a name too. */
    public static String getFileName(String key) {
        // String.valueOf turns null into "null", so a null key shares its file with the literal
        // key "null".
        return hashKey(String.valueOf(key));
    }

    public static String hashKey(String url) {
        String hash = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(url.getBytes());

            byte[] raw = digest.digest();
            StringBuilder sb = new StringBuilder();

            // Each byte becomes two lowercase hex characters, and 0x0A gives "a", padded to "0a",
            // so names have a fixed length.
            for (byte b : raw) {
                String h = Integer.toHexString(b & 0xFF);

                if (h.length() == 1) {
                    sb.append('0');
                }

                sb.append(h);
            }

            hash = sb.toString();
        }
        catch(NoSuchAlgorithmException e) {
            // Without the digest, the name falls back to the decimal String.hashCode, which may
            // carry a leading minus sign.
            hash = String.valueOf(url.hashCode());
        }

        return hash;
    }
}
