/*
 * Click listener whose handler only reads a static constant, so clicks on its view have no effect.
 */
package app.zenbevan;

import android.view.View;

import com.lanreto.livechat.module.faceu.FaceFragment;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = FaceFragment.DEFAULT_INDEX;
    }
}
