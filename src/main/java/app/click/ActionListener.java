/*
 * A click listener bound to one position. onClick ignores the clicked view and reports the
 * position captured at construction to the ActionHandler.
 */
package app.click;

import android.view.View;

public final class ActionListener implements View.OnClickListener {

    public final ActionHandler callback;

    public final int position;


    public ActionListener(
            ActionHandler callback,
            int position
    ) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        callback.onPositionClicked(position);
    }


    public interface ActionHandler {

        void onPositionClicked(int position);
    }
}
