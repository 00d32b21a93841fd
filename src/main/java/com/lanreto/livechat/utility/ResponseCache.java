/*
 * A process-wide disk cache for response bytes, kept in a "response" folder under the app's cache
 * directory. hashKey turns each URL into a hex file name, and readBytes loads that file through
 * openStream. saveAsync hands the URL and bytes to a FileSaveAction run on the io scheduler.
 * getInstance lazily builds the single instance, and the constructor reads MiApp.instance, so the
 * application object must exist first.
 */
package com.lanreto.livechat.utility;

import android.content.Context;

import com.lanreto.livechat.MiApp;

import profile.FileSaveAction;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

public final class ResponseCache {
    public static ResponseCache instance;

    public final static ResponseCache getInstance() {
        if (instance == null) {
            // The lock is taken only while no instance exists; the inner check stops two racing
            // threads from each creating one.
            synchronized(ResponseCache.class) {
                if (instance == null) {
                    instance = new ResponseCache();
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

    public ResponseCache() {
        final Context context = MiApp.instance;

        directory = new File(context.getCacheDir(), "response");
        // Created up front so that reads and saves find the folder.
        directory.mkdirs();
    }

    /**
     * Throws FileNotFoundException on a cache miss; the caller closes the returned stream.
     */
    public final FileInputStream openStream(String url) throws FileNotFoundException {
        String key = hashKey(url);
        File file = new File(directory, key);
        FileInputStream fis = new FileInputStream(file);

        return fis;
    }

    public static String hashKey(String url) {
        String hash = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(url.getBytes());

            byte[] raw = digest.digest();
            StringBuilder sb = new StringBuilder();

            // Each byte becomes two lowercase hex characters, with 0x0A padded to "0a", which
            // gives fixed-length names.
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
            // Falls back to the decimal String.hashCode, which may carry a leading minus sign.
            hash = String.valueOf(url.hashCode());
        }

        return hash;
    }

    public final byte[] readBytes(String url) {
        FileInputStream fis = null;
        ByteArrayOutputStream baos;

        try {
            fis = openStream(url);
            // available() only sets the starting capacity; the buffer grows as 4 KB chunks arrive,
            // so the whole file is read either way.
            baos = new ByteArrayOutputStream(fis.available());

            final byte[] b = new byte[1024 * 4];
            int n;

            while ((n = fis.read(b)) != -1) {
                baos.write(b, 0, n);
            }

            // A miss or read error returns null instead of throwing, so callers must check for
            // null; the stream is closed in every case.
            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }

        return null;
    }

    public final void saveAsync(String url, byte[] bytes) {
        // FileSaveAction receives this cache, the URL and the bytes, and runs only when the
        // Completable is subscribed.
        Completable completable = Completable.create(new FileSaveAction(this, url, bytes));
        Scheduler scheduler = Schedulers.io();

        // Subscription and observation both use the io scheduler, so the caller returns at once.
        // EmptyObserver discards completion and any error, so a failed save goes unreported.
        completable
        .subscribeOn(scheduler)
        .observeOn(scheduler)
        .subscribe(new EmptyObserver());
    }
}
