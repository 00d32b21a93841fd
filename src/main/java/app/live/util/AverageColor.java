/*
 * Reduces a bitmap to one translucent color for an RxJava map: the image is scaled to a 24 dp
 * square, each pixel's red, green and blue channels are averaged, and the average comes back as a
 * boxed int with a fixed alpha.
 */
package app.live.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;

import io.reactivex.functions.Function;

public final class AverageColor implements Function {

    @Override
    public final Object apply(Object obj) throws Exception {
        long totalRed = 0, totalBlue = 0, totalGreen = 0, totalPixels = 0;
        Bitmap newBitmap = (Bitmap) obj;
        int averageColor = 0;

        try {
            // Scaling first caps the work per call, since the pixel count then depends only on
            // screen density and not on the source size.
            newBitmap = Bitmap.createScaledBitmap(newBitmap, DimensionUtils.dpToPx(MiApp.instance, 24),
                    DimensionUtils.dpToPx(MiApp.instance, 24), true);

            for (int i = 0; i < newBitmap.getHeight(); i++) {
                for (int j = 0; j < newBitmap.getWidth(); j++) {
                    int pixel = newBitmap.getPixel(j, i);
                    totalPixels++;
                    totalRed += Color.red(pixel);
                    totalGreen += Color.green(pixel);
                    totalBlue += Color.blue(pixel);
                }
            }

            int averageRed = (int) (totalRed / totalPixels);
            int averageGreen = (int) (totalGreen / totalPixels);
            int averageBlue = (int) (totalBlue / totalPixels);

            // An alpha of 51 out of 255 is 20% opacity; any failure, such as a zero pixel count in
            // the divisions above, leaves the result 0, which is fully transparent.
            averageColor = Color.argb(51, averageRed, averageGreen, averageBlue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return averageColor;
    }
}
