/*
 * Keeps the layout's single LottieAnimationView in a final field set by the constructor, and
 * passes 0 to the base, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public LottieBinding(Object bindingComponent, View root
                , LottieAnimationView animationView
                ) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
    }

}
