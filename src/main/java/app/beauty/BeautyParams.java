/*
 * Wraps a lookup-table filter whose table comes from an image file at lutPath. The table is bound
 * as input 1, beside the base image at input 0. reloadLut reads the file's width to pick the
 * table's cell count, pushes the derived lutInfo uniform, then uploads the image as a texture.
 * draw reruns it when needsReload is set, so callers change lutPath and then set the flag.
 */
package app.beauty;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import ab.RenderTarget;
import ab.TextureBase;
import ab.TextureFrame;
import bb.GLUniformBase.UniformType;
import bb.GLUtils;

/**
 * Applies a lookup table loaded from {@link #lutPath}
 * as the second input texture.
 */
public final class BeautyParams
  extends LookupFilter {

  public final float strength =
                    1.0f;

  public final float[] lutInfo = {
    4.0f, 16.0f, 64.0f, 1.0f / 4.0f
  };

  public String  lutPath = null;
  public TextureFrame    lutTexture = null;
  public boolean needsReload = false;

  public BeautyParams() {
    super();

    float[] TEXTURE_COORDS = GLUtils.DEFAULT_TEXTURE_COORDS;

    /// 初始化 纹理缓出
  FloatBuffer texBuffer = ByteBuffer.allocateDirect(
                     32)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
      texBuffer.put(TEXTURE_COORDS);

    /// 默认禁用
    enabled = false;
  }

  @Override public final void draw(
    RenderTarget target
  ){
    if (!initialized) {
      onInit();
    }
    ///  Reload only once needed!
    if (needsReload) {
      reloadLut();
    }

    super.draw(target);
  }

  @Override public final void onInit() {
    super.onInit();
    // Uniforms are registered after super.onInit because each GLUniform is built with the program
    // handle that call sets.
    addUniformValue(
      "lutInfo", UniformType.FLOAT4, lutInfo
    );
    addUniformValue(
      "strength", UniformType.FLOAT1, strength
    );

    /// Initialize the lookup
    reloadLut();
  }

  /// We only need the base texture here
  @Override public final boolean hasInputTexture() {
    // Lets the pipeline queue this filter as soon as input 0 arrives, without waiting for input 1.
    final TextureBase base = textures.get(0);
    return base != null;
  }

  /// Release this lookup table
  @Override
  public final void destroy() {
    /// 销毁滤镜
    super.destroy();
    if (lutTexture != null) {
      lutTexture.recycle();
    }
  }

  public final void reloadLut() {
    // Cleared first, so a missing or unreadable file is not retried on every frame.
    needsReload = false;

    final String path =
               lutPath;

    final int id;
    if (path != null) {
      BitmapFactory.Options o =
      new BitmapFactory.Options();

      o.inScaled = false;
      // Only the header is decoded here to read outWidth, and turning inScaled off keeps that size
      // free of density scaling.
      o.inJustDecodeBounds = true;

      BitmapFactory.decodeFile(
        path, o
      );

      /// A 512 px wide table has 8 cells per row
      final int size;
      if ( o.outWidth ==
           512) { size = 8; }
      else {
        size = 4;
      }

      // For example, a 512 px wide file gives 8, 64, 512 and 0.125; any other width gives 4, 16,
      // 64 and 0.25.
      lutInfo[0] = size;
      lutInfo[1] = size * size;
      lutInfo[2] = size * size * size;
      lutInfo[3] = 1f / size;
      setUniformValue(
        lutInfo, "lutInfo"
      );

      if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
        id = GLUtils.loadTexture(
               BitmapFactory.decodeFile(path));
      } else {
        id = -1;
      }
    } else {
      id = -1;
    }

    // When no file was loaded, the previously bound texture 1 and lutTexture are kept.
    if (id != -1) {
      /// Release previous lut render
      if (lutTexture != null) {
        lutTexture.recycle();
      }

      /// Update lut texture
      lutTexture =
      new TextureFrame(id);

      /// Update lut as texture 1
      setTexture(1, lutTexture);
    }
  }
}
