/*
 * Runs a face check on a bitmap and reports to a FaceCheckListener whether the photo passes.
 * upload cancels any earlier check, then subscribes to a FileEmitterProvider built around an
 * ActionDispatcher holding this object and the bitmap. The detection callbacks onDetected,
 * onNothingDetected and onError feed the callback emitter with true, false or an error. release
 * disposes the pending subscription and closes the recorder's detector.
 */
package app.upload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import app.chat.ActionDispatcher;
import detection.DetectionListener;
import detector.FrameDetector;
import emitters.FileEmitterProvider;
import facecheck.FaceCheckListener;
import io.reactivex.disposables.Disposable;
import mainthread.MainThreadScheduler;
import functions.RxConsumers;
import schedulers.Schedulers;

@SuppressLint({"MissingPermission"})
public final class PhotoUploader implements DetectionListener {
    public FrameDetector recorder;
    // The emitter that the detection callbacks write to; while it is null, those callbacks do
    // nothing.
    public FileEmitterProvider.FileEmitter<Boolean> callback;
    public Disposable pendingTask;

    @Override
    public final void onDetected() {
        if (this.callback != null) {
            this.callback.onNext(Boolean.valueOf(true));
            // Only a detection completes the stream; onNothingDetected emits false without
            // completing it.
            this.callback.onComplete();
        }
    }

    public final void upload(Bitmap bitmap, FaceCheckListener uploadCallback) {
        // This keeps at most one check pending; it also closes the recorder's detector if one is
        // set.
        release();
        // The work runs on the io scheduler, and its result or error is delivered to the callback
        // on the main thread.
        // A face passes the photo; no face, or a failed check, rejects it.
        this.pendingTask = new FileEmitterProvider<Boolean>((io.reactivex.ObservableOnSubscribe<Boolean>) new ActionDispatcher(8, this, bitmap)).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get()).subscribe(hasFace -> {
            if (hasFace) {
                uploadCallback.onFacePassed();
            } else {
                uploadCallback.onFaceRejected();
            }
        }, error -> uploadCallback.onFaceRejected(), RxConsumers.EMPTY_ACTION);
    }

    public final void release() {
        if (this.pendingTask != null) {
            this.pendingTask.dispose();
        }
        if (this.recorder != null) {
            try {
                // A failure to close is swallowed, so release still returns normally.
                this.recorder.detector.close();
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    @Override
    public final void onNothingDetected() {
        if (this.callback != null) {
            this.callback.onNext(Boolean.valueOf(false));
        }
    }

    /** A detector failure ends the check as failed. */
    @Override
    public final void onError() {
        if (this.callback != null) {
            this.callback.tryOnError(new IllegalStateException("face detection failed"));
        }
    }
}
