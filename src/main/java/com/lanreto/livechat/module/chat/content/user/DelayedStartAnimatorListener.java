/*
 * Handles the fragment's start animation, using the fragment reference held by
 * UserFragmentCallback. A cancel finishes the start animation at once. A normal end schedules a
 * two-second timer delivered on the main thread, sends its item and its error to the two callback
 * objects, and stores its Disposable in the fragment's startDelayDisposable.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.TimeUnit;

import di.components.DispatchingCallback;
import app.eventstore.CoinStoreObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class DelayedStartAnimatorListener extends UserFragmentCallback {

    public DelayedStartAnimatorListener(MiMessageUserFragment miMessageUserFragment) {
        super(miMessageUserFragment);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // A cancel skips the delay and calls the fragment's static finisher directly.
        MiMessageUserFragment.finishStartAnimation(this.fragment);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Emits one item 2000 ms after the end, delivered on the main thread.
        Disposable subscription = Observable.just(0).delay(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingCallback(this, 7), new CoinStoreObserver(this, 10), Functions.EMPTY_ACTION);
        MiMessageUserFragment miMessageUserFragment = this.fragment;
        // Overwrites any earlier pending timer reference held by the fragment.
        miMessageUserFragment.startDelayDisposable = subscription;
    }
}
