/*
 * Shader filter whose onInit registers resolution and mBeautyLevel from the fields, and whose
 * output-size hook keeps resolution matched to the frame.
 */
package app.beauty;

import android.graphics.PointF;

import bb.GLUniformBase.UniformType;

/**
 * Skin softening: mixes each pixel with a nine-tap blur of its neighbourhood by mBeautyLevel
 * (0 leaves the picture as it is, 1 gives the full blur).
 */
public final class SoftenFilter extends GPUFilter {

  /** The softening strength handed to the shader as mBeautyLevel. */
  public float beautyLevel = 0f;

  /**
   * Default size used until onOutputSizeChanged reports the real one; it sets the spacing between
   * taps.
   */
  public PointF resolution = new PointF(720, 1280);

  public SoftenFilter() {
    // Taps sit two pixels apart (2.0 / resolution) and all nine are weighted equally. Example: a
    // pixel of 0.8 among neighbours averaging 0.4 has a sum of 4.0 and a mean of about 0.44. With
    // mBeautyLevel 0.5 it becomes about 0.62.
    super(GPUFilter.DEFAULT_VSH, """
precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 resolution;
uniform float mBeautyLevel;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec2 step = 2.0 / resolution;
    vec4 sum = color;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(-step.x, -step.y));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, -step.y));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(step.x, -step.y));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(-step.x, 0.0));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(step.x, 0.0));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(-step.x, step.y));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, step.y));
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(step.x, step.y));
    gl_FragColor = vec4(mix(color.rgb, sum.rgb / 9.0, mBeautyLevel), color.a);
}""");
  }

  @Override public final void onInit() {
    super.onInit();
    addUniform("resolution", UniformType.POINT_F);
    setUniformValue(resolution, "resolution");
    // beautyLevel is copied once here; since draw is not overridden in this class, later changes
    // to the field do not reach the shader through it.
    addUniformValue("mBeautyLevel", UniformType.FLOAT1, beautyLevel);
  }

  @Override public final void onOutputSizeChanged(int width, int height) {
    super.onOutputSizeChanged(width, height);
    resolution = new PointF(width, height);
    setUniformValue(resolution, "resolution");
  }
}
