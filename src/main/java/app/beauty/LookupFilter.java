/*
 * Supplies the lookup fragment shader and a second input slot; the uniform values are left to
 * subclasses.
 */
package app.beauty;

/**
 * Maps each colour through a lookup table on input 1: a grid of lutInfo.x by lutInfo.x tiles, one
 * per blue level, each lutInfo.y by lutInfo.y texels of red and green (lutInfo.z is the table's
 * width in texels, lutInfo.w = 1 / lutInfo.x), mixed with the original by strength. Subclasses add
 * the lutInfo and strength uniforms.
 */
public class LookupFilter extends GPUFilter {

  /**
   * Blue picks two neighbouring tiles, the floor and ceil of blue * (lutInfo.y - 1). Each tile is
   * sampled at the same red-green offset, and the two samples are blended by the fraction. Example
   * with lutInfo.y = 64 and lutInfo.x = 8: blue 0.5 gives 31.5, so tile 31 (row 3, column 7) and
   * tile 32 (row 4, column 0) are blended half and half.
   */
  private static final String LOOKUP_FSH = """
precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform vec4 lutInfo;
uniform float strength;
void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float blue = color.b * (lutInfo.y - 1.0);
    vec2 tile1;
    tile1.y = floor(floor(blue) / lutInfo.x);
    tile1.x = floor(blue) - tile1.y * lutInfo.x;
    vec2 tile2;
    tile2.y = floor(ceil(blue) / lutInfo.x);
    tile2.x = ceil(blue) - tile2.y * lutInfo.x;
    vec2 inner = (color.rg * (lutInfo.y - 1.0) + 0.5) / lutInfo.z;
    vec4 color1 = texture2D(inputImageTexture2, tile1 * lutInfo.w + inner);
    vec4 color2 = texture2D(inputImageTexture2, tile2 * lutInfo.w + inner);
    vec4 mapped = mix(color1, color2, fract(blue));
    gl_FragColor = mix(color, vec4(mapped.rgb, color.a), strength);
}""";

  public LookupFilter() {
    super(DEFAULT_VSH, LOOKUP_FSH);
  }

  /** The image and the lookup table. */
  @Override
  public int getInputCount() {
    return 2;
  }
}
