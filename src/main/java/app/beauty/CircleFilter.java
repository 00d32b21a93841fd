/*
 * Fragment-only filter over the default vertex shader; nothing besides the two shaders is
 * configured.
 */
package app.beauty;

/**
 * Keeps the picture inside the circle inscribed in the frame and paints the rest white, for the
 * round camera mode.
 */
public final class CircleFilter extends GPUFilter {

  public CircleFilter() {
    // Distance is measured in texture coordinates, so a non-square frame keeps an inscribed
    // ellipse rather than a true circle.
    super(GPUFilter.DEFAULT_VSH, """
precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    if (distance(textureCoordinate, vec2(0.5, 0.5)) > 0.5) {
        gl_FragColor = vec4(1.0, 1.0, 1.0, 1.0);
    } else {
        gl_FragColor = color;
    }
}""");
  }
}
