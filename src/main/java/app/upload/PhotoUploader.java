package app.upload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import app.base.callback.DetectionListener;
import app.base.callback.UploadCallback;
import emitters.FileEmitterProvider;
import app.media.FrameDetector;
import app.network.ImageFileEmitter;
import io.reactivex.disposables.Disposable;
import mainthread.MainThreadScheduler;
import functions.RxConsumers;
import schedulers.Schedulers;
import task.BitmapTask;

@SuppressLint({"MissingPermission"})
public final class PhotoUploader implements DetectionListener {
    public FrameDetector recorder;
    public ImageFileEmitter<Boolean> callback;
    public Disposable pendingTask;

    @Override
    public final void start() {
        if (this.callback != null) {
            ((FileEmitterProvider.FileEmitter) this.callback).emit(Boolean.valueOf(true));
            ((FileEmitterProvider.FileEmitter) this.callback).complete();
        }
    }

    public final void upload(Bitmap bitmap, UploadCallback uploadCallback) {
        // Releasing first disposes any earlier upload and closes the recorder, so only one upload
        // is pending at a time.
        release();
        // The work runs on the io scheduler, and its result or error is delivered to the callback
        // on the main thread.
        this.pendingTask = new FileEmitterProvider<>(new BitmapTask(8, this, bitmap)).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get()).subscribe(uploadCallback::onUploadFinished, uploadCallback::onUploadFailed, RxConsumers.EMPTY_ACTION);
    }

    public final void release() {
        if (this.pendingTask != null) {
            this.pendingTask.dispose();
        }
        if (this.recorder != null) {
            try {
                // Errors from closing are swallowed, so release still finishes when the resource
                // is already closed.
                this.recorder.resource.close();
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    @Override
    public final void stop() {
        if (this.callback != null) {
            ((FileEmitterProvider.FileEmitter) this.callback).emit(Boolean.valueOf(false));
        }
    }
}
