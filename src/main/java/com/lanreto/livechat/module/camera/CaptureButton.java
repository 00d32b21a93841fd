/*
 * Turns raw touches into capture gestures. A down arms a delayed long-press task, and the matching
 * up or cancel decides whether the gesture was a tap (onCapture) or the end of a recording
 * (onRecordEnd). The longPressing flag, set only by that task, is the state that links a down with
 * its up.
 */
package com.lanreto.livechat.module.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera capture button.
 */
public class CaptureButton extends View {

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** What a tap and a long press on the button ask for. */
    public interface CaptureListener {
        /** A tap: take a picture. */
        default void onCapture() {
        }

        /** A long press began: start recording. */
        default void onRecordStart() {
        }

        /** The long press ended: stop recording. */
        default void onRecordEnd() {
        }
    }

    public boolean supportLongPress = true;
    public CaptureListener captureListener;
    /**
     * True from the moment the long-press task runs until the gesture's up or cancel; it tells
     * those handlers whether a recording is in progress.
     */
    public boolean longPressing = false;

    /**
     * Posted on each down and run only if the finger is still down when the long-press timeout
     * passes.
     */
    public final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressing = true;
            if (captureListener != null) {
                captureListener.onRecordStart();
            }
        }
    };

    public void setSupportLongPress(boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
    }

    public void setCaptureButtonListener(CaptureListener listener) {
        this.captureListener = listener;
    }

    /** A tap takes a picture; with long press on, holding records until the finger lifts. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                // Reset on every down, so a flag left over from an earlier gesture cannot turn
                // this tap into a record end.
                longPressing = false;
                if (supportLongPress) {
                    // Uses the system long-press timeout, so a hold shorter than that counts as a
                    // tap; with long press off the task is never posted and every up is a tap.
                    postDelayed(longPressTask, android.view.ViewConfiguration.getLongPressTimeout());
                }
                // Returning true on down claims the gesture, so this view receives the up or
                // cancel that follows.
                return true;
            case android.view.MotionEvent.ACTION_UP:
                // The pending task is removed first, so it cannot start a recording after the
                // finger has lifted.
                removeCallbacks(longPressTask);
                if (longPressing) {
                    longPressing = false;
                    if (captureListener != null) {
                        captureListener.onRecordEnd();
                    }
                } else {
                    // performClick keeps the standard click handling and accessibility events for
                    // the tap path only.
                    performClick();
                    if (captureListener != null) {
                        captureListener.onCapture();
                    }
                }
                return true;
            case android.view.MotionEvent.ACTION_CANCEL:
                // A cancel never counts as a tap: it only ends a recording that has already
                // started.
                removeCallbacks(longPressTask);
                if (longPressing) {
                    longPressing = false;
                    if (captureListener != null) {
                        captureListener.onRecordEnd();
                    }
                }
                return true;
            default:
                // Moves and extra pointers go to the View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
