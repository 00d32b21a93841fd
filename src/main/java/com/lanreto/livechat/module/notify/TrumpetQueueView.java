/*
 * Banner that plays queued trumpet messages one at a time. While the host lifecycle is started, it
 * subscribes to trumpet events and adds their message data to the GiftQueueHandler queue. The
 * handler passes the head to setGift, which loads the icon, fills in the texts and posts
 * TrumpetStartRunnable. The outer animator slides the banner across the root and pauses once in
 * the middle; a banner as wide as the root scrolls its text with the inner animator during that
 * pause. When the outer slide reaches its end, the head is polled and the next item is requested.
 */
package com.lanreto.livechat.module.notify;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.CubicInOutInterpolator;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.LinkedList;

import auth.AuthManager;

import events.ConnectionState;
import events.ConnectionStateEvent;
import events.MessageFilter;

import app.databinding.ScrollableTabsBinding;

import io.reactivex.disposables.Disposable;

import helpers.GiftPayChecker;

import imaging.ImageTarget;

import functions.RxConsumers;

import app.model2.MessageData;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableFilter;

/**
 * 喇叭消息
 * 如果消息宽度大于一屏，从右往左滚动之后停顿，滚动内容
 * 如果小于一屏则，停留在中间，渐变消隐和显示
 */
public class TrumpetQueueView extends FrameLayout implements LifecycleObserver {
  /**
   * 外层滚动的速度
   */
  private static final int OUTER_SPEED = 1000;
  /**
   * 内层滚动的速度
   */
  private static final int INNER_SPEED = 20;
  /**
   * 长停顿
   */
  private static final int LONG_DELAY = 4 * 1000;
  /**
   * 短停顿
   */
  private static final int SHORT_DELAY = 1000;

  ScrollableTabsBinding binding;
  /**
   * 内层动画
   */
  ValueAnimator innerAnimator;
  /**
   * 外层动画
   */
  ValueAnimator outerAnimator;
  /**
   * 是否已停顿过
   */
  boolean hasPaused;
  /**
   * Read once at construction. Every start and end position below is mirrored by it.
   */
  boolean rtl = DimensionUtils.isRtl();
  /**
   * Trumpet-event subscription opened by start and ended by stop.
   */
  Disposable disposable;
  /**
   * 消息队列
   */
  GiftQueueHandler queueHandler;

  public TrumpetQueueView(Context context) {
    this(context, null);
  }

  public TrumpetQueueView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TrumpetQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Hidden until the first frame of the outer animation makes it visible.
    setVisibility(INVISIBLE);
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.view_trumpet_queue, this, true);
    // The handler holds this view through a WeakReference, so a queued message cannot keep a
    // detached view alive; the runnables posted on it are removed on detach.
    queueHandler = new GiftQueueHandler(this);
  }

  /**
   * 容器宽度
   */
  private int getHsvWidth() {
    return binding.tabScroller.getWidth();
  }

  /**
   * 内层开始位置
   */
  final int getInnerStart() {
    // LTR example: a 300 px container and 500 px of text give a start of 0 and an end of -200, so
    // the text slides left by its overflow. RTL mirrors this and runs from -200 to 0.
    return rtl ? getHsvWidth() - getTextWidth() : 0;
  }

  /**
   * 内层结束位置
   */
  private int getInnerEnd() {
    return rtl ? 0 : getHsvWidth() - getTextWidth();
  }

  /**
   * 外层开始位置
   */
  private int getOuterStart() {
    // LTR starts just past the right edge (x = root width) and ends fully past the left edge (x =
    // -scroll width). RTL swaps the two ends.
    return rtl ? -getScrollWidth() : getRootWidth();
  }

  /**
   * 外层结束位置
   */
  private int getOuterEnd() {
    return rtl ? getRootWidth() : -getScrollWidth();
  }

  /**
   * 总窗口宽度
   */
  private int getRootWidth() {
    return binding.getRoot().getWidth();
  }

  /**
   * 外层滚动宽度
   */
  private int getScrollWidth() {
    return binding.tabStartLayout.getWidth();
  }

  /**
   * 文本宽度
   */
  private int getTextWidth() {
    return binding.tabEndLayout.getWidth();
  }

  /**
   * 是否在中间位置
   */
  private boolean reachPausePoint(int value) {
    // The pause point is where the banner is centred, at x = (root - scroll) / 2. For example, a
    // 1080 px root and a 600 px banner give 240, which LTR reaches once x drops below 240. A
    // full-width banner instead pauses once it crosses x = 0.
    if (rtl) {
      if (getScrollWidth() == getRootWidth()) {
        return value > 0;
      }
      return value > (getRootWidth() - getScrollWidth()) / 2;
    }

    if (getScrollWidth() == getRootWidth()) {
      return value < 0;
    }
    return value < (getRootWidth() - getScrollWidth()) / 2;

  }

  private void startInnerAnim() {
    // Runs only while the outer animator is paused for a full-width banner.
    innerAnimator = ValueAnimator.ofInt(getInnerStart(), getInnerEnd());
    innerAnimator.setInterpolator(new LinearInterpolator());
    innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        binding.tabEndLayout.setX(value);
        // When the text reaches its end position, the outer slide resumes after SHORT_DELAY (1 s).
        if (value == getInnerEnd()) {
          queueHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              outerAnimator.resume();
            }
          }, SHORT_DELAY);
        }
      }
    });
    // The duration is the overflow in dp divided by INNER_SPEED, so the text moves at 20 dp per
    // second. A 200 dp overflow gives 200 * 1000 / 20 = 10000 ms.
    int duration = (int) ((getTextWidth() - getHsvWidth()) / DimensionUtils.density * 1000.0f / INNER_SPEED);
    innerAnimator.setDuration(duration);

    innerAnimator.start();
  }

  final void startOuterAnim() {
    // Moves the whole banner from getOuterStart to getOuterEnd with a cubic ease in and out.
    outerAnimator = ValueAnimator.ofInt(getOuterStart(), getOuterEnd());
    outerAnimator.setInterpolator(new CubicInOutInterpolator());
    outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        setVisibility(VISIBLE);
        int value = (int) animation.getAnimatedValue();
        binding.tabStartLayout.setX(value);
        // Alpha follows position. In LTR before the pause it is (root - x) / scroll, which rises
        // from 0 as the banner enters. After the pause it is (x + scroll) / scroll, which falls
        // towards 0 as the banner leaves. RTL always uses the second form.
        if (hasPaused || rtl) {
          setAlpha((getScrollWidth() + value) * 1.0f / getScrollWidth());
        } else {
          setAlpha((getRootWidth() - value) * 1.0f / getScrollWidth());
        }

        // hasPaused limits the pause to once per message; setGift clears it for the next one.
        if (reachPausePoint(value) && !hasPaused) {
          hasPaused = true;
          outerAnimator.pause();

          // A full-width banner scrolls its text first, and the inner animator resumes the outer
          // one. A narrower banner waits LONG_DELAY (4 s).
          if (getScrollWidth() == getRootWidth()) {
            startInnerAnim();
          } else {
            queueHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                outerAnimator.resume();
              }
            }, LONG_DELAY);
          }
        }
        // At the end position, the finished head is dropped and the handler is asked for the next
        // one. With an empty queue the handler finds no head and the view stays idle.
        if (value == getOuterEnd()) {
          queueHandler.gifts.poll();
          queueHandler.sendEmptyMessage(0);
        }
      }
    });
    // The duration is the travel distance in dp divided by OUTER_SPEED, in seconds. A 360 dp root
    // plus a 240 dp banner gives 600 * 1000 / 1000 = 600 ms.
    int duration = (int) ((getRootWidth() + getScrollWidth()) / DimensionUtils.density * 1000.0f / OUTER_SPEED);
    outerAnimator.setDuration(duration);

    outerAnimator.start();
  }

  /**
   * 入队
   */
  public void enqueue(MessageData gift) {
    // Only the change from empty to one item starts playback. Later items wait until the running
    // one finishes and polls itself off the head.
    LinkedList gifts = queueHandler.gifts;
    gifts.add(gift);
    if (gifts.size() == 1) {
      queueHandler.sendEmptyMessage(0);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registering with the host lifecycle makes start and stop follow ON_START and ON_STOP.
    if (getContext() instanceof LifecycleOwner) {
      ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Pending delayed resumes and start runnables are cleared so they cannot run against a
    // detached view. They are posted on this view's own handler, so other views' callbacks in the
    // window stay queued.
    queueHandler.removeCallbacksAndMessages(null);
    // Cancelling the animators stops further update callbacks, so no poll or resume fires after
    // detach.
    if (outerAnimator != null) {
      outerAnimator.cancel();
    }
    if (innerAnimator != null) {
      innerAnimator.cancel();
    }
    if (getContext() instanceof LifecycleOwner) {
      ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
      // Without the observer no ON_STOP arrives, so the subscription ends here. A reattach adds
      // the observer again, which replays ON_START and subscribes anew.
      stop();
    }
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Every touch is intercepted, so child views never receive touches.
    return true;
  }

  /**
   * Loads the gift icon first. The texts and animation start only when the bitmap arrives, and
   * hasPaused is cleared so the new item gets its own pause. If the icon view is missing, the item
   * is dropped and the next one is requested.
   */
  public void setGift(MessageData gift) {
    GiftPayChecker.loadBitmap(getContext(), gift.url, new ImageTarget<Bitmap>() {
      @Override
      public void onLoaded(Bitmap resource) {
        if (binding.tabIcon != null) {
          binding.tabIcon.setImageBitmap(resource);
          setVisibility(View.INVISIBLE);
          hasPaused = false;
          binding.tabTitle.setText(gift.title);
          binding.tabSubtitle.setText(gift.subtitle);
          // Posted on the queue handler, so removeCallbacksAndMessages in onDetachedFromWindow
          // drops it if the view goes away first.
          queueHandler.postDelayed(new TrumpetStartRunnable(TrumpetQueueView.this), 10L);
        } else {
          queueHandler.gifts.poll();
          queueHandler.sendEmptyMessage(0);
        }
      }
    });
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void start() {
    // Each ON_START opens a new subscription to trumpet events on the main thread. Events without
    // message data are ignored.
    Observable source = AuthManager.getInstance().sourceOnMain();
    MessageFilter filter = new MessageFilter(ConnectionState.Trumpet);
    disposable = new ObservableFilter<>(source, filter)
        .subscribe(event -> {
          MessageData message = ((ConnectionStateEvent) event).messageData;
          if (message != null) {
            enqueue(message);
          }
        }, new TrumpetErrorConsumer(), RxConsumers.EMPTY_ACTION);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void stop() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    queueHandler.gifts.clear();
    queueHandler.removeMessages(0);
  }
}
