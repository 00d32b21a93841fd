package jalrito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class HideAfterAnimListener extends AnimatorListenerAdapter {

    public final View view;

    public HideAfterAnimListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // GONE, so the view stops taking layout space once the animation ends.
        this.view.setVisibility(View.GONE);
    }
}
