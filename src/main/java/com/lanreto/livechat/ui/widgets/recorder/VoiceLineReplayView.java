/*
 * Draws a row of thin vertical bars centred on the view's mid-line and animates their heights
 * between a fixed stepped profile and a sine-shaped profile scaled by volume. startPlay runs an
 * endless animator whose ticks feed random target volumes into setAmplitude. While that animator
 * runs, onDraw eases the current volume and a shuffled set of sine x-coordinates toward their
 * targets, then moves each bar's top and bottom by a capped step. stopPlay cancels that animator
 * and starts a one-second animator; while it runs, onDraw eases the bars back to the heights in
 * initHeights. onSizeChanged must run before either animation draws, since it builds the bars and
 * the coordinate arrays they index.
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.lanreto.livechat.StyleableAttrs;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.RandomUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 功能简介：
 * 1、播放时，条形块随音量按正弦波振动
 * 2、停止时，矩形以动画回到初始高度
 */

public class VoiceLineReplayView extends View {

  /**
   * Damping factors keyed by x times 1000 truncated to int, held in a static map so every instance
   * of this view reads and fills the same entries.
   */
  public static final class RecessionCache {
    public static final SparseArray<Double> recessionFuncs = new SparseArray<>();
  }

  private float rectWidth = DimensionUtils.dpToPx(2);//每个矩形的宽度
  private float rectInitHeight = DimensionUtils.dpToPx(2);//矩形最小高度

  private int width = 0;
  private int height;

  /**
   * Gives samplingSize + 1 = 24 bars; every loop runs i <= samplingSize and reads initHeights[i],
   * so initHeights needs at least samplingSize + 1 values.
   */
  private final int DEFAULT_SAMPLING_SIZE = 23;//默认的取样大小
  private final int DEFAULT_SENSIBILITY = 5;//默认的音量敏感度
  private int centerHeight;//中间高度
  private int targetVolume = 20;//目标音量

  private float[] samplingX;//取样之后坐标，均分布
  private Float[] originalMapX;//正弦函数映射，等分sin函数的x坐标  取值范围[-1,1]
  private Float[] usingMapX;// 当前正在使用的映射函数x坐标数组
  private float volume = 0.0f;//当前音量
  private float perVolume;//音量每次变动的最大幅度
  private int samplingSize;//取样点的尺寸

  /**
   * Bars move by at most this much per draw, so with perHeight of 1 px a bar 20 px from its target
   * needs 20 draws to arrive.
   */
  private float perHeight;//矩形动画每次变动的最大幅度
  private float perMapShuffle;//映射函数动画每次变动的最大幅度
  /**
   * Resting total heights in dp, one per bar, converted with dpToPxFloat each time they are used
   * and centred on centerHeight.
   */
  private float[] initHeights = {2, 4, 6, 2, 2, 2, 4, 8, 12, 16, 12, 8, 5, 2, 4, 8, 4, 2, 9, 5, 2, 2, 2, 2};
  private int sensibility;//灵敏度

  private List<RectF> drawRects = new ArrayList<>();

  private long shuffleIndex = 0;//记录刷新次数，用于更新随机映射数据

  private Paint paintVoicLine;

  private int lineColor = Color.WHITE;   //线条颜色

  private ValueAnimator initPosAnimator;
  private ValueAnimator invalidateAnimator;
  private float pathArg = 0.35f;

  public VoiceLineReplayView(Context context) {
    super(context);
    init(null);
  }

  public VoiceLineReplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public VoiceLineReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  /**
   * The animator's values are unused; it only requests a redraw on each tick for one second, and
   * onDraw takes its second branch while it runs.
   */
  private void animateInitPos() {
    //free 状态下调整矩形的位置
    initPosAnimator = ValueAnimator.ofInt(0, 60);
    initPosAnimator.addUpdateListener(this::onInitPosTick);
    initPosAnimator.setDuration(1000);
    initPosAnimator.start();
  }

  private void onInitPosTick(ValueAnimator valueAnimator) {
    postInvalidate();
  }

  private void drawVoiceRect(Canvas canvas) {
    if (paintVoicLine == null) {
      paintVoicLine = new Paint();
      paintVoicLine.setColor(lineColor);
      paintVoicLine.setAntiAlias(true);
      paintVoicLine.setStyle(Paint.Style.FILL);
      paintVoicLine.setDither(true);
    }
    for (int i = drawRects.size() - 1; i >= 0; i--) {
      canvas.drawRect(drawRects.get(i), paintVoicLine);
    }
  }

  /**
   * Attribute index 0 of the styleable supplies the line colour when present. volume starts at
   * RandomUtil.randomInt(50, 100), so the first played frames ease from there toward the first
   * target.
   */
  private void init(AttributeSet attrs) {

    if (attrs != null) {
      TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.VoiceLineReplayView, 0, 0);
      try {
        if (ta.hasValue(0)) {
          setLineColor(ta.getColor(0, Color.WHITE));
        }
      } finally {
        // recycle sits in finally so the TypedArray is returned even if reading the colour throws.
        ta.recycle();
      }
    }
    this.sensibility = DEFAULT_SENSIBILITY;
    this.perVolume = 1.0f;
    this.samplingSize = DEFAULT_SAMPLING_SIZE;
    this.perHeight = DimensionUtils.dpToPxFloat(getContext(), 0.5f);
    this.perMapShuffle = 0.02f;
    volume = RandomUtil.randomInt(50, 100);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Both animators are cancelled with their listeners removed so no more ticks reach the
    // detached view, then bars snap to their resting heights without animation.
    stopInvalidateAnimator();
    stopInitPos();
    resetPos();
  }

  private void onStartPlayTick(ValueAnimator animation) {
    // Each tick picks a new random target; onDraw only eases toward it, so the bars follow these
    // jumps gradually.
    setAmplitude(RandomUtil.randomInt(10, 120));
  }

  private void resetPos() {
    //尚未布局时没有矩形
    if (drawRects.isEmpty()) {
      return;
    }
    for (int i = 0; i <= samplingSize; i++) {
      float minheight = DimensionUtils.dpToPxFloat(getContext(), initHeights[i]);
      // The int casts keep bar edges on whole pixels, matching the edges computed in onDraw and
      // onSizeChanged.
      drawRects.get(i).top = (int) (centerHeight - minheight / 2);
      drawRects.get(i).bottom = (int) (centerHeight + minheight / 2);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Play branch: each onDraw advances volume, the x map and every bar by one capped step.
    if (invalidateAnimator != null && invalidateAnimator.isRunning()) {
      //音量变化的平滑过渡
      softerChangeVolume();
      //修改X分量映射的数据源集合
      softerChangeMaps();

      for (int i = 0; i <= samplingSize; i++) {
        //求值
        double amplitude = volume *
            calcValue(usingMapX[i]);

        // Height grows with volume squared: volume 100 and x 0.5 give amplitude 100 * sin(pi/2) *
        // 2 / 2.25 ≈ 88.9, then ampValue ≈ 88.9 * 0.35 * 100 * 0.01 ≈ 31.1 px above and below the
        // centre.
        float ampValue = (float) amplitude * pathArg * volume * 0.01f;
        RectF rectF = drawRects.get(i);

        // Negative sine values give negative ampValue; abs folds them to the same height, and the
        // floor keeps each bar at least rectInitHeight tall.
        ampValue = Math.max(Math.abs(ampValue), rectInitHeight / 2);
        //矩形的高度动画
        float topOffset = Math.abs(rectF.top - (int) (centerHeight - ampValue));
        // Top moves by at most perHeight toward its target and snaps once within one step; top 40,
        // target 30 and perHeight 1 give 39 on this draw.
        if (topOffset > perHeight) {
          if (rectF.top > (int) (centerHeight - ampValue)) {
            rectF.top -= perHeight;
          } else {
            rectF.top += perHeight;
          }
        } else {
          rectF.top = (int) (centerHeight - ampValue);
        }

        float bottomOffset = Math.abs(rectF.bottom - (int) (centerHeight + ampValue));
        if (bottomOffset > perHeight) {
          if (rectF.bottom > (int) (centerHeight + ampValue)) {
            rectF.bottom -= perHeight;
          } else {
            rectF.bottom += perHeight;
          }
        } else {
          rectF.bottom = (int) (centerHeight + ampValue);
        }
      }

    } else if (initPosAnimator != null && initPosAnimator.isRunning()) {
      //设定的固定点大小值，当遭遇停止请求时，简单处理高度向固定高度变换，仅仅设定Y轴值
      for (int i = 0; i <= samplingSize; i++) {
        RectF rectF = drawRects.get(i);
        // Same capped easing as the play branch, but toward the resting height. Bars that have not
        // arrived when the one-second animator ends keep their last position, since neither branch
        // runs afterwards.
        float minHeight = DimensionUtils.dpToPxFloat(getContext(), initHeights[i]);
        //矩形的高度动画
        float topOffset = Math.abs(rectF.top - (int) (centerHeight - minHeight / 2));

        if (topOffset > perHeight) {
          if (rectF.top > (int) (centerHeight - minHeight / 2)) {
            rectF.top -= perHeight;
          } else {
            rectF.top += perHeight;
          }
        } else {
          rectF.top = (int) (centerHeight - minHeight / 2);
        }

        float bottomOffset = Math.abs(rectF.bottom - (int) (centerHeight + minHeight / 2));
        if (bottomOffset > perHeight) {
          if (rectF.bottom > (int) (centerHeight + minHeight / 2)) {
            rectF.bottom -= perHeight;
          } else {
            rectF.bottom += perHeight;
          }
        } else {
          rectF.bottom = (int) (centerHeight + minHeight / 2);
        }
      }
    }
    //绘制条形块
    drawVoiceRect(canvas);
  }

  /**
   * 正弦值乘以按x缓存的衰减系数
   */
  private double calcValue(float a) {
    //映射函数的x坐标 - 取值范围[-1,1]
    int key = (int) (a * 1000);
    // With sin(a * pi), x at -1, 0 and 1 gives zero height, and the sine peaks at ±0.5.
    double b = Math.sin(a * Math.PI);
    Double callRes = RecessionCache.recessionFuncs.get(key);
    if (callRes != null) {
      return callRes * b;
    } else {
      // 2 / (a^2 + 2) is 1 at a = 0 and 2/3 at a = ±1. The first a seen for a key sets the cached
      // factor for every a that truncates to that key.
      double c = 2f / (Math.pow(a, 2) + 2);
      RecessionCache.recessionFuncs.put(key, c);
      return b * c;
    }


  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.height = h;
    this.width = w;
    // A height of 101 gives centerHeight 50.
    this.centerHeight = height >> 1;

    samplingX = new float[samplingSize + 1];
    originalMapX = new Float[samplingSize + 1];
    List<Float> mapX = new ArrayList<>();
    drawRects.clear();

    // Spacing width / samplingSize centres bar 0 at x 0 and the last bar at x width, so each end
    // bar extends half its width past the view edge.
    float x = (width * 1f / samplingSize);
    for (int i = 0; i <= samplingSize; i++) {
      // With width 230, bar 5 sits at x 50 and maps to 2 * 50 / 230 - 1 ≈ -0.565.
      float xLen = i * x;
      samplingX[i] = xLen;
      //将x坐标线性映射到[-1,1]之间
      originalMapX[i] = 2 * xLen / width - 1;
      //将x坐标线性映射到[-1,1]之间
      mapX.add(2 * xLen / width - 1f);
      float minheight = DimensionUtils.dpToPxFloat(getContext(), initHeights[i]);
      RectF rect = new RectF(xLen - rectWidth / 2, (int) (centerHeight - minheight / 2),
          xLen + rectWidth / 2, (int) (centerHeight + minheight / 2));
      drawRects.add(rect);
    }

    // usingMapX starts unshuffled while only originalMapX is shuffled below, so the first played
    // frames drift each bar's x from its own position toward a shuffled one.
    usingMapX = mapX.toArray(new Float[mapX.size()]);
    //下一次使用随机映射
    shuffleMaps();
  }

  /**
   * 随机排列数组起点位置坐标
   */
  private void shuffleMaps() {

    if (originalMapX != null) {
      // Arrays.asList wraps originalMapX, so shuffle reorders it in place; toArray then yields a
      // new array of the same values.
      List<Float> temps = Arrays.asList(originalMapX);
      Collections.shuffle(temps);
      originalMapX = temps.toArray(new Float[temps.size()]);
    }
  }


  /**
   * 期望音量的平滑切换
   */
  private void softerChangeVolume() {
    // With volume 50, target 53 and perVolume 1, three draws give 51, 52, 53.
    float offset = Math.abs(volume - targetVolume);
    if (offset > perVolume) {
      if (volume > targetVolume) {
        volume = volume - perVolume;
      } else {
        volume = volume + perVolume;
      }
    } else {
      volume = targetVolume;
    }
  }

  /**
   * 随机音轨的平滑切换
   */
  private void softerChangeMaps() {
    int index = 0;
    for (Float newMap :
        originalMapX) {
      // Each usingMapX slot walks toward the same index of originalMapX by perMapShuffle per draw;
      // both arrays hold samplingSize + 1 entries from onSizeChanged.
      if (Math.abs(usingMapX[index] - newMap) > perMapShuffle) {
        if (usingMapX[index] > newMap) {
          usingMapX[index] = usingMapX[index] - perMapShuffle;
        } else {
          usingMapX[index] = usingMapX[index] + perMapShuffle;
        }
      } else {
        usingMapX[index] = newMap;
      }
      index++;
    }
  }

  /**
   * 设置目标音量
   */
  public void setAmplitude(int amplitude) {
    // Reshuffles on the first call and then on every 60th, counting from 0 after startPlay or
    // stopPlay.
    if (shuffleIndex % 60 == 0) {
      //随机排列
      shuffleMaps();
    }

    shuffleIndex = shuffleIndex + 1;
    //添加线性变化的振幅
    targetVolume = amplitude;
    postInvalidate();
  }

  public void setLineColor(int color) {
    this.lineColor = color;
    // If the paint exists it is updated here; otherwise drawVoiceRect later creates it from
    // lineColor.
    if (paintVoicLine != null) {
      paintVoicLine.setColor(color);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
  }

  /**
   * 初始化随机运动状态
   */
  public void startPlay() {

    // && binds before ||, so a new animator is made only when none exists or the old one is
    // neither started nor running; calling startPlay during play does nothing.
    if (invalidateAnimator == null
        || !invalidateAnimator.isStarted()
        && !invalidateAnimator.isRunning()) {
      //停止矩形初始化大小的动画
      stopInitPos();
      //重置shuffle 计数器
      shuffleIndex = 0;
      //创建新的动画资源
      invalidateAnimator = ValueAnimator.ofInt(0, 60);
      invalidateAnimator.addUpdateListener(this::onStartPlayTick);
      // Repeats without end; only stopPlay or detaching cancels it.
      invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
      invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
      invalidateAnimator.setDuration(1000);
      //开始动画渲染
      invalidateAnimator.start();
    }
  }

  private void stopInitPos() {
    if (initPosAnimator != null) {
      // Listeners are removed before cancel so no further redraw ticks arrive from this animator.
      initPosAnimator.removeAllUpdateListeners();
      initPosAnimator.removeAllListeners();
      initPosAnimator.cancel();
    }
  }

  private void stopInvalidateAnimator() {
    if (invalidateAnimator != null) {
      invalidateAnimator.removeAllUpdateListeners();
      invalidateAnimator.removeAllListeners();
      invalidateAnimator.cancel();
    }
  }

  /**
   * 初始化矩阵阶梯效果
   */
  public void stopPlay() {

    //停止正弦函数随机矩阵动画的运行
    stopInvalidateAnimator();

    //重置矩阵随机表计数器
    shuffleIndex = 0;

    //矩形恢复到初始高度
    animateInitPos();
  }

  /** Animation steps routed through a shared update listener. */
  public static void onInitPosUpdate(VoiceLineReplayView view, ValueAnimator valueAnimator) {
    view.onInitPosTick(valueAnimator);
  }

  /**
   * Forwards to onStartPlayTick, so each call sets a new random target volume.
   */
  public static void onStartPlayUpdate(VoiceLineReplayView view, ValueAnimator valueAnimator) {
    view.onStartPlayTick(valueAnimator);
  }
}
