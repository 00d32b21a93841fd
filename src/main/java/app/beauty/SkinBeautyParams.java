/*
 * Fragment filter with three float uniforms, each registered in onInit from the current field
 * value.
 */
package app.beauty;

import bb.GLUniformBase.UniformType;

/**
 * Draws the beauty lookup table's source image into the framebuffer that the colour filter reads
 * as its table, shifting it by the skin parameters: redden adds red, whitening lifts the
 * brightness, pinking adds red and blue. All three start at 0, which leaves the table unchanged.
 */
public final class SkinBeautyParams extends GPUFilter {

  /**
   * onInit copies these fields into the uniforms when the filter is initialised.
   */
  public float redden = 0f;
  public float whitening = 0f;
  public float pinking = 0f;

  public SkinBeautyParams() {
    // Each term moves a channel toward 1 in proportion to its headroom. Red 0.5 with redden 1
    // becomes 0.5 + 0.5 * 0.2 = 0.6, then whitening 1 makes it 0.6 + 0.4 * 0.3 = 0.72.
    super(GPUFilter.DEFAULT_VSH, """
precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float redden;
uniform float whitening;
uniform float pinking;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 rgb = color.rgb;
    rgb.r = rgb.r + (1.0 - rgb.r) * redden * 0.2;
    rgb = rgb + (1.0 - rgb) * whitening * 0.3;
    rgb.rb = rgb.rb + (1.0 - rgb.rb) * pinking * vec2(0.15, 0.1);
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), color.a);
}""");
  }

  @Override public final void onInit() {
    super.onInit();
    addUniformValue("redden", UniformType.FLOAT1, redden);
    addUniformValue("whitening", UniformType.FLOAT1, whitening);
    addUniformValue("pinking", UniformType.FLOAT1, pinking);
  }
}
