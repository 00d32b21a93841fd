/*
 * Maps a finished upload of a report image into a report submission. It hashes and deletes the
 * local file, then sends the report with the upload's key and the md5Hex digest on the io
 * scheduler, ignoring the outcome; this happens only when the network is up and the session is
 * authenticated. Otherwise it only shows a no-network toast. The upload result passes through
 * unchanged.
 */
package app.live.util;

import camera.CameraRenderer2;
import android.widget.Toast;

import androidx.activity.MiscHelpers;
import auth.AuthManager;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import upload.UploadResult;

import java.io.File;

public final class ReportSubmitter implements Function {
    public final CameraRenderer2.BitmapCallback callback;
    public final File file;
    public final String property;
    public final String reporter;
    public final String source;
    public final String url;
    public final String type;
    public final String reportedName;

    public ReportSubmitter(CameraRenderer2.BitmapCallback callback, File file, String property, String reporter,
                           String source, String url, String type, String reportedName) {
        this.callback = callback;
        this.file = file;
        this.property = property;
        this.reporter = reporter;
        this.source = source;
        this.url = url;
        this.type = type;
        this.reportedName = reportedName;
    }

    @Override
    public final Object apply(Object obj) {
        UploadResult uploadResult = (UploadResult) obj;
        File file = this.file;
        // The digest must be taken before delete, since it needs the file; the file is deleted
        // whether or not the report is sent.
        String fileDigest = MiscHelpers.md5Hex(file);
        file.delete();
        String fileKey = uploadResult.key;
        String str5 = MiApp.instance.getResources().getString(R.string.error_no_network_des);

        if (DimensionUtils.isNetworkAvailable(MiApp.instance) && AuthManager.getSession().isAuthenticated()) {
            Completable report = AuthManager.getMonitorApi().reportMonitor(property, reporter, fileKey,
                    "com.lanreto.live.chat", 24, source, url, type, reportedName, fileDigest);
            Scheduler scheduler = Schedulers.io();
            report.subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe(new EmptyAction(), new IgnoreErrorConsumer());
        } else {
            Toast.makeText(MiApp.instance, str5, Toast.LENGTH_SHORT).show();
        }
        return uploadResult;
    }
}
