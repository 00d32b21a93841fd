/*
 * Helpers for the activity dialog flow. showActivityDialog loads a resource off the main thread
 * and hands a FileProgress to a callback on the main thread. applyTopInset turns that progress
 * into a dimension ratio on a view. buildWebUrl appends client query parameters to a page URL.
 */
package ui.activity;

import com.trello.rxlifecycle3.RxLifecycle;

import account.SessionManager;

import entries.EntryController;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch2.CallEndCallback;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.LocaleSetter;
import com.lanreto.livechat.utility.UIHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;

import loaders.ResourceLoader;

import io.reactivex.Single;

import app.eventstore.CoinStoreObserver;

import ui.callback.Countable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.constraintlayout.widget.ConstraintSet;
import io.reactivex.internal.operators.single.SingleCreate;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class ActivityUtils {
    /**
     * Appends plat, jid, lang, packageName and versionCode as a new query string, so the input
     * must not already have one. For example, base /page with language en becomes
     * /page?plat=android&jid=<self jid>&lang=en&packageName=... Values are not URL-encoded.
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
        // The margin step runs only for a non-null countable whose count is 0, and view must then
        // be non-null; it adds the status bar height to the view's current top margin.
        if (countable != null && countable.getCount() == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = UIHelper.getStatusBarHeight(MiApp.instance) + layoutParams.topMargin;
            view.setLayoutParams(layoutParams);
        }
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so applyTo changes only this ratio; a
        // progress of 1.5 gives 1:1.5.
        constraintSet.clone(constraintLayout);
        // ratio string of the form "1:<value>" for the view with id i
        constraintSet.setDimensionRatio(i, "1:" + fileProgress.progress);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * CheckResult is suppressed because the returned Disposable is not kept; the lifecycle binding
     * ends the subscription instead.
     */
    @SuppressLint({"CheckResult"})
    public static void showActivityDialog(RxAppCompatActivity rxAppCompatActivity, String str, EntryController.ResultCallback<FileProgress> callback) {
        Single source = new SingleCreate<>(new ResourceLoader(3, rxAppCompatActivity, str));
        // Loading and mapping run on the io scheduler, and results arrive on the Android main
        // thread.
        Single single = new SingleMap<>(source, new androidx.appcompat.widget.EventParamHelpers()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Ties the request to the activity lifecycle until its DESTROY event.
        Single boundSingle = single.compose(rxAppCompatActivity.bindUntilEvent(ActivityEvent.DESTROY));
        boundSingle.subscribe(new ConsumerSingleObserver<>(new CoinStoreObserver(callback, 3), new CallEndCallback(callback, 4)));
    }

    public static final class FileProgress {
        public final File file;
        /**
         * Used by applyTopInset as the second term of the dimension ratio.
         */
        public final float progress;

        public FileProgress(File file, float f) {
            this.file = file;
            this.progress = f;
        }
    }
}
