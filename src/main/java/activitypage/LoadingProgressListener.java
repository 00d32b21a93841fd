/*
 * Mirrors WebView loading progress onto the progress bar in ActivityPageActivity's binding. Both
 * methods read the binding afresh on each call and silently drop the update while it is null.
 */
package activitypage;

import app.databinding.MessageChatBinding;
import com.lanreto.livechat.module.activities.pages.ActivityPageActivity;
import webview.ProgressListener;

public final class LoadingProgressListener implements ProgressListener
{
    public final ActivityPageActivity activity;

    public LoadingProgressListener(ActivityPageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void setProgressVisibility(int visibility)
    {
        MessageChatBinding messageChatBinding = this.activity.binding;
        if (messageChatBinding == null)
            return;

        // The value is passed straight through, so it must be one of View.VISIBLE, INVISIBLE or
        // GONE.
        messageChatBinding.progressBar.setVisibility(visibility);
    }

    @Override
    public final void setProgress(int progress)
    {
        MessageChatBinding messageChatBinding = this.activity.binding;
        if (messageChatBinding == null)
            return;

        messageChatBinding.progressBar.setProgress(progress);
    }
}
