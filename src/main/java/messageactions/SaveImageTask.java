/*
 * Shows a short toast telling whether a picture was saved.
 */
package messageactions;

import android.widget.Toast;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

/**
 * Saving a chat picture (the "Save" option of its menu): tells the user whether it was saved.
 */
public final class SaveImageTask {
    public final String title;

    public SaveImageTask(String title) {
        this.title = title;
    }

    /** Reports the outcome of a save. */
    public static void start(boolean saved) {
        // Using the application context means no activity is needed, but Toast must still be
        // called on a thread with a Looper, normally the main thread.
        Toast.makeText(MiApp.instance, saved ? R.string.saved : R.string.save_fail, Toast.LENGTH_SHORT).show();
    }
}
