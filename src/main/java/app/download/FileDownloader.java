/*
 * Downloads remote files to local paths and prepares local images for upload. downloadFile streams
 * a URL into a file. download builds the target path under downloadDir and pairs the URL with a
 * DownloadFunction that calls downloadFile only when nothing is cached there. resolveImagePaths
 * copies an image into cacheDir and compresses it when its extension is a known image format. The
 * constructor subscribes a background stream whose results are discarded.
 */
package app.download;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.LogMessages;

import image.compress.CompressWorker;
import image.compress.ImageCompressor;
import image.compress.ImageFormats;

import file.util.FileDeleter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;

import schedulers.Schedulers;

import app.eventstore.CoinStoreObserver;

public final class FileDownloader {
    public String cacheDir;
    public String downloadDir;
    public String format;
    public String localPath;
    public String originalUrl;
    public String sourceUrl;
    public String thumbnailUrl;
    public String tempPath;
    public String rootPath;

    /**
     * Replaces any existing file at path, or creates missing parent folders, then copies the
     * response body in 4 KB chunks. On any failure the partial file is deleted and the exception
     * rethrown, and both streams are closed either way.
     */
    public static void downloadFile(String url, String path) throws Exception {
        File file = null;
        InputStream ins = null;
        FileOutputStream fos = null;
        try {
            file = new File(path);
            if (file.exists()) {
                file.delete();
            } else if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            ins = new URL(url).openConnection().getInputStream();
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = ins.read(buffer);
                // Any read result that is not a positive count, including -1 at end of stream,
                // ends the copy and flushes the output.
                if (read > 0) {
                    fos.write(buffer, 0, read);
                } else {
                    fos.flush();
                    return;
                }
            }
        } catch (Exception e) {
            // drop the partly written file
            if (file != null && file.exists()) {
                file.delete();
            }
            throw e;
        } finally {
            try {
                if (ins != null) {
                    ins.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception closeError) {
                LogMessages.logError(closeError);
            }
        }
    }

    public FileDownloader() {
        subscribeDownloads();
    }

    /**
     * Returns {upload path, copy path}. The copy is always made in cacheDir under the source
     * file's name. The first entry is the compressed file when compression ran and succeeded,
     * otherwise the copy. With quality set to 0 below, the size check is skipped and every
     * supported file is compressed.
     */
    public final String[] resolveImagePaths(String path) {
        File file = new File(path);
        String copyPath = this.cacheDir + File.separator + file.getName();
        String targetPath = this.cacheDir + File.separator + file.getName();
        File compressed = null;
        FileDeleter.copyFile(path, targetPath, null);
        MiApp app = MiApp.instance;
        CompressWorker.CompressOptions compressOptions = new CompressWorker.CompressOptions(app);
        compressOptions.suffix = path;
        compressOptions.quality = 0;
        compressOptions.cacheDir = this.format;
        CompressWorker compressWorker = new CompressWorker(compressOptions);
        ArrayList formats = ImageFormats.formats;
        String sourcePath = compressWorker.suffix;
        boolean supported;
        if (TextUtils.isEmpty(sourcePath)) {
            supported = false;
        } else {
            // The extension is the text after the last dot, lower-cased, so "photo.JPG" gives
            // "jpg" for the format lookup. A name with no dot is checked whole.
            String extension = sourcePath.substring(sourcePath.lastIndexOf(".") + 1, sourcePath.length());
            supported = ImageFormats.formats.contains(extension.toLowerCase());
        }
        if (supported) {
            try {
                int leastCompressSize = compressWorker.quality;
                boolean needCompress;
                if (leastCompressSize > 0) {
                    File source = new File(sourcePath);
                    // A positive threshold is in kilobytes: << 10 multiplies by 1024, so 200 means
                    // files over 204800 bytes.
                    needCompress = source.exists() && source.length() > leastCompressSize << 10;
                } else {
                    needCompress = true;
                }
                if (needCompress) {
                    compressed = new ImageCompressor(compressWorker.createCacheFile(app,
                            TextUtils.isEmpty(sourcePath) ? ".jpg" : sourcePath.substring(sourcePath.lastIndexOf("."), sourcePath.length())), sourcePath).compressToFile();
                } else {
                    compressed = new File(sourcePath);
                }
            } catch (IOException e) {
                // fall back to the copied file
            }
        }
        return new String[]{compressed != null ? compressed.getAbsolutePath() : copyPath, copyPath};
    }

    /**
     * Called from the constructor. The stream is subscribed and observed on the io scheduler, and
     * NoOpObserver drops every value and error.
     */
    public final void subscribeDownloads() {
        Observable observable = Observable.create(new CoinStoreObserver(this, 11));
        Scheduler scheduler = Schedulers.io;
        observable.subscribeOn(scheduler).observeOn(scheduler).subscribe(new NoOpObserver());
    }

    /**
     * The target is downloadDir plus the file name derived from url. Nothing is fetched here; the
     * fetch happens only when DownloadFunction.apply runs on the url.
     */
    public final ObservableSubscriber download(String url) {
        String filePath = this.downloadDir + File.separator + FileDeleter.getFileName(url);
        ObservableSource source = Observable.just(url);
        DownloadFunction function = new DownloadFunction(this, filePath, url);
        return new ObservableSubscriber<>(source, function);
    }
}
