/*
 * Scales the RGB of each pixel farther than 0.25 from the centre by smoothstep(0, 0.75, 1 −
 * distance), reaching zero at distance 1 and keeping alpha.
 */
package app.beauty;

/// Darkens the image towards its corners
public final class DarkCornerFilter
  extends GPUFilter {

  /**
   * At a corner the distance is about 0.707, so the intensity is the smoothstep of 0.293 / 0.75,
   * about 0.34.
   */
  public DarkCornerFilter() {
    super(DEFAULT_VSH, """
precision highp float;
varying vec2 textureCoordinate;
\s
uniform sampler2D inputImageTexture;
\s
const vec2 textureCenter = vec2(0.5, 0.5);const float darkStart = 0.25;const float darkEnd = 1.0;\s
void main()
{
    vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);
    float dis_center = distance(textureCoordinate, textureCenter);
    if(dis_center > darkStart) {
        float intensity = smoothstep(0.0, darkEnd - darkStart, darkEnd - dis_center);
        gl_FragColor = vec4(imageColor.rgb * intensity, imageColor.a);
    } else {
        gl_FragColor = imageColor;
    }}""");
  }
}
