/*
 * Loads line-based word lists from a zip cached under the app's files directory.
 * loadCachedWordFilter uses the cached zip only when the path and MD5 recorded in
 * ConfigurationStore still match the file on disk. It then fills the static lists and settings of
 * ReceiptStatusFactory; otherwise it stores 0 under wordfilter_version. Fetching and downloading
 * go through RequestHelper, with the real steps in the mapping function and handlers passed to it.
 */
package com.lanreto.livechat.utility;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SensitiveInfo;
import com.lanreto.livechat.module.chat.content.user.MessageTaskFunction;

import app.config2.ConfigurationStore;
import sensitive.ReceiptStatusFactory;
import io.reactivex.Observable;
import app.remote.RequestHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class WordFilterUtils {
    public static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Deletes children first, because File.delete fails on a directory that is not empty. If
     * listFiles returns null the children are skipped but the delete is still tried; failures are
     * not reported.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (!file.isDirectory()) {
                file.delete();
                return;
            }
            File[] fileArrListFiles = file.listFiles();
            if (fileArrListFiles != null) {
                for (File file2 : fileArrListFiles) {
                    if (file2 != null) {
                        deleteRecursively(file2);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Emits a single empty string and maps it with a MessageTaskFunction built from sensitiveInfo;
     * the work happens in that function and in the handlers given to RequestHelper.subscribe.
     */
    public static void downloadWordFilter(VCProto$SensitiveInfo sensitiveInfo) {
        RequestHelper.subscribe(new ObservableMap<>(Observable.just(""), new MessageTaskFunction(sensitiveInfo, 4)), new com.facebook.StreamErrorHandlers(25), new com.facebook.StreamSteps(27));
    }

    public static void fetchWordFilterInfo() {
        RequestHelper.subscribe(new ObservableMap<>(Observable.just(""), new com.facebook.StreamSteps(7)), new com.facebook.ExecutorStreamSteps(22), new com.facebook.StreamSources(29));
    }

    public static String getWordFilterDir() {
        return androidx.appcompat.widget.TextJoin.appendAndBuild(new StringBuilder().append(MiApp.instance.getFilesDir().getPath()), File.separator, "wordfilter");
    }

    /**
     * For i2 = 3 this gives the word filter directory followed by wordfilter3.zip.
     */
    public static String getWordFilterZipPath(int i2) {
        return getWordFilterDir() + File.separator + "wordfilter" + i2 + ".zip";
    }

    public static void loadCachedWordFilter(VCProto$SensitiveInfo sensitiveInfo) {
        if (sensitiveInfo == null) {
            return;
        }
        String strReadString = ConfigurationStore.getInstance().readString("wordfilter_path");
        String strReadString2 = ConfigurationStore.getInstance().readString("wordfilter_md5");
        boolean z = false;
        // The cache counts as valid only when both keys are stored, the file exists and its MD5
        // matches the stored one, ignoring case.
        if (strReadString != null && strReadString2 != null) {
            File file = new File(strReadString);
            if (file.exists()) {
                String strFileMd5 = MediaUtils.fileMd5(strReadString);
                if (strFileMd5 != null && strFileMd5.equalsIgnoreCase(strReadString2)) {
                    z = true;
                }
            }
        }
        if (z) {
            File file2 = new File(strReadString);
            // Each entry name from sensitiveInfo is read from the same zip as its own list of
            // lines.
            ReceiptStatusFactory.primaryWords = readWordFilterEntry(file2, sensitiveInfo.primaryEntry);
            ReceiptStatusFactory.secondaryWords = readWordFilterEntry(file2, sensitiveInfo.secondaryEntry);
            ReceiptStatusFactory.tertiaryWords = readWordFilterEntry(file2, sensitiveInfo.tertiaryEntry);
            ReceiptStatusFactory.mode = sensitiveInfo.mode;
            ReceiptStatusFactory.option = sensitiveInfo.option;
            return;
        }
        ConfigurationStore.getInstance().putInt2(0, "wordfilter_version");
    }

    /**
     * Returns one element per line of the named entry, with line breaks removed and text decoded
     * in the default charset. Any failure, such as a missing entry or an unreadable zip, is
     * printed and returns the lines read so far, which may be none.
     */
    public static ArrayList readWordFilterEntry(File file, String str) {
        ArrayList arrayList = new ArrayList();
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        try {
            ZipFile zipFile = new ZipFile(file);
            inputStream = zipFile.getInputStream(zipFile.getEntry(str));
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                arrayList.add(line);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeStream(inputStream);
        }
        return arrayList;
    }
}
