/*
 * Builds a long-lasting toast pinned to the top of the screen from a bound profile layout showing
 * an avatar, a user name and a description. createToast sizes and fills the view, then passes the
 * toast to fixToastWindow, which edits the toast's internal window parameters to span the full
 * width with a custom animation.
 */
package app.ui.toast;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.lang.reflect.Field;

public final class ToastFactory {

  public static void fixToastWindow(Toast toast) {
    try {
      // get a reference to WindowManager.LayoutParams of toast
      Field tnField = toast.getClass().getDeclaredField("mTN");

      Object tn = null;
      if (tnField != null) {
        tnField.setAccessible(true);
        // get the mTN
        tn = tnField.get(toast);
      }
      if (tn == null) {
        return;
      }
      Field paramsField = tn.getClass()
          .getDeclaredField("mParams");

      Object params = null;
      if (paramsField != null) {
        paramsField.setAccessible(true);
        // get the mParams
        params = paramsField.get(tn);
      }

      if (params instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams wmParams = (WindowManager.LayoutParams) params;
        wmParams.windowAnimations = R.style.AppToast;
        // The assignment replaces any flags already set rather than adding to them, so only
        // keep-screen-on and not-focusable remain.
        wmParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }
    } catch (Exception ignore) {
    }
  }

  public static Toast createToast(MiApp app,
                                  String userDesc,
                                  String userName)

  {
    final ProfileBinding binding = (ProfileBinding) DataBindingUtil.bind(
        LayoutInflater.from(app)
            .inflate(R.layout.app_toast2, null));
    binding.avatar.setImageResource(R.drawable.ic_notification_video_chat_busy);

    binding.setUserDesc(userDesc);
    binding.setUserName(userName);

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.root.getLayoutParams();
    // This leaves 16 dp of margin in total. For example, on a screen 1080 px wide where 16 dp is
    // 48 px, the width becomes 1032 px.
    params.width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(16);
    binding.root.setLayoutParams(params);

    Toast toast = new Toast(app);
    toast.setView(binding.getRoot());
    toast.setGravity(Gravity.TOP, 0, 0);
    toast.setDuration(Toast.LENGTH_LONG);

    fixToastWindow(toast);

    return toast;
  }

}
