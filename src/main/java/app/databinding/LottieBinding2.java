/*
 * Abstract binding holding one LottieAnimationView from its layout, with no variables and zero
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding2 extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public LottieBinding2(Object localFieldId, View view, LottieAnimationView childView) {
        super(localFieldId, view, 0);
        this.animationView = childView;
    }
}
