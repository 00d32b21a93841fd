/*
 * Gives every screen in the app a common base activity with a data-binding layout, the chosen
 * locale, a lazily built loading dialog and a list of result callbacks that are cut off at
 * destroy. `onCreate` prepares the window, inflates `getLayoutId()` into `binding` and reads the
 * intent before calling the subclass's `init()`, so subclasses can use `binding`, `savedState` and
 * `rootName` there. Only the home screen registers with `SessionManager` for user-info updates,
 * and `onDestroy` unregisters it.
 */
package com.lanreto.livechat.base;

import account.SessionManager;
import account.UserInfoListener;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.remote.ResultCallback;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.mine.edit.MiLanguageEditActivity;
import com.lanreto.livechat.ui.widgets.ProgressDialogHelper;
import com.lanreto.livechat.utility.LocaleSetter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import fragment.RootAware;

import java.util.ArrayList;
import java.util.Locale;

public abstract class MiVideoChatActivity<T extends ViewDataBinding> extends RxAppCompatActivity
        implements UserInfoListener, RootAware {
    /**
     * Guarded by `lock`. `onDestroy` sets it to null, so any later `addCallback` is silently
     * dropped instead of adding to a dead list.
     */
    public ArrayList<ResultCallback> callbacks = new ArrayList<>();
    public T binding;
    public ProgressDialogHelper loadingDialog;
    /**
     * The bundle passed to `onCreate`, kept so `init()` and later code can read it; it is null on
     * a first launch.
     */
    public Bundle savedState;
    /**
     * Read from the intent's "root" extra and returned by `getRoot`; it stays null when the extra
     * is missing.
     */
    public String rootName;
    public final Object lock = new Object();

    /*
     * just for language edit screen
     * */
    public boolean isLanguageEditScreen() {
        return this instanceof MiLanguageEditActivity;
    }

    /**
     * Builds the dialog on first use and reuses it afterwards, so repeated calls show or hide the
     * same instance.
     */
    public final void setLoading(boolean loading) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.show(loading);
    }

    /**
     * Runs before `onCreate`, so on API 24 and above every resource lookup uses the selected
     * locale, or the default one when none is selected. Older versions receive the base context
     * unwrapped.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().selectedLocale;
            if (locale == null) {
                locale = LocaleSetter.getInstance().defaultLocale;
            }
            final Context context = LocaleSetter.wrapContext(newBase, locale);

            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onUserInfoChanged(VCProto$UserInfo userInfo) {

    }

    /**
     * Only the language edit screen replaces the exit animation after finishing; 0 means the
     * screen underneath appears with no animation.
     */
    @Override
    public void finish() {
        super.finish();
        if (isLanguageEditScreen()) {
            overridePendingTransition(0, R.anim.slide_right_out);
        }
    }

    @Override
    public String getRoot() {
        return rootName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//防止截图
        }
        // With the light-status-bar flag cleared, the status bar icons draw in the light style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // clear LIGHT_STATUS_BAR flag
            decor.setSystemUiVisibility(ui);
        }
        // The binding must exist before `init()` runs below, because subclasses use it there.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (isHomeScreen()) {
            SessionManager sessionManager = SessionManager.getInstance();
            // The listener list is changed only while holding the manager's monitor.
            synchronized (sessionManager) {
                sessionManager.userInfoListeners.add(this);
            }
        }
        this.savedState = savedInstanceState;
        if (getIntent() != null) {
            this.rootName = getIntent().getStringExtra("root");
        }
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    /**
     * Nulling `callbacks` under `lock` stops any later registration. The dialog reference is
     * dropped after dismissal, and the home screen is removed from `SessionManager` before
     * `super.onDestroy()`.
     */
    @Override
    public void onDestroy() {
        synchronized (lock) {
            if (callbacks != null) {
                for (final ResultCallback cb : callbacks) {
                }
                callbacks = null;
            }
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.dialog = null;
            loadingDialog = null;
        }
        if (isHomeScreen()) {
            SessionManager.getInstance().removeUserInfoListener(this);
        }
        super.onDestroy();
    }

    public final void addCallback(ResultCallback cb) {
        synchronized (lock) {
            if (callbacks != null) {
                callbacks.add(cb);
            }
        }
    }
    public boolean isHomeScreen() {
        return this instanceof HomeActivity;
    }
    /**
     * Does nothing while the activity is finishing. If the dialog's window is already gone when it
     * is dismissed, the exceptions this raises are ignored.
     */
    public final void hideLoading() {
        if (!isFinishing() && loadingDialog != null) {
            try{
                loadingDialog.dismiss();
            }catch (IllegalArgumentException | WindowManager.BadTokenException ignore){

            }
        }
    }
    /**
     * The returned transformer ends the stream when this activity reaches its DESTROY event.
     */
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return RxLifecycle.bindUntilEvent(lifecycle(),  ActivityEvent.DESTROY);
    }
}
