/*
 * Controls the floating chat entry for an activity configuration. attachEntry picks the video or
 * the message layout from the Countable's count and starts ActivityUtils.showActivityDialog for
 * the entry URL. The matching load callback inflates that layout and passes its parts to
 * bindEntry. bindEntry wires drag handling and the Glide icon load, and shows a label that is
 * hidden again after five seconds. The shared visible flag limits hideEntry to one fade per load:
 * the load callbacks set it, and hideEntry clears it.
 */
package app.entry;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.activities.view.ChatEntryView;
import com.lanreto.livechat.utility.UIHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import app.databinding.ChatEntryBinding3;
import app.databinding.ChatEntryBinding4;
import entries.ActivityEntryData;
import entries.EntryController;
import entries.EntryData;
import ui.activity.ActivityUtils;
import ui.callback.Countable;
import ui.callback.InputDialogListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.RxLifecycle;
import io.reactivex.Observable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.ActivityEvent;

public final class ChatEntryPresenter extends EntryController {
    /**
     * Cleared by hideEntry and set again by each successful load; volatile makes a write from one
     * thread visible to readers on another.
     */
    public volatile boolean visible = true;

    public ChatEntryPresenter(EntryData repository, com.bumptech.glide.manager.EntryShownFlags manager) {
        super(repository, manager);
    }

    /**
     * view is the inflated root added to viewGroup, and str2 is the icon URL. activity must be an
     * RxAppCompatActivity and countable an InputDialogListener, or the casts below throw;
     * attachEntry checks both before starting a load. The label only shows for a ChatEntryBinding3
     * or ChatEntryBinding4.
     */
    public static void bindEntry(ChatEntryPresenter chatEntryPresenter, ChatEntryView chatEntryView, FrameLayout frameLayout, View view, ConstraintLayout constraintLayout, Activity activity, Countable countable, ViewDataBinding viewDataBinding, ViewGroup viewGroup, ActivityUtils.FileProgress fileProgress, String str2) {
        ChatEntryPresenter chatEntryController = chatEntryPresenter;
        ChatEntryView chatEntryView2 = chatEntryView;
        Activity activity2 = activity;
        // Right-to-left layouts get a different drag listener; the left-to-right one keeps the
        // label container to the right of the icon.
        if (UIHelper.isRTL(activity2)) {
            chatEntryView2.setTranslationListener(new o9.EntryDragListener(chatEntryController, countable, viewDataBinding, frameLayout, activity));
        } else {
            chatEntryView2.setTranslationListener(new ChatEntryTranslationListener(chatEntryController, countable, viewDataBinding, frameLayout, chatEntryView, activity));
        }
        // Caches both source and transformed images on disk; the listener posts its task once the
        // drawable is ready.
        Glide.with(activity2).load(str2).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .addListener(new EntryIconLoadListener(view, chatEntryPresenter, chatEntryView)).into(chatEntryView);

        ActivityUtils.applyTopInset(fileProgress, constraintLayout, R.id.chat_entry, countable, chatEntryView);

        // Only a count of exactly one, the message layout, makes the entry fit system windows; a
        // null countable skips this.
        if (countable != null) {
            if (countable.getCount() == 1) chatEntryView.setFitSystemWindow(true);
        }
        // The layout was inflated without attaching, so it joins the container only here.
        viewGroup.addView(view);

        RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity2;
        InputDialogListener listener2 = (InputDialogListener) countable;
        // config must be an ActivityEntryData with non-null info, or this line throws.
        String label = ((ActivityEntryData) chatEntryPresenter.config).getInfo().label;

        View labelContainer = null;
        TextView labelText = null;
        // The two binding types expose the same container and labelText fields but are matched one
        // by one; any other binding leaves both null and skips the label.
        if (viewDataBinding instanceof ChatEntryBinding3) {
            ChatEntryBinding3 binding3 = (ChatEntryBinding3) viewDataBinding;
            FrameLayout frameLayout2 = binding3.container;
            TextView textView = binding3.labelText;
            labelContainer = frameLayout2;
            labelText = textView;
        } else if (viewDataBinding instanceof ChatEntryBinding4) {
            ChatEntryBinding4 binding4 = (ChatEntryBinding4) viewDataBinding;
            FrameLayout frameLayout3 = binding4.container;
            TextView textView2 = binding4.labelText;
            labelContainer = frameLayout3;
            labelText = textView2;
        }
        if (!(labelText == null || labelContainer == null)) {
            labelText.setText(label);
            // 4 - 4 is 0, which is View.VISIBLE, so the container is shown before its fade-in.
            labelContainer.setVisibility(4 - 4);
            AnimatorSet animatorSet = new AnimatorSet();
            // Text and container fade in together, starting 500 ms after this call and fully
            // opaque 600 ms later, about 1.1 s in.
            animatorSet.playTogether(ObjectAnimator.ofFloat(labelText, View.ALPHA, 0.0f, 1.0f), ObjectAnimator.ofFloat(labelContainer, View.ALPHA, 0.0f, 1.0f));
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(600).start();
            // Hide the label again after five seconds, bound to the activity's lifecycle
            Observable request = Observable.just("")
                    .delay(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Bound until DESTROY, so if the activity is destroyed within the five seconds the
            // timer is disposed and the hide consumer never runs.
            ActivityEvent stage = ActivityEvent.DESTROY;
            request.compose(RxLifecycle.bindUntilEvent(rxActivity.lifecycle(), stage))
                    .subscribe(new l5.HideEntryLabelConsumer(1, chatEntryPresenter, listener2, viewDataBinding), new com.facebook.StreamSteps(9), Functions.EMPTY_ACTION);
        }
    }

    @Override
    public final boolean hasContent() {
        // True only for an enabled ActivityEntryData with state 0, non-null info and a non-empty
        // URL; true ^ isEmpty is plain negation. A null or other config gives false.
        boolean hasIt = false;

        EntryData _Matcher = config;
        if (_Matcher != null && _Matcher instanceof ActivityEntryData) {
            ActivityEntryData informative = (ActivityEntryData) _Matcher;
            if (informative.isEnabled() && _Matcher.state == 0 && informative.getInfo() != null) hasIt = true ^ TextUtils.isEmpty(informative.getInfo().url);
        }

        return hasIt;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void reportShown() {
        // Preloads the entry URL only for an enabled ActivityEntryData whose URL is non-empty.
        EntryData Matcher = config;
        if (Matcher != null && (Matcher instanceof ActivityEntryData)) {
            ActivityEntryData informative = (ActivityEntryData) Matcher;
            if (informative.isEnabled()) {
                if (!TextUtils.isEmpty(informative.getInfo().url)) {
                    EntryController.preload(informative.getInfo().url);
                }
            }
        }
    }

    @Override
    public final void show() {
    }

    @Override
    public final void attachEntry(ViewGroup viewGroup, ViewGroup viewGroup2, Object obj) {
        // obj must be a Countable or the cast throws. A count of 0 loads the video entry, 1 the
        // message entry, and any other count does nothing.
        Countable countable = (Countable) obj;
        int size = countable.getCount();

        EntryData Matcher = config;
        if (size == 0) {
            // All four checks guard later casts: the config type for getInfo, and the activity and
            // listener types that bindEntry and the click listeners cast to.
            boolean a2 = false;

            if (Matcher instanceof ActivityEntryData
                    && UIHelper.getActivityFromView(viewGroup) != null
                    && UIHelper.getActivityFromView(viewGroup) instanceof RxAppCompatActivity
                    && countable instanceof InputDialogListener) {
                a2 = true;
            }
            if (a2) {
                Activity fromView = UIHelper.getActivityFromView(viewGroup);
                if (fromView != null) {
                    // Marks a load in progress before the request; the callback's onError clears
                    // it.
                    loading = true;
                    String str = ((ActivityEntryData) Matcher).getInfo().url;
                    ActivityUtils.showActivityDialog((RxAppCompatActivity) fromView, str, new VideoEntryLoadCallback(this, viewGroup, fromView, countable, str));
                }
            }
        } else if (size == 1) {
            boolean a3 = false;

            if (Matcher instanceof ActivityEntryData
                    && UIHelper.getActivityFromView(viewGroup) != null
                    && UIHelper.getActivityFromView(viewGroup) instanceof RxAppCompatActivity
                    && countable instanceof InputDialogListener) {
                a3 = true;
            }
            if (a3) {
                Activity fromView2 = UIHelper.getActivityFromView(viewGroup);
                if (fromView2 != null) {
                    loading = true;
                    String str2 = ((ActivityEntryData) Matcher).getInfo().url;
                    ActivityUtils.showActivityDialog((RxAppCompatActivity) fromView2, str2, new MessageEntryLoadCallback(this, viewGroup, fromView2, countable, str2));
                }
            }
        }
    }

    /**
     * Fades out the entry label and cancels the dialog listener, at most once until a later load
     * sets visible back to true.
     */
    public final void hideEntry(InputDialogListener inputDialogListener, ViewDataBinding viewDataBinding) {
        if (visible) {
            // The flag is cleared even when the binding has no label views; then nothing fades and
            // onCancel is not called.
            visible = false;

            FrameLayout frameLayout = null;
            TextView textView = null;
            if (viewDataBinding instanceof ChatEntryBinding3) {
                ChatEntryBinding3 binding3 = (ChatEntryBinding3) viewDataBinding;
                frameLayout = binding3.container;
                textView = binding3.labelText;
            } else if (viewDataBinding instanceof ChatEntryBinding4) {
                ChatEntryBinding4 binding4 = (ChatEntryBinding4) viewDataBinding;
                frameLayout = binding4.container;
                textView = binding4.labelText;
            }
            if (!(textView == null || frameLayout == null)) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(textView, View.ALPHA, 1.0f, 0.0f), ObjectAnimator.ofFloat(frameLayout, View.ALPHA, 1.0f, 0.0f));
                animatorSet.setInterpolator(new DecelerateInterpolator());
                // Waits 300 ms and then fades for 800 ms; HideAnimatorListener then sets the
                // container GONE, so it takes no space or touches.
                animatorSet.setStartDelay(300);
                animatorSet.addListener(new HideAnimatorListener(animatorSet, frameLayout));
                animatorSet.setDuration(800).start();
                // onCancel runs right away, while the fade is still pending, not when it ends.
                inputDialogListener.onCancel();
            }
        }
    }
}
