/*
 * Builds a two-stage colour pass. On init, a bitmap asset is uploaded as a texture and
 * lutGenerator renders it into lutFramebuffer. That framebuffer becomes input 1 of colorFilter,
 * the only filter added to the pipeline. Each draw runs the pipeline, which feeds the group's
 * input texture into colorFilter, and lutGenerator is redrawn only while needsLoad is set.
 * lutGenerator sits outside the pipeline, so init, the enabled check and teardown call it by hand.
 */
package app.beauty;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import ab.FrameBuffer;
import ab.RenderTarget;
import ab.TextureFrame;
import bb.GLUtils;
import app.AppGlobals;
import app.io.IoUtils;

public final class BeautyColorFilter extends FilterPipeline {

  public final SkinBeautyParams lutGenerator =
    new SkinBeautyParams();
  
  public final BeautyParams colorFilter =
    new BeautyParams();

  public boolean needsLoad =
  true;

  public TextureFrame lutTexture =
     null;

  public FrameBuffer lutFramebuffer =
     null;

  public BeautyColorFilter() {

    lutGenerator.name = "LutGenerator";

    colorFilter.name = "ColorFilter";
    // BeautyParams starts disabled, so without this the pipeline would pass its input straight
    // through instead of drawing it.
    colorFilter.enabled = true;

    addFilter(colorFilter);
  }

  @Override public final void draw(RenderTarget target) {
    if (!initialized) onInit();
    /// Regenerate the lookup table when needed
    if (needsLoad) {

      TextureFrame lastTexture = lutTexture;
      // Redraws from the asset texture loaded in onInit, so setting needsLoad before a draw
      // regenerates input 1 without reading the asset again.
      lutGenerator.setTexture(0, lastTexture);
      lutGenerator.draw(lutFramebuffer);

      colorFilter.setTexture(1, lutFramebuffer);
      needsLoad = false;
    }

    super.draw(target);
  }

  @Override public final void onInit() {
    super.onInit();
    // lutGenerator was never passed to addFilter, so super.onInit does not initialise it.
    lutGenerator.onInit();
    Resources r = AppGlobals.appContext.getResources();
    AssetManager am = r.getAssets();
    Bitmap b = null;
    InputStream is = null;

    try {
      is = am.open("beauty/beauty");
      b = BitmapFactory.decodeStream(is);

    } catch (IOException ex) {
      ex.printStackTrace();
    } finally {
      IoUtils.closeQuietly(is);
    }

    /// Update the lut and framebuffer
    lutFramebuffer = new FrameBuffer(
      b.getWidth(), b.getHeight());

  // The framebuffer is sized to the decoded bitmap, so lutGenerator renders at the asset's own
  // resolution.
  lutTexture = new TextureFrame(GLUtils.loadTexture(b));

  lutGenerator.setTexture(0, lutTexture);
  lutGenerator.draw(lutFramebuffer);

  colorFilter.setTexture(1, lutFramebuffer);

    needsLoad = false;
  }

  @Override public final boolean isEnabled() {
    // The group counts as enabled only if lutGenerator is too, since colorFilter cannot work
    // without the generated table.
    return super.isEnabled() &&
    lutGenerator.isEnabled();
  }

  @Override public final void destroy() {
    super.destroy();
    // super.destroy only reaches filters found through inputFilters, and lutGenerator is not among
    // them.
    lutGenerator.destroy();

    //// Release lut
    if (lutTexture != null) {
      lutTexture.recycle();
      lutTexture = null;
    }

    if (lutFramebuffer != null) {
      lutFramebuffer.recycle();
      lutFramebuffer = null;
    }
  }
}
