/*
 * Moves a label container whenever the chat entry view reports a new position. Before moving it,
 * the listener may ask the presenter to hide the entry. The container is then placed relative to
 * the reported point.
 */
package o9;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.entry.ChatEntryPresenter;
import com.lanreto.livechat.utility.DimensionUtils;
import ui.callback.Countable;
import ui.callback.InputDialogListener;
import com.lanreto.livechat.module.activities.view.ChatEntryView;

/**
 * Follows drags of the chat entry icon in right-to-left layouts: the first move hides the label,
 * and the label then stays to the left of the icon, 20dp lower.
 */
public final class EntryDragListener implements ChatEntryView.TranslationListener {
    public final ChatEntryPresenter a;
    public final Countable b;
    public final ViewDataBinding c;
    public final FrameLayout d;
    public final Activity e;

    public EntryDragListener(ChatEntryPresenter presenter, Countable countable, ViewDataBinding binding, FrameLayout container, Activity activity) {
        this.a = presenter;
        this.b = countable;
        this.c = binding;
        this.d = container;
        this.e = activity;
    }

    @Override
    public final void onPositionChanged(float x, float y) {
        // The hide runs only when the presenter's visible flag is set and the countable is also an
        // InputDialogListener; otherwise the drag only moves the container.
        if (b instanceof InputDialogListener && a.visible) {
            a.hideEntry((InputDialogListener) b, c);
        }
        // Subtracting the container's own width puts its right edge at x, e.g. x = 500 and width
        // 120 give setX(380).
        d.setX(x - d.getWidth());
        // dpToPx converts 20dp into pixels for this activity's density, so the offset scales with
        // the screen.
        d.setY(y + DimensionUtils.dpToPx(e, 20.0f));
    }
}
