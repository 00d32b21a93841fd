/*
 * Manages a single overlay view in the WindowManager. show builds the view through onCreateView
 * only once, then adds it with fresh params from onCreateLayoutParams each time. hide removes the
 * view but keeps it, so the next show reuses the same view. The showing flag, guarded by the
 * synchronized show and hide, stops the view from being added twice or removed when it is absent.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A view added straight to the WindowManager: subclasses give the view and its layout params;
 * show adds it once, hide removes it.
 */
public abstract class BaseFloatWindow {

    protected final Context context;
    private final WindowManager windowManager;
    private View view;
    private boolean showing;
    private boolean enableBackEvent;

    public BaseFloatWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract WindowManager.LayoutParams onCreateLayoutParams();

    public abstract View onCreateView(LayoutInflater inflater);

    public synchronized void show() {
        if (showing) {
            return;
        }
        if (view == null) {
            view = onCreateView(LayoutInflater.from(context));
            // With back events on, the back key hides the window.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // enableBackEvent is read at each key press, so setEnableBackEvent takes
                    // effect whether called before or after show; only the key release hides the
                    // window.
                    if (enableBackEvent && keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        hide();
                        return true;
                    }
                    return false;
                }
            });
        }
        // Params are requested on every show, so a subclass may return new ones each time.
        windowManager.addView(view, onCreateLayoutParams());
        showing = true;
    }

    public synchronized void hide() {
        if (!showing || view == null) {
            return;
        }
        windowManager.removeView(view);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setEnableBackEvent(boolean enable) {
        this.enableBackEvent = enable;
    }
}
