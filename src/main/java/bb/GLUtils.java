/*
 * Static helpers for OpenGL ES 2.0 drawing. textureCoords derives quad coordinates from
 * DEFAULT_TEXTURE_COORDS. readBitmap draws a texture through a temporary GPUFilter into a
 * temporary FrameBuffer and reads it back with captureBitmap. Every method except textureCoords
 * and scaleCoord issues GL calls, so it needs a current GL context on the calling thread.
 */
package bb;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.io.Logger2;

/**
 * GL helpers: the full-screen quad, texture coordinates for a rotation and flips, shader
 * compiling, bitmap upload and read-back.
 */
public final class GLUtils {
    /**
     * Receives the info log of shaders that fail to compile.
     */
    public static final Logger2 logger = new Logger2("GLUtils");

    /** A triangle strip over the whole target. */
    public static final float[] DEFAULT_VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
    };

    /** The texture coordinates of DEFAULT_VERTICES, unrotated. */
    public static final float[] DEFAULT_TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f
    };

    private GLUtils() {
    }

    /**
     * The texture coordinates for a picture turned by rotation degrees (0, 90, 180, 270), then
     * mirrored left-right and/or upside-down.
     */
    public static float[] textureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        // Each (x, y) pair is rotated first, then flipped.
        float[] coords = new float[8];
        for (int i = 0; i < 8; i += 2) {
            float x = DEFAULT_TEXTURE_COORDS[i];
            float y = DEFAULT_TEXTURE_COORDS[i + 1];
            float rx;
            float ry;
            // Normalises the angle, so -90 acts as 270 and 450 as 90; angles that are not
            // multiples of 90 fall to the default and are not rotated. At 90, corner (0, 0)
            // becomes (0, 1) and (1, 0) becomes (0, 0).
            switch (((rotation % 360) + 360) % 360) {
                case 90:
                    rx = y;
                    ry = 1f - x;
                    break;
                case 180:
                    rx = 1f - x;
                    ry = 1f - y;
                    break;
                case 270:
                    rx = 1f - y;
                    ry = x;
                    break;
                default:
                    rx = x;
                    ry = y;
            }
            // The flips act on the already rotated values, so a horizontal flip mirrors the
            // rotated x.
            coords[i] = flipHorizontal ? 1f - rx : rx;
            coords[i + 1] = flipVertical ? 1f - ry : ry;
        }
        return coords;
    }

    /** Moves a 0 or 1 coordinate inwards by distance (a crop). */
    public static float scaleCoord(float coordinate, float distance) {
        // Anything other than exactly 0 is treated as 1: with distance 0.1, 0 becomes 0.1 and 1
        // becomes 0.9.
        return coordinate == 0f ? distance : 1f - distance;
    }

    /** Compiles one shader; 0 when it does not compile. */
    public static int compileShader(int type, String source) {
        // Returns 0 on either failure, so callers test a single value.
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // The failed shader is deleted after logging, so it does not stay allocated in the
        // context.
        if (status[0] == 0) {
            logger.warn("compile shader failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Uploads the bitmap into a new 2D texture; -1 without a bitmap. */
    public static int loadTexture(Bitmap bitmap) {
        if (bitmap == null) {
            return -1;
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // Linear filtering without mipmaps and clamp-to-edge wrapping keep non-power-of-two
        // textures complete under ES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // Unbinding afterwards keeps later texture calls from changing this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return ids[0];
    }

    /**
     * Reads width x height pixels into a bitmap (into reuse when it has that size): from the
     * given texture, or with textureId -1 from the framebuffer that is bound now.
     */
    public static Bitmap captureBitmap(int textureId, int width, int height, Bitmap reuse) {
        int[] framebuffer = null;
        // A texture is read by attaching it as colour 0 of a temporary framebuffer, which is
        // deleted afterwards; the binding goes back to 0, not to whatever was bound before.
        if (textureId != -1) {
            framebuffer = new int[1];
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        }
        // Four bytes per RGBA pixel, e.g. 720 x 1280 needs 3,686,400 bytes in a direct buffer.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        // GL returns rows from the bottom up, so the bitmap is upside down relative to the image
        // unless the drawing already flipped it.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        if (framebuffer != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        }
        // reuse is taken only when its size matches exactly; otherwise a new ARGB_8888 bitmap is
        // made.
        Bitmap bitmap = reuse != null && reuse.getWidth() == width && reuse.getHeight() == height
                ? reuse : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }

    /**
     * Draws the texture into a width x height framebuffer with the given texture coordinates (the
     * picture's rotation and mirroring) and reads that into a new bitmap.
     */
    public static Bitmap readBitmap(int textureId, int width, int height, java.nio.FloatBuffer texCoords) {
        // Temporary filter: onInit must run before its texture coordinates or texture are set, and
        // it is destroyed after the read.
        app.beauty.GPUFilter copy = new app.beauty.GPUFilter();
        copy.onInit();
        if (texCoords != null) {
            // Rewinds the buffer so the filter reads it from the start.
            texCoords.position(0);
            copy.setTexCoordBuffer(texCoords);
        }
        ab.FrameBuffer target = new ab.FrameBuffer(width, height);
        copy.setTexture(0, new ab.TextureFrame(textureId));
        copy.draw(target);
        // The picture is read from the target's texture, which is recycled right after.
        Bitmap bitmap = captureBitmap(target.textureId, width, height, null);
        copy.destroy();
        target.recycle();
        return bitmap;
    }
}
