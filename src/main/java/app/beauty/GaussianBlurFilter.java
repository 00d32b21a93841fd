/*
 * GPUFilter whose fragment shader samples the centre pixel and its eight neighbours, strength
 * pixels apart. onInit registers the resolution and strength uniforms, and draw refreshes strength
 * every frame. onOutputSizeChanged keeps resolution equal to the output size, so one step stays
 * strength pixels.
 */
package app.beauty;

import android.graphics.PointF;

import bb.GLUniformBase.UniformType;

/**
 * A 9-tap Gaussian blur over the whole picture; strength is the sample spacing in pixels.
 */
public class GaussianBlurFilter extends GPUFilter {
  /**
   * Public and re-read in draw, so it may change between frames; a value of 2.0 samples two pixels
   * out.
   */
  public float strength = 1.0f;
  /**
   * Used until the first onOutputSizeChanged reports the real size.
   */
  public PointF resolution = new PointF(720, 1280);

  public GaussianBlurFilter() {
    // The weights sum to 0.147761 + 4 * 0.118318 + 4 * 0.0947416 ≈ 1.0, so overall brightness is
    // kept.
    super(GPUFilter.DEFAULT_VSH, """
precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 resolution;
uniform float strength;
void main() {
    vec2 step = vec2(strength / resolution.x, strength / resolution.y);
    vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 0.147761;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(-step.x, 0.0)) * 0.118318;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(step.x, 0.0)) * 0.118318;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, -step.y)) * 0.118318;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, step.y)) * 0.118318;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(-step.x, -step.y)) * 0.0947416;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(step.x, -step.y)) * 0.0947416;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(-step.x, step.y)) * 0.0947416;
    sum += texture2D(inputImageTexture, textureCoordinate + vec2(step.x, step.y)) * 0.0947416;
    gl_FragColor = sum;
}""");
  }

  @Override
  public void onInit() {
    super.onInit();
    addUniform("resolution", UniformType.POINT_F);
    setUniformValue(resolution, "resolution");
    addUniformValue("strength", UniformType.FLOAT1, strength);
  }

  @Override
  public void draw(ab.RenderTarget target) {
    // strength may change between frames.
    setUniformValue(strength, "strength");
    super.draw(target);
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    super.onOutputSizeChanged(width, height);
    // Example: a 1080 x 1920 output gives a horizontal step of strength / 1080 in texture space.
    resolution = new PointF(width, height);
    setUniformValue(resolution, "resolution");
  }
}
