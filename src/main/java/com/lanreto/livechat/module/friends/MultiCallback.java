/*
 * One class that plays three callback roles, chosen by constructor and mode. As an RxJava Consumer
 * in mode 0, it handles a failed friend-request send. In every other mode, it handles a successful
 * WebRTC log upload: it removes the log's key from two preference stores and deletes the file. As
 * a Play Services OnSuccessListener, it passes vision detection results to the detector's
 * listener. The three fields are untyped and cast per mode, so the constructor arguments must be
 * in the order the mode expects.
 */
package com.lanreto.livechat.module.friends;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionResponse;

import analytics.EventLogger;
import app.live.util.WebrtcFileLogger;
import app.live.util.WebrtcLogUploader;
import detector.FrameDetector;
import detection.DetectionListener;
import vision.detect.VisionDetector;
import app.remote.ResultCallback;

import java.io.File;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class MultiCallback implements Consumer, OnSuccessListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For mode 0 (see sendFriendRequest): first is fromJid, second is targetJid and third is the
     * optional ResultCallback.
     */
    public MultiCallback(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets mode 1 and puts the key in first, the uploader in second and the file in third; accept
     * reads only the key and the file.
     */
    public MultiCallback(WebrtcLogUploader logUploader, String logKey, File logFile) {
        this.mode = 1;
        this.second = logUploader;
        this.first = logKey;
        this.third = logFile;
    }

    @Override
    public void accept(Object arg1) {
        switch (this.mode) {
            case 0: {
                String fromJid = (String) this.first;
                String targetJid = (String) this.second;
                ResultCallback callback = (ResultCallback) this.third;
                // In mode 0 the argument is the stream's error. The failure is logged as an
                // unsuccessful result with its text, then reported to the callback if one was
                // given.
                final Throwable throwable = (Throwable) arg1;
                EventLogger.logSendAddfriendRequestResult(fromJid, targetJid, false, throwable.toString());
                throwable.printStackTrace();
                if (callback != null) {
                    callback.onError("response error:" + throwable.toString());
                }
                return;
            }
            default: {
                final String logKey = (String) this.first;
                final File logFile = (File) this.third;
                final VCProto$WebrtcLogCollectionResponse response = (VCProto$WebrtcLogCollectionResponse) arg1;
                Objects.toString(response);
                // The key is removed from both the logger's preferences and the uploading store,
                // so the log is no longer tracked anywhere.
                WebrtcFileLogger.getPreferences().edit().remove(logKey).apply();
                logFile.delete();
                // commit writes the uploading store synchronously, while the logger store above
                // uses asynchronous apply.
                MiApp.instance.getSharedPreferences("LiveLoggerUploading", Context.MODE_PRIVATE)
                        .edit()
                        .remove(logKey)
                        .commit();
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object arg1) {
        VisionDetector visionDetector = (VisionDetector) this.first;
        FrameDetector frameDetector = (FrameDetector) visionDetector;
        List results = (List) arg1;
        DetectionListener listener = frameDetector.listener;
        if (listener != null && results.size() > 0) {
            listener.onDetected();
        } else if (listener != null) {
            listener.onNothingDetected();
        }
        visionDetector.processLatestFrame();
    }
}
