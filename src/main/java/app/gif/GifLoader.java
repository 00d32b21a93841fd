/*
 * Loads an animated image from a file into an ImageView. bind decodes the file as a frame
 * sequence, wraps it in a drawable, sets it on the view and hands the starter a controller built
 * from both. An exception while decoding or binding makes the starter's onFailed run instead.
 */
package app.gif;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.view.View;
import android.widget.ImageView;

import ui.animation.AnimatedFrameController;

import imaging.ImageLoader;
import animation.AnimationStarter;

import java.io.File;
import java.io.FileInputStream;

public final class GifLoader implements ImageLoader.LoadListener {
    public final File file;
    public final AnimationStarter callback;

    public GifLoader(File file, AnimationStarter callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void bind(View target) {
        // The cast happens before the try block, so a target that is not an ImageView throws
        // instead of reaching onFailed.
        ImageView view = (ImageView) target;
        AnimationStarter starter = callback;
        try {
            FrameSequence sequence = FrameSequence.decodeStream(new FileInputStream(file));
            FrameSequenceDrawable drawable = new FrameSequenceDrawable(sequence);
            view.setImageDrawable(drawable);
            // onLoaded is called only after the drawable is on the view.
            starter.onLoaded(new AnimatedFrameController(drawable, sequence));
        } catch (Exception e) {
            starter.onFailed();
        }
    }
}
