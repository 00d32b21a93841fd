/*
 * Follows the entry icon as it moves. On each position change it hides the label at most once,
 * through the presenter's visible flag, and then moves the label container beside the icon.
 * bindEntry builds it for left-to-right layouts.
 */
package app.entry;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.activities.view.ChatEntryView;
import com.lanreto.livechat.utility.DimensionUtils;
import ui.callback.Countable;
import ui.callback.InputDialogListener;

public final class ChatEntryTranslationListener implements ChatEntryView.TranslationListener {
    public final ChatEntryPresenter owner;
    public final Countable data;
    public final ViewDataBinding binding;
    public final ViewGroup container;
    public final ChatEntryView entryView;
    public final Activity activity;

    public ChatEntryTranslationListener(ChatEntryPresenter owner, Countable countable, ViewDataBinding binding, FrameLayout frameLayout, ChatEntryView chatEntryView, Activity activity) {
        this.owner = owner;
        data = countable;
        this.binding = binding;
        container = frameLayout;
        entryView = chatEntryView;
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(float f, float f2) {
        ChatEntryPresenter chatEntryController = owner;
        Countable countable = data;
        ViewDataBinding viewDataBinding = binding;
        ViewGroup viewGroup = container;
        ChatEntryView chatEntryView = entryView;
        Activity activity = this.activity;

        // hideEntry needs the listener type; the visible check skips it after the first move, so
        // the fade and onCancel happen once per load.
        if (countable instanceof InputDialogListener) {
            if (chatEntryController.visible) {
                InputDialogListener listener = (InputDialogListener) countable;
                chatEntryController.hideEntry(listener, viewDataBinding);
            }
        }

        // The container sits one icon width right of the reported x and 20 dp below y; for x = 100
        // and a 48 px wide icon it lands at x = 148.
        viewGroup.setX(f + chatEntryView.getWidth());
        viewGroup.setY(f2 + DimensionUtils.dpToPx(activity, 20.0f));
    }
}
