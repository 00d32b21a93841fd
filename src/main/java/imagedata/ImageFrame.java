/*
 * Holds one image either as a Bitmap, taking its size with rotation 0 and format -1, or as a pixel
 * ByteBuffer with caller-given size and rotation and format 17.
 */
package imagedata;

import android.graphics.Bitmap;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** 图像帧：Bitmap 或带格式的 ByteBuffer，以及宽高、旋转和格式信息 */
public final class ImageFrame
{
    //缓存图片
    public volatile Bitmap bitmap;
    public volatile ByteBuffer buffer;

    //图像格式
    public final int format;
    public final int height;

    //旋转角度
    public final int rotation;
    public final int width;

    public ImageFrame(Bitmap bitmap)
    {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        rotation = 0;
        format = -1;
    }

    public ImageFrame(ByteBuffer byteBuffer, int width, int height, int rotation)
    {
        boolean formatValid;
        if(true)
            formatValid = true;
        else
            formatValid = false;
        Preconditions.checkArgument(formatValid);
        buffer = Preconditions.checkNotNull(byteBuffer);
        boolean sizeValid;
        // The buffer must hold more than one byte per pixel: a 640x480 frame needs a limit of at
        // least 307,201, otherwise checkArgument throws IllegalArgumentException.
        if(byteBuffer.limit() > width * height)
            sizeValid = true;
        else
            sizeValid = false;
        Preconditions.checkArgument(sizeValid, "Image dimension, ByteBuffer size and format don't match. Please check if the ByteBuffer is in the decalred format.");
        ((Buffer) byteBuffer).rewind();
        // The rewind above resets the buffer to position 0, so readers start at the first byte
        // whatever position the caller left.
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        format = 17;
    }
}
