/*
 * Blurs the edges of the frame while leaving a central disc sharp. The fragment shader copies
 * pixels within 0.35 of the centre in texture coordinates and replaces the rest with a weighted
 * 3×3 sample. Sample spacing is blur_strength × 10 pixels, turned into texture units by dividing
 * by resolution, which onOutputSizeChanged keeps in step with the output size.
 */
package app.beauty;

import android.graphics.PointF;

import bb.GLUniformBase.UniformType;

public final class BlurFilter
  extends GPUFilter {

  public final float blurStrength;

  public PointF resolution =
  new PointF(720, 1280);

  public BlurFilter() {
    super(GPUFilter.DEFAULT_VSH, """
precision highp float;

varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;

uniform vec2 resolution;
uniform float blur_strength;

const vec2 texture_center = vec2(0.5, 0.5);
const float blur_start = 0.35;

void main() {
    if(distance(textureCoordinate, texture_center) < blur_start) {
        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
        return;
    }

    float step_w = blur_strength * 10.0 / resolution.x;
    float step_h = blur_strength * 10.0 / resolution.y;

    vec2 offset[9];
    float weight[9];

    offset[0] = vec2(-step_w, -step_h);
    offset[1] = vec2(0.0, -step_h);
    offset[2] = vec2(step_w, -step_h);

    offset[3] = vec2(-step_w, 0.0);
    offset[4] = vec2(0.0, 0.0);
    offset[5] = vec2(step_w, 0.0);

    offset[6] = vec2(-step_w, step_h);
    offset[7] = vec2(0.0, step_h);
    offset[8] = vec2(step_w, step_h);

    weight[0] = 0.0947416;
    weight[1] = 0.118318;
    weight[2] = 0.0947416;

    weight[3] = 0.118318;
    weight[4] = 0.147761;
    weight[5] = 0.118318;

    weight[6] = 0.0947416;
    weight[7] = 0.118318;
    weight[8] = 0.0947416;
   \s
    vec4 fragColor = vec4(0.0, 0.0, 0.0, 0.0);

    for(int i = 0; i < 9; i++){
        vec2 coord = textureCoordinate + offset[i];
        fragColor += texture2D(inputImageTexture, coord) * weight[i];
    }

    gl_FragColor = fragColor;
}""");
    // With 0.4 and the default 720 px width, step_w is 4 / 720 ≈ 0.0056, so samples sit 4 px
    // apart; the nine weights sum to about 1, so brightness is kept.
    blurStrength = 0.4f;
  }

  @Override public final void onInit() {
    super.onInit();
    // Added after super.onInit so the uniform is built with the linked program.
    addUniform("resolution", UniformType.POINT_F);
    setUniformValue(resolution, "resolution");
    addUniform("blur_strength", UniformType.FLOAT1);
    setUniformValue(blurStrength, "blur_strength");
  }

  @Override public final void onOutputSizeChanged(int width, int height) {
    super.onOutputSizeChanged(width, height);
    // Without this update, spacing would still be computed for 720×1280, giving wrong pixel steps
    // at other sizes.
    resolution = new PointF(width, height);
    setUniformValue(resolution, "resolution");
  }
}
