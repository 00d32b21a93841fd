package app.beauty;

/**
 * Adds an intensity value, defaulting to 1.0, to GaussianBlurFilter.
 */
public final class GPUEffectFilter
  extends GaussianBlurFilter {

  /**
   * Intensity of the effect
   */
  public float intensity = 1.0f;
}
