/*
 * Root folder name, read from resources at class load, so MiApp.instance must already be set.
 */
package app.download;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

public final class DownloadConfig {
    public static final String ROOT_DIR_NAME = MiApp.instance.getString(R.string.root_dir_name);
}
