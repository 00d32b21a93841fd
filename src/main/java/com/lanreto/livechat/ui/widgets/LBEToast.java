/*
 * Shows a short, centred message from the toast layout bound through TitleItemBinding, in one of
 * two ways. createToast builds a platform Toast that uses the layout as its custom view and
 * returns it unshown. ToastWindow gives BaseFloatWindow an overlay window's layout params and the
 * same layout as its view. Each show schedules hide after a delay on a handler.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.TitleItemBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

public final class LBEToast {

    /**
     * The text comes from a string resource, and duration goes straight to Toast.setDuration. The
     * caller must still call show().
     */
    public static Toast createToast(Context context, int resId, int duration) {
        String text = context.getString(resId);
        TitleItemBinding vb = (TitleItemBinding) DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.toast, null));
        vb.setTitle(text);
        Toast toast = new Toast(context);
        toast.setView(vb.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);

        return toast;
    }

    public static class ToastWindow extends BaseFloatWindow {

        TitleItemBinding toastBinding;
        /**
         * Bound to the looper of the thread that builds the window, so the window must be
         * constructed on a thread that has a looper.
         */
        private Handler handler = new Handler(Looper.myLooper());
        /**
         * Hides the window when the delay ends; hide removes this callback first, so a manual hide
         * cancels the pending one.
         */
        private Runnable delayRunnable = new Runnable() {
            @Override
            public void run() {
                hide();
            }
        };

        private String message;
        /**
         * Delay in milliseconds handed to postDelayed, not a Toast length constant.
         */
        private int duration;

        public ToastWindow(Context context, String message, int duration) {
            super(context);
            this.message = message;
            this.duration = duration;
        }

        public static ToastWindow show(Context context, String message, int duration) {
            ToastWindow window = new ToastWindow(context, message, duration);
            window.show();
            return window;
        }

        @Override
        public void hide() {
            handler.removeCallbacks(delayRunnable);
            super.hide();
        }

        @Override
        public WindowManager.LayoutParams onCreateLayoutParams() {
            // Uses the overlay window type on Android O and later, and TYPE_SYSTEM_ERROR before
            // that. The window is not touchable, so touches pass to whatever lies beneath it.
            WindowManager.LayoutParams wparams = new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            wparams.gravity = Gravity.CENTER;
            wparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wparams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wparams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            return wparams;
        }

        @Override
        public View onCreateView(LayoutInflater inflater) {

            // Inflates through the application instance MiApp.instance rather than the inflater
            // passed in, and keeps the binding so show can update the title.
            toastBinding = (TitleItemBinding) DataBindingUtil.bind(LayoutInflater.from(MiApp.instance).inflate(R.layout.toast, null));
            toastBinding.setTitle(message);
            return toastBinding.getRoot();
        }

        @Override
        public synchronized void show() {
            super.show();
            // The binding stays null until onCreateView has run; once it exists, the current
            // message is applied again on each show.
            if (toastBinding != null) {
                toastBinding.setTitle(message);
            }
            // Removing the callback before posting restarts the timer, so showing again keeps the
            // window up for a full duration from that moment.
            handler.removeCallbacks(delayRunnable);
            handler.postDelayed(delayRunnable, duration);
            setEnableBackEvent(true);
        }
    }
}
