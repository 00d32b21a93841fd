/*
 * Finishes the fragment's hint animation, either at once when the animation is cancelled or one
 * second after it ends normally. The delayed finish is an RxJava timer delivered on the main
 * thread. Its Disposable is stored in the fragment's hintDelayDisposable field, and disposing it
 * stops the pending finish.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.TimeUnit;

import app.tasks.CallbackAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class DelayedHintAnimatorListener extends AnimatorListenerAdapter {
    public static final int DEFAULT_FLAG = 0;
    public final MiMessageUserFragment fragment;

    public DelayedHintAnimatorListener(MiMessageUserFragment miMessageUserFragment) {
        super();
        this.fragment = miMessageUserFragment;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        int i = MiMessageUserFragment.INIT_MARKER;
        this.fragment.finishHintAnimation();
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // just(0).delay emits one item after 1000 ms, and observeOn moves delivery to the main
        // thread so that finishHintAnimation runs where views may be touched. Errors go to the
        // CallbackAdapter.
        Disposable subscription = Observable.just(0).delay(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ignored -> this.fragment.finishHintAnimation(), new CallbackAdapter(this, 8), Functions.EMPTY_ACTION);
        MiMessageUserFragment miMessageUserFragment = this.fragment;
        // Each normal end overwrites the field, so only the newest pending timer is reachable from
        // the fragment.
        miMessageUserFragment.hintDelayDisposable = subscription;
    }
}
