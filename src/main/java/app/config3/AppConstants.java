package app.config3;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

public final class AppConstants {
  /**
   * Read during class initialization, so MiApp.instance must already be set before this class is
   * first touched.
   */
  public static final String appName = MiApp.instance.getString(R.string.app_name);

  static {
    // The returned path is discarded.
    MiApp.instance.getCacheDir().getAbsolutePath();
  }

  public static final Integer
      modeFull = 2,
      modeSmall = 1,
      modeDefault = modeSmall;
  public static final int
      modeTriple = 3,
      modeSingle = 1,
      modeDouble = 2;
  public static final Integer
      modeNone = 0;

  /** Tag of the call screen's emoji overlay, so it is not added twice. */
  public static final int EMOJI_VIEW_TAG = 1;
}
