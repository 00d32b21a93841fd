/*
 * Shows the composed call screenshot in an overlay and opens a report dialog for the peer, passing
 * the profile's avatar URL when there is one. It then logs the capture as successful and dismisses
 * the popup. Closing the dialog clears the cached screenshot and hides the overlay.
 */
package app.videocall;

import android.content.DialogInterface;
import android.view.View;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.utility.ImageCache;

import analytics.EventLogger;

public final class ScreenshotDisplayTask implements Runnable {

    public final VideoChatFragment presenter;

    public ScreenshotDisplayTask(VideoChatFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        VideoChatFragment fragment = this.presenter;
        fragment.binding.screenshotOverlay.changeVisibility(View.VISIBLE);
        fragment.binding.screenshotImage.setImageBitmap(ImageCache.getInstance().getBitmap("video_screenshot"));
        UserProfile userProfile = fragment.userProfile;
        String str = userProfile != null ? userProfile.avatarUrl : null;
        ReportDialog reportDialog = ReportDialog.newInstance(fragment.getPeerJid(), "video", str);
        // Cleanup is tied to dismissal, so the screenshot stays cached and visible while the
        // report dialog is open.
        reportDialog.dismissListener2 = new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                ImageCache.getInstance().cache.remove("video_screenshot");
                presenter.binding.screenshotOverlay.changeVisibility(View.GONE);
            }
        };
        reportDialog.show(fragment.getActivity().getSupportFragmentManager(), ReportDialog.class.getSimpleName());
        // This is the same call used on failure, here with an empty message and true.
        EventLogger.logCaptureFail(fragment.contactJid, "", true);
        fragment.dismissPopup();
    }
}
