package ui.activity;

import a4.g_2;

import account.SessionManager;

import activitycenter.ActivityPresenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch2.CallEndCallback;

import cj.i_2;
import cj.j_2;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.LocaleSetter;
import com.lanreto.livechat.utility.UIHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;

import loaders.ResourceLoader;

import app.network.w_2;

import app.eventstore.CoinStoreObserver;

import ui.callback.Countable;

public final class ActivityUtils {
    /**
     * Appends platform, user jid, language and app identity as query parameters; str must not
     * already carry a query string.
     */
    public static String buildWebUrl(String str) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("?plat=android&jid=");
        stringBuilder.append(SessionManager.getSelfJid());
        stringBuilder.append("&lang=");
        stringBuilder.append(LocaleSetter.getInstance().getLocale().getLanguage());
        stringBuilder.append("&packageName=com.example.app&versionCode=24");
        return stringBuilder.toString();
    }

    public static void applyTopInset(FileProgress fileProgress, ConstraintLayout constraintLayout, int i, Countable countable, View view) {
        // Adds the status bar height to the top margin only when a counter is given and reports
        // zero; view must then be non-null.
        if (countable != null && countable.getCount() == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = UIHelper.getStatusBarHeight(MiApp.instance) + layoutParams.topMargin;
            view.setLayoutParams(layoutParams);
        }
        androidx.constraintlayout.widget.c_2 constraintSet = new androidx.constraintlayout.widget.c_2();
        // Clones the layout's current constraints so only the ratio change is applied back.
        constraintSet.f(constraintLayout);
        // ratio string of the form "1:<value>" for the view with id i
        constraintSet.j(i).e.z = "1:" + fileProgress.progress;
        // Writes the modified constraints back onto the layout.
        constraintSet.b(constraintLayout);
    }

    @SuppressLint({"CheckResult"})
    public static void showActivityDialog(RxAppCompatActivity rxAppCompatActivity, String str, ActivityPresenter.Callback<FileProgress> callback) {
        // Loads the resource off the main thread, delivers on the main thread, and unsubscribes
        // when the activity is destroyed so the callback cannot fire afterwards.
        cj.a_2 source = new cj.a_2<>(new ResourceLoader(3, rxAppCompatActivity, str));
        j_2 single = new i_2<>(source, new androidx.appcompat.widget.c_2()).e(mj.a_2.c).c(pi.a_2.a());
        w_2 boundSingle = g_2.d(rxAppCompatActivity.a_5, yh.a_2.DESTROY).c(single);
        boundSingle.b(new wi.g_2<>(new CoinStoreObserver(callback, 3), new CallEndCallback(callback, 4)));
    }

    /**
     * Result of the resource load: the file and a value used as the title's aspect ratio.
     */
    public static final class FileProgress {
        public final File file;
        public final float progress;

        public FileProgress(File file, float f) {
            this.file = file;
            this.progress = f;
        }
    }
}
