/*
 * Draws evenly spaced vertical bars whose heights follow a sine wave that moves along the row as
 * time passes, scaled by an eased volume. setAmplitude turns a raw level into a clamped target and
 * requests a redraw. Each onDraw steps volume toward that target, derives the wave phase from
 * milliseconds since startAt, and sets every bar's top and bottom directly. onSizeChanged must run
 * first to build the bars and their x positions in [-1,1].
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简介：
 * 条形块随音量按随时间移动的正弦波振动
 */

public class VoiceLineView extends View {

  private float rectWidth = DimensionUtils.dpToPx(2);//每个矩形的宽度
  private float rectInitHeight = DimensionUtils.dpToPx(2);//矩形最小高度

  private int width = 0;
  private int height;

  private final int DEFAULT_SAMPLING_SIZE = 24;//默认的取样大小
  /**
   * Milliseconds per unit of phase; since calcValue uses phase % 2, the pattern repeats every 2400
   * ms.
   */
  private final float DEFAULT_OFFSET_SPEED = 1200;//默认的速度大小
  private final int DEFAULT_SENSIBILITY = 5;//默认的音量敏感度

  private int centerHeight;//中间高度
  private float offsetSpeed;
  private long startAt ;
  private int targetVolume = 1;//目标音量

  private float[] samplingX;//取样之后坐标，均分布
  private float[] mapX;//正弦函数映射，等分sin函数的x坐标  取值范围[-1,1]
  private float volume = 0.0f;//当前音量
  private float perVolume;//音量每次变动的最大幅度
  private int samplingSize;//取样点的尺寸

  private int sensibility;//灵敏度
  /**
   * Per-instance damping cache keyed by x times 1000 truncated to int; x positions are fixed after
   * layout, so each bar hits the same key every frame.
   */
  private SparseArray<Double> recessionFuncs = new SparseArray<>();
  private List<RectF> drawRects = new ArrayList<>();

  private Paint paintVoicLine;

  private float pathArg = 0.35f;

  public VoiceLineView(Context context) {
    super(context);
    startAt = System.currentTimeMillis();
    init();
  }

  public VoiceLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    startAt = System.currentTimeMillis();
    init();
  }

  public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    startAt = System.currentTimeMillis();
    init();
  }

  private double calcValue(float x, float phase) {
    int key = (int) (x * 1000);
    // Subtracting (phase % 2) * pi moves the crest toward larger x over time: at 600 ms the phase
    // is 0.5, and the crest at x 0.5 moves to x 1.
    double b = Math.sin(x * Math.PI - phase % 2 * Math.PI);

    Double callRes = recessionFuncs.get(key);
    if (callRes != null) {
      return callRes * b;
    } else {
      // 2 / (x^2 + 2) is 1 at the centre and 2/3 at the ends, so outer bars swing less.
      double c = 2f / (Math.pow(x, 2) + 2);
      recessionFuncs.put(key, c);
      return b * c;
    }

  }

  private void drawVoiceRect(Canvas canvas) {
    if (paintVoicLine == null) {
      paintVoicLine = new Paint();
      paintVoicLine.setColor(Color.WHITE);
      paintVoicLine.setAntiAlias(true);
      paintVoicLine.setStyle(Paint.Style.FILL);
      paintVoicLine.setDither(true);
    }
    for (int i = drawRects.size() - 1; i >= 0; i--) {
      canvas.drawRect(drawRects.get(i), paintVoicLine);
    }
  }

  private void init() {
    offsetSpeed = DEFAULT_OFFSET_SPEED;
    this.sensibility = DEFAULT_SENSIBILITY;
    this.perVolume = 2.2f;
    this.samplingSize = DEFAULT_SAMPLING_SIZE;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Phase comes from the wall clock, so wave speed does not depend on frame rate, but bars move
    // only when a redraw is requested, such as by setAmplitude.
    long spend = System.currentTimeMillis() - startAt;
    float offset = spend / offsetSpeed;//偏移量

    //音量变化的平滑过渡
    softerChangeVolume();

    for (int i = 0; i <= samplingSize; i++) {

      double value = calcValue(mapX[i], offset);
      //求值
      double amplitude = volume * value;

      float ampValue = (float) amplitude * pathArg * volume * 0.01f;
      RectF rectF = drawRects.get(i);

      // abs folds troughs to the same height as crests, and the floor keeps each bar at least
      // rectInitHeight tall; the new height is applied at once.
      ampValue = Math.max(Math.abs(ampValue), rectInitHeight / 2);

      int top = (int) (centerHeight - ampValue);
      int bottom = (int) (centerHeight + ampValue);
      rectF.top = top;
      rectF.bottom = bottom;
    }

    drawVoiceRect(canvas);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.height = h;
    this.width = w;
    this.centerHeight = height >> 1;

    samplingX = new float[samplingSize + 1];
    mapX = new float[samplingSize + 1];
    drawRects.clear();

    float x = (width * 1f / samplingSize);
    for (int i = 0; i <= samplingSize; i++) {
      float xLen = i * x;
      samplingX[i] = xLen;
      //将x坐标线性映射到[-1,1]之间
      mapX[i] = 2 * xLen / width - 1;
      // Bars start at the minimum height until the first onDraw sets their real height.
      RectF rect = new RectF(xLen - rectWidth / 2, (int) (centerHeight - rectInitHeight / 2),
          xLen + rectWidth / 2, (int) (centerHeight + rectInitHeight / 2));
      drawRects.add(rect);
    }
  }

  public void reset() {

  }

  /**
   * 期望音量的平滑切换
   */
  private void softerChangeVolume() {
    // Volume 0 and target 50 take 23 draws: 22 steps of 2.2 reach 48.4, then the remaining 1.6
    // snaps.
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
   * 按灵敏度设置目标音量
   */
  public void setAmplitude(int amplitude) {
    //添加线性变化的振幅
    targetVolume = Math.min(80, Math.max(10, amplitude) * sensibility);
    // The target above is max(10, amplitude) * sensibility capped at 80: with sensibility 5,
    // amplitude 3 gives 50, and 16 or more gives 80.
    postInvalidate();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == VISIBLE) {
      if (getVisibility() != VISIBLE) {
        startAt = System.currentTimeMillis();
      }
    }
  }
}
